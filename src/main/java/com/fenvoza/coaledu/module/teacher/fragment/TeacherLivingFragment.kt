package com.fenvoza.coaledu.module.teacher.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.special.adapter.LivingDetailListAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 教师的直播
 */
class TeacherLivingFragment : BaseVMFragment<CourseVModel>() {

    /**
     * Non-null only between initViewBinding and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSpecialRecycleListBinding? = null
    private val binding: FragmentSpecialRecycleListBinding
        get() = _binding!!
    private inline fun safeBinding(block: FragmentSpecialRecycleListBinding.() -> Unit) {
        _binding?.block()
    }

    private inline val emptyBinding: PagerNoCommentBinding
        get() = _emptyBinding!!

    private var _emptyBinding: PagerNoCommentBinding? = null

    private lateinit var mAdapter: LivingDetailListAdapter
    /**
     * Refilled in place and never reassigned, because the adapter was built with this instance.
     */
    private var mList: ArrayList<LivingSimpleBean> = ArrayList()

    private var teacherId = ""

    override fun initViewBinding(view: View) {
        _binding = FragmentSpecialRecycleListBinding.bind(view)
        _emptyBinding = binding.lEmpty
    }

    override fun initView() {
        initRecycle()
        arguments?.let {
            teacherId = it.getString("id") ?: ""
            // With a missing or empty id no request is made, so the list stays blank.
            if (teacherId.isNotEmpty()) {
                mViewModel.getTeacherLivings(teacherId)
            }
        }
    }

    private fun initRecycle() {
        binding.recyclerView?.run {
            mAdapter = LivingDetailListAdapter(requireContext(), mList)
            vertical().adapter = this@TeacherLivingFragment.mAdapter
        }
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.mTeacherLivingsResult.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {

                is ViewState.Success -> {
                    val data = viewState.data
                    // Null or empty data shows the placeholder; earlier items stay in mList but
                    // are hidden.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView.gone()
                        binding.lEmpty.root.visible()
                        emptyBinding.txtEmptyText.text = "暂无直播"
                    } else {
                        binding.recyclerView.visible()
                        binding.lEmpty.root.gone()
                        // Clear then addAll replaces the previous result instead of appending to
                        // it.
                        mList.clear()
                        mList.addAll(data)
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(viewState.data.message)
                }

                is ViewState.Error -> {
                    toast(viewState.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(viewState.message)
                    // A token error is shown first, then the user is sent to login.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_special_recycle_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both bindings are dropped here.
        _binding = null
        _emptyBinding = null
    }

    companion object {
        /**
         * The id goes into arguments so it survives recreation; initView reads it back under "id".
         */
        fun newInstance(tId: String): TeacherLivingFragment {
            val fragment = TeacherLivingFragment()
            fragment.arguments = Bundle().apply {
                putString("id", tId)
            }
            return fragment
        }
    }
}
