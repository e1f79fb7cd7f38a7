/*
 * Binds each SpecialExamBean into the exam card layout: it fills the fixed card type, name, score,
 * count, time and date range, then sets the answer button's style, label and tap action from
 * testStatus, answerCount, answerNum and isAnswer. Callers register a start callback through the
 * listener DSL. The adapter keeps the built ListenerBuilder, and every enabled green button passes
 * the item's data position to it. Taps reach nothing until listener has been called, because
 * mListener starts as null.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.databinding.ItemCoalExamCardNormalBinding
import com.fenvoza.coaledu.utils.DateStringFormatter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

class CoalSpecialExamItemAdapter(private val context: Context, data: MutableList<SpecialExamBean>) : BaseQuickAdapter<SpecialExamBean, BaseViewHolder>(R.layout.item_coal_exam_card_normal, data) {
    private var mListener: ListenerBuilder? = null

    override fun convert(helper: BaseViewHolder, item: SpecialExamBean) {
        val binding = ItemCoalExamCardNormalBinding.bind(helper.itemView)
        // Header rows are subtracted so the callback index matches the data list, e.g.
        // adapterPosition 3 with one header gives 2; the value is captured when the row is bound.
        val position = helper.adapterPosition - headerLayoutCount
        binding.run {
            image.setBackgroundResource(R.mipmap.ico_coal_exam_card_bg_special)
            txtTypeName.text = "专题考试"
            txtName.text = item.ruleName ?: ""
            txtScore.textColor(R.color.color_27AA8C)
            txtCount.textColor(R.color.color_27AA8C)
            txtTime.textColor(R.color.color_27AA8C)
            txtScore.text = item.totalScore.toString()
            txtCount.text = item.examCount.toString()
            txtTime.text = item.time.toString()
            // A null result from the formatter shows as an empty date rather than failing.
            txtStartDate.text = DateStringFormatter.formatToYearMonthDay(item.startTime) ?: ""
            txtEndDate.text = DateStringFormatter.formatToYearMonthDay(item.endTime) ?: ""
            // Status 1 always hides the status icon; the button then depends on how answerCount
            // compares with answerNum.
            if (item.testStatus == 1) {
                ivStatus.gone()
                // With answerCount 0 the button is always green and forwards to start; the
                // isAnswer check only changes the label.
                if (item.answerCount == 0) {
                    txtAnswer.isClickable = true
                    if (item.isAnswer == "Y") {
                        txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_green)
                        txtAnswer.text = "继续答题"
                        txtAnswer.click {
                            mListener?.startClick?.invoke(position)
                        }
                    } else {
                        txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_green)
                        txtAnswer.text = "开始答题"
                        txtAnswer.click {
                            mListener?.startClick?.invoke(position)
                        }
                    }
                } else if (item.answerCount == item.answerNum && item.answerNum > 0) {
                    txtAnswer.isClickable = true
                    txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_green)
                    txtAnswer.text = "开始答题"
                    txtAnswer.click {
                        mListener?.startClick?.invoke(position)
                    }
                } else if (item.answerNum == 0) {
                    txtAnswer.isClickable = false
                    txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_gray)
                    txtAnswer.text = "您已参与考试"
                } else {
                    txtAnswer.isClickable = true
                    txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_green)
                    txtAnswer.text = "继续答题"
                    txtAnswer.click {
                        mListener?.startClick?.invoke(position)
                    }
                }
            } else if (item.testStatus == 0) {
                txtAnswer.isClickable = true
                ivStatus.gone()
                txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_green)
                txtAnswer.text = "开始答题"
                txtAnswer.click {
                    toast("考试未开始")
                }
            } else {
                // Only status 2 shows the status icon; other values hide it.
                if (item.testStatus == 2) {
                    ivStatus.visible()
                } else {
                    ivStatus.gone()
                }
                txtAnswer.isClickable = false
                if (item.isAnswer == "Y") {
                    txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_gray)
                    txtAnswer.text = "您已参与考试"
                } else {
                    txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_gray)
                    txtAnswer.text = "答题已结束"
                }
            }
        }
    }

    /**
     * Each call builds a fresh builder and replaces the previous listener; if the block never
     * calls start, startClick stays null and taps do nothing.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder().apply(listenerBuilder)
        mListener = builder
    }

    inner class ListenerBuilder {
        internal var startClick: ((position: Int) -> Unit)? = null

        /**
         * Calling start more than once keeps only the last action.
         */
        fun start(action: (position: Int) -> Unit) {
            startClick = action
        }
    }
}
