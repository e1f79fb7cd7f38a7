/*
 * Binds each course category row to its name and a cover icon, and opens RecCourseActivity for
 * that category on tap. convert fills the row, and getTypeId picks a local fallback icon. That
 * icon is shown alone when logoFile is blank, and serves as the placeholder while the remote logo
 * loads.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.RecCourseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle

class CourseSortsAdapter(private val context: Context, data: MutableList<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_category, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        // Index within the data list with header rows left out, so the first category gets 0 even
        // when headers are present.
        val position = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.getView<TextView>(R.id.tvCourseName).text = bean.name
        // A null or empty logoFile gets only a local icon; otherwise the same kind of local icon
        // is passed to loadWithHolder as its placeholder.
        if (bean.logoFile.isNullOrEmpty()) {
            //使用默认的
            if (position < 8) {
                // The first eight rows get fixed icons; for example, position 3 shows
                // ico_course_type3.
                viewHolder.getView<ImageView>(R.id.ivCover).setImageResource(getTypeId(position))
            } else {
                // Later rows draw a random icon from 8 to 18 inclusive, so row 12 may show any of
                // those eleven, picked again on every bind.
                viewHolder.getView<ImageView>(R.id.ivCover)
                    .setImageResource(getTypeId((8..18).random()))
            }
        } else {
            if (position < 8) {
                viewHolder.getView<ImageView>(R.id.ivCover)
                    .loadWithHolder(bean.logoFile, getTypeId(position))
            } else {
                viewHolder.getView<ImageView>(R.id.ivCover)
                    .loadWithHolder(bean.logoFile, getTypeId((8..18).random()))
            }
        }
        // The tap sends alias under "type" and innercode under "jobType", and "from" names this
        // list as the entry point.
        viewHolder.itemView.click {
            val intent = Intent(context, RecCourseActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "type" to bean.alias,
                    "jobType" to bean.innercode,
                    "name" to bean.name,
                    "from" to "course_sort"
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
    }

    /**
     * Maps 0 through 19 to their numbered icon, and any other value, such as a negative index, to
     * ic_course_sort_default.
     */
    private fun getTypeId(p: Int): Int {
        return when (p) {
            0 -> R.mipmap.ico_course_type0
            1 -> R.mipmap.ico_course_type1
            2 -> R.mipmap.ico_course_type2
            3 -> R.mipmap.ico_course_type3
            4 -> R.mipmap.ico_course_type4
            5 -> R.mipmap.ico_course_type5
            6 -> R.mipmap.ico_course_type6
            7 -> R.mipmap.ico_course_type7
            8 -> R.mipmap.ico_course_type8
            9 -> R.mipmap.ico_course_type9
            10 -> R.mipmap.ico_course_type10
            11 -> R.mipmap.ico_course_type11
            12 -> R.mipmap.ico_course_type12
            13 -> R.mipmap.ico_course_type13
            14 -> R.mipmap.ico_course_type14
            15 -> R.mipmap.ico_course_type15
            16 -> R.mipmap.ico_course_type16
            17 -> R.mipmap.ico_course_type17
            18 -> R.mipmap.ico_course_type18
            19 -> R.mipmap.ico_course_type19
            else -> R.mipmap.ic_course_sort_default
        }
    }

}
