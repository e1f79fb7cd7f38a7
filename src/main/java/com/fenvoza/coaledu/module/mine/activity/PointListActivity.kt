/*
 * Shows a paginated history of point records that can be narrowed by an optional start and end
 * date. initView binds the views and calls reloadList, which requests page 0. Each request goes
 * through getPointsDetail to the view model. createObserver receives the result and either
 * replaces or appends rows in mList, depending on the current pageIndex. Pull-to-refresh,
 * load-more and the date filter all change pageIndex before requesting. Failures roll that index
 * back, so pageIndex always names the page that was last requested.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.PointItem
import com.fenvoza.coaledu.bean.PointListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityPointsListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFilterDateBinding
import com.fenvoza.coaledu.module.mine.adapter.PointListAdapter
import com.fenvoza.coaledu.viewmodel.PointsVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.util.Calendar

class PointListActivity : BaseVMActivity<PointsVModel>() {
    private lateinit var binding: ActivityPointsListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var filterBinding: LayoutFilterDateBinding
    /**
     * Zero-based page number, sent to the server as text; 0 marks the first page, which replaces
     * the list, and any higher value appends to it.
     */
    private var pageIndex = 0
    /**
     * Page size sent with every request; a response with fewer rows than this is taken to mean
     * there are no further pages.
     */
    private var pageSize = 20
    private lateinit var mAdapter: PointListAdapter
    /**
     * Backing list shared by reference with the adapter, so changing it and then notifying the
     * adapter is what updates the screen.
     */
    private var mList = ArrayList<PointItem>()

    override fun initView() {
        // The activity layout's root view is the first child of the content frame; the binding is
        // attached to that existing view rather than inflated again.
        val mRootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = ActivityPointsListBinding.bind(mRootView)
        filterBinding = binding.layoutFilterDate
        emptyBinding = binding.llEmptyData

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvHeadTitle.text = "积分记录"
        // The refresh listeners and the adapter must exist before reloadList, because the observer
        // touches both when the first response arrives.
        setRefresh()
        initRecycle()
        reloadList()
    }

    /**
     * 获取积分列表
     */
    private fun getPointsDetail() {
        // Empty date fields send empty strings. A chosen day is widened to cover the whole day, so
        // picking 2021-04-02 for both fields sends 2021-04-02 00:00:00 to 2021-04-02 23:59:59.
        mViewModel.getPointsDetails(
            hashMapOf(
                "pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString(),
                "startTime" to if (filterBinding.txtStartTime.text.toString().isNullOrEmpty()) "" else "${filterBinding.txtStartTime.text} 00:00:00",
                "endTime" to if (filterBinding.txtEndTime.text.toString().isNullOrEmpty()) "" else "${filterBinding.txtEndTime.text} 23:59:59"
            )
        )
    }

    private fun initRecycle() {
        mAdapter = PointListAdapter(this, mList).apply {
            listener {

            }
        }
        // The adapter is attached after vertical() sets up the layout, using the same mAdapter
        // that the observer notifies later.
        binding.recyclerView?.apply {
            vertical().apply {
                adapter = mAdapter
            }
        }
    }

    /**
     * Resets to the first page so that the response replaces the list instead of appending to it;
     * every change to the filter goes through here.
     */
    private fun reloadList() {
        pageIndex = 0
        getPointsDetail()
    }

    /**
     * 刷新
     */
    private fun setRefresh() {
        // Pull-to-refresh reloads from page 0 with whatever date filter is currently shown.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getPointsDetail()
        }
        // Load-more moves to the next page before requesting it; if that request fails,
        // finishFailedLoad undoes this increment.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getPointsDetail()
        }
    }

    override fun onClick() {
        binding.llLeftBack.click { finish() }
        // The argument selects which field the picker fills: 0 is the start date and 1 is the end
        // date.
        filterBinding.lStart.click { showDatePicker(0) }
        filterBinding.lEnd.click { showDatePicker(1) }
        // Clearing a date empties its text, hides the text and the clear icon, restores the larger
        // label size and reloads from page 0 without that bound.
        filterBinding.ivStartClear.click {
            it?.apply {
                filterBinding.txtStartTime.text = ""
                it.gone()
                filterBinding.txtStartTime.gone()
                filterBinding.txtStartTimeDes.textSize = 14F
                reloadList()
            }
        }
        filterBinding.ivEndClear.click {
            it?.apply {
                filterBinding.txtEndTime.text = ""
                it.gone()
                filterBinding.txtEndTime.gone()
                filterBinding.txtEndTimeDes.textSize = 14F
                reloadList()
            }
        }
    }

    /**
     * 修改结束日期和开始日期
     */
    private fun showDatePicker(type: Int) {
        // The dialog opens on today's date.
        var calendar: Calendar = Calendar.getInstance()
        var datePickerDialog = DatePickerDialog(
            this, { _, year, month, day
                ->
                when (type) {
                    // Picking a start date is checked against an existing end date; if no end date
                    // is set, it is accepted as picked.
                    0 -> {
                        // DatePickerDialog reports a zero-based month, hence month + 1; April 2
                        // arrives as month 3 and becomes 2021-04-02.
                        if (filterBinding.txtEndTime.text.isNotEmpty()) {
                            var compareState = diffToDate(
                                "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(day),
                                filterBinding.txtEndTime.text.toString()
                            )
                            // diffToDate returns true when its first date is later than its
                            // second, so a start date after the end date is refused with a toast
                            // and nothing changes.
                            if (compareState)
                                toast("开始时间大于结束时间，请重新选择！")
                            else {
                                filterBinding.txtStartTime.text =
                                    "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(
                                        day
                                    )
                                filterBinding.txtStartTime.visible()
                                filterBinding.ivStartClear.visible()
                                filterBinding.txtStartTimeDes.textSize = 12F
                                reloadList()
                            }
                        } else {
                            filterBinding.txtStartTime.text =
                                "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(
                                    day
                                )
                            filterBinding.txtStartTime.visible()
                            filterBinding.ivStartClear.visible()
                            filterBinding.txtStartTimeDes.textSize = 12F
                            reloadList()
                        }
                    }
                    else -> {
                        // For the end date, the existing start date is passed as the first
                        // argument, so the same later-than test refuses an end date that falls
                        // before the start.
                        if (filterBinding.txtStartTime.text.isNotEmpty()) {
                            var compareState = diffToDate(
                                filterBinding.txtStartTime.text.toString(),
                                "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(day)
                            )
                            if (compareState)
                                toast("开始时间大于结束时间，请重新选择！")
                            else {
                                filterBinding.txtEndTime.text =
                                    "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(
                                        day
                                    )
                                filterBinding.txtEndTime.visible()
                                filterBinding.ivEndClear.visible()
                                filterBinding.txtEndTimeDes.textSize = 12F
                                reloadList()
                            }
                        } else {
                            filterBinding.txtEndTime.text =
                                "$year" + "-" + handleDateFormatter(month + 1) + "-" + handleDateFormatter(
                                    day
                                )
                            filterBinding.txtEndTime.visible()
                            filterBinding.ivEndClear.visible()
                            filterBinding.txtEndTimeDes.textSize = 12F
                            reloadList()
                        }
                    }
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The chosen date is handled in the callback above, after the user confirms; show()
        // returns straight away.
        datePickerDialog.show()
    }

    /**
     * 容错处理，防止日期格式小于10却不含0的情况（例：2021-4-2）
     */
    private fun handleDateFormatter(nowDate: Int): String {
        // Pads single digits to two places: 4 becomes "04" and 12 stays "12".
        return if (nowDate < 10) {
            "0$nowDate"
        } else nowDate.toString()
    }

    /**
     * 判断结束日期是否在开始日期之前，是：返回true;否：返回false，没选结束日期，直接返回false
     */
    private fun diffToDate(fDate: String, tDate: String): Boolean {
        // Splits both dates on "-" and compares them numerically, part by part, from the year
        // down. The first part that differs decides the result, so 2021-05-01 against 2021-04-30
        // is decided by the month and returns true.
        try {
            val from = fDate.split("-")
            val to = tDate.split("-")
            // Dates with different numbers of parts are not compared and count as not later.
            if (from.size == to.size) {
                for (i in from.indices) {
                    //容错处理，防止日期格式小于10却不含0的情况（例：2021-4-2）
                    val fromBean = if (from[i].startsWith("0")) from[i].replace("0", "") else from[i]
                    val toBean = if (to[i].startsWith("0")) to[i].replace("0", "") else to[i]
                    if (fromBean.toInt() > toBean.toInt()) {
                        return true
                    } else if (fromBean.toInt() < toBean.toInt()) {
                        return false
                    }
                }
            } else return false
            // Every part is equal, so equal dates are allowed.
            return false
        } catch (e: Exception) {
            // Any parse failure counts as not later, so the picked date is accepted.
            return false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Observed with this activity as the lifecycle owner, so updates arrive only while the
        // screen is active.
        mViewModel.mPointsDetailResult.observe(this) { state ->
            when (state) {
                is ViewState.Fail -> {
                    toast(state.data.message)
                    finishFailedLoad()
                }
                is ViewState.Success -> {
                    // A UserBean flagged with otherDeviceLogin == 1 sends the user to the login
                    // screen.
                    if (state.data is UserBean) {
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val bean = state.data as PointListBean
                    val dataBean = bean.data
                    // A non-empty page fills the list; a null or empty page is handled in the else
                    // branch.
                    if (dataBean != null && dataBean.isNotEmpty()) {
                        // On page 0 the list is replaced and the empty-state view hidden; later
                        // pages are appended after the rows already shown.
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(dataBean)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(dataBean)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // For example, a page of 13 rows when 20 were asked for disables
                        // load-more. A full page re-enables it, which matters after a refresh
                        // follows a short page.
                        if (dataBean.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears any earlier rows and shows the empty-state
                        // layout; an empty later page leaves the existing rows as they are.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.TokenError -> {
                    // A token error sends the user to log in, without adjusting pageIndex or
                    // stopping the refresh indicators.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Error -> {
                    // Error and Fail both stop the spinner that is running and restore the page
                    // index.
                    toast(state.error.errorMsg)
                    finishFailedLoad()
                }
                is ViewState.Empty -> {

                }
            }
        }
    }

    private fun finishFailedLoad() {
        // A failed load-more steps pageIndex back, so the next load-more asks for the same page
        // again. For example, 1→2 fails and returns to 1.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        } else {
            binding.refreshLayout?.finishRefresh()
        }
    }

    /**
     * The layout that initView later binds to through the content frame's first child.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_points_list
    }


}
