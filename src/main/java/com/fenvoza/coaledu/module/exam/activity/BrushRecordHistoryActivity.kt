/*
 * Shows a paged list of past practice records for the brushId passed in the Intent, with an
 * optional date filter. initView sets up the views and handlers, then requests page 0. getListData
 * builds the query from pageIndex, pageSize and the chosen dates and calls
 * BrushVModel.brushHistoryNew; the result comes back through brushHistoryResult in createObserver.
 * pageIndex is the shared paging state: refresh and date selection reset it to 0, load-more raises
 * it, and onLoadFailed lowers it again. Tapping a record opens AnswerResultActivity for its
 * paperID.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.brush.BrushRecordBean
import com.fenvoza.coaledu.bean.brush.BrushRecordListBean
import com.fenvoza.coaledu.databinding.ActivityCoalBrushRecordHistoryBinding
import com.fenvoza.coaledu.module.exam.adapter.BrushRecordHisItemAdapter
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.coaledu.widget.pop.FaceTrainDatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.hideEmptyData
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 历史刷题
 * 用于展示历史刷题记录，支持时间筛选和分页加载
 */
class BrushRecordHistoryActivity : BaseVMActivity<BrushVModel>() {
    // 布局资源ID - 使用历史刷题记录页面的XML
    private val layoutId = com.fenvoza.coaledu.R.layout.activity_coal_brush_record_history

    // 数据绑定对象
    private lateinit var binding: ActivityCoalBrushRecordHistoryBinding
    
    // 刷题记录列表数据
    private val recordList = mutableListOf<BrushRecordBean>()
    
    // 适配器
    private lateinit var adapter: BrushRecordHisItemAdapter
    
    // 分页参数
    private var pageIndex = 0
    /**
     * Sent as the page length and also compared with each returned batch: a full batch of 20 keeps
     * load-more enabled, while a batch of 7 marks the last page.
     */
    private var pageSize = 20
    
    // 已选择的开始和结束时间(用于时间筛选)
    private var selectedStartTime: String = ""
    /**
     * An empty string means no bound, and start and end are sent separately. Both values are also
     * handed to FaceTrainDatePop so it opens with the current choice.
     */
    private var selectedEndTime: String = ""
    
    // 刷题ID(从Intent中获取)
    private var brushId = ""

    /**
     * 返回布局ID
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        binding = ActivityCoalBrushRecordHistoryBinding.inflate(layoutInflater)
        // The layout is inflated through the binding so every later step reaches views via
        // binding, which is why this must run before anything else here.
        setContentView(binding.root)

        // 初始化状态栏
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(com.fenvoza.coaledu.R.color.white)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // 设置标题
        binding.includeWhiteHead.tvHeadTitle.text = "历史刷题"
        binding.includeWhiteHead.llRightShare.invisible()

        // 初始化RecyclerView
        initRecyclerView()

        // 设置刷新
        setRefresh()

        // 获取刷题ID并加载数据
        brushId = intent.getStringExtra("brushId") ?: ""
        // Read before the first request because getListData passes it to the view model; a missing
        // extra becomes an empty string and is still sent.
        getListData()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        adapter = BrushRecordHisItemAdapter(recordList)
        binding.recyclerView.vertical().adapter = adapter
        
        // 设置点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = recordList[position]
            val intent = Intent(this, AnswerResultActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "id" to item.paperID.toString(),
                    "from" to "list",
                    "goodsType" to "PAPER",
                ).toBundle()!!
            )
            startActivity(intent)
        }
    }

    /**
     * 初始化默认时间筛选
     */
    private fun initDefaultTimeFilter() {
        val currentDate = getCurrentDateRange()
        binding.tvTimeFilter.text = "今天 ($currentDate)"
    }

    /**
     * 设置下拉刷新和上拉加载更多
     */
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener { 
            // Resetting to 0 makes the observer replace the list instead of appending to it.
            pageIndex = 0
            getListData()
        }
        
