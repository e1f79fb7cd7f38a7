/*
 * Shows a five-page record screen with a tab strip above a pager. initView binds the layout,
 * styles the system bars, sets the header text and calls initViewPager. initViewPager pairs each
 * title in titleList with the fragment at the same index in fragmentList, gives each title its own
 * custom tab view and passes both lists to ViewPageAdapter. Tabs and pages are linked both ways: a
 * tap moves the pager, and a swipe moves and selects the tab. The tab listener swaps label colors
 * between the selected tab and the deselected one.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityPersonalRecordBinding
import com.fenvoza.coaledu.databinding.LayoutStatisticTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.CertificationListFragment
import com.fenvoza.coaledu.module.mine.fragment.DiplomaListFragment
import com.fenvoza.coaledu.module.mine.fragment.TrainNoteListFragment
import com.fenvoza.coaledu.module.mine.fragment.UserInfoFragment
import com.fenvoza.coaledu.module.mine.fragment.ViolationListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.textColor

class MyRecordActivity:BaseVMActivity<MineVModel>() {

    /**
     * Assigned only in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding :ActivityPersonalRecordBinding
    private lateinit var viewPageAdapter : ViewPageAdapter
    /**
     * Index i here must match fragmentList index i and tab position i. Both lists hold five
     * entries, added in the same order.
     */
    private val  titleList = arrayListOf("个人信息","资质证书","学历证书","培训记录","违规违章行为记录")
    /**
     * Filled by initViewPager. Calling initViewPager a second time would append five more
     * fragments after the first five.
     */
    private val fragmentList= ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_record
    }

    override fun initView() {
        // Binds the first child of the content frame, so the layout must already be the content
        // view by the time initView runs.
        binding = ActivityPersonalRecordBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true,0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvHeadTitle.text="我的档案"
        initViewPager()
    }

    private fun initViewPager() {
        //添加所有界面
        fragmentList.add(UserInfoFragment())
        fragmentList.add(CertificationListFragment())
        fragmentList.add(DiplomaListFragment())
        fragmentList.add(TrainNoteListFragment())
        fragmentList.add(ViolationListFragment())

        //添加所有页签
        for(i in titleList.indices){
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val subjectBinding=LayoutStatisticTabItemBinding.bind(view)
            subjectBinding.tv.text=titleList[i]
            subjectBinding.tv.textColor(R.color.color_CDCDFF)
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
                // Passing false jumps to the page without the scroll animation. The page callback
                // below then selects a tab that is already selected, which reaches the empty
                // onTabReselected, so the two listeners do not loop.
                binding.viewPager.setCurrentItem(tab.position,false)
                val view = tab.customView
                if(view != null){
                    val subjectBinding = LayoutStatisticTabItemBinding.bind(view)
                    subjectBinding.tv.textColor(R.color.white)
                }
            }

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
                // Swiping from page 0 to page 2 moves the indicator to tab 2. select() then fires
                // onTabUnselected for tab 0 and onTabSelected for tab 2, which recolors both
                // labels.
                binding.tabLayout.setScrollPosition(it,0f,true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

    }

    override fun onClick() {
        // The back row closes only this screen.
        binding.llLeftBack.click {
            finish()
        }

    }

    override fun createObserver() {

    }

}
