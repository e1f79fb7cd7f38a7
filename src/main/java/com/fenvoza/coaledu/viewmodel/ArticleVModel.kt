/*
 * Backs the article screen by turning each repository request into a stream of ViewState updates
 * that the UI observes. Every public method launches a coroutine in viewModelScope, sets its own
 * LiveData to loading, and calls the repository inside runCatching. It then hands the Result and
 * that same LiveData to launchWork or launchSpecialWork from ZViewModel. Each request writes to
 * exactly one LiveData field, so observers tell requests apart only by which field they watch.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.CommentListBean
import com.fenvoza.coaledu.bean.CommentNumBean
import com.fenvoza.coaledu.bean.NewsCollectionInitBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.repository.ArticleRepository
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class ArticleVModel : ZViewModel() {

    /**
     * Created on first use and then shared by every request method in this ViewModel.
     */
    private val repository: ArticleRepository by lazy { ArticleRepository() }

    /**
     * Each of these fields is written by exactly one method below, first with the loading state
     * and then with whatever the launch helper posts for the Result.
     */
    val articleDetail = MutableLiveData<ViewState<ArticleBean>>()//文章详情

    val newsCollection = MutableLiveData<ViewState<BaseBean<Any>>>()//文章收藏

    val newsCollectionInit = MutableLiveData<ViewState<NewsCollectionInitBean>>()//查询收藏状态

    val cancelNewsCollection = MutableLiveData<ViewState<BaseBean<String>>>()//取消收藏

    val addComment = MutableLiveData<ViewState<BaseBean<Any>>>()//发表评论

    val commentNum = MutableLiveData<ViewState<List<CommentNumBean>>>()//评论数量

    val commentList = MutableLiveData<ViewState<CommentListBean>>()//评论列表

    val mNewsIntegral = MutableLiveData<ViewState<UserBean>>()//发表评论领取积分

    val mNewsReadIntegral = MutableLiveData<ViewState<UserBean>>()//阅读新闻领取积分

    val mNewsShareIntegral = MutableLiveData<ViewState<UserBean>>()//分享新闻领取积分

    /**
     * Unlike the other article fields, this one has no screen data to show; it only reports
     * whether the view count update went through.
     */
    val newsViewCountResult = MutableLiveData<ViewState<BaseBean<Any>>>() // 设置文章阅读量的结果 ViewState

    /**
     * Calling this again before the previous call finishes starts a second coroutine on the same
     * LiveData, so whichever response arrives last sets the final state.
     */
    fun getArticleDetail(url: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            // Keeping the repository call inside runCatching turns a thrown network error into a
            // failed Result instead of cancelling the coroutine.
            val articleDetailResult = kotlin.runCatching {
                articleDetail.value = ViewState.onNetLoading()
                repository.getArticleDetail(url)
            }
            // Both a success and a failure go to launchWork, along with the LiveData it should
            // update.
            launchWork(articleDetailResult, articleDetail)
        }
    }

    fun newsCollection(map: HashMap<String, String>) {
        viewModelScope.launch {
            val newsCollectionResult = kotlin.runCatching {
                newsCollection.value = ViewState.onNetLoading()
                repository.newsCollection(map)
            }
            // Collecting, cancelling, commenting, counting views and claiming points all go
            // through launchSpecialWork, while the plain queries use launchWork.
            launchSpecialWork(newsCollectionResult, newsCollection)
        }
    }

    fun newsViewCount(id: String) {
        viewModelScope.launch {
            val newsViewCountResultLambda = kotlin.runCatching {
                newsViewCountResult.value = ViewState.onNetLoading()
                repository.newsViewCount(id)
            }
            launchSpecialWork(newsViewCountResultLambda, newsViewCountResult)
        }
    }

    fun newsCollectionInit(id: String) {
        viewModelScope.launch {
            val newsCollectionInitResult = kotlin.runCatching {
                newsCollectionInit.value = ViewState.onNetLoading()
                repository.newsCollectionInit(id)
            }
            launchWork(newsCollectionInitResult, newsCollectionInit)
        }
    }

    fun cancelNewsCollection(id: String) {
        viewModelScope.launch {
            val cancelNewsCollectionResult = kotlin.runCatching {
                cancelNewsCollection.value = ViewState.onNetLoading()
                repository.cancelNewsCollection(id)
            }
            launchSpecialWork(cancelNewsCollectionResult, cancelNewsCollection)
        }
    }

    fun addComment(map: HashMap<String, String>) {
        viewModelScope.launch {
            val addCommentResult = kotlin.runCatching {
                addComment.value = ViewState.onNetLoading()
                repository.addComment(map)
            }
            launchSpecialWork(addCommentResult, addComment)
        }
    }

    fun getCommentNum(id: String) {
        viewModelScope.launch {
            val commentNumResult = kotlin.runCatching {
                commentNum.value = ViewState.onNetLoading()
                repository.getCommentNum(id)
            }
            launchWork(commentNumResult, commentNum)
        }
    }

    /**
     * The article id and the extra query map are passed separately to the repository.
     */
    fun getCommentList(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            val commentListResult = kotlin.runCatching {
                commentList.value = ViewState.onNetLoading()
                repository.getCommentList(id, map)
            }
            launchWork(commentListResult, commentList)
        }
    }

    /**
     * The three points methods below differ only in their repository call and target field, so
     * each kind of points claim reports on its own LiveData.
     */
    fun getNewsCommentIntegral(id: String) {
        viewModelScope.launch {
            val newsIntegralResult = kotlin.runCatching {
                mNewsIntegral.value = ViewState.onNetLoading()
                repository.getNewsCommentIntegral(id)
            }
            launchSpecialWork(newsIntegralResult, mNewsIntegral)
        }
    }

    fun getNewsReadIntegral(id: String) {
        viewModelScope.launch {
            val newsIntegralResult = kotlin.runCatching {
                mNewsReadIntegral.value = ViewState.onNetLoading()
                repository.getNewsReadIntegral(id)
            }
            launchSpecialWork(newsIntegralResult, mNewsReadIntegral)
        }
    }

    fun getNewsShareIntegral(id: String) {
        viewModelScope.launch {
            val newsIntegralResult = kotlin.runCatching {
                mNewsShareIntegral.value = ViewState.onNetLoading()
                repository.getNewsShareIntegral(id)
            }
            launchSpecialWork(newsIntegralResult, mNewsShareIntegral)
        }
    }
}
