/*
 * Lists the signed-in user's training classes page by page, filters them, and downloads a class's
 * certificate or class-hours proof PDF, then offers it for sharing. A row tap records the class
 * and the proof kind, then asks the view model whether the user is identity-verified. The verify
 * observer applies the class's record flags and either requests the file name directly or fetches
 * user info to show a confirmation pop. A file-name result triggers a FileDownloader task, and its
 * completion opens a share chooser. Page, filter, selected-class and proof-kind fields are shared
 * between the click handlers, the observers and the filter popup.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.FileNameBean
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutSelectDialogBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainListAdapter
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.VerifyInfoPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every network result comes back through LiveData observers registered in createObserver, so each
 * request here returns without a result and the reaction runs later in the matching observer.
 */
class TrainListActivity : BaseVMActivity<MineVModel>() {
    private val layoutId = R.layout.activity_mine_train_recycler_list
    override fun getLayoutId(): Int {
        return layoutId
    }
    /**
     * Bound in initView from the already inflated content view, so it must be set before
     * setRefresh, the observers or any click handler touch it.
     */
    private lateinit var binding: ActivityMineTrainRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: TrainListAdapter
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place
     * (clear/addAll) and then followed by notifyDataSetChanged.
     */
    var mList = arrayListOf<TrainDataBean>()
    /**
     * Zero-based page sent to the server; 0 means the response replaces the list, and any higher
     * value means the response is appended.
     */
    private var pageIndex = 0
    /**
     * Also the threshold for ending load-more: a page shorter than this means the server has no
     * further rows.
     */
    private var pageSize = 20

    /**
     * Created only by initVerifyPop; while it stays null, UPDATE_USERINFO events are ignored.
     */
    private var verifyPop:VerifyInfoPop?=null

