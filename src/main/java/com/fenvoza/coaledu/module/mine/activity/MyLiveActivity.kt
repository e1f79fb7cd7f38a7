/*
 * Shows three live-stream lists as pages of a view pager, each reached through a custom tab.
 * initView binds the inflated layout, styles the system bars and then builds the pager. The tab
 * listener and the page-change callback keep the tab and the page in step, whichever side moves
 * first. Fragments, titles and tabs share one index, so titleList and fragmentList must keep the
 * same order and length.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityMyLivesBinding
import com.fenvoza.coaledu.databinding.LayoutStatisticTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.FreeLivingListFragment
import com.fenvoza.coaledu.module.mine.fragment.LivePracticesListFragment
import com.fenvoza.coaledu.module.mine.fragment.MineLivingListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

class MyLiveActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMyLivesBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val titleList = arrayListOf("我的直播", "免费直播", "直播练习")
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_my_lives

    override fun initView() {
        // Binds to the first child of the content frame, so the layout from getLayoutId must
        // already sit there when initView runs, or the binding cannot find its views.
        binding = ActivityMyLivesBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f) //状态栏字体是深色
            .navigationBarColor(R.color.white)
            .init()

        binding.tvHeadTitle.text = "我的直播"

        initViewPager()
    }

    private fun initViewPager() {
        fragmentList.add(MineLivingListFragment.newInstance())
        fragmentList.add(FreeLivingListFragment.newInstance())
        fragmentList.add(LivePracticesListFragment.newInstance())
        // Builds one tab per title, and tab i shows page i of fragmentList, so adding a page means
        // adding to both lists together.
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val mTabView = View.inflate(this@MyLiveActivity, R.layout.layout_statistic_tab_item, null)
            val tabBinding = LayoutStatisticTabItemBinding.bind(mTabView)
            tabBinding.tv.text = titleList[i]
            tabBinding.tv.textColor(R.color.color_CDCDFF)
            tabBinding.tv.size(R.dimen.txt_15)

            // TabLayout selects the first tab added to it before the listener below exists, so
            // that tab never gets onTabSelected and its text is made white here by hand; every
            // other tab starts in the unselected colour.
            if (i == 0) tabBinding.tv.textColor(R.color.white)
            tab.customView = mTabView
            binding.tabLayout.addTab(tab)
        }

        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps without animation; when the selection came from a swipe, the pager is
                // already on that position.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.apply {
                    // Binding the custom view again looks up its text view anew, since the tab
                    // keeps no binding of its own.
                    val imgBinding = LayoutStatisticTabItemBinding.bind(this)
                    imgBinding.tv.textColor(R.color.white)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    val imgBinding = LayoutStatisticTabItemBinding.bind(this)
                    imgBinding.tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.viewPager.pageChange {
            onPageSelected {
                // Moves the indicator and selects the matching tab, which then fires the tab
                // listener to swap the text colours.
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

    }

    override fun createObserver() {
    }

    override fun onClick() {
        binding.apply {
            llLeftBack.click { finish() }
        }
    }

}
