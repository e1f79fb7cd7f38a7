/*
 * Shows a paged list of the user's certifications and lets the user open, delete or pick one; the
 * picked one is exported as a PDF, downloaded, and handed to a share chooser. initView sets up the
 * list and refresh controls and asks the view model for page 0. createObserver reacts to the view
 * model's three results: it fills mLivings page by page, reloads from page 0 after a delete, and
 * starts the download once a file name comes back. pageIndex is shared state: refresh and event
 * type 26 reset it to 0, load-more increments it, and a failed load-more rolls it back. The
 * adapter's select mode decides what the two bottom buttons do.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CertificationBean
import com.fenvoza.coaledu.bean.FileNameBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithAddBinding
import com.fenvoza.coaledu.module.mine.activity.CertificationActivity
import com.fenvoza.coaledu.module.mine.adapter.CertificationListAdapter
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

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CertificationListFragment : BaseVMFragment<MineVModel>() {


    /**
     * Non-null only between initViewBinding and onDestroyView; reading binding outside that window
     * throws because of the non-null assertion.
     */
    private var _binding: LayoutFragmentRecyclerListPaddingWithAddBinding? = null
    private val binding get() = _binding!!

    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * lAdapter is lateinit and is assigned in initRecycle, so it must be set before any list or
     * delete result reaches the observers.
     */
    lateinit var lAdapter: CertificationListAdapter
    var pageIndex = 0
    /**
     * The adapter is built over this exact list, so it is always changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var mLivings = arrayListOf<CertificationBean>()
    /**
     * Sent as the page size and also used as the full-page threshold: a reply shorter than this
     * marks the last page.
     */
    var pageSize = 20
    override fun initViewBinding(view: View) {
        _binding =
            LayoutFragmentRecyclerListPaddingWithAddBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }


    override fun initView() {

        // initRecycle runs before getListData so the adapter exists when the first page is
        // delivered.
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister(this)
    }

    private fun setRefresh() {
        // Pull-to-refresh restarts at page 0, which makes the observer replace mLivings instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is bumped before the request; if that request fails,
            // onListLoadFailed moves it back so the same page is asked for again.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // Both values go as strings; the reply arrives on mCertificationsResult, which reads
        // pageIndex at that moment to choose between replacing and appending.
        mViewModel.getPersonalCertifications(
            hashMapOf(
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString()
            )
        )
    }

    private fun initRecycle() {
        binding.recyclerView?.apply {
            lAdapter = CertificationListAdapter(this@CertificationListFragment.context!!, mLivings)
            lAdapter.listener {
                // it is the tapped position; the certification at that index of mLivings goes into
                // the extras under "bean" for CertificationActivity.
                itemClick {
                    val intent = Intent(activity, CertificationActivity::class.java)
                    intent.putExtras(
                        arrayOf(
                            "bean" to mLivings[it]
                        ).toBundle()!!
                    )
                    startActivity(intent)
                }
                // The delete request is sent only after the user confirms. The loading shown there
                // is dismissed by the mDelCertificationResult observer.
                del {
                    // 删除前先弹窗确认
                    XPopup.Builder(this@CertificationListFragment.context).asConfirm(
                        "提示",
                        "确定删除吗？删除后无法恢复。是否继续删除？",
                        "取消",
                        "确定",
                        {
                            showLoading()
                            mViewModel.delCertification("${mLivings[it].ID}")
                        },
                        null,
                        false,
                        R.layout.pop_normal_center_confirm
                    ).show()
                }

            }
            vertical().adapter = lAdapter
        }

    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; no parameters are passed in.
         */
        fun newInstance() =
            CertificationListFragment()
                .apply {
                    arguments = Bundle()
                }
    }

    override fun createObserver() {
        mViewModel.apply {
            // Handles the reply to the export request. On status "1", the fileName of the returned
            // FileNameBean becomes the PDF URL, and the download to the PDF path starts inside the
            // block given to checkPermission. A null bean does nothing.
            mPersonalInfoRecordResult.observe(viewLifecycleOwner) {
                dismissLoading()
                when (it) {
                    is ViewState.Success -> {
                        val result = it.data
                        // Putting the literal first keeps the comparison from throwing when status
                        // is null; null simply counts as failure.
                        if ("1" == result.status) {
                            val bean = result.data as FileNameBean?
                            bean?.run {
                                checkPermission {
                                    PDFDownloadUtil.initDir()
                                    showLoading()
                                    addPDFDownload(
                                        PDFDownloadUtil.getPersonInfoPdfUrl(fileName),
                                        PDFDownloadUtil.getPdfPath()
                                    )
                                }
                            }
                        } else {
                            toast(result.message)
                        }
                    }
                    is ViewState.Fail -> toast(it.data.message)
                    is ViewState.Error -> toast(it.error.errorMsg)
                    is ViewState.TokenError -> {
                        toast(it.message)
                        // A token error shows the message and then hands off to the login flow.
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {}
                }
            }
            // After a successful delete, both adapter modes are switched off, the button labels
            // are restored, and the list reloads from page 0 so the removed item disappears.
            mDelCertificationResult.observe(viewLifecycleOwner) {
                dismissLoading()
                when (it) {
                    is ViewState.Success -> {
                        val result = it.data
                        toast(result.message)
                        if ("1" == result.status) {
                            binding.txtPdf.text = "导出PDF"
                            binding.txtAdd.text = "新增"
                            lAdapter.isSelectModel = false
                            lAdapter.isDelModel = false
                            //刷新界面
                            pageIndex = 0
                            getListData()
                        }
                    }
                    is ViewState.Fail -> toast(it.data.message)
                    is ViewState.Error -> toast(it.error.errorMsg)
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {}
                }
            }
            // Example with pageSize 20: a reply of 20 items keeps load-more enabled, while 7 items
            // marks no more data. An empty reply on page 0 clears the list and shows the empty
            // layout; on a later page it only marks no more data.
            mCertificationsResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val result = it.data
                        if (result.data.isNullOrEmpty()) {
                            if (pageIndex == 0) {
                                mLivings.clear()
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                                binding.llEmptyData.root.visible()
                                binding.recyclerView.gone()
                            }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            // 第一页
                            if (pageIndex == 0) {
                                binding.llEmptyData.root?.gone()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(result.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                //如果不是第一页则追加数据
                                mLivings.addAll(result.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }

                            // 不到一页判定为最后一页，加载完毕
                            if (result.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                // Clears an earlier no-more-data state, so after a refresh that
                                // returns a full page, load-more works again.
                                binding.refreshLayout?.setNoMoreData(false)
                            }

                        }
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        onListLoadFailed()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        onListLoadFailed()
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {}
                }
            }

        }
    }


    /**
     * Only a failed load-more is undone, bringing pageIndex back to the last page that loaded; a
     * failed refresh leaves it at 0. The false argument reports the attempt as failed to the
     * refresh layout.
     */
    private fun onListLoadFailed() {
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore(false)
        } else {
            binding.refreshLayout?.finishRefresh(false)
        }
    }

    /**
     * Downloads url to downloadPath and sends the user token in the "coaledutoken" header.
     * setForceReDownload(true) fetches the file again even if it already exists.
     * FileDownloader.setup runs on every call, before getImpl.
     */
    fun addPDFDownload(
        url: String,
        downloadPath: String
    ) {
        LogUtils.e(url)
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url)
            .addHeader("coaledutoken", SPUtils.getUserToken())
            .setPath(downloadPath)
            .setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // Called on each progress update, so the loading dialog stays up for the whole
                    // download.
                    showLoading()
                }

                override fun completed(task: BaseDownloadTask?) {
                    toast("下载完成！")
                    LogUtils.e("文件地址${downloadPath}")
                    dismissLoading()
                    // The callback can arrive after the fragment has been detached;
                    // shareToThirdPlatform calls requireContext, which would throw then.
                    if (isAdded) shareToThirdPlatform(File(downloadPath))
                }

                override fun error(task: BaseDownloadTask?, e: Throwable) {
                    dismissLoading()
                    toast(e.message)
                }

                override fun blockComplete(task: BaseDownloadTask?) {

                }

                override fun paused(
                    task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int
                ) {
                }

                override fun pending(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun warn(task: BaseDownloadTask?) {
                }
            }).start()
    }

    /**
     * 分享文件到第三方
     */
    private fun shareToThirdPlatform(slimFile: File) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                requireContext(),
                FILEPROVIDER,
                slimFile
            )
        )
        shareIntent.type = "*/*"
        val intent = Intent.createChooser(shareIntent, "分享到")
        startActivity(intent)
    }

    //订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Only event type 26 is handled, and it reloads from page 0; every other event type is
        // ignored.
        when (event.eventType) {
            26 -> {
                pageIndex = 0
                getListData()
            }

        }
    }

    override fun onClick() {
        // Exporting takes two taps. The first tap enters select mode and relabels both buttons.
        // The second tap exports the selection if there is one (position not -1), sending
        // getSelectId; the file name comes back on mPersonalInfoRecordResult.
        binding.txtPdf.click {
            // 如果是选择模式
            if (lAdapter.isSelectModel) {
                // 是否有选中的
                if (-1 != lAdapter.getSelectPosition()) {
                    showLoading()
                    mViewModel.getPersonalCertificationName(lAdapter.getSelectId())
                } else {
                    toast("列表为空/未选中证书！")
                }
            } else {
                binding.txtPdf.text = "确认导出PDF"
                lAdapter.isSelectModel = true
                binding.txtAdd.text = "取消"
                lAdapter.notifyDataSetChanged()
            }
        }

        // In select mode this button acts as cancel: it clears the selection and restores the
        // labels. Otherwise it opens CertificationActivity with no extras.
        binding.txtAdd.click {
            // 如果是选择模式
            if (lAdapter.isSelectModel) {
                binding.txtPdf.text = "导出PDF"
                lAdapter.isSelectModel = false
                binding.txtAdd.text = "新增"
                lAdapter.cleanSelect()
                lAdapter.notifyDataSetChanged()
            } else {
                activity?.let { hostActivity ->
                    hostActivity.startActivity(
                        Intent(
                            hostActivity,
                            CertificationActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregister matches the eventBusRegister call in initView.
        eventBusUnregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings here stops the fragment from holding destroyed views; any later
        // use of binding throws.
        _binding = null
        _emptyBinding = null
    }

    /**
     * The layout that initViewBinding binds to LayoutFragmentRecyclerListPaddingWithAddBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding_with_add
    }
}
