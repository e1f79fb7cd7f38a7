/*
 * Wraps the system DownloadManager for the update APK. A lazily created single instance enqueues
 * the download into the public Downloads folder, answers status and URI queries, and listens for
 * download-complete broadcasts. The current download id is shared with ApkUpdateUtils through
 * SPUtils.apkDownloadId. When the broadcast for that id reports success, the receiver clears the
 * id, unregisters itself and launches the installer. startDownload registers the receiver again if
 * needed before enqueueing.
 */
package com.fenvoza.coaledu.utils.apkutils

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class FileDownloadManager private constructor(context: Context) {
    companion object {
        //下载文件名
        const val DOWNLOAD_FILE_NAME = "coaledu-release.apk"

        private var INSTANCE: FileDownloadManager? = null

        /**
         * Created on first access from UIUtils.getContext(), and later reads return the same
         * object.
         */
        val instance: FileDownloadManager
            get() {
                if (INSTANCE == null) {
                    INSTANCE = FileDownloadManager(UIUtils.getContext())
                }
                return INSTANCE!!
            }

        /**
         * 检查系统的下载队列是否被禁用
         */
        fun checkDownloadState(context: Context): Boolean {
            val state: Int
            try {
                val pm = context.packageManager
                val info = pm.getApplicationEnabledSetting("com.android.providers.downloads")
                state = info
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
        }
    }

    /**
     * Public so ApkUpdateUtils can remove a stale task directly.
     */
    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val completeReceiver = CompleteReceiver()
    /**
     * Starts true because init registers the receiver, and is set false once the receiver
     * unregisters after a successful download.
     */
    private var receiverRegistered = true

    inner class CompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 0 is the fallback when the extra is missing. Broadcasts for any other download fail
            // the id check and are ignored.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val apkDownloadId = SPUtils.apkDownloadId
            if (id == apkDownloadId) {
                // Success clears the stored id and unregisters, so no broadcast is handled until
                // startDownload registers again. Any other status only clears the id.
                val status = getDownloadStatus(apkDownloadId)
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    SPUtils.apkDownloadId = -1
                    context.unregisterReceiver(completeReceiver)
                    receiverRegistered = false
                    val uri = dm.getUriForDownloadedFile(id)
                    install(context, uri)
                }else{
                    SPUtils.apkDownloadId = -1
                }
            }
        }

        /**
         * Returns false when starting the installer throws. A context that is not an Activity
         * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        private fun install(context: Context, fileUri: Uri): Boolean {
            val intent = Intent(Intent.ACTION_VIEW)

            try {
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("" + Unit)
                return false
            }


            return true
        }
    }

    init {
        val completeFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registers with the context given to the constructor, which for the singleton is
        // UIUtils.getContext().
        context.registerReceiver(completeReceiver, completeFilter)
    }


    /**
     * 不支持重复下载，先尝试删除之前的下载任务
     * @return DownloadManager该任务对应的id
     */
    fun startDownload(uri: String, title: String, description: String): Long {
        // Registers again after a completed download unregistered the receiver, so the next
        // completion is still caught.
        if (!receiverRegistered) {
            UIUtils.getContext().registerReceiver(completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            receiverRegistered = true
        }
        // Removes the previously stored task before enqueueing, so at most one recorded task
        // exists. The caller stores the returned id.
        val id = SPUtils.apkDownloadId
        if (id != -1L) {
            dm.remove(id)
            SPUtils.apkDownloadId = -1
        }
        val request = DownloadManager.Request(Uri.parse(uri))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverRoaming(false)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Every download is saved under the same fixed file name in the public Downloads
        // directory.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            DOWNLOAD_FILE_NAME
        )
        request.setTitle(title)
        request.setDescription(description)
        // The MIME type is taken from the URL's extension: a URL ending in .apk yields the APK
        // type, and an unrecognized extension yields null.
        val mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri)
        )
        request.setMimeType(mimeString)
        return dm.enqueue(request)
    }

    /**
     * 获取下载地址
     */
    fun getDownloadUri(downloadId: Long): Uri {
        // ApkUpdateUtils calls this after seeing STATUS_SUCCESSFUL for the same id.
        return dm.getUriForDownloadedFile(downloadId)
    }

    /**
     * 获取下载状态
     * @return DownloadManager.STATUS_*
     */
    fun getDownloadStatus(downloadId: Long): Int {
        val query =
            DownloadManager.Query().setFilterById(downloadId)
        // Returns the STATUS_* value of the row for the id, or -1 when the query returns null or
        // no row, for example after the task was removed. use closes the cursor either way.
        dm.query(query)?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                return it.getInt(columnIndex)
            }
        }
        return -1
    }
}
