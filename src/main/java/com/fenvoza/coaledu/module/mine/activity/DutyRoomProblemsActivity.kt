/*
 * Shows one duty room's questions as a paged list that can be pulled to refresh, loaded further
 * and filtered by answer status. initView reads the room id, binds the adapter to mList, wires the
 * refresh listeners and requests page 0 through MineVModel. createObserver receives each result
 * and either replaces or appends to mList, then switches between the list and the empty view and
 * sets the load-more state. pageIndex and searchType are shared by the click handlers, the refresh
 * listeners, the event subscriber and the observer. The EventBus registration in initView is
 * paired with the unregistration in onDestroy.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySkillDutyProblemsBinding
import com.fenvoza.coaledu.module.doctor.adapter.SkillQaReplyAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 值班室问题
 */
class DutyRoomProblemsActivity : BaseVMActivity<MineVModel>() {
    private lateinit var binding: ActivitySkillDutyProblemsBinding
    private lateinit var mAdapter: SkillQaReplyAdapter
    /**
     * Zero-based page number. The observer reads it to decide whether a result replaces the list
     * (0) or is appended to it (above 0).
     */
    var pageIndex: Int = 0
    /**
     * The adapter is given this same list, so clearing or adding here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private val mList: ArrayList<QaReplyBean> = ArrayList()

    var pageSize: Int = 20
    var orderColumn = ""
    var searchType = "0"//0-全部  2-待回答  1-已回答
    var orderType = ""
    var catalogID = ""
    var roomId = ""
    override fun initView() {
        binding = ActivitySkillDutyProblemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，
            //如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
            .statusBarView(binding.statusBar) //解决状态栏和布局重叠问题
            .navigationBarColor(R.color.white)
            .init()
        (binding.includeBlueHead.tvHeadTitle.text) = "值班问题"
        // If the extra is missing, roomId stays an empty string and is still sent with the
        // request.
        intent.getStringExtra("roomId")?.let {
            roomId = it
        }

        // The adapter must exist before getListData runs, because the observer uses the lateinit
        // mAdapter when the result comes back.
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister(this)
    }

    private fun getListData() {
        // Every query value is sent as a string, so pageIndex 2 and pageSize 20 go as "2" and
        // "20".
        mViewModel.skillDutyRoomProblems(
            roomId, hashMapOf(
                "orderColumn" to orderColumn,
                "searchType" to searchType,
                "orderType" to orderType,
                "catalogID" to catalogID,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString(),
            )
        )
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request is made. The Fail and Error branches step it
            // back if the request does not succeed.
            pageIndex += 1
            getListData()
        }
    }

    private fun initRecycle() {
        binding.recyclerView.vertical().adapter = SkillQaReplyAdapter(this, mList).also {
            mAdapter = it
        }
    }

    override fun createObserver() {
        mViewModel.skillDoctorProblemsResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean result whose otherDeviceLogin is 1 sends the user to the login
                    // screen.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    (it.data as QaReplyListBean).let {
                        val isEmpty: Boolean = it.data.isNullOrEmpty()
                        if (isEmpty) {
                            // Only an empty first page clears the list and shows the empty view.
                            // An empty later page keeps the rows already loaded.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                binding.layoutSkillEmptyData.llEmptyData.visible()
                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            }
                            // Any empty page, whether first or later, turns off further loading.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.recyclerView.visible()
                            binding.layoutSkillEmptyData.llEmptyData.gone()
                            if (pageIndex == 0) {
                                mList.clear()
                                mList.addAll(it.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mList.addAll(it.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }
                            // With pageSize 20, a page of 15 items means the end has been reached.
                            // A full page of 20 allows loading again, including after an earlier
                            // no-more-data state.
                            if (it.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout?.setNoMoreData(false)
                            }
                        }
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // This rolls back the increment made by load-more. For example, a failed
                    // request for page 1 resets pageIndex to 0, so the next load-more asks for
                    // page 1 again. Both refresh and load-more are finished, because either one
                    // may have started the request.
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex -= 1
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.Empty -> {
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }

        }


    }

    override fun getLayoutId(): Int = R.layout.activity_skill_duty_problems

    override fun onClick() {
        // Each status tab sets its searchType, greys all three tabs, highlights itself and reloads
        // from page 0.
        binding.txtALL.click {

            searchType = "0"
            resetChoose()
            binding.txtALL.textColor(R.color.color_5975FF)
            refreshList()
        }
        binding.txtWait.click {
            searchType = "2"
            resetChoose()
            binding.txtWait.textColor(R.color.color_5975FF)
            refreshList()
        }
        binding.txtHad.click {
            searchType = "1"
            resetChoose()
            binding.txtHad.textColor(R.color.color_5975FF)
            refreshList()
        }
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    private fun resetChoose() {
        binding.txtALL.textColor(R.color.c_4D4D4D)
        binding.txtWait.textColor(R.color.c_4D4D4D)
        binding.txtHad.textColor(R.color.c_4D4D4D)
    }


    /**
     * This resets paging only. The filter and sort fields keep their current values.
     */
    private fun refreshList() {
        pageIndex = 0
        getListData()
    }


    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Only SKILL_QA_READ reloads the list, starting from the first page.
        if (event.eventType == EventCode.SKILL_QA_READ) {
            refreshList()
        }
    }

    override fun onDestroy() {
        // The unregistration comes before super.onDestroy so that no more events reach this
        // activity while it is being destroyed.
        eventBusUnregister(this)
        super.onDestroy()

    }


}
