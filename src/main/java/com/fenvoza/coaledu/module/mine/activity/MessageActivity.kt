/*
 * Shows the user's messages as two tabs, notices and left words, each a fragment in a view pager
 * whose tabs use custom text views. initView binds the layout, styles the status bar, sets the
 * title and builds the pager. A tab listener and a page-change listener keep the tab and page in
 * step, both ways. The selected tab's text is white and the others are a light colour.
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
import com.fenvoza.coaledu.module.mine.fragment.LeaveWordListFragment
import com.fenvoza.coaledu.module.mine.fragment.MessageListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

/**
 * desc:我的消息
 */
class MessageActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMyLivesBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val titleList = arrayListOf(
        "通知公告", "我的留言"
    )
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_my_lives

    override fun initView() {
        // The binding wraps the first child of the content view, so it needs the base class to
        // have already set the layout from getLayoutId. The layout reused here is
        // activity_my_lives.
        binding = ActivityMyLivesBinding.bind(findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0))
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true,0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvHeadTitle.text = "我的消息"
        initViewPager()


    }

    override fun onClick() {
        binding.llLeftBack.click { finish() }
    }

    override fun createObserver() {

    }

    private fun initViewPager() {
        fragmentList.add(MessageListFragment.newInstance())
        fragmentList.add(LeaveWordListFragment.newInstance())
        // Tab position doubles as the pager page index, so fragmentList must be filled in the same
        // order as titleList.
        for (i in 0 until titleList.size) {
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val tabBinding = LayoutStatisticTabItemBinding.bind(view)
            tabBinding.tv.text = titleList[i]
            tabBinding.tv.textColor(R.color.color_CDCDFF)
            tabBinding.tv.size(R.dimen.txt_15)
            // TabLayout selects the first tab added, but the selection listener is attached only
            // later, so tab 0 is coloured white by hand here.
            if (i == 0) {
                tabBinding.tv.textColor(R.color.white)
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        viewPageAdapter =
            ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.let {
                    val tabBinding = LayoutStatisticTabItemBinding.bind(it)
                    tabBinding.tv.textColor(R.color.white)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding = LayoutStatisticTabItemBinding.bind(it)
                    tabBinding.tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A swipe selects the matching tab, which runs onTabSelected to recolour it; the
        // setCurrentItem call there targets the page already showing.
        binding.viewPager.pageChange {
            onPageSelected {
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
    }
}
