/*
 * Shows teachers in tabs, one tab per speaker category. On start it asks the view model for the
 * categories. When they arrive it fills the title and code lists, builds one TeacherFragment and
 * one custom tab per entry, and links the tab bar and view pager so each follows the other. Tabs
 * switch between a selected look (dark 15 text, icon shown) and an unselected look (grey 14 text,
 * icon hidden).
 */
package com.fenvoza.coaledu.module.home.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.KeyValueBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityRecCourseBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.course.fragment.TeacherFragment
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class TeacherListActivity : BaseVMActivity<CourseVModel>() {
    /**
     * Handed to the base class through getLayoutId; the visible content is still set from the
     * binding in initBinding.
     */
    private val layoutId: Int = R.layout.activity_rec_course
    /**
     * Kept parallel with typeCodeList: index i in both lists, and in fragmentList, describes the
     * same category.
     */
    private val titleList: ArrayList<String> = ArrayList()
    private val typeCodeList: ArrayList<String> = ArrayList()
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var viewPageAdapter: ViewPageAdapter
    var type: String = ""
    var name: String = ""
    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: ActivityRecCourseBinding

    private fun initBinding() {
        // Must run before anything else in initView reads binding, since binding is lateinit.
        binding = ActivityRecCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initBinding()
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white) // 设置底部导航栏颜色
            .init()
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.tvHeadTitle.text = "远教名师"
        // Starts the request whose result arrives in the mSpeakerTypes observer set up in
        // createObserver.
        mViewModel.getSpeakerTypes()
    }


    override fun createObserver() {
        mViewModel.mSpeakerTypes.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // This check runs before the list cast, so a UserBean payload marking a login
                    // from another device goes to login instead of being read as categories.
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }

                    // A null payload is allowed here and falls to the default categories below.
                    val list: List<KeyValueBean>? = it.data as List<KeyValueBean>?
                    titleList.clear()
                    typeCodeList.clear()
                    if (!list.isNullOrEmpty()) {
                        list.forEach { bean ->
                            titleList.add(bean.value)
                            typeCodeList.add(bean.key)
                        }
                        initViewPager()
                    } else {
                        // 未取到分类时使用默认分类
                        titleList.clear()
                        typeCodeList.clear()
                        // Titles and codes pair by position, so the first title goes with "3" and
                        // the last with "0".
                        titleList.addAll(listOf("学院教授", "一线名师", "研究专员", "其他"))
                        typeCodeList.addAll(listOf("3", "2", "1", "0"))
                        initViewPager()
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    // The message is shown before moving to login.
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    private fun initViewPager() {
        // Fragments are rebuilt from the codes in the same order as the titles, so fragment i
        // belongs to tab i.
        fragmentList.clear()
        typeCodeList.forEach { bean ->
            fragmentList.add(TeacherFragment.newInstance(bean))
        }
        // Clears tabs left from an earlier build so a second emission doesn't stack duplicates.
        binding.tabLayout.removeAllTabs()
        for (s in 0 until (titleList.size)) {
            val tab = binding.tabLayout.newTab()
            val tabItemBinding = LayoutCoursePlayTabItemBinding.inflate(LayoutInflater.from(this))
            tabItemBinding.tv.text = titleList[s]
            tabItemBinding.tv.textColor(R.color.color_818181)
            // TabLayout selects the first tab it is given on its own, and the listener is only
            // attached later, so the first tab's selected style has to be set here by hand.
            if (s == 0) {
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


        // The adapter shares the same fragmentList and titleList, so pages line up with the tabs
        // built above.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps without animation. The custom view rebound on the next line always exists
                // for tabs made in this method, which is what the !! relies on.
                binding.viewPager.setCurrentItem(tab.position, false)

                LayoutCoursePlayTabItemBinding.bind(tab.customView!!).run {
                    iv.visible()
                    tv.textColor(R.color.c_2C2D31)
                    tv.size(R.dimen.txt_15)
                }
                (fragmentList.getOrNull(tab.position) as? TeacherFragment)?.forceShowLoading()

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Undoes the selected style so that only one tab looks active at a time.
                LayoutCoursePlayTabItemBinding.bind(tab.customView!!).run {
                    iv.invisible()
                    tv.textColor(R.color.color_818181)
                    tv.size(R.dimen.txt_14)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Carries swipes back to the tab bar. select() also runs onTabSelected, which restyles the
        // tab and points the pager at the page it already shows.
        binding.viewPager.pageChange {
            onPageSelected {
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
                (fragmentList.getOrNull(it) as? TeacherFragment)?.forceShowLoading()
            }
        }

    }

}
