/*
 * Shows a paged list of RecCourseBean teachers, loaded through CourseVModel.getTeacherList with a
 * typeCode taken from the arguments. Results arrive through the mCourseDetailPractice observer.
 * initView wraps refreshLayout in a LoadSir service, shows its loading callback and hides the list
 * at alpha 0 until a response arrives. Success and failure both switch back to the success
 * callback and make the list visible. Refresh resets pageIndex to 0, load-more raises it, and a
 * failure steps it back. forceShowLoading restarts from page 0 in the loading state, and
 * newInstance supplies the type through the arguments.
 */
package com.fenvoza.coaledu.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.home.adapter.TeacherAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

class TeacherFragment : BaseLazyVMFragment<CourseVModel>() {
    /**
     * Sent as typeCode; initView sets it from the "type" argument, or "0" if it is absent.
     */
    var type: String = ""
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private val binding: LayoutFragmentRecyclerListBinding get() = _binding!!
    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list
    private lateinit var mAdapter: TeacherAdapter
    /**
     * Assigned in initView; forceShowLoading checks isInitialized because it can be called before
     * that.
     */
    private lateinit var loadService: LoadService<*>
    private var pageIndex = 0 // 当前页面
    private val mList = ArrayList<RecCourseBean>()
    private var pageSize = 10 // 每页条数

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        getMViewModel().mCourseDetailPractice.observe(viewLifecycleOwner) { teacherListData ->
            when (teacherListData) {
                is ViewState.Success -> {
                    val data = teacherListData.data
                    // Every success replaces the loading callback and fades the list from alpha 0
                    // to 1 over 180 ms.
                    loadService.showCallback(SuccessCallback::class.java)
                    binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
                    val dataList = data.data
                    // An empty page 0 clears the list but shows no separate empty view; an empty
                    // page of any number ends load-more.
                    if (dataList.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // With pageSize 10, a page of 7 teachers marks the end, while a full page
                        // of 10 keeps load-more enabled.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    // Restores the list view before the toast, so a failed first load does not
                    // leave the loading screen in place.
                    onListLoadFailed()
                    toast(teacherListData.data.message)
                }

                is ViewState.Error -> {
                    onListLoadFailed()
                    toast(teacherListData.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(teacherListData.message)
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

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the list area again at full alpha so the user can pull to retry, undoes the load-more
     * page increment, and ends both indicators as failed.
     */
    private fun onListLoadFailed() {
        loadService.showCallback(SuccessCallback::class.java)
        binding.refreshLayout.alpha = 1f
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun onClick() {

    }


    override fun initView() {
        type = arguments?.getString("type") ?: "0"
        initRecycler()
        setRefresh()
        // LoadSir places its callback views over refreshLayout; this reload listener, run from
        // those views, reloads page 0.
        loadService = LoadSir.getDefault()
            .register(binding.refreshLayout) { view ->
                pageIndex = 0
                getListData()
            }
        // Shows the loading view and hides the list before the first request, and the Success or
        // failure handlers undo both.
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        getListData()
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
        binding.recyclerView.vertical()
        // Throws if the fragment is not attached to an activity at this point.
        mAdapter = TeacherAdapter(activity!!, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        val map = HashMap<String, String>()
        map["typeCode"] = type
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        getMViewModel().getTeacherList(map)
    }

    fun forceShowLoading() {
        // Returns without a request if there is no view yet or initView has not run.
        if (_binding == null) return
        if (!::loadService.isInitialized) return
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        // Page 0 makes the observer replace the current list rather than append to it.
        pageIndex = 0
        getListData()
    }

    companion object {
        /**
         * Stores type in the arguments, where initView reads it back, so it survives the fragment
         * being recreated.
         */
        fun newInstance(type: String): TeacherFragment {
            val fragment = TeacherFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
