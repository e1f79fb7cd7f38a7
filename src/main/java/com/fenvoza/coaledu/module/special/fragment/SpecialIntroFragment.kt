/*
 * Shows a special's introduction text in a CoalRichTextView. newInstance stores the text under
 * "intro". onViewCreated creates the binding, then calls initView, which loads the text into the
 * view with a fixed colour and font size. A missing or empty intro is replaced by a placeholder,
 * and the binding is released in onDestroyView.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.FragmentSpecialIntroBinding
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView
import com.fenvoza.module.base.BaseFragment

class SpecialIntroFragment : BaseFragment() {

    private var _binding: FragmentSpecialIntroBinding? = null
    private val binding: FragmentSpecialIntroBinding
        get() = _binding!!

    override fun onClick() {

    }

    override fun getLayoutId() = R.layout.fragment_special_intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is created before initView runs, because initView reads tvCourseInfo through
        // it.
        _binding = FragmentSpecialIntroBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
    }

    override fun initView() {
        arguments?.let {
            // A missing key and an empty string are treated the same, and both show the
            // placeholder text.
            val intro = it.getString("intro") ?: ""
            binding.tvCourseInfo.initView()
            // The listener's callbacks are left empty, so neither the height report nor the
            // load-finished event changes anything. The last two arguments are the text colour and
            // font size.
            binding.tvCourseInfo.setDetail(
                    if (intro.isEmpty()) "暂无简介" else intro,
                object :  CoalRichTextView.LoadWebListener {

                    override fun onHeight(height: Int) {

                    }

                    override fun onLoadFinished() {
                    }
                }, "#676767", "14px")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means any later access through binding throws.
        _binding = null
    }

    companion object {
        fun newInstance(intro: String): SpecialIntroFragment {
            val f = SpecialIntroFragment()
            val bundle = Bundle()
            bundle.putString("intro", intro)
            f.arguments = bundle
            return f
        }
    }
}
