/*
 * Shows a paged, sortable and filterable list of questions and answers, loaded through
 * DoctorVModel.skillDutyRoomProblems and shown in a pull-to-refresh RecyclerView. The filter, sort
 * and paging fields hold the query state, requestList reads them to build each request, and the
 * observer in createObserver writes each result into the shared mList that the adapter displays.
 * Refresh, sort taps, filter picks and the SKILL_QA_READ event all restart from page 0, while
 * load-more moves to the next page. A failed load moves pageIndex back one step, so the next
 * load-more asks for the same page again.
 */
package com.fenvoza.coaledu.module.doctor.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityAllQaListBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterQaBinding
import com.fenvoza.coaledu.module.doctor.adapter.SkillQaReplyAdapter
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//全部问题页
class SkillAllQaListActivity : BaseVMActivity<DoctorVModel>() {

    /**
     * Assigned in initView, so every other member relies on initView having run first.
     */
    private lateinit var binding: ActivityAllQaListBinding
    private lateinit var emptyDataBinding: LayoutSkillEmptyDataBinding
    private lateinit var filterQaBinding: LayoutSkillFilterQaBinding

    /**
     * Built over mList itself, so changes to mList show up only after notifyDataSetChanged.
     */
    private lateinit var mAdapter: SkillQaReplyAdapter
    private val mList = arrayListOf<QaReplyBean>()
    /**
     * The page to request, counted from 0. Value 0 also tells the observer to replace the list
     * rather than append to it.
     */
    var pageIndex = 0
    /**
     * Page size sent with each request. A page with fewer items than this marks the end of the
     * data.
     */
    var pageSize = 20

    var orderColumn = "" //排序字段
    var searchType = "" //搜索分类
    var orderType = "" //倒序/正序
    /**
     * Sent to the server under the key "catalogCode". An empty value, together with an empty or
     * "0" searchType, counts as "no filter" for the filter icon.
     */
    var catalogID = ""

    override fun getLayoutId(): Int = R.layout.activity_all_qa_list

    override fun initView() {
        // The screen's content view is inflated from the view binding.
        binding = ActivityAllQaListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        emptyDataBinding = binding.layoutSkillEmptyData
        filterQaBinding = binding.layoutSkillFilterQa
        // Draws under the system bars with dark status-bar text and a white navigation bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.lRight.visible()
        binding.txtBarTitle.text = "全部问题"
        initRecycler()
        setRefresh()
        // The first request goes out with pageIndex 0 and all filters and sorts empty.
        requestList()

        // Registered only after the first request. It is paired with the unregister in onDestroy.
        eventBusRegister(this)
    }

    /**
     * Sends every query field on each call, empty strings included, so a cleared sort or filter
     * reaches the server as an empty value.
     */
    private fun requestList() {
        val params = hashMapOf<String, String>()
        params["orderColumn"] = orderColumn
        params["searchType"] = searchType
        params["orderType"] = orderType
        params["catalogCode"] = catalogID
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        mViewModel.skillDutyRoomProblems("0", params)
    }

