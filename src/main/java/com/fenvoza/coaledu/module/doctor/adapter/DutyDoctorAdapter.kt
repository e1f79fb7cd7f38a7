/*
 * Binds each SkillDoctorBean into an item_doctor_list row by setting its margins, its name, the
 * online label, the avatar and the first category name. Tapping a row opens DoctorDetailActivity
 * with the doctor's ID. The showOnline flag is shared by all rows and is read on each bind, so a
 * change shows on rows bound after it.
 */
package com.fenvoza.coaledu.module.doctor.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.databinding.ItemDoctorListBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class DutyDoctorAdapter(
    private val context: Context,
    data: List<SkillDoctorBean>
) : BaseQuickAdapter<SkillDoctorBean, BaseViewHolder>(R.layout.item_doctor_list, data) {

    /**
     * 是否显示在线状态，默认显示
     */
    var showOnline: Boolean = true

    /**
     * 设置是否显示在线状态
     */
    fun showOnline(showOnline: Boolean) {
        // Only stores the flag and does not call notify, so rows already on screen keep their old
        // label state until they are bound again.
        this.showOnline = showOnline
    }

    override fun convert(viewHolder: BaseViewHolder, bean: SkillDoctorBean) {
        val binding = ItemDoctorListBinding.bind(viewHolder.itemView)

        // Subtracts the header count so pst is an index into data. For example, with one header
        // and three items, the last row has adapterPosition 3, so pst is 2, which equals data.size
        // - 1.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        val lp = binding.lRoot.layoutParams as RecyclerView.LayoutParams
        // Every row gets an 8dp left margin, and only the last row also gets an 8dp right margin,
        // so the list has 8dp on both outer ends and 8dp between rows.
        if (pst == data.size - 1) {
            lp.leftMargin = UIUtils.dp2px(8)
            lp.rightMargin = UIUtils.dp2px(8)
        } else {
            lp.leftMargin = UIUtils.dp2px(8)
            lp.rightMargin = 0
        }
        // Sets the params again so the view lays itself out with the new margins.
        binding.lRoot.layoutParams = lp

        // Uses realName unless it is null or empty, then falls back to userName, and shows an
        // empty text if that is null too.
        binding.tvName.text =
            if (bean.realName.isNullOrEmpty()) bean.userName.orEmpty() else bean.realName
        if (showOnline) {
            binding.txtOnline.visible()
        } else {
            binding.txtOnline.gone()
        }

        binding.ivAvatar.loadWithHolder(bean.avatar, R.mipmap.default_avatar)
        binding.tvInfo.text = bean.categories[0].name

        binding.root.click {
            val pairs = arrayOf(
                "id" to bean.ID.toString()
            )
            val intent = Intent(context, DoctorDetailActivity::class.java)
            intent.putExtras(pairs.toBundle()!!)
            context.startActivity(intent)
        }
    }
}
