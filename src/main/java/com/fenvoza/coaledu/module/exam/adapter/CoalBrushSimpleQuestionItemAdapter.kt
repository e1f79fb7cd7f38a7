/*
 * Lists brush questions in a compact form, showing each item's type name and its title with HTML
 * tags stripped by CommonUtil.delHTMLTag.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BrushQuestionItemBean
import com.fenvoza.coaledu.utils.CommonUtil

/**
 *  刷题题目简约视图
 */
class CoalBrushSimpleQuestionItemAdapter(private val context: Context, data: List<BrushQuestionItemBean>) :
    BaseQuickAdapter<BrushQuestionItemBean, BaseViewHolder>(R.layout.item_coal_brush_case_simple_question, data) {
    override fun convert(helper: BaseViewHolder, item: BrushQuestionItemBean) {
        helper.itemView.apply {
            helper.setText(R.id.txtCatalogName, item.typeName)
            // If delHTMLTag returns null, the title is set to an empty string instead.
            helper.setText(R.id.tvTitle, CommonUtil.delHTMLTag(item.title)?:"")
        }
    }
}
