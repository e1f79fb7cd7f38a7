/*
 * Shows the details of a training notice or a special-topic notice, picked by the "type" intent
 * extra, and lets the user download and open the notice's attachment. initView reads the extras,
 * sets the header title and starts two view-model requests: one for the notice and one for its
 * people. The observers in createObserver turn each ViewState into view updates or toasts. The
 * detail observer stores attachmentName, and the attachment click handler in onClick reads it to
 * name the local file before downloading and opening it.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Html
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
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActicityMineTrainNoticeDetailBinding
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
 * @description 培训通知详情
 */
class TrainNoticeDetailActivity : BaseVMActivity<MineVModel>() {
    /**
     * Inflated and set as the content view in initView. Every view access below goes through it,
     * so it can only be used after initView has run.
     */
    private lateinit var binding: ActicityMineTrainNoticeDetailBinding
    override fun getLayoutId(): Int = R.layout.acticity_mine_train_notice_detail
    /**
     * These request keys come from the launching intent. noticeid identifies the notice and also
     * its attachment URL, while id is sent both as a call argument and as "trainingclassid".
     */
    private var noticeid = ""
    private var id = ""
    /**
     * Any value other than "train" selects the special-topic title and the special-topic request
     * variants.
     */
    private var type = "train"

    override fun initView() {
        binding = ActicityMineTrainNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If an extra is missing, the ids fall back to empty strings and the type falls back to
        // "train".
        id = intent.getStringExtra("id") ?: ""
        noticeid = intent.getStringExtra("noticeid") ?: ""
        type = intent.getStringExtra("type") ?: "train"
        if ("train" == type) {
            binding.includeBlueHead.tvHeadTitle.setText("培训通知")
        } else {
            binding.includeBlueHead.tvHeadTitle.setText("专题通知")
        }
        getDetailData()
        getPeopleData()
    }

    private fun getPeopleData() {
        // The class id is passed twice: as the first argument and again as "trainingclassid" in
        // the body map, next to the stored user name.
        if ("train" == type) {
            getMViewModel().getTrainNoticeDetailPeople(id,  hashMapOf("memberName" to SPUtils.userName,"trainingclassid" to id))
        } else {
            getMViewModel().getSpecialNoticeDetailPeople(id, hashMapOf("memberName" to SPUtils.userName,"trainingclassid" to id))
        }
    }
    private fun getDetailData() {
        if ("train" == type) {
            getMViewModel().getTrainNoticeDetail(id, noticeid,  hashMapOf("memberName" to SPUtils.userName, "noticeid" to noticeid,"trainingclassid" to id))
        } else {
            getMViewModel().getSpecialNoticeDetail(id, noticeid,  hashMapOf("memberName" to SPUtils.userName, "noticeid" to noticeid,"trainingclassid" to id))
        }
    }

    /**
     * This is set only when a loaded notice has a non-empty attachment name. While it is still "",
     * resolveDownloadPath returns null, so the attachment click starts no download.
     */
    var attachmentName: String = ""

