/*
 * Wraps the special-activity network calls as LiveData. Each public method builds its request
 * parameters, calls the RequestApi obtained at construction, and publishes the outcome through its
 * matching MutableLiveData of ViewState. Every request carries deviceInfo. Most calls go through
 * the from helper. The two whose LiveData holds a nullable BaseBean use allFrom instead, and the
 * share-points call runs its own coroutine with runCatching. Callers observe the LiveData fields
 * and then invoke the methods that fill them.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.ModuleBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SpecialCourseBean
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.SpecialPracticeListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class SpecialVModel : ZViewModel() {
    /**
     * Computed once, when the model is created, from the application context, and sent with every
     * request. Changes to the device after creation are not reflected.
     */
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    /**
     * Read from SPUtils again on every access rather than cached, so a token saved after the model
     * was created is still picked up.
     */
    val token: String
        get() = SPUtils.getUserToken()

    /**
     * Fetched once at construction and shared by every request method below.
     */
    val api: RequestApi = RetrofitClient.getInstance().service

    // --- 早会活动各项内容请求 ---
    // 早会活动详情
    val mDetailResult = MutableLiveData<ViewState<SpecialDetailBean>>()

    // 早会活动教师信息接口
    val mTeachersResult = MutableLiveData<ViewState<List<LivingTeacherBean>>>()

    // 早会活动设置
    val mSpecialAttentionResult = MutableLiveData<ViewState<BaseBean<Any?>?>>()

    // 早会活动列表
    val mSpecialListResult = MutableLiveData<ViewState<SpecialListBean>>()

    // 早会活动直播列表
    val mLivingsResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    // 早会活动的课程列表
    val mCoursesResult = MutableLiveData<ViewState<List<SpecialCourseBean>>>()

    // 早会活动的试卷的列表
    val mPracticesResult = MutableLiveData<ViewState<SpecialPracticeListBean>>()

    // 记录视频观看时长
    val mBrowseLog = MutableLiveData<ViewState<BaseBean<Any?>?>>()

    // 分享活动后的积分结果
    val mShareIntegral = MutableLiveData<ViewState<UserBean>>()
    fun getSpecialsShareIntegral(id:String){
        viewModelScope.launch {
            //请求
            runCatching {
                // Loading is posted inside runCatching before the call, so observers see it first.
                // If the request throws, runCatching turns the exception into a failed Result,
                // which launchSpecialWork receives along with mShareIntegral.
                mShareIntegral.value = ViewState.onNetLoading()
                api.getSpecialsShareIntegral(id,deviceInfo)
            }.launchSpecialWork(mShareIntegral)
        }
    }
    /**
     * 添加视频播放记录
     */
    fun addBrowseLog(map: HashMap<String, String>) {
        allFrom(mBrowseLog) { api.addBrowseLog(deviceInfo, map) }
    }

    /**
     * 获取试卷列表
     * @param ids 试卷ID，用逗号分隔
     */
    fun specialPractices(ids: String, specialID:String) {
        // ids stays one comma-separated string, for example "3,7", and is sent as a single value
        // next to specialID. It is never split into separate entries.
        from(mPracticesResult) {
            val map = mapOf(
                "specialID" to specialID,
                "ids" to ids
            )
            api.specialPractices(deviceInfo, map)
        }
    }

    /**
     * 获取活动详情
     */
    fun specialDetail(id: String) {
        from(mDetailResult) { api.specialDetail(id, deviceInfo) }
    }

    /**
     * 活动相关直播列表
     */
    fun specialLivings(id: String) {
        from(mLivingsResult) { api.specialLiving(id, deviceInfo) }
    }

    /**
     * 活动相关教师列表
     */
    fun specialTeacherlist(id: String) {
        from(mTeachersResult) { api.specialTeacherlist(id, deviceInfo) }
    }

    /**
     * 活动相关课程列表
     */
    fun specialCourses(id: String) {
        from(mCoursesResult) { api.specialCourses(id, deviceInfo) }
    }

    /**
     * 对此活动设置已学习、想学、不想学
     * @param attentionStatus 不确定状态传空字符串，不感兴趣传-1，感兴趣传1，已学完传2
     */
    fun specialAttention(id: String, attentionStatus: String) {
        // Like addBrowseLog, this goes through allFrom. Both of their LiveData fields hold a
        // nullable BaseBean rather than an unwrapped payload.
        allFrom(mSpecialAttentionResult) {
            //请求
            val body = mapOf(
                Pair("attentionStatus", attentionStatus)
            )
            api.specialAttention(id, deviceInfo, body)
        }
    }

    /**
     * 获取活动列表
     * @param isCollected (false：全部,true：收藏)
     * @param isFree (1：收费，0：免费)
     * @param signStatus （0：带报名的活动,1：正在进行中的活动,2.430及以后的直播备课（已过期）
     * @param startDate   开始日期过滤
     * @param endDate   结束日期过滤
     * @param type   0：全部 1：校内活动 2：APP平台
     * @param moduleType 平台模块，为-1时不传
     */
    fun getSpecialList(
        isCollected: String,
        isFree: String,
        signStatus: String,
        pageIndex: String,
        pageSize: String,
        startDate: String = "",
        endDate: String = "",
        type: String = "",
        moduleType: Int = -1,
        catalogCode:String="",
        sortProp:String="",
        sortOrder:String=""
    ) {
        from(mSpecialListResult) {
           // The eight base keys are always sent, even when their values are empty strings. The
           // map is mutable so that the optional keys below can be added only when they are set.
           val map= mutableMapOf(
                Pair("isCollected", isCollected),
                Pair("isFree", isFree),
                Pair("signStatus", signStatus),
                Pair("pageIndex", pageIndex),
                Pair("pageSize", pageSize),
                Pair("startDate", startDate),
                Pair("endDate", endDate),
                Pair("type", type)
            )
            // -1 means no module. For example, moduleType = 3 adds "moduleType" = "3", while the
            // default of -1 leaves the key out.
            if(moduleType!=-1){
                map["moduleType"]=moduleType.toString()
            }
            if (catalogCode.isNotEmpty()){
                // The catalog code is sent under the key innerCode, the same key the catalog
                // overload below uses.
                map["innerCode"]=catalogCode
            }
            if (sortProp.isNotEmpty()){
                map["sortProp"]=sortProp
            }
            if (sortOrder.isNotEmpty()){
                map["sortOrder"]=sortOrder
            }
            api.specialList(deviceInfo, map)
        }
    }

    /**
     * 按目录获取活动列表，type 固定为1
     */
   fun getSpecialList(
        signStatus: String,
        innerCode: String,
        sortProp: String,
        sortOrder: String,
        pageIndex: String,
        pageSize: String
    ) {
        // Writes to the same mSpecialListResult as the other overload, so an observer cannot tell
        // which overload produced a page. Every key here is always sent, and type is fixed at "1".
        from(mSpecialListResult) {
            val map = mapOf(
                "signStatus" to signStatus,
                "innerCode" to innerCode,
                "sortOrder" to sortOrder,
                "sortProp" to sortProp,
                "pageIndex" to pageIndex,
                "pageSize" to pageSize,
                "type" to "1"
            )
            api.specialList(deviceInfo, map)
        }
    }



    val mModuleListResult=MutableLiveData<ViewState<List<ModuleBean>>>()
    fun getModuleList(){
        // Publishes into mModuleListResult, declared just above. The only parameter sent is
        // deviceInfo.
        from(mModuleListResult){api.getModuleList(deviceInfo)}
    }


    val mCatalogTreeResult=MutableLiveData<ViewState<List<SkillCatalogBean>>>()
    fun getCatalogTree(){
        from(mCatalogTreeResult){
            // No filters are applied: the whole catalog tree is requested with an empty parameter
            // map.
            val map= emptyMap<String,String>()
            api.getExamCatalogTree(deviceInfo,map)
        }
    }




}
