/*
 * Header view for a news screen: it inflates its banner layout into itself, fills the banner from
 * a list, and forwards a tap on an item only when that item has a non-empty url. initView must be
 * called before setDeta, because the binding is lateinit and is only assigned in initView.
 */
package com.fenvoza.coaledu.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.HeadNewsBinding
import com.fenvoza.coaledu.utils.CommonUtil
import java.util.ArrayList

class NewsHeaderView  @JvmOverloads  constructor(private val mContext: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr){
    private lateinit var binding: HeadNewsBinding

    fun initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view without a
        // separate addView.
        binding = HeadNewsBinding.inflate(LayoutInflater.from(context),this, true)
    }
    fun setDeta(bannerList: ArrayList<BannerBean>) {
        initBanner(bannerList)
    }

    private fun initBanner(bannerList: ArrayList<BannerBean>) {
        binding.banner.initBannerImageView(bannerList,"news")
        binding.banner.setOnBannerItemClickListener {
            val banner = bannerList[it]
            if (!banner.url.isNullOrEmpty()) {
                CommonUtil.bannerJumpTo(mContext,bannerList[it])
            }
        }
    }
}
