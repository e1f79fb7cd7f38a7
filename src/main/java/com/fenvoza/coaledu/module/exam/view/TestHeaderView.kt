/*
 * Wraps a banner inside a FrameLayout header. initView must be called before setDeta, because the
 * binding is lateinit and only created there. setDeta hands the banner list to the banner view and
 * wires item clicks to a jump helper.
 */
package com.fenvoza.coaledu.module.exam.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.HeadNewsBinding
import com.fenvoza.coaledu.utils.CommonUtil

class TestHeaderView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    private lateinit var binding: HeadNewsBinding

    fun initView() {
        // The layout is inflated and attached directly to this view, with attachToRoot set to
        // true.
        binding = HeadNewsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDeta(bannerList: ArrayList<BannerBean>) {
        initBanner(bannerList)
    }

    private fun initBanner(bannerList: ArrayList<BannerBean>) {
        binding.banner.initBannerImageView(bannerList, "test")
        binding.banner.setOnBannerItemClickListener {
            // A click on an item with a null or empty url does nothing. Any other click passes
            // that list entry to CommonUtil.bannerJumpTo.
            if (!bannerList[it].url.isNullOrEmpty()) {
                CommonUtil.bannerJumpTo(mContext, bannerList[it])
            }
        }
    }
}
