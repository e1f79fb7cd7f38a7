/*
 * Binds each RecCourseBean into the same item_course_hot layout that RecCoursePopularAdapter uses.
 * It chooses between a free label, a study button and a price block from isFree and hasPermission,
 * and adds a points price when isIntegral is "Y". A row tap opens CourseDetailActivity with the
 * item's ID as "courseid". Each convert call sets every item-dependent view, so a recycled row
 * does not keep another item's state.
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
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class StudyHomeCourseAdapter(val context: Context, data: MutableList<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_hot, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        // 获取正确的位置，考虑到 Header 的存在
        val position = viewHolder.adapterPosition - headerLayoutCount

        // 设置课程名称
        viewHolder.setText(R.id.tvTitle, bean.name)

        // 设置主讲老师信息
        if (!bean.speaker.isNullOrEmpty()) {
            // setGone(id, false) shows tvSpeaker and setGone(id, true) hides it, so a null or
            // empty speaker removes the line.
            viewHolder.setGone(R.id.tvSpeaker, false)
            viewHolder.setText(R.id.tvSpeaker, "主讲老师：${bean.speaker}")
        } else {
            viewHolder.setGone(R.id.tvSpeaker, true)
        }

        // 加载课程封面图片
        viewHolder.getView<ImageView>(R.id.ivCover).loadWithHolder(bean.logoFile, R.mipmap.default_cover)

        // 设置底部分割线（最后一项不显示分割线）
        if (position == data.size - 1) {
            // Subtracting headerLayoutCount maps the adapter position to an index in data, so only
            // the item at data.size - 1 loses its divider, whether or not headers exist.
            viewHolder.getView<View>(R.id.line).gone()
        } else {
            viewHolder.getView<View>(R.id.line).visible()
        }

        // txtStudy = 学习
        // txtFree  = 免费
        // lPrice   = 价格布局
        val txtStudy = viewHolder.getView<TextView>(R.id.txtStudy)
        val txtFree = viewHolder.getView<TextView>(R.id.txtFree)
        val price = viewHolder.getView<LinearLayout>(R.id.lPrice)

        // 根据课程状态设置价格区域显示
        if ("1" == bean.isFree) {
            // 免费课程
            txtStudy.gone()
            txtFree.visible()
            price.gone()
        } else {
            // A null hasPermission counts as "N". Only "Y" on a course that is not free shows
            // txtStudy, and otherwise the price block is shown. Free courses show the free label
            // whatever their permission value is.
            if ("Y" == (bean.hasPermission ?: "N")) {
                // 已购买，显示学习按钮
                txtFree.gone()
                price.gone()
                txtStudy.visible()
            } else {
                // 未购买，显示价格
                txtStudy.gone()
                txtFree.gone()
                price.visible()
            }
        }

        // 设置价格
        viewHolder.getView<TextView>(R.id.txtSellPrice).text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)

        // 积分购买
        val txtIntegral = viewHolder.getView<TextView>(R.id.txtIntegral)
        // The points price is decided separately from the free and permission branch above and
        // reads only isIntegral. Its text joins integralPrice with " 积分".
        if ("Y" == bean.isIntegral) {
            txtIntegral.visible()
            txtIntegral.text = "${bean.integralPrice} 积分"
        } else {
            txtIntegral.gone()
        }
        // 设置原价（带删除线）
        viewHolder.getView<TextView>(R.id.txtOldPrice).text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
        // sellPrice and fixedPrice are written on every bind, even when the price block was hidden
        // above. Assigning paintFlags replaces the view's existing flags.
        viewHolder.getView<TextView>(R.id.txtOldPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // 设置点击事件，跳转到课程详情页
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
