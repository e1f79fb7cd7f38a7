/*
 * Binds one Source course record into a row of the category list. The row shows the title, an
 * optional speaker line, a cover image with a default placeholder, and a price area that depends
 * on the free flag and the permission flag. A tap on the row, or on the study label, opens the
 * course detail screen and passes the record's ID as a "courseid" extra.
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
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class CourseClassifyAdapter(val context: Context, data: MutableList<Source>) : BaseQuickAdapter<Source, BaseViewHolder>(
    R.layout.item_study_category, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Source) {

        viewHolder.getView<TextView>(R.id.tvTitle).text = bean.title
        // An empty or null speaker makes the view invisible rather than gone, so the row keeps the
        // same layout height either way.
        if (bean.speaker.isNullOrEmpty()) {
            viewHolder.getView<View>(R.id.tvSpeaker).invisible()
        } else {
            viewHolder.getView<TextView>(R.id.tvSpeaker).visible()
            viewHolder.getView<TextView>(R.id.tvSpeaker).text = "主讲老师：${bean.speaker}"

        }


        viewHolder.getView<ImageView>(R.id.ivCover).loadWithHolder(bean.logoFile,R.mipmap.ic_course_sort_default)


        val txtStudy = viewHolder.getView<TextView>(R.id.txtStudy)
        val lPay = viewHolder.getView<LinearLayout>(R.id.lPay)
        val txtFree = viewHolder.getView<TextView>(R.id.txtFree)
        val lPrice = viewHolder.getView<LinearLayout>(R.id.lPrice)
        // There are three cases. isFree "1" shows the free label inside the pay area. Otherwise
        // hasPermission "Y" shows the study label and hides the pay area. Any other value, with
        // null read as "N", shows the price block instead of the free label.
        if (bean.isFree == "1")  {
            txtStudy.gone()
            lPay.visible()
            txtFree.visible()
            lPrice.gone()
        } else {
            if ((bean.hasPermission?:"N") =="Y") {
                lPay.gone()
                txtStudy.visible()
            } else {
                txtStudy.gone()
                lPay.visible()
                txtFree.gone()
                lPrice.visible()
            }
        }

        viewHolder.getView<TextView>(R.id.txtSellPrice).text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
        val txtIntegral = viewHolder.getView<TextView>(R.id.txtIntegral)
        // The points price is shown only when isIntegral is exactly "Y". In every other case it
        // stays invisible, so it keeps its space.
        if (bean.isIntegral == "Y") {
            txtIntegral.visible()
            txtIntegral.text = "${bean.integralPrice} 积分"
        } else {
            txtIntegral.invisible()
        }

        // The strike-through flag is set on every bind. The old price text itself is not set in
        // this method.
        viewHolder.getView<TextView>(R.id.txtOldPrice).paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The study label forwards its tap to the row, so both share the one navigation handler
        // below.
        txtStudy.click {
            viewHolder.itemView.performClick()
        }
        viewHolder.itemView.click {
            val context = viewHolder.itemView.context
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The ID is sent as a string. The bundle is force-unwrapped, so a null result from
            // toBundle would throw here.
            intent.putExtras(arrayOf("courseid" to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }

}
