/*
 * Shows the user's viewing history of live sessions as a paged list with pull-to-refresh and
 * load-more. getListData sends the current pageIndex and pageSize to the view model, and the
 * observer in createObserver takes the resulting ViewState to fill, append to or clear mList. That
 * observer also ends the refresh or load-more animation. pageIndex is the state shared between the
 * refresh listeners, which move it forward, and the observer, which moves it back when a request
 * fails.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.Manifest
import android.content.Intent
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.living.adapter.LivingListAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ViewHistoryLivesFragment : BaseLazyVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Throws if read while _binding is null, so use it only between initViewBinding and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Runs the block only while a binding exists, so a result that arrives after onDestroyView
     * leaves the released views alone.
     */
    private val safeBinding: (LayoutFragmentRecyclerListBinding.() -> Unit) -> Unit =
        { _binding?.apply(it) }
    private lateinit var mAdapter: LivingListAdapter
    /**
     * Zero-based page number that is sent with each request.
     */
    var pageIndex = 0
    private var mList = arrayListOf<LivingSimpleBean>()
    var pageSize = 20
    var id = ""

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list
    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun initView() {
        // The empty-state layout sits inside the list layout, so it is kept here and shown or
        // hidden against the RecyclerView.
        _emptyBinding = binding.llEmptyData
        initRecycler()
        setRefresh()
        getListData()
    }

    override fun onClick() {
    }

    private fun setRefresh() {
        // A refresh resets to page 0, and the observer then replaces the whole list instead of
        // appending.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        // pageIndex is raised before the request is sent; if the request fails, the observer
        // lowers it again.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        mAdapter = LivingListAdapter(requireActivity(), mList).apply {
            listener {
                item {
                    val model = data[it]
                    // Without a stored token the item opens the login screen instead of the
                    // player.
                    if (SPUtils.userToken.isNullOrEmpty()) {
                        context?.startActivity(Intent(context, LoginActivity::class.java))
                    } else {
                        // The player is only started from the callback passed to checkPermission,
                        // after CommonUtil.handleCheckLive has run its callback for this item's
                        // ID.
                        checkPermission(
                            arrayOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            CommonUtil.handleCheckLive(model.ID.toString()) {
                                context?.startActivity(
                                    Intent(
                                        context,
                                        LivePlayActivity::class.java
                                    ).apply {
                                        putExtra("isVideoMain", false)
                                        putExtra("livingId", model.ID.toString())
                                    }
                                )
                            }

                        }
                    }
                }
            }
        }
        binding.run {
            recyclerView.vertical(2).adapter = mAdapter
        }
    }

    private fun getListData() {
        // Query map for the history request; the type value is sent as is.
        val map = hashMapOf<String, String>()
        map["type"] = "99"
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.getHistoryLives(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so the fragment keeps no views after they are destroyed.
        _binding = null
        _emptyBinding = null
    }

    override fun createObserver() {
        // Every ViewState except Empty is handled here, and each path ends the spinner it affects.
        mViewModel.mAttentionLivesResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Fail -> {
                    toast(state.data.message)
                    // Undoes the increment from load-more so the next attempt asks for the same
                    // page again. For example, load-more from page 2 raises it to 3, the request
                    // fails, and it goes back to 2. Page 0 stays at 0.
                    if (pageIndex > 0) pageIndex--
                    safeBinding {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    safeBinding {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                }
                is ViewState.Success -> {
                    val dataList = state.data.data
                    // A null list and an empty list are treated the same way.
                    var isEmpty = dataList.isNullOrEmpty()
                    if (!isEmpty) {
                        // A first-page result replaces all the items and hides the empty view.
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            mList.clear()
                            mList.addAll(state.data.data)
                            mAdapter.notifyDataSetChanged()
                            safeBinding {
                                recyclerView.visible()
                                refreshLayout.finishRefresh()
                            }
                        } else {
                            // Later pages are appended in place to the list the adapter was given.
                            mList.addAll(state.data.data)
                            mAdapter.notifyDataSetChanged()
                            safeBinding {
                                refreshLayout.finishLoadMore()
                            }
                        }
                        safeBinding {
                            // A short page means there are no more pages. With pageSize 20, a page
                            // of 12 items turns load-more off, while a full page of 20 turns it
                            // back on.
                            if (state.data.data.size < pageSize) {
                                // 加载完成且无更多数据
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // 加载完成，还有更多数据
                                refreshLayout.setNoMoreData(false)
                            }
                        }
                    } else {
                        // Only an empty first page clears the list and shows the empty view. An
                        // empty later page keeps the items already loaded.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            _emptyBinding?.root?.visible()
                            safeBinding {
                                refreshLayout.finishRefresh()
                                recyclerView.gone()
                            }
                        }
                        // Any empty result turns off load-more, whatever the page.
                        safeBinding {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.TokenError -> {
                    // A token error shows the message and then hands off to the login flow.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }
}
