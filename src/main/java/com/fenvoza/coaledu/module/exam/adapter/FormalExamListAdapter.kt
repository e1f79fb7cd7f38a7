/*
 * Binds each formal exam row through view binding, showing its title, a label chosen from
 * goodsType, the total score, the end time and an exam count whose digits are colored. A training
 * class label appears only when the row has a class id, and tapping it opens TrainFileActivity
 * with that id and name. examStatus picks the start icon's image and whether a tap starts the
 * exam, shows a toast or does nothing. Start taps go to the callback registered through
 * listener(), which receives the row index with header rows left out.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.databinding.ItemFormalExamListBinding
import com.fenvoza.coaledu.module.mine.activity.TrainFileActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

class FormalExamListAdapter(
    private val context: Context,
    data: MutableList<FormalExamData>
) :
    BaseQuickAdapter<FormalExamData,BaseViewHolder>(R.layout.item_formal_exam_list, data) {


    /**
     * Holds the start-tap callback; the block passed to listener() fills it in.
     */
    inner class ListenerBuilder {
        internal var startClick: ((Int) -> Unit)? = null
        fun start(action: (Int) -> Unit) {
            startClick = action
        }
    }

    /**
     * Null until listener() is called, so before that the safe calls make start taps do nothing.
     */
    private var mListener: ListenerBuilder? = null

    override fun convert(viewHolder: BaseViewHolder, bean: FormalExamData) =
        ItemFormalExamListBinding.bind(viewHolder.itemView).run{
            // Taken when the row binds and excludes header rows, so it indexes the data list; with
            // one header, adapter position 3 gives 2.
            val position = viewHolder.adapterPosition - headerLayoutCount
            tvTitle.text = bean.name

            // Any goodsType other than exactly "PAPER", null included, gets the second label.
            val paperType = if(bean.goodsType == "PAPER") "试卷" else "策略"

            // a missing training class counts as none
            if ((bean.trainingClassID ?: 0) == 0){
                txtSpecialName.gone()
            }else{
                txtSpecialName.visible()
                txtSpecialName.text = bean.trainingClassName
                txtSpecialName.click {
                    val intent = Intent(viewHolder.itemView.context,TrainFileActivity::class.java).apply {
                        // The class id goes into the extras as a string, next to the class name.
                        putExtras(arrayOf("id" to bean.trainingClassID.toString(),"name" to bean.trainingClassName).toBundle()!!)
                    }
                    viewHolder.itemView.context.startActivity(intent)
                }
            }

            tvTotalPoint.text = "试卷类型："+paperType
            tvTestTime.text = "考试总分："+bean.totalScore
            tvDegree.text = "结束时间：${bean.endTime ?: ""}"
            val str = SpannableString("${bean.examCount}"+" 人已考！")

            // Length of the count's digits, so the span colors only the number; for examCount 125
            // it covers characters 0 to 3 of "125 人已考！".
            var num = "${bean.examCount}".length
            str.setSpan(ForegroundColorSpan(Color.parseColor("#E33E11")),0,num,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTestNum.text = str

            // Status 1 can enable the start icon, status 0 shows a purple icon whose tap only
            // toasts, and any other value shows ivStatus and disables the icon.
            when {
                bean.examStatus == 1 -> {
                    ivStatus.gone()
                    // The icon turns gray and unclickable only when both hold; an answered exam
                    // with 1 attempt left can still be started.
                    if (bean.isAnswer == "Y" && bean.remainingNumber <= 0){
                        ivTest.isClickable = false
                        ivTest.setImageResource(R.mipmap.ic_test_gray)
                    }else{
                        ivTest.isClickable = true
                        ivTest.setImageResource(R.mipmap.ic_test_start)
                        ivTest.click {
                            mListener?.startClick?.invoke(position)
                        }
                    }
                }
                bean.examStatus == 0 -> {
                    //待开始
                    ivStatus.gone()
                    ivTest.setImageResource(R.mipmap.ic_test_purple)
                    ivTest.click {
                        toast("考试未开始")
                    }
                }
                else -> {
                    ivStatus.visible()
                    // Drops any listener left from a recycled row bound in another state.
                    ivTest.setOnClickListener(null)
                    ivTest.isClickable = false
                    if (bean.isAnswer == "Y"){
                        ivTest.setImageResource(R.mipmap.ic_test_gray)
                    }else{
                        ivTest.setImageResource(R.mipmap.ic_test_purple)
                    }
                }
            }
        }


    /**
     * Each call builds a new ListenerBuilder and replaces the previous one, so only the last
     * registered start action stays.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder().also(listenerBuilder)
        mListener = builder
    }
}
