/*
 * Shows four tabs over a view pager, and each page is a PracticeOrderFragment built with its own
 * string argument. initView inflates the binding, styles the status and navigation bars, then
 * calls initViewPager. initViewPager fills the parallel title and fragment lists, adds a custom
 * view for each tab and keeps tabs and pages in step in both directions. Selecting a tab moves the
 * pager without animation and swaps label colors.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityPracticeOrderBinding
import com.fenvoza.coaledu.databinding.LayoutPracticeTabItemBinding
import com.fenvoza.coaledu.module.exam.fragment.PracticeOrderFragment
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.textColor

/**
 * 练习顺序
 */
class PracticeOrderActivity : BaseActivity() {
    /**
     * Built in initViewPager over fragmentList and titleList.
     */
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Assigned in initView; onClick and all tab listeners read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPracticeOrderBinding
    override fun getLayoutId(): Int {
        return layoutId
    }

    private val layoutId = R.layout.activity_practice_order

    /**
     * Parallel to fragmentList: index i is tab i's label and page i's title, so both lists need
     * equal size and order.
     */
    private val titleList = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    override fun initView() {

        binding = ActivityPracticeOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f).init()
        initViewPager()
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
    }

    private fun initViewPager() {
        titleList.add("每日一练")
        titleList.add("专项训练")
        titleList.add("正式考试")
        titleList.add("专题考试")

        // This order has to match titleList.
        fragmentList.add(PracticeOrderFragment.newInstance("99"))
        fragmentList.add(PracticeOrderFragment.newInstance("26"))
        fragmentList.add(PracticeOrderFragment.newInstance("25"))
        fragmentList.add(PracticeOrderFragment.newInstance("28"))

        for (i in titleList.indices) {
            binding.tabLayout.newTab().run {
                customView = View.inflate(this@PracticeOrderActivity, R.layout.layout_practice_tab_item, null).apply {
                    LayoutPracticeTabItemBinding.bind(this).let {
                        it.tv.text = titleList[i]
                        it.tv.textColor(R.color.c_868686)
                        // The listener is attached only after the tabs are added, so the first
                        // tab, selected by default, gets no onTabSelected call and is highlighted
                        // here instead.
                        if (i == 0) it.tv.textColor(R.color.c_F7BB03)
                    }
                }
                binding.tabLayout.addTab(this)
            }
        }

        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, false)
                // customView is set for every tab in the loop above, so the assertion holds.
                LayoutPracticeTabItemBinding.bind(tab.customView!!).tv.textColor(R.color.c_F7BB03)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                LayoutPracticeTabItemBinding.bind(tab.customView!!).tv.textColor(R.color.c_868686)
            }

            // Left empty, so the echo from onPageSelected, which selects a tab that is already
            // selected, changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewPager.pageChange {
            // Swiping to page 2 selects tab 2, and its onTabSelected sets item 2 again, which the
            // pager already shows.
            onPageSelected { pos ->
                binding.tabLayout.setScrollPosition(pos, 0f, true)
                binding.tabLayout.getTabAt(pos)?.select()
            }
        }
    }

}
