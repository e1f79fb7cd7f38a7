/*
 * Shows a paged, searchable list of special exams and opens the question screen for an exam that
 * may be started. getList sends pageIndex, pageSize and searchName to the view model, and
 * createObserver handles the result from mSpecialExamList. A result for page 0 replaces
 * examDataList, and a result for a later page is appended to it. Search, clearing the search,
 * pull-to-refresh, onResume and RefreshExamListEvent all reset pageIndex to 0, while the adapter's
 * load-more callback advances it. examDataList is given to the adapter when it is built, is
 * changed in place, and each change is followed by a notify call.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySpecialPracticeBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.exam.adapter.SpecialExamListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpecialExamActivity : BaseVMActivity<ExamVModel>() {

    /**
     * Zero-based page number: 0 means the first page and triggers a full replace of the list.
     */
    private var pageIndex = 0
    private val layoutId: Int = R.layout.activity_special_practice
    private lateinit var binding: ActivitySpecialPracticeBinding
    private lateinit var emptyDataBinding: LayoutEmptyDataBinding
    /**
     * Kept as a string because it is only sent as a request parameter.
     */
    private var pageSize = "10"
    /**
     * Server-reported total. Load-more stops once currentCount reaches it.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * List size before the newest page is appended, used as the start position of the insert
     * notification.
     */
    private var lastListSize = 0
    private var searchName: String = ""

    /**
     * Set on every tap of start, even when a check below rejects it, and read by onEvent.
     */
    var isJumpToQuestion = false
    override fun getLayoutId(): Int = layoutId
    var examDataList = arrayListOf<SpecialExamBean>()
    private lateinit var examListAdapter: SpecialExamListAdapter


    private fun initBinding() {
        binding = ActivitySpecialPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyDataBinding = binding.layoutEmptyData

    }

    /**
     * 布局初始化
     */
    override fun initView() {
        initBinding()
        ImmersionBar.with(this).statusBarView(binding.statusBar).navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f).init()
        binding.tvTitle.text = "专题考试"
        binding.lNotice.visible()

        initNewsRecycler()
        setRefresh()

        eventBusRegister(this)

        with(binding) {
            // The listener returns true for any action, but only a search action with non-empty
            // text starts a new first-page query.
            searchKey.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideInput(window.decorView)
                    if (searchKey.content().isNotEmpty()) {
                        searchName = searchKey.content()
                        pageIndex = 0
                        getList()
                    }
                }
                true
            }
            // Clearing drops the filter, and the next request then sends an empty searchName.
            searchKey.setClearTextEvent {
                UIUtils.hideInput(window.decorView)
                searchName = ""
                pageIndex = 0
                getList()
            }
        }

    }

    override fun createObserver() {
        mViewModel.mSpecialExamList.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1)
                            ActivityManager.getInstance().toLogin()
                    }
                    //加载的该页数据量
                    val serviceList = it.data
                    // For example, with 10 items shown and 10 more arriving on page 1, this is 10
                    // and notifyItemRangeInserted(10, 10) follows.
                    lastListSize = examDataList.size
                    // On the first page the empty view and the list swap visibility, the old items
                    // are cleared, and the whole adapter is redrawn.
                    if (pageIndex == 0) {
                        if (serviceList.data.isEmpty()) {
                            binding.recyclerView.gone()
                            emptyDataBinding.llEmptyData.visible()
                        } else {
                            binding.recyclerView.visible()
                            emptyDataBinding.llEmptyData.gone()
                        }
                        examDataList.clear()
                        examDataList.addAll(serviceList.data)

                        binding.refreshLayout?.finishRefresh()
                        examListAdapter.notifyDataSetChanged()
                    } else {
                        examDataList.addAll(serviceList.data)
                        examListAdapter.notifyItemRangeInserted(
                            lastListSize,
                            serviceList.data.size
                        )
                    }


                    // With total 23 and pageSize "10", pages 0, 1 and 2 give currentCount 23, so
                    // the next load-more ends the list.
                    currentCount = examDataList.size
                    totalCount = serviceList.total
                    examListAdapter.loadMoreComplete()
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Stops the refresh spinner and, for a later page, rolls the page number back
                    // before showing the message.
                    onLoadFailed()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows the message and then goes to login.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * 设置适配器
     */
    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        examListAdapter = SpecialExamListAdapter(this@SpecialExamActivity, examDataList)
        // it is the tapped item position in examDataList.
        examListAdapter.listener {
            start {
                isJumpToQuestion = true
                //不是考试进行中，不允许查题
                if (examDataList[it].testStatus != 1) {
                    toast("考试未开始或已经结束!")
                    return@start
                }
                // A positive answerCount together with an answerNum of 0 blocks the start with the
                // answer-limit notice.
                if (examDataList[it].answerCount > 0 && examDataList[it].answerNum == 0) {
                    toast(UIUtils.getString(R.string.answer_count_limit_notice))
                    return@start
                }
                // Starting an exam is refused while the activity is in multi-window mode.
                if (CommonUtil.isInMultiWindowMode(this@SpecialExamActivity)) {
                    toast("分屏状态下禁止考试!")
                    return@start
                }
                // The question screen is opened only from nextAction, which is passed to
                // handleCheckPaper with the item's ruleID. A null takePhotoSwitch is sent as "N".
                CommonUtil.handleCheckPaper(
                    "",
                    examDataList[it].ruleID.toString(),
                    nextAction = {
                        val intent = Intent(this@SpecialExamActivity, QuestionActivity::class.java)
                        intent.putExtras(
                            arrayOf(
                                "id" to examDataList[it].ruleID.toString(),
                                "examID" to examDataList[it].specialID.toString(),
                                "from" to "formal",
                                "goodsType" to "EXAMRULE",
                                "specialType" to "28",
                                "isSafetyTrainingClassExam" to examDataList[it].isSafetySpecialTest,
                                "takePhoto" to (examDataList[it].takePhotoSwitch ?: "N"),
                                QuestionActivity.SPECIAL_CLASS_ID to examDataList[it].specialID,
                                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL
                            ).toBundle()!!
                        )
                        startActivity(intent)
                    }
                )
            }
        }

        binding.recyclerView.adapter = examListAdapter
        // The load-more callback is requested before the last items are reached, so the next page
        // loads ahead of the end.
        examListAdapter.setPreLoadNumber(5)
        examListAdapter.setOnLoadMoreListener({
            // The check is posted to the list's message queue, so it runs after the current
            // callback returns.
            binding.recyclerView.post {
                if (currentCount >= totalCount) {
                    examListAdapter.loadMoreEnd()
                } else {
                    pageIndex += 1
                    getList()
                }
            }
        }, binding.recyclerView)

    }

    private fun setRefresh() {
        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter's load-more listener.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        // Refreshes only after the user tapped start here, then clears the flag so later events
        // are ignored.
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            isJumpToQuestion = false
        }
    }

    /**
     * For example, if loading page 2 fails, pageIndex goes back to 1, and the next load-more
     * requests page 2 again.
     */
    private fun onLoadFailed() {
        binding.refreshLayout?.finishRefresh()
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    /**
     * 获取专题考试列表数据
     */
    private fun getList() {
        // orderType and specialType are fixed values, and only the search text and page number
        // change between calls.
        val params = hashMapOf(
            "searchName" to searchName,
            "orderType" to "1",
            "specialType" to "99",
            "pageSize" to pageSize,
            "pageIndex" to "$pageIndex"
        )
        mViewModel.getSpecialExamList(params)
    }

    /**
     * 点击事件
     */
    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded from the first page each time the screen resumes, including the
        // first time it is shown.
        pageIndex = 0
        getList()
    }

    override fun onDestroy() {
        // Unregisters from EventBus before the base class finishes destruction, matching the
        // register call in initView.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
