/*
 * Shows three topic lists in a pager under a tab strip. It reuses the layout bound by
 * ActivityMyLivesBinding and replaces its header text. initViewPager adds the three fragments in
 * the same order as titleList, builds one custom tab per title and hands both lists to
 * ViewPageAdapter. Tab taps drive the pager, and page swipes select the matching tab. The tab
 * listener recolors the labels as the selection changes.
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
import com.fenvoza.coaledu.module.mine.fragment.MineFreeSpecialListFragment
import com.fenvoza.coaledu.module.mine.fragment.MineSpecialListFragment
import com.fenvoza.coaledu.module.mine.fragment.MineSpecialRuleListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

class MySpecialActivity:BaseVMActivity<MineVModel>(){

    internal lateinit var binding : ActivityMyLivesBinding
    private lateinit var viewPageAdapter : ViewPageAdapter
    /**
     * Three titles for three fragments. The fragment at index i is shown when tab i is selected,
     * so the order here and in initViewPager must stay the same.
     */
    private val  titleList =  arrayListOf("我的专题","免费专题","专题考试")
    private val fragmentList= ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_lives
    }

    override fun initView() {
        // The first child of the content frame is the root of the inflated layout, so the content
        // view must already be set when initView is called.
        binding = ActivityMyLivesBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true,0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvHeadTitle.text="我的专题"
        initViewPager()
    }

    private fun initViewPager() {
        //添加所有界面
        fragmentList.add(MineSpecialListFragment())
        fragmentList.add(MineFreeSpecialListFragment())
        fragmentList.add(MineSpecialRuleListFragment())

        //添加所有页签
        for(i in titleList.indices){
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val subjectBinding=LayoutStatisticTabItemBinding.bind(view)
            subjectBinding.tv.text=titleList[i]
            subjectBinding.tv.textColor(R.color.color_CDCDFF)
            // Every label here also gets the txt_15 size. The record screen's tabs skip this step
            // and keep the size from the tab layout.
            subjectBinding.tv.size(R.dimen.txt_15)
            // The selection listener is attached after this loop, so it never colors tab 0 at
            // start. Tab 0 is set to white here by hand.
            if(i == 0){
                subjectBinding.tv.textColor(R.color.white)
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        viewPageAdapter = ViewPageAdapter(supportFragmentManager , fragmentList,titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps straight to the tapped page. For example, tapping tab 1 shows the free
                // topics fragment, which sits at index 1 in fragmentList.
                binding.viewPager.setCurrentItem(tab.position,false)
                val view = tab.customView
                if(view != null){
                    val subjectBinding = LayoutStatisticTabItemBinding.bind(view)
                    subjectBinding.tv.textColor(R.color.white)
                }
            }

            // Sets the label of the tab losing selection back to color_CDCDFF, so only one label
            // is white at a time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if(view != null){
                    val subjectBinding = LayoutStatisticTabItemBinding.bind(view)
                    subjectBinding.tv.textColor(R.color.color_CDCDFF)
                }
            }
        })

        binding.viewPager.pageChange {
            onPageSelected {
                // Keeps the strip in step with swipes. Selecting the tab triggers the color swap
                // in the listener above, and re-selecting the current tab does nothing.
                binding.tabLayout.setScrollPosition(it,0f,true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

    }

    override fun onClick() {
        // Finishes this screen when the back row is tapped.
        binding.llLeftBack.click {
            finish()
        }

    }

    override fun createObserver() {

    }

}
