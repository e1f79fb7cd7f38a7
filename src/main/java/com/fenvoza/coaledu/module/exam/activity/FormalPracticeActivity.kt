/*
 * Shows a searchable, paged list of formal exams and opens the question screen for a chosen exam.
 * Each load goes through getList, which sends the search text and page number to the view model;
 * the observer in createObserver either replaces the list (page 0) or appends to it, and updates
 * the counters the load-more listener checks. Pull-to-refresh, search, clearing the search, every
 * onResume and a RefreshExamListEvent all reset pageIndex to 0 before loading. A failed load rolls
 * pageIndex back so the same page can be requested again.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.FormalExamBean
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySpecialPracticeBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.exam.adapter.FormalExamListAdapter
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

/**
 * 正式考试
 */
class FormalPracticeActivity : BaseVMActivity<ExamVModel>() {

    private lateinit var binding: ActivitySpecialPracticeBinding
    private val layoutId: Int = R.layout.activity_special_practice

    /**
     * Set in the adapter's start callback and cleared by onEvent, so a RefreshExamListEvent
     * reloads the list only after an exam item was tapped.
     */
    private var isJumpToQuestion: Boolean = false  // 用来记录是否前往答题界面

    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var emptyDataBinding: LayoutEmptyDataBinding

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The view is inflated and set here through view binding, and the empty-state views come
        // from the included layout inside that binding.
        binding = ActivitySpecialPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyDataBinding = binding.layoutEmptyData

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .init()

        binding.tvTitle.text = "正式考试"

        initNewsRecycler()

        setRefresh()

        eventBusRegister()

