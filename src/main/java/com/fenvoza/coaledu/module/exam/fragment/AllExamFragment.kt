/*
 * Shows a paged list of exams with a banner header, loading ten items per request and appending
 * later pages below the first. initView builds the adapter and header, wires pull-to-refresh, asks
 * for the banner and page 0, and then registers for EventBus events. Results come back through the
 * ViewModel's allExamList and homeBanner observers in createObserver. pageIndex, currentCount and
 * totalCount are shared by the observer, the load-more listener and the event handlers, which
 * reset pageIndex to 0 before reloading. The EventBus registration is removed in onDestroy.
 */
package com.fenvoza.coaledu.module.exam.fragment

import android.content.Intent
import android.os.Bundle
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AllExamListData
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.FragmentAllExamBinding
import com.fenvoza.coaledu.module.exam.adapter.AllExamListAdapter
import com.fenvoza.coaledu.module.exam.view.TestHeaderView
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllExamFragment : BaseLazyVMFragment<ExamVModel>() {

    companion object {
        /**
         * Stores the id under the "id" key; initView reads it with !!, so a fragment created
         * without this argument throws there.
         */
        fun newInstance(id: String) = AllExamFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    private val layoutId = R.layout.fragment_all_exam

    private lateinit var binding: FragmentAllExamBinding


    private lateinit var examListAdapter: AllExamListAdapter
    private var mHeaderView:TestHeaderView?=null
    /**
     * Zero-based page number. It is decremented after a failed load-more, so the next attempt asks
     * for the same page again.
     */
    private var pageIndex = 0
    /**
     * Kept as a String because it goes straight into the string request map.
     */
    private var pageSize = "10"
    /**
     * Set from the server's total; load-more stops once currentCount reaches it.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * Size before appending, used as the insertion position for notifyItemRangeInserted.
     */
    private var lastListSize = 0
    private val examDataList = arrayListOf<AllExamListData>()
    private var id:String = ""
    /**
     * Set only by an adapter item click, so a RefreshExamListEvent reloads the list only after the
     * user opened an item from here.
     */
    private var isJumpToQuestion = false

    override fun getLayoutId(): Int = layoutId

    override fun initView() {

        binding = FragmentAllExamBinding.bind(requireView())
        id = arguments?.getString("id")!!

        initNewsRecycler()
        mViewModel.getHomeBanner()
        setRefresh()
        // The first page is requested before eventBusRegister, so events sent during this call are
        // not received.
        getList()
        eventBusRegister()
    }

    override fun onClick() {
    }

    override fun createObserver() {
        with(mViewModel) {

            allExamList.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        it.data.data.run {
                            lastListSize = examDataList.size
                            // Page 0 replaces the whole list and ends the pull-to-refresh; any
                            // other page is appended.
                            when (pageIndex) {
                                0 -> {
                                    examDataList.clear()
                                    examDataList.addAll(it.data.data)
                                    binding.refreshLayout.finishRefresh()
                                    examListAdapter.notifyDataSetChanged()
                                }
                                else -> {
                                    examDataList.addAll(it.data.data)
                                    // Positions count the header rows. For example, with 10 items
                                    // and one header, 10 new items are inserted at position 11.
                                    examListAdapter.notifyItemRangeInserted(lastListSize + examListAdapter.headerLayoutCount, it.data.data.size)
                                }
                            }
                            currentCount = examDataList.size
                            totalCount = it.data.total
                        }
                        // Runs on every success, page 0 included, so the load-more footer is reset
                        // after a refresh too.
                        examListAdapter.loadMoreComplete()

                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        binding.refreshLayout.finishRefresh()
                        // Only a load-more failure rolls the page back and marks load-more failed;
                        // a page 0 failure just stops the refresh animation.
                        if (pageIndex > 0) {
                            pageIndex--
                            examListAdapter.loadMoreFail()
                        }
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        binding.refreshLayout.finishRefresh()
                        if (pageIndex > 0) {
                            pageIndex--
                            examListAdapter.loadMoreFail()
                        }
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }

            homeBanner.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        // Gives the header a new list of kszxlb, or an empty list when it is null.
                        mHeaderView?.setDeta(ArrayList(it.data.kszxlb ?: arrayListOf()))

                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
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
        examListAdapter = AllExamListAdapter(requireContext(), examDataList)
        examListAdapter.onClick = {
            isJumpToQuestion = true
        }
        binding.recyclerView.adapter = examListAdapter
        // Load-more fires when the user scrolls within 5 items of the end.
        examListAdapter.setPreLoadNumber(5)
        examListAdapter.setOnLoadMoreListener({
            // Posted to the RecyclerView, so the check runs after the current layout pass and not
            // inside the adapter's callback.
            binding.recyclerView.post(Runnable {
                // Example: total 23 and 10 items per page gives 10, 20, then 23 items; the next
                // trigger sees 23 >= 23 and ends load-more.
                if (currentCount>=totalCount){
                    examListAdapter.loadMoreEnd()
                }else{
                    pageIndex++
                    getList()
                }
            })
        }, binding.recyclerView)


        mHeaderView=TestHeaderView(requireContext())
        mHeaderView!!.initView()
        examListAdapter.setHeaderView(mHeaderView)

    }

    private fun setRefresh(){
        mViewModel.getHomeBanner()
        // Paging is left to the adapter, so the refresh layout only handles pull-down.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }

    /**
     * 刷新列表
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
     * 刷新列表(已登录时)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // UPDATE_LOGIN_STATUS reloads page 0, but only while logged in, so getList never opens the login
        // screen from here.
        if (event.eventType == EventCode.UPDATE_LOGIN_STATUS && SPUtils.userLogined) {
            pageIndex = 0
            getList()
        }
    }


    private fun getList() {
        // When logged out, opens the login screen and sends no request.
        if (!SPUtils.userLogined) {
            activity?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
            return
        }

        // Both values are sent as strings, with pageIndex formatted from its current value.
        val hashMap = hashMapOf("pageSize" to pageSize, "pageIndex" to "$pageIndex")
        mViewModel.getAllExamList(hashMap)

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no EventBus event reaches this fragment after
        // that point.
        eventBusUnregister()
        super.onDestroy()
    }
}
