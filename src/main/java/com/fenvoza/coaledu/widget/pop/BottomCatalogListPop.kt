/*
 * Shows SkillCatalogBean entries in a bottom popup whose height is capped at 80% of the screen.
 * onCreate wraps a copy of catalogArray in a SkillCatalogAdapter. The adapter's item callback
 * closes the popup and forwards the tapped bean and its position to the callback registered
 * through listener. catalogArray is read only in onCreate, so reassigning it later does not change
 * the items shown.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.PopBottomCatalogListBinding
import com.fenvoza.coaledu.module.search.adapter.SkillCatalogAdapter
import com.fenvoza.module.ext.vertical

class BottomCatalogListPop(
    context: Context,
    catalogArray: List<SkillCatalogBean>
) : BottomPopupView(context) {
    private lateinit var binding: PopBottomCatalogListBinding
    private var mListener: ListenerBuilder? = null
    private lateinit var bottomAdapter: SkillCatalogAdapter
    var catalogArray = catalogArray

    override fun onCreate() {
        super.onCreate()
        binding = PopBottomCatalogListBinding.bind(popupContentView)
        // toMutableList makes a new list, so changes made through the adapter do not touch
        // catalogArray.
        bottomAdapter = SkillCatalogAdapter(context, catalogArray.toMutableList()).apply { // the adapter takes a MutableList
            listener {
                item { bean, position ->
                    mListener?.let {
                        // smartDismiss is called before the callback, so the callback runs while
                        // the popup is closing.
                        smartDismiss()
                        it.itemAction?.invoke(bean, position)
                    }
                }
            }
        }
        binding.recycle.vertical(3).apply {

            adapter = bottomAdapter
        }
    }

    /**
     * 最大高度为Window屏幕的80%
     */
    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen height gives 1600. toInt drops any fraction.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * @param listenerBuilder 创建DSL对象
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call replaces the previous builder and its callback.
        val builder = ListenerBuilder()
        builder.listenerBuilder()
        mListener = builder
    }

    inner class ListenerBuilder {

        //选项一监听事件
        internal var itemAction: ((SkillCatalogBean,Int) -> Unit)? = null

        fun item(action: (SkillCatalogBean,Int) -> Unit) {
            //选项一的回调
            itemAction = action
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_catalog_list
    }

}
