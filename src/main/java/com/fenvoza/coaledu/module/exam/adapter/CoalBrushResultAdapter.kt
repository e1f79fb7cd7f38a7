/*
 * Supplies pages for a banner of brush-practice cards, and every page uses the same layout. The
 * data's permission flags set each page's button and price. The page position sets which info
 * block, tag and history button show: page 0 is the publish card and later pages are "我的刷题" cards.
 * The two decisions are independent, so the buy/brush button is set on page 0 too.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class CoalBrushResultAdapter : BaseBannerAdapter<BrushRuleBean>() {

    override fun bindData(
        holder: BaseViewHolder<BrushRuleBean>,
        data: BrushRuleBean?,
        position: Int,
        pageSize: Int,

        ) {
        // When data is null, the button and price views keep whatever this holder last showed,
        // while the position branch below still runs.
        if (data != null) {
            val txtBuy = holder.findViewById<TextView>(R.id.txtBuy)
            val priceLayout = holder.findViewById<LinearLayout>(R.id.priceLayout)
            val txtSellPrice = holder.findViewById<TextView>(R.id.txtSellPrice)
            val txtOriginalPrice = holder.findViewById<TextView>(R.id.txtOriginalPrice)
            // Buy state needs both hasPermission 0 and isFree not 1: hasPermission 0 with isFree 0
            // shows "立即购买" and prices, while hasPermission 1 or isFree 1 shows "立即刷题" with the
            // price hidden.
            if (data.hasPermission == 0 && data.isFree != 1) {
                txtBuy.text = "立即购买"
                txtBuy.setBackgroundResource(R.drawable.gradient_btn_coal_buy_bg)
                priceLayout.visible()
                // Prices are shown with plain toString, so no currency sign or decimal formatting
                // is applied here.
                txtSellPrice.text = data.sellPrice.toString()
                txtOriginalPrice.text = data.price.toString()
            } else {
                txtBuy.text = "立即刷题"
                txtBuy.setBackgroundResource(R.drawable.gradient_btn_coal_brush_bg)
                priceLayout.gone()
            }
        }
        // Only the first page shows lBrushInfo, a fixed publish tag and no history button; every
        // other page swaps these for lResultInfo, the "我的刷题" tag and a visible history button.
        if (position == 0) {
            holder.findViewById<LinearLayout>(R.id.lBrushInfo).visible()
            holder.findViewById<LinearLayout>(R.id.lResultInfo).gone()
            holder.findViewById<TextView>(R.id.txtTag).text = "2026/09/30 发布"
            holder.findViewById<TextView>(R.id.txtTag)
                .setBackgroundResource(R.drawable.corner_coal_brush_case_publish_tag)
            holder.findViewById<View>(R.id.historyBtn).gone()
        } else {
            holder.findViewById<LinearLayout>(R.id.lBrushInfo).gone()
            holder.findViewById<LinearLayout>(R.id.lResultInfo).visible()
            holder.findViewById<TextView>(R.id.txtTag).text = "我的刷题"
            holder.findViewById<TextView>(R.id.txtTag)
                .setBackgroundResource(R.drawable.corner_coal_brush_case_mine_tag)
            holder.findViewById<View>(R.id.historyBtn).visible()
        }
    }

    /**
     * Every view type maps to the same card layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_coal_brush_card_info
    }

}
