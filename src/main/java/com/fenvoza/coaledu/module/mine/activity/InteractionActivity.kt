/*
 * Shows a screen of tab pages, where each tab is a custom inflated label backed by a fragment in a
 * view pager. initView binds the layout and calls initViewPager. That method fills titleList and
 * fragmentList, builds one tab per title, and links tabs and pages both ways: picking a tab moves
 * the pager and recolors labels, and swiping a page selects the matching tab. The tabs and the
 * adapter both come from these two lists, so the lists must stay equal in length and order.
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
import com.fenvoza.coaledu.module.mine.fragment.CommentsListFragment
import com.fenvoza.coaledu.module.mine.fragment.ReceivedCommentsListFragment
import com.fenvoza.coaledu.module.mine.fragment.SurveyListFragment
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

class InteractionActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMyLivesBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * titleList and fragmentList are parallel: entry i of each belongs to the same tab. A third
     * entry is appended to both only under the condition in initViewPager.
     */
    private val titleList = arrayListOf("调查投票", "我的评价")
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_lives
    }

    override fun initView() {
        val view = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the first child of the content frame, which is the root inflated from
        // getLayoutId, rather than inflating a second copy.
        binding = ActivityMyLivesBinding.bind(view.getChildAt(0))
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        binding.tvHeadTitle.text = "互动中心"
        initViewPager()
    }

    private fun initViewPager() {
        fragmentList.add(SurveyListFragment())
        fragmentList.add(CommentsListFragment.newInstance())
        // Masters whose master status is not 1 also get a tab for received comments
        if (1 == SPUtils.isMaster() && 1 != SPUtils.getMasterStatus()) {
            titleList.add("收到的评价")
            fragmentList.add(ReceivedCommentsListFragment.newInstance())
        }
        titleList.forEachIndexed { index, title ->
            val tab = binding.tabLayout.newTab()
            val view: View = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val layoutBinding = LayoutStatisticTabItemBinding.bind(view)
            layoutBinding.tv.text = title
            layoutBinding.tv.textColor(R.color.color_CDCDFF)
            layoutBinding.tv.size(R.dimen.txt_15)
            // Tab 0 is colored white by hand because the selection listener is added only after
            // all tabs exist, so the first tab's initial selection never reaches onTabSelected.
            if (index == 0) {
                layoutBinding.tv.textColor(R.color.white)
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        // Built after both lists are final, so the pager holds two or three pages that match the
        // tabs.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps to the page without the smooth-scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.let {
                    val tabView = LayoutStatisticTabItemBinding.bind(it)
                    tabView.tv.textColor(R.color.white)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabView = LayoutStatisticTabItemBinding.bind(it)
                    tabView.tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Calling select() here fires onTabSelected above, which recolors the labels and asks the
        // pager for the page it already shows.
        binding.viewPager.pageChange {
            onPageSelected {
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
    }

    /**
     * Nothing is observed from the view model on this screen.
     */
    override fun createObserver() {
    }
}
