/*
 * Backs the live-course screens. Each public method starts one request on the shared RequestApi,
 * sends the deviceInfo string with it, and directs the outcome to a MutableLiveData of ViewState
 * that the UI observes. Most methods pass a suspend block and its target LiveData to the inherited
 * from or allFrom helpers. lockLive and getLivesShareIntegral instead launch in viewModelScope
 * themselves, post a loading state, and hand the wrapped Result to launchSpecialWork. Some
 * LiveData fields are filled by more than one method, so their observers get results from each of
 * those requests.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.datafactory.bean.LivePracticeListBean
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.datafactory.bean.PlayBackBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class LivingVModel : ZViewModel() {

    /**
     * Computed once, when the view model is created, from the application context. The same string
     * then goes unchanged with every request below.
     */
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    val api: RequestApi = RetrofitClient.instance.service
    val mLivingListResult: MutableLiveData<ViewState<LivingSimpleListBean>> = MutableLiveData()
    val mLivingIntroResult: MutableLiveData<ViewState<LivingSimpleBean>> = MutableLiveData()
    val mLivingPlayBackResult: MutableLiveData<ViewState<List<PlayBackBean>>> = MutableLiveData()
    val mLivingTeacherResult: MutableLiveData<ViewState<List<LivingTeacherBean>>> =
        MutableLiveData()
    val mLivingCommentContentResult: MutableLiveData<ViewState<CourseCommentData>> =
        MutableLiveData()
    val mLivingSubmitCommentResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val mLivingAttentionResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val mBrowseLog: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val mReplayLog: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()

    //获得分享积分数
    val mShareIntegral: MutableLiveData<ViewState<UserBean>> = MutableLiveData()
    val mVerifyPassResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()

    //获得直播试题
    val mPracticesResult: MutableLiveData<ViewState<LivePracticeListBean>> = MutableLiveData()

    val lockVideo = MutableLiveData<ViewState<BaseBean<Any>>>()
    fun lockLive(liveId: String) {
        viewModelScope.launch {
            // The loading assignment and the API call both sit inside runCatching, so an exception
            // from lockLive becomes a failed Result instead of escaping the coroutine.
            // launchSpecialWork receives that Result together with the same lockVideo LiveData.
            val result = runCatching {
                // Setting value directly, rather than posting it, works here because
                // viewModelScope dispatches on the main thread.
                lockVideo.value = ViewState.onNetLoading()
                api.lockLive(liveId, deviceInfo)
            }
            launchSpecialWork(result, lockVideo)
        }
    }

    /**
     * 直播密码验证
     */
    fun livingVerifyPassword(map: HashMap<String, String>) {
        allFrom(mVerifyPassResult) {
            api.livingVerifyPassword(deviceInfo, map)
        }
    }

    /**
     * 获取直播列表
     */
    fun getLivingList(
        isCollected: String,
        isFree: String,
        liveStatus: String,
        pageIndex: String,
        pageSize: String
    ) {
        from(mLivingListResult) {
            // Every filter and paging value arrives and is sent as a String, keyed by the same
            // name as its parameter.
            val map = mapOf(
                Pair("isCollected", isCollected),
                Pair("isFree", isFree),
                Pair("liveStatus", liveStatus),
                Pair("pageIndex", pageIndex),
                Pair("pageSize", pageSize)
            )
            api.livingList(deviceInfo, map)
        }
    }

    /**
     * Both watchRecord and replayRecord write to this one LiveData, so its observer cannot tell
     * from the field alone which request produced a result.
     */
    val watchRecordResult = MutableLiveData<ViewState<Any?>>()
    fun watchRecord(liveID: String) {
        from(watchRecordResult) {
            val map = mapOf(
                Pair("liveID", liveID)
            )
            api.liveWatchRecord(deviceInfo, map)

        }
    }

    fun replayRecord(liveID: String, recordId: String) {
        from(watchRecordResult) {
            // Sends the same liveID key as watchRecord, plus recordID. For example,
            // replayRecord("7", "3") sends liveID=7 and recordID=3.
            val map = mapOf(
                Pair("liveID", liveID)
                , Pair("recordID", recordId)
            )
            api.replayWatchRecord(deviceInfo, map)

        }
    }

    /**
     * 获取回放列表
     */
    fun livingPlaybacklist(id: String) {
        from(mLivingPlayBackResult) {
            api.livingPlaybacklist(id, deviceInfo)
        }
    }

    /**
     * 获取讲师列表
     */
    fun livingTeacherlist(id: String) {
        from(mLivingTeacherResult) {
            api.livingTeacherlist(id, deviceInfo)
        }
    }

    /**获取直播试题
     * @param liveId 直播id
     * @param ids 直播关联试题id
     */
    fun livingPractices(liveId: String, ids: String) {
        from(mPracticesResult) {
            // Asks for page index 0 with page size 999, so the caller gets the questions linked by
            // ids in one request instead of paging through them.
            val map = mapOf(
                Pair("ids", ids)
                , Pair("pageIndex", "0"), Pair("pageSize", "999"))
            api.livingPracticeList(liveId, deviceInfo, map)
        }
    }

    /**
     * 获取直播简介
     */
    fun getLivingIntro(id: String) {
        from(mLivingIntroResult) {
            api.livingIntro(id, deviceInfo)
        }
    }

    /**
     * 获取直播评论列表
     */
    fun getLivingComment(id: String) {
        from(mLivingCommentContentResult) {
            api.livingComment(id, deviceInfo)
        }
    }

    /**
     * 提交评论
     */
    fun submitComment(id: String, cCommentId: String, score: String, content: String) {
        allFrom(mLivingSubmitCommentResult) {
            // The id parameter goes to the API as its own argument. cCommentId is sent under the
            // key "id" and content under the key "other", so the two ids must not be swapped.
            val map = mapOf(
                Pair("score", score)
                , Pair("id", cCommentId), Pair("other", content)
            )
            api.livingSubmitComment(id, deviceInfo, map)
        }
    }

    /*****专题部分*******/
    /**
     * 获取专题评论列表
     */
    fun getSpecialComment(id: String) {
        // Reuses mLivingCommentContentResult, the same field that getLivingComment fills, so live
        // and special comment lists arrive at one observer.
        from(mLivingCommentContentResult) {
            api.specialComment(id, deviceInfo)
        }
    }

    /**
     * 提交专题评论
     */
    fun submitSpecialComment(id: String, cCommentId: String, score: String, content: String) {
        // Builds the same map as submitComment and calls only a different endpoint. The result
        // goes to the same mLivingSubmitCommentResult.
        allFrom(mLivingSubmitCommentResult) {
            val map = mapOf(
                Pair("score", score)
                , Pair("id", cCommentId), Pair("other", content)
            )
            api.specialSubmitComment(id, deviceInfo, map)
        }
    }

    /**
     * 关注专题
     */
    fun livingAttention(id: String, attentionStatus: String) {
        allFrom(mLivingAttentionResult) {
            val map = mapOf(
                Pair("attentionStatus", attentionStatus)
            )
            api.livingAttention(id, deviceInfo, map)
        }
    }


    /**
     * 添加学习记录
     */
    fun getBrowseLog(map: HashMap<String, String>) {
        // The caller's map is forwarded as-is, so its keys must already match what addBrowseLog
        // expects.
        allFrom(mBrowseLog) {
            api.addBrowseLog(deviceInfo, map)
        }
    }

    /**
     * 添加直播回放记录
     */
    fun livingReplayLog(map: HashMap<String, String>) {
        allFrom(mReplayLog) {
            api.livingReplayLog(deviceInfo, map)
        }
    }

    /**
     * 获取直播分享积分数
     */
    fun getLivesShareIntegral(id: String) {
        viewModelScope.launch {
            // Uses the same pattern as lockLive: the loading state is set first, a failure becomes
            // a Result, and launchSpecialWork then updates mShareIntegral.
            val result = runCatching {
                mShareIntegral.value = ViewState.onNetLoading()
                api.getLivesShareIntegral(id, deviceInfo)
            }
            launchSpecialWork(result, mShareIntegral)
        }
    }


}
