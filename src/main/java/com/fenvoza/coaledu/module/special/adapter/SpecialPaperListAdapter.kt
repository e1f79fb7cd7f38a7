/*
 * Binds each practice-paper item to a list row: name, time range, score, duration, an exam count
 * with its number in red, and a choice of start, restart or query buttons. Which buttons show
 * depends on the login state from SPUtils and on the item's answerCount, answerNum and isPass.
 * Clicks pass the item's data index to callbacks registered through listener. Each click reads
 * mListener when it fires, so callbacks registered after rows bind still work.
 */
package com.fenvoza.coaledu.module.special.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialPracticeBean
import com.fenvoza.coaledu.databinding.ItemSpecialDetailPracticeListBinding
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class SpecialPaperListAdapter(
    private val context: Context,
    data: List<SpecialPracticeBean>
) : BaseQuickAdapter<SpecialPracticeBean, BaseViewHolder>(
    R.layout.item_special_detail_practice_list,
    data
) {

    /**
     * Falls back to s for null or empty text, so a null endTime shows as "无".
     */
    private fun String?.toSafeText(s: String = ""): String = if (isNullOrEmpty()) s else this!!

    private var mListener: ListenerBuilder? = null

    override fun convert(helper: BaseViewHolder, item: SpecialPracticeBean) {
        val binding = ItemSpecialDetailPracticeListBinding.bind(helper.itemView)
        // Subtracts header rows so callbacks get the index into data rather than the adapter
        // position; the value is fixed when the row binds.
        var pst = helper.adapterPosition - headerLayoutCount
        binding.txtName.text = item.name.toSafeText("无标题")
        binding.txtTime.text = "${item.startTime.toSafeText("无")}~${item.endTime.toSafeText("无")}"
        binding.txtTotalScore.text = "总分：${item.totalScore}分"
        binding.txtLimitTime.text = "时间：${item.time}分钟"

        // The span covers only the count's digits: examCount 12 colours characters 0 to 2, leaving
        // " 人已考！" in the default colour.
        val string = SpannableString("${item.examCount} 人已考！")
        string.setSpan(ForegroundColorSpan(Color.parseColor("#E33E11")),
            0, "${item.examCount}".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTestNum.text = string

        // Logged-out users see only the start button, whatever the item's counts are.
        if (!SPUtils.getUserLogined()){
            binding.txtRestart.gone()
            binding.txtQuery.gone()
            binding.txtStart.visible()

            binding.txtStart.click { mListener?.startClick?.invoke(pst) }
        } else {
            // With no answers yet, isPass "2" shows only start; any other isPass shows restart and
            // query.
            if (item.answerCount == 0){
                if (item.isPass == "2"){
                    binding.txtRestart.gone()
                    binding.txtQuery.gone()
                    binding.txtStart.visible()

                    binding.txtStart.click { mListener?.startClick?.invoke(pst) }
                }else {
                    binding.txtRestart.visible()
                    binding.txtQuery.visible()
                    binding.txtStart.gone()

                    // Restart uses startClick when no restart callback was registered.
                    binding.txtRestart.click { (mListener?.restartClick ?: mListener?.startClick)?.invoke(pst) }
                    binding.txtQuery.click { mListener?.queryClick?.invoke(pst) }
                }

            }
            else if (item.answerCount == item.answerNum && item.answerNum > 0){
                // Reached when answerCount equals a positive answerNum, e.g. 3 of 3; only start is
                // shown.
                binding.txtRestart.gone()
                binding.txtQuery.gone()
                binding.txtStart.visible()

                binding.txtStart.click { mListener?.startClick?.invoke(pst) }
            } else{
                // Remaining cases, e.g. answerCount 1 of 3, show query; restart is hidden only
                // when answerNum is 0.
                binding.txtStart.gone()
                binding.txtQuery.visible()
                if (item.answerNum == 0){
                    binding.txtRestart.gone()
                }else{
                    binding.txtRestart.visible()
                }

                binding.txtRestart.click { (mListener?.restartClick ?: mListener?.startClick)?.invoke(pst) }
                binding.txtQuery.click { mListener?.queryClick?.invoke(pst) }
            }
        }


    }

    /**
     * Each callback is optional; an unset one makes its button do nothing, apart from restart
     * falling back to start.
     */
    inner class ListenerBuilder {
        internal var startClick: ((Int) -> Unit)? = null
        internal var queryClick: ((Int) -> Unit)? = null
        internal var restartClick: ((Int) -> Unit)? = null
        fun start(action: (Int) -> Unit) {
            this.startClick = action
        }
        fun query(action: (Int) -> Unit) {
            this.queryClick = action
        }
        fun restart(action: (Int) -> Unit) {
            this.restartClick = action
        }
    }

    /**
     * Every call builds a fresh builder and replaces mListener, so callbacks from an earlier call
     * are dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }

}
