/*
 * Lists one kind of a teacher's items in a vertical RecyclerView, with subclasses supplying the
 * adapter, the result LiveData, the load request and the empty text. initView builds the adapter
 * and calls load with the "id" argument. Each Success from result() either refills mList and
 * redraws, or shows the empty layout when the list is null or empty. Failures only toast, and a
 * token error also sends the user to login. Subclasses call withId to store the id that initView
 * reads.
 */
package com.fenvoza.coaledu.module.teacher.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * One kind of a teacher's items (lives, specials) on a tab of TeacherDetailActivity, as TeacherCourseFragment
 * shows the courses: the items of the teacher whose id is in the arguments under "id", or [emptyText] when none.
 */
abstract class TeacherListFragment<T> : BaseVMFragment<CourseVModel>() {
    private var _binding: FragmentSpecialRecycleListBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView; any access outside that span throws.
     */
    private val binding get() = _binding!!

    /** Refilled in place: the adapter was built with this instance. */
    protected val mList = ArrayList<T>()
    /**
     * Set in initView, and it must be set before a Success reaches the observer, which calls
     * notifyDataSetChanged on it.
     */
    private lateinit var mAdapter: RecyclerView.Adapter<*>

    abstract val emptyText: String
    abstract fun createAdapter(): RecyclerView.Adapter<*>
    abstract fun result(): LiveData<ViewState<List<T>>>
    abstract fun load(teacherId: String)

    override fun initViewBinding(view: View) {
        _binding = FragmentSpecialRecycleListBinding.bind(view)
    }

    override fun initView() {
        mAdapter = createAdapter()
        binding.recyclerView.vertical().adapter = mAdapter
        val teacherId = arguments?.getString("id") ?: ""
        // With an empty id no request is made, so neither the list nor the empty text appears.
        if (teacherId.isNotEmpty()) load(teacherId)
    }

    override fun onClick() {}

    override fun createObserver() {
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, which keeps
        // the observer from touching a nulled binding.
        result().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Success -> {
                    val data = viewState.data
                    // On an empty result mList keeps its earlier items, but they stay hidden
                    // behind the empty layout.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView.gone()
                        binding.lEmpty.root.visible()
                        binding.lEmpty.txtEmptyText.text = emptyText
                    } else {
                        binding.recyclerView.visible()
                        binding.lEmpty.root.gone()
                        mList.clear()
                        mList.addAll(data)
                        mAdapter.notifyDataSetChanged()
                    }
                }
                is ViewState.Fail -> toast(viewState.data.message)
                is ViewState.Error -> toast(viewState.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(viewState.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_special_recycle_list

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Puts the teacher's id into the arguments, so it survives recreation. */
    protected fun withId(tId: String) {
        arguments = Bundle().apply { putString("id", tId) }
    }
}
