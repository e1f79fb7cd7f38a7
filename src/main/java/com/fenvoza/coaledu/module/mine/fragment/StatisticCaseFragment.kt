/*
 * Shows a paged list of statistic case records, filtered by a source type. Pages are fetched
 * through MineVModel and shown by StatisticCaseAdapter over one mutable list. A refresh, a
 * source-filter change and each onResume after the first reset pageIndex to 0 and call
 * getListData, while load-more increments it. All results arrive in the mStatisticCasesResult
 * observer. There, page 0 replaces the list and toggles the empty view, later pages append, and a
 * page shorter than pageSize stops load-more. pageIndex is shared by the request side and the
 * observer, so it must still hold the requested page when the response arrives.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.StatisticCaseBean
import com.fenvoza.coaledu.bean.StatisticCaseListBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.StatisticCaseAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class StatisticCaseFragment : BaseLazyVMFragment<MineVModel>() {
    /**
     * Set in initViewBinding and cleared in onDestroyView; the binding getter throws outside that
     * span, so use binding only while the view exists.
     */
    private var _binding: LayoutFragmentRecyclerListPaddingWithSourceFilterBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val binding get() = _binding!!

    private var mAdapter: StatisticCaseAdapter? = null
    /**
     * Zero-based number of the last requested page; the observer reads it to choose between
     * replacing and appending.
     */
    var pageIndex = 0
    private var skipNextResumeRefresh = false  //跳过 initView 之后首次 onResume 的刷新请求

    private var mList = ArrayList<StatisticCaseBean>()
    /**
     * Also the end-of-data threshold: a response with fewer rows than this closes load-more.
     */
    var pageSize = 10 //每页数据的条数
    var sourceType = ""


    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_padding_with_source_filter

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithSourceFilterBinding.bind(view)
    }

    private fun addSourceFilterView() {
        binding.sourceFilterView.listener {
            update { value ->
                sourceType = value.key.toString()
                pageIndex = 0
                getListData()
            }
        }
        binding.sourceFilterView.init()
    }

    override fun initView() {
        _emptyBinding = binding.llEmptyData
        initRecycler()
        addSourceFilterView()
        setRefresh()

        skipNextResumeRefresh = true  //首次展示时不在 onResume 中再请求一次
    }


    /*
    * 设置刷新和加载更多监听
    * */
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; if the request fails, finishOnFailure steps it back,
            // e.g. with page 2 shown, load-more asks for 3 and returns to 2 on failure.
            pageIndex++
            getListData()
        }
    }


    /*
    * 设置RecyclerView及适配器
    * */
    private fun initRecycler() {
        binding.recyclerView.vertical().adapter = mAdapter.let {
            // The adapter is given mList itself; the observer later changes mList in place and
            // calls notifyDataSetChanged rather than passing a new list.
            mAdapter = StatisticCaseAdapter(requireActivity(), mList)
            mAdapter
        }
    }


    /**
     * Sends type, pageIndex and pageSize as strings; nothing is returned here, and the response is
     * handled by the observer in createObserver.
     */
    internal fun getListData() {
        var maps = hashMapOf<String, String>()
        maps["type"] = sourceType
        maps["pageIndex"] = pageIndex.toString()
        maps["pageSize"] = pageSize.toString()
        mViewModel.getStatisticCases(maps)
    }

    /**
     * Both indicators are closed because the same handler serves refresh and load-more; the guard
     * keeps a failed page-0 refresh at 0.
     */
    private fun finishOnFailure() {
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun createObserver() {
        mViewModel.mStatisticCasesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // Assumes a Success here always carries a StatisticCaseListBean; any other
                    // type throws ClassCastException.
                    val mStatisticCaseListBean = it.data as StatisticCaseListBean
                    if (!mStatisticCaseListBean.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(mStatisticCaseListBean.data)
                            mAdapter?.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(mStatisticCaseListBean.data)
                            mAdapter?.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // Example with pageSize 10: 7 rows marks no more data; 10 rows calls
                        // setNoMoreData(false), reopening load-more after an earlier short page
                        // closed it.
                        if (mStatisticCaseListBean.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty page 0 clears the list and shows the empty view; an empty later
                        // page keeps the loaded rows and only closes load-more.
                        if (pageIndex == 0) {
                            //清空列表
                            mList.clear()
                            mAdapter?.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()

                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Fail -> {
                    // Failures show a message and end the indicator. The list stays as it was,
                    // and a load-more step is undone.
                    it.data.message.toast()
                    finishOnFailure()
                }
                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    finishOnFailure()
                }
                is ViewState.TokenError -> {
                    // Unlike the failure cases, neither indicator is finished and pageIndex is
                    // left as is before moving to login.
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    override fun onResume() {
        super.onResume()
        //回到页面时重新加载第一页
        if (_binding == null) return
        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false
            return
        }
        // Each later return reloads page 0, so pages appended earlier are replaced when the
        // response arrives.
        pageIndex = 0
        getListData()
    }



    override fun onClick() {

    }

}
