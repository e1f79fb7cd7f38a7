/*
 * Shows a paged list of the user's course progress records, filtered by a source type and a search
 * name, inside a pull-to-refresh layout wrapped by LoadSir. Filter changes, pull-to-refresh,
 * load-more, LoadSir retry and forceShowLoading all set pageIndex first and then call getListData,
 * which sends type, searchName, pageIndex and pageSize to the view model. The observer in
 * createObserver reads the same pageIndex to decide whether to replace the list or append to it,
 * toggles the empty view, and ends the refresh or load-more. When a load fails, pageIndex is
 * stepped back, so the next load-more asks for that page again.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineCourseBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.MineCourseProgressListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.VerticalSpaceItemDecoration
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class MineStudyCourseListFragment : BaseVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentRecyclerListWithSourceFilterBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Makes showContent fade the list in on the first result only; later results set the alpha
     * directly.
     */
    private var hasFirstShown = false

    /**
     * Valid only between initViewBinding and onDestroyView, because onDestroyView sets _binding to
     * null and the double-bang then throws.
     */
    private fun getBinding() = _binding!!

    companion object {
        fun newInstance(): MineStudyCourseListFragment {
            val fragment = MineStudyCourseListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Zero-based page shared by every request path; it must be set before getListData because the
     * observer checks it when the answer arrives.
     */
    var pageIndex = 0
    lateinit var lAdapter: MineCourseProgressListAdapter
    private var loadService: LoadService<*>? = null
    /**
     * The adapter is given this list, and the observer clears or appends to it before calling
     * notifyDataSetChanged.
     */
    private val mLivings = arrayListOf<MineCourseBean>()
    var pageSize = 20
    var nowSName: String = ""
    var sourceType: String = ""

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListWithSourceFilterBinding.bind(view)
        _emptyBinding = getBinding().llEmptyData
    }

    override fun initView() {
        addSourceFilterView()
        initRecycle()
        setRefresh()

        // The retry callback of the LoadSir page reloads from page 0.
        loadService = LoadSir.getDefault().register(getBinding().refreshLayout) {
            pageIndex = 0
            getListData()
        }
    }

    private fun addSourceFilterView() {
        getBinding().sourceFilterView.listener {
            update {
                // The chosen key becomes the type parameter, and refreshList keeps the current
                // search name while restarting at page 0.
                sourceType = "${it.key}"
                refreshList(nowSName)
            }
        }
        getBinding().sourceFilterView.init()
    }

    fun refreshList(key: String) {
        pageIndex = 0
        nowSName = key
        getListData()
    }

    override fun onClick() {}

    private fun setRefresh() {
        getBinding().refreshLayout.setOnRefreshListener() {
            pageIndex = 0
            getListData()
        }

        getBinding().refreshLayout.setOnLoadMoreListener() {
            // Raised before the request is sent; endUnfinishedLoad lowers it again if the request
            // ends in Empty, Fail or Error.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        val params = hashMapOf<String, String>()
        params["type"] = sourceType
        params["searchName"] = nowSName
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        // The answer comes back asynchronously through mMineCoursesResult, which is handled in
        // createObserver.
        mViewModel.getMineCourseHistory(params)
    }

    override fun getLayoutId(): Int {
        return com.fenvoza.coaledu.R.layout.layout_fragment_recycler_list_with_source_filter
    }

    private fun initRecycle() {
        getBinding().recyclerView?.apply {
            lAdapter =
                MineCourseProgressListAdapter(
                    requireContext(),
                    mLivings,
                )
            this.vertical()
            val spaceHeight = UIUtils.dp2px(8f)
            this.addItemDecoration(VerticalSpaceItemDecoration(spaceHeight))
            this.adapter = lAdapter
        }
    }

    override fun createObserver() {
        mViewModel.mMineCoursesResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val value = state.data
                    showContent()
                    if (!value.data.isNullOrEmpty()) {
                        // Page 0 means a refresh or a new filter, so the old items are replaced
                        // rather than kept.
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            getBinding().recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(value.data)
                            lAdapter.notifyDataSetChanged()
                            getBinding().refreshLayout?.finishRefresh()
                        } else {
                            mLivings.addAll(value.data)
                            lAdapter.notifyDataSetChanged()
                            getBinding().refreshLayout?.finishLoadMore()
                        }
                        // A short page ends paging: with pageSize 20, a page of 12 items stops
                        // load-more, while a full page of 20 turns it back on.
                        if (value.data.size < pageSize) {
                            getBinding().refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            getBinding().refreshLayout?.setNoMoreData(false)
                        }

                    } else {
                        // An empty later page keeps the items already shown and only marks that
                        // there is no more data.
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            getBinding().refreshLayout?.finishRefresh()

                            _emptyBinding?.root?.visible()
                            getBinding().recyclerView.gone()
                        }
                        getBinding().refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {
                    // Ends the refresh or load-more that is still running and steps pageIndex
                    // back.
                    endUnfinishedLoad()
                }

                is ViewState.Fail -> {
                    endUnfinishedLoad()
                    toast(state.data.message)
                }

                is ViewState.Error -> {
                    endUnfinishedLoad()
                    toast(state.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    fun forceShowLoading() {
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        // Hides the list behind the loading callback until showContent sets the alpha back to 1.
        getBinding().refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * Ends both refresh and load-more because this method does not know which one started the
     * request.
     */
    private fun endUnfinishedLoad() {
        showContent()
        getBinding().refreshLayout.finishRefresh()
        getBinding().refreshLayout.finishLoadMore()
        // If page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3 again;
        // the guard keeps it from going below 0.
        if (pageIndex > 0) pageIndex--
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            // On the first result the list fades in over 180 ms.
            getBinding().refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            getBinding().refreshLayout.alpha = 1f
        }
    }

}
