/*
 * Shows a paged sign-in list for one training class, with an optional date filter. initView builds
 * the screen, wires pull-to-refresh and load-more, and makes the first request. getListData sends
 * the current filters and page to the view model. createObserver handles each ViewState from
 * mTrain by replacing or appending rows in mList, the list the adapter shows. The filter popup
 * edits searchBeginDate and searchEndDate, then fetches again from page 0, so pageIndex, mList and
 * the two dates are shared by all these paths.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutSelectDialogBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainReportAdapter
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.util.Calendar

/**
 * 学员签到表
 * TrainReportActivity
 */
class TrainReportActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivityMineTrainRecyclerListBinding
    private lateinit var mAdapter: TrainReportAdapter
    private val mList: ArrayList<TrainDataBean> = ArrayList()
    /**
     * Page 0 is the first page. Load-more raises it before the request, and a failed request
     * lowers it again.
     */
    private var pageIndex = 0
    /**
     * Also ends paging: any page with fewer rows than this is treated as the last one.
     */
    private var pageSize = 20

    //弹框
    lateinit var popupView: View
    lateinit var window: BackgroundDarkPopupWindow
    private lateinit var popupBinding: LayoutSelectDialogBinding
    /**
     * An empty string means no bound and is sent unchanged in the request. Both dates keep their
     * values while the popup is rebuilt between openings.
     */
    private var searchBeginDate: String = ""
    private var searchEndDate: String = ""

    //传递值
    var trainingclassid: String = ""

    override fun getLayoutId() = R.layout.activity_mine_train_recycler_list

    override fun initView() {
        // All views below are reached through binding, so it must be set before initRecycler and
        // the other setup calls.
        binding = ActivityMineTrainRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        // The right header button is reused as the filter button and given the filter icon.
        binding.layoutHead.llRightShare.visible()
        binding.layoutHead.ivSearch.setImageResource(R.mipmap.ic_train_select)
        // A missing "id" extra becomes an empty string, which is still sent to the view model.
        trainingclassid = intent.getStringExtra("id") ?: ""
        binding.layoutHead.tvHeadTitle.text = "学员签到表"
        initRecycler()
        setRefresh()
        getListData()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter keeps this same mList instance. The observer changes it in place and then
        // notifies, so mList must never be reassigned.
        mAdapter = TrainReportAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Going back to page 0 makes the observer replace the list instead of appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The new page number is set before the request is sent. The Fail and Error branches
            // undo this.
            pageIndex += 1
            getListData()
        }
    }

    /**
     * 获取签到列表数据
     */
    private fun getListData() {
        // trainingclassid goes both as a separate argument and inside the map. memberName comes
        // from SPUtils.
        val map = hashMapOf<String, String>()
        map["memberName"] = SPUtils.getUserName()
        map["searchBeginDate"] = searchBeginDate
        map["searchEndDate"] = searchEndDate
        map["trainingclassid"] = trainingclassid
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.getReportList(trainingclassid, map)
    }

    override fun createObserver() {
        mViewModel.mTrain.observe(this) { state ->
            when (state) {
                is ViewState.Success<*> -> {
                    // When the payload is a UserBean with otherDeviceLogin equal to 1, the user is
                    // sent to the login screen.
                    if (state.data is UserBean) {
                        val data = state.data as UserBean
                        if (data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = state.data as TrainBean
                    // Covers both a null list and an empty one.
                    val empty = data.data.isNullOrEmpty()
                    if (!empty) {
                        // Page 0 replaces the whole list and switches from the empty view back to
                        // the list. Later pages are appended.
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.root.gone()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        //本次返回的数据是否小于分页数量
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps the rows already shown and only ends load-more.
                        if (pageIndex == 0) {
                            //无数据
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty<*> -> {

                }

                is ViewState.Fail -> {
                    toast(state.data.message)
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    // Undoes the increment so the next load-more asks for the same page again. For
                    // example, a failure at page 3 resets it to 2, and the next pull asks for 3.
                    if (pageIndex > 0) pageIndex--
                }

                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (pageIndex > 0) pageIndex--
                }

                is ViewState.TokenError -> {
                    // Unlike Fail and Error, this branch does not finish the refresh or load-more
                    // animation and does not change pageIndex.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {

                }
            }
        }
    }

    /**
     * 打开筛选弹框
     */
    @SuppressLint("SetTextI18n")
    fun initSelectPop() {
        // The popup and its binding are rebuilt on every opening. popupBinding is reassigned here
        // and must exist before showDatePickDlg uses it.
        popupBinding = LayoutSelectDialogBinding.inflate(layoutInflater)
        popupView = popupBinding.root

        window = BackgroundDarkPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(BitmapDrawable())
        window.isFocusable = true
        window.isOutsideTouchable = true

        window.animationStyle = android.R.style.Animation_Dialog //设置动画
        window.setDarkStyle(-1)
        window.setDarkColor(Color.parseColor("#a0000000")) //设置遮罩颜色
        window.resetDarkPosition() //重置遮罩下沉参数
        window.darkBelow(binding.layoutHead.root) //TitleBar以下都变暗，TitleBar不变暗
        window.drakFillView(binding.refreshLayout)

        window.showAsDropDown(binding.layoutHead.root, 0, 0)

        popupBinding.etCourseName.gone()
        // Fills the popup with the filters that are currently active.
        popupBinding.tvStartTime.text = searchBeginDate
        popupBinding.tvEndTime.text = searchEndDate
        popupBinding.tvStartTime.setOnClickListener {
            showDatePickDlg(popupBinding.tvStartTime, 0)
        }
        popupBinding.tvEndTime.setOnClickListener {
            showDatePickDlg(popupBinding.tvEndTime, 1)
        }
        // Reset clears only the fields. The list is not fetched again until Search is pressed.
        popupBinding.tvReset.setOnClickListener {
            popupBinding.tvStartTime.text = ""
            popupBinding.tvEndTime.text = ""
            searchBeginDate = ""
            searchEndDate = ""
        }
        popupBinding.tvSearch.setOnClickListener {
            // Dates are compared only when both are set. The search goes ahead only if
            // DateUtil.compareDate returns -1 for start against end. Any other result shows the
            // toast and keeps the popup open.
            if (!TextUtils.isEmpty(searchBeginDate) && !TextUtils.isEmpty(searchEndDate)) {
                if (-1 != DateUtil.compareDate(popupBinding.tvStartTime.text.toString().trim(), popupBinding.tvEndTime.text.toString().trim())) {
                    toast("结束时间必须大于开始时间")
                    return@setOnClickListener
                }
            }
            // A new filter restarts from page 0, so its results replace the old rows.
            pageIndex = 0
            getListData()
            window.dismiss()
        }
    }

    /**
     * 日期选择
     */
    @SuppressLint("SetTextI18n")
    protected fun showDatePickDlg(dateEt: TextView, flag: Int) {
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        // Builds year-MM-dd text. The month gets +1 because DatePicker months start at 0, and
        // one-digit values are padded. For example, monthOfYear 2 and dayOfMonth 5 give "-03-05".
        val datePickerDialog = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            dateEt.text = "$year-${(monthOfYear + 1).let { if (it < 10) "0$it" else it }}-${(dayOfMonth).let { if (it < 10) "0$it" else it }}"
            // flag 0 sets the start date. Any other value sets the end date.
            if (flag == 0) {
                searchBeginDate = dateEt.text.toString()
                popupBinding.tvStartTime.text = searchBeginDate
            } else {
                searchEndDate = dateEt.text.toString()
                popupBinding.tvEndTime.text = searchEndDate
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
        dateEt.clearFocus()
    }

    /**
     * The back button closes the screen, and the right header button opens the filter popup.
     */
    override fun onClick() {
        binding.layoutHead.llLeftBack.click {
            finish()
        }
        binding.layoutHead.llRightShare.click {
            initSelectPop()
        }
    }


}