        //搜索框回车事件
        binding.searchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //1.隐藏键盘
                UIUtils.hideInput(window.decorView)
                // An empty search box on the search key only hides the keyboard and does not
                // reload; returning true marks the editor action as handled either way.
                if (binding.searchKey.content().isNotEmpty()) {
                    searchName = binding.searchKey.content()
                    pageIndex = 0
                    getList()
                }
            }
            true
        }
        //清除搜索条件，重新请求列表
        binding.searchKey.setClearTextEvent {
            UIUtils.hideInput(window.decorView)
            searchName = ""
            pageIndex = 0
            getList()
        }
    }

    private lateinit var examListAdapter: FormalExamListAdapter

    override fun createObserver() {
        mViewModel.run {
            formalExamList.observe(this@FormalPracticeActivity) {
                when (it) {
                    is ViewState.Success -> {
                        val result = (it as ViewState.Success<*>).data
                        // A success payload that is a UserBean with otherDeviceLogin equal to 1
                        // sends the user to login.
                        if (result is UserBean) {
                            if (result.otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        val data = result as FormalExamBean
                        // The size before appending is kept as the start of the inserted range:
                        // with 10 items shown and 10 new ones, notifyItemRangeInserted(10, 10) is
                        // called.
                        lastListSize = examDataList.size;
                        // Only the first page toggles the empty view, clears old rows and ends the
                        // pull-to-refresh animation; later pages only append.
                        if (pageIndex == 0) {
                            if (data.data.isEmpty()) {
                                binding.recyclerView.gone()
                                emptyDataBinding.llEmptyData.visible()
                            } else {
                                binding.recyclerView.visible()
                                emptyDataBinding.llEmptyData.gone()
                            }
                            examDataList.clear()
                            examDataList.addAll(data.data)
                            binding.refreshLayout?.finishRefresh()
                            examListAdapter.notifyDataSetChanged()
                        } else {
                            examDataList.addAll(data.data)
                            examListAdapter.notifyItemRangeInserted(lastListSize, data.data.size)
                        }
                        // These two counts drive the load-more check: with total 23 and pages of
                        // 10, the counts go 10, 20, 23, and at 23 >= 23 loading ends.
                        currentCount = examDataList.size
                        totalCount = data.total
                        examListAdapter.loadMoreComplete()
                    }

                    is ViewState.Empty -> {
                    }

                    is ViewState.Fail -> {
                        // Fail and Error both roll back the page index before showing the message,
                        // so the next scroll retries the same page.
                        onLoadFailed()
                        toast(it.data.message)
                    }

                    is ViewState.Error -> {
                        onLoadFailed()
                        toast(it.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        examListAdapter = FormalExamListAdapter(this, examDataList)
        binding.recyclerView.adapter = examListAdapter
        // Load-more fires when the list is scrolled to within 5 items of its end.
        examListAdapter.setPreLoadNumber(5)

        examListAdapter.run{
            listener {
                start { position ->
                    isJumpToQuestion = true
                    // Only an exam whose examStatus is 1 can be opened; any other value shows a
                    // toast and stops.
                    if (1 != examDataList[position].examStatus) {
                        toast("考试未开始或已经结束!")
                        return@start
                    }

                    // The remaining-attempts limit applies only when isAnswer is "Y"; a count of
                    // zero or less then blocks the exam.
                    if (examDataList[position].isAnswer == "Y") {
                        if (examDataList[position].remainingNumber <= 0) {
                            toast(UIUtils.getString(R.string.answer_count_limit_notice))
                            return@start
                        }
                    }

                    if (CommonUtil.isInMultiWindowMode(this@FormalPracticeActivity)) {
                        toast("分屏状态下禁止考试!")
                        return@start
                    }

                    // For "PAPER" items the product ID goes in handleCheckPaper's first argument,
                    // otherwise in its second; in both branches the same QuestionActivity intent
                    // is built in the callback.
                    if ("PAPER" == examDataList[position].goodsType) {
                        CommonUtil.handleCheckPaper(examDataList[position].productID.toString(), "") {
                            val intent = Intent(this@FormalPracticeActivity, QuestionActivity::class.java)
                            intent.putExtras(
                                arrayOf<Pair<String, Any?>>(
                                    "id" to examDataList[position].productID.toString(),
                                    "examID" to examDataList[position].examID.toString(),
                                    "goodsType" to examDataList[position].goodsType,
                                    "from" to "formal",
                                    "isSafetyTrainingClassExam" to examDataList[position].isSafetyTrainingClassExam,
                                    "takePhoto" to (examDataList[position].takePhotoSwitch
                                        ?: "N"),
                                    QuestionActivity.SPECIAL_CLASS_ID to (examDataList[position].trainingClassID),
                                    QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                                ).toBundle()!!
                            )
                            startActivity(intent)
                        }
                    } else {
                        CommonUtil.handleCheckPaper("", examDataList[position].productID.toString()) {
                            val intent = Intent(this@FormalPracticeActivity, QuestionActivity::class.java)
                            intent.putExtras(
                                arrayOf<Pair<String, Any?>>(
                                    "id" to examDataList[position].productID.toString(),
                                    "examID" to examDataList[position].examID.toString(),
                                    "goodsType" to examDataList[position].goodsType,
                                    "from" to "formal",
                                    "isSafetyTrainingClassExam" to examDataList[position].isSafetyTrainingClassExam,
                                    "takePhoto" to (examDataList[position].takePhotoSwitch
                                        ?: "N"),
                                    QuestionActivity.SPECIAL_CLASS_ID to (examDataList[position].trainingClassID),
                                    QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                                ).toBundle()!!
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }



        examListAdapter.setOnLoadMoreListener({
            // The check runs in a post on the RecyclerView; when all items are loaded it ends
            // load-more, otherwise it requests the next page.
            binding.recyclerView.post {
                if (currentCount >= totalCount) {
                    examListAdapter.loadMoreEnd()
                } else {
                    pageIndex++
                    getList()
                }
            }
        }, binding.recyclerView)

    }

    /**
     * Only load-more pages are rolled back, so pageIndex never goes below 0, and the adapter is
     * told the load failed.
     */
    private fun onLoadFailed() {
        binding.refreshLayout?.finishRefresh()
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    private fun setRefresh() {
        // The refresh layout's own load-more is turned off because the adapter's load-more
        // listener handles paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }

    /**
     * Delivered on the main thread because the reload it triggers updates views through the
     * observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            isJumpToQuestion = false
        }
    }

    /**
     * Every value is a string, including pageSize; orderType is always "1" and searchName may be
     * empty.
     */
    private fun getList() {
        val map = hashMapOf(
            "searchName" to searchName,
            "orderType" to "1",
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )

        mViewModel.getFormalExamList(map)
    }

    override fun onClick() {
        binding.run {
            ivBack.click {
                finish()
            }
        }
    }

    /**
     * These fields hold the paging state shared by getList, the observer, onLoadFailed and the
     * load-more listener; examDataList is the same list instance the adapter was given in
     * initNewsRecycler.
     */
    var searchName: String = ""
    private var pageIndex = 0
    private var currentCount = 0
    private var totalCount = 0
    private var lastListSize = 0
    private var examDataList: ArrayList<FormalExamData> = arrayListOf()
    private val pageSize: String = "10"
    override fun onDestroy() {
        // Unregistered here to match the eventBusRegister call in initView, so no events are
        // delivered after destruction.
        eventBusUnregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, and requests the first page with
        // the current searchName.
        pageIndex = 0
        getList()
    }

}
