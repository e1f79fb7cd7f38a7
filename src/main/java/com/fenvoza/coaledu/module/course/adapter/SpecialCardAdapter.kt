/*
 * Binds each SpecialBean into an item_special_card row with a cover, a name, a study count,
 * teacher avatars or one teacher name, and a price. Row taps go to a callback the caller supplies.
 * The callback is kept in onItemClickListener and set through setOnItemClickListener. Each bind
 * installs a click listener that reads this field only when the row is tapped, so a callback set
 * after binding still applies, and a tap before any callback is set does nothing.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.visible

class SpecialCardAdapter(var context: Context, data: MutableList<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_special_card, data) {

    private var onItemClickListener: ((SpecialBean) -> Unit)? = null

    override fun convert(viewHolder: BaseViewHolder, bean: SpecialBean) {
        // 设置封面图片
        val ivCover = viewHolder.getView<com.google.android.material.imageview.ShapeableImageView>(R.id.ivSpecialCover)
        ivCover.loadWithHolder(bean.logoFile, R.mipmap.default_cover)

        // 设置标题
        viewHolder.setText(R.id.tvSpecialTitle, bean.name)

        // 设置学习人数
        val studyCountStr = bean.studyCount.toIntOrNull() ?: 0
        // studyCount is parsed as an Int with 0 as the fallback, so "abc" or "12.5" both show
        // "0人学习".
        viewHolder.setText(R.id.tvStudyCount, "${studyCountStr}人学习")

        // 根据讲师数量设置显示状态
        val llTeacherInfo = viewHolder.getView<LinearLayout>(R.id.llTeacherInfo)
        val ivTeacherAvatar1 = viewHolder.getView<ShapeableImageView>(R.id.ivTeacherAvatar1)
        val ivTeacherAvatar2 = viewHolder.getView<ShapeableImageView>(R.id.ivTeacherAvatar2)
        val tvTeacherName = viewHolder.getView<TextView>(R.id.tvTeacherName)

        // Avatar 1 is made visible before the branch because the one-speaker case may hide it, and
        // a recycled row would otherwise keep that state. A null speakers list counts as zero
        // speakers.
        ivTeacherAvatar1.visible()
        when (bean.speakers?.size ?: 0) {
            0 -> {
                // 无讲师：设置默认头像
                ivTeacherAvatar1.setImageResource(R.mipmap.default_avatar)
                ivTeacherAvatar2.visibility = View.GONE
                tvTeacherName.visibility = View.GONE
            }
            1 -> {
                // 1个讲师：显示第一个头像和姓名
                val speaker = bean.speakers?.get(0)
                // With exactly one speaker, a null or empty name hides avatar 1 even when a
                // logoFile exists. The name view is still made visible and shows the name, or an
                // empty string.
                if (speaker?.name.isNullOrEmpty()) {
                    ivTeacherAvatar1.gone()
                } else {
                    ivTeacherAvatar1.visible()
                    ivTeacherAvatar1.loadCircleWithHolder(bean.speakers?.get(0)?.logoFile, R.mipmap.default_avatar)
                }
                ivTeacherAvatar2.gone()
                tvTeacherName.visibility=View.VISIBLE
                tvTeacherName.text = bean.speakers?.get(0)?.name ?: ""
            }
            else -> {
                // 2个及以上讲师：显示两个头像
                if (!bean.speakers?.get(0)?.logoFile.isNullOrEmpty()) {
                    ivTeacherAvatar1.loadCircleWithHolder(bean.speakers?.get(0)?.logoFile, R.mipmap.default_avatar)
                } else {
                    ivTeacherAvatar1.setImageResource(R.mipmap.default_avatar)
                }
                ivTeacherAvatar2.visibility = View.VISIBLE

                if (!bean.speakers?.get(1)?.logoFile.isNullOrEmpty()) {
                    ivTeacherAvatar2.loadCircleWithHolder(bean.speakers?.get(1)?.logoFile, R.mipmap.default_avatar)
                } else {
                    ivTeacherAvatar2.setImageResource(R.mipmap.default_avatar)
                }
                tvTeacherName.visibility = View.GONE
            }
        }

        // 设置价格
        val tvCurrentPrice = viewHolder.getView<TextView>(R.id.tvCurrentPrice)

        val tvOriginalPrice = viewHolder.getView<TextView>(R.id.tvOriginalPrice)
        // isFree "1" shows the fixed text "免费". Any other value, including null, shows the
        // formatted sellPrice.
        if ("1" == bean.isFree) {
            tvCurrentPrice.text = "免费"
        } else{
            tvCurrentPrice.text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
        }

        // The original price view is set to GONE on every bind, whatever the item's price fields
        // are.
        tvOriginalPrice.visibility=View.GONE
        // 设置点击事件
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.invoke(bean)
        }
    }

    fun setOnItemClickListener(listener: (SpecialBean) -> Unit) {
        onItemClickListener = listener
    }
}
