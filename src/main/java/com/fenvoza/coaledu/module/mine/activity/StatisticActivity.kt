/*
 * Shows a two-page statistics screen in which a TabLayout with custom tab views and a ViewPager
 * stay in step. initView binds the layout and styles the system bars, then builds the fragments,
 * tabs and adapter. Selecting a tab moves the pager and recolours the tab text, and swiping a page
 * selects the matching tab. An intent extra picks the starting page, and the back control finishes
 * the activity.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityStatisticBinding
import com.fenvoza.coaledu.databinding.LayoutStatisticTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.StatisticCaseFragment
import com.fenvoza.coaledu.module.mine.fragment.StatisticDataFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

class StatisticActivity : BaseVMActivity<MineVModel>() {
    override fun getLayoutId(): Int = R.layout.activity_statistic

    lateinit var binding: ActivityStatisticBinding
    private val titleList = arrayListOf("学习情况", "学习统计")
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val fragmentList = arrayListOf<Fragment>()

    override fun initView() {
        binding =
            ActivityStatisticBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()
        initViewPager()
    }

    private fun initViewPager() {
        fragmentList.add(StatisticCaseFragment())
        fragmentList.add(StatisticDataFragment())
        // Tabs are built from titleList while pages come from fragmentList, so the same index in
        // both lists must describe the same page.
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val tabItemBinding = LayoutStatisticTabItemBinding.bind(view)
            tabItemBinding.tv.text = titleList[i]
            tabItemBinding.tv.textColor(R.color.color_CDCDFF)
            tabItemBinding.tv.size(R.dimen.txt_15)
            // TabLayout selects the first tab added before the listener below exists, so that tab
            // is coloured white here by hand.
            if (i == 0) {
                tabItemBinding.tv.textColor(R.color.white)
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps straight to the page with no scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                val customView = tab.customView
                if (customView != null) {
                    val bind = LayoutStatisticTabItemBinding.bind(customView)
                    bind.tv.textColor(R.color.white)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val bind = LayoutStatisticTabItemBinding.bind(customView)
                    bind.tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Selecting the tab here calls onTabSelected, which sets the pager to the same position,
        // so the two listeners do not loop.
        binding.viewPager.pageChange {
            onPageSelected { position ->
                binding.tabLayout.setScrollPosition(position, 0f, true)
                binding.tabLayout.getTabAt(position)?.select()
            }
        }
        // Without a "type" extra the statistics page is shown first
        val type = intent.getStringExtra("type") ?: "total"
        // A missing extra or "total" opens index 1 (StatisticDataFragment), and any other value
        // opens index 0. Moving the pager fires onPageSelected, which selects and recolours the
        // matching tab.
        if (type == "total") {
            binding.viewPager.currentItem = 1
        } else {
            binding.viewPager.currentItem = 0
        }

    }


    override fun createObserver() {
    }

    override fun onClick() {
        binding.llLeftBack.click { finish() }
    }
}
