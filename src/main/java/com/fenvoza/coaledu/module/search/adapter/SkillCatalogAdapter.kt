/*
 * Shows skill categories as icon tiles and passes taps to a listener that the caller sets up
 * through a small builder. Each bound row gets its list position by subtracting the header rows.
 * It picks an icon by that position and uses it either as the placeholder for a remote logo or on
 * its own. The listener is stored by listener and read on every click, so a click before it is
 * set, or with no item action, does nothing.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.ItemSkillCategoryBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder

class SkillCatalogAdapter(private val context: Context, data: MutableList<SkillCatalogBean>) :
    BaseQuickAdapter<SkillCatalogBean, BaseViewHolder>(R.layout.item_skill_category, data) {
    private var mListener: ListenerBuilder? = null

    override fun convert(viewHolder: BaseViewHolder, bean: SkillCatalogBean) = viewHolder.itemView.run {
        // This position excludes headers: with two headers, the first data row has adapterPosition
        // 2 and pst 0.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        val binding = ItemSkillCategoryBinding.bind(this)
        binding.tvCourseName.text = bean.name
        // The first eight items get a fixed icon, later ones a random one from the rest
        bean.logo?.takeIf { it.isNotEmpty() }?.apply {
            if (pst < 8) {
                binding.ivCover.loadWithHolder(bean.logo, getTypeId(pst))
            } else {
                // A new random pick is made on every bind, so a recycled row can show a different
                // icon. Only indexes 8 to 16 are drawn, so type17 is never chosen here.
                binding.ivCover.loadWithHolder(bean.logo, getTypeId((8..16).random()))
            }
        } ?: run {
            if (pst < 8) {
                binding.ivCover.setImageResource(getTypeId(pst))
            } else {
                binding.ivCover.setImageResource(getTypeId((8..16).random()))
            }
        }
        binding.root.click {
            mListener?.itemClick?.invoke(bean, pst)
        }
    }

    /**
     * Each call builds a new ListenerBuilder and replaces the previous one, so any action not set
     * in the latest call is dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val listener = ListenerBuilder()
        listener.listenerBuilder()
        mListener = listener
    }

    inner class ListenerBuilder {
        internal var itemClick: ((bean: SkillCatalogBean, position: Int) -> Unit)? = null

        fun item(action: (bean: SkillCatalogBean, position: Int) -> Unit) {
            itemClick = action
        }
    }

    private fun getTypeId(pst: Int): Int {
        // A pst of 0, or any negative value, falls through to type0, so the first eight rows get
        // type0 to type7.
        return when (pst) {
            1 -> R.mipmap.ico_skill_catalog_type1
            2 -> R.mipmap.ico_skill_catalog_type2
            3 -> R.mipmap.ico_skill_catalog_type3
            4 -> R.mipmap.ico_skill_catalog_type4
            5 -> R.mipmap.ico_skill_catalog_type5
            6 -> R.mipmap.ico_skill_catalog_type6
            7 -> R.mipmap.ico_skill_catalog_type7
            8 -> R.mipmap.ico_skill_catalog_type8
            9 -> R.mipmap.ico_skill_catalog_type9
            10 -> R.mipmap.ico_skill_catalog_type10
            11 -> R.mipmap.ico_skill_catalog_type11
            12 -> R.mipmap.ico_skill_catalog_type12
            13 -> R.mipmap.ico_skill_catalog_type13
            14 -> R.mipmap.ico_skill_catalog_type14
            15 -> R.mipmap.ico_skill_catalog_type15
            16 -> R.mipmap.ico_skill_catalog_type16
            17 -> R.mipmap.ico_skill_catalog_type17
            else -> R.mipmap.ico_skill_catalog_type0

        }
    }
}
