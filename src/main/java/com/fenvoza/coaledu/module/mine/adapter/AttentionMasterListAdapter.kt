/*
 * Binds SkillMasterBean rows and switches between browsing and multi-select editing, depending on
 * isEdit. In normal mode, tapping a row opens DoctorDetailActivity with the item's ID. In edit
 * mode, tapping flips the isChecked flag stored on the bean, calls the update callback registered
 * through listener, and refreshes the list. The host can then read isAllChoose and selectCount,
 * which scan data for the current selection.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillMasterBean
import com.fenvoza.coaledu.databinding.ItemSkillAttentionMasterBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class AttentionMasterListAdapter(private val context: Context, data: MutableList<SkillMasterBean>) :
    BaseQuickAdapter<SkillMasterBean, BaseViewHolder>(
        R.layout.item_skill_attention_master, data
    ) {
    private var mListener: ListenerBuilder? = null
    /**
     * This is read only in convert, so a change shows on a row only when that row is rebound.
     */
    var isEdit = false
    override fun convert(helper: BaseViewHolder, item: SkillMasterBean) {
        val binding = ItemSkillAttentionMasterBinding.bind(helper.itemView)
        val position = helper.adapterPosition
        // This is a 1-based row number that skips headers, e.g. position 3 with one header gives
        // 3.
        val index = position - headerLayoutCount + 1
        binding.txtName.text = item.realName
        binding.ivAvatar.loadWithHolder(item.avatar, R.mipmap.default_avatar)
        // Null counts display as "0".
        binding.txtLiveCount.text = item.liveCount ?: "0"
        binding.txtCourseCount.text = item.courseCount ?: "0"
        binding.txtQaCount.text = item.answerCount ?: "0"
        binding.txtType.text = item.categories ?: ""

        if (isEdit) {
            binding.cbCheck.visible()
            binding.cbCheck.isChecked = item.isChecked
            binding.root.click {
                if (item.isChecked) {
                    binding.cbCheck.isChecked = false
                    item.isChecked = false
                } else {
                    binding.cbCheck.isChecked = true
                    item.isChecked = true
                }
                // The callback fires after the bean's flag has changed, so isAllChoose and
                // selectCount already reflect the tap.
                if (mListener != null) {
                    mListener!!.update?.invoke()
                }
                // This rebinds every row, not just the tapped one.
                notifyDataSetChanged()
            }
        } else {
            binding.cbCheck.gone()
            binding.rlRoot.click {
                val intent = Intent(context, DoctorDetailActivity::class.java)
                // The ID is passed as a string under the key "id".
                intent.putExtras(arrayOf("id" to item.ID.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 是否全选
     */
    fun isAllChoose(): Boolean {
        // The loop never runs on an empty list, so empty data counts as all chosen.
        for (entity in data) {
            if (!entity.isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * 选中总数量
     */
    fun selectCount(): Int {
        // For example, five items with two checked return 2.
        var count = 0
        for (entity in data) {
            if (entity.isChecked) {
                count++
            }
        }
        return count
    }


    /**
     * This holds a single update lambda; calling update again replaces the stored lambda.
     */
    inner class ListenerBuilder {
        internal var update: (() -> Unit)? = null

        fun update(block: () -> Unit) {
            update = block
        }
    }

    /**
     * Each call builds a new builder and drops the old one; until this is called, mListener is
     * null and taps skip the callback.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}
