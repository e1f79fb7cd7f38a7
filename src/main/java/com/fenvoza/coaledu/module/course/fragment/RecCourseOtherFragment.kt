/*
 * Shows a paged list of course hits for one type, sort and job code, passed in as fragment
 * arguments. initView reads those arguments, attaches the adapter to the shared mList and requests
 * page 0. Pull-to-refresh resets pageIndex to 0 and load-more increments it before each request.
 * The observer on mRecCourse either replaces or appends to mList depending on pageIndex, and rolls
 * the index back when a request fails. The binding exists only between onCreateView and
 * onDestroyView, so the observer checks it before touching views.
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

class RecCourseOtherFragment: BaseLazyVMFragment<CourseVModel>() {

    companion object{
        val TYPE = "TYPE"
        val SORT = "SORT"
        val FROM = "FROM"
        val JOB_CODE = "JOB_CODE"
        /**
         * Stores four strings under the companion keys, and initView reads them back; a missing
         * key becomes an empty string there.
         */
        fun newInstance(resType: String, sort:String, from:String, jobCode:String): RecCourseOtherFragment {
            val fragment = RecCourseOtherFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, resType)
            bundle.putString(SORT, sort)
            bundle.putString(FROM, from)
            bundle.putString(JOB_CODE, jobCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Zero-based page number that is sent with each request; a response for page 0 replaces the
     * list, and a response for a later page appends to it.
     */
    var pageIndex = 0
    /**
     * Same instance handed to the adapter, so it is only cleared and appended in place and never
     * reassigned; notifyDataSetChanged then shows the changes.
     */
    private var mList: ArrayList<Hit> = arrayListOf()
    /**
     * Sent as the page size and also used to detect the last page: a response with fewer than 10
     * hits ends load-more.
     */
    var pageSize = 10
    private var jobCode = ""
    private var jobType = ""
    private var sortType = ""
    private var from = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list
    }
    private var _binding : LayoutFragmentRecyclerListBinding?= null
    /**
     * Throws if used before onCreateView or after onDestroyView, which is why the observer tests
     * _binding first.
     */
    private val binding get() = _binding!!
    private lateinit var mAdapter: RecCourseOtherAdapter

    override fun createObserver() {
        // The activity is the lifecycle owner here, so responses can still arrive after this
        // fragment's view is destroyed.
        mViewModel.mRecCourse.observe(requireActivity()) { response ->
            if (_binding == null) return@observe
            when (response) {
                is ViewState.Success -> {
                    // Example: page 0 returning 10 hits replaces the list and re-enables
                    // load-more, then page 1 returning 4 hits appends them (14 rows) and marks no
                    // more data.
                    if (!response.data.hits.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.root.gone()
                            mList.clear()
                            mList.addAll(response.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(response.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        //不足一页时没有更多数据
                        if (response.data!!.hits.size < pageSize) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        else binding.refreshLayout.setNoMoreData(false)
                    } else {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    toast(response.data.message)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    // Undoes the listener's pre-increment: if loading page 3 fails, pageIndex
                    // returns to 2, so the next load-more asks for page 3 again; page 0 never goes
                    // below zero.
                    if (pageIndex > 0) pageIndex--
                }

                is ViewState.Error -> {
                    toast(response.error.errorMsg)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.TokenError -> {
                    toast(response.message)
                    // Sends the user to login through the ActivityManager singleton and leaves
                    // pageIndex unchanged.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutFragmentRecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        arguments?.let {
            jobType = it.getString(TYPE) ?: ""
            sortType = it.getString(SORT) ?: ""
            from = it.getString(FROM) ?: ""
            jobCode = it.getString(JOB_CODE) ?: ""
        }
        // initRecycler assigns the lateinit mAdapter before getListData issues the first request,
        // since the success branch calls mAdapter.
        initRecycler()
        setRefresh()
        getListData()
    }

    override fun onClick() {

    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the next success replace mList rather than append to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the Fail and Error branches decrement it to stay
            // on the last loaded page.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = RecCourseOtherAdapter(requireActivity(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData(){
        // With from equal to "course_sort", jobType is sent under the key knowledgeType; otherwise
        // it is sent as jobType. All other parameters are built identically in both branches.
        if (from == "course_sort"){
            // Maps sortType to the server's sort value: latest to publishDate, praiseCount to
            // praiseCount, recommended to isRecommend, all to studyCount. Any other value returns
            // without sending a request.
            val map = when (sortType) {
                "latest" -> {
                    hashMapOf(
                        "knowledgeType" to jobType,
                        "sort" to "publishDate",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }

                "praiseCount" -> {
                    hashMapOf(
                        "knowledgeType" to jobType,
                        "sort" to "praiseCount",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }

                "recommended" -> {
                    hashMapOf(
                        "knowledgeType" to jobType,
                        "sort" to "isRecommend",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }
                "all" -> {
                    hashMapOf(
                        "knowledgeType" to jobType,
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "sort" to "studyCount",
                        "jobCode" to jobCode,
                    )
                }
                else -> return
            }
            // All parameters are strings, with pageIndex and pageSize converted; the result comes
            // back through mRecCourse to createObserver.
            mViewModel.getRecCourse(map)
        }else{
            val map = when (sortType) {
                "latest" -> {
                    hashMapOf(
                        "jobType" to jobType,
                        "sort" to "publishDate",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }

                "praiseCount" -> {
                    hashMapOf(
                        "jobType" to jobType,
                        "sort" to "praiseCount",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }

                "recommended" -> {
                    hashMapOf(
                        "jobType" to jobType,
                        "sort" to "isRecommend",
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "jobCode" to jobCode,
                    )
                }
                "all" -> {
                    hashMapOf(
                        "jobType" to jobType,
                        "type" to "Course",
                        "pageIndex" to pageIndex.toString(),
                        "pageSize" to pageSize.toString(),
                        "sort" to "studyCount",
                        "jobCode" to jobCode,
                    )
                }
                else -> return
            }
            mViewModel.getRecCourse(map)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and the observer's null check then
        // ignores any late responses.
        _binding = null
    }
}
