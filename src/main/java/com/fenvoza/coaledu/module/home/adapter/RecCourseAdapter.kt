/*
 * Binds each recommended course to a card with cover, title, optional speaker, a price area and an
 * optional points price, and opens CourseDetailActivity with the course ID under "courseid" when
 * the card is tapped. The price area shows one of three states, chosen from isFree and then
 * hasPermission. The study label forwards its own taps to the card, so both lead to the same
 * screen.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemRecCourseBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class RecCourseAdapter(private val context: Context, data: List<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder> (R.layout.item_rec_course, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val binding = ItemRecCourseBinding.bind(viewHolder.itemView)
        val position = viewHolder.adapterPosition - headerLayoutCount

        load(viewHolder.getView<ImageView>(R.id.ivLogo),bean.logoFile)
        viewHolder.setText(R.id.tvTitle,bean.name)

        if (bean.speaker.isNullOrEmpty()){
            gone(binding.tvSpeaker)
        }else{
            visible(binding.tvSpeaker)
            binding.tvSpeaker. setText("主讲老师："+"${bean.speaker?:"无"}")
        }
        // If isFree is "1", only the free label shows. Otherwise, a hasPermission of "Y" shows the
        // study label, and any other value, with null read as "N", shows the price layout. Each
        // branch sets all three views because rows are recycled.
        if ("1" == (bean.isFree)) {
            gone(binding.txtStudy)
            visible(binding.txtFree)
            gone(binding.lPrice)
        } else {
            if ("Y" == (bean.hasPermission ?: "N")) {
                gone(binding.txtFree)
                gone(binding.lPrice)
                visible(binding.txtStudy)
            } else {
                gone(binding.txtStudy)
                gone(binding.txtFree)
                visible(binding.lPrice)
            }
        }
        // Both prices are bound in every state, even while lPrice is hidden.
        binding.txtSellPrice.text = (PriceUtils.formatPriceWithSymbol(bean.sellPrice))
        if (bean.isIntegral == "Y") { // 开启积分
            visible(binding.txtIntegral)
            binding.txtIntegral.text = "${bean.integralPrice} 积分"
        } else { // 不开启积分
            gone(binding.txtIntegral)
        }
        binding.txtOldPrice.text = (PriceUtils.formatPriceWithSymbol(bean.fixedPrice))
        // Assigning the flags replaces any earlier paint flags, striking the original price
        // through with anti-aliasing on.
        binding.txtOldPrice.paintFlags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

        binding.txtStudy.click {
            // root is the row's itemView, so this runs the card click handler below.
            binding.root.performClick()
        }

        viewHolder.itemView.click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            val bundle = toBundle("courseid" to bean.ID.toString())!!
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

}
