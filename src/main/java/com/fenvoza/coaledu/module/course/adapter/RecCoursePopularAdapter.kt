/*
 * Binds each Source into an item_course_hot row for a BaseQuickAdapter list. Each row gets a
 * title, an optional speaker line, a cover image, a divider and a price area, and a tap on the row
 * opens CourseDetailActivity with the item's ID as "courseid". convert runs on every bind and rows
 * are recycled, so each view whose state depends on the item is set again on each call.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class RecCoursePopularAdapter(val context: Context, data: MutableList<Source>) :
    BaseQuickAdapter<Source, BaseViewHolder>(R.layout.item_course_hot, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: Source) {
        // 获取正确的位置，考虑到 Header 的存在
        val position = viewHolder.adapterPosition - headerLayoutCount

        viewHolder.getView<TextView>(R.id.tvTitle).text = bean.title

        if (!bean.speaker.isNullOrEmpty()) {
            viewHolder.getView<View>(R.id.tvSpeaker).visible()
            viewHolder.getView<TextView>(R.id.tvSpeaker).text = "主讲老师：${bean.speaker}"
        } else {
            viewHolder.getView<View>(R.id.tvSpeaker).gone()
        }

        viewHolder.getView<ImageView>(R.id.ivCover).loadWithHolder(bean.logoFile ?: "", R.mipmap.default_cover)

        // adapterPosition counts header views, so subtracting headerLayoutCount gives the index
        // into data. For example, with one header and three items the third item has
        // adapterPosition 3 and position 2, which equals data.size - 1, so its divider gets
        // gone().
        if (position == data.size - 1) {
            viewHolder.getView<View>(R.id.line).gone()
        } else {
            viewHolder.getView<View>(R.id.line).visible()
        }

        val price = viewHolder.getView<LinearLayout>(R.id.lPrice)
        val txtStudy = viewHolder.getView<TextView>(R.id.txtStudy)
        val txtFree = viewHolder.getView<TextView>(R.id.txtFree)
        val txtIntegral = viewHolder.getView<TextView>(R.id.txtIntegral)
        // On every bind this adapter calls gone() on txtStudy and txtIntegral and never calls
        // visible() on them.
        txtStudy.gone()
        txtIntegral.gone()
        txtFree.textSize = 13F

        // A null type is treated as "0". Type "1" leaves both the price block and the free label
        // gone. Otherwise isFree "1" picks the free label, and any other value shows the sell
        // price and the struck-through original price.
        val type = bean.type ?: "0"
        if ("1" == type) {
            price.gone()
            txtFree.gone()
        } else if ("1" == bean.isFree) {
            txtFree.visible()
            price.gone()
        } else {
            txtFree.gone()
            price.visible()
            viewHolder.getView<TextView>(R.id.txtSellPrice).text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
            viewHolder.getView<TextView>(R.id.txtOldPrice).text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
            // Assigning paintFlags replaces the view's existing flags rather than adding to them.
            viewHolder.getView<TextView>(R.id.txtOldPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // Taps on txtStudy are forwarded to the row, so they open the same detail screen as the
        // row click below.
        txtStudy.click {
            viewHolder.itemView.performClick()
        }

        viewHolder.itemView.click {
            val context = viewHolder.itemView.context
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The ID is sent in its string form under the "courseid" key, and the result of
            // toBundle() is asserted non-null with !!.
            intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }
}
