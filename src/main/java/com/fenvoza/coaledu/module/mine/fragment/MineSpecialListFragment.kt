/*
 * Shows a paged, source-filtered list of the user's special training topics, and lets the user
 * open a topic or download its training-hour proof or certificate as a PDF. Filter changes,
 * pull-to-refresh and load-more each set pageIndex and call getListData. The result arrives
 * through mMineSpecialsResult and either replaces or extends mLivings, the list the adapter
 * shares. A download tap stores its kind in nowClick and its row in nowSpecialBean, then asks for
 * a user-info check, and the mCheckVerifyResult observer reads both fields to pick a file-name
 * request. The file-name observers then download the PDF with FileDownloader and hand it to a
 * share chooser.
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
import com.fenvoza.coaledu.bean.MineSpecialBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.activity.SpecialTrainActivity
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.coaledu.module.mine.adapter.MineSpecialListAdapter
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.io.File

class MineSpecialListFragment : BaseVMFragment<MineVModel>() {
    private var _binding: LayoutFragmentRecyclerListPaddingWithSourceFilterBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Assigned in initRecycle, and the list observer calls notifyDataSetChanged on it, so initView
     * must have run before any list result is delivered.
     */
    lateinit var lAdapter: MineSpecialListAdapter
    /**
     * The row of the last download tap; kept in a field because the user-info check answers
     * asynchronously and its observer needs the row later.
     */
    private var nowSpecialBean: MineSpecialBean? = null
    /**
     * The first page is 0, so refresh and filter changes set it to 0 and load-more increments it
     * before requesting.
     */
    var pageIndex: Int = 0
    /**
     * The adapter holds this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val mLivings: ArrayList<MineSpecialBean> = arrayListOf()
    /**
     * Also marks the end of the list: a page returning fewer than this many rows switches
     * load-more off.
     */
    var pageSize: Int = 20
    companion object {
        fun newInstance(): MineSpecialListFragment {
            val fragment = MineSpecialListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding_with_source_filter
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithSourceFilterBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        addSourceFilterView()
        initRecycle()
        setRefresh()
    }

    private fun addSourceFilterView(){
        // The listener is registered before init() so that selections made from then on are
        // handled; each selection goes back to page 0 of the new source.
        binding.sourceFilterView.listener {
            update {
                sourceType = it.key.toString()
                pageIndex = 0
                getListData()
            }
        }
        binding.sourceFilterView.init()
    }
    /**
     * Sent as the "type" query value; it stays "0" until the filter reports a key.
     */
    var sourceType = "0"
    private fun setRefresh(){
        binding.run {
            refreshLayout.setOnRefreshListener {
                pageIndex = 0
                getListData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page is increased before the request; if the request fails, onListLoadFailed
                // steps it back.
                pageIndex++
                getListData()
            }
        }
    }
    /**
     * For example, sourceType "0", pageIndex 2 and pageSize 20 send type=0, pageIndex=2,
     * pageSize=20 as strings; the answer comes back later through mMineSpecialsResult.
     */
    private fun getListData(){
        val map = hashMapOf<String,String>()
        map["type"] = sourceType
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.getMineSpecials(map)
    }

    override fun onClick() {

    }


    /**
     * Every adapter callback passes a position, which is used as an index into mLivings.
     */
    private fun initRecycle() {
        binding.recyclerView?.let {
            lAdapter = MineSpecialListAdapter(requireContext(), mLivings).apply {
                listener {
                    query {
                        val intent = Intent(activity, SpecialTrainActivity::class.java)
                        // The topic id is passed as a String extra under "id", together with the
                        // topic name.
                        val bundle = arrayOf<Pair<String, Any?>>(
                            "name" to mLivings[it].name,
                            "id" to mLivings[it].ID.toString()
                        ).toBundle()
                        intent.putExtras(bundle!!)
                        startActivity(intent)
                    }
                    // The word callback sets nowClick to 1, which leads to the training-hour
                    // proof; the verify callback below sets 0, which leads to the certificate.
                    word { index ->
                        nowClick = 1
                        nowSpecialBean = mLivings[index]
                        checkVerify()
                    }
                    verify { index ->
                        nowClick = 0
                        nowSpecialBean = mLivings[index]
                        checkVerify()
                    }
                }
            }
            it.vertical().adapter = lAdapter

        }
    }
    /**
     * Stays -1 until the first download tap, and the verification observer has no branch for -1.
     */
    private var nowClick = -1
    private fun checkVerify(){
        mViewModel.userInfoCheck()
    }
    /**
     * Undoes the load-more increment so the same page is asked for again, e.g. a failed page 3
     * leaves pageIndex at 2 and the next load-more requests 3; page 0 stays 0.
     */
    private fun onListLoadFailed(){
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout?.finishRefresh()
        binding.refreshLayout?.finishLoadMore()
    }
    override fun createObserver() {
        mViewModel.apply {
            mMineSpecialsResult.observe(viewLifecycleOwner) { st ->
                when (st) {
                    is ViewState.Success -> {
                        val data = st.data
                        if (!data.data.isNullOrEmpty()){
                            // Page 0 replaces the rows and hides the empty layout; any later page
                            // appends to them.
                            if (pageIndex == 0){
                                _emptyBinding?.root?.gone()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            }else{
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }
                            // A full page of 20 keeps load-more enabled, while a page of 13 rows
                            // signals no more data.
                            if (data.data.size < pageSize){
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            }else{
                                binding.refreshLayout?.setNoMoreData(false)
                            }
                        }else{
                            // An empty first page clears the rows and shows the empty layout; an
                            // empty later page only ends load-more.
                            if (pageIndex == 0){
                                mLivings.clear()
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                                _emptyBinding?.root?.visible()
                                binding.recyclerView.gone()
                            }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                    }

                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        toast(st.data.message)
                        onListLoadFailed()
                    }

                    is ViewState.Error -> {
                        toast(st.error.errorMsg)
                        onListLoadFailed()
                    }

                    is ViewState.TokenError -> {
                        toast(st.message)
                        // A token error sends the user to login in the same way in each observer
                        // of this fragment.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            // Answer to the training-hour proof request; a status of "1" with a non-null file name
            // starts the download once permission is granted.
            mVerifyNameResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        val data = it.data
                        if ("1" == data.status){
                            val fileNameBean = data.data
                            fileNameBean?.let { fnb->
                                checkPermission {
                                    PDFDownloadUtil.initDir()
                                    showLoading()
                                    // Page 0 of the list is loaded again alongside the download,
                                    // and the certificate branch later reads
                                    // hasDownloadCoursesHourProof from these rows.
                                    pageIndex = 0
                                    getListData()
                                    addPDFDownload(PDFDownloadUtil.getPdfUrl(fnb.fileName), PDFDownloadUtil.getPdfPath())
                                }
                            }
                        }else{
                            toast(data.message)
                        }
                    }

                    is ViewState.Empty -> {}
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
            }
            // Answer to the certificate request; it is handled like the hour-proof answer but does
            // not reload the list.
            mPaperNameResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        val data = it.data
                        if ("1" == data.status){
                            val fileNameBean = data.data
                            fileNameBean?.let { fnb->
                                checkPermission {
                                    PDFDownloadUtil.initDir()
                                    showLoading()
                                    addPDFDownload(PDFDownloadUtil.getPdfUrl(fnb.fileName), PDFDownloadUtil.getPdfPath())
                                }
                            }
                        }else{
                            toast(data.message)
                        }
                    }

                    is ViewState.Empty -> {}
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
            }

            // Answers the check started by checkVerify; a missing data value counts as "N",
            // meaning no real-name verification, and opens a prompt leading to UserInfoActivity.
            mCheckVerifyResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        val data = it.data
                        if ("1" == data.status){
                            if("N" == data.data ?: "N"){
                                // 未实名认证
                                XPopup.Builder(activity).asConfirm("提示", "请先上传身份证进行实名认证", "取消",
                                    "确定", {
                                        activity?.startActivity(Intent(activity, UserInfoActivity::class.java))

                                    }, null, false,R.layout.pop_normal_center_confirm)
                                    .show()
                            }else{
                                // A null trainingStatus falls back to 2, so only a status of
                                // exactly 1 allows either download.
                                if(1 != (nowSpecialBean?.trainingStatus ?: 2)){
                                    toast("管理员未操作专题档案结束，暂时不能下载学时证明！")
                                }else if (nowClick == 0){
                                    nowSpecialBean?.let { ncb->
                                        if (ncb.hasCertificateRecord != null && "Y" == ncb.hasCertificateRecord){
                                            if (ncb.hasDownloadCoursesHourProof != null && "Y" == ncb.hasDownloadCoursesHourProof){
                                                mViewModel.getsSpecialPaperFileName(ncb.ID.toString())
                                            }else{
                                                toast("请先下载培训学时证明！")
                                            }
                                        }else{
                                            toast("您未完成该专题的必修课学时，无法下载培训证书！")
                                        }
                                    }
                                }else if (1 == nowClick){
                                    nowSpecialBean?.let { ncb ->
                                        if (ncb.hasCoursesHourRecord != null && "Y" == ncb.hasCoursesHourRecord){
                                            mViewModel.getsSpecialVerifyFileName(ncb.ID.toString())
                                        }else{
                                            toast("您未完成该专题的必修课学时，无法下载培训学时证明！")
                                        }
                                    }
                                }

                            }
                        }else{
                            toast(data.message)
                        }
                    }

                    is ViewState.Empty -> {}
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
            }
        }
    }


    /**
     * The bindings are cleared after the view is destroyed so the fragment does not keep the old
     * view hierarchy alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    /**
     * Each call sets up FileDownloader again, adds the user token as a header and forces a fresh
     * download even if a file already exists at downloadPath.
     */
    private fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url)
            .addHeader("coaledutoken", SPUtils.getUserToken())
            .setPath(downloadPath)
            .setForceReDownload(true).setListener(object : FileDownloadListener() {
                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    LogUtils.e("$soFarBytes  +++ $totalBytes")
                    // Called on every progress callback, so the loading indicator is shown again
                    // for as long as data arrives.
                    showLoading()
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun completed(task: BaseDownloadTask?) {

                    toast("下载完成！")
                    LogUtils.e("文件地址$downloadPath")
                    dismissLoading()
                    // The callback can arrive after the fragment has been detached, and
                    // shareToThirdPlatform calls requireContext, which would throw then.
                    if (isAdded) shareToThirdPlatform(File(downloadPath))
                }

                override fun error(task: BaseDownloadTask?, e: Throwable) {
                    toast(e.message)
                    dismissLoading()
                }

                override fun warn(task: BaseDownloadTask?) {}
                override fun blockComplete(task: BaseDownloadTask?) {

                }
            }).start()

    }

    /**
     * Wraps the file in a FileProvider content URI under the FILEPROVIDER authority and grants
     * read access, so the app the user picks can open it.
     */
    private fun shareToThirdPlatform(slimFile: File) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(requireContext(), FILEPROVIDER, slimFile)
        )
        // The wildcard MIME type lets any target that accepts a stream appear in the chooser.
        shareIntent.type = "*/*"//此处可发送多种文件
        val chooser = Intent.createChooser(shareIntent, "分享到")
        startActivity(chooser)
    }
}