    override fun createObserver() {
        mViewModel.apply {
            mTrainNoticeDetail.observe(this@TrainNoticeDetailActivity) {
                when (it) {
                    is ViewState.Success -> {
                        // A UserBean payload with otherDeviceLogin == 1 opens the login screen.
                        // The fields below are still bound afterwards.
                        if (it.data is UserBean) {
                            if ((it.data as UserBean).otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        var data: TrainDataBean = it.data
                        binding.tvContent.setText(data.purpose)
                        binding.tvTitle.setText(data.title)
                        binding.tvName.setText(data.trainingClassName)
                        binding.tvTime.setText(data.trainingStartDate + " 至 " + data.trainingEndDate)
                        binding.tvPlace.setText(data.trainingPlace)
                        binding.tvTeacher.setText(data.teacher)
                        // trainingNeeds holds HTML markup, so it is rendered as styled text
                        // instead of raw tags.
                        binding.tvNeed.setText(Html.fromHtml(data.trainingNeeds))
                        if (data.attachmentName.isNullOrEmpty()) {
                            binding.tvAttachmentName.gone()
                        } else {
                            binding.tvAttachmentName.visible()
                            binding.tvAttachmentName.setText(data.attachmentName)
                            attachmentName = data.attachmentName
                        }
                        // After a successful load, UPDATE_MESSAGE_STATUS is posted on the default
                        // EventBus so that subscribers can refresh their message state.
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_MESSAGE_STATUS))
                    }
                    is ViewState.Empty -> {

                    }
                    is ViewState.Fail -> {
                        // A Fail state shows the server's message, and an Error state shows the
                        // error text. Both leave the current views unchanged.
                        it.data.message.toast()
                    }
                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                    }
                    is ViewState.TokenError -> {
                        // A TokenError shows its message and then sends the user to login.
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }

            mTrainNoticeDetailProple.observe(this@TrainNoticeDetailActivity) {
                when (it) {
                    is ViewState.Success -> {
                        if (it.data is UserBean) {
                            if ((it.data as UserBean).otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        var text = ""
                        // Each person adds their realName, or their userName if realName is empty,
                        // followed by " ，". For example, "A ，B ，" becomes "A ，B " after
                        // dropLast(1) removes the last comma. An empty list gives "".
                        for (item in it.data as List<UserInfoBean>) {
                            text += (if (item.realName.isNullOrEmpty()) item.userName else item.realName) + " ，"
                        }
                        binding.tvPeople.setText( text.dropLast(1))
                    }
                    is ViewState.Empty -> {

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
                }
            }
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }

        binding.tvAttachmentName.click {
            // The device info is URL-encoded because it is appended to a query string. If encoding
            // throws, the raw string is used.
            var deviceInfo = DeviceUtils.getDeviceUtils(this@TrainNoticeDetailActivity).toString()
            try {
                deviceInfo = URLEncoder.encode(
                    deviceInfo,
                    "utf-8"
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // The attachment is requested by notice id, with the device info and token in the
            // query. The token is sent again as the "coaledutoken" header below.
            var downloadUrl =  RequestUrls.COURSE_BASE_HOST + "front/member/notice/"+noticeid+"/attachment?deviceinfo="+deviceInfo+"&token="+SPUtils.userToken
            // Downloads go into the app's folder under external storage, which FileUtils.createDir
            // prepares.
            val downloadDir = FileUtils.createDir(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.fenvoza.coaledu/download").toString()
            // A null path ends the click handler here, before any download is set up.
            val fileUrl: String = resolveDownloadPath(downloadDir, attachmentName) ?: return@click

            // FileDownloader is set up with this activity on every click, right before a task is
            // created.
            FileDownloader.setup(this)
            FileDownloader.getImpl().create(downloadUrl)
                .addHeader("coaledutoken", SPUtils.userToken)
                .setPath(fileUrl)
                .setListener(object : FileDownloadListener() {
                    override fun pending(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // Runs on every progress callback, not just once. The loading dialog is
                        // dismissed on completion or error.
                        showLoading()
                    }

                    // When the download finishes, the loading indicator is closed and the saved
                    // file at fileUrl is handed to openFile.
                    override fun completed(task: BaseDownloadTask?) {
                        dismissLoading()
                        openFile(fileUrl)
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    }

                    // On failure, the indicator is closed and the exception message is shown as a
                    // toast.
                    override fun error(task: BaseDownloadTask?, e: Throwable) {
                        dismissLoading()
                        e.message.toast()
                    }

                    override fun warn(task: BaseDownloadTask?) {
                    }

                    override fun blockComplete(task: BaseDownloadTask?) {
                    }

                }).start()
        }
    }

    private fun resolveDownloadPath(dir: String, name: String): String? {
        // Only the last path segment is kept, so "../docs/plan.pdf" becomes "plan.pdf" and an
        // empty name yields null.
        val fileName = File(name).name
        if (fileName.isEmpty()) return null
        // Comparing canonical paths keeps the file directly inside dir. For the name "..",
        // File.name stays "..", the canonical target becomes dir's parent, its parentFile differs
        // from base, and null is returned.
        val base = File(dir).canonicalFile
        val target = File(base, fileName).canonicalFile
        if (target.parentFile != base) return null
        // The returned path is built from the given dir string, not from the canonical form.
        return "$dir/$fileName"
    }

    fun openFile(filePath: String) {
        val file = File(filePath)
        // Nothing happens if the file is absent, for example when the download left no file
        // behind.
        if (!file.exists()) return
        //兼容7.0
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
            // setFlags replaces any earlier flags. The read grant lets the receiving app open the
            // content URI that FileProvider issues under the FILEPROVIDER authority.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri: Uri = FileProvider.getUriForFile(
                this,
                FILEPROVIDER,
                file
            )
            intent.setData(contentUri)
        } else { //7.0以下
            // Below Android 7.0, a plain file URI is used, typed by MimeTypeUtil, and launched as
            // a new task.
            intent.setDataAndType(Uri.fromFile(file), MimeTypeUtil.getMIMEType(file))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "没有打开此文档软件！", Toast.LENGTH_SHORT).show()
        }
    }
}
