/*
 * Binds each RecCourseBean to an item_course_hot row: title, an optional speaker line, cover
 * image, one of three pricing states, points price, struck-through original price and a divider.
 * Tapping the row, or its study label, opens CourseDetailActivity with the course ID.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * 特色名师适配器
 */
class TeacherCourseAdapter(val context: Context, data: MutableList<RecCourseBean>,var isShowTeacher:Boolean) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_hot, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val pos=viewHolder.adapterPosition-headerLayoutCount
        viewHolder.setText(R.id.tvTitle, bean.name)
        // Every branch sets visibility explicitly because recycled rows keep whatever state the
        // previous item left. The speaker shows only when isShowTeacher is true and speaker is
        // non-empty.
        if (isShowTeacher){
            if (!bean.speaker.isNullOrEmpty()){
                viewHolder.setGone(R.id.tvSpeaker,false)
                viewHolder.setText(R.id.tvSpeaker,"主讲老师：${bean.speaker}")
            }else{
                viewHolder.setGone(R.id.tvSpeaker,true)
            }
        }else{
            viewHolder.setGone(R.id.tvSpeaker,true)
        }
        if (bean.logoFile.isNullOrEmpty())
            viewHolder.getView<ImageView>(R.id.ivCover).setImageResource(R.mipmap.default_cover)
        else
            viewHolder.getView<ImageView>(R.id.ivCover).loadWithHolder(bean.logoFile, R.mipmap.default_cover)
        val txtStudy=viewHolder.getView<TextView>(R.id.txtStudy)
        val txtFree=viewHolder.getView<TextView>(R.id.txtFree)
        val lPrice=viewHolder.getView<LinearLayout>(R.id.lPrice)
        // Branch order matters: isFree "1" wins even if hasPermission is "Y". A null hasPermission
        // counts as "N", so the price block shows.
        when {
            "1" == bean.isFree -> {
                txtStudy.gone()
                txtFree.visible()
                lPrice.gone()
            }
            "Y" == (bean.hasPermission ?: "N") -> {
                txtFree.gone()
                lPrice.gone()
                txtStudy.visible()
            }
            else -> {
                txtStudy.gone()
                txtFree.gone()
                lPrice.visible()
            }
        }
        // Runs after the when block, so type "1" hides the price block even when the else branch
        // made it visible.
        if ("1" == bean.type) {
            lPrice.gone()
        }
        // Prices are set even when lPrice is hidden, so the texts are always current when it
        // reappears.
        viewHolder.getView<TextView>(R.id.txtSellPrice).text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
        val txtIntegral = viewHolder.getView<TextView>(R.id.txtIntegral)
        if ("Y" == bean.isIntegral) {
            txtIntegral.visible()
            txtIntegral.text = "${bean.integralPrice} 积分"
        } else {
            txtIntegral.gone()
        }
        viewHolder.getView<TextView>(R.id.txtOldPrice).text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
        // Assigning the flags replaces any existing paint flags rather than adding to them.
        viewHolder.getView<TextView>(R.id.txtOldPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Forwards the tap to the row, so the study label opens the same detail screen as the row
        // handler below.
        txtStudy.click {
            viewHolder.itemView.performClick()
        }
        val line = viewHolder.getView<TextView>(R.id.line)
        // Hides the divider under the last data item only. Example: data.size 5 with pos 4 hides
        // it.
        if (pos == data.size - 1) {
            line.gone()
        } else {
            line.visible()
        }
        viewHolder.itemView.click {
            val context = viewHolder.itemView.context
            val intent = Intent(context, CourseDetailActivity::class.java)
            // toBundle()!! throws if the extension returns null. The ID is passed as a string
            // under the key courseid.
            intent.putExtras(arrayOf("courseid" to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }
}
