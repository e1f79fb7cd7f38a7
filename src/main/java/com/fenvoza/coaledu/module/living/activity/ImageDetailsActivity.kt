/*
 * Shows the image from the "imageUrl" extra full screen, with the layout set in initView; tapping
 * the image closes the screen.
 */
package com.fenvoza.coaledu.module.living.activity

import com.fenvoza.coaledu.databinding.ImageDetailsActivityBinding
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.load

/**
 * A chat image at full size (extra "imageUrl"); a tap closes it.
 */
class ImageDetailsActivity : BaseActivity() {

    /**
     * Returns 0 because initView sets the layout from view binding.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        val binding = ImageDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.photoView.load(intent.getStringExtra("imageUrl"))
        binding.photoView.setOnClickListener { finish() }
    }

    override fun onClick() {
    }
}
