/*
 * Fills each list row from one special-exam record: title, subject, total score, duration, start
 * and end times, and a count of people who have taken it with the number colored. The action icon
 * and its click behavior are chosen from testStatus, answerCount, answerNum and isAnswer. Callers
 * register a start callback through listener; the row's button passes that callback the row's
 * index in the data list. Tapping the subject name opens SpecialDetailActivity.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.databinding.ItemSpecialExamListBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

class SpecialExamListAdapter(private val context: Context, data: List<SpecialExamBean>) :
    BaseQuickAdapter<SpecialExamBean, BaseViewHolder>(R.layout.item_special_exam_list, data) {

    /**
     * Stays null until listener is called, so taps before that do nothing because of the safe
     * calls.
     */
    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var startClick: ((Int) -> Unit)? = null

        fun start(action: ((Int) -> Unit)) {
            startClick = action
        }
    }

    override fun convert(viewHolder: BaseViewHolder, bean: SpecialExamBean) {
        val binding = ItemSpecialExamListBinding.bind(viewHolder.itemView)
        // Header rows are subtracted so the index points into data. For example, with one header,
        // adapterPosition 2 reports 1. The value is captured when the row is bound.
        val position = viewHolder.adapterPosition-headerLayoutCount
        binding.tvTitle.text = bean.ruleName
        binding.txtSpecialName.text = "专题：${bean.specialName}"
        binding.tvTotalPoint.text = "试卷总分：${bean.totalScore}"
        binding.tvTestTime.text = "考试时间：${bean.time} 分钟"
        binding.tvDegree.text = "开始时间：${bean.startTime} "
        binding.tvDegree2.text = "结束时间：${bean.endTime} "
        binding.txtSpecialName.click {
            val itemContext = viewHolder.itemView.context
            val intent = Intent(itemContext, SpecialDetailActivity::class.java)
            // The id goes into the extras as text under the key specialId, whatever its type in
            // the bean.
            intent.putExtras(arrayOf("specialId" to "${bean.specialID}").toBundle()!!)
            itemContext.startActivity(intent)
        }
        val spanString = SpannableString("${bean.examCount} 人已考！")
        // Only the digits are colored. For examCount 25 the span covers indices 0 to 2, and "
        // 人已考！" keeps the default color.
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#E33E11")), 0,
            bean.examCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTestNum.text = spanString

        if (bean.testStatus == 1) { // 考试中
            binding.ivStatus.gone()
            // When nothing is answered, isAnswer only decides between the continue and start
            // icons; both fire the same callback.
            if (bean.answerCount == 0) {
                binding.ivTest.isClickable = true
                if (bean.isAnswer == "Y") {
                    binding.ivTest.setImageResource(R.mipmap.ic_test_goon)
                    binding.ivTest.click {
                        mListener?.startClick?.invoke(position)
                    }
                } else {
                    binding.ivTest.setImageResource(R.mipmap.ic_test_start) //开始考试
                    binding.ivTest.click {
                        mListener?.startClick?.invoke(position)
                    }
                }
            } else if (bean.answerCount == bean.answerNum && bean.answerNum > 0) {  //试题全部回答完成 但还没有提交
                binding.ivTest.isClickable = true
                binding.ivTest.setImageResource(R.mipmap.ic_test_start) //开始考试
                binding.ivTest.click {
                    mListener?.startClick?.invoke(position)
                }
            } else if (bean.answerNum==0){
                binding.ivTest.isClickable = false
                binding.ivTest.setImageResource(R.mipmap.ic_test_gray) //未发卷
            } else {
                binding.ivTest.isClickable = true
                binding.ivTest.setImageResource(R.mipmap.ic_test_goon) //继续考试
                binding.ivTest.click {
                    mListener?.startClick?.invoke(position)
                }
            }
        }
        else if (bean.testStatus==0){ // 考试未开始
            binding.ivStatus.gone()
            binding.ivTest.isClickable = true
            binding.ivTest.setImageResource(R.mipmap.ic_test_purple)
            binding.ivTest.click {
                toast("考试未开始")
            }
        } else {
            binding.ivStatus.visible()
            binding.ivTest.isClickable = false
            if (bean.isAnswer == "Y") {
                binding.ivTest.setImageResource(R.mipmap.ic_test_gray)
            } else {
                binding.ivTest.setImageResource(R.mipmap.ic_test_purple)
            }
        }
    }

    /**
     * Applies the block to a new ListenerBuilder and replaces any earlier listener.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder().also(listenerBuilder)
        mListener = builder
    }
}
