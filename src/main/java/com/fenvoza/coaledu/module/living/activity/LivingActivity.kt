/*
 * Shows a live-stream screen with two swipeable list pages and two filter popups, one for pay
 * status and one for live status. initView inflates the binding, styles the status bar, then
 * builds the tabs and a ViewPager of LivingListFragment pages. Tab clicks and page swipes drive
 * each other and both record nowTabIndex. Filter choices are kept in nowPayState and
 * nowLivingState and passed to refreshFragment, which reloads only the page at nowTabIndex. Two
 * flags stop a reload until both the tab and page callbacks have run once, so later tab switches
 * reload the new page with the stored filters.
 */
package com.fenvoza.coaledu.module.living.activity

import android.content.Intent
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityLivingBinding
import com.fenvoza.coaledu.databinding.LayoutTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.living.fragment.LivingListFragment
import com.fenvoza.coaledu.module.search.activity.SearchActivity
import com.fenvoza.coaledu.viewmodel.LivingVModel
import com.fenvoza.coaledu.widget.pop.LivingFilterPayPop
import com.fenvoza.coaledu.widget.pop.LivingFilterStatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import androidx.fragment.app.Fragment

/**
 * 直播中心主页面
 */
class LivingActivity : BaseVMActivity<LivingVModel>() {

    /**
     * Assigned in initBinding; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLivingBinding
    private val layoutId: Int = R.layout.activity_living
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * titleList and fragmentList are filled index by index, so position i in one must match
     * position i in the other and in the tab strip.
     */
    private val titleList: ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Starts at 1 to match the page selected by setCurrentItem(1) at the end of initViewPager;
     * refreshFragment uses it as an index into fragmentList, so it must stay 0 or 1.
     */
    var nowTabIndex: Int = 1
    /**
     * Set to true after the first onTabSelected call.
     */
    var isFirstTab: Boolean = false
    /**
     * Set to true after the first onPageSelected call; a refresh needs both this flag and
     * isFirstTab to be true.
     */
    var isFirstChange: Boolean = false

    /**
     * Empty means no pay filter; the pay popup sets "1" or "0".
     */
    var nowPayState: String = "" //付费情况
    /**
     * Empty means no status filter; the status popup sets "NoStart", "Living" or "PlayBack".
     */
    var nowLivingState: String = "" // 直播状态筛选


    override fun getLayoutId(): Int {
        return layoutId
    }

    private fun initBinding() {
        binding = ActivityLivingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * initBinding must run first, because the ImmersionBar call on the next line reads
     * binding.statusBar.
     */
    override fun initView() {
        initBinding()
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init()
        binding.tvHeadTitle.text = "直播中心"
        initViewPager()
    }

    private fun initViewPager() {
        //添加页面标题到list
        titleList.clear()
        titleList.add("关注")
        titleList.add("精选")
        //添加页面Fragment到list
        for (i in titleList.indices) {
            // The first tab (关注) gets "1" and every other tab gets "0"; refreshFragment sends the
            // same values again based on nowTabIndex.
            if (i == 0) {
                fragmentList.add(LivingListFragment.newInstance("1"))
            } else {
                fragmentList.add(LivingListFragment.newInstance("0"))
            }

        }
        //自定义Tablayout布局
        for (index in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            // Each tab uses its own inflated layout with a text view and a dot image, which the
            // selection listener later restyles.
            val tabItemBinding = LayoutTabItemBinding.inflate(LayoutInflater.from(this))
            tabItemBinding.tv.text = titleList[index]
            tabItemBinding.tv.textColor(R.color.color_818181)
            // Tab 0 is styled as selected by hand here, because the selection listener is only
            // attached after all tabs are added.
            if (index == 0) {
                tabItemBinding.tv.textColor(R.color.color_323232)
                tabItemBinding.tv.size(R.dimen.txt_15)//字体大小
                tabItemBinding.iv.visible() //小点点
            }
            tab.customView = tabItemBinding.root
            binding.tabLayout.addTab(tab)
        }
        // The adapter takes both lists, so their order sets which fragment each page shows.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches the page with no animation; this can fire onPageSelected, which also
                // keeps nowTabIndex in sync.
                binding.viewPager.setCurrentItem(tab.position, false)
                //记录当前选中的适配器
                nowTabIndex = tab.position
                // customView was set for every tab in the loop above, so the non-null assertion
                // holds for these tabs.
                val tabViewBinding = LayoutTabItemBinding.bind(tab.customView!!)
                tabViewBinding.iv.visible()
                tabViewBinding.tv.textColor(R.color.color_323232)
                tabViewBinding.tv.size(R.dimen.txt_15)
                //切换Tab会回调一次,所以判断一下是第二次切换再执行刷新数据操作
                if (isFirstTab && isFirstChange) {
                    refreshFragment(nowPayState, nowLivingState)
                }
                isFirstTab = true
            }

            // Undoes the selected style: hides the dot, greys the text and sets the size back to
            // txt_14.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabViewBinding = LayoutTabItemBinding.bind(tab.customView!!)
                tabViewBinding.iv.invisible()
                tabViewBinding.tv.textColor(R.color.color_818181)
                tabViewBinding.tv.size(R.dimen.txt_14)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        //ViewPage滑动监听
        binding.viewPager.pageChange {
            // Swipes select the matching tab, so the tab styling follows the page even when the
            // user swipes instead of tapping.
            onPageSelected { position ->
                binding.tabLayout.setScrollPosition(position, 0f, true)
                //自动高亮对应下标的标签栏
                binding.tabLayout.getTabAt(position)?.select()
                nowTabIndex = position
                if (isFirstTab && isFirstChange) {
                    refreshFragment(nowPayState, nowLivingState)
                }
                isFirstChange = true
            }
        }

        // Opens on index 1 (精选), which matches the starting value of nowTabIndex.
        binding.viewPager.setCurrentItem(1)
    }


