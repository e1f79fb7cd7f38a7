/*
 * Shows a paged, searchable list of training lessons from MineVModel and lets the user download a
 * lesson's file and pass it to another app. initView binds the views, reads the class id and type
 * from the intent, sets up the adapter and refresh callbacks, then requests page 0. The search
 * box, pull-to-refresh and load-more all go through getListData, which picks one of two view-model
 * calls by type. Every result arrives through the mTrain observer, which replaces or appends to
 * mList depending on pageIndex. A download goes through FileDownloader and, once complete, opens a
 * share chooser through FileProvider.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineSearchRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainLessonAdapter
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import java.io.File

/**
 * 培训课程列表
 */
class TrainLessonListActivity : BaseVMActivity<MineVModel>() {

    /**
     * Returned by getLayoutId; initView binds the first child of android.R.id.content, so that
     * child must be the root of this layout.
     */
    private val layoutId: Int = R.layout.activity_mine_search_recycler_list

    private lateinit var binding: ActivityMineSearchRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: TrainLessonAdapter

    //默认当前页
    private var pageIndex = 0

    //默认一页显示多少条
    private var pageSize = 20

    //默认类型
    var type = "train"

    //列表数据
    val mList = arrayListOf<TrainDataBean>()
    /**
     * Class id from the "id" extra. It is the first argument to both list requests, is sent as
     * trainingStatus in train-type bodies, and is given to the adapter for building download URLs.
     */
    private var trainingclassid = ""
    /**
     * Last submitted search text. It stays in effect for refresh and load-more until the next
     * search, and is empty until then.
     */
    private var searchName = ""

    override fun initView() {
        binding = ActivityMineSearchRecyclerListBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        emptyBinding = binding.llEmptyData
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        // Missing extras fall back to "" and "train", so any type other than "train" selects the
        // special-lesson request.
        trainingclassid = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: "train"
        // Must run before the first response arrives, because the observer calls
        // notifyDataSetChanged on the lateinit mAdapter.
        initRecycler()
        setRefresh()
        getListData()
        // The listener returns true for every editor action, so actions other than
        // IME_ACTION_SEARCH are consumed as well.
        binding.includeSearchHead.searchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            true
        }
        binding.includeSearchHead.tvSearch.text = "搜索"
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter is built on mList itself, so the observer changes mList in place and only
        // notifies, rather than handing over a new list.
        mAdapter = TrainLessonAdapter(this, mList, trainingclassid).apply {
            listener {
                //点击下载课件并分享
                onPaperClick {
                    // The download starts only inside the checkPermission callback. `it` is the
                    // tapped position in mList, and the URL combines the adapter's class id with
                    // that item's ID.
                    checkPermission {
                        PDFDownloadUtil.initDir()
                        // Stays up until the download listener's completed or error callback
                        // dismisses it.
                        showLoading()
                        //courseId  此处是classid，不是courseid
                        addPDFDownload(
                            PDFDownloadUtil.getPPTUrl(this@apply.trainingclassid, mList[it].ID.toString()),
                            PDFDownloadUtil.getPdfPath()
                        )
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun  setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer clear and replace the list rather than append to
            // it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request. Fail and Error decrement it again, so a failed page
            // is asked for again next time: 2 becomes 3, fails, and returns to 2.
            pageIndex++
            getListData()
        }
    }

    /**
     * All paging values are sent as strings. The train body also carries the stored user name and
     * the class id as trainingStatus; the other body has only search and paging fields.
     */
    private fun getListData() {
        val requestBody: HashMap<String, Any>
        if ("train" == type) {
            requestBody = hashMapOf(
                "memberName" to SPUtils.getUserName(),
                "searchName" to searchName,
                "trainingStatus" to trainingclassid,
                "pageIndex" to "$pageIndex",
                "pageSize" to "$pageSize"
            )
            mViewModel.getLessonList(trainingclassid, requestBody)
        } else {
            requestBody = hashMapOf(
                "searchName" to searchName,
                "pageIndex" to "$pageIndex",
                "pageSize" to "$pageSize"
            )
            mViewModel.getSpecialLessonList(trainingclassid, requestBody)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createObserver() {

        // Both request kinds report to this one LiveData. The pageIndex current at response time
        // decides whether the data replaces or extends the list.
        mViewModel.mTrain.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    val trainBean = it.data as TrainBean?
                    var mEmpty = trainBean!!.data.isNullOrEmpty()
                    if (!mEmpty) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(trainBean.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(trainBean.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page marks the end. With pageSize 20, a page of 13 items turns
                        // load-more off, while a full page of 20 turns it back on.
                        if (trainBean.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps the loaded items and only stops load-more.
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

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Rolls back the increment made by load-more; page 0 stays at 0.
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
        }
    }

    /**
     * Hides the keyboard, stores the query and restarts at page 0, so the results replace the
     * current list.
     */
    private fun search() {
        val localView = window.decorView
        UIUtils.hideInput(localView)
        searchName = binding.includeSearchHead.searchKey.text.toString()
        pageIndex = 0
        getListData()
    }

    override fun onClick() {
        // Back closes the screen; the search button works like the keyboard's search action.
        binding.includeSearchHead.llBack.click { finish() }
        binding.includeSearchHead.tvSearch.click { search() }
    }


    /**
     * Sends the user token in the coaledutoken header. setForceReDownload(true) fetches the file
     * again even when one already exists at downloadPath.
     */
    fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(url).addHeader("coaledutoken", SPUtils.getUserToken())
            .setPath(downloadPath).setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun warn(task: BaseDownloadTask) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // Called on each progress callback, so the loading indicator is shown again on
                    // every update.
                    showLoading()
                }

                override fun blockComplete(task: BaseDownloadTask) {}
                override fun completed(task: BaseDownloadTask) {
                    toast("下载完成！")
                    LogUtils.e("文件地址" + downloadPath)
                    dismissLoading()
                    // Shares the file at the same path given to setPath, so the share fails if
                    // that path and the downloaded file differ.
                    shareToThirdPlatform(File(downloadPath))
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // Hides the indicator before showing the failure text, so an error does not
                    // leave loading on screen.
                    dismissLoading()
                    toast(e.message)
                }
            })
            .start()
    }

    /**
     * 分享到第三方
     */
    private fun shareToThirdPlatform(slimFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, FILEPROVIDER, slimFile))
        intent.type = "*/*"
        startActivity(Intent.createChooser(intent, "分享到"))
    }

}
