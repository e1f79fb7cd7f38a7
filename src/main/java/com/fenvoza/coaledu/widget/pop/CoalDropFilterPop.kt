/*
 * Shows a list of catalog entries in a drop-down popup with a partial shadow. Each entry is a row
 * in a vertical RecyclerView. When a row is tapped, its position and the name of the entry at that
 * position go to the callback set through listener. Taps that happen before listener has been
 * called are ignored.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.PopCoalDropFilterBinding
import com.fenvoza.coaledu.widget.pop.adapter.CoalDropItemAdapter
import com.fenvoza.module.ext.vertical

class CoalDropFilterPop(
    context: Context, val data: List<SkillCatalogBean>
) : PartShadowPopupView(context) {
    private lateinit var binding: PopCoalDropFilterBinding
    private lateinit var bottomAdapter: CoalDropItemAdapter
    override fun getImplLayoutId(): Int = R.layout.pop_coal_drop_filter

    override fun onCreate() {
        super.onCreate()
        binding = PopCoalDropFilterBinding.bind(popupImplView)
        binding.recycle?.run {
            bottomAdapter = CoalDropItemAdapter(this@CoalDropFilterPop.context, data)
            bottomAdapter.listener {
                onItemClick {
                    // This check keeps a tap that comes before listener() from throwing
                    // UninitializedPropertyAccessException.
                    if (::mListener.isInitialized) {
                        mListener.itemClick?.invoke(it, bottomAdapter.getData()[it].name)
                    }
                }
            }
            vertical().adapter = bottomAdapter
        }


    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int, String) -> Unit)? = null

        fun itemChoose(action: (Int, String) -> Unit) {
            itemClick = action
        }
    }

    private lateinit var mListener: ListenerBuilder

    /**
     * Each call builds a new ListenerBuilder and replaces the previous one.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}
