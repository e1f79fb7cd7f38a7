/*
 * Fills each teacher row with name, avatar (passing the default avatar resource) and a
 * position/specialty line, and opens TeacherDetailActivity with the teacher's ID under "id" on
 * tap.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle

class TeacherAdapter(val context: Context, data: List<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_teacher_list, data){
    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        viewHolder.setText(R.id.tvName,bean.name)
        loadWithHolder(viewHolder.getView<ImageView>(R.id.ivAvatar),bean.logoFile,R.mipmap.default_avatar)
        // Null or blank values become empty strings, so neither shows in the info line. For
        // example, position "Lecturer" with a blank specialty gives "Lecturer  " with two trailing
        // spaces.
        val specialty = if (bean.specialtyName.isNullOrBlank()) "" else bean.specialtyName
        val position = if (bean.position.isNullOrBlank()) "" else bean.position
        viewHolder.setText(R.id.tvInfo,"$position  $specialty")

        viewHolder.itemView.click{
            // The intent is built from the item view's context rather than the adapter's
            // constructor context.
            val itemContext=viewHolder.itemView.context
            val intent = Intent(itemContext, TeacherDetailActivity::class.java)
            val bundle = toBundle("id" to bean.ID.toString())!!
            intent.putExtras(bundle)
            itemContext.startActivity(intent)
        }

    }




}
