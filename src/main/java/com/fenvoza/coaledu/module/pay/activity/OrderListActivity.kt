/*
 * Shows orders in two tabs, each backed by an OrderListFragment in a ViewPager, and filters the
 * visible tab by an order-time range. The range picked in a bottom date popup is kept in nowSTime
 * and nowETime and passed to the current page's refresh. A successful payment event received
 * through EventBus reruns that same search. Tab selection and page swipes are kept in sync both
 * ways, and the selected tab's custom view is restyled. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.fenvoza.coaledu.module.pay.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.WXPayEvent
import com.fenvoza.coaledu.databinding.ActivityMineOrderListBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.pay.fragment.OrderListFragment
import com.fenvoza.coaledu.viewmodel.PayVModel
import com.fenvoza.coaledu.widget.pop.SpecialDatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListActivity : BaseVMActivity<PayVModel>() {
    
    /**
     * Assigned in initView, which also sets it as the content view; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMineOrderListBinding
    
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Indexes line up with fragmentList, so titleList[i] labels the page at fragmentList[i].
     */
    private val titleList = arrayListOf("未完成", "已完成")
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Current order-time filter; an empty start means no range is chosen. Both values are reused
     * when a payment succeeds.
     */
    var nowSTime = ""
    var nowETime = ""
    
    override fun getLayoutId(): Int = R.layout.activity_mine_order_list
    
    override fun initView() {
        binding = ActivityMineOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        initViewPager()

        eventBusRegister(this)
    }

    /**
     * Refreshes only the fragment on the visible page, so with currentItem 1 only the second
     * fragment reloads and the other keeps its old data. Pages that are not OrderListFragment are
     * skipped by the when.
     */
    fun search(sTime:String = "", eTime:String = ""){
        when(fragmentList[binding.viewPager.currentItem]){
            is OrderListFragment -> {
                (fragmentList[binding.viewPager.currentItem] as OrderListFragment).refresh(sTime, eTime)
            }
        }
    }

    private fun refreshAll(){
        fragmentList.forEach {
            when(it){
                is OrderListFragment -> {
                    it.refresh(nowSTime, nowETime)
                }
            }
        }
    }
    
    private fun initViewPager() {
        // Adding order matters: this fragment is page 0 under the first title, the next one is
        // page 1.
        fragmentList.add(OrderListFragment.newInstance("01"))

        fragmentList.add(OrderListFragment.newInstance("00"))
        for (i in 0 until titleList.size) {
            val tab = binding.tabLayout.newTab()
            //自定义Tab样式
            val tabLayoutInflater = View.inflate(this, R.layout.layout_course_play_tab_item, null)
            val tabBinding = LayoutCoursePlayTabItemBinding.bind(tabLayoutInflater)
            tabBinding.tv.text = titleList[i]
            tabBinding.tv.textColor(R.color.color_818181)
            // The selection listener is attached only after all tabs are added, so the first tab's
            // selected look is applied by hand here.
            if(i == 0){
                tabBinding.tv.textColor(R.color.c_2C2D31)
                tabBinding.tv.size(R.dimen.txt_15)
                tabBinding.iv.visible()
            }
            tab.customView = tabLayoutInflater
            binding.tabLayout.addTab(tab)
        }
        // Reuses the same lists, so the titles and pages stay paired by index.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                tab.customView?.let {
                    val tabBinding =LayoutCoursePlayTabItemBinding.bind(it)
                    tabBinding.iv.visible()
                    tabBinding.tv.textColor(R.color.c_2C2D31)
                    tabBinding.tv.size(R.dimen.txt_15)
                }
            }
            
            // Reverses the selected styling, so only the selected tab shows iv and the larger
            // text.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding =LayoutCoursePlayTabItemBinding.bind(it)
                    tabBinding.iv.invisible()
                    tabBinding.tv.textColor(R.color.color_818181)
                    tabBinding.tv.size(R.dimen.txt_14)
                }
            }
            
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Swipes move the tab indicator and select the tab; onTabSelected then sets the page that
        // is already current, so the two listeners do not loop.
        binding.viewPager.pageChange {
            onPageSelected {
                binding.tabLayout.setScrollPosition(it, 0F, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WXPayEvent) {
        // Events of any other type are ignored. errorCode 0 reruns the current search with the
        // kept range; -2 and every other code only show a toast.
        if (event.eventType == 24) {
            when (event.errorCode) {
                0 -> {
                    search(nowSTime, nowETime)
                }

                -2 -> {
                    toast("您已取消支付！")
                }

                else -> {
                    toast("支付失败！")
                }
            }
        }
    }
    
    override fun onClick() {
        binding.llBack.click {
           finish()
        }
        
        binding.llSearch.click {
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.tabLayout)
                .asCustom(SpecialDatePop(this, nowSTime, nowETime, "下单时间").listener { this.itemChoose { startTime, endTime ->
                    nowSTime = startTime
                    nowETime = endTime
                    // An empty start means the range was cleared, so the label falls back to the
                    // prompt text and the search runs unfiltered.
                    if(nowSTime.isNotEmpty()){
                        binding.searchKey.text = "$nowSTime - $nowETime"
                    }else{
                        binding.searchKey.text = "请选择下单时间"
                    }
                    search(nowSTime, nowETime)
                } }).show()
        }
    }
    
    override fun createObserver() {
    }

    override fun onDestroy() {
        // Pairs with eventBusRegister in initView so the bus stops delivering events to this
        // destroyed activity.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
