/*
 * Shows the signed-in user's profile, point total and work-experience entries, and exports a
 * personal record PDF that it then offers for sharing. initView starts two view-model requests,
 * and the observers set up in createObserver render whatever ViewState each LiveData emits. The
 * PDF path runs from a click through getPersonalRecordName, its result observer, a permission
 * check, a FileDownloader task carrying the user token, and finally a share chooser. The view
 * binding is only valid between initViewBinding and onDestroyView. The EventBus subscription lasts
 * from initView to onDestroy and reloads data on UPDATE_USERINFO.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.WorkExperienceBean
import com.fenvoza.coaledu.databinding.FragmentRecordPersonalInfoBinding
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.coaledu.module.mine.activity.WorkExperienceActivity
import com.fenvoza.coaledu.utils.PDFDownloadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoFragment : BaseVMFragment<MineVModel>() {

    /**
     * Backing field for binding. It is non-null only while the fragment's view exists.
     */
    private var _binding: FragmentRecordPersonalInfoBinding? = null
    /**
     * Non-null accessor. Reading it before initViewBinding or after onDestroyView throws through
     * the !! operator.
     */
    private val binding: FragmentRecordPersonalInfoBinding
        get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_record_personal_info
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentRecordPersonalInfoBinding.bind(view)
    }

    /**
     * Requests go out before the EventBus registration. Results reach the screen through the
     * observers set up in createObserver.
     */
    override fun initView() {
        initData()
        eventBusRegister(this)
    }

    /**
     * Also the reload entry point for onEvent, so both requests are repeated on every refresh.
     */
    private fun initData() {
        mViewModel.getUserInfo()
        mViewModel.getPersonalIntegration()    //获取用户个人积分
    }

    /**
     * All three observers handle TokenError the same way: a toast, then a jump to the login
     * screen.
     */
    override fun createObserver() {
        mViewModel.mIntegrationResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    // Here the integration result's status is compared as the string "1", whereas
                    // the user-info status below is compared as the number 1.
                    if ("1" == data.status) {
                        // The value passes through a string and a double so that a decimal total
                        // shows as a whole number. For example, 12.7 becomes 12, because toInt
                        // truncates toward zero.
                        binding.txtIntegral.setText("积分 " + data.data.toString().toDouble().toInt())
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
        mViewModel.mUserInfo.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    // With any other status, Success changes nothing on screen.
                    if (data.status == 1) {
                        binding.ivAvatar.loadCircleWithHolder(
                            if (data.data.avatarSrc.isNullOrEmpty()) "" else data.data.avatarSrc,
                            R.mipmap.default_avatar
                        )
                        // Only "M" shows 男. Null, empty or any other gender code shows 女.
                        if ((if (data.data.gender.isNullOrEmpty()) "" else data.data.gender) == "M") {   //M 代表 男
                            binding.tvSex.setText("男")
                        } else {
                            binding.tvSex.setText("女")
                        }
                        // Each null text field falls back to an empty string, so a missing value
                        // blanks the view instead of keeping old text.
                        binding.tvUserName.text = data.data.realName ?: ""
                        binding.tvBirthday.text = data.data.birthday ?: ""
                        binding.tvPhone.text = data.data.mobile ?: ""
                        binding.tvEmail.text = data.data.email ?: ""
                        binding.tvCompany.text = data.data.enterpriseName ?: ""
                        binding.tvWork.text = data.data.traineesTypeName ?: ""   //人员类型
                        binding.tvGrade.text = data.data.gradeName ?: ""
                        binding.tvEducation.text = data.data.educationName ?: ""
                        binding.tvPoliticalStatus.text = data.data.politicalName ?: ""
                        binding.tvIdCard.text = data.data.idCard ?: ""
                        // Panels are rebuilt only when the list has entries. With an empty or null
                        // list, the container is left empty.
                        // Clearing first keeps a refresh from stacking duplicate panels.
                        binding.lWorkContainer.removeAllViews()
                        if (!data.data.workExperience.isNullOrEmpty()) {
                            for (bean in data.data.workExperience) {
                                addWorkPanel(bean)
                            }

                        }
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
        // Handles the reply to the PDF button. On success with a file name, the download starts.
        // On a non-"1" status, Fail or Error, the loading indicator is dismissed and the message
        // is toasted.
        mViewModel.mPersonalInfoRecordResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    if ("1" == data.status) {
                        // The file name from the reply is turned into the download URL below.
                        data.data?.let { fileNameBean ->
                            checkPermission {
                                // Prepares the download directory before getPdfPath is used as the
                                // target.
                                PDFDownloadUtil.initDir()
                                showLoading()
                                // The loading indicator is shown again here because permission
                                // handling may have run in between.
                                addPDFDownload(PDFDownloadUtil.getPersonInfoPdfUrl(fileNameBean.fileName), PDFDownloadUtil.getPdfPath())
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
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    dismissLoading()
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    /**添加工作经历选项卡*/
    private fun addWorkPanel(workBean: WorkExperienceBean) {
        // Inflated without a parent, so the panel is attached only by the addView call at the end.
        val view = layoutInflater.inflate(R.layout.view_work_panel, null)
        // The text is the start time, a dash, and then either 至今 when isToDate is 1 or the end
        // time. For example, start S and isToDate 1 give "S-至今"; isToDate 0 with end E gives
        // "S-E".
        view.findViewById<TextView>(R.id.txtTime).text = workBean.startingTime + "-" + if (1 == workBean.isToDate) "至今" else workBean.endTime
        view.findViewById<TextView>(R.id.txtCompanyName).text = workBean.company
        view.findViewById<TextView>(R.id.txtDgree).text = workBean.jobTitle
        // The optional line is hidden when empty and shown otherwise, so a reused layout never
        // keeps a stale visibility.
        if (workBean.other.isNullOrEmpty()) {
            view.findViewById<View>(R.id.txtOther).gone()
        } else {
            view.findViewById<View>(R.id.txtOther).visible()
            view.findViewById<TextView>(R.id.txtOther).text = "" + workBean.other
        }
        view.findViewById<TextView>(R.id.txtDes).text = "" + workBean.description
        // Each panel's edit button captures its own workBean, so it opens the editor for that
        // entry.
        view.findViewById<View>(R.id.ivEdit2).click {
            val intent = Intent(activity, WorkExperienceActivity::class.java)
            // The bean is passed under the key "bean". The !! assumes toBundle returns a bundle
            // for this pair.
            intent.putExtras(arrayOf("bean" to workBean).toBundle()!!)
            startActivity(intent)
        }
        binding.lWorkContainer.addView(view)
    }

    override fun onClick() {
        // Starts the export chain. The record name comes back through mPersonalInfoRecordResult,
        // which starts the download.
        binding.txtPdf.click {
            // The loading indicator shown here is dismissed when the request fails or the download
            // ends.
            showLoading()
            mViewModel.getPersonalRecordName()
        }

        binding.ivEdit1.click {
            activity?.let {
                it.startActivity(Intent(it, UserInfoActivity::class.java))
            }
        }

        binding.ivEdit2.click {
            // Delegates to ivEdit1's listener, so both buttons open UserInfoActivity.
            binding.ivEdit1.performClick()
        }

        // Opens WorkExperienceActivity without extras, unlike the per-panel edit button, which
        // passes the selected bean.
        binding.ivEdit3.click {
            activity?.let {
                it.startActivity(Intent(it, WorkExperienceActivity::class.java))
            }
        }

    }

    /***
     * 下载
     */
    private fun addPDFDownload(url: String, downloadPath: String) {
        LogUtils.e(url)
        // The downloader is set up with the context before getImpl creates the task.
        FileDownloader.setup(context)
        // The token header authenticates the request. Forced re-download fetches the file again
        // even if one already exists at downloadPath.
        FileDownloader.getImpl().create(url).addHeader("coaledutoken", SPUtils.getUserToken()).setPath(downloadPath).setForceReDownload(true).setListener(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // Each progress callback logs the byte counts and calls showLoading again.
                LogUtils.e("$soFarBytes  +++ $totalBytes")
                showLoading()
            }

            override fun completed(task: BaseDownloadTask) {
                toast("下载完成！")
                LogUtils.e("文件地址$downloadPath")
                dismissLoading()
                // Sharing uses downloadPath, the same path the task wrote to.
                shareToThirdPlatform(File(downloadPath))
            }

            override fun blockComplete(task: BaseDownloadTask) {
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            // On failure, the indicator is dismissed and the throwable's message is toasted.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                dismissLoading()
                toast(e.message)
            }

            override fun warn(task: BaseDownloadTask) {
            }
        }).start()
    }

    private fun shareToThirdPlatform(slimFile: File) {
        // If the fragment is no longer attached, sharing is skipped.
        val ctx = context ?: return
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        //授予对uri的读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Persistable permission is requested alongside plain read access.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        //设置文件数据
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, FILEPROVIDER, slimFile))
        //设置数据的格式
        intent.type = "*/*"
        //设置分享列表
        val chooser = Intent.createChooser(intent, "分享到")
        // Lets the user pick the receiving app. The generic type lets any ACTION_SEND handler
        // appear.
        startActivity(chooser)
    }

    /**
     * 收到事件类型 UPDATE_USERINFO 时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Only UPDATE_USERINFO reloads the profile and the points.
        if (event.eventType == EventCode.UPDATE_USERINFO) {
            // Repeats both requests, and the observers redraw the fields, points and work panels.
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held. Observers are tied to
        // viewLifecycleOwner, so they stop with the view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView. Events are received until the fragment itself
        // is destroyed, not just its view.
        eventBusUnregister(this)
    }
}
