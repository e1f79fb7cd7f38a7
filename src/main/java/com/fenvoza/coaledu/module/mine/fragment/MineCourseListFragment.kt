/*
 * Shows a paged, pull-to-refresh list of the user's courses, optionally narrowed by a source
 * filter and a search name. Every trigger (pull-to-refresh, load-more, filter change, refreshList,
 * forceShowLoading and the LoadSir retry) sets or advances pageIndex and then calls getListData.
 * getListData sends one query map to MineVModel. The mMineCoursesResult observer then replaces or
 * appends to mLivings and tells the refresh layout whether more pages remain. Failures roll
 * pageIndex back so a later load-more asks for the same page again.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineCourseBean
import com.fenvoza.coaledu.bean.MineCourseListBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.MineCourseListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class MineCourseListFragment : BaseVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentRecyclerListWithSourceFilterBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it is only usable while the view exists.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private var loadService: LoadService<*>? = null
    /**
     * Set by the first showContent call, so only that call fades the list in.
     */
    private var hasFirstShown = false

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListWithSourceFilterBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    var pageIndex = 0
    private var mLivings = ArrayList<MineCourseBean>()
    lateinit var lAdapter: MineCourseListAdapter
    var pageSize = 20
    var nowSName = ""
    var type = ""
    var sourceType = ""
    override fun initView() {
        // Defaults to "0" when no argument is given. "0" makes getListData call getMineCourses,
        // any other value calls getMineFreeCourses, and "1" also hides the source filter.
        type = arguments?.getString("type") ?: "0"
        addSourceFilterView()
        initRecycle()
        setRefresh()
        if ("1" == type) {
            binding.sourceFilterView.gone()
        } else {
            binding.sourceFilterView.visible()
        }
        // The lambda is LoadSir's reload callback, which restarts from the first page.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
    }

    private fun addSourceFilterView() {
        binding.sourceFilterView.listener {
            update {
                // Changing the source keeps the current search name and reloads from page zero via
                // refreshList.
                sourceType = "${it.key}"
                refreshList(nowSName)
            }
        }
        binding.sourceFilterView.init()
    }

    companion object {
        fun newInstance(type: String): MineCourseListFragment {
            val fragment = MineCourseListFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts a new search at page zero; later load-more requests reuse this key.
     */
    fun refreshList(key: String) {
        pageIndex = 0
        nowSName = key
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request is sent; onLoadFailed undoes this if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // Every value is sent as a string, and pages are zero-based: the second page is sent as
        // "1".
        val map = hashMapOf<String, String>()
        map["type"] = sourceType
        map["searchName"] = nowSName
        map["pageIndex"] = "$pageIndex"
        map["pageSize"] = "$pageSize"
        if ("0" == type) {
            mViewModel.getMineCourses(map)
        } else {
            mViewModel.getMineFreeCourses(map)
        }
    }

    private fun initRecycle() {
        binding.recyclerView?.apply {
            lAdapter = MineCourseListAdapter(requireContext(), mLivings)
            vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        mViewModel.mMineCoursesResult.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.Success -> {
                    val mCourseData = (state.data as MineCourseListBean)
                    showContent()
                    //加载列表
                    if (!mCourseData.data.isNullOrEmpty()) {
                        // Page zero replaces the whole list and hides the empty view; later pages
                        // append to it.
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.let { it.gone() }
                            binding.recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(mCourseData.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mLivings.addAll(mCourseData.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 items ends load-more for good. A full
                        // page of 20 re-enables it, and if the next page turns out empty the else
                        // branch below stops it.
                        if (mCourseData.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty layout. An empty
                        // later page keeps the items already shown and only stops load-more.
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.let { it.visible() }
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    // Fail and Error share the same rollback and only differ in where the message
                    // is read from.
                    onLoadFailed()
                    toast(state.data.message)
                }

                is ViewState.Error -> {
                    onLoadFailed()
                    toast(state.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(state.message)
                    // Shows the server message, then sends the user to the login screen.
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_with_source_filter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the destroyed view hierarchy is not kept alive; binding
        // throws after this.
        _binding = null
        _emptyBinding = null
    }

    override fun onClick() {
    }

    fun forceShowLoading() {
        // Does nothing if called before initView has registered the load service.
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        // Hides the list under the loading overlay until showContent makes it visible again.
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    private fun onLoadFailed() {
        showContent()
        // Keeps pageIndex on the last page that loaded. For example, a failed load-more from 2 to
        // 3 returns it to 2, so the next load-more requests page 3 again. It never goes below
        // zero.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout?.finishRefresh()
        binding.refreshLayout?.finishLoadMore()
    }

    private fun showContent() {
        // Removes the loading overlay whenever any response arrives, successful or failed.
        loadService?.showCallback(SuccessCallback::class.java)
        // Only the first showing fades in (180 ms); later ones show at once.
        if (!hasFirstShown) {
            hasFirstShown = true
            binding.refreshLayout.animate()?.alpha(1f)?.setDuration(180)?.start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }
}
