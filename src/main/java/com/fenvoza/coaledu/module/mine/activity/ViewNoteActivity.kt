/*
 * Shows a three-tab browsing history screen, pairing each tab by index with a history fragment in
 * a ViewPager. initView inflates the binding that every other member reads, then initViewPager
 * builds styled custom tab views, attaches the adapter and links both ways: selecting a tab moves
 * the pager and restyles the tab views, and swiping a page selects its tab, which goes through
 * that same restyling path.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityViewNoteBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.ViewHistoryCourseFragment
import com.fenvoza.coaledu.module.mine.fragment.ViewHistoryLivesFragment
import com.fenvoza.coaledu.module.mine.fragment.ViewHistorySpecialsFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.visible

class ViewNoteActivity : BaseVMActivity<MineVModel>() {
    private val layoutId: Int = R.layout.activity_view_note
    override fun getLayoutId(): Int = layoutId
    lateinit var binding: ActivityViewNoteBinding
    /**
     * Index i here pairs with titleList[i] and tab i, so both lists must keep the same order and
     * length.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val titleList: ArrayList<String> = arrayListOf("课程", "直播", "专题")

    override fun initView() {
        binding = ActivityViewNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeBlueHead.tvHeadTitle.text = "浏览记录"

        initViewPager()
    }

    private fun initViewPager() {
        fragmentList.add(ViewHistoryCourseFragment())//课程浏览记录
        fragmentList.add(ViewHistoryLivesFragment())//直播浏览记录
        fragmentList.add(ViewHistorySpecialsFragment())//专题浏览记录
        for (i in titleList.indices) {
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            // Inflated with no parent; the tab takes it as its custom view below.
            val v = View.inflate(this, R.layout.layout_course_play_tab_item, null)
            val bind = LayoutCoursePlayTabItemBinding.bind(v)
            bind.tv.text = titleList[i]
            bind.tv.textColor(R.color.color_818181)
            // The first tab starts in selected style (dark text, txt_16, indicator shown); the
            // others keep the grey color set above.
            if (i == 0) {
                bind.tv.textColor(R.color.c_2C2D31)
                bind.tv.size(R.dimen.txt_16)
                bind.iv.visible()
            }
            tab.customView = v
            binding.tabLayout.addTab(tab)
        }
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        // Registered after the tabs are added, so the first tab's starting style comes from the
        // loop above rather than from this listener.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // false jumps straight to the page without a smooth scroll.
                binding.viewPager.setCurrentItem(tab.position, false)
                val v = tab.customView
                if (v != null) {
                    val bind = LayoutCoursePlayTabItemBinding.bind(v)
                    bind.iv.visible()
                    bind.tv.textColor(R.color.c_2C2D31)
                    bind.tv.size(R.dimen.txt_16)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val v = tab.customView
                if (v != null) {
                    val bind = LayoutCoursePlayTabItemBinding.bind(v)
                    // invisible rather than gone, so the indicator still holds its space.
                    bind.iv.invisible()
                    bind.tv.textColor(R.color.color_818181)
                    bind.tv.size(R.dimen.txt_14)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        //联动ViewPager
        binding.viewPager.pageChange {
            onPageSelected {
                // Swiping to page 2 moves the indicator to tab 2 and selects it, which runs
                // onTabSelected to restyle it and set page 2 again.
                binding.tabLayout.setScrollPosition(it, 0.0F, true)
                val tabAt = binding.tabLayout.getTabAt(it)
                tabAt?.select()
            }
        }
    }

    override fun createObserver() {

    }


    override fun onClick() {
        click(binding.includeBlueHead.llLeftBack) {
            finish()
        }

    }
}
