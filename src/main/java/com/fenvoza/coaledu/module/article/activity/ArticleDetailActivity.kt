/*
 * Shows one article and its comments. initView reads the "url" extra and requests the article
 * detail. When that detail succeeds, its observer sets bean and then requests the collect state
 * (logged-in users only), the comment count and the first comment page. The header view, which
 * shows the article, sits at position 0 of the comment RecyclerView, so comments start at position
 * 1. Scrolling and share callbacks request reading and sharing points, and the isReadComplete and
 * isShareComplete flags allow one request each. bean must be set before getCommentList or any
 * bottom-bar action can use it.
 */
package com.fenvoza.coaledu.module.article.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CommentListBean
import com.fenvoza.coaledu.bean.CommentListData
import com.fenvoza.coaledu.bean.CommentNumBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.NewsCollectionInitBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityArticleBinding
import com.fenvoza.coaledu.module.article.view.ArticleHeaderView
import com.fenvoza.coaledu.module.home.adapter.NewsCommentAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CharUtil
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ArticleVModel
import com.fenvoza.coaledu.widget.CommentBottomPopup
import com.fenvoza.coaledu.widget.pop.FavoriteCenterPopup
import com.fenvoza.coaledu.widget.pop.UnFavoriteCenterPopup
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.share.LoginData
import com.fenvoza.module.share.Share
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import com.fenvoza.module.widget.ShapeTextView
import org.greenrobot.eventbus.EventBus

/**
 * Most results come back through LiveData from ArticleVModel, and each observer handles the same
 * ViewState cases: Fail, Error and TokenError show a toast, and TokenError also opens the login
 * flow.
 */
class ArticleDetailActivity : LoadingVMActivity<ArticleVModel>() {
    private var mHeaderView: ArticleHeaderView? = null
    lateinit var binding: ActivityArticleBinding
    private val layoutId = R.layout.activity_article
    private lateinit var ivCollect: ImageView
    private lateinit var ivShare: ImageView
    private lateinit var tvComment: TextView
    private lateinit var rlComment: RelativeLayout
    private lateinit var tvBottomCommentNum: ShapeTextView


