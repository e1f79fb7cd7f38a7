/*
 * Binds each MineDataBean into a row of the course-note list, showing the cover, title, an
 * optional speaker line and the note count, and wires two taps that open other screens. Tapping
 * the note count opens NoteListActivity with the course ID under the "id" extra. Tapping the
 * content area opens CourseDetailActivity with the same ID under the "courseid" extra. The two
 * screens therefore read the one ID from differently named keys.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.mine.activity.NoteListActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

/**
 * 说明：个人中心->课程笔记
 */
class CourseNoteAdapter(
    private val context: Context,
    data: MutableList<MineDataBean>,
) : BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_mine_note, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: MineDataBean) {
        val ivCover = viewHolder.getView<ImageView>(R.id.ivCover)
        ivCover.loadWithHolder(bean.logoFile, R.mipmap.default_cover)
        viewHolder.setText(R.id.tvTitle, bean.name)
        // Rows are recycled, so the else branch has to make the speaker line visible again after
        // an earlier row with no speaker hid it.
        if(bean.speaker.isNullOrEmpty()) {
            viewHolder.invisible(R.id.tvSpeaker)
        } else {
            viewHolder.visible(R.id.tvSpeaker)
            viewHolder.setText(R.id.tvSpeaker, "主讲老师：" + bean.speaker)
        }
        // The count is inserted as it stands, so a count of 5 reads "共 5 条笔记可查看".
        viewHolder.setText(R.id.tvNoteCount, "共 ${bean.count} 条笔记可查看")
        viewHolder.view(R.id.tvNoteCount).click {
            val intent = Intent(context, NoteListActivity::class.java)
            intent.putExtras(arrayOf("id" to bean.courseID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
        viewHolder.view(R.id.lContent).click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtras(arrayOf("courseid" to bean.courseID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
        viewHolder.itemView.click {

        }
    }
}
