/*
 * Shows the user's violation records as a paged list and lets them pick one, export it as a PDF
 * and hand it to another app through a share sheet. initView binds the adapter to mLivings, sets
 * up the refresh and load-more listeners and asks for page 0. The mViolationsResult observer then
 * replaces or appends rows depending on pageIndex. A first tap on txtPdf turns on select mode and
 * a second tap requests the selected record's file. The mPersonalInfoRecordResult observer
 * downloads that PDF with FileDownloader and shares it through FileProvider once it completes.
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
import com.fenvoza.coaledu.bean.ViolationBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithPdfBinding
import com.fenvoza.coaledu.module.mine.adapter.ViolationListAdapter
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.io.File

class ViolationListFragment : BaseVMFragment<MineVModel>() {

    companion object {
        fun newInstance() = ViolationListFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: LayoutFragmentRecyclerListPaddingWithPdfBinding? = null
    /**
     * Non-null assertion valid only between initViewBinding and onDestroyView; reading it outside
     * that window throws NullPointerException.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Assigned inside initRecycle; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lAdapter: ViolationListAdapter
    /**
     * Zero-based page shared by the listeners and the observer; 0 marks a refresh, so results
     * replace the list instead of appending.
     */
    var pageIndex: Int = 0
    /**
     * The same list instance is handed to the adapter, so mutating it and calling
     * notifyDataSetChanged is how rows change on screen.
     */
    private val mLivings: ArrayList<ViolationBean> = arrayListOf()
    /**
     * Also used by the observer to detect the last page.
     */
    var pageSize: Int = 20

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithPdfBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list_padding_with_pdf

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()

    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer clear old rows rather than append to them.
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the Fail and Error branches decrement it again so a
            // retry asks for the same page.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // Both values go as strings; the second load-more after a refresh sends pageIndex "2" and
        // pageSize "20".
        var map = hashMapOf(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        getMViewModel().getPersonalViolations(map)
    }


    private fun initRecycle() {
        // The apply block keeps the created adapter in lAdapter so onClick and the observers act
        // on the instance that renders mLivings.
        binding.recyclerView?.vertical()?.adapter = ViolationListAdapter(
            requireContext(),
            mLivings
        ).apply {
            lAdapter = this
        }
    }

    override fun createObserver() {
        getMViewModel().apply {
            mPersonalInfoRecordResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val data = it.data
                        // Only status "1" starts the download; any other status ends the loading
                        // shown by the export tap and shows the server message.
                        if ("1" == data.status) {
                            val fileBean = data.data
                            if (fileBean != null) {
                                checkPermission {
                                    //初始化文件夹
                                    PDFDownloadUtil.initDir()
                                    addPDFDownload(
                                        PDFDownloadUtil.getPersonInfoPdfUrl(fileBean.fileName),
                                        PDFDownloadUtil.getPdfPath()
                                    )
                                }
                            }
                        } else {
                            dismissLoading()
                            toast(data.message)
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        dismissLoading()
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        dismissLoading()
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            mViolationsResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val data = it.data
                        // An empty page clears the list only on page 0, then swaps in the empty
                        // view and hides the export button.
                        if (data.data.isNullOrEmpty()) {
                            if (pageIndex == 0) {
                                mLivings.clear()
                                lAdapter?.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                                _emptyBinding?.root?.visible()
                                binding.txtPdf?.invisible()
                                binding.recyclerView?.gone()
                            }
                            // Runs for empty pages at any index, so a later empty page keeps the
                            // loaded rows and only turns off further load-more.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            if (pageIndex == 0) {
                                _emptyBinding?.root?.gone()
                                binding.txtPdf.visible()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(data.data)
                                lAdapter?.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mLivings.addAll(data.data)
                                lAdapter?.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }

                            // With pageSize 20, a page of 13 rows ends paging; a full page of 20
                            // keeps load-more on, and the next empty page ends it.
                            if (data.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout?.setNoMoreData(false)
                            }

                        }

                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        // Undoes the load-more increment; a failed refresh leaves it at 0.
                        if (pageIndex > 0) pageIndex--
                        binding.refreshLayout?.finishRefresh()
                        binding.refreshLayout?.finishLoadMore()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        if (pageIndex > 0) pageIndex--
                        binding.refreshLayout?.finishRefresh()
                        binding.refreshLayout?.finishLoadMore()
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        // On a token error the user is sent to the login screen after the message.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the bindings once the view is gone; the observers are tied to viewLifecycleOwner,
        // so they stop before this point.
        _binding = null
        _emptyBinding = null
    }

    fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        FileDownloader.setup(context)
        // Sends the user token as a header and writes to downloadPath; force re-download fetches
        // the file again even when one already exists at that path.
        FileDownloader.getImpl().create(url)
            .addHeader("coaledutoken", SPUtils.getUserToken()).setPath(downloadPath)
            .setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // Runs on every progress callback, so the loading indicator is re-requested
                    // for each chunk until completed or error dismisses it.
                    showLoading()
                }

                override fun blockComplete(task: BaseDownloadTask) {
                }

                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun completed(task: BaseDownloadTask) {
                    toast("下载完成！")
                    LogUtils.e("文件地址" + downloadPath)
                    dismissLoading()
                    // The callback can arrive after the fragment is detached; requireContext
                    // inside shareToThirdPlatform would then throw, hence the isAdded check.
                    if (isAdded) shareToThirdPlatform(File(downloadPath))
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    dismissLoading()
                    toast(e.message)
                }

                override fun warn(task: BaseDownloadTask) {

                }

            }).start()

    }

    private fun shareToThirdPlatform(slimFile: File) {
        var intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                requireContext(),
                FILEPROVIDER,
                slimFile
            )
        )
        // The generic type leaves the chooser free to list any app that accepts a stream.
        intent.type = "*/*"

        val chooser = Intent.createChooser(intent, "分享到")
        startActivity(chooser)
    }

    override fun onClick() {
        binding.txtPdf.click {
            // Two-step export: the first tap only turns on select mode and shows the cancel
            // button; the next tap exports the chosen record.
            if (lAdapter.isSelectModel) {
                // -1 means no row is selected, which also covers an empty list.
                if (-1 != lAdapter.getSelectPosition()) {
                    showLoading()
                    // The loading shown here is dismissed by the mPersonalInfoRecordResult
                    // observer or by the download callbacks.
                    getMViewModel().getPersonalViolationName(lAdapter.getSelectId())
                } else {
                    toast("列表为空/未选中记录！")
                }
            } else {
                binding.txtPdf.text = "确认导出PDF"
                lAdapter.isSelectModel = true
                binding.txtAdd.visible()
                binding.txtAdd.text = "取消"
                lAdapter.notifyDataSetChanged()
            }
        }
        // Cancel does anything only in select mode, where it restores the button text, hides
        // itself and clears the selection.
        binding.txtAdd.click {
            if (lAdapter.isSelectModel) {
                binding.txtPdf.text = "导出PDF"
                lAdapter.isSelectModel = false
                binding.txtAdd.invisible()
                lAdapter.cleanSelect()
                lAdapter.notifyDataSetChanged()
            }
        }
    }
}
