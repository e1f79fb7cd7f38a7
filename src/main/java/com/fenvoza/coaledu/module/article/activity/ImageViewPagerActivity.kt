/*
 * Shows a swipeable full-screen image gallery. initView reads a URL list and a start index from
 * the launching intent, builds one BigImageFragment per URL with the URL in its "imgUrl" argument,
 * and gives the prebuilt list to a pager adapter. Each page change updates mCurrentPosition and
 * the "n/total" indicator, and the indicator is also set once after jumping to the start page.
 */
package com.fenvoza.coaledu.module.article.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityImageViewPagerBinding
import com.fenvoza.coaledu.module.article.view.BigImageFragment
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.pageChange

/**
 * 图片放大预览 Activity
 */
class ImageViewPagerActivity : BaseActivity() {

    /**
     * Callers must use these extra keys: IMG_URLS holds a string ArrayList and POSITION holds an
     * int index.
     */
    companion object {
        const val IMG_URLS = "mImageUrls"
        const val POSITION = "position"
    }
    override fun getLayoutId(): Int =R.layout.activity_image_view_pager

    private lateinit var binding: ActivityImageViewPagerBinding

    private var mImageUrls = mutableListOf<String>() // 图片路径列表
    var mCurrentPosition = 0 // 当前显示第几张图片
    private val mFragments = mutableListOf<BigImageFragment>()

    override fun onClick() {

    }

    override fun initView() {
        binding = ActivityImageViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black)
            .init()

        // A missing list becomes empty, so no pages are built and the indicator reads "1/0".
        mImageUrls = intent.getStringArrayListExtra(IMG_URLS) ?: arrayListOf()
        mCurrentPosition = intent.getIntExtra(POSITION, 0)

        for(url in mImageUrls){
            val fragment = BigImageFragment()
            val argument = Bundle()
            argument.putString("imgUrl",url)
            fragment.arguments = argument
            mFragments.add(fragment)
        }

        // The adapter is attached before currentItem is set, so the start index has pages to
        // select.
        binding.vpPics.adapter = MyPagerAdapter(supportFragmentManager)
        binding.vpPics.pageChange {
            onPageSelected {
                mCurrentPosition = it
                setIndicator(mCurrentPosition)
            }
        }

        binding.vpPics.currentItem = mCurrentPosition
        // This direct call covers the case where no page change is reported, such as starting on
        // page 0.
        setIndicator(mCurrentPosition)

    }


    /**
     * The position is zero-based, so position 2 of 5 images shows "3/5".
     */
    fun setIndicator(position: Int){
        binding.tvIndicator.text = (position+1).toString()+"/"+mImageUrls.size
    }


    /**
     * The adapter returns the prebuilt fragments in mFragments, so page order and count follow
     * mImageUrls.
     */
    inner class MyPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

    }
}
