/*
 * Binds each formal-exam record to a card, filling fixed card art and a type label, then the
 * score, count, time and formatted begin and end dates. The action button's look and click
 * behaviour are chosen from examStatus, isAnswer and remainingNumber. Start clicks are not handled
 * here. The host registers a callback with listener { start { ... } }, which stores a
 * ListenerBuilder in mListener. Taps on an open exam then pass the card's data index to that
 * callback, and if listener was never called those taps do nothing.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.utils.DateStringFormatter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

class CoalExamItemAdapter(private val context: Context, data: MutableList<out FormalExamData?>) : // callers pass non-null lists
    BaseQuickAdapter<FormalExamData, BaseViewHolder>(R.layout.item_coal_exam_card_normal,data as MutableList<FormalExamData>?) {

    /**
     * Stays null until listener() runs. The click lambdas read it at tap time, so a callback
     * registered after binding still works for rows that are already bound.
     */
    private var mListener: ListenerBuilder? = null

    /**
     * Holds the single start callback set through the listener DSL. The callback receives the data
     * index of the tapped card.
     */
    inner class ListenerBuilder {
        internal var startClick: ((Int) -> Unit)? = null
        fun start(action: ((Int) -> Unit)) {
            startClick = action
        }
    }

    override fun convert(helper: BaseViewHolder, item: FormalExamData) {
       // adapterPosition counts header views, so subtracting headerLayoutCount gives the index
       // into data. For example, with one header, the first data row at position 1 gives index 0.
       // The index is captured at bind time for the click lambda.
       val index=helper.adapterPosition-headerLayoutCount
        val mImg: ImageView =helper.getView(R.id.image)
        val mTxtTypeName: TextView =helper.getView(R.id.txtTypeName)
        val mTxtName: TextView =helper.getView(R.id.txtName)
        val mTxtScore: TextView =helper.getView(R.id.txtScore)
        val mTxtCount: TextView =helper.getView(R.id.txtCount)
        val mTxtTime: TextView =helper.getView(R.id.txtTime)
        val mTxtBeginDate: TextView =helper.getView(R.id.txtStartDate)
        val mTxtEndDate: TextView =helper.getView(R.id.txtEndDate)
        val mIvStatus: ImageView =helper.getView(R.id.ivStatus)
        val mTxtAnswer: TextView =helper.getView(R.id.txtAnswer)

        mImg.setBackgroundResource(R.mipmap.ico_coal_exam_card_bg_form)
        mTxtTypeName.setText("正式考试")

        mTxtName.setText(item.name ?: "")
        mTxtScore.textColor(R.color.color_4162E9)
        mTxtCount.textColor(R.color.color_4162E9)
        mTxtTime.textColor(R.color.color_4162E9)

        mTxtScore.setText(item.totalScore.toString())
        mTxtCount.setText(item.examCount.toString())
        mTxtTime.setText(item.time.toString())
        mTxtBeginDate.setText(DateStringFormatter.formatToYearMonthDay(item.beginTime) ?: "")
        mTxtEndDate.setText(DateStringFormatter.formatToYearMonthDay(item.endTime) ?: "")

        // Status 1 is an open exam. The button turns grey and inert only when the exam was
        // answered and no attempts remain. With isAnswer "Y" and remainingNumber 1, the blue start
        // button is still shown.
        if (item.examStatus == 1) {
            mIvStatus.gone()
            if( item.isAnswer=="Y" && item.remainingNumber<=0){
                mTxtAnswer.isClickable=false
                mTxtAnswer.setBackgroundResource(com.fenvoza.coaledu.R.drawable.corner_btn_coal_exam_gray)
                mTxtAnswer.setText("您已参与考试")
            }else{
                mTxtAnswer.isClickable=true
                mTxtAnswer.setBackgroundResource(com.fenvoza.coaledu.R.drawable.corner_btn_coal_exam_blue)
                mTxtAnswer.setText("开始答题")
                mTxtAnswer.click {
                    mListener?.startClick?.invoke(index)
                }
            }
        } else if (item.examStatus == 0) {
            mIvStatus.gone()
            mTxtAnswer.setBackgroundResource(com.fenvoza.coaledu.R.drawable.corner_btn_coal_exam_blue)
            mTxtAnswer.setText("开始答题")
            helper.getView<View>(R.id.txtAnswer).click {
                toast("考试未开始")
            }
        } else {
            mTxtAnswer.setOnClickListener(null)
            mTxtAnswer.isClickable=false
            if (item.examStatus == 2) {
                mIvStatus.visible()
            } else {
                mIvStatus.gone()
            }
            if(item.isAnswer=="Y"){
                mTxtAnswer.setBackgroundResource(com.fenvoza.coaledu.R.drawable.corner_btn_coal_exam_gray)
                mTxtAnswer.setText("您已参与考试")
            }else{
                mTxtAnswer.setBackgroundResource(com.fenvoza.coaledu.R.drawable.corner_btn_coal_exam_gray)
                mTxtAnswer.setText("答题已结束")
            }
        }

    }

    /**
     * Each call builds a new ListenerBuilder, so callbacks from an earlier call are dropped. The
     * lambda then runs with that builder as its receiver.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder()
        mListener!!.listenerBuilder()
    }
}