        binding.refreshLayout.setOnLoadMoreListener { 
            // Raised before the request so it asks for the next page; onLoadFailed lowers it again
            // if the request fails.
            pageIndex++
            getListData()
        }
    }

    /**
     * 创建ViewModel的观察者
     */
    override fun createObserver() {
        mViewModel.brushHistoryResult.observe(this) {
            // Each branch relies on pageIndex still matching the value used for the request that
            // produced this result.
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        // A UserBean payload with otherDeviceLogin equal to 1 sends the user to
                        // login; such a payload then falls through the cast below as an empty
                        // list.
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    
                    // A payload that is not a BrushRecordListBean, or has null data, counts as
                    // empty and takes the no-data branch.
                    val list = (it.data as? BrushRecordListBean)?.data ?: emptyList()
                    if (list.isNotEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.llEmptyData.hideEmptyData()
                            recordList.clear()
                            recordList.addAll(list)
                            adapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            recordList.addAll(list) 
                            adapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                           
                        }
                        // For example, 20 items with pageSize 20 may mean more pages, but 12 items
                        // means this was the last page.
                        if (list.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Turns load-more back on after an earlier no-more state, such as
                            // after a refresh or a filter change.
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        if (pageIndex == 0) { //刷新
                            recordList.clear()
                            adapter.notifyDataSetChanged()
                            binding.recyclerView.gone() 
                            // An empty first page clears old rows and shows the placeholder in
                            // place of the list.
                            binding.layoutEmptyData.llEmptyData.showEmptyData("暂无数据")
                            binding.refreshLayout.finishRefresh()
                            // Clearing the no-more flag lets load-more work again once a later
                            // refresh returns data.
                            binding.refreshLayout.setNoMoreData(false)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                
                is ViewState.Empty -> {
                }
                
                is ViewState.Fail -> {
                    toast(it.data.message)
                    onLoadFailed()
                }
                
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    onLoadFailed()
                }
                
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * 请求失败时结束刷新或加载更多，并回退页码
     */
    private fun onLoadFailed() {
        // A pageIndex above 0 means the failed call was a load-more. For example, if page 3 fails
        // the index drops back to 2, so the next load-more asks for page 3 again.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 初始化点击事件监听器
     */
    override fun onClick() {
        // 返回按钮
        binding.includeWhiteHead.llLeftBack.click {
            finish()
        }
        
        // 时间筛选
        binding.tvTimeFilter.click {
            showDatePicker()
        }
    }

    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {
        XPopup.Builder(this@BrushRecordHistoryActivity)
            .popupPosition(PopupPosition.Bottom)
            .atView(binding.tvTimeFilter)
            .asCustom(FaceTrainDatePop(this@BrushRecordHistoryActivity, selectedStartTime, selectedEndTime).listener {
                onDateSelected { startTime, endTime ->
                    handleDateSelection(startTime, endTime)
                }
            })
            .show()
    }

    /**
     * 处理日期选择
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    private fun handleDateSelection(startTime: String, endTime: String) {
        selectedStartTime = startTime
        selectedEndTime = endTime
        
        updateTimeFilterDisplay()
        
        // 选择日期后立即刷新数据
        pageIndex = 0
        getListData()
    }

    /**
     * 更新时间筛选显示
     */
    private fun updateTimeFilterDisplay() {
        // The range is shown only when both ends are set; a one-sided choice still filters, but
        // the label stays generic.
        if (selectedStartTime.isNotEmpty() && selectedEndTime.isNotEmpty()) {
            binding.tvTimeFilter.text = "$selectedStartTime 至 $selectedEndTime"
        } else {
            binding.tvTimeFilter.text = "时间筛选"
        }
    }

    /**
     * 获取历史刷题列表数据
     */
    private fun getListData() {
        val params = hashMapOf<String, String>()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        
        getCurrentDateRange()
        
        // 添加时间筛选参数
        if (selectedStartTime.isNotEmpty()) {
            // The start date gets a time of 00:00:00 and the end date 23:59:59, so both boundary
            // days are included in full.
            params["beginStartTime"] = "$selectedStartTime 00:00:00"
        }
        
        if (selectedEndTime.isNotEmpty()) {
            params["beginEndTime"] = "$selectedEndTime 23:59:59"
        }
        
        mViewModel.brushHistoryNew(brushId, params)
    }

    /**
     * 获取当前日期范围字符串
     * @return yyyy-MM-dd格式的当前日期
     */
    private fun getCurrentDateRange(): String {
        // Formats the current date as yyyy-MM-dd in the device's default locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date())
    }
}
