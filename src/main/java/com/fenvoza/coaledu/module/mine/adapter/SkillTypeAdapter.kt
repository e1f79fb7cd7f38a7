/*
 * Shows a tree of SkillData rows where each row with children holds a nested RecyclerView driven
 * by its own SkillTypeAdapter. Each adapter keeps the chain of SkillLevelBean entries from the top
 * down to its parent node. Tapping a leaf reports that chain plus the leaf through leafClick.
 * Tapping a branch flips its isExpand flag and rebinds, which shows or hides the nested list.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillData
import com.fenvoza.coaledu.bean.SkillLevelBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.visible

class SkillTypeAdapter(
    val context: Context, data: MutableList<SkillData>, var isChildren: Boolean, // both callers pass a list of SkillData
    var name: String = "",
    var id: Int = 0,
    var level: Int = 0,
    var isOther: String = "N",
    var preName: String = "",
    var levelList: ArrayList<SkillLevelBean> = arrayListOf(),
) :
    BaseQuickAdapter<SkillData, BaseViewHolder>(R.layout.item_mine_work, data) {
    var leafClick: ((ArrayList<SkillLevelBean>) -> Unit)? = null
    var isSearch = false

    val list = arrayListOf<SkillLevelBean>()

    /**
     * Builds the chain: the inherited levelList plus this adapter's own node unless level is 0.
     * For example, top level 0 has an empty chain, and the child adapter for node A (level 1)
     * holds [A].
     */
    init {
        list.addAll(levelList)
        if (level!= 0){
            list.add(SkillLevelBean(name, id, level,isOther))
        }
    }

    override fun convert(viewHolder: BaseViewHolder, bean: SkillData) {
        val index = viewHolder.adapterPosition - headerLayoutCount
        if (isChildren) {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_13)
            viewHolder.getView<LinearLayout>(R.id.llName).setBackgroundResource(R.color.c_F1F1F1)
        } else {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_15)
            viewHolder.getView<LinearLayout>(R.id.llName).setBackgroundResource(R.color.white)
        }
        if ("Y" == bean.isOther){
            if (bean.preName.isNotEmpty()){
                viewHolder.getView<TextView>(R.id.tvName).text = bean.preName+">"+bean.name
            }else{
                viewHolder.getView<TextView>(R.id.tvName).text = bean.name
            }
        }else{
            viewHolder.getView<TextView>(R.id.tvName).text = bean.name

        }
        // A new child adapter is built on every bind, getting level+1, this chain and the current
        // leafClick, so a callback set later reaches only children bound after that.
        if (!bean.children.isNullOrEmpty()) {
            val skillTypeAdapter = SkillTypeAdapter(context, bean.children, true,
                bean.name, bean.contnetID, level+1,bean.isOther, bean.preName,list)
            viewHolder.getView<RecyclerView>(R.id.recyclerView).adapter = skillTypeAdapter
            viewHolder.getView<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(context)

            skillTypeAdapter.leafClick = leafClick

        }
        if (bean.children != null && bean.children.isNotEmpty()) {
            viewHolder.getView<View>(R.id.ivArrow).visible()
            // The nested list's visibility and the arrow image both follow isExpand.
            if (!bean.isExpand) {
                viewHolder.getView<View>(R.id.recyclerView).gone()
                viewHolder.getView<ImageView>(R.id.ivArrow).setImageResource(R.mipmap.ic_arrow_up_2_down)
            } else {
                viewHolder.getView<View>(R.id.recyclerView).visible()
                viewHolder.getView<ImageView>(R.id.ivArrow).setImageResource(R.mipmap.ic_arrow_up)
            }
        } else {
            viewHolder.getView<View>(R.id.ivArrow).invisible()
            viewHolder.getView<View>(R.id.recyclerView).gone()
        }
        viewHolder.getView<View>(R.id.llName).click {
            if (bean.children.isNullOrEmpty()) { //选中
                // The leaf sits one level below this adapter. A tapped leaf B under A is sent as
                // [A, B(level 2)], and a top-level leaf as [B(level 1)].
                val levelBean = SkillLevelBean(bean.name,bean.contnetID,level+1,bean.isOther?:"N",bean.preName?:"" )
                // Copying before adding keeps the shared chain list from growing on every tap.
                leafClick?.invoke(ArrayList(list).apply { add(levelBean) })
            } else {
                // notifyDataSetChanged rebinds every row, which rebuilds each nested adapter.
                data[viewHolder.adapterPosition].isExpand = !bean.isExpand
                notifyDataSetChanged()
            }
        }

    }
}
