package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.VoteSubject
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

/**
 * One subject of a survey: "S" (single) and "D" (multiple) list their options through
 * SurveyItemAdapter, which marks VoteItem.isSelect; any other type is written into VoteSubject.result.
 */
class SurveyDetailAdapter(val context: Context, data: MutableList<VoteSubject>) :
    BaseQuickAdapter<VoteSubject, BaseViewHolder>(R.layout.item_mine_survey, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: VoteSubject) {
        val num = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvTitle, "${num + 1}、${bean.subject}")
        val etContent = viewHolder.getView<EditText>(R.id.etContent)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
        if (bean.type == "S" || bean.type == "D") {
            etContent.gone()
            recyclerView.visible()
            recyclerView.vertical()
            recyclerView.adapter = SurveyItemAdapter(context, bean.voteItem, bean.type)
        } else {
            recyclerView.gone()
            etContent.visible()
            // The watcher of a recycled row is dropped before the text is set, so it never writes
            // one subject's text into another.
            (etContent.tag as? android.text.TextWatcher)?.let { etContent.removeTextChangedListener(it) }
            etContent.setText(bean.result)
            etContent.tag = etContent.doAfterTextChanged { bean.result = it?.toString() ?: "" }
        }
    }
}
