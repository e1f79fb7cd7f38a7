/*
 * Decides whether to install an already downloaded update APK or to start a new download through
 * FileDownloadManager. The system download id is kept in SPUtils.apkDownloadId, with -1 meaning
 * none. download reads that id and checks its status. It compares the finished package's
 * versionCode with the installed app before handing the file to the installer.
 */
package com.fenvoza.coaledu.utils.apkutils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.toast
import me.jessyan.autosize.utils.LogUtils

object ApkUpdateUtils {
    val TAG = ApkUpdateUtils::class.java.simpleName

    fun download(context: Context,  url: String, title: String) {
        // Stops with a toast when the system download provider is disabled or its state cannot be
        // read.
        if (!FileDownloadManager.checkDownloadState(context)) {
            // 系统下载组件不可用时提示用户
            toast("系统下载不可用，请设置")
            return
        }
        var apkDownloadId = SPUtils.apkDownloadId
        if (apkDownloadId == -1L) {
            startLoad(context, url, title)
            return
        }
        val dm = FileDownloadManager.instance
        val status = dm.getDownloadStatus(apkDownloadId)
        // A finished download is installed only if it passes compare. Any other status, including
        // -1 when the row no longer exists, starts a new download.
        if (status == DownloadManager.STATUS_SUCCESSFUL){
            LogUtils.e("DownloadManager.STATUS_SUCCESSFUL")
            val apkUri = dm.getDownloadUri(apkDownloadId)
            val apkInfo = getApkInfo(context, apkUri.path ?: "")
            val compare = compare(apkInfo, context)
            if(compare){
                installApk(context, apkUri)
            } else {
                //如果下载好的安装包版本不大于当前版本，从系统下载中删除，重新下载
                dm.dm.remove(apkDownloadId)
                startLoad(context, url, title)
            }
        }else{
            startLoad(context, url, title)
        }
    }

    private fun startLoad(context: Context, url: String, title: String){
        val dm = FileDownloadManager.instance
        // The new id replaces the stored one, and startDownload has already removed the task the
        // old id pointed to.
        SPUtils.apkDownloadId = dm.startDownload(url, title, "下载完成后点击打开")
        Log.d(TAG, "apk start download " + SPUtils.apkDownloadId)
    }

    /**
     * Opens the APK with the package installer. On Android 7.0 and later, read permission on the
     * URI is granted to the receiving app.
     */
    private fun installApk(context: Context, apkUri: Uri){
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent)
    }

    private fun getApkInfo(context: Context, path: String): PackageInfo? {
        val baseContext = context
        val pkgManager: PackageManager = baseContext.packageManager
        return pkgManager.getPackageArchiveInfo(
            path,
            PackageManager.GET_ACTIVITIES
        )
    }

    /**
     * Returns true only when the archive parsed, has the running app's package name and a strictly
     * greater versionCode. For example, 12 against an installed 11 gives true, while 11 against 11
     * gives false. A failed package lookup also gives false.
     */
    private fun compare(info: PackageInfo?, context: Context): Boolean {
        if (info == null) {
            return false
        }
        val labelPackage = context.packageName
        if (info.packageName == labelPackage) {
            try {
                val ctx = context
                val pi = ctx.packageManager.getPackageInfo(labelPackage, 0)
                if (info.versionCode > pi.versionCode) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
