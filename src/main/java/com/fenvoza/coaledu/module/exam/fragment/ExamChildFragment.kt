/*
 * Shows a paged list of exams for the catalog id passed in the fragment arguments, loading pages
 * of ten through ExamVModel into one list that backs ExamListAdapter. Pull-to-refresh,
 * login-status events and returning from a tapped exam set pageIndex to 0, while the adapter's
 * load-more callback increments it. getList sends the request and createObserver applies the
 * result: page 0 replaces the list and toggles the empty view, and later pages append and notify
 * only the inserted range. A failed load moves pageIndex back, so the next load-more asks for the
 * same page again.
 */
package com.fenvoza.coaledu.module.exam.fragment

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.FragmentChildExamBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.exam.adapter.ExamListAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamChildFragment : BaseLazyVMFragment<ExamVModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_child_exam
    private var pageSize = "10"
    /**
     * Zero-based page number; 0 marks a refresh, so createObserver replaces the list rather than
     * appending.
     */
    private var pageIndex = 0
    private lateinit var examListAdapter: ExamListAdapter
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private var examDataList = arrayListOf<ExamData>()
    private lateinit var binding: FragmentChildExamBinding
    private lateinit var emptyDataBinding: LayoutEmptyDataBinding
    /**
     * Compared with totalCount by the load-more listener: 20 loaded of 25 requests another page,
     * while 25 of 25 ends loading.
     */
    private var currentCount = 0
    private var totalCount = 0
    private var lastListSize = 0
    private var id = ""
    /**
     * Set when an item is clicked, so RefreshExamListEvent reloads only after the user has opened
     * an exam from this list.
     */
    private var isJumpToQuestion = false

    override fun initView() {
        binding = FragmentChildExamBinding.bind(requireView())
        emptyDataBinding = binding.layoutEmptyData
        // The !! throws if the fragment was built without newInstance, because every request needs
        // this id.
        id = arguments?.getString("id")!!
        initNewsRecycler()
        setRefresh()
        getList()
        // Registered last, once the binding and adapter exist, since both event handlers call
        // getList and its result updates them.
        eventBusRegister()
    }

    override fun createObserver() {
        mViewModel.examList.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    val examList = resultState.data
                    // Taken before appending, so it is the insert position: 10 shown plus 10 new
                    // gives notifyItemRangeInserted(10, 10).
                    lastListSize = examDataList.size
                    //刷新
                    if (pageIndex == 0) {
                        examDataList.clear()
                        examDataList.addAll(examList.data)
                        binding.refreshLayout?.finishRefresh()
                        examListAdapter.notifyDataSetChanged()
                        if (examDataList.isEmpty()) {
                            emptyDataBinding.llEmptyData.visible()
                            binding.recyclerView.gone()
                        } else {
                            emptyDataBinding.llEmptyData.gone()
                            binding.recyclerView.visible()
                        }
                    } else {
                        //加载更多
                        examDataList.addAll(examList.data)
                        examListAdapter.notifyItemRangeInserted(
                            lastListSize,
                            examList.data.size
                        )
                    }
                    currentCount = examDataList.size
                    totalCount = examList.total
                    // Called after both refresh and append, so the adapter can trigger the next
                    // load-more.
                    examListAdapter.loadMoreComplete()
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    onLoadFailed()
                    toast(resultState.data.message)
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    toast(resultState.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(resultState.message)
                    // Token errors skip onLoadFailed and send the user to the login screen through
                    // ActivityManager.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    companion object {
        fun newInstance(id: String): ExamChildFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = ExamChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick() {
    }

    // Ends the refresh or load-more in progress and steps back to the page last loaded.
    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        examListAdapter = ExamListAdapter(requireContext(), examDataList)
        binding.recyclerView.adapter = examListAdapter
        examListAdapter.onClick = {
            isJumpToQuestion = true
        }
        // Load-more fires when the list is scrolled to within 5 items of its end.
        examListAdapter.setPreLoadNumber(5)
        val requestLoadMoreListener =
            BaseQuickAdapter.RequestLoadMoreListener {
                // Posting runs the count check and the next request after the current RecyclerView
                // pass, not inside the adapter's callback.
                binding.recyclerView.post {
                    if (currentCount >= totalCount) {
                        examListAdapter.loadMoreEnd()
                    } else {
                        ++pageIndex
                        getList()
                    }
                }
            }
        examListAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView)
    }

    private fun setRefresh() {
        // The refresh layout handles only pull-to-refresh; paging comes from the adapter's
        // load-more listener.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            // Cleared after the reload, so later refresh events are ignored until another item is
            // clicked.
            isJumpToQuestion = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // UPDATE_LOGIN_STATUS always reloads from the first page.
        if (event.eventType == EventCode.UPDATE_LOGIN_STATUS) {
            pageIndex = 0
            getList()
        }
    }

    // 未登录时跳转登录页，否则请求当前页数据
    private fun getList() {
        if (!SPUtils.getUserLogined()) {
            activity?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
            return
        }
        // The map values are strings, so pageIndex is converted with toString before it is sent.
        val params = hashMapOf(
            "catalogInnercode" to id,
            "orderType" to "1",
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )
        mViewModel.getExamCategoriesList(params)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in initView.
        eventBusUnregister()
        super.onDestroy()
    }
}
