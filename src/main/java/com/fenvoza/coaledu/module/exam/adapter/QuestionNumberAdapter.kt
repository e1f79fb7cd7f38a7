/*
 * Shows an exam's question numbers as section title rows and tappable number cells, each item's
 * type choosing its layout. In answer-review mode a cell's color comes from the question's
 * correctness mark. Otherwise it shows whether the user has answered the question. Tapping a cell
 * passes the question's own number to onSelect, not its adapter position.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QuestionNumber
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.view

class QuestionNumberAdapter(
    data: MutableList<QuestionNumber>,
    val isShowAnswer: Boolean
) :
    BaseMultiItemQuickAdapter<QuestionNumber, BaseViewHolder>(data) {

    /**
     * Assigned in onCreateViewHolder by casting the parent, which throws if the parent isn't a
     * RecyclerView.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Receives data.number, the question's number rather than its adapter position.
     */
    var onSelect: ((Int) -> Unit)? = null

    /**
     * Maps TITLE to the section title layout and NUMBER to the number cell layout.
     */
    init {
        addItemType(QuestionNumber.TITLE, R.layout.layout_question_number_title)
        addItemType(QuestionNumber.NUMBER, R.layout.item_question_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mRecyclerView = parent as RecyclerView
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, data: QuestionNumber) {
        val position = helper.adapterPosition

        when (helper.itemViewType) {

            QuestionNumber.TITLE -> {
                helper.setText(R.id.tvTitle, data.title)
                // The type name is shown inside full-width parentheses.
                helper.setText(R.id.tvType, "（${data.typeName}）")
            }

            QuestionNumber.NUMBER -> {
                helper.setText(R.id.tvNumber, data.number.toString())
                // Review mode: "Y" is green, "N" is red, and any other value, null included, gets
                // the white background with accent text.
                if (isShowAnswer) {
                    if (data.isCorrect == "Y") {
                        helper.setBackgroundRes(R.id.tvNumber,R.mipmap.ic_number_green)
                        helper.getView<TextView>(R.id.tvNumber).textColor(R.color.white)
                    }else if (data.isCorrect == "N"){
                        helper.setBackgroundRes(R.id.tvNumber,R.mipmap.ic_number_red)
                        helper.getView<TextView>(R.id.tvNumber).textColor(R.color.white)
                    }else {
                        helper.setBackgroundRes(R.id.tvNumber,R.mipmap.ic_number_white)
                        helper.getView<TextView>(R.id.tvNumber).textColor(R.color.c_6881F5)
                    }
                }else{
                    // Outside review mode, answered questions are blue with white text and
                    // unanswered ones are white.
                    if (data.isUserAnswered) {
                        helper.setBackgroundRes(R.id.tvNumber,R.mipmap.ic_number_blue)
                        helper.getView<TextView>(R.id.tvNumber).textColor(R.color.white)
                    }else {
                        helper.setBackgroundRes(R.id.tvNumber,R.mipmap.ic_number_white)
                        helper.getView<TextView>(R.id.tvNumber).textColor(R.color.c_6881F5)
                    }
                }

                // Set again on every bind, so a recycled cell reports the number of the question
                // it now shows.
                helper.view(R.id.tvNumber).click {
                    onSelect?.invoke(data.number)
                }
            }
        }
    }
}
