/*
 * Shows the signed-in user's course notes as a paged, pull-to-refresh list filtered by a source
 * type. A filter change, a refresh, a load-more or a DELETE_NOTE event each set pageIndex and then
 * call getListData, which passes type, pageIndex and pageSize to the view model. The observer on
 * mMine puts the reply into mList, the list the adapter also holds. It replaces the list when
 * pageIndex is 0 and appends otherwise. initView registers for EventBus and onDestroy unregisters.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListWithSourceFilterviewBinding
import com.fenvoza.coaledu.module.mine.adapter.CourseNoteAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseNoteListActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivityMineTrainRecyclerListWithSourceFilterviewBinding

    private lateinit var mAdapter: CourseNoteAdapter
    /**
     * Zero-based page of the latest request. When it is 0, the observer replaces the list instead
     * of appending to it.
     */
    var pageIndex = 0 //页数
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val mList = arrayListOf<MineDataBean>()
    /**
     * Also used as the end-of-data test: a reply shorter than this marks the last page.
     */
    private var pageSize = 20 //每页条数

    /**
     * Sent as the "type" parameter. It stays "0" until the filter view reports a key.
     */
    var sourceType = "0"

    override fun getLayoutId(): Int = R.layout.activity_mine_train_recycler_list_with_source_filterview

    override fun initView() {
        binding = ActivityMineTrainRecyclerListWithSourceFilterviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white).init()

        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.tvHeadTitle.text = "我的笔记"

        addSourceFilterView()
        initRecycler()
        setRefresh()
        eventBusRegister()
    }
    private fun addSourceFilterView(){
        binding.sourceFilterView.listener {
            // Changing the source resets to the first page, so the new results replace the old
            // ones.
            update { coalKeyValueBean->
                sourceType = coalKeyValueBean.key.toString()
                pageIndex = 0
                getListData()
            }
        }
        binding.sourceFilterView.init()
    }
    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter gets mList itself, which is why the observer mutates mList rather than
        // building a new list.
        mAdapter = CourseNoteAdapter(this@CourseNoteListActivity, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {//刷新
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {//加载
            // The page is advanced before the request. On Fail or Error the observer steps it
            // back, so if pageIndex goes from 1 to 2 and the load fails, it returns to 1 and the
            // next load-more asks for page 2 again.
            pageIndex++
            getListData()
        }
    }

    fun getListData() {
        // All values are sent as strings.
        val map = hashMapOf(
            "type" to sourceType,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getMineCourseNote(map)
    }

    override fun createObserver() {

        mViewModel.mMine.observe(this) {
            when (it) {
                is ViewState.Success -> {

                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    val data = it.data as MineBean
                    if (data.data != null && data.data.isNotEmpty()) {
                        // A first-page reply restores the list view and hides the empty view,
                        // which an earlier empty reply may have shown.
                        if (pageIndex == 0) {
                            binding.layoutEmptyData.llEmptyData.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // With pageSize 20, a reply of 20 items keeps load-more enabled, while a
                        // reply of 7 marks the end.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Clears an earlier no-more-data flag, so load-more works again after
                            // a refresh.
                            binding.refreshLayout.setNoMoreData(false)
                        }

                    } else {
                        // Only an empty first page clears the list and shows the empty view. An
                        // empty later page just stops further loading.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.layoutEmptyData.llEmptyData.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Undoes the increment from load-more so the failed page is requested again. A
                    // first-page failure stays at 0.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    // Both finish calls run because either a refresh or a load-more may be
                    // pending.
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.TokenError -> {
                    // Unlike Fail and Error, this branch leaves pageIndex unchanged and sends the
                    // user to login.
                    toast(it.message)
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

    /**
     * Delivered on the main thread, so getListData and the list updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            // DELETE_NOTE reloads from the first page.
            EventCode.DELETE_NOTE -> {
                pageIndex = 0
                getListData()
            }

        }
    }

    override fun onDestroy() {
        // Pairs with the eventBusRegister call in initView, so the activity stops receiving events
        // once it is destroyed.
        eventBusUnregister()
        super.onDestroy()
    }
}