    /**
     * 根据当前适配器刷新内部列表(1.0 付费状态， 2.0 直播状态)
     */
    fun refreshFragment(isFree: String, liveStatus: String) {
        // Example: on tab 0 with pay "1" and status "Living", the first tab's fragment gets
        // refreshList("1", "1", "Living"); the other page is not reloaded.
        if (fragmentList.isNotEmpty()) {
            val nowFragment = fragmentList[nowTabIndex]
            // Only LivingListFragment pages can be refreshed; any other fragment type is skipped.
            if (nowFragment is LivingListFragment) {
                nowFragment.refreshList(if (nowTabIndex == 0) "1" else "0", isFree, liveStatus)
            }
        }
    }

    override fun createObserver() {
    }

    override fun onClick() {
        // Each click handler uses the binding, so it must exist before these handlers are set.
        binding.llLeftBack.click {
            finish()
        }
        //付费情况选择
        binding.tPayState.click {
            // The popup opens below the pay filter label, shifted up by 10; the callback flips the
            // label's arrow and colour while the popup is open.
            val payPop = XPopup.Builder(this).offsetY(-10).setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    binding.tPayState.drawRight(R.mipmap.ic_arrow_up_black)
                    binding.tPayState.textColor(R.color.c_2C2D31)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    binding.tPayState.drawRight(R.mipmap.ic_arrow_down)
                    binding.tPayState.textColor(R.color.color_818181)
                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                // Returns false, so this callback does not consume the back press.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                }

            }).popupPosition(PopupPosition.Bottom).atView(binding.tPayState)
                    .asCustom(
                            LivingFilterPayPop(this).apply {
                                listener {
                                    itemChoose { position, choice ->
                                        binding.tPayState.text = choice
                                        // Maps the chosen row to a filter value: 0 clears it, 1
                                        // gives "1", 2 gives "0"; any other position leaves the
                                        // previous value in place.
                                        when (position) {
                                            0 -> {
                                                nowPayState = ""
                                            }
                                            1 -> {
                                                nowPayState = "1"
                                            }
                                            2 -> {
                                                nowPayState = "0"
                                            }
                                        }
                                        // Only the visible page reloads at once; the other page
                                        // picks up the new filter when a later tab switch triggers
                                        // refreshFragment.
                                        refreshFragment(nowPayState, nowLivingState)
                                    }
                                }
                            }
                    )
            payPop.show()
        }
        //直播状态
        binding.tLivingState.click {
            // Same popup setup as the pay filter, anchored to the live-status label and toggling
            // its arrow and colour.
            val payPop = XPopup.Builder(this).offsetY(-10).setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    binding.tLivingState.drawRight(R.mipmap.ic_arrow_up_black)
                    binding.tLivingState.textColor(R.color.c_2C2D31)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    binding.tLivingState.drawRight(R.mipmap.ic_arrow_down)
                    binding.tLivingState.textColor(R.color.color_818181)
                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                }

            }).popupPosition(PopupPosition.Bottom).atView(binding.tLivingState)
                    .asCustom(
                            LivingFilterStatePop(this).apply {
                                listener {
                                    itemChoose { position, choice ->
                                        binding.tLivingState.text = choice
                                        // Example: choosing row 2 sets "Living" and row 0 clears
                                        // the filter; both are then sent, with the current pay
                                        // filter, to the visible page.
                                        when (position) {
                                            0 -> {
                                                nowLivingState = ""
                                            }
                                            1 -> {
                                                nowLivingState = "NoStart"
                                            }
                                            2 -> {
                                                nowLivingState = "Living"
                                            }
                                            3 -> {
                                                nowLivingState = "PlayBack"
                                            }
                                        }
                                        refreshFragment(nowPayState, nowLivingState)
                                    }
                                }
                            }
                    )
            payPop.show()
        }
        //右侧搜索框
        binding.llRightSearch.click {
            // Opens search with sourceType "live"; toBundle returns a nullable value, which the
            // non-null assertion requires to be present.
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtras(arrayOf("sourceType" to "live").toBundle()!!)
            startActivity(intent)
        }

    }

}
