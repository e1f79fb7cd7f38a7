/*
 * Fetches four public lists (brush rules, specials, lives and courses), each with one request
 * through the shared Retrofit service, handed with its target LiveData to the inherited from
 * helper. The four methods share api and deviceInfo, don't depend on each other and can run in any
 * order; observers read each result from the matching LiveData field.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState

class OpenCourseVModel : ZViewModel() {

    val api: RequestApi = RetrofitClient.getInstance().service

    /**
     * Built once, when the view model is created, and passed as the first argument of every
     * request.
     */
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()

    val mCourseResult: MutableLiveData<ViewState<List<RecCourseBean>>> = MutableLiveData()

    val mLiveResult: MutableLiveData<ViewState<List<LivingSimpleBean>>> = MutableLiveData()

    val mSpecialResult: MutableLiveData<ViewState<List<SpecialBean>>> = MutableLiveData()

    val mRuleResult: MutableLiveData<ViewState<List<BrushRuleBean>>> = MutableLiveData()

    /**
     * Asks for page index 0 with page size 5, the same paging map all four methods send.
     */
    fun openPublicBrushRules() {
        from(mRuleResult) {
            api.openPublicBrushRules(
                deviceInfo,
                hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    fun openPublicSpecials() {
        from(mSpecialResult) {
            api.openPublicSpecials(
                deviceInfo,
                hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    fun openPublicLives() {
        from(mLiveResult) {
            api.openPublicLives(
                deviceInfo,
                hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    fun openPublicCourses() {
        from(mCourseResult) {
            api.openPublicCourses(
                deviceInfo,
                hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }
}
