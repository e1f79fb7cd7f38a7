/*
 * Handles a range choice from CoalDropFilterPop for BrushCaseListActivity. It stores the type,
 * updates the label, shows loading, hides the list, reloads from page 0, then closes the popup.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.CoalDropFilterPop

class RangeTypeSelected(
        private val activity: BrushCaseListActivity,
        private val pop: CoalDropFilterPop) : (Int, String) -> Unit {

    override fun invoke(type: Int, text: String) {
        activity.rangeType = type
        activity.updateRangeText()
        activity.loadService.showCallback(LoadingCallback::class.java)
        activity.binding.refreshLayout.alpha = 0f
        activity.pageIndex = 0
        activity.requestData()
        pop.dismiss()
    }
}
