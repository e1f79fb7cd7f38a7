/*
 * Shows an expert's introduction text, passed in under the "des" argument, in a CoalRichTextView.
 * The text is read and rendered once from initView, and nothing from the view model is observed.
 */
package com.fenvoza.coaledu.module.doctor.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.FragmentDoctorDetailIntroBinding
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView
import com.fenvoza.module.base.BaseVMFragment

class DoctorDetailIntroFragment : BaseVMFragment<DoctorVModel>() {
    private var _binding: FragmentDoctorDetailIntroBinding? = null
    private val binding get() = _binding!!
    private var des = ""

    companion object {
        fun newInstance(des: String): DoctorDetailIntroFragment =
            DoctorDetailIntroFragment().apply {
                arguments = Bundle().apply {
                    putString("des", des)
                }
            }
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorDetailIntroBinding.bind(view)
    }

    override fun initView() {
        des = arguments?.getString("des") ?: ""
        loadIntro()
    }

    private fun loadIntro() {
        binding.richText?.initView()
        // An empty description is replaced by the "no introduction yet" placeholder. It is passed
        // with a listener whose two callbacks ignore their events and with the colour string
        // "#000000".
        binding.richText.setDetail(
            des.ifEmpty { "暂无简介" },
            object : CoalRichTextView.LoadWebListener {
                override fun onHeight(height: Int) {}

                override fun onLoadFinished() {
                }
            },
            "#000000"
        )
    }

    override fun onClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes the binding getter throw rather than reach a destroyed
        // view.
        _binding = null
    }

    override fun createObserver() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_doctor_detail_intro

}
