/*
 * Shows a paged list of Hit items ordered by view count and filtered by jobCode, loaded through
 * CourseVModel.getCoursePopular. initView restores the arguments, sets up the recycler and the
 * pull-to-refresh listeners, then requests page 0. Refresh resets pageIndex to 0 and load-more
 * raises it. Each request sends the current pageIndex. The observer on mCoursePopular replaces
 * mList on page 0 and appends to it on later pages, and the adapter reads that same list. A failed
 * request steps pageIndex back, so the next load-more asks for the same page again.
 */
package com.fenvoza.coaledu.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.course.adapter.RecCourseOtherAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * resType only seeds the public type field; jobCode is sent with every page request. Both are kept
 * in the arguments too, so a fragment the system rebuilds through the no-argument constructor gets
 * them back in initView.
 */
class RecCoursePopularFragment(resType: String = "", private var jobCode: String = ""): BaseLazyVMFragment<CourseVModel>  (){
    /**
     * Replaced in initView by the "type" argument, or "" if it is absent.
     */
    var type: String = resType
    init {
        arguments = Bundle().apply { putString("type", resType); putString("jobCode", jobCode) }
    }
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so the observer checks _binding
     * before it uses this.
     */
    private val binding: LayoutFragmentRecyclerListBinding get() = _binding!!
    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list
    private lateinit var mAdapter: RecCourseOtherAdapter
    /**
     * Zero-based page number sent with each request; 0 means a first load or refresh.
     */
    private var pageIndex = 0 // 当前页面
    /**
     * The adapter holds this same instance, so changing it and then calling notifyDataSetChanged
     * updates the rows.
     */
    private val mList = ArrayList<Hit>()
    private var pageSize = 10 // 每页条数

    override fun createObserver() {
        // The observer is tied to the activity, so it can fire while this fragment has no view;
        // the null check skips those updates.
        getMViewModel().mCoursePopular.observe(requireActivity()) { loginBean ->
            if (_binding == null) return@observe
            when (loginBean) {
                is ViewState.Success -> {
                    val list = loginBean.data.hits
                    // On page 0 an empty result clears the list and shows the empty view; on any
                    // page it stops further load-more.
                    if (list.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.root.gone()
                            mList.clear()
                            mList.addAll(loginBean.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(loginBean.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // With pageSize 10, a page of 7 hits marks the end, while a full page of
                        // 10 re-enables load-more because more may follow.
                        if (loginBean.data.hits.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(loginBean.data.message)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    // Undoes the increment made by load-more, so a retry requests the same page;
                    // page 0 stays at 0.
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.Error -> {
                    toast(loginBean.error.errorMsg)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.TokenError -> {
                    toast(loginBean.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = LayoutFragmentRecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no destroyed views.
        _binding = null
    }

    override fun onClick() {

    }


    override fun initView() {
        // Reads the values saved by the constructor, so a fragment rebuilt through the default
        // constructor keeps them.
        arguments?.let {
            type = it.getString("type") ?: ""
            jobCode = it.getString("jobCode") ?: ""
        }
        // The adapter must exist before the first request, because the observer calls mAdapter
        // when data arrives.
        initRecycler()
        setRefresh()
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = RecCourseOtherAdapter(requireActivity(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        val map = HashMap<String, String>()
        // The sort and type values are fixed here, and jobCode is sent even when it is "".
        map["sort"] = "viewCount"
        map["type"] = "Course"
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["jobCode"] = jobCode
        getMViewModel().getCoursePopular(map)
    }

}
