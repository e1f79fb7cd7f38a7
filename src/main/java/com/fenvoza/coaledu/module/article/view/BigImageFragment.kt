/*
 * Shows a single image, whose URL comes from the fragment arguments under IMG_URL, fit-centered
 * with a placeholder, and a single tap finishes the host activity. The binding is created in
 * onCreateView, reused while it exists, and cleared in onDestroyView.
 */
package com.fenvoza.coaledu.module.article.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.FragmentBigImageBinding
import com.fenvoza.module.ext.loadFitCenterWithHolder

class BigImageFragment : Fragment() {
    private var _binding: FragmentBigImageBinding? = null

    /**
     * Throws between onDestroyView and the next onCreateView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding is still held, the existing root view is returned instead of inflating
        // again.
        if (_binding == null) {
            _binding = FragmentBigImageBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must carry a non-null IMG_URL; otherwise requireArguments or the !! below
        // throws.
        val imgUrl = requireArguments().getString(IMG_URL)
        binding.pvPic.loadFitCenterWithHolder(imgUrl!!, R.mipmap.default_cover)
        binding.pvPic.setOnPhotoTapListener { _, _, _ ->
            //单击图片 关闭
            requireActivity().finish()
        }
    }

    companion object {
        const val IMG_URL = "imgUrl"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
