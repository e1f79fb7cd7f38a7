/*
 * Backs the question-and-answer screens. Each public method starts a coroutine in viewModelScope,
 * marks its own LiveData as loading, calls the matching QaRepository method, and passes the
 * wrapped Result to launchWork or launchSpecialWork along with that same LiveData. Each method
 * writes to exactly one result field, so observers of one action never receive another action's
 * states. Nothing stops calls from overlapping: calling the same method again sets its field back
 * to loading while the earlier request is still running. Results whose payload is BaseBean<Any> go
 * through launchSpecialWork, and all others go through launchWork.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.request.QaReplyRequestBean
import com.fenvoza.coaledu.repository.QaRepository
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import java.io.File
import kotlinx.coroutines.launch

class QaVModel : ZViewModel() {
    /**
     * Built on the first request rather than when the ViewModel is created, then reused by every
     * method.
     */
    private val repository: QaRepository by lazy { QaRepository() }
    /**
     * There is one LiveData per request, typed to what its repository call returns; every field
     * typed BaseBean<Any> is paired with launchSpecialWork below.
     */
    val skillQaDetailResult: MutableLiveData<ViewState<QaReplyBean>> = MutableLiveData()
    val skillRelateResult: MutableLiveData<ViewState<Any>> = MutableLiveData()
    val skillReadResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillLikeResult: MutableLiveData<ViewState<Any>> = MutableLiveData()
    val skillReplyLikeResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillReplyAcceptResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillReplyResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillQaDelResult: MutableLiveData<ViewState<Any>> = MutableLiveData()
    val skillQaUpdateResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillQaAddResult: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val skillRoomDetailResult: MutableLiveData<ViewState<DutyRoomDetailBean>> = MutableLiveData()


    /**
     * Loads the duty room detail, which takes no arguments, and publishes its states to
     * skillRoomDetailResult.
     */
    fun skillDutyRoomDetail() {
        viewModelScope.launch {
            runCatching {
                // The value is assigned directly because viewModelScope launches on the main
                // dispatcher. Because the assignment sits inside runCatching, an exception here
                // also becomes a failed Result.
                skillRoomDetailResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomDetail()
            }.launchWork(skillRoomDetailResult)
        }
    }

    /**
     * 发布问答
     * @param dutyRoomID 所属岗位ID
     * @param catalogID  分类ID
     * @param master     master
     * @param title      标题
     * @param content    内容
     * @param files      附件列表
     */
    fun skillAddQa(
        dutyRoomID: String,
        catalogID: String,
        master: String,
        title: String,
        content: String,
        files: ArrayList<File>
    ) {
        viewModelScope.launch {
            runCatching {
                skillQaAddResult.value = ViewState.onNetLoading()
                // The payload is BaseBean<Any>, so this Result goes to launchSpecialWork, unlike
                // the delete and like calls below.
                repository.skillAddQa(dutyRoomID, catalogID, master, title, content, files)
            }.launchSpecialWork(skillQaAddResult)
        }
    }

    /**
     * 编辑提问
     * @param id        提问ID
     * @param title     标题
     * @param content   内容
     * @param attachIds 原附件IDs
     * @param files     新增的附件
     */
    fun skillQaUpdate(
        id: String,
        title: String,
        content: String,
        attachIds: String,
        files: ArrayList<File>
    ) {
        viewModelScope.launch {
            runCatching {
                skillQaUpdateResult.value = ViewState.onNetLoading()
                repository.skillQaUpdate(id, title, content, attachIds, files)
            }.launchSpecialWork(skillQaUpdateResult)
        }
    }

    /**
     * 删除问答
     */
    fun skillQaDel(id: String) {
        viewModelScope.launch {
            runCatching {
                skillQaDelResult.value = ViewState.onNetLoading()
                // The payload is typed Any, so this Result goes to launchWork rather than
                // launchSpecialWork.
                repository.skillQaDel(id)
            }.launchWork(skillQaDelResult)
        }
    }

    /**
     * 采纳问答
     * @param pid 提问ID
     * @param prid 回复ID
     */
    fun skillQaReplyAccept(pid: String, prid: String) {
        viewModelScope.launch {
            runCatching {
                skillReplyAcceptResult.value = ViewState.onNetLoading()
                // Accept uses its own field, so an accept and a like on the same reply can be
                // observed separately.
                repository.skillQaReplyAccept(pid, prid)
            }.launchSpecialWork(skillReplyAcceptResult)
        }
    }

    /**
     * 回答点赞
     * @param pid 提问ID
     * @param prid 回复ID
     * @param status 状态,默认 1
     */
    fun skillQaReplyLike(pid: String, prid: String, status: String = "1") {
        viewModelScope.launch {
            runCatching {
                skillReplyLikeResult.value = ViewState.onNetLoading()
                repository.skillQaReplyLike(pid, prid, status)
            }.launchSpecialWork(skillReplyLikeResult)
        }
    }

    /**
     * 回答问答
     * @param id 提问ID
     * @param bean 请求数据
     */
    fun skillQaReply(id: String, bean: QaReplyRequestBean) {
        viewModelScope.launch {
            runCatching {
                skillReplyResult.value = ViewState.onNetLoading()
                // The request bean is forwarded as-is; this method only adds the loading state and
                // result routing around it.
                repository.skillQaReply(id, bean)
            }.launchSpecialWork(skillReplyResult)
        }
    }

    /**
     * 读帖
     * @param id 问答的ID
     */
    fun skillQaRead(id: String) {
        viewModelScope.launch {
            runCatching {
                skillReadResult.value = ViewState.onNetLoading()
                // Marking a post as read reports into its own field, so it does not disturb
                // skillQaDetailResult when both run for the same id.
                repository.skillQaRead(id)
            }.launchSpecialWork(skillReadResult)
        }
    }

    /**
     * 问答的点赞
     * @param id 问答的id
     */
    fun skillQaLike(id: String) {
        viewModelScope.launch {
            runCatching {
                skillLikeResult.value = ViewState.onNetLoading()
                // A like on the question uses launchWork, while a like on a reply uses
                // launchSpecialWork, because their fields have different payload types.
                repository.skillQaLike(id)
            }.launchWork(skillLikeResult)
        }
    }

    /**
     * 加载问答详情
     * @param id 问答的ID
     * @param isDetail 默认 1
     */
    fun skillQaDetail(id: String, isDetail: String = "1") {
        viewModelScope.launch {
            runCatching {
                skillQaDetailResult.value = ViewState.onNetLoading()
                // isDetail is forwarded unchanged; the "1" default applies only when the caller
                // leaves it out.
                repository.skillQaDetail(id, isDetail)
            }.launchWork(skillQaDetailResult)
        }
    }

    /**
     * 加载知识推荐和相关问答
     * @param id 问答的ID
     */
    fun skillQaRelate(id: String) {
        viewModelScope.launch {
            runCatching {
                skillRelateResult.value = ViewState.onNetLoading()
                // Related content and the detail are separate requests with separate fields, so a
                // screen can start both for one id and render each one as it arrives.
                repository.skillQaRelate(id)
            }.launchWork(skillRelateResult)
        }
    }
}
