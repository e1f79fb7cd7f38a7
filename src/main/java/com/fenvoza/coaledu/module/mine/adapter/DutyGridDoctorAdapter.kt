/*
 * Fills each grid cell with an expert's display name, avatar and first category name. Tapping the
 * cell opens DoctorDetailActivity with the expert's ID under the "id" extra.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle

/**
 * @desc   : 专家
 */
class DutyGridDoctorAdapter (
    private val context: Context,
    data: MutableList<SkillDoctorBean>,
) : BaseQuickAdapter<SkillDoctorBean, BaseViewHolder>(R.layout.item_doctor_gird, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: SkillDoctorBean) {
        val pst = viewHolder.adapterPosition
        val hc = headerLayoutCount

        val itemView = viewHolder.itemView

        // A non-empty realName is used first. Otherwise userName is used, and if that is null as
        // well an empty string is shown, so the TextView never receives null.
        val name = if (bean.realName.isNullOrEmpty()) bean.userName ?: "" else bean.realName
        viewHolder.setText(R.id.tvName, name)

        viewHolder.getView<ImageView>(R.id.ivAvatar).loadWithHolder(bean.avatar, R.mipmap.default_avatar)

        // Only the first category is shown, and the categories list must hold at least one entry,
        // since indexing an empty list throws here.
        viewHolder.setText(R.id.tvInfo, bean.categories[0].name)

        itemView.let { view ->
            view.click {
                // 使用条目视图自身的 Context 启动详情页
                val context = view.context
                val intent = Intent(context, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to bean.ID.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
