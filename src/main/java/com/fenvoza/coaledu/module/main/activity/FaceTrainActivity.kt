/*
 * Shows a paged two-column grid of face-to-face training items fetched through SearchVModel, with
 * pull-to-refresh, load-more and an optional date-range filter. initView builds the binding, puts
 * up a loading placeholder, wires the list, refresh and date picker, then makes the first request.
 * Every request goes through getListData, which reads pageIndex and the selected times; results
 * come back through the mSearch observer set up in createObserver. That observer replaces or
 * appends to trainArray depending on pageIndex, so callers reset pageIndex to 0 before asking for
 * a fresh list.
 */
package com.fenvoza.coaledu.module.main.activity

import android.annotation.SuppressLint
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoalFacetrainBinding
import com.fenvoza.coaledu.module.main.adapter.CoalFaceTrainGridAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.FaceTrainDatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.util.Calendar

@SuppressLint("SetTextI18n")
class FaceTrainActivity : BaseVMActivity<SearchVModel>() {

    private lateinit var binding: ActivityCoalFacetrainBinding

    /**
     * Set by showContentOnce so that the placeholder is dismissed and the fade-in runs only for
     * the first response.
     */
    private var hasFirstShown = false
    private lateinit var loadService: LoadService<*>

    private lateinit var trainAdapter: CoalFaceTrainGridAdapter
    /**
     * Filled only by the observer, which calls notifyDataSetChanged on trainAdapter after each
     * change.
     */
    private val trainArray = arrayListOf<Hit>()
    /**
     * A value of 0 marks a first page: the observer replaces the list on 0 and appends otherwise.
     * Load-more increments it before requesting, and a failed follow-on page decrements it again.
     */
    var pageIndex = 0
    /**
     * Also decides when paging stops: a page with fewer hits than this ends load-more.
     */
    var pageSize = 30

    // 时间选择相关变量
    private var selectedStartTime: String = ""
    /**
     * An empty string means no bound. getListData sends beginTime or endTime only when the value
     * is non-empty, and the header falls back to today's date when both are empty.
     */
    private var selectedEndTime: String = ""

    override fun getLayoutId(): Int = R.layout.activity_coal_facetrain

    override fun initView() {
        binding = ActivityCoalFacetrainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        binding.includeTransHead.tvHeadTitle.text = "面授培训"
        // Retrying from a placeholder re-runs getListData with whatever pageIndex is current.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            getListData()
        }
        loadService.showCallback(LoadingCallback::class.java)
        // The list stays invisible behind the loading callback until the first response, which
        // fades it in.
        binding.refreshLayout.alpha = 0f

        initNewsRecycler()
        setRefresh()
        setupDateSelector()
        getListData()
    }


    @SuppressLint("SetTextI18n")
    private fun initNewsRecycler() {
        binding.recyclerView?.let { recyclerView ->
            trainAdapter = CoalFaceTrainGridAdapter(this, trainArray)
            recyclerView.vertical(2).adapter = trainAdapter
        }
    }


    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Back to the first page so the observer replaces the grid instead of appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }



    private fun setupDateSelector() {
        binding.rlDateSelector.click {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        // The current selection is passed in so the picker can open on the range already in use.
        val datePop = FaceTrainDatePop(this@FaceTrainActivity, selectedStartTime, selectedEndTime)
        datePop.listener {
            onDateSelected { startTime, endTime ->
                handleDateSelection(startTime, endTime)
            }
        }

        XPopup.Builder(this@FaceTrainActivity)
            .popupPosition(PopupPosition.Bottom)
            .atView(binding.rlDateSelector)
            .asCustom(datePop)
            .show()
    }

    internal fun handleDateSelection(startTime: String, endTime: String) {
        selectedStartTime = startTime
        selectedEndTime = endTime

        // 更新UI显示
        updateDateRangeDisplay()

        // A new filter starts from the first page, so its results replace the old list rather than
        // being added to it.
        pageIndex = 0
        getListData()
    }

    private fun updateDateRangeDisplay() {
        // With only a start set the text is "start ~ ", with only an end it is " ~ end", and with
        // neither it shows today's date on both sides.
        val dateRangeText = if (selectedStartTime.isNotEmpty() && selectedEndTime.isNotEmpty()) {
            "$selectedStartTime ~ $selectedEndTime"
        } else if (selectedStartTime.isNotEmpty()) {
            "$selectedStartTime ~ "
        } else if (selectedEndTime.isNotEmpty()) {
            " ~ $selectedEndTime"
        } else {
            getCurrentDateRange()
        }

        binding.tvDateRange.text = dateRangeText
    }

    // 获取当前日期范围（fallback）
    private fun getCurrentDateRange(): String {
        // Month is zero-based in Calendar, hence the +1. Month 3 and day 7 give "year/03/07",
        // which is then doubled into "year/03/07 ~ year/03/07".
        return Calendar.getInstance().run {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH) + 1
            val day = get(Calendar.DAY_OF_MONTH)
            "${year}/${if (month < 10) "0$month" else "$month"}/${if (day < 10) "0$day" else "$day"}"
        }.let { "$it ~ $it" }
    }


    private fun getListData() {
        // The query text stays empty and type fixes the search to face training. Page values are
        // sent as strings.
        val params = hashMapOf(
            "q" to "",
            "type" to "FaceTrain",  // 设置为面授培训
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )

        // 添加时间参数（如果有选择）
        if (selectedStartTime.isNotEmpty()) {
            params["beginTime"] = selectedStartTime
        }
        if (selectedEndTime.isNotEmpty()) {
            params["endTime"] = selectedEndTime
        }

        mViewModel.getSearchResult(params)
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val result: Any? = state.data
                    // A UserBean here is not a page of items. If it reports a login on another
                    // device the user is sent to log in; in every case the list and refresh
                    // indicators are left untouched.
                    if (result is UserBean) {
                        if (result.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }

                    val data = result as ToutiaoBean
                    showContentOnce()
                    if (!data.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        binding.layoutEmptyDataTrans.llEmptyData.gone()
                        // A first page replaces everything and closes the pull-to-refresh. A later
                        // page appends and closes the load-more.
                        if (pageIndex == 0) {
                            trainArray.clear()
                            trainArray.addAll(data.hits)
                            trainAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            trainArray.addAll(data.hits)
                            trainAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // For example, 30 hits with pageSize 30 keep load-more open, while 12 hits
                        // mark the end.
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the grid and shows the empty view. An empty
                        // later page keeps the loaded items and only ends load-more.
                        if (pageIndex == 0) {
                            trainArray.clear()
                            trainAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            binding.layoutEmptyDataTrans.llEmptyData.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    // Fail and Error share the same cleanup: page rollback, stopping both
                    // indicators and dismissing the placeholder, before the message is shown.
                    onRequestFailed()
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // Unlike Fail and Error, this path leaves pageIndex and the refresh indicators
                    // as they are.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    override fun onClick() {
        binding.includeTransHead.llLeftBack.click {
            finish()
        }

    }

    private fun onRequestFailed() {
        // A failed follow-on page steps the page number back so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both indicators are finished because the failed request may have been either a refresh
        // or a load-more.
        binding.refreshLayout.finishLoadMore()
        showContentOnce()
    }

    private fun showContentOnce() {
        if (hasFirstShown) return
        hasFirstShown = true
        // The 180 ms fade brings the list up from the alpha of 0 that initView set.
        loadService.showCallback(SuccessCallback::class.java)
        binding.refreshLayout
            .animate()
            .alpha(1f)
            .setDuration(180)
            .start()
    }

}
