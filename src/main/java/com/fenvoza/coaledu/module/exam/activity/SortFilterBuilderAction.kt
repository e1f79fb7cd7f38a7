/*
 * Hooks into the sort popup. Choosing an item stores its index as the activity's sortType, shows
 * the loading view, reloads the list and closes the popup.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.CoalDropFilterPop

/**
 * 排序弹窗的条目选择监听：按所选排序重新加载列表并关闭弹窗。
 */
internal class SortFilterBuilderAction(
    private val activity: BrushCaseListActivity,
    private val pop: CoalDropFilterPop
) : (CoalDropFilterPop.ListenerBuilder) -> Unit {

    override fun invoke(builder: CoalDropFilterPop.ListenerBuilder) {
        builder.itemChoose { index, _ ->
            activity.sortType = index
            activity.loadService.showCallback(LoadingCallback::class.java)
            activity.binding.refreshLayout.alpha = 0f
            // This is reset to 0 so the request fetches the first page for the new order.
            activity.pageIndex = 0
            activity.requestData()
            pop.dismiss()
        }
    }
}
