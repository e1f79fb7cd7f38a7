/*
 * Shows one catalog's exam list in pages, with pull-to-refresh and load-more on scroll. initView
 * reads the catalog id and title from the intent, sets up the list and the refresh layout, asks
 * for page 0 and registers for EventBus. Every request goes through getList to ExamVModel.
 * createObserver turns each resulting ViewState into list updates: page 0 replaces the data and
 * later pages append to it. The load-more listener, the observer and the failure path all read and
 * change pageIndex, currentCount and totalCount, so they must keep these values consistent. A
 * RefreshExamListEvent reloads page 0 only after an item has been clicked.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityChildExamMpreBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.exam.adapter.ExamListAdapter
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 考试列表更多
* */
class ExamChildMoreActivity : BaseVMActivity<ExamVModel>() {

    private val layoutId: Int = R.layout.activity_child_exam_mpre
    private lateinit var binding: ActivityChildExamMpreBinding
    private lateinit var emptyDataBinding: LayoutEmptyDataBinding
    private lateinit var examListAdapter: ExamListAdapter
    /**
     * The adapter is given this list directly, so it is changed in place and the adapter is
     * notified afterwards.
     */
    private val examDataList = arrayListOf<ExamData>()//考试列表数据
    private var totalCount = 0//代表后台返回整个列表总数量
    private var currentCount: Int = 0//代表当前列表已经加载出的已有总数
    private var lastListSize = 0//上次加载返回的数据量
    private var id:String = ""
    private var title:String = ""
    /**
     * Zero-based page number sent to the server; pull-to-refresh and the refresh event both reset
     * it to 0.
     */
    private var pageIndex = 0
    private var pageSize = "10"

    /**
     * The adapter's click callback sets this and onEvent clears it, so a refresh event that
     * arrives without an earlier item click is ignored.
     */
    private var isJumpToQuestion = false//是否跳转到试题页面了

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding = ActivityChildExamMpreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyDataBinding = binding.layoutEmptyData
        // Both extras are asserted non-null, so starting the activity without "id" or "title"
        // throws.
        id = intent.getStringExtra("id")!!
        title = intent.getStringExtra("title")!!
        binding.tvTitle.text = title
        initNewsRecycler()
        setRefresh()
        getList()

        // Paired with the unregister in onDestroy.
        eventBusRegister(this)
    }
    override fun createObserver() {
        mViewModel.examList.observe(this){
            when(it){
                is ViewState.Success ->{
                    if (it.data is UserBean){
                        // A UserBean payload with otherDeviceLogin 1 sends the user to login, and
                        // the list handling below still runs.
                        if ((it.data as UserBean).otherDeviceLogin == 1){//别处登录，重新登录
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    it.data.let { data ->
                        lastListSize = data.data.size
                        // Page 0 replaces the whole list and switches between the list and the
                        // empty view; later pages only append and notify the inserted range.
                        if (pageIndex == 0) {
                            if (data.data.isEmpty()){
                                gone(binding.recyclerView)
                                visible(emptyDataBinding.llEmptyData)
                            }else{
                                visible(binding.recyclerView)
                                gone(emptyDataBinding.llEmptyData)
                            }
                            examDataList.clear()
                            examDataList.addAll(data.data)
                            binding.refreshLayout?.finishRefresh()
                            examListAdapter.notifyDataSetChanged()
                        } else {
                            val insertStart = examDataList.size
                            examDataList.addAll(data.data)
                            examListAdapter.notifyItemRangeInserted(insertStart, data.data.size)
                        }
                        // With pageSize 10 and total 25, currentCount is 10 after page 0, 20 after
                        // page 1 and 25 after page 2, so the next load-more calls loadMoreEnd.
                        currentCount = examDataList.size
                        totalCount = data.total
                        examListAdapter.loadMoreComplete()

                    }
                }
                is ViewState.Empty ->{
                    // Empty, Fail and Error all go through onLoadFailed, so the failed page is
                    // requested again.
                    onLoadFailed()
                }
                is ViewState.Fail->{
                    onLoadFailed()
                    toast(it.data.message)
                }
                is ViewState.Error->{
                    onLoadFailed()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError ->{
                    // Unlike the other failure cases, this does not stop the refresh spinner or
                    // roll back pageIndex.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        examListAdapter = ExamListAdapter(this, examDataList)
        examListAdapter.onClick = {
            isJumpToQuestion = true
        }
        binding.recyclerView.adapter = examListAdapter
        // Load-more fires when the user scrolls to within 5 items of the end.
        examListAdapter.setPreLoadNumber(5)
        examListAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            binding.recyclerView.post {
                // Run through post; paging stops once the loaded count reaches the total reported
                // by the server.
                if (currentCount >= totalCount) {
                    examListAdapter.loadMoreEnd()
                    return@post
                }
                //页码+1
                pageIndex++
                getList()
            }
        }, binding.recyclerView)
    }
    /*收到刷新事件时刷新列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        //是否已经跳到了试题页面
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            isJumpToQuestion = false
        }
    }
    /*--------------------------刷新-----------------------*/
    private fun setRefresh() {
        // Pull-up loading on the refresh layout is turned off because the adapter's load-more
        // listener handles paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }
    /*--------------------------接口数据-----------------------*/

    private fun onLoadFailed() {
        binding.refreshLayout?.finishRefresh()
        // Undoes the increment made by the load-more listener. For example, if page 2 fails,
        // pageIndex goes back to 1 and the next load-more asks for page 2 again. On page 0 only
        // the refresh spinner is stopped.
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    private fun getList(){
        // catalogInnercode carries the intent id, and orderType is always "1".
        val map: HashMap<String, String> = hashMapOf(
            "catalogInnercode" to id,
            "orderType" to "1",
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )
        mViewModel.getExamCategoriesList(map)
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that events stop reaching this activity once it
        // is destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
