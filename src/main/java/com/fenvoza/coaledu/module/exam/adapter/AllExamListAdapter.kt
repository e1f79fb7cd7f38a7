/*
 * Binds each exam category row: its title, a nested vertical list of that category's exam items,
 * and a "more" link that opens ExamChildMoreActivity for the category. Every bind builds a fresh
 * nested ExamListAdapter over that row's specialties. A click in any nested list is passed up
 * through this adapter's onClick, so the owner hears about inner clicks without touching the
 * nested adapters.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AllExamListData
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.module.exam.activity.ExamChildMoreActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.view

class AllExamListAdapter(private val context: Context, data: List<AllExamListData>) :
    BaseQuickAdapter<AllExamListData, BaseViewHolder>(R.layout.item_all_exam_list, data) {
    /**
     * Called whenever a nested ExamListAdapter reports a click; while null, nested clicks do
     * nothing here.
     */
    var onClick: (() -> Unit)? = null

    /**
     * Holds only the nested adapter of the row bound most recently, since convert replaces it on
     * every bind.
     */
    private lateinit var examListAdapter: ExamListAdapter
    override fun convert(viewHolder: BaseViewHolder, bean: AllExamListData) {
        val adapterPosition = viewHolder.adapterPosition - headerLayoutCount //得到当前的position
        viewHolder.setText(R.id.tvTitle, bean.name)

        viewHolder.getView<RecyclerView>(R.id.recyclerView).vertical()
        val examDataList = arrayListOf<ExamData>()
        // A new adapter and list per bind keeps a recycled row from showing or sharing the
        // previous row's items.
        examListAdapter = ExamListAdapter(context, examDataList)
        examListAdapter.onClick = {
            onClick?.invoke()
        }
        viewHolder.getView<RecyclerView>(R.id.recyclerView).adapter = examListAdapter
        examDataList.clear()
        // A null specialties list leaves the nested list empty rather than failing.
        if (bean.specialties != null) {
            examDataList.addAll(bean.specialties)
        }
        examListAdapter.notifyDataSetChanged()

        viewHolder.view(R.id.llMore).click {
            val intent = Intent(mContext, ExamChildMoreActivity::class.java)
            // The child screen receives the category's innerCode under "id" and its name under
            // "title".
            intent.putExtras(arrayOf("id" to bean.innerCode, "title" to bean.name).toBundle()!!)
            mContext.startActivity(intent)
        }
    }
}
