/*
 * Binds course rows: title, an optional speaker line, a cover image and a price area that shows
 * one of three states. Row taps go to the onClick callback, and the study button forwards its tap
 * to the row so both end in the same handler. Every branch sets visibility explicitly, because a
 * recycled holder keeps the previous course's state.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CourseInfoData
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.visible

class LocalCourseAdapter(val context: Context, data: MutableList<CourseInfoData>) : BaseQuickAdapter<CourseInfoData, BaseViewHolder>(R.layout.item_course_hot, data) {
    /**
     * Receives the bound course when a row is tapped; if it is left null, taps do nothing.
     */
    var onClick: ((CourseInfoData) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, bean: CourseInfoData) {
        val position = holder.adapterPosition
        val headerCount = headerLayoutCount
        holder.getView<TextView>(R.id.tvTitle).text = bean.courseName
        if (bean.courseSpeaker.isNullOrEmpty()) {
            holder.getView<View>(R.id.tvSpeaker).invisible()
        } else {
            holder.getView<View>(R.id.tvSpeaker).visible()
            holder.getView<TextView>(R.id.tvSpeaker).text = "主讲老师：" + bean.courseSpeaker
        }
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        ivCover.load(bean.courseLogo)
        holder.itemView.click {
            onClick?.invoke(bean)
        }
        val txtStudy = holder.getView<TextView>(R.id.txtStudy)
        val txtFree = holder.getView<TextView>(R.id.txtFree)
        val lPrice = holder.getView<LinearLayout>(R.id.lPrice)
        // A free course (isFree "1") shows only the free label. Otherwise a null hasPermission
        // counts as "N", so "Y" shows the study button and any other value shows the price block.
        if ("1" == bean.isFree) {
            txtStudy.gone()
            txtFree.visible()
            lPrice.gone()
        } else {
            val hasPermissionFlag = bean.hasPermission ?: "N"
            if ("Y" == hasPermissionFlag) {
                txtFree.gone()
                lPrice.gone()
                txtStudy.visible()
            } else {
                txtStudy.gone()
                txtFree.gone()
                lPrice.visible()
            }
        }
        // Prices are written even when the price block is hidden, so the text is already current
        // when a rebind makes the block visible.
        holder.getView<TextView>(R.id.txtSellPrice).text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
        val txtIntegral = holder.getView<TextView>(R.id.txtIntegral)
        if ("Y" == bean.isIntegral) {
            txtIntegral.visible()
            txtIntegral.text = "${bean.integralPrice} 积分"
        } else {
            txtIntegral.gone()
        }
        holder.getView<TextView>(R.id.txtOldPrice).text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
        // Assigning paintFlags replaces all existing flags with just strike-through and
        // anti-aliasing.
        holder.getView<TextView>(R.id.txtOldPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        txtStudy.click {
            // 点击学习按钮，触发 itemView 点击
            holder.itemView.performClick()
        }
    }
}
