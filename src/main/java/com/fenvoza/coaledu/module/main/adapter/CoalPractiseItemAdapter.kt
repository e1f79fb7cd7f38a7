/*
 * Binds ExamData items as practice-exam cards with fixed purple styling and the "专项训练" label. Each
 * card shows the name, total score, examCount and time, with the start and end date rows hidden in
 * favour of the practice row. The answer button sends logged-out users to LoginActivity. Otherwise
 * it calls CommonUtil.handleCheckPaper and opens QuestionActivity with the exam id and flags, but
 * only from inside that call's callback.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.databinding.ItemCoalExamCardNormalBinding
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DateStringFormatter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class CoalPractiseItemAdapter(private val context: Context, data: MutableList<ExamData>) :
    BaseQuickAdapter<ExamData, BaseViewHolder>(R.layout.item_coal_exam_card_normal, data) {

    override fun convert(helper: BaseViewHolder, item: ExamData) {
        val binding = ItemCoalExamCardNormalBinding.bind(helper.itemView)


        // The status icon is hidden on every card.
        binding.ivStatus.gone()

        binding.image.setBackgroundResource(R.mipmap.ico_coal_exam_card_bg_practise)

        binding.txtTypeName.text = "专项训练"

        binding.txtName.text = item.name ?: ""

        binding.txtScore.textColor(R.color.color_623CE2)
        binding.txtCount.textColor(R.color.color_623CE2)
        binding.txtTime.textColor(R.color.color_623CE2)

        // A null totalScore or examCount is shown as 0.
        binding.txtScore.text = "${item.totalScore ?: 0}"
        binding.txtCount.text = "${item.examCount ?: 0}"


        binding.txtTime.text = "${item.time}"

        binding.lEndDate.gone()
        binding.lStartDate.gone()
        binding.lpractise.visible()

        // The publish-date view is fetched from the holder rather than from the binding.
        val publishDateView = helper.getView<TextView>(R.id.txtPublishDate)
        // The publish date is shown only when modifyTime is non-empty; otherwise it is cleared.
        if (item.modifyTime.isNotEmpty())
            publishDateView.text =
                "${DateStringFormatter.formatToYearMonthDay(item.modifyTime)}发布"
        else
            publishDateView.text = ""


        // Both branches set the same purple background. Only the label differs: "Y" continues the
        // exam, and any other value starts it.
        if (item.isAnswer == "Y") {
            binding.txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_purple)
            binding.txtAnswer.text = "继续答题"
        } else {
            binding.txtAnswer.setBackgroundResource(R.drawable.corner_btn_coal_exam_purple)
            binding.txtAnswer.text = "开始答题"
        }

        binding.txtAnswer.click {
            // Login is checked when the button is tapped, not when the card is bound, so it
            // reflects the current login state.
            if (!SPUtils.userLogined) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                return@click
            }
            // The first argument is an empty string and the exam ID is passed as a string.
            CommonUtil.handleCheckPaper("", item.ID.toString()) {
                val intent = Intent(mContext, QuestionActivity::class.java)
                // goodsType is sent empty, and a null takePhotoSwitch or isSafetyTrainingClassExam
                // is sent as "N".
                intent.putExtras(
                    arrayOf(
                        "id" to item.ID.toString(),
                        "goodsType" to "",
                        "takePhoto" to (item.takePhotoSwitch ?: "N"),
                        "isSafetyTrainingClassExam" to (item.isSafetyTrainingClassExam ?: "N")
                    ).toBundle()!!
                )
                mContext.startActivity(intent)
            }

        }

    }
}
