/*
 * Shows a doctor's topics, held as SpecialBean items, in a vertical list or an empty-state pane.
 * It uses the same argument, request and observe flow as the question-reply tab but has no
 * EventBus subscription, so requestList runs only from initView. The id stored by newInstance is
 * passed to skillDoctorDetailSpecials, and the observed result is a nullable list of SpecialBean
 * that replaces the contents of mSpecialArray, the list the adapter was built over.
 */
package com.fenvoza.coaledu.module.doctor.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.FragmentDoctorDetailRecycleSpecialBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.skill.adapter.SkillSpecialListAdapter
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class DoctorDetailSpecialFragment : BaseVMFragment<DoctorVModel>() {

    companion object {
        /**
         * The id goes into the argument bundle under "id", the key initView reads, so it is kept
         * when the fragment is re-created.
         */
        fun newInstance(id: String): DoctorDetailSpecialFragment {
            val args = Bundle()
            var fragment = DoctorDetailSpecialFragment()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var emptyBinding: PagerNoCommentBinding
    private var doctorId = ""

    private val mSpecialArray = ArrayList<SpecialBean>()

    private lateinit var specialAdapter: SkillSpecialListAdapter

    private var _binding: FragmentDoctorDetailRecycleSpecialBinding? = null
    /**
     * Throws IllegalStateException when used while _binding is null, before initViewBinding or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    override fun getLayoutId(): Int {
        return R.layout.fragment_doctor_detail_recycle_special
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorDetailRecycleSpecialBinding.bind(view)

        specialAdapter = SkillSpecialListAdapter(requireContext(), mSpecialArray)
    }

    override fun initView() {
        emptyBinding = binding.lEmpty
        // Without an argument the id is empty, and that empty id is still requested.
        doctorId = arguments?.getString("id") ?: ""
        requestList()
        initRecycle()
    }

    private fun requestList() {
        mViewModel.skillDoctorDetailSpecials(doctorId)
    }

    private fun initRecycle() {
        binding.recycle?.vertical()?.adapter = specialAdapter
    }


    override fun createObserver() {
        mViewModel.skillDoctorDetailSpecialsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val bean = it.data as List<SpecialBean>?
                    val empty = bean.isNullOrEmpty()
                    // A null or empty result hides the list behind the empty pane but leaves the
                    // earlier rows in mSpecialArray.
                    if (!empty) {
                        binding.recycle.visible()
                        binding.lEmpty.root.gone()
                        mSpecialArray.clear()
                        // The !! cannot throw here, because empty is false only when bean is
                        // non-null.
                        mSpecialArray.addAll(bean!!)
                        specialAdapter.notifyDataSetChanged()
                    } else {
                        binding.recycle.gone()
                        binding.lEmpty.root.visible()
                        emptyBinding.txtEmptyText.text = "暂无专题"

                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

            }
        }
    }

    override fun onClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding access throws instead of reaching views of the destroyed view
        // hierarchy.
        _binding = null
    }
}
