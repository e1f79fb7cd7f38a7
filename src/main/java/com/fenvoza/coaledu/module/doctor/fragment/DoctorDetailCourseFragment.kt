/*
 * Shows the course list of one expert whose id comes in through the fragment arguments. initView
 * reads that id and asks DoctorVModel.skillDoctorDetailCourses to load the courses. The reply
 * arrives on skillDoctorDetailCoursesResult, which createObserver watches for the lifetime of the
 * view. mCourseArray is the list the adapter was built with, so each success refills it in place
 * and notifies the adapter, while a null or empty reply hides the recycler and shows the empty
 * page. Failures only show a toast, and a token error also sends the user to login.
 */
package com.fenvoza.coaledu.module.doctor.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.FragmentDoctorDetailRecycleBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.skill.adapter.SkillCourseListAdapter
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class DoctorDetailCourseFragment : BaseVMFragment<DoctorVModel>() {
    private var _binding: FragmentDoctorDetailRecycleBinding? = null
    /**
     * Throws if read while _binding is null, that is before initViewBinding or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Bound to the included empty-state layout and nullable so onDestroyView can release it
     * together with _binding.
     */
    private var emptyBinding: PagerNoCommentBinding? = null


    private var doctorId = "" //专家Id

    /**
     * The adapter is given this list, so the observer changes its contents and never swaps the
     * list itself.
     */
    private val mCourseArray = ArrayList<RecCourseBean>()
    private lateinit var courseAdapter: SkillCourseListAdapter

    companion object {
        fun newInstance(id: String): DoctorDetailCourseFragment =
            DoctorDetailCourseFragment().apply {
                // Stores the id under the "id" key that initView reads back.
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorDetailRecycleBinding.bind(view)
        emptyBinding = PagerNoCommentBinding.bind(binding.lEmpty.root)
        courseAdapter = SkillCourseListAdapter(requireContext(), mCourseArray)

    }

    override fun initView() {
        // Missing arguments or a missing key fall back to an empty string, which is still sent to
        // the view model.
        doctorId = arguments?.getString("id") ?: ""
        requestList()
        initRecycle()
    }

    override fun onClick() {

    }

    private fun requestList() {
        mViewModel.skillDoctorDetailCourses(doctorId)
    }

    private fun initRecycle() {
        binding.recycle?.vertical(2)?.adapter = courseAdapter
    }

    override fun createObserver() {
        mViewModel.skillDoctorDetailCoursesResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) {
                // A null list and an empty list are handled the same way: the else branch hides
                // the recycler and shows the "no courses yet" text.
                val data = state.data as List<RecCourseBean>?
                if (!data.isNullOrEmpty()) {
                    binding.recycle.visible()
                    binding.lEmpty.root.gone()
                    // Clear before addAll so a repeated success replaces the old courses instead
                    // of appending duplicates.
                    mCourseArray.clear()
                    mCourseArray.addAll(data)
                    courseAdapter.notifyDataSetChanged()
                } else {
                    binding.recycle.gone()
                    binding.lEmpty.root.visible()
                    emptyBinding?.txtEmptyText?.text="暂无课程"
                }
            } else if (state is ViewState.Empty) {

            } else if (state is ViewState.Fail) {
                toast(state.data.message)
            } else if (state is ViewState.Error) {
                toast(state.error.errorMsg)
            } else if (state is ViewState.TokenError) {
                toast(state.message)
                // Runs after the toast, so the message is shown before the login screen opens.
                ActivityManager.getInstance().toLogin()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        emptyBinding=null
    }

    override fun getLayoutId(): Int = R.layout.fragment_doctor_detail_recycle

}