    /**
     * Article address taken from the launching intent; the LoadSir retry callback reuses it to
     * reload the article.
     */
    private var url = ""
    /**
     * Backing list shared with newsCommentAdapter, so it must be changed in place and followed by
     * a notify call, not replaced.
     */
    private val newsCommentList = mutableListOf<CommentListData>()
    /**
     * Set from the collect-state response in both branches; it is the id that cancelNewsCollection
     * needs to remove the favorite.
     */
    private var collectId = ""
    /**
     * Zero-based comment page sent to the server. Load-more increments it before the request, and
     * onCommentPageFailed rolls it back if that request fails.
     */
    private var pageIndex = 0;
    /**
     * Kept as a String because it goes straight into the String-to-String request map.
     */
    private var pageSize = "20"
    /**
     * Set to true before the reading-points request, so repeated scroll callbacks cannot send more
     * than one request.
     */
    var isReadComplete = false
    var isShareComplete = false
    private var isCollected = false
    /**
     * Number of comments loaded so far, compared with the server total to stop paging.
     */
    private var currentCount = 0
    /**
     * Latest first completely visible adapter position; 0 means the article header is still fully
     * visible.
     */
    private var firstVisibleItem = 0
    lateinit var loadService: LoadService<*>
    var bean: ArticleBean? = null


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mHeaderView = ArticleHeaderView(this)
        mHeaderView?.initView()
        initBottomViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.c_F7F7F7)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        // A missing extra becomes an empty url and is still sent to getArticleDetail.
        url = intent.getStringExtra("url") ?: ""
        mViewModel.getArticleDetail(url)
        // LoadSir wraps the comment list so parseState can show loading, error and empty pages
        // there; its retry callback requests the detail again.
        loadService = LoadSir.getDefault().register(binding.rvComment) {
            mViewModel.getArticleDetail(url)
        }
        // Must run after mHeaderView is created, because the adapter is given the header view.
        initNewsRecycler()

    }

    /**
     * These bottom-bar views are found from the root view, not through binding fields, so their
     * ids must exist in the inflated layout.
     */
    private fun initBottomViews() {
        ivCollect = binding.root.findViewById(R.id.ivCollect)
        ivShare = binding.root.findViewById(R.id.ivShare)
        tvComment = binding.root.findViewById(R.id.tvComment)
        rlComment = binding.root.findViewById(R.id.rlComment)
        tvBottomCommentNum = binding.root.findViewById(R.id.tvBottomCommentNum)
    }

    override fun createObserver() {
        // Entry point of the data flow: a successful detail sets bean and then starts the
        // collect-state, comment-count and comment-list requests.
        mViewModel.articleDetail.observe(this) {
            parseState(it, loadService)
            if (it is ViewState.Success) {

                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                bean = it.data as ArticleBean
                // The collect state is only requested for logged-in users, so guests keep the
                // default uncollected icon.
                if (SPUtils.getUserLogined()) {
                    mViewModel.newsCollectionInit(bean!!.ID)
                }
                mViewModel.getCommentNum(bean!!.ID)
                // pageIndex is still 0 on first load, so this fetches the first page and replaces
                // the list.
                getCommentList()
                mHeaderView?.setDetail(bean!!,
                    object : ArticleHeaderView.LoadWebListener {
                        // onHeight reports the header's content height. If it is no taller than
                        // the list's measured height, the whole article fits on screen without
                        // scrolling, so reading counts as complete and points are requested once
                        // for users with a token.
                        override fun onHeight(mHeight: Int) {
                            LogUtils.e("${binding.rvComment.measuredHeight}  ====${mHeight}")
                            if (mHeight <= binding.rvComment.measuredHeight) {
                                if (!isReadComplete) {
                                    if (SPUtils.getUserToken().length > 0) {
                                        readIntegral()
                                    }
                                }
                            }

                        }

                        override fun onLoadFinished() {

                        }

                        override fun onOtherSelected(index: Int, bean: String) {

                        }
                    })
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }

        mViewModel.newsCollectionInit.observe(this) {

            if (it is ViewState.Success) {
                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = it.data as NewsCollectionInitBean
                // Only the exact string "Y" counts as collected; any other value shows the
                // uncollected icon.
                if (data.isCollected == "Y") {
                    isCollected = true
                    collectId = data.ID.toString()
                    ivCollect.setImageResource(R.mipmap.ic_collected)
                } else {
                    isCollected = false
                    collectId = data.ID.toString()
                    ivCollect.setImageResource(R.mipmap.ic_attention)
                }
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }

        // Result of adding a favorite: status "1" marks it collected and shows a popup that closes
        // after 1500 ms. Any other status toasts the server message.
        mViewModel.newsCollection.observe(this) {
            if (it is ViewState.Success) {
                val data = it.data as BaseBean
                if (data.status == "1") {
                    isCollected = true
                    ivCollect.setImageResource(R.mipmap.ic_collected)
                    XPopup.Builder(this)
                        .asCustom(FavoriteCenterPopup(this))
                        .show().delayDismiss(1500)
                } else {
                    toast(data.message)
                }
                // Posted after every successful response, whatever its status, so other screens
                // listening for REFRESH_NEWS_ATTENTION reload their lists.
                EventBus.getDefault().post(BaseEvent(EventCode.REFRESH_NEWS_ATTENTION))
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }

        // Mirror of the add-favorite observer: status "1" clears the collected state, restores the
        // plain icon and shows the un-favorite popup.
        mViewModel.cancelNewsCollection.observe(this) {
            if (it is ViewState.Success) {
                val data = it.data as BaseBean
                if (data.status == "1") {
                    isCollected = false
                    ivCollect.setImageResource(R.mipmap.ic_attention)
                    XPopup.Builder(this)
                        .asCustom(UnFavoriteCenterPopup(this))
                        .show().delayDismiss(1500)
                } else {

                    toast(data.message)
                }
                EventBus.getDefault().post(BaseEvent(EventCode.REFRESH_NEWS_ATTENTION))
            } else if (it is ViewState.Empty) {

            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        //评论
        mViewModel.addComment.observe(this) {
            if (it is ViewState.Success) {
                val data = it.data as BaseBean
                toast(data.message)
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        mViewModel.commentNum.observe(this) {
            if (it is ViewState.Success) {
                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                // Only the first element is read, so the response is expected to hold at least one
                // CommentNumBean. A total of 0 leaves the badge as it is.
                val data = it.data as MutableList<CommentNumBean>
                if (data[0].commentTotal > 0) {
                    tvBottomCommentNum.visible()
                    tvBottomCommentNum.text = data[0].commentTotal.toString()
                }
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        mViewModel.commentList.observe(this) {
            if (it is ViewState.Success) {
                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = it.data as CommentListBean
                // Page 0 replaces the list and later pages append to it. Example with a total of
                // 45 and page size 20: page 0 gives 20 items, page 1 gives 40 and page 2 gives 45,
                // which reaches the total and ends load-more.
                if (pageIndex == 0) {
                    newsCommentList.clear()
                    newsCommentList.addAll(data.data)
                } else {
                    newsCommentList.addAll(data.data)
                }
                // Tells the adapter about the change and ends the current load-more spinner before
                // deciding whether paging is finished.
                newsCommentAdapter.notifyDataSetChanged()
                newsCommentAdapter.loadMoreComplete()
                currentCount = newsCommentList.size
                if (currentCount >= data.total) {
                    newsCommentAdapter.loadMoreEnd()
                }
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
                // Rolls back the page number so the next load-more asks for the same page again.
                onCommentPageFailed()
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
                onCommentPageFailed()
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        mViewModel.mNewsIntegral.observe(this) {
            if (it is ViewState.Success) {
                // The cast checks the response type; nothing on screen changes after this request.
                val data = it.data as UserBean
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        // isReadComplete was set to true before this request. A non-1 status or an Error resets it
        // so a later scroll can try again, but a Fail keeps it true.
        mViewModel.mNewsReadIntegral.observe(this@ArticleDetailActivity) {
            if (it is ViewState.Success) {
                val mUserBean = it.data as UserBean
                if (1 != mUserBean.status) {
                    isReadComplete = false
                }
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
                it.error.errorMsg!!
                isReadComplete = false
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        // Same pattern for sharing points: a non-1 status or an Error clears isShareComplete so
        // another share can earn points.
        mViewModel.mNewsShareIntegral.observe(this) {
            if (it is ViewState.Success) {
                val mUserBean = it.data as UserBean
                if (1 != mUserBean.status) {
                    isShareComplete = false
                }
            } else if (it is ViewState.Fail) {
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
                it.error.errorMsg!!
                isShareComplete = false
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }

    }

    /**
     * Only later pages roll back: a failed first page leaves pageIndex at 0 and does not call
     * loadMoreFail.
     */
    private fun onCommentPageFailed() {
        if (pageIndex > 0) {
            pageIndex--
            newsCommentAdapter.loadMoreFail()
        }
    }

    /**
     * Uses bean!!, so it may only run after the article detail has arrived; both callers, the
     * detail observer and load-more, meet this.
     */
    private fun getCommentList() {
        val params = hashMapOf<String, String>(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize
        )
        mViewModel.getCommentList(bean!!.ID, params)
    }

    lateinit var lManager: LinearLayoutManager
    private lateinit var newsCommentAdapter: NewsCommentAdapter
    private fun initNewsRecycler() {
        //创建并设置Adapter
        lManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so this RecyclerView handles its own scrolling; the
        // article header scrolls as its first item.
        binding.rvComment.setHasFixedSize(true)
        binding.rvComment.setNestedScrollingEnabled(false)
        binding.rvComment.setLayoutManager(lManager)
        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot scroll further down, so
                // reaching the bottom counts as reading the article.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isReadComplete) {
                        if (SPUtils.getUserToken().length > 0) {
                            readIntegral()
                        }
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stored for the rlComment click as well. A value above 0 means the header at
                // position 0 is no longer fully visible, which also counts as having read the
                // article.
                firstVisibleItem = lManager.findFirstCompletelyVisibleItemPosition()

                if (firstVisibleItem > 0) {
                    if (!isReadComplete) {
                        if (SPUtils.getUserToken().length > 0) {
                            readIntegral()
                        }
                    }
                }

            }
        })


        newsCommentAdapter = NewsCommentAdapter(this, newsCommentList)
        binding.rvComment.setAdapter(newsCommentAdapter)
        // The header takes position 0, so the first comment is at adapter position 1.
        newsCommentAdapter.setHeaderView(mHeaderView)


        // Moves to the next page before requesting it. The comment-list observer either appends
        // the page or, on failure, rolls the page number back.
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            pageIndex++
            getCommentList()
        }
        newsCommentAdapter.setOnLoadMoreListener(listener, binding.rvComment)

    }

    /**
     * The flag is set before the request goes out, so any scroll callbacks that arrive while it is
     * in flight skip it.
     */
    fun readIntegral() {
        isReadComplete = true
        // A null bean makes the id the string "null".
        mViewModel.getNewsReadIntegral(bean?.ID.toString())
    }

    override fun onClick() {
        binding.ivBack.click {
            this.finish()
        }
        // Shares the article with HTML tags stripped from its content as the text, plus its pclink
        // and title. The callback requests sharing points once per screen, for users with a token.
        ivShare.click {
            bean?.let {
                val delHTMLTag = CommonUtil.delHTMLTag(it.content)
                Share.shareWithUI(
                    this,
                    null,
                    delHTMLTag ?: "",
                    it.pclink,
                    it.title,
                    object : Share.ShareCallback {
                        override fun onComplete(platform: SHARE_MEDIA, loginData: LoginData) {
                            LogUtils.e("oncomplete")
                            if (!isShareComplete) {
                                if (SPUtils.getUserToken().length > 0) {
                                    isShareComplete = true
                                    mViewModel.getNewsShareIntegral(it.ID.toString())
                                }
                            }
                        }
                    })
            }
        }
        // The more button is hidden, but it keeps a share handler without a points callback in
        // case it is shown again.
        binding.ivMore.invisible()
        binding.ivMore.click {
            bean?.let { article ->
                val delHTMLTag = CommonUtil.delHTMLTag(article.content)
                Share.shareWithUI(
                    this,
                    null,
                    delHTMLTag ?: "",
                    article.pclink,
                    article.title
                )
            }
        }

        // Guests are sent to the login screen. Otherwise the isCollected flag decides between
        // adding a favorite with the article's fields and removing it by collectId.
        ivCollect.click {
            if (!SPUtils.getUserLogined()) {
                startActivity(Intent(this@ArticleDetailActivity, LoginActivity::class.java))
                return@click
            }
            bean?.let {
                if (!isCollected) {
                    val params = hashMapOf<String, String>(
                        "contentID" to it.ID,
                        "isCollected" to "Y",
                        "link" to it.pclink,
                        "publishDate" to it.publishDate,
                        "title" to it.title,
                        "deviceinfo" to SPUtils.getDeviceinfo()
                    )
                    mViewModel.newsCollection(params)
                } else {
                    mViewModel.cancelNewsCollection(collectId)
                }
            }

        }
        // Opens the comment popup with the soft keyboard raised. Empty input is ignored, and input
        // that fails CharUtil.checkCountName shows the length-limit toast and is not sent.
        tvComment.click {
            if (!SPUtils.getUserLogined()) {
                startActivity(Intent(this@ArticleDetailActivity, LoginActivity::class.java))
                return@click
            }
            if (bean != null) {
                val popup = CommentBottomPopup(this@ArticleDetailActivity)
                popup.setOnConfirmListener {
                    onConfirm { content ->
                        if (content.isNotEmpty()) {
                            if (!CharUtil.checkCountName(content)) {
                                toast(UIUtils.getString(R.string.comment_content_limit))
                                return@onConfirm
                            }
                            val params = hashMapOf<String, String>(
                                "ContentID" to bean!!.ID,
                                "CmntContent" to content,
                                "UserName" to (SPUtils.getUserName()),
                            )
                            mViewModel.addComment(params)

                        }
                    }

                }
                XPopup.Builder(this@ArticleDetailActivity)
                    .autoOpenSoftInput(true)
                    .asCustom(popup)
                    .show()

            }

        }
        // Jumps to the first comment, at position 1 after the header, only when comments exist and
        // the header is still fully visible.
        rlComment.click {
            if (newsCommentList.size > 0) {
                if (firstVisibleItem < 1) {
                    lManager.scrollToPositionWithOffset(1, 0);
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share SDK so its share flow can finish and call back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The header view is told about resume, pause and destroy before the activity's own handling
     * of each.
     */
    override fun onResume() {
        mHeaderView?.onResume()
        super.onResume()

    }

    override fun onPause() {
        mHeaderView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mHeaderView?.onDestroy()
        super.onDestroy()
    }

}
