/*
 * Shows wrong-answer question records, with the title's HTML tags stripped and the wrong count
 * followed by " 次". Tapping a row opens ErrorQuestionDetailActivity and passes the item's ID under
 * the key "id".
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ErrorQABean
import com.fenvoza.coaledu.databinding.ItemListErrorQuestionBinding
import com.fenvoza.coaledu.module.mine.activity.ErrorQuestionDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

class ErrorQuestionAdapter(private val context: Context, data: MutableList<ErrorQABean>) :
    BaseQuickAdapter<ErrorQABean, BaseViewHolder>(R.layout.item_list_error_question,data) {

    override fun convert(helper: BaseViewHolder, item: ErrorQABean) {
        val binding = ItemListErrorQuestionBinding.bind(helper.itemView)
        with(binding){
            // A null title is stripped as an empty string, and a null result shows as empty text.
            txtName.text = CommonUtil.delHTMLTag(item.title?:"") ?: ""
            txtDate.text = item.answerTime
            txtCaseType.text = item.typeName
            txtCount.text = item.wrongCounts.toString() + " 次"
            root.click {
                val intent = Intent(mContext, ErrorQuestionDetailActivity::class.java)
                // The string template turns the ID into text, so the "id" extra is always a
                // String.
                intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${item.ID}").toBundle()!!)
                mContext.startActivity(intent)
            }
        }
    }
}
