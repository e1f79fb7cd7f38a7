/*
 * Shows the user's own live streams as a paged list with a source-type filter, pull-to-refresh and
 * load-more. The filter and refresh handlers set sourceType and pageIndex, then call getListData,
 * which sends the request through the view model. Results come back to the observer in
 * createObserver. pageIndex is shared between request and response: the observer reads it to
 * choose between replacing and appending, and a failed load-more rolls it back. Tapping an item
 * passes login, permission and live checks before LivePlayActivity opens with that item's id.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class MineLivingListFragment : BaseVMFragment<MineVModel>() {

    /**
     * Nullable backing field, set in initViewBinding and cleared in onDestroyView; the non-null
     * getter throws if used outside that window.
     */
    private var _binding: LayoutFragmentLiveRecyclerListBinding? = null
    private val binding: LayoutFragmentLiveRecyclerListBinding
        get() = _binding!!

    private var _emptyBinding: LayoutEmptyDataBinding? = null
    lateinit var lAdapter: LivingDetailListAdapter
    /**
     * Zero-based page number sent with each request; 0 means a fresh first page.
     */
    var pageIndex = 0
    @JvmField
    var mLivings = ArrayList<LivingSimpleBean>()
    var pageSize = 20
    var sourceType = "0"

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentLiveRecyclerListBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        addSourceFilterView()
        initRecycle()
        setRefresh()
    }

    private fun addSourceFilterView() {
        binding.sourceFilterView.apply {
            listener {
                update {
                    // A new filter starts again from page 0, so the observer replaces the list
                    // instead of appending the new type's items to the old ones.
                    sourceType = it.key.toString()
                    pageIndex = 0
                    getListData()
                }
            }
            init()
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. On failure finishFailedLoad steps it back,
            // so page 2 becomes 3 and returns to 2 if the load fails.
            pageIndex++
            getListData()
        }
    }

    fun getListData() {
        val map = hashMapOf(
            "type" to sourceType,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.mineLives(map)
    }

    private fun initRecycle() {
        binding.recyclerView.apply {
            lAdapter = LivingDetailListAdapter(requireContext(), mLivings)
            lAdapter.setOnItemClickListener { _, _, position ->
                // Login, then permissions, then the live check before opening the player
                toNextPageNeedLogin {
                    checkPermission(
                        arrayOf<String>(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        // The tapped item's id is used for the live check and again for the player
                        // extras.
                        CommonUtil.handleCheckLive(mLivings[position].id.toString()) {
                            val intent = Intent(activity, LivePlayActivity::class.java)
                            val bundle = arrayOf(
                                "isVideoMain" to false,
                                "livingId" to mLivings[position].id.toString()
                            ).toBundle()!!
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
            vertical(2).apply {
                adapter = lAdapter
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.mMineLivesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val liveBean = it.data as LivingSimpleListBean
                    // An empty page on page 0 clears the list and shows the empty view. On any
                    // page it marks that there is no more data and skips the code below.
                    if (liveBean.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        return@observe
                    }
                    if (pageIndex == 0) {
                        _emptyBinding?.root?.gone()
                        binding.recyclerView.visible()
                        mLivings.clear()
                        mLivings.addAll(liveBean.data)
                        lAdapter.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    } else {
                        mLivings.addAll(liveBean.data)
                        lAdapter.notifyDataSetChanged()
                        binding.refreshLayout?.finishLoadMore()
                    }
                    // A short page ends paging: with pageSize 20, receiving 13 items disables
                    // load-more. A full page of 20 re-enables it, since an earlier short page may
                    // have left it disabled.
                    if (liveBean.data.size < pageSize) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout?.setNoMoreData(false)
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                    finishFailedLoad()
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    finishFailedLoad()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    // A token error shows the message and sends the user to login instead of
                    // rolling back the page.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * Closes whichever indicator is running: the refresh on page 0, or the load-more otherwise.
     * For load-more it first undoes the increment made in the load-more listener.
     */
    private fun finishFailedLoad() {
        if (pageIndex == 0) {
            binding.refreshLayout?.finishRefresh()
        } else {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        }
    }

    override fun onClick() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_live_recycler_list
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; it reads no arguments.
         */
        fun newInstance() = MineLivingListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings stops the fragment from holding the destroyed view hierarchy
        // while the fragment itself stays alive.
        _binding = null
        _emptyBinding = null
    }
}
