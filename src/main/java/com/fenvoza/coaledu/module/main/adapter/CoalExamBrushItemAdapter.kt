/*
 * Binds each BrushRuleBean to an exam or brush-practice card. The constructor's examType picks the
 * card background, type label and accent colour. The setters only store flags that convert reads,
 * so they affect rows bound after the call. Within convert, the order of steps matters: the price
 * branch sets visibilities first, then the hide-original-price flag and the permission check
 * override them. Tapping "start answering" or the card opens BrushCaseResultActivity, and the buy
 * button is handed to the registered callback.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.module.exam.activity.BrushCaseResultActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle

/**
 * 考试卡片/刷题卡片列表适配器
 */
class CoalExamBrushItemAdapter(
    data: List<BrushRuleBean>,
    private val examType: Int = 0  // 0: 刷题/默认, 1: 正式考试, 2: 专题考试, 3: 专项训练
) : BaseQuickAdapter<BrushRuleBean, BaseViewHolder>(R.layout.item_coal_exam_card_brush, data) {

    /**
     * When true, prices are hidden and the start-answer button is shown no matter what
     * hasPermission or isFree hold.
     */
    private var isPublic: Boolean = false
    private var hideValidityAndPeople: Boolean = false
    private var hideOriginalPrice: Boolean = false
    /**
     * Receives the tapped item and the holder's adapter position at click time.
     */
    private var onBuyClickListener: ((BrushRuleBean, Int) -> Unit)? = null  // 购买按钮点击回调

    /** 设置购买按钮点击回调 */
    fun setOnBuyClickListener(listener: (BrushRuleBean, Int) -> Unit) {
        this.onBuyClickListener = listener
    }

    /** 设置公共模型 */
    fun setPublicModel(isFree: Boolean) {
        this.isPublic = isFree
    }

    /** 设置是否隐藏有效期 */
    fun setOwnerDisplay(hide: Boolean) {
        this.hideValidityAndPeople = hide
    }

    /** 设置隐藏原价 */
    fun setHideOriginalPrice(hide: Boolean) {
        this.hideOriginalPrice = hide
    }

    override fun convert(helper: BaseViewHolder, item: BrushRuleBean) {
        val imgBg: ImageView = helper.getView(R.id.image)
        val txtTypeName: TextView = helper.getView(R.id.txtTypeName)
        val txtName: TextView = helper.getView(R.id.txtName)
        val txtDate: TextView = helper.getView(R.id.txtDate)
        val txtQuestionCount: TextView = helper.getView(R.id.txtQuestionCount)
        val txtPeopleCount: TextView = helper.getView(R.id.txtPeopleCount)
        val txtBrushCount: TextView = helper.getView(R.id.txtBrushCount)
        val txtSellPrice: TextView = helper.getView(R.id.txtSellPrice)
        val txtPrice: TextView = helper.getView(R.id.txtPrice)
        val txtAnswer: TextView = helper.getView(R.id.txtAnswer)
        val txtBuy: TextView = helper.getView(R.id.txtBuy)
        val lRoot: FrameLayout = helper.getView(R.id.lRoot)

        // 默认先隐藏原价
        txtPrice.gone()

        // 按考试类型选择卡片背景、类型名与主色
        val config = when (examType) {
            1 -> CardConfig(R.mipmap.ico_coal_exam_card_bg_form, "正式考试", R.color.color_4162E9)
            2 -> CardConfig(R.mipmap.ico_coal_exam_card_bg_special, "专题考试", R.color.color_27AA8C)
            3 -> CardConfig(R.mipmap.ico_coal_exam_card_bg_practise, "专项训练", R.color.color_623CE2)
            else -> CardConfig(R.mipmap.ico_coal_exam_card_bg_brush, "刷题策略", R.color.color_4162E9)
        }

        imgBg.setBackgroundResource(config.bgRes)
        txtTypeName.text = config.typeName

        txtName.text = item.name ?: ""
        
        if (hideValidityAndPeople) {
            txtDate.gone()
        } else {
            val formattedDate = formatDateToYmd(item.validityDate)
            txtDate.text = "${formattedDate}到期"
        }

        // 题目与人数/刷题数配色与类型色一致
        txtQuestionCount.text = "${item.questionTotal}"
        txtPeopleCount.text = "${item.studyMemberCount}"
        txtBrushCount.text = "${item.studyCount}"

        // The accent colour is resolved once and shared by the three count labels.
        val primaryColor = mContext.resources.getColor(config.primaryColorRes)
        txtQuestionCount.setTextColor(primaryColor)
        txtPeopleCount.setTextColor(primaryColor)
        txtBrushCount.setTextColor(primaryColor)
        
        // 价格逻辑：现价取 售价>原价，原价取 原价>售价>会员价
        val sellPrice = item.sellPrice
        val price = item.price
        val memberPrice = item.memberPrice

        // Public mode wins over isFree, and isFree == 1 wins over any price fields.
        if (isPublic) {
            // 公共模型，不展示价格
            txtSellPrice.gone()
            txtPrice.gone()
            txtAnswer.visibility = View.VISIBLE
            txtBuy.visibility = View.GONE
        } else if (item.isFree==1) {
            txtSellPrice.text = "免费"
            txtPrice.text = ""
            txtSellPrice.visibility = View.VISIBLE
            txtPrice.visibility = View.VISIBLE
        } else {
            // Only the exact string "0.0" counts as no price, so "0" or "0.00" would still be
            // shown. For example, sellPrice "0.0" with price "59.9" gives a current price of 59.9.
            val sellPriceToShow = when {
                sellPrice != null && sellPrice != "0.0" -> sellPrice
                price != null && price != "0.0" -> price
                else -> "0.0"
            }
            // 显示现价与划线原价
            val originPrice = when {
                // The fallback order differs from the current price. If price is null and
                // sellPrice is "30", both labels show 30, while memberPrice is only reached when
                // both of the others are missing or "0.0".
                price != null && price != "0.0" -> price
                sellPrice != null && sellPrice != "0.0" -> sellPrice
                memberPrice != null && memberPrice != "0.0" -> memberPrice
                else -> "0.0"
            }

            txtSellPrice.text = PriceUtils.formatPriceWithSymbol(sellPriceToShow)
            txtSellPrice.visibility = View.VISIBLE

            txtPrice.text = PriceUtils.formatPriceWithSymbol(originPrice)
            txtPrice.paintFlags = txtPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            txtPrice.visibility = View.VISIBLE
        }

        // 如果需要隐藏原价，强制隐藏（优先级高于其它逻辑）
        if (hideOriginalPrice) {
            // This runs after the price branch so it overrides the visibility that branch set.
            txtPrice.gone()
        }

        // 权限判断：使用 BrushRuleBean 中的 hasPermission 字段，0 表示无权限
        // 免费课程也可以直接显示开始答题按钮
        if (isPublic || item.hasPermission != 0 || item.isFree ==1) {
            // 如果是公共刷题策略、hasPermission 不为 0 或免费课程，显示开始答题按钮
            txtAnswer.visibility = View.VISIBLE
            txtBuy.visibility = View.GONE
            
            // 如果有权限或免费，隐藏价格信息
            if (!isPublic && (item.hasPermission == 1 || item.isFree ==1 )) {
                txtPrice.gone()
                txtSellPrice.gone()
            }
        } else {
            // 如果是收费课程且未购买（hasPermission = 0），显示购买按钮
            txtAnswer.visibility = View.GONE
            // This branch is reached only for a non-public, non-free item whose hasPermission is
            // 0.
            txtBuy.visibility = View.VISIBLE
        }

        // 点击跳转刷题结果页
        txtAnswer.click {
            // The bundle carries "brushId" as the ID's string form and "brushName". If toBundle
            // returns null, the !! throws.
            Intent(mContext, BrushCaseResultActivity::class.java).apply {
                putExtras(
                    arrayOf(
                        Pair("brushId", item.ID.toString()),
                        Pair("brushName", item.name)
                    ).toBundle()!!
                )
            }.also { mContext.startActivity(it) }
        }

        txtBuy.click {
            // 触发购买按钮点击回调
            onBuyClickListener?.invoke(item, helper.adapterPosition)
        }

        // The whole card opens the result page with the same extras even when the buy button is
        // showing.
        lRoot.click {
            Intent(mContext, BrushCaseResultActivity::class.java).apply {
                putExtras(
                    arrayOf(
                        Pair("brushId", item.ID.toString()),
                        Pair("brushName", item.name)
                    ).toBundle()!!
                )
            }.also { mContext.startActivity(it) }
        }
    }

    /**
     * 卡片样式配置：背景、类型名与主色。
     */
    private data class CardConfig(
        val bgRes: Int,
        val typeName: String,
        val primaryColorRes: Int
    )

    /**
     * 将日期格式化为 YYYY-MM-DD。
     */
    private fun formatDateToYmd(input: String?): String {
        /**
         * A null, empty or whitespace-only input yields an empty string.
         */
        if (input.isNullOrBlank()) return ""
        val trimmed = input.trim()
        // Normalize common formats: "2026-01-05 05:39:04.690" or "2026/01/05T05:39:04"
        val dateOnly = trimmed.replace('T', ' ').substringBefore(' ')
        // Find pattern like yyyy-mm-dd or yyyy/mm/dd
        val regex = Regex("(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2})")
        val match = regex.find(dateOnly)
        /**
         * Without a yyyy-mm-dd or yyyy/mm/dd match, the whole date-only text is split as is.
         */
        val datePart = if (match != null) match.value else dateOnly
        try {
            val splitter = charArrayOf('-','/')
            val parts = datePart.split(*splitter)
            // A missing part returns the first ten characters of the date text. A non-numeric part
            // throws NumberFormatException, which is caught below with the same result.
            val year = parts.getOrNull(0)?.toInt() ?: return dateOnly.take(10)
            val month = parts.getOrNull(1)?.toInt() ?: return dateOnly.take(10)
            val day = parts.getOrNull(2)?.toInt() ?: return dateOnly.take(10)
            // For example, "2026/1/5T05:39:04" becomes "2026/1/5 05:39:04", is cut to "2026/1/5",
            // and is split and padded to "2026-01-05".
            return String.format("%04d-%02d-%02d", year, month, day)
        } catch (e: Exception) {
            return dateOnly.take(10)
        }
    }
}
