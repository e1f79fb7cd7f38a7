/*
 * Shows the signed-in user's diploma records as a paged list with pull-to-refresh and load-more,
 * lets the user delete a record after confirming, and exports a selected record as a PDF that is
 * downloaded and then offered to other apps through a share chooser. Requests go out through
 * MineVModel, and their results come back through three LiveData observers set up in
 * createObserver. pageIndex is shared state: the refresh and load-more listeners, the EventBus
 * handler and the delete observer all set it, and the list observer reads it and rolls it back.
 * Export takes two presses of txtPdf: the first turns on the adapter's select mode, and the second
 * requests the file. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.DiplomaBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithAddBinding
import com.fenvoza.coaledu.module.mine.activity.DiplomaActivity
import com.fenvoza.coaledu.module.mine.adapter.EducationListAdapter
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils

import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

/**
 * 学历信息
 */
class DiplomaListFragment : BaseVMFragment<MineVModel>() {
    /**
     * The arguments Bundle is always empty, so every instance starts the same way.
     */
    companion object {
        fun newInstance() = DiplomaListFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private var _binding: LayoutFragmentRecyclerListPaddingWithAddBinding? = null
    /**
     * The binding is non-null only from initViewBinding until onDestroyView; reading it outside
     * that window throws a NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Assigned in initRecycle; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var lAdapter: EducationListAdapter
    /**
     * Zero-based page number. It is reset to 0 on refresh, on event 26 and after a delete,
     * incremented on load-more, and decremented when a load fails.
     */
    var pageIndex = 0
    /**
     * The adapter gets this same list instance, so the observers change it in place (clear/addAll)
     * and then notify. Reassigning the field would detach it from what the adapter shows.
     */
    var mLivings = arrayListOf<DiplomaBean>()
    /**
     * A returned page with fewer items than this is taken as the last page.
     */
    var pageSize = 20

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding_with_add
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithAddBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        // The adapter is built before the first request is sent, so the list observer can use
        // lAdapter when the result arrives.
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // A refresh starts again from page 0. The list observer then replaces the list instead
            // of appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is advanced before the request. For example, if loading page 2
            // fails, the Fail/Error branches set it back to 1 so the next load-more asks for page
            // 2 again.
            ++pageIndex
            getListData()
        }
    }

    private fun getListData() {
        // Both paging values are sent to the view model as strings.
        val hashMapOf = hashMapOf("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        getMViewModel().getPersonalDiplomas(hashMapOf)
    }

    private fun initRecycle() {
        binding.recyclerView.apply {
            val context = requireContext()
            // The local shadows the field but refers to the same list, so the click lambdas index
            // it by the adapter position they receive.
            val mLivings = this@DiplomaListFragment.mLivings
            lAdapter = EducationListAdapter(context, mLivings).apply {
                listener {
                    itemClick {
                        // The clicked record is passed under the key "bean". txtAdd opens the same
                        // activity with no extras, which is the path for adding a new record.
                        val pairs = arrayOf("bean" to mLivings[it])
                        val intent = Intent(activity, DiplomaActivity::class.java)
                        intent.putExtras(pairs.toBundle()!!)
                        startActivity(intent)
                    }
                    del {
                        // Only the confirm button shows loading and sends the delete by the
                        // record's ID; cancel has no action. The delete observer clears the
                        // loading indicator.
                        XPopup.Builder(this@DiplomaListFragment.context).asConfirm("提示", "确定删除吗？删除后无法恢复。是否继续删除？", "取消", "确定", {
                                    showLoading()
                                    getMViewModel().delDiploma("${mLivings[it].ID}")
                                },
                                null,
                                false,
                                R.layout.pop_normal_center_confirm)


                        .show()
                    }
                }
            }
            vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        getMViewModel().apply {
            mPersonalInfoRecordResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        it.data.apply {
                            // Status "1" means the export is ready. The returned file name is
                            // turned into a download URL, and loading stays visible until the
                            // download completes or fails.
                            if ("1" == status) {
                                // 下载导出的PDF
                                data?.apply {
                                    // The download starts only inside the checkPermission
                                    // callback, and the PDF directory is prepared before its path
                                    // is given to the downloader.
                                    checkPermission {
                                        PDFDownloadUtil.initDir()
                                        addPDFDownload(PDFDownloadUtil.getPersonInfoPdfUrl(fileName), PDFDownloadUtil.getPdfPath())
                                    }
                                }
                            } else {
                                // Any status other than "1" ends the export here, so loading is
                                // dismissed and the server message is shown.
                                dismissLoading()
                                message.toast()
                            }
                        }
                    }
                    is ViewState.Fail -> {
                        dismissLoading()
                        it.data.message.toast()
                    }
                    is ViewState.Error -> {
                        dismissLoading()
                        it.error.errorMsg.toast()
                    }

                    is ViewState.TokenError -> {
                        // Here loading is not dismissed before the user is sent to login.
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }
                    is ViewState.Empty -> {
                    }
                }
            }

            // Loading is dismissed before branching, so the spinner shown for a delete is cleared
            // on every outcome.
            mDelCertificationResult.observe(viewLifecycleOwner) {
                dismissLoading()
                when (it) {
                    is ViewState.Success -> {
                        it.data.apply {
                            message.toast()
                            // A successful delete turns off both select and delete modes, restores
                            // the button labels and reloads from page 0.
                            if ("1" == status) {
                                binding.txtPdf.text = "导出PDF"
                                binding.txtAdd.text = "新增"
                                lAdapter.isSelectModel = false
                                lAdapter.isDelModel = false
                                pageIndex = 0
                                getListData()
                            }
                        }
                    }
                    is ViewState.Fail -> {
                        it.data.message.toast()
                    }
                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                    }

                    is ViewState.TokenError -> {
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }
                    is ViewState.Empty -> {
                    }
                }
            }

            mDiplomasResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        it.data.apply {
                            // A non-empty page 0 replaces the list, and a later page is appended.
                            // Afterwards, a full page of 20 re-enables load-more, while a page of
                            // 7 marks the end.
                            if (data != null && data.isNotEmpty()) {
                                if (pageIndex == 0) {
                                    binding.llEmptyData.root.gone()
                                    binding.recyclerView.visible()
                                    mLivings.clear()
                                    mLivings.addAll(data)
                                    lAdapter?.notifyDataSetChanged()
                                    binding.refreshLayout?.finishRefresh()
                                } else {
                                    mLivings.addAll(data)
                                    lAdapter?.notifyDataSetChanged()
                                    binding.refreshLayout?.finishLoadMore()
                                }
                                if (data.size < pageSize) {
                                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout?.setNoMoreData(false)
                                }
                            } else {
                                // An empty first page clears the list and shows the empty view. An
                                // empty later page only stops further load-more; pageIndex is not
                                // rolled back.
                                if (pageIndex == 0) {
                                    mLivings.clear()
                                    lAdapter?.notifyDataSetChanged()
                                    binding.refreshLayout?.finishRefresh()
                                    binding.llEmptyData.root.visible()
                                    binding.recyclerView.gone()
                                }
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    is ViewState.Fail -> {
                        it.data.message.toast()
                        // The page number is only rolled back if it is above 0, so it never goes
                        // negative. Both refresh and load-more are finished because it is not
                        // known which one sent the request.
                        if (pageIndex > 0) --pageIndex
                        binding.refreshLayout?.finishRefresh()
                        binding.refreshLayout?.finishLoadMore()
                    }
                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                        if (pageIndex > 0) --pageIndex
                        binding.refreshLayout?.finishRefresh()
                        binding.refreshLayout?.finishLoadMore()
                    }

                    is ViewState.TokenError -> {
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }
                    is ViewState.Empty -> {
                    }
                }
            }
        }
    }

    fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        // FileDownloader is set up again on every export. The request sends the stored user token
        // as a header and forces a fresh download to downloadPath.
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url)
            .addHeader("coaledutoken", SPUtils.userToken)
            .setPath(downloadPath)
            .setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    LogUtils.e("${soFarBytes}  +++ $totalBytes")
                    // Loading is shown again on every progress callback, so it stays visible while
                    // the download runs even if it was dismissed earlier.
                    showLoading()
                }

                override fun blockComplete(task: BaseDownloadTask?) {

                }

                override fun completed(task: BaseDownloadTask?) {
                    "下载完成！".toast()
                    LogUtils.e("文件地址" + downloadPath)
                    dismissLoading()
                    // The callback can arrive after the fragment has been detached. Sharing then
                    // would fail at requireContext, so it is skipped.
                    if (isAdded) shareToThirdPlatform(File(downloadPath))
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask?, e: Throwable) {
                    // A failed download clears loading and shows the exception message.
                    dismissLoading()
                    e.message.toast()
                }

                override fun warn(task: BaseDownloadTask?) {

                }
            })
            .start()
    }

    private fun shareToThirdPlatform(slimFile: File) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this.requireContext(), FILEPROVIDER, slimFile))
        share.type = "*/*"//此处可发送多种文件
        val shareIntent = Intent.createChooser(share, "分享到")
        startActivity(shareIntent)
    }

    /**
     * Runs on the main thread. Only eventType 26 matters, and it reloads the list from page 0;
     * other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // 26: 刷新学历列表
        if (event.eventType == 26) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onClick() {
        binding.txtPdf.click {
            // The first press only enters select mode and relabels the buttons. The export request
            // is sent only on a press made while select mode is on.
            if (lAdapter.isSelectModel) {
                // -1 means no item is selected, which also covers an empty list.
                if (-1 != lAdapter.getSelectPosition()) {
                    showLoading()
                    getMViewModel().getPersonalDiplomaName(lAdapter.getSelectId())
                } else {
                    "列表为空/未选中证书！".toast()
                }
            } else {
                binding.txtPdf.text = "确认导出PDF"
                lAdapter.isSelectModel = true
                binding.txtAdd.text = "取消"
                lAdapter.notifyDataSetChanged()
            }
        }
        binding.txtAdd.click {
            // In select mode txtAdd acts as cancel: it leaves select mode, clears the selection
            // and restores the labels.
            if (lAdapter.isSelectModel) {
                binding.txtPdf.text = "导出PDF"
                lAdapter.isSelectModel = false
                binding.txtAdd.text = "新增"
                lAdapter.cleanSelect()
                lAdapter.notifyDataSetChanged()
            } else {
                activity?.apply {
                    startActivity(Intent(this, DiplomaActivity::class.java))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with eventBusRegister in initView. It runs in onDestroy rather than
        // onDestroyView.
        eventBusUnregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the fragment does not keep destroyed views; binding must
        // not be read after this point.
        _binding = null
        _emptyBinding = null
    }
}
