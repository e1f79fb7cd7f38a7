/*
 * Shows a paged list of training records loaded through MineVModel, and exports one selected
 * record as a PDF that is downloaded and then offered to other apps through a share chooser.
 * initView sets up the list and the refresh listeners, then requests page 0; the mTrain observer
 * either replaces or appends to mLivings depending on pageIndex, which it shares with the refresh
 * listeners. The export button works in two taps: the first turns on selection mode, the second
 * asks the view model for the record's file name. The mPersonalInfoRecordResult observer then
 * starts the download, and a completed download opens the share chooser.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithPdfBinding
import com.fenvoza.coaledu.module.mine.activity.TrainFileActivity
import com.fenvoza.coaledu.module.mine.adapter.TrainNoteListAdapter
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.io.File

class TrainNoteListFragment : BaseVMFragment<MineVModel>() {

    /**
     * Set in initViewBinding and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: LayoutFragmentRecyclerListPaddingWithPdfBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only inside initRecycle, so observers and click handlers that use it depend on
     * initView having run first.
     */
    lateinit var lAdapter: TrainNoteListAdapter
    /**
     * Zero-based page number. 0 means the next result replaces the list, and any other value means
     * it is appended.
     */
    var pageIndex = 0
    /**
     * The adapter is given this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    val mLivings: ArrayList<TrainDataBean> = ArrayList()
    /**
     * Also serves as the last-page test: a page with fewer items than this ends load-more.
     */
    var pageSize = 20
    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithPdfBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Going back to page 0 makes the observer clear and replace the list instead of
            // appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request because the observer reads pageIndex to decide
            // whether to append; on failure the observer decrements it again.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // Both paging values are sent as strings.
        val map = hashMapOf(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
        )
        mViewModel.getTrainList(map)
    }

    private fun initRecycle() {
        // The right side, including the assignment to lAdapter, only runs when recyclerView is
        // non-null.
        binding.recyclerView?.vertical()?.adapter =
            TrainNoteListAdapter(requireContext(),mLivings)
                .apply {
                    listener {
                        itemClick {
                            val intent = Intent(activity, TrainFileActivity::class.java)
                            // it is the clicked position, used as an index into mLivings; the
                            // record's ID is passed as a string.
                            val extra: Bundle = arrayOf(
                                "id" to mLivings[it].ID.toString(),
                                "name" to mLivings[it].name,
                            ).toBundle()
                            intent.putExtras(extra)
                            startActivity(intent)
                        }
                    }
                }.also { lAdapter = it }
    }

   //生成PDF后打开/分享
    override fun createObserver() {
        // Receives the result of getPersonalTranningName; only status "1" with a non-null payload
        // goes on to download.
        mViewModel.mPersonalInfoRecordResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    if ("1" == data.status) {
                        val fileNameBean = data.data
                        fileNameBean?.let {pdf->
                            checkPermission {
                                // The directory is prepared before getPdfPath is used as the
                                // download target.
                                PDFDownloadUtil.initDir()
                                addPDFDownload(PDFDownloadUtil.getPersonInfoPdfUrl(pdf.fileName),PDFDownloadUtil.getPdfPath())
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
                    // The loading shown by the export click is not dismissed on this branch.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mTrain.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // An empty page on page 0 clears the list and shows the empty view. An empty
                    // page on a later page keeps the loaded items. In both cases load-more is then
                    // closed.
                    if (data.data.isNullOrEmpty()){
                        if (pageIndex == 0){
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.txtPdf.invisible()
                            binding.recyclerView?.gone()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            binding.txtPdf.visible()
                            binding.recyclerView?.visible()
                            mLivings.clear()
                            mLivings.addAll(data.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mLivings.addAll(data.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 items closes load-more. A full page of 20
                        // calls setNoMoreData(false), which re-opens load-more after an earlier
                        // no-more state, for example after a refresh.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Rolling back means the next load-more asks for the same failed page again.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both bindings drops the references to the destroyed view while the fragment
        // instance stays alive.
        _binding = null
        _emptyBinding = null
    }
    fun addPDFDownload(url: String?, downloadPath: String?) {
        LogUtils.e(url)
        // The downloader is set up with the current context on every export.
        FileDownloader.setup(context)
        // The user token is sent as a header. Force re-download fetches the file again even if one
        // already exists at the target path.
        FileDownloader.getImpl().create(url).addHeader("coaledutoken", SPUtils.getUserToken())
            .setPath(downloadPath)
            .setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // Called on every progress callback, so showLoading may run many times during
                    // one download.
                    showLoading()
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun completed(task: BaseDownloadTask) {
                    toast("下载完成！")
                    LogUtils.e("文件地址" + downloadPath)
                    dismissLoading()
                    // The callback can arrive after the fragment is detached; shareToThirdPlatform
                    // calls requireContext, which would throw then.
                    if (isAdded) shareToThirdPlatform(File(downloadPath))
                }


                override fun error(task: BaseDownloadTask, e: Throwable) {
                    dismissLoading()
                    toast(e.message)
                }

                override fun warn(task: BaseDownloadTask) {

                }

                override fun blockComplete(task: BaseDownloadTask) {

                }
            }).start()
    }
    /**
     * 跳转到第三方APP分享
     */
    private fun shareToThirdPlatform(slimFile: File) {
        val share = Intent()
        share.action = Intent.ACTION_SEND //设置分享行为
        // The read grant lets the receiving app open the content URI without storage permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        // Turns the downloaded file into a content URI under the FILEPROVIDER authority; this
        // throws if the path is outside the provider's configured paths.
        val uriPdfPath: Uri = FileProvider.getUriForFile(requireContext(), FILEPROVIDER, slimFile)
        share.putExtra(Intent.EXTRA_STREAM, uriPdfPath) //Uri为FileProvider路径
        // A wildcard type lets any app that accepts files appear in the chooser.
        share.type = "*/*" //分享文件
        val title = "分享到"
        val intent = Intent.createChooser(share, title)
        startActivity(intent)
    }
    override fun onClick() {
        binding.txtPdf.click {
            // In selection mode this tap exports; otherwise it only switches the list into
            // selection mode.
            if (lAdapter.isSelectModel){
                // getSelectPosition returns -1 when nothing is selected or the list is empty.
                if(-1 != lAdapter.getSelectPosition()){
                    // This loading is dismissed by a failed status or request in the record
                    // observer, or when the download completes or fails.
                    showLoading()
                    mViewModel.getPersonalTranningName(lAdapter.getSelectId())
                }else{
                    toast("列表为空/未选中记录！" )
                }
            }else{//选择模式
                // The label changes so that the next tap reads as a confirmation.
                binding.txtPdf.text="确认导出PDF"
                lAdapter.isSelectModel=true
                binding.txtAdd.visible()
                binding.txtAdd.text="取消"
                lAdapter.notifyDataSetChanged()
            }
        }
        binding.txtAdd.click {
            // Cancel only acts in selection mode. It restores the label, hides itself and clears
            // the adapter's selection before redrawing.
            if (lAdapter.isSelectModel){//取消
                binding.txtPdf.text="导出PDF"
                lAdapter.isSelectModel=false
                binding.txtAdd.invisible()
                lAdapter.cleanSelect()
                lAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_padding_with_pdf


    companion object {
        fun newInstance(): TrainNoteListFragment {
            // The arguments bundle is empty; the fragment reads no arguments.
            val args = Bundle()

            val fragment = TrainNoteListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
