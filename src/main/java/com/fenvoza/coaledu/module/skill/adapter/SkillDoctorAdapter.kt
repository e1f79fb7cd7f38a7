/*
 * Binds doctor cards whose data arrives as course beans. Each row shows a name, an avatar and
 * category text, and sets its side margins by its position. Tapping a row opens the doctor detail
 * screen with the bean's ID as a string under "id".
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemDoctorListBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils

class SkillDoctorAdapter(private val context: Context, data: MutableList<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_doctor_list, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        viewHolder.apply {
            val binding = ItemDoctorListBinding.bind(viewHolder.itemView)
            // Subtracting the header count turns the adapter position into an index into data,
            // which the last-item check below relies on.
            val position = viewHolder.adapterPosition - headerLayoutCount
            val layoutParams = binding.lRoot.layoutParams as RecyclerView.LayoutParams
            // Every card gets an 8dp left gap, and only the last one also gets an 8dp right gap.
            // This way the row ends with the same spacing it starts with.
            if (position == data.size - 1) {
                layoutParams.leftMargin = UIUtils.dp2px(8)
                layoutParams.rightMargin = UIUtils.dp2px(8)
            } else {
                layoutParams.leftMargin = UIUtils.dp2px(8)
                layoutParams.rightMargin = 0
            }
            binding.lRoot.layoutParams = layoutParams
            // Prefers realName. When it is null or empty, the name falls back to userName, and to
            // an empty string if that is null too.
            binding.tvName.text = if (bean.realName.isNullOrEmpty()) bean.userName ?: "" else bean.realName
                ?: ""
            binding.ivAvatar.loadWithHolder(bean.avatar, R.mipmap.default_avatar)
            binding.tvInfo.text = bean.categories
            binding.root.click {
                context.startActivity(Intent(context, DoctorDetailActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>("id" to bean.ID.toString()).toBundle()!!))
            }
        }
    }
}
