/*
 * Shows a paged list of free special trainings, requesting pages of pageSize items from MineVModel
 * and rendering whatever its mMineFreeSpecialsResult LiveData emits. initView builds the adapter
 * over the shared mLivings list, wires pull-to-refresh and load-more, then requests the first
 * page. createObserver then replaces or appends the items and toggles the empty layout. pageIndex
 * is the shared state: refresh resets it to 0, load-more increments it, and failures roll it back.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineSpecialBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.activity.SpecialTrainActivity
import com.fenvoza.coaledu.module.mine.adapter.MineSpecialFreeListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 免费培训
 * */
class MineFreeSpecialListFragment : BaseVMFragment<MineVModel>() {
    /**
     * Cleared in onDestroyView, so the binding getter throws if used outside the span from
     * initViewBinding to onDestroyView.
     */
    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val binding get() = _binding!!
    lateinit var lAdapter: MineSpecialFreeListAdapter
    /**
     * Zero-based page number sent with each request; 0 is the first page and decides whether
     * results replace or append.
     */
    var pageIndex = 0
    /**
     * Handed to the adapter by reference, so updates mutate it in place and then notify the
     * adapter; reassigning it would detach the adapter's data.
     */
    var mLivings = arrayListOf<MineSpecialBean>()
    /**
     * Also the last-page threshold, because a page shorter than this marks that no more data
     * remains.
     */
    var pageSize = 20

    companion object {
        fun newInstance(): MineFreeSpecialListFragment {
            val fragment =
                MineFreeSpecialListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both bindings are dropped to stop holding the
        // destroyed view hierarchy.
        _binding = null
        _emptyBinding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        // The empty-data layout is an included layout reached through the main binding.
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        // The adapter must exist before the first request, since the observer calls
        // lAdapter.notifyDataSetChanged.
        initRecycle()
        setRefresh()
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            //刷新数据
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the Fail and Error branches undo it if the request
            // fails.
            pageIndex += 1
            getListData()
        }
    }

    override fun onClick() {

    }

    private fun getListData() {
        /**
         * isFree
         * 是否为免费专项培训
         * */
        val map: HashMap<String, String> =
            hashMapOf("isFree" to "1", "pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        // The result arrives through mMineFreeSpecialsResult rather than as a return value; for
        // page 2 the map holds pageIndex "2" and pageSize "20".
        mViewModel.getMineFreeSpecials(map)
    }

    private fun initRecycle() {
        binding.recyclerView?.let {
            // A click at position it opens SpecialTrainActivity with that item's name and its ID
            // converted to a string as extras.
            lAdapter = MineSpecialFreeListAdapter(requireContext(), mLivings).apply {
                listener {
                    query {
                        val intent = Intent(activity, SpecialTrainActivity::class.java)
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "name" to mLivings[it].name,
                                "id" to mLivings[it].ID.toString()
                            ).toBundle()!!
                        )
                        startActivity(intent)
                    }
                }
            }
            it.vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner limits delivery to while the view exists, so binding
        // is valid in this block.
        mViewModel.mMineFreeSpecialsResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    state.data.let {
                        // A non-empty first page replaces the list and shows the recycler; later
                        // pages append to it.
                        if (it.data?.isNotEmpty() == true) {
                            if (pageIndex == 0) {
                                _emptyBinding?.root?.gone()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(it.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                mLivings.addAll(it.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()
                            }
                            // With pageSize 20, a 12-item page disables load-more, while a full
                            // 20-item page re-enables it.
                            if (it.data.size < pageSize)
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            else
                                binding.refreshLayout.setNoMoreData(false)
                        } else {
                            // An empty first page clears the list and shows the empty layout; an
                            // empty later page keeps the existing items. Either way load-more is
                            // disabled.
                            if (pageIndex == 0) {
                                mLivings.clear()
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                                _emptyBinding?.root?.visible()
                                binding.recyclerView.gone()
                            }
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                    // Rolls back the load-more increment so the next load-more asks for the same
                    // page, never going below 0; both finish calls stop whichever indicator is
                    // running.
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // A token error leaves the refresh indicators as they are and redirects to
                    // login.
                    ActivityManager.getInstance().toLogin()

                }
            }
        }
    }
}
