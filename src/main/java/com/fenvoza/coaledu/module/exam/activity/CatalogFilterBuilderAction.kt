/*
 * Hooks into the catalog filter popup. A clicked item becomes the activity's filter, the list is
 * hidden behind the loading view, and it is reloaded from the first page.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop

/**
 * 目录筛选弹窗的条目点击监听：按所选目录重新加载列表。
 */
internal class CatalogFilterBuilderAction(private val activity: BrushCaseListActivity) :
    (BottomCatalogFilterPop.ListenerBuilder) -> Unit {
        
    override fun invoke(builder: BottomCatalogFilterPop.ListenerBuilder) {
        builder.onItemClick { _, value, title ->
            activity.innerCode = value
            // An empty value also clears the catalog name, so no title is kept for that choice.
            activity.catalogName = if (value.isNotEmpty()) title else ""
            activity.updateCatalogText()
            activity.loadService.showCallback(LoadingCallback::class.java)
            activity.binding.refreshLayout.alpha = 0f
            activity.pageIndex = 0
            activity.requestData()
        }
    }
}
