/*
 * Binds followed albums into cards through a view binding. Each card shows a cover image, sign-up
 * times, a price block and a colour-coded status tag. The public isEdit flag picks between two
 * modes. In edit mode a checkbox shows and a click toggles the item's isChecked, then fires the
 * update callback given to listener and rebinds all rows. Otherwise a click opens the album's
 * detail screen. isAllChoose and selectCount read the selection back from the data list.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.ItemSpecialAttentionListBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * Describe:专辑适配器
 */
class AttentionSpecialListAdapter(val context: Context, data: List<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_special_attention_list, data) {

    var isEdit = false

    /**
     * Unset until listener is called, and both uses guard it with isInitialized.
     */
    private lateinit var mListener: ListenerBuilder


    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        val bind = ItemSpecialAttentionListBinding.bind(helper.itemView)

        // Hides the divider under the last data row, with header rows subtracted from the adapter
        // position.
        if (helper.adapterPosition - headerLayoutCount == data.size - 1) {
            bind.line.root.gone()
        } else {
            bind.line.root.visible()
        }
        val ivParams = bind.ivVideoCover.layoutParams
        // The cover fills the screen width less 12dp on each side, at a width-to-height ratio of
        // 1.82. For example, on a 1080px screen with 12dp = 36px the width is 1008 and the height
        // is 553.
        ivParams.width = UIUtils.getScreenWidth() - (UIUtils.dp2px(12) * 2)
        ivParams.height = (ivParams.width / 1.82).toInt()
        bind.ivVideoCover.layoutParams = ivParams
        bind.ivVideoCover.loadWithHolder(
            item.logoFile ?: "",
            R.mipmap.ic_course_detail_cover
        )
        bind.tvTitle.text = item.name
        bind.tvStartTime.text = item.signStartTime
        bind.txtEndTime.text = item.signEndTime
        // A null type is treated as "0", so the price block is shown.
        if ("1" == (item.type ?: "0")) {
            //免费
            bind.lPay.gone()
        } else {
            bind.lPay.visible()

            // The checks run in order: permission ("Y", null counting as "N") shows the study
            // label, else isFree "1" shows the free label, else the price row.
            if ("Y" == (item.hasPermission ?: "N")) {
                bind.txtStudy.visible()
                bind.txtFree.gone()
                bind.lPrice.gone()
            } else if ("1" == item.isFree) {
                bind.txtStudy.gone()
                bind.txtFree.visible()
                bind.lPrice.gone()
            } else {
                bind.txtStudy.gone()
                bind.txtFree.gone()
                bind.lPrice.visible()
            }
            // Both prices are filled in even when the price row is hidden.
            bind.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(item.sellPrice)
            if ("Y" == item.isIntegral) {
                bind.txtIntegral.visible()
                // Appends the points label to integralPrice as it stands, without formatting.
                bind.txtIntegral.text = item.integralPrice + " 积分"
            } else {
                bind.txtIntegral.gone()
            }
            bind.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(item.fixedPrice)
            // 设置中划线并加清晰
            bind.txtOldPrice.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        bind.txtState.text = item.signStatusName
        // A null signStatus counts as "0". Any other value clears the background.
        when (item.signStatus ?: "0") {
            //未开始
            "0" -> {
                bind.txtState.setBackgroundResource(
                    R.drawable.shape_special_tag_notstart_bg
                )
            }
            //进行中
            "1" -> {
                bind.txtState.setBackgroundResource(
                    R.drawable.shape_living_buy_btn_bg
                )
            }
            //已结束
            "2" -> {
                bind.txtState.setBackgroundResource(
                    R.drawable.shape_special_tag_finish_bg
                )
            }
            else -> {
                bind.txtState.background = null
            }
        }

        if (isEdit) {
            bind.cbNews.visible()
            bind.cbNews.isChecked = item.isChecked
            // In edit mode the click goes on the root view and toggles the checkbox and
            // item.isChecked together.
            bind.root.click {
                if (item.isChecked) {
                    bind.cbNews.isChecked = false
                    item.isChecked = false
                } else {
                    bind.cbNews.isChecked = true
                    item.isChecked = true
                }
                if (this::mListener.isInitialized) {
                    mListener.update?.invoke()
                }
                // A full rebind refreshes every checkbox and reapplies the click handlers for the
                // current mode.
                notifyDataSetChanged()
            }
        } else {
            bind.cbNews.gone()

            // Outside edit mode the click is set on lRoot and passes the album ID as a string
            // under "specialId".
            bind.lRoot.click {
                val intent = Intent(context, SpecialDetailActivity::class.java)
                intent.putExtras(arrayOf("specialId" to "" + item.ID).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }


    /**
     * Stops at the first unchecked item, and an empty list counts as all chosen.
     */
    fun isAllChoose(): Boolean {
        for (i in data.indices) {
            if (!data[i].isChecked) {
                return false
            }
        }
        return true
    }


    /**
     * Counts checked items one by one, giving 0 for an empty list.
     */
    fun selectCount(): Int {
        var count: Int = 0
        for (i in data.indices) {
            if (data[i].isChecked) {
                count++
            }
        }
        return count
    }

    inner class ListenerBuilder {
        internal var update: (() -> Unit)? = null
        fun update(action: () -> Unit) {
            update = action
        }
    }

    /**
     * Builds a fresh ListenerBuilder each time, so a later call drops the earlier update action.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

}
