/*
 * Shows the user's questions and answers as two pages of a view pager, each with a custom tab.
 * initView binds the inflated layout, styles the system bars, calls setScanScroll(false) on the
 * pager and then builds the tabs and adapter. Tab selection and page changes keep each other in
 * step. titleList and fragmentList share indices, so they must keep the same order and length.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityMyQaBinding
import com.fenvoza.coaledu.databinding.LayoutStatisticTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.QaListFragment
import com.fenvoza.coaledu.module.mine.fragment.ReplyListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

/**
 * 我的问答
 */
class MyQaActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMyQaBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val titleList = arrayListOf("我的问题", "我的回答")
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_my_qa

    override fun initView() {
        // Binds to the first child of the content frame, which must already hold the layout from
        // getLayoutId when initView runs.
        binding = ActivityMyQaBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f) //状态栏字体是深色
            .navigationBarColor(R.color.white)
            .init()

        binding.tvHeadTitle.text = "我的问答"
        binding.viewPager.setScanScroll(false)
        initViewPager()
    }

    private fun initViewPager() {
        fragmentList.add(QaListFragment())
        fragmentList.add(ReplyListFragment())
        // Tab i is paired with fragmentList[i]; for example, index 1 is the 我的回答 tab and
        // ReplyListFragment.
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val mTabView = View.inflate(this@MyQaActivity, R.layout.layout_statistic_tab_item, null)
            val tabBinding = LayoutStatisticTabItemBinding.bind(mTabView)
            tabBinding.tv.text = titleList[i]
            tabBinding.tv.textColor(R.color.color_CDCDFF)
            tabBinding.tv.size(R.dimen.txt_15)

            // The listener is added only after the tabs, so the first tab, which is auto-selected
            // when it is added, never gets onTabSelected and is made white here.
            if (i == 0) tabBinding.tv.textColor(R.color.white)
            tab.customView = mTabView
            binding.tabLayout.addTab(tab)
        }

        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches pages without animation; after a swipe the pager is already on this
                // position.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.apply {
                    val imgBinding = LayoutStatisticTabItemBinding.bind(this)
                    imgBinding.tv.textColor(R.color.white)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    // Returns the tab that lost selection to the same unselected colour the loop
                    // gave it at creation.
                    val imgBinding = LayoutStatisticTabItemBinding.bind(this)
                    imgBinding.tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.viewPager.pageChange {
            onPageSelected {
                // Keeps the tab row in step with a swipe; select() then drives the colour changes
                // in the tab listener.
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

    }

    override fun createObserver() {
    }

    override fun onClick() {
        binding.apply {
            // The back control finishes the activity.
            llLeftBack.click { finish() }
        }
    }

}
