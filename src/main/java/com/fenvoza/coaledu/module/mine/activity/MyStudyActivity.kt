/*
 * Hosts four list pages in a ViewPager under a TabLayout with custom tab views, plus a search bar
 * that opens in place of the title. Tabs and pages are synced both ways: picking a tab moves the
 * pager, and a page change selects the tab, recolors it, updates the search hint and runs
 * search(). search() hides the keyboard and passes the field's text to refreshList of whichever
 * fragment is on the current page. fragmentList and titleList are matched by index, so their
 * orders must agree.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityMyStudyBinding
import com.fenvoza.coaledu.databinding.LayoutStatisticTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.MineCourseListFragment
import com.fenvoza.coaledu.module.mine.fragment.MineStudyCourseListFragment
import com.fenvoza.coaledu.module.mine.fragment.MineStudyPracticesListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor

class MyStudyActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMyStudyBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Index order matches fragmentList; index 3 is the practices page, which onPageSelected checks
     * when choosing the search hint.
     */
    private val titleList = arrayListOf("我的课程", "免费课程", "学习记录", "我的练习")

    val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.activity_my_study

    override fun initView() {
        // Binds to the view already set as the content view rather than inflating a new layout.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = ActivityMyStudyBinding.bind(rootView)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        initViewPager()

        binding.ivTopSearch.setOnClickListener {
            expandSearchBar()
        }

        binding.tvCancel.setOnClickListener {
            collapseSearchBar()
        }

        // Returns true for every action, so all editor actions are consumed, but only the search
        // action runs search().
        binding.searchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            true
        }
    }

    private fun initViewPager() {
        // Insertion order sets page positions 0 to 3 and must match titleList.
        fragmentList.add(MineCourseListFragment.newInstance("0"))
        fragmentList.add(MineCourseListFragment.newInstance("1"))
        fragmentList.add(MineStudyCourseListFragment())
        fragmentList.add(MineStudyPracticesListFragment())

        for (index in titleList.indices) {
            val newTab = binding.tabLayout.newTab()
            val item = View.inflate(this, R.layout.layout_statistic_tab_item, null)
            val itemBinding =
                LayoutStatisticTabItemBinding.bind(item)
            itemBinding.tv.text = titleList[index]
            itemBinding.tv.textColor(R.color.color_CDCDFF)
            itemBinding.tv.size(R.dimen.txt_15)
            // Only the first tab starts white, matching the pager's initial page 0; every other
            // tab keeps the dimmer color until selected.
            if (index == 0) {
                itemBinding.tv.textColor(R.color.white)
            }
            newTab.customView = item
            binding.tabLayout.addTab(newTab)
        }
        // Both lists must be filled before this point because the adapter takes them as its pages
        // and titles.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps straight to the page without animating the intermediate
                // pages.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.let {
                    LayoutStatisticTabItemBinding.bind(it).tv.textColor(R.color.white)
                }

                // getOrNull returns null for a position past the list, so no fragment method is
                // called in that case.
                val fragment = fragmentList.getOrNull(tab.position)
                if (fragment is MineCourseListFragment) {
                    fragment.forceShowLoading()
                } else if (fragment is MineStudyCourseListFragment) {
                    fragment.forceShowLoading()
                } else if (fragment is MineStudyPracticesListFragment) {
                    fragment.forceShowLoading()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    LayoutStatisticTabItemBinding.bind(it).tv.textColor(R.color.color_CDCDFF)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Page changes can come from swiping or from onTabSelected calling setCurrentItem, so a
        // tab click can reach forceShowLoading both there and in this callback.
        binding.viewPager.pageChange {
            onPageSelected {
                // Page 3 holds the practices list, so its hint asks for a paper name and the
                // others ask for a course name.
                if (it == 3) {
                    binding.searchKey.hint = "请输入试卷名称"
                } else {
                    binding.searchKey.hint = "请输入课程名称"
                }
                binding.tabLayout.setScrollPosition(it, 0f, true)
                // If the tab is already selected, TabLayout calls onTabReselected, which does
                // nothing, so this does not loop back into the pager.
                binding.tabLayout.getTabAt(it)?.select()
                // Reapplies the current keyword to the newly shown page, so its list matches what
                // is in the search field.
                search()

                val fragment = fragmentList.getOrNull(it)
                if (fragment is MineCourseListFragment) {
                    fragment.forceShowLoading()
                } else if (fragment is MineStudyCourseListFragment) {
                    fragment.forceShowLoading()
                } else if (fragment is MineStudyPracticesListFragment) {
                    fragment.forceShowLoading()
                }
            }
        }
    }

    fun search() {
        val imm = binding.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        val keyword = binding.searchKey.content()
        // Only the fragment on the visible page is refreshed; the other pages keep their last
        // results until they are shown.
        val fragment = fragmentList[binding.viewPager.currentItem]
        if (fragment is MineCourseListFragment) {
            fragment.refreshList(keyword)
        } else if (fragment is MineStudyCourseListFragment) {
            fragment.refreshList(keyword)
        } else if (fragment is MineStudyPracticesListFragment) {
            fragment.refreshList(keyword)
        }
    }

    private fun expandSearchBar() {
        binding.tvTitle.visibility = View.GONE
        binding.llSearchContainer.visibility = View.VISIBLE
        binding.ivTopSearch.visibility = View.GONE
        binding.searchKey.requestFocus()
        // Showing the keyboard is posted so it runs after the focus request has been handled.
        binding.searchKey.post {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchKey, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun collapseSearchBar() {
        binding.llSearchContainer.visibility = View.GONE
        binding.tvTitle.visibility = View.VISIBLE
        binding.ivTopSearch.visibility = View.VISIBLE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchKey.windowToken, 0)
        binding.searchKey.clearFocus()
        // The field is cleared before search() so the current list reloads with the emptied
        // keyword instead of the old filter.
        binding.searchKey.setText("")
        search()
    }

    override fun onClick() {
        // Back first closes an open search bar, which also reloads the list. Only when the bar is
        // hidden does it finish the activity.
        binding.llBack.click {
            if (binding.llSearchContainer.visibility == View.VISIBLE) {
                collapseSearchBar()
            } else {
                finish()
            }
        }
    }

    /**
     * No ViewModel data is observed here; each fragment loads its own list.
     */
    override fun createObserver() {}
}
