/*
 * Binds each teacher item to a horizontal card with a circular avatar, name and specialty, and
 * opens the teacher detail screen on tap. Margins depend on whether the card is last in data, so
 * the row gets an even outer gap.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemCoalHomeTeacherBinding
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils.dp2px

class CoalHomeTeacherAdapter (private val context: Context, data: List<RecCourseBean>):BaseQuickAdapter<RecCourseBean, BaseViewHolder>(
    R.layout.item_coal_home_teacher, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val binding =ItemCoalHomeTeacherBinding.bind(viewHolder.itemView)
        // Header views are subtracted so the last-item check compares against data indices.
        val position = viewHolder.adapterPosition - headerLayoutCount
        (binding.lRoot.layoutParams as RecyclerView.LayoutParams).apply {
            // With three items, indices 0 and 1 get only an 8 dp left margin and index 2 gets 8 dp
            // on both sides; both branches set rightMargin since recycled holders keep old params.
            if (position == data.size - 1) {
                leftMargin = dp2px(8)
                rightMargin = dp2px(8)
            } else {
                leftMargin = dp2px(8)
                rightMargin = 0
            }
        }.also {
            // Reassigning the params makes the view lay out again with the new margins.
            binding.lRoot.layoutParams = it
        }
        binding.ivAvatar.loadCircleWithHolder(
            bean.logoFile, R.mipmap.default_avatar
        )
        binding.tvName.text = bean.name.orEmpty()
        binding.tvInfo.text = bean.specialtyName.orEmpty()
        // Passes the ID to TeacherDetailActivity as a string under "id".
        binding.lRoot.click {
            val context: Context = mContext
            val intent = Intent(context, TeacherDetailActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("id" to "${bean.ID}").toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }

}
