/*
 * Binds live-session thumbnails and forwards taps to a callback set up through a small builder.
 * Callers run listener { item { ... } }, and each row's click then reports its data index to that
 * callback. Rows also set side margins, a rounded cover and a shortened start time.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemSkillLiveSmallBinding
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.util.UIUtils

class SkillHLivingListAdapter(private val context: Context, data: MutableList<LivingSimpleBean>) :
    BaseQuickAdapter<LivingSimpleBean, BaseViewHolder>(R.layout.item_skill_live_small, data) {
    /**
     * Stays null until listener() is called, so taps before then are dropped by the safe calls in
     * convert.
     */
    private var mListener: ListenerBuilder? = null

    override fun convert(helper: BaseViewHolder, item: LivingSimpleBean) {
        val position = helper.adapterPosition - headerLayoutCount
        val binding = ItemSkillLiveSmallBinding.bind(helper.itemView)

        val layoutParams = binding.lRoot.layoutParams as RecyclerView.LayoutParams
        // The last item gets a 15dp right margin as well as the 8dp left margin that every item
        // gets. All other items have no right margin.
        if (position == data.size - 1) {
            layoutParams.leftMargin = UIUtils.dp2px(8)
            layoutParams.rightMargin = UIUtils.dp2px(15)
        } else {
            layoutParams.leftMargin = UIUtils.dp2px(8)
            layoutParams.rightMargin = 0
        }
        binding.lRoot.layoutParams = layoutParams

        binding.image.loadSetRoundWithHolder(
            item.logoFile?:"",
            UIUtils.dp2px(6),
            R.mipmap.ic_course_detail_cover
        )
        binding.txtTime.text = TimeUtils.subStr16(item.startTime)
        binding.root.click {
            // The index passed is the one computed when this row was bound.
            mListener?.itemClick?.invoke(position)
        }
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a fresh builder, so it replaces any callbacks set by an earlier call.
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
