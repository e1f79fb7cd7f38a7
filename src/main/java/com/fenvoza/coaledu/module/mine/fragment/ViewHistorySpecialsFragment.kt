/*
 * Shows a paged list of `SpecialBean` items, fetched through `MineVModel.getHistorySpecials` and
 * rendered by `AttentionSpecialListAdapter`. `initView` binds the layout, connects the adapter to
 * `mList`, installs the refresh and load-more listeners, and requests the first page. Each request
 * sends the current `pageIndex` and `pageSize`. The observer on `mAttentionSpecialsResult` either
 * replaces the list or appends to it, and switches between the list and the empty view.
 * `pageIndex` is the shared cursor: the listeners set it before fetching, and the failure branches
 * step it back.
 */
package com.fenvoza.coaledu.module.mine.fragment

import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.AttentionSpecialListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ViewHistorySpecialsFragment : BaseLazyVMFragment<MineVModel>() {

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Non-null accessor that throws unless called between `initView` and `onDestroyView`.
     */
    private val binding: LayoutFragmentRecyclerListBinding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private lateinit var mAdapter: AttentionSpecialListAdapter
    var pageIndex = 0
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned;
     * otherwise `notifyDataSetChanged` would not show the new rows.
     */
    private var mList = ArrayList<SpecialBean>()
    var pageSize = 20
    var id = ""

    override fun createObserver() {
        mViewModel.mAttentionSpecialsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // A non-empty page 0 replaces the current rows, while later pages append to
                    // them.
                    if (data.data != null && data.data.isNotEmpty()) {
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page ends paging. With `pageSize` 20, a page of 7 items turns
                        // off load-more, while a full page of 20 turns it back on.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears stale rows and shows the empty view. An empty
                        // later page only stops further loading.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Undoes the increment made by load-more, so the next load-more asks for the
                    // same page again. The check keeps page 0 from going negative.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // Sends the user to the login screen.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list

    override fun initView() {
        // Binds to the view already inflated from `getLayoutId` instead of inflating a new one.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        initRecycler()
        setRefresh()
        // Runs after `initRecycler`, because the observer uses the lateinit `mAdapter`.
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before fetching; the `Fail` and `Error` branches roll it back.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = AttentionSpecialListAdapter(requireActivity(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        val map = hashMapOf<String, String>().apply {
            // All values go into the request as strings.
            put("type", "99")
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
        }
        mViewModel.getHistorySpecials(map)
    }

    override fun onClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding references so they do not outlive the destroyed view, since the
        // fragment instance can.
        _binding = null
        _emptyBinding = null
    }
}
