/*
 * Shows doctors to choose from, with at most one doctor selected at a time. convert draws the
 * background and check icon from isSelected. A tap flips the flag on the bound bean, clears the
 * others and redraws the list. There is no click callback, so callers read the choice through
 * selectItem.
 */
package com.fenvoza.coaledu.module.doctor.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.databinding.ItemSkillAskDoctorBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class SkillAskDoctorAdapter(val context: Context, data: List<SkillDoctorBean>) :
    BaseQuickAdapter<SkillDoctorBean, BaseViewHolder>(R.layout.item_skill_ask_doctor, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: SkillDoctorBean) {
        val binding = ItemSkillAskDoctorBinding.bind(viewHolder.itemView)
        // Shows realName, or userName when realName is null or empty.
        binding.txtName.text = if (bean.realName.isNullOrEmpty()) bean.userName.orEmpty() else bean.realName
        if (bean.isSelected){
            binding.lRoot.setBackgroundResource(R.drawable.shape_skill_ask_doctor_check)
            binding.ivSelected.visible()
        }else{
            binding.lRoot.setBackgroundResource(R.drawable.shape_skill_ask_doctor_normal)
            binding.ivSelected.gone()
        }

        binding.lRoot.click {
            // Flipping the flag means that tapping the selected doctor clears the choice.
            bean.isSelected = !bean.isSelected
            data.forEach {
                // Clears by ID, so other entries that share the tapped doctor's ID keep their
                // flag.
                if (it.ID != bean.ID){
                    it.isSelected = false
                }
            }
            // Redraws every row so the cleared rows also drop their check icon.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the selected doctor, or null when none is selected.
     */
    val selectItem get() = data.firstOrNull { it.isSelected } // a property: SkillOnlineAskActivity reads selectItem
}
