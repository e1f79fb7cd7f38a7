/*
 * Shows a paged list of history courses with pull-to-refresh and load-more. initView binds the
 * layout, attaches the adapter to the shared mList, wires the refresh listeners and requests the
 * first page. getListData sends the current pageIndex and pageSize through the view model, and the
 * observer on mMine either replaces the list (page 0) or appends to it. The observer also toggles
 * the empty view and tells the refresh layout whether another page exists. pageIndex is shared by
 * the listeners and the observer, and on failure it is stepped back so a retry asks for the same
 * page.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.CourseAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ViewHistoryCourseFragment : BaseLazyVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Throws if read before initViewBinding or after onDestroyView, so the observer uses
     * safeBinding instead.
     */
    private val binding: LayoutFragmentRecyclerListBinding get() = _binding!!
    
    /**
     * Runs the block only while the view binding still exists and silently skips it otherwise.
     */
    private inline fun safeBinding(block: LayoutFragmentRecyclerListBinding.() -> Unit) {
        _binding?.let(block)
    }
    private lateinit var mAdapter: CourseAdapter
    /**
     * Zero-based page number: setRefresh resets it to 0 and increments it on load-more before each
     * request.
     */
    var pageIndex = 0
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then notified
     * rather than reassigned.
     */
    private var mList = ArrayList<MineDataBean>()
    var pageSize = 20
    var id: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list
    }

    override fun initViewBinding(view: View) {
       _binding= LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun initView() {
        // The empty-data view is an included layout inside the list binding, kept separately so it
        // can be shown or hidden.
        _emptyBinding = binding.llEmptyData
        initRecycler()
        setRefresh()
        // Runs after initRecycler so that mAdapter is initialised before any result reaches the
        // observer.
        getListData()
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.mMine.observe(viewLifecycleOwner) { state->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data as MineBean
                    // The value is true when the list is null or empty, so noData being true means
                    // no rows came back.
                    val isSuccess = data?.data.isNullOrEmpty()
                    val noData = if (!isSuccess)  false else  true
                    if (noData == false) {
                        // Page 0 replaces the whole list, while later pages append to the bottom
                        // of it.
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            safeBinding {
                                recyclerView.visible()
                                refreshLayout?.finishRefresh()
                            }
                        } else {
                            //在底部加数据
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            safeBinding {
                                refreshLayout?.finishLoadMore()
                            }
                        }
                        //判断是否有下一页数据
                        safeBinding {
                            // A short page is treated as the last one. For example, with pageSize
                            // 20, a response of 13 rows disables load-more. A response of exactly
                            // 20 keeps load-more enabled, so the next request may come back empty
                            // and take the branch below.
                            if (data?.data?.size!! < pageSize) {
                                //没有更多的数据，不加载更多
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                refreshLayout?.setNoMoreData(false)
                            }
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps the existing rows and only ends load-more.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            _emptyBinding?.root?.visible()
                            safeBinding {
                                refreshLayout?.finishRefresh()
                                recyclerView.gone()
                            }
                        }
                        safeBinding {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                is ViewState.Empty -> {
                    
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                    // Undoes the load-more increment so that the next attempt requests the same
                    // page. The check keeps pageIndex from going below 0.
                    if (pageIndex > 0) pageIndex--
                    safeBinding {
                        refreshLayout?.finishRefresh()
                        // Both finish calls are made because the failed request may have come from
                        // either a refresh or a load-more.
                        refreshLayout?.finishLoadMore()
                    }
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    safeBinding {
                        refreshLayout?.finishRefresh()
                        refreshLayout?.finishLoadMore()
                    }

                }
                else -> {
                    // Only TokenError is acted on here, and any other state falls through without
                    // effect.
                    if (state is ViewState.TokenError) {
                        toast(state.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical(RecyclerView.VERTICAL)
        mAdapter = CourseAdapter(requireActivity(), mList,false)
        binding.recyclerView.adapter =mAdapter
    }

    private fun getListData() {
        val map = HashMap<String, String>().apply {
            this["type"] = "99"
            // All parameters are sent as strings, and the page number is taken from pageIndex at
            // the time of the call.
            this["pageIndex"] = pageIndex.toString()
            this["pageSize"] = pageSize.toString()
        }
        mViewModel.getHistoryCourses(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped, so safeBinding turns later UI updates into no-ops.
        _binding=null
        _emptyBinding=null
    }

}
