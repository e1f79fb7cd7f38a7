/*
 * Displays a paged list of free live sessions with pull-to-refresh and load-more, and opens a live
 * player when an item is tapped. initView builds the adapter over mLivings, installs the refresh
 * listeners and requests the first page. Each request sends pageIndex and pageSize to the view
 * model's freeLives, and the reply comes back through mFreeLivesResult in createObserver. The
 * listeners change pageIndex before requesting, and the observer reads that same pageIndex to
 * decide whether to replace or append to mLivings. Every change to mLivings is followed by
 * notifyDataSetChanged.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentLiveRecyclerListBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.special.adapter.LivingDetailListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/***
 * 免费直播
 */
class FreeLivingListFragment : BaseVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentLiveRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * Throws if read before initViewBinding runs or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    lateinit var lAdapter: LivingDetailListAdapter
    /**
     * Zero-based page number; 0 means the reply replaces the list instead of being appended to it.
     */
    var pageIndex = 0
    var mLivings = arrayListOf<LivingSimpleBean>()
    /**
     * Also serves as the last-page test: a reply shorter than this ends load-more.
     */
    var pageSize = 20

    companion object {
        fun newInstance() = FreeLivingListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_live_recycler_list
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentLiveRecyclerListBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
    }

    override fun onClick() {
    }

    override fun createObserver() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, matching
        // onDestroyView nulling the binding.
        mViewModel.mFreeLivesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val mData = it.data.data
                    // On the first page an empty reply clears the list and shows the empty layout;
                    // on a later page it only stops load-more.
                    if (mData.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.llEmptyData.root.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        return@observe
                    }
                    // A non-empty first page also hides the empty layout, undoing an earlier empty
                    // result.
                    if (pageIndex == 0) {
                        binding.llEmptyData.root.gone()
                        binding.recyclerView.visible()
                        mLivings.clear()
                        mLivings.addAll(it.data.data)
                        lAdapter?.notifyDataSetChanged()
                        binding?.refreshLayout?.finishRefresh()
                    } else {
                        mLivings.addAll(it.data.data)
                        lAdapter?.notifyDataSetChanged()
                        binding?.refreshLayout?.finishLoadMore()
                    }
                    // Example: with pageSize 20, a reply of 12 items marks no more data, while
                    // exactly 20 re-enables load-more, so a final full page is followed by one
                    // request that comes back empty.
                    if (mData.size < pageSize) {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding?.refreshLayout?.setNoMoreData(false)
                    }
                }
                is ViewState.Empty -> {
                    binding.llEmptyData.root.visible()
                    binding.recyclerView.gone()
                    binding?.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                is ViewState.Fail -> {
                    // Undoes the increment made by the load-more listener so the next attempt asks
                    // for the same page again; page 0 stays at 0.
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error sends the user to the login screen after showing the message.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * 初始化刷新
     */
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer replace the list instead of appending.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the Fail and Error branches step it back if the
            // request does not succeed.
            pageIndex += 1
            getListData()
        }
    }

    private fun getListData() {
        // All parameters travel as strings, so the numbers are converted here.
        val map = HashMap<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.freeLives(map)
    }

    /**
     * 绑定Adapter
     */
    private fun initRecycle() {
        binding.recyclerView?.vertical(2)?.adapter = LivingDetailListAdapter(
            requireContext(),
            mLivings
        ).also {
            lAdapter = it
        }.apply {
            // A tap passes the login check, then the permission check for the listed permissions,
            // then CommonUtil.handleCheckLive with the item's ID, and only inside that callback
            // starts LivePlayActivity.
            setOnItemClickListener { _, _, position ->
                toNextPageNeedLogin {
                    checkPermission(
                        arrayOf(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        // position indexes mLivings, the list the adapter was constructed with, so
                        // both must stay in step.
                        CommonUtil.handleCheckLive(mLivings[position].ID.toString()) {
                            Intent(activity, LivePlayActivity::class.java).apply {
                                // The player receives isVideoMain as false and the session ID as a
                                // string extra under livingId.
                                putExtra("isVideoMain", false)
                                putExtra("livingId", mLivings[position].ID.toString())
                                startActivity(this)
                            }
                        }

                    }

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings lets the destroyed view be released; binding must not be read
        // again until initViewBinding runs.
        _binding = null
        _emptyBinding = null

    }
}