    /**
     * Filters sent with every list request. searchDate is written by the date picker as
     * yyyy-MM-dd, and trainingStatus holds the picked status label text, which getListData
     * converts to a code.
     */
    private var searchDate = ""
    private var searchName = ""
    private var trainingStatus = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // UPDATE_USERINFO refetches user info only after a pop has been built once. verifyPop is
        // never set back to null, so every later UPDATE_USERINFO event refetches.
        if (event.eventType == EventCode.UPDATE_USERINFO && verifyPop!=null){
            mViewModel.getUserInfo()
        }
    }

    override fun initView() {
        // The base activity has already inflated getLayoutId(), so the binding attaches to that
        // existing root view instead of inflating a second copy.
        val rootView = (this.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

        binding = ActivityMineTrainRecyclerListBinding.bind(rootView)
        emptyBinding = binding.llEmptyData

        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        // The right header button is shown here and opens the filter popup through onClick.
        val llRightShare = binding.layoutHead.llRightShare
        llRightShare.visible()

        binding.layoutHead.ivSearch.setImageResource(R.mipmap.ic_train_select)
        binding.layoutHead.tvHeadTitle.text = "我的培训"
        initRecycler()
        setRefresh()
        // Loads page 0 with empty filters before event bus registration; the registration is
        // paired with the unregister in onDestroy.
        getListData()
        eventBusRegister()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter reports a row index; the handlers look it up in mList, so the index must
        // match the list the adapter was last notified about.
        mAdapter = TrainListAdapter(this,mList)
        mAdapter.listener{
            // nowClick 0 selects the training certificate path, and 1 selects the class-hours
            // proof path; both then go through the same verification check.
            onPaperClick {
                    this@TrainListActivity.nowTrain = mList[it]
                    nowClick = 0
                    checkVerify()
            }

            onVerifyClick {
                this@TrainListActivity.nowTrain = mList[it]
                nowClick = 1
                checkVerify()
            }
        }
        binding.recyclerView.adapter = mAdapter
    }
    /**
     * Stays -1 until a row button is tapped; in that state neither the 0 nor the 1 branch in the
     * observers runs.
     */
    var nowClick = -1
    var nowTrain:TrainDataBean?=null
    /**
     * Only starts the identity check; the decision about what to do with nowTrain is made in the
     * mCheckVerifyResult observer.
     */
    fun checkVerify(){
        mViewModel.userInfoCheck()
    }

    private fun initVerifyPop(bean: UserInfoBean){
        // The pop's title is fixed from nowClick at creation time, and every successful user-info
        // response builds a new pop.
        verifyPop = VerifyInfoPop(this,bean,if (nowClick==0) "培训证书" else "培训学时证明")
        verifyPop!!.listener {
            // Opens the profile editor; saving there is expected to post UPDATE_USERINFO, which
            // re-fetches user info and rebuilds this pop.
            update {
                startActivity(Intent(this@TrainListActivity,UserInfoActivity::class.java))
            }
            // Requests the server file name for the selected class; the answer lands in
            // mPaperNameResult for certificates or mVerifyNameResult for hours proofs.
            down {
                if (nowClick==0){
                    //下载证书
                    nowTrain?.apply {
                        mViewModel.getPaperFileName(this.ID.toString())
                    }

                }else if (1 == nowClick){
                    //下载学时证明
                    nowTrain?.apply {
                        mViewModel.getVerifyFileName(this.ID.toString())
                    }

                }
            }
        }

        XPopup.Builder(this)
            .asCustom(verifyPop)
            .show()
    }



    private fun setRefresh() {
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh always restarts at page 0, so the observer replaces rather than
            // appends.
            pageIndex = 0
            getListData()
        }

        //加载
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is advanced before the request; the Fail and Error branches step it
            // back so that a retry asks for the same page again.
            pageIndex++
            getListData()
        }
    }

    fun getListData() {
        // Converts the label chosen in the filter popup into the server code: finished maps to
        // "1", not started to "2", and in progress to "0". An empty or unknown label sends "",
        // which applies no status filter.
        var status = ""
        when (trainingStatus) {
            "已结束" -> {
                status = "1"
            }
            "未开始" -> {
                status = "2"
            }
            "进行中" -> {
                status = "0"
            }
        }
        // All parameters travel as strings, so page numbers are converted here; for example, the
        // second load-more sends pageIndex "2" and pageSize "20".
        val map: HashMap<String, String> = hashMapOf(
            "searchDate" to searchDate,
            "searchName" to searchName,
            "trainingStatus" to status,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
        )
        mViewModel.getTrainList(map)
    }

    override fun createObserver() {
        // Drives the verify pop. A response builds and shows it only when status is 1 and data is
        // present; other responses do nothing beyond the forced re-login check.
        mViewModel.mUserInfo.observe(this, Observer {
            when (it) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val userBean = it.data as UserBean
                    if (userBean.status==1){
                        userBean.data?.let {d->
                            initVerifyPop(d)
                        }
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })

        // Merges a page of classes into mList and sets the refresh layout's finish and
        // no-more-data states.
        mViewModel.mTrain.observe(this, {
            when (it) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val train = it.data as TrainBean
                    // A null or empty data list takes the else branch, so the non-empty branch can
                    // use train.data directly.
                    val isEmpty = train.data.isNullOrEmpty()
                    if (!isEmpty) {
                        // Page 0 also restores the list view and hides the empty view, undoing any
                        // earlier empty result.
                        if (pageIndex == 0) {
                            //第一次加载刷新
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(train.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(train.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // Example: a page of 13 rows is less than 20, so load-more is disabled. A
                        // full page of 20 keeps it enabled, and if the next page then comes back
                        // empty, the else branch disables it.
                        if (train.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }

                    } else {
                        // An empty page 0 clears the list and shows the empty view. An empty later
                        // page keeps the rows already loaded and only ends loading.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Undoes the increment made by load-more; at 0 there is nothing to undo, so a
                    // failed refresh stays on page 0.
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })

        // Runs after checkVerify. A status other than "1" only shows the message; otherwise data
        // decides between the identity prompt and the proof-download rules.
        mViewModel.mCheckVerifyResult.observe(this, Observer {
            when (it) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data as BaseBean
                    if ("1" == result.status) {
                        //查询成功

                        if ("N" == (result.data?:"N")){
                            // A null data value is treated like "N", so the user is sent to upload
                            // an ID card; confirming opens UserInfoActivity, and cancel has no
                            // action.
                            XPopup.Builder(this)
                                .asConfirm("提示","请先上传身份证进行实名认证","取消","确定",
                                    {
                                        startActivity(Intent(this@TrainListActivity, UserInfoActivity::class.java))
                                    },null,false,R.layout.pop_normal_center_confirm)
                                .show()
                        }else{
                            //是否生成过培训证书或培训学时证明
                            if (nowClick==0){
                                nowTrain?.apply {
                                    // Classes for which DateUtil.compareToDate returns anything
                                    // other than -1 against the fixed cutoff timestamp are
                                    // rejected as historical before any record flag is checked.
                                    if (-1 != DateUtil.compareToDate("2021-05-26 20:15:00",this.finishTime)) {
                                        toast("历史培训班不支持下载培训证书！")
                                    } else {
                                        // A certificate requires both the certificate record flag
                                        // and an already downloaded hours proof, so the hours
                                        // proof must be downloaded first. If
                                        // hasDownloadCertificate is exactly "N", user info is
                                        // fetched to show the confirmation pop; any other value,
                                        // including null, downloads directly.
                                        if (this.hasCertificateRecord!=null && "Y" == this.hasCertificateRecord){
                                            if (this.hasDownloadCoursesHourProof!=null && "Y" == this.hasDownloadCoursesHourProof){
                                                if ("N" == this.hasDownloadCertificate){
                                                    //没有生成过培训证书
                                                    mViewModel.getUserInfo()
                                                }else{
                                                    //生成过培训证书,直接下载
                                                    mViewModel.getPaperFileName(this.ID.toString())
                                                }
                                            }else{
                                                toast("请先下载培训学时证明！")
                                            }
                                        }else{
                                            toast("您未完成该培训班的必修课学时，无法下载培训证书！")
                                        }
                                    }
                                }
                            }else if (1==nowClick){
                                nowTrain?.apply {
                                    if (-1 != DateUtil.compareToDate("2021-05-26 20:15:00",this.finishTime)) {
                                        toast("历史培训班不支持下载培训学时证明！")
                                    } else {
                                        // For an hours proof only the hours record flag must be
                                        // "Y". An exactly "N" download flag routes through the
                                        // confirmation pop, and any other value requests the file
                                        // name directly.
                                        if (this.hasCoursesHourRecord != null && "Y" == this.hasCoursesHourRecord){
                                            if ("N" == this.hasDownloadCoursesHourProof){
                                                //没有生成过培训学时证明
                                                mViewModel.getUserInfo()
                                            }else{
                                                //生成过培训学时证明,直接下载
                                                mViewModel.getVerifyFileName(this.ID.toString())
                                            }
                                        }else{
                                            toast("您未完成该培训班的必修课学时，无法下载培训学时证明！")
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //查询失败
                        toast(result.message)
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })

        // Handles the hours-proof file name. Inside the permission callback it prepares the PDF
        // directory, shows loading, reloads page 0 so the rows' download flags are refetched, and
        // starts the download.
        mViewModel.mVerifyNameResult.observe(this,{
            when (it) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data as BaseBean
                    if ("1" == result.status) {
                        //查询成功
                        val data = result.data as FileNameBean?
                        data?.apply {
                            checkPermission {
                                PDFDownloadUtil.initDir()
                                showLoading()
                                //刷新数据
                                pageIndex =0
                                getListData()
                                // The download URL is built from the returned file name, while the
                                // local path comes from PDFDownloadUtil alone, so every download
                                // writes to the same path.
                                this@TrainListActivity.addPDFDownload(
                                    PDFDownloadUtil.getPdfUrl(
                                        data.fileName
                                    ), PDFDownloadUtil.getPdfPath()
                                )
                            }
                        }
                    } else {
                        //查询失败
                        toast(result.message)
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })

        // Handles the certificate file name in the same way as the hours-proof observer, except
        // that the class list is not reloaded.
        mViewModel.mPaperNameResult.observe(this,{
            when (it) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data as BaseBean
                    if ("1" == result.status) {
                        //查询成功
                        val data = result.data as FileNameBean?
                        data?.apply {
                            checkPermission {
                                PDFDownloadUtil.initDir()
                                showLoading()

                                this@TrainListActivity.addPDFDownload(
                                    PDFDownloadUtil.getPdfUrl(
                                        data.fileName
                                    ), PDFDownloadUtil.getPdfPath()
                                )
                            }
                        }
                    } else {
                        //查询失败
                        toast(result.message)
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    /**
     * These are reassigned on every initSelectPop call, so each tap on the filter button builds a
     * fresh popup view and window.
     */
    lateinit var popupView: View
    private lateinit var popupBinding: LayoutSelectDialogBinding
    lateinit var window: BackgroundDarkPopupWindow

    fun initSelectPop() {
        popupView =
            layoutInflater.inflate(R.layout.layout_select_dialog, null)
        popupBinding = LayoutSelectDialogBinding.bind(popupView)
        window = BackgroundDarkPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A background plus focusable and outside-touchable settings let a tap outside the window
        // dismiss it.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isFocusable = true
        window.isOutsideTouchable =true
        window.animationStyle = android.R.style.Animation_Dialog

        // The dark overlay starts below the header and covers the refresh layout, so the list
        // appears dimmed behind the filter panel.
        window.setDarkStyle(-1);
        window.resetDarkPosition()
        window.darkBelow(binding.layoutHead.root)
        //设置要覆盖的View
        window.drakFillView(binding.refreshLayout)
        window.showAsDropDown(binding.layoutHead.root, 0, 0)


        //赋值
        popupBinding.etCourseName.hint = "请输入培训班名称"
        popupBinding.tvStartTime.text = "培训时间"
        // The name and date fields are pre-filled from the current filters, so reopening the panel
        // shows the last search.
        popupBinding.etCourseName.setText(searchName)
        popupBinding.tvStartTime.text = searchDate
        //隐藏一个时间
        popupBinding.tvEndTime.gone()
        popupBinding.tvLine.gone()
        //添加下拉项
        popupBinding.tvCourseStatus.visible()

        //监听
        popupBinding.tvStartTime.setOnClickListener {
            showDatePickDlg(popupBinding.tvStartTime, 0)
        }

        // Reset clears the inputs and all three filters but sends no request; the list changes
        // only after Search is pressed.
        popupBinding.tvReset.click {
            popupBinding.etCourseName.setText("")
            popupBinding.tvStartTime.setText("")
            searchDate = ""
            searchName = ""
            trainingStatus = ""
            popupBinding.tvCourseStatus.text = ""
        }

        // searchDate was already stored when the date was picked; name and status are read from
        // the panel here, and the query restarts at page 0.
        popupBinding.tvSearch.click {
            //赋值变更
            searchName = popupBinding.etCourseName.text.toString().trim()
            trainingStatus = popupBinding.tvCourseStatus.text.toString().trim()
            //刷新数据
            pageIndex = 0
            getListData()
            window.dismiss()
        }

        popupBinding.tvCourseStatus.click {
            // The picked entry is written into tvCourseStatus as text; that text becomes
            // trainingStatus on Search and is mapped to a code in getListData.
            val list = arrayOf("未开始", "进行中", "已结束")
            XPopup.Builder(this@TrainListActivity)
                .popupPosition(PopupPosition.Bottom)
                .atView(popupBinding.tvCourseStatus)  // 依附于所点击的View
                .asAttachList(list, null
                ) { position, data ->
                    popupBinding.tvCourseStatus.text = list[position]
                }
                .show()
        }
    }

    /**
     * Writes the picked date as yyyy-MM-dd and stores it in searchDate. The picker's month is
     * zero-based, so month index 2 with day 5 becomes "-03-05". The flag argument is not read.
     */
    protected fun showDatePickDlg(dateEt: TextView, flag: Int) {
        val calendar = Calendar.getInstance()
        val listener =
            DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
                dateEt.text =
                    "$year-${if (month + 1 < 10) "0${month + 1}" else month + 1}-${if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"}"
                searchDate = dateEt.text.toString()
            }

        // The dialog opens on today's date from the device calendar.
        DatePickerDialog(
            this, listener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
        dateEt.clearFocus()
    }

    /**
     * Back closes the screen, and the right header button builds and shows a new filter popup.
     */
    override fun onClick() {
        binding.layoutHead.llLeftBack.click {
            finish()
        }
        binding.layoutHead.llRightShare.click {
            initSelectPop()
        }
    }
    /**
     * Starts one PDF download. setForceReDownload replaces any file already at downloadPath, and
     * the stored user token is sent as a request header. Completion shares the file, and an error
     * dismisses loading and toasts the exception message.
     */
    fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        //注册downloadservice
        FileDownloader.setup(this)

        // setup is called on every download; the task's callbacks control the loading dialog that
        // the permission callback showed before this call.
        FileDownloader.getImpl().create(url)
            .setPath(downloadPath)
            .setForceReDownload(true)
            .addHeader("coaledutoken", SPUtils.getUserToken())
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // The loading dialog is shown again on each progress tick. Completion or an
                    // error dismisses it.
                    showLoading()
                }

                override fun completed(task: BaseDownloadTask) {
                    toast("下载完成！")
                    LogUtils.e("文件地址" + downloadPath)
                    dismissLoading()
                    // The file is shared from the same path that was passed in, so the share
                    // always offers the file just written there.
                    shareToThirdPlatform(File(downloadPath))
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    dismissLoading()
                    toast(e.message)
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun blockComplete(task: BaseDownloadTask) {}
            }).start()
    }

    //通过分享 链接到第三方app，视频 音频  文件也可以使用本方法
    private fun shareToThirdPlatform(slimFile: File) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, FILEPROVIDER, slimFile))
        share.type = "*/*"
        val chooser: Intent = Intent.createChooser(share, "分享到")
        startActivity(chooser)
    }

    override fun onDestroy() {
        // Unregisters from the event bus before the base teardown, matching the registration at
        // the end of initView.
        eventBusUnregister()
        super.onDestroy()
    }

}
