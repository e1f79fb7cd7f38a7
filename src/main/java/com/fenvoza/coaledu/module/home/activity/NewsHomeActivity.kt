/*
 * Shows a news center screen whose tabs come from server data. initView binds the layout, styles
 * the status bar and header, and asks the view model for the category list. createObserver reacts
 * to that request. On success it calls initViewPager, which builds one tab and one fragment per
 * category, after a fixed leading tab. Two listeners keep the tab strip and the ViewPager pointing
 * at the same position, whether the user taps a tab or swipes a page.
 */
package com.fenvoza.coaledu.module.home.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.Zxzx
import com.fenvoza.coaledu.databinding.FragmentNewsHomeBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.databinding.LayoutTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.home.fragment.NewsFragment
import com.fenvoza.coaledu.module.home.fragment.RecomnndNewsFragment
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class NewsHomeActivity : BaseVMActivity<NewsHomeVModel>() {
    override fun getLayoutId(): Int {
        return layoutId
    }


    private val layoutId = R.layout.fragment_news_home
    private lateinit var includeBlueHeadBinding: IncludeBlueHeadBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    private var bannerList = ArrayList<BannerBean>()
    private val titleList = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()
    lateinit var binding: FragmentNewsHomeBinding
    /**
     * Must run before anything reads binding or includeBlueHeadBinding, which is why initView
     * calls it first.
     */
    private fun initBinding() {
        binding = FragmentNewsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeBlueHeadBinding = binding.includeBlueHead

    }


    override fun initView() {
        initBinding()
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        includeBlueHeadBinding.llRightShare.invisible()
        includeBlueHeadBinding.tvHeadTitle.text = "资讯中心"

        // The result arrives through newsHomeBanner, handled in createObserver, so no tabs exist
        // until this request succeeds.
        mViewModel.getNewsHomeBanner_2()
    }

    override fun createObserver() {
        mViewModel.newsHomeBanner.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    // A success payload is either a UserBean or a NewsHomeBannerBean. A UserBean
                    // whose otherDeviceLogin is 1 sends the user to login. Any other UserBean is
                    // ignored.
                    if (state.data is UserBean){
                        if ((state.data as UserBean).otherDeviceLogin ==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    } else {
                        initViewPager((state.data as NewsHomeBannerBean).zxzx)
                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun initBanner(data: List<BannerBean>) {}
    private fun initViewPager(data: List<Zxzx>) {
        titleList.clear()
        titleList.add("最新")
        // Index 0 is always the recommended-news page, matching the fixed title added just above.
        fragmentList.add(RecomnndNewsFragment.newInstance(bannerList))
        // Each category adds its title and its fragment at the same index, so tab positions match
        // adapter positions. For example, two categories give three tabs: 0 is the fixed tab, and
        // 1 and 2 are the categories.
        for (i in data) {
            titleList.add(i.name)
            fragmentList.add(NewsFragment.newInstance(i.link))
        }
        for (i in 0 until titleList.size) {
            val tab = binding.tabLayout.newTab()
            val itemBinding = LayoutTabItemBinding.inflate(LayoutInflater.from(this))
            itemBinding.tv.text = titleList[i]
            itemBinding.tv.textColor(R.color.color_818181)
            // The selection listener is attached only after all tabs exist, so the first tab's
            // selected look (dark text, larger size, visible indicator) has to be applied here by
            // hand.
            if (i == 0) {
                itemBinding.tv.textColor(R.color.color_323232)
                itemBinding.tv.size(R.dimen.txt_16)
                itemBinding.iv.visible()
            }
            tab.customView = itemBinding.root
            binding.tabLayout.addTab(tab)
        }
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches pages without animation, so a tap jumps straight to the page.
                binding.viewPager.setCurrentItem(tab.position, false)
                val customView = tab.customView!!
                val binding = LayoutTabItemBinding.bind(customView)
                binding.iv.visible()
                binding.tv.textColor(R.color.color_323232)
                binding.tv.size(R.dimen.txt_16)
            }

            // Restores the gray, smaller, indicator-hidden style, so only one tab looks selected
            // at a time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                val binding = LayoutTabItemBinding.bind(customView)
                binding.iv.invisible()
                binding.tv.textColor(R.color.color_818181)
                binding.tv.size(R.dimen.txt_14)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // A swipe moves the indicator and selects the matching tab. That fires onTabSelected,
        // which asks for the page that is already showing, so the two listeners do not loop.
        binding.viewPager.pageChange {
            onPageSelected { position ->
                binding.tabLayout.setScrollPosition(position, 0f, true)
                binding.tabLayout.getTabAt(position)?.select()
            }
        }
    }

    /**
     * The header's back control closes this activity.
     */
    override fun onClick() {
        includeBlueHeadBinding.llLeftBack.click {
            finish()
        }
    }
}
