/*
 * Shows a paged list of answer records for the paper type passed in the "id" argument, with
 * pull-to-refresh reloading from page 0 and the adapter's load-more requesting later pages.
 * getList sends paperType, pageSize and pageIndex to ExamVModel, and the observer on answerRecords
 * either replaces the list (page 0) or appends to it. pageIndex, currentCount and totalCount are
 * shared by the refresh listener, the load-more listener and the observer. Load-more stops once
 * the records held reach the server's total, and a failed later page steps pageIndex back so the
 * same page is requested again.
 */
package com.fenvoza.coaledu.module.exam.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AnswerRecordsData
import com.fenvoza.coaledu.databinding.FragmentChildExamBinding
import com.fenvoza.coaledu.module.exam.adapter.AnswerRecordListAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.hideEmptyData
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class PracticeOrderFragment: BaseLazyVMFragment<ExamVModel>() {

    companion object {
        /**
         * The id is stored in the arguments because initView reads it with !! and throws if the
         * "id" key is missing.
         */
        fun newInstance(id: String): PracticeOrderFragment{
            val fragment = PracticeOrderFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_child_exam

    private lateinit var binding: FragmentChildExamBinding
    private lateinit var answerRecordListAdapter: AnswerRecordListAdapter
    /**
     * Number of records held after the last success; the load-more listener compares it with
     * totalCount to decide whether another page exists.
     */
    private var currentCount = 0
    /**
     * List size before an append, used as the start position for notifyItemRangeInserted.
     */
    private var lastListSize: Int = 0
    /**
     * Zero-based page number; 0 means the next result replaces the list instead of appending.
     */
    private var pageIndex = 0
    private var pageSize = "20"
    private var totalCount: Int = 0
    /**
     * The same list instance is handed to the adapter, so changes here must be followed by a
     * notify call.
     */
    private var examDataList = arrayListOf<AnswerRecordsData>()
    private var id = ""

    override fun initView() {
        binding = FragmentChildExamBinding.bind(requireView())
        id = arguments?.getString("id")!!
        binding.layoutEmptyData.llEmptyData.setBackgroundColor(Color.TRANSPARENT)
        binding.layoutEmptyData.llEmptyData.hideEmptyData()
        initNewsRecycler()
        setRefresh()
        getList()
    }

    override fun onClick() {
    }

    override fun createObserver() {
        mViewModel.answerRecords.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    val listDataUiState = resultState.data
                    with(listDataUiState) {
                        // Example: with 20 records held and page 1 returning 20, lastListSize is
                        // 20 and rows 20 to 39 are reported as inserted.
                        lastListSize = examDataList.size
                        if (pageIndex == 0) {
                            examDataList.clear()
                            examDataList.addAll(this.data)
                            binding.refreshLayout?.finishRefresh()
                            answerRecordListAdapter.notifyDataSetChanged()
                            if (examDataList.isEmpty()) {
                                binding.recyclerView.gone()
                                binding.layoutEmptyData.llEmptyData.showEmptyData(buildEmptyText(id))
                            } else {
                                binding.recyclerView.visible()
                                binding.layoutEmptyData.llEmptyData.hideEmptyData()
                            }

                        } else {
                            examDataList.addAll(this.data)
                            answerRecordListAdapter.notifyItemRangeInserted(lastListSize, this.data.size)
                        }
                        currentCount = examDataList.size
                        // The server's total, which sets how many pages load-more may request.
                        totalCount = total
                        answerRecordListAdapter.loadMoreComplete()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    resultState.data.message.toast()
                    onLoadFailed()
                }
                is ViewState.Error -> {
                    resultState.error.errorMsg.toast()
                    onLoadFailed()
                }
                is ViewState.TokenError -> {
                    resultState.message.toast()
                    // Token errors go to login without rolling back pageIndex or finishing the
                    // refresh.
                    ActivityManager.getInstance().toLogin()
                }

            }
        }

    }


    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        // Rolling back means the next load-more retries the failed page; a failed page 0 keeps
        // whatever list was already shown.
        if (pageIndex > 0) {
            pageIndex--
            answerRecordListAdapter.loadMoreFail()
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        answerRecordListAdapter = AnswerRecordListAdapter(examDataList, id)
        binding.recyclerView.adapter = answerRecordListAdapter
        // Load-more fires when 5 items remain below the visible area.
        answerRecordListAdapter.setPreLoadNumber(5)
        val listener =
            BaseQuickAdapter.RequestLoadMoreListener {
                // Posting defers the check and request until after the RecyclerView's current
                // layout pass.
                binding.recyclerView.post {
                    // Example: 40 held of 40 total ends loading; 20 held of 45 total moves
                    // pageIndex to 1 and fetches.
                    if (currentCount >= totalCount) {
                        answerRecordListAdapter.loadMoreEnd()
                    } else {
                        pageIndex++
                        getList()
                    }
                }
            }
        answerRecordListAdapter.setOnLoadMoreListener(listener, binding.recyclerView)
    }


    private fun setRefresh() {
        // Paging is handled by the adapter, so the refresh layout only does pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener() {
            // Resetting to page 0 makes the observer clear and refill the list.
            pageIndex = 0
            binding.layoutEmptyData.llEmptyData.hideEmptyData()
            getList()
        }
    }

    private fun getList() {
        // When not logged in, the login screen opens and no request is sent, so nothing here
        // finishes a running refresh.
        if (!SPUtils.getUserLogined()) {
            activity?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
            return
        }
        val paramsMap = hashMapOf(
            "paperType" to id,
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )
        mViewModel.getAnswerRecords(paramsMap)
    }

    /**
     * Known tab ids get a specific empty-list message; any other id gets the generic one.
     */
    private fun buildEmptyText(tabId: String): String {
        return when (tabId) {
            "25" -> "暂无正式考试记录"
            "26" -> "暂无专项训练记录"
            "28" -> "暂无专题考试记录"
            "99" -> "暂无每日一练记录"
            else -> "暂无数据"
        }
    }

}
