/*
 * Loads one notice by the id passed in the intent, then shows its title, its HTML body and an
 * optional attachment name. Every successful load posts an UPDATE_MESSAGE_STATUS event. Tapping
 * the attachment name downloads the file with FileDownloader into the app's external download
 * folder. Once the download completes, the file is handed to a viewer app through an ACTION_VIEW
 * intent.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Html
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.api.RequestUrls
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.FILEPROVIDER
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineMessageDetailBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.FileUtils
import com.fenvoza.coaledu.utils.MimeTypeUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus

/**
 * desc: 通知消息详情
 */
class MessageDetailActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivityMineMessageDetailBinding
    override fun createObserver() {
        // Each ViewState from getMessageDetail lands here; Empty is ignored.
        mViewModel.mMessageDetail.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean payload flagged otherDeviceLogin == 1 sends the user to login,
                    // and the code below still runs afterwards.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    var data: CourseDetailBean = it.data
                    binding.tvTitle.text = data.title
                    // Null or empty content is assigned as is; any other content is parsed as
                    // HTML.
                    if (data.content.isNullOrEmpty()) {
                        binding.tvContent.text = data.content
                    } else {
                        binding.tvContent.text = Html.fromHtml(data.content)
                    }
                    if (data.attachmentName.isNullOrEmpty()) {
                        binding.tvAttachmentName.gone()
                    } else {
                        binding.tvAttachmentName.visible()
                        binding.tvAttachmentName.text = data.attachmentName
                        // Stored for the download click. With no attachment it stays "" and the
                        // view that would trigger the click is hidden.
                        attachmentName = data.attachmentName
                    }
                    EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_MESSAGE_STATUS))
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows its message and then goes to login.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }

        })
    }

    /**
     * The notice id from the intent, used both for the detail request and in the attachment URL.
     */
    var id = ""

    private val layoutId: Int = R.layout.activity_mine_message_detail
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding =
            ActivityMineMessageDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0))
        binding.includeBlueHead.tvHeadTitle.text = "消息详情"
        // A missing "id" extra becomes "" and is still requested.
        id = intent.getStringExtra("id") ?: ""
        getMessageDetailData()
    }

    private fun getMessageDetailData() {
        mViewModel.getMessageDetail(id)
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
        binding.tvAttachmentName.click {
            // The device info is URL-encoded as UTF-8; if encoding throws, the raw string goes
            // into the URL.
            var deviceInfo = DeviceUtils.getDeviceUtils(this).toString()
            try {
                deviceInfo = URLEncoder.encode(deviceInfo, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val downloadUrl =
                "${RequestUrls.COURSE_BASE_HOST}front/member/notice/$id/attachment?deviceinfo=$deviceInfo&token=${SPUtils.getUserToken()}"
            val downloadDir =
                Environment.getExternalStorageDirectory().toString() + "/Android/data/com.fenvoza.coaledu/download"
            // The file name comes from the server, e.g. "a.pdf" gives ".../download/a.pdf".
            val filePath =
                FileUtils.createDir(downloadDir) + "/" + attachmentName
            // Rejects names such as "../x" that resolve outside downloadDir; the click then does
            // nothing.
            if (!isInsideDir(downloadDir, filePath)) {
                return@click
            }
            FileDownloader.setup(this)
            FileDownloader.getImpl()
                .create(downloadUrl)
                .addHeader("coaledutoken", SPUtils.getUserToken())
                .setPath(filePath)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask?) {
                    }
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }
                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // Called on every progress update, so showLoading runs repeatedly during a
                        // download.
                        showLoading()
                    }
                    override fun error(task: BaseDownloadTask?, e: Throwable) {
                        dismissLoading()
                        toast(e.message)
                    }
                    override fun blockComplete(task: BaseDownloadTask?) {
                    }
                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                    }
                    override fun completed(task: BaseDownloadTask?) {
                        dismissLoading()
                        // filePath is captured from this click, so a completed download opens the
                        // file it was saved to.
                        openFile(filePath)
                    }
                }).start()
        }
    }

    /**
     * Set only when the loaded notice has an attachment.
     */
    public var attachmentName: String = ""

    /**
     * Canonical paths resolve ".." and links before comparing. Appending the separator stops
     * "/x/download2/f" from matching the base "/x/download". For example, "/x/download/../f"
     * becomes "/x/f" and fails. Any exception counts as outside.
     */
    private fun isInsideDir(dir: String, path: String): Boolean {
        return try {
            val base = File(dir).canonicalPath
            File(path).canonicalPath.startsWith(base + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    fun openFile(filePath: String) {
        try {
            val file = File(filePath)
            // A missing file returns without any message.
            if (!file.exists()) return
            val intent = Intent(Intent.ACTION_VIEW)
            // From Android N, the file is shared as a FileProvider content URI under the
            // FILEPROVIDER authority, with read permission granted; no MIME type is set on this
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //authority 为AndroidManifest.xml里["android:authorities"]的值
                //必须为FileProvider.getUriForFile()
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.data =
                    FileProvider.getUriForFile(
                        this,
                        FILEPROVIDER,
                        file
                    )
            } else {
                // Below N, a plain file URI is sent with a MIME type from MimeTypeUtil and the
                // NEW_TASK flag.
                intent.setDataAndType(
                    Uri.fromFile(file),
                    MimeTypeUtil.getMIMEType(file)
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including having no app that handles the intent, shows a "no app to
            // open this document" toast.
            Toast.makeText(this, "没有打开此文档软件！", Toast.LENGTH_SHORT).show()
        }
    }

}
