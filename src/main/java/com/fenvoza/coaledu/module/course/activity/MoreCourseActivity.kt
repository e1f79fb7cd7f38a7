/*
 * Shows one full-screen list of courses or topics, and the "sort" string in the launching intent
 * picks which kind. initView reads that string once, puts one of four adapters on the shared
 * RecyclerView, sets refresh and load-more listeners for the paged kinds, and then asks for the
 * first page. getListData turns sort into a CourseVModel request. The LiveData observers
 * registered in createObserver copy each answer into the matching backing list, switch the
 * empty-data view and close the refresh or load-more animation. Course paging is held in
 * pageIndex, which the listeners move before a request and the observers read when its answer
 * comes back. Topic paging is held in nextPageUrl, which refresh resets and each topic answer
 * advances.
 */
package com.fenvoza.coaledu.module.course.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerListBinding
import com.fenvoza.coaledu.module.course.adapter.RecCourseOtherAdapter
import com.fenvoza.coaledu.module.course.adapter.RecCoursePopularAdapter
import com.fenvoza.coaledu.module.course.adapter.TeacherCourseAdapter
import com.fenvoza.coaledu.module.course.adapter.TopicListAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class MoreCourseActivity : BaseVMActivity<CourseVModel>() {
    /**
     * Inflated in initView; every view access below goes through it, so nothing may touch it
     * before initView runs.
     */
    private lateinit var binding: LayoutRecyclerListBinding
    /**
     * Only the adapter chosen by sort in initView is ever assigned, and each observer works with
     * its own adapter on that basis.
     */
    private lateinit var mAdapter: RecCourseOtherAdapter
    private lateinit var mHotAdapter: RecCoursePopularAdapter
    private lateinit var mRecAdapter: TeacherCourseAdapter
    private lateinit var mTopicAdapter: TopicListAdapter
    /**
     * Zero-based page number for the paged course lists. Refresh sets it to 0, load-more adds 1
     * before the request, and endFailedPage takes it back after a failure. Observers read it to
     * tell a first page (0) from one that is appended.
     */
    private var pageIndex = 0
    /**
     * Backing list shared with mAdapter. Observers change it in place and then notify, so the
     * adapter has to keep this same list object.
     */
    private val mList = mutableListOf<Hit>()
    /**
     * Page length sent as a string with every course query, and compared with the hit count of
     * each returned page to decide whether more pages exist.
     */
    private var pageSize = 10
    private val mHotList = mutableListOf<Source>()
    private val mRecList = mutableListOf<RecCourseBean>()
    private val mTopicList = mutableListOf<RecCourseBean>()

    override fun getLayoutId(): Int {
        return R.layout.layout_recycler_list
    }

    override fun initView() {
        binding = LayoutRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()
        // The share button is hidden but still takes up its space in the header, because invisible
        // is used rather than gone.
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.tvHeadTitle.text = intent.getStringExtra("title")
        // A missing extra becomes "", which replaces the field's "isRecommend" default and falls
        // to the else branch both here and in getListData.
        sort = intent.getStringExtra("sort") ?: ""
        // "recommended" and "hot" get no refresh listeners, so those lists load once and cannot be
        // refreshed or paged. The topic kind and every other sort get paging listeners.
        when (sort) {
            "recommended" -> initRecCourseRecycler()
            "hot" -> initHotRecycler()
            "hot_special_topic" -> {
                initTopicRecycler();setTopicRefresh()

            }
            else -> {
                initRecycler();setRefresh()
            }
        }
        // Loads the first page; at this point pageIndex is still 0 and nextPageUrl still holds its
        // base path.
        getListData()
    }

    /**
     * Path of the next topic page, either relative to the base or absolute. Refresh resets it to
     * the base, and each topic answer with isMore replaces it.
     */
    var nextPageUrl = "json/rdzt"
    private fun setTopicRefresh() {
        // Refresh restarts from the base path; load-more reuses whatever path the last topic
        // answer stored.
        binding.refreshLayout.setOnRefreshListener {
            nextPageUrl = "json/rdzt"
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.vertical()
        mAdapter = RecCourseOtherAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Reset before the request so the observer sees 0 and replaces the list instead of
            // appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request. If the request fails, endFailedPage undoes it: 2
            // becomes 1, and the next load-more asks for page 2 again.
            pageIndex++
            getListData()
        }
    }

    /**
     * Default only; initView always overwrites it from the intent before getListData first runs.
     */
    private var sort = "isRecommend"

    private fun getListData() {
        // The three course sorts build a paged query map, the topic kind passes the stored URL,
        // and "recommended" sends no parameters. Any other string, including "hot" and "", falls
        // to getCourseHot.
        when (sort) {
            "isRecommend" -> {
                getCourseExcellentData()
            }

            "publishDate" -> {
                getCourseLatestData()
            }

            "praiseCount" -> {
                getCourseRaiseData()
            }

            "hot_special_topic" -> {
                mViewModel.getTopicMore(nextPageUrl)
            }

            "recommended" -> {
                mViewModel.getRecCourse()
            }

            else -> {
                mViewModel.getCourseHot()
            }
        }
    }

    private fun initTopicRecycler() {
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.vertical()
        mTopicAdapter = TopicListAdapter(this, mTopicList)
        binding.recyclerView.adapter = mTopicAdapter
    }

    private fun initHotRecycler() {
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.vertical()
        mHotAdapter = RecCoursePopularAdapter(this, mHotList)
        binding.recyclerView.adapter = mHotAdapter
    }

    private fun initRecCourseRecycler() {
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.vertical()
        // Backed by mRecList, which the homeRecCourse observer replaces in full on every success.
        mRecAdapter = TeacherCourseAdapter(this, mRecList,true)
        binding.recyclerView.adapter = mRecAdapter
    }

    override fun createObserver() {
        // Paged course observer that writes into mList through mAdapter. A Success that carries a
        // UserBean is treated as a session notice: otherDeviceLogin 1 opens the login screen, and
        // either way the result is dropped.
        mViewModel.mRecCourse.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }
                    val data = it.data as ToutiaoBean
                    if (!data.hits.isNullOrEmpty()) {
                        //判断是下拉刷新还是上拉加载
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.root.gone()
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            //第一次加载数据
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        //如果返回的数据比定义的每页数据少，说明没有更多数据了
                        if (data.hits.size < pageSize) {
                            // A short page ends paging. With pageSize 10, a page of 7 hits turns
                            // load-more off, while a page of exactly 10 calls
                            // setNoMoreData(false), which also re-enables load-more after an
                            // earlier end.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        //说明一条数据都没有
                        if (pageIndex == 0) {
                            //说明这时第一次加载，空数据
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            binding.layoutEmptyData.root.visible()
                        }
                        // An empty answer always ends paging. On a later page the rows already
                        // loaded stay on screen and only load-more stops.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Fail -> {
                    // Fail and Error both roll back the page through endFailedPage, so the next
                    // load-more asks for the same page. Empty changes nothing.
                    it.data.message.toast()
                    endFailedPage()
                }

                is ViewState.Empty -> {

                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    endFailedPage()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Unpaged "hot" list. Each Success replaces mHotList entirely, and a null or empty list
        // shows the empty view instead of the RecyclerView.
        mViewModel.mRecCoursePopular.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as List<Source>?
                    if (!data.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        binding.layoutEmptyData.root.gone()
                        mHotList.clear()
                        mHotList.addAll(data)
                        mHotAdapter.notifyDataSetChanged()
                    } else {
                        binding.recyclerView.gone()
                        binding.layoutEmptyData.root.visible()
                    }
                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                }

                is ViewState.Empty -> {

                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Same paging logic as the mRecCourse observer, sharing pageIndex, mList and mAdapter.
        mViewModel.mCourseLatest.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as ToutiaoBean
                    if (!data.hits.isNullOrEmpty()) {
                        //判断是下拉刷新还是上拉加载
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.root.gone()
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            //第一次加载数据
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        //如果返回的数据比定义的每页数据少，说明没有更多数据了
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        //说明一条数据都没有
                        if (pageIndex == 0) {
                            //说明这时第一次加载，空数据
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            binding.layoutEmptyData.root.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                    endFailedPage()
                }

                is ViewState.Empty -> {
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    endFailedPage()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Unpaged "recommended" list. Visibility is switched first, and then mRecList is replaced
        // with the result.
        mViewModel.homeRecCourse.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as List<RecCourseBean>?
                    if (!data.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        binding.layoutEmptyData.root.gone()
                    } else {
                        binding.recyclerView.gone()
                        binding.layoutEmptyData.root.visible()
                    }
                    mRecList.clear()
                    // Null data becomes an empty list, so the clear-and-notify still runs and old
                    // rows disappear.
                    mRecList.addAll(data ?: mutableListOf())
                    mRecAdapter.notifyDataSetChanged()
                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                }

                is ViewState.Empty -> {
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Topic paging is driven by the response rather than by the pageIndex field. status 1
        // means the page is usable, the response's own pageIndex 1 marks the first page, and
        // isMore together with nextPageUrl decides the next request.
        mViewModel.mTopic.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as CourseListDataBean
                    if (data.status == 1) {
                        if (!data.data.isNullOrEmpty()) {
                            //判断是下拉刷新还是上拉加载
                            if (data.pageIndex == 1) {
                                binding.recyclerView.visible()
                                binding.layoutEmptyData.root.gone()
                                mTopicList.clear()
                                mTopicList.addAll(data.data)
                                mTopicAdapter.notifyDataSetChanged()
                                //第一次加载数据
                                binding.refreshLayout.finishRefresh()
                            } else {
                                mTopicList.addAll(data.data)
                                mTopicAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()
                            }

                            //还有更多数据时记录下一页地址，否则标记没有更多数据
                            if (data.isMore) {
                                // An absolute next address is kept as it is. A relative one is
                                // joined to the base with a slash, so "x" becomes "json/rdzt/x".
                                if (data.nextPageUrl.contains("http")) {
                                    nextPageUrl = data.nextPageUrl
                                } else {
                                    nextPageUrl = "json/rdzt/" + data.nextPageUrl
                                }
                                binding.refreshLayout.setNoMoreData(false)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            //说明一条数据都没有
                            if (data.total == 0) {
                                //说明这时第一次加载，空数据
                                mTopicList.clear()
                                mTopicAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                                binding.recyclerView.gone()
                                binding.layoutEmptyData.root.visible()
                            }
                            // On an empty page the list is cleared and the empty view shown only
                            // when total is 0; otherwise the rows stay and paging simply ends.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // Any status other than 1 closes both animations and turns load-more off,
                        // leaving the current rows in place.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Fail -> {
                    // Topic failures only show a toast. nextPageUrl keeps its value, so the next
                    // load-more asks for the same page again.
                    it.data.message.toast()
                }

                is ViewState.Empty -> {
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    /**
     * Undoes the load-more increment without going below 0, so the failed page is requested again.
     * It then stops whichever of the two animations is running.
     */
    private fun endFailedPage() {
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onClick() {
        // The header's back arrow closes this screen.
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    /**
     * Query for the "praiseCount" sort. All values are strings, and pageIndex and pageSize are
     * read at call time, so changes made by the listeners are picked up. It is sent through
     * getRecCourse, the same call the "isRecommend" query uses.
     */
    private fun getCourseRaiseData() {
        val map = hashMapOf(
            "sort" to "praiseCount",
            "type" to "Course",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getRecCourse(map)
    }

    /**
     * Query for the "isRecommend" sort, built the same way and sent through getRecCourse.
     */
    private fun getCourseExcellentData() {
        val map = hashMapOf(
            "sort" to "isRecommend",
            "type" to "Course",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getRecCourse(map)
    }

    /**
     * The "publishDate" query is the only course sort sent through getCourseLatest instead of
     * getRecCourse.
     */
    private fun getCourseLatestData() {
        val map = hashMapOf(
            "sort" to "publishDate",
            "type" to "Course",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getCourseLatest(map)
    }

    /**
     * Same map shape with sort "viewCount", passed to getCoursePopular.
     */
    private fun getCoursePopularData() {
        val map = hashMapOf(
            "sort" to "viewCount",
            "type" to "Course",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getCoursePopular(map)
    }

}
