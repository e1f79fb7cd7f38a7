/*
 * Shows a titled, tabbed list of recommended courses. initView reads the filters from the
 * launching Intent, sets up the header and status bar, then calls initViewPager, which builds five
 * fragments paired by index with the five titles. Four tabs use RecCourseOtherFragment with
 * jobType, from, innercode and a fixed sort key, while the fourth uses RecCoursePopularFragment
 * with type and innercode. A tab listener and a page listener keep the selected tab, the shown
 * page and the tab styling in step in both directions.
 */
package com.fenvoza.coaledu.module.course.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityRecCourseBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.course.fragment.RecCourseOtherFragment
import com.fenvoza.coaledu.module.course.fragment.RecCoursePopularFragment
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils

/**
 * @Desc： 其他推荐课程
 */
class RecCourseActivity : BaseVMActivity<CourseVModel>() {
    override fun getLayoutId() = R.layout.activity_rec_course
    lateinit var binding: ActivityRecCourseBinding
    private lateinit var headBinding: IncludeBlueHeadBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Must stay the same length and order as fragmentList, because tab i, page i and the adapter
     * title at i are matched by position.
     */
    private val titleList = arrayListOf("全部", "优课优学", "好评课程", "最受欢迎", "最新课程")
    private val fragmentList = ArrayList<Fragment>()
    /**
     * The Intent extras below are copied into these fields in initView and then passed into the
     * fragments when they are built.
     */
    var type: String = ""  //课程类型
    var jobType: String = ""
    var name: String = ""
    var from: String = ""
    var innercode: String = ""

    override fun initView() {
        binding = ActivityRecCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headBinding = binding.includeBlueHead
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()

        headBinding.llRightShare.invisible()
        // A missing extra becomes an empty string, so the fragments never receive null arguments.
        type = intent.getStringExtra("type") ?: ""
        jobType = intent.getStringExtra("jobType") ?: ""
        name = intent.getStringExtra("name") ?: ""
        from = intent.getStringExtra("from") ?: ""
        innercode = intent.getStringExtra("innercode") ?: ""
        LogUtils.e("$type " + "${jobType} $from")
        headBinding.tvHeadTitle.text = name
        initViewPager()
    }

    /**
     * The back arrow in the header is the only click handled here, and it simply closes the
     * activity.
     */
    override fun onClick() {
        headBinding.llLeftBack.click {
            finish()
        }
    }

    private fun initViewPager() {
        // Fragments are added in tab order: all, recommended, praiseCount, the popular fragment,
        // then latest.
        fragmentList.add(
            RecCourseOtherFragment.newInstance(
                jobType, "all", from, innercode
            )
        )
        fragmentList.add(
            RecCourseOtherFragment.newInstance(
                jobType, "recommended", from, innercode
            )
        )
        fragmentList.add(
            RecCourseOtherFragment.newInstance(
                jobType, "praiseCount", from, innercode
            )
        )
        // Unlike the other tabs, this one is keyed by type rather than jobType and from.
        fragmentList.add(
            RecCoursePopularFragment(type, innercode)
        )
        fragmentList.add(
            RecCourseOtherFragment.newInstance(
                jobType, "latest", from, innercode
            )
        )
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val tabItemBinding = LayoutCoursePlayTabItemBinding.inflate(layoutInflater)
            tabItemBinding.tv.text = titleList[i]
            tabItemBinding.tv.textColor(R.color.color_818181)
            // The selection listener is registered only after the tabs are added, so it never
            // styles the first tab on creation. Tab 0 therefore gets the selected look (dark text,
            // txt_15, indicator shown) here by hand.
            if (i == 0) {
                tabItemBinding.tv.textColor(R.color.c_2C2D31)
                tabItemBinding.tv.size(R.dimen.txt_15)
                tabItemBinding.iv.visible()
            } else {
                tabItemBinding.tv.textColor(R.color.color_818181)
                tabItemBinding.tv.size(R.dimen.txt_14)
                tabItemBinding.iv.invisible()
            }
            tab.customView = tabItemBinding.root
            binding.tabLayout.addTab(tab)
        }

        // The adapter receives the same two lists, so page count and page titles follow
        // fragmentList and titleList.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)

        binding.viewPager.adapter = viewPageAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false switches pages without the sliding animation when a tab is tapped.
                binding.viewPager.setCurrentItem(tab.position, false)
                // The tab view is bound again from customView, because the item bindings created
                // in the loop are not kept.
                val tabItemBinding = tab.customView?.let { LayoutCoursePlayTabItemBinding.bind(it) }
                tabItemBinding?.iv?.visible()
                tabItemBinding?.tv?.textColor(R.color.c_2C2D31)
                tabItemBinding?.tv?.size(R.dimen.txt_15)
            }

            // This restores the grey, txt_14, hidden-indicator look, the mirror of onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabItemBinding = tab.customView?.let { LayoutCoursePlayTabItemBinding.bind(it) }
                tabItemBinding?.iv?.invisible()
                tabItemBinding?.tv?.textColor(R.color.color_818181)
                tabItemBinding?.tv?.size(R.dimen.txt_14)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On a swipe, this moves the tab strip and selects the matching tab. The selection then
        // fires onTabSelected, which restyles both tabs.
        binding.viewPager.pageChange {
            onPageSelected { position ->
                binding.tabLayout.setScrollPosition(position, 0f, true)
                binding.tabLayout.getTabAt(position)?.select()
            }
        }
    }

    /**
     * Left empty: the view model's data is not observed here.
     */
    override fun createObserver() {

    }
}
