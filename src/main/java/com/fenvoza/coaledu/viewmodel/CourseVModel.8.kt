package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

/**
 * Each request sets its holder to loading, then passes the outcome to that same holder. Requests
 * run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class CourseVModel : ZViewModel() {

    //拉取课程详情评论
    fun getCommentList(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    // Set first, so the loading state shows before the request starts.
                    mCommentList.value = ViewState.onNetLoading()
                    getRepository().getCommentList(id, map)
                }, mCommentList
            )
        }
    }

    //拉取课程详情提问
    fun getQuestionList(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mAskQuestion.value = ViewState.onNetLoading()
                    getRepository().getQuestionList(
                        id, map
                    )
                }, mAskQuestion
            )
        }
    }

    //上传用户浏览课程记录
    fun getBorwseLog(map: HashMap<String, String>) {
        viewModelScope.launch {
            // Unlike the other requests, this result is handled by launchSpecialWork.
            launchSpecialWork(runCatching {
                mBrowseLog.value = ViewState.onNetLoading()
                getRepository().getBorwseLog(map)
            }, mBrowseLog)
        }
    }

    //课程详情 课件
    fun getHandoutImg(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailHandouts.value = ViewState.onNetLoading()
                getRepository().getHandoutImg(id, map)
            }, mCourseDetailHandouts)
        }
    }

    //课程详情笔记
    fun getNoteList(map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailNote.value = ViewState.onNetLoading()
                getRepository().getNoteList(map)
            }, mCourseDetailNote)
        }
    }

    //课程详情练习
    fun getCoursePlayPractice(map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mCourseDetailPractice.value = ViewState.onNetLoading()
                    getRepository().getCoursePlayPractice(map)

                }, mCourseDetailPractice
            )
        }
    }

    //拉取课程目录
    fun getCourseDirectory(id: String, classId: String? = null, specialId: String? = null) {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    // classId and specialId stay null unless given and are passed on unchanged.
                    mCourseDetailChapter.value = ViewState.onNetLoading()
                    getRepository().getCourseDirectory(
                        id, classId, specialId
                    )
                }, mCourseDetailChapter
            )
        }
    }

}