    private fun setRefresh() {
        // Pull-to-refresh starts over from page 0. The observer then replaces mList instead of
        // appending.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            requestList()
        }
        // Load-more moves to the next page before requesting. onLoadFailed moves it back if the
        // request fails.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            requestList()
        }
    }

    private fun initRecycler() {
        binding.recyclerView?.apply {
            mAdapter = SkillQaReplyAdapter(this@SkillAllQaListActivity, mList)
            vertical().adapter = mAdapter
        }
    }

    override fun createObserver() {
        // Handles every list response for both refresh and load-more, choosing between replace and
        // append by the current pageIndex.
        mViewModel.skillDoctorProblemsResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // When the payload is a UserBean with otherDeviceLogin == 1, the login screen
                    // is opened and the list handling below is skipped.
                    if (it.data is UserBean) {
                        val userBean = it.data as UserBean
                        if (userBean.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }
                    }

                    // Any payload that is not a UserBean is treated as a QaReplyListBean.
                    val result = it.data as QaReplyListBean
                    if (result.data != null && result.data!!.isNotEmpty()) {
                        binding.recyclerView.visible()
                        emptyDataBinding.llEmptyData.gone()

                        // Page 0 replaces the contents and ends the refresh animation. Later pages
                        // append and end the load-more animation.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(result.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(result.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 items disables further load-more. A full
                        // page of 20 re-enables it, which matters after a refresh that follows an
                        // earlier end of data.
                        if (result.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page leaves the list as it is and only stops further loading.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            emptyDataBinding.llEmptyData.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Both failure kinds show a message and go through onLoadFailed, so the
                    // spinners stop and the page counter rolls back.
                    toast(it.data.message)
                    onLoadFailed()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    onLoadFailed()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // After a token error the login screen opens, and the refresh state is not
                    // finished here.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * Finishes both animations, because the same handler serves both refresh and load-more. For
     * example, a failed load of page 3 sets pageIndex back to 2.
     */
    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (pageIndex > 0) {
            pageIndex -= 1
        }
    }

    /**
     * Shared entry point for sort, filter and event reloads, always from the first page.
     */
    private fun refreshList() {
        pageIndex = 0
        requestList()

    }

    override fun onClick() {

        filterQaBinding.lFilter.click {
            val builder = XPopup.Builder(this)
            // The popup is opened with the current searchType and catalogID, so it can show the
            // active selection.
            val pop = BottomCatalogFilterPop(this, searchType, catalogID, SkillFilterEnum.ALL_QA.type)
            pop.listener {
                // The first lambda argument, named orderType, shadows the field and is stored in
                // searchType. The sort field orderType is left unchanged.
                onItemClick { orderType, code, name ->
                    catalogID = code
                    searchType = orderType
                    refreshList()
                    // The icon is plain only when no catalog is chosen and the search type is
                    // empty or "0". Any other choice shows the highlighted icon.
                    if (catalogID.isEmpty() && (searchType.isEmpty() || searchType == "0")) {
                        filterQaBinding.ivFilter.setImageResource(R.mipmap.ico_skill_filter)
                    } else {
                        filterQaBinding.ivFilter.setImageResource(R.mipmap.ico_skill_filter_purple)
                    }
                }
            }
            builder.asCustom(pop).show()
        }

        // Each sort header cycles through three states on repeated taps: empty → "asc" → "desc" →
        // empty. The third tap also clears orderColumn, which drops the sort entirely.
        filterQaBinding.tReply.click {
            // resetFilter must run first. It clears orderType when the column changes, so a new
            // column always starts at "asc".
            resetFilter(0)
            if (orderType.isEmpty()) {
                orderType = "asc"
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (orderType == "asc"){
                orderType = "desc"
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                orderType = ""
                orderColumn = ""
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }

        // The same three-state cycle as the reply header, on the replyLikeCount column.
        filterQaBinding.tRate.click {
            resetFilter(1)
            if (orderType.isEmpty()) {
                orderType = "asc"
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (orderType == "asc"){
                orderType = "desc"
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                orderType = ""
                orderColumn = ""
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }

        // The same three-state cycle, on the readCount column.
        filterQaBinding.tView.click {
            resetFilter(2)
            if (orderType.isEmpty()) {
                orderType = "asc"
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (orderType == "asc"){
                orderType = "desc"
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                orderType = ""
                orderColumn = ""
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
        // The same three-state cycle, on the addTime column.
        filterQaBinding.txtTime.click {
            resetFilter(3)
            if (orderType.isEmpty()) {
                orderType = "asc"
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (orderType == "asc"){
                orderType = "desc"
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                orderType = ""
                orderColumn = ""
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }


        binding.llLeftBack.click {
            finish()
        }
        binding.lAsk.click {
            // Opening the ask screen goes through toNextPageNeedLogin.
            toNextPageNeedLogin {
                val intent = Intent(this@SkillAllQaListActivity, SkillOnlineAskActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Switches the sort column and resets the icons of the other three headers. Position 0 is
     * replyCount, 1 is replyLikeCount, 2 is readCount, and any other value is addTime. For
     * example, with orderColumn "replyCount" and orderType "desc", tapping tRate clears orderType
     * and sets "replyLikeCount", and the click handler then sets "asc".
     */
    private fun resetFilter(position: Int) {
        when (position) {
            0 -> {
                // Keeping orderType for the same column lets repeated taps continue the cycle
                // instead of restarting it.
                if (orderColumn != "replyCount") {
                    orderType = ""
                }
                orderColumn = "replyCount"
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }
            1 -> {
                if (orderColumn != "replyLikeCount") {
                    orderType = ""
                }
                orderColumn = "replyLikeCount"
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }
            2 -> {
                if (orderColumn != "readCount") {
                    orderType = ""
                }
                orderColumn = "readCount"
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }
            else -> {
                if (orderColumn != "addTime") {
                    orderType = ""
                }
                orderColumn = "addTime"
                filterQaBinding.tReply.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                filterQaBinding.tView.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }


    /**
     * Delivered on the main thread, so refreshList can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Only EventCode.SKILL_QA_READ reloads the list from page 0; all other events are ignored.
        if (event.eventType == EventCode.SKILL_QA_READ) {
            refreshList()
        }
    }

    override fun onDestroy() {
        // Unregistered before the base teardown, so no event reaches the activity after it is
        // destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }


}
