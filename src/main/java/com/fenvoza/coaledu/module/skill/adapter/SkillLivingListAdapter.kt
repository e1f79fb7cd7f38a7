/*
 * Binds live-session cards sized two per row. The subtitle text depends on teacher mode, and the
 * badge background and start-time visibility depend on the session's front status. Taps report the
 * row's data index through a callback set up with a builder. isAllChoose checks the isChecked flag
 * of every item.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemSkillLiveGridBinding
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class SkillLivingListAdapter(private val context: Context, data: MutableList<LivingSimpleBean>) :
    BaseQuickAdapter<LivingSimpleBean, BaseViewHolder>(R.layout.item_skill_live_grid, data) {
    private var mListener: ListenerBuilder? = null
    /**
     * Read in convert on every bind. A change made through setIsTeacher affects only rows bound
     * afterwards, so set it before the data is shown or refresh the list.
     */
    private var isTeacher = false
    fun setIsTeacher(isTeacher: Boolean) {
        this.isTeacher = isTeacher
    }

    override fun convert(helper: BaseViewHolder, item: LivingSimpleBean) {
        val position = helper.adapterPosition - headerLayoutCount
        val binding = ItemSkillLiveGridBinding.bind(helper.itemView)
        val layoutParams = binding.image.layoutParams
        // Subtracts 6dp six times (three gaps per card, two cards), then halves the result. At
        // 1080px, with 6dp as 18px, the width is (1080-108)/2 = 486px and the height is 486*90/170
        // = 257px after integer division.
        layoutParams.width = (UIUtils.getScreenWidth() - UIUtils.dp2px(6) * 3 * 2) / 2
        layoutParams.height = layoutParams.width * 90 / 170
        binding.image.layoutParams = layoutParams
        binding.image.loadSetRoundWithHolder(
            item.logoFile?:"",
            UIUtils.dp2px(6),
            R.mipmap.ic_course_detail_cover
        )
        binding.tvTitle.text = item.name
        if (isTeacher) {
            // A null study count is shown as 0.
            binding.txtMaster.text = "${item.studyCount ?: "0"} 人已学习"
        } else {
            if (item.master.isNullOrEmpty()) {
                binding.txtMaster.text = "暂无 主讲"
            } else {
                // Only the first master's real name is shown. A null entry or a null name leaves
                // just the suffix.
                binding.txtMaster.text = "${item.master!![0]?.realName ?: ""} 主讲"
            }
        }

        // The label falls back to "可回放" when liveStatusName is null.
        binding.txtState.text = item.liveStatusName ?: "可回放"
        // A null status becomes the empty string and so takes the else branch.
        when (item.frontLiveStatus ?: "") {
            "Living" -> {//正在直播
                binding.txtTime.gone()
                binding.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_living_bg)
            }
            "NoStart" -> {//未开始
                binding.txtTime.visible()
                binding.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_notstart_bg)
                binding.txtTime.text = TimeUtils.subStr16(item.startTime)
            }
            "PlayBack" -> {//可回放
                binding.txtTime.gone()
                binding.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_live_reback_bg)
            }
            else -> {
                binding.txtTime.gone()
                binding.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_notstart_bg)
                binding.txtTime.text = TimeUtils.subStr16(item.startTime)
            }
        }
        binding.root.click {
            mListener?.itemClick?.invoke(position)
        }
    }

    /**
     * 判断列表中的数据是否全选了
     *
     * @return true ：全选, false:未全选
     */
    fun isAllChoose(): Boolean {
        // A null or empty list makes the loop run zero times, so the method returns true.
        val size: Int = data?.size ?: 0
        var i = 0
        while (i < size) {
            if (!data[i].isChecked) return false
            i++
        }
        return true
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int) -> Unit)? = null
        internal var update: (() -> Unit)? = null
        fun item(action: (Int) -> Unit) {
            itemClick = action
        }

        fun update(action: () -> Unit) {
            update = action
        }
    }
}
