/*
 * Course requests are packed here and handed to the constructor callbacks, so the caller that
 * supplies those lambdas does the actual network work. A java.util.Timer fires the lock tick every
 * 30 seconds, and each start or reset cancels the previous timer first. release stops the timer
 * when the owner is finished. Version updates are split into three steps: the callback fetches the
 * server version, needUpdate compares it with the installed versionName, and
 * showVersionUpdateDialog offers the download and guards it with the shared isDowning flag.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.utils.apkutils.ApkUpdateUtils
import com.fenvoza.coaledu.widget.pop.VersionUpdatePop
import com.fenvoza.module.ext.toast
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 课程网络层管理器
 *
 * 通过回调处理课程相关的网络请求和业务逻辑
 */
class CourseNetworkManager(
    private val activity: Activity,
    private val courseId: String,
    private val onGetVerificationCode: (HashMap<String, String>) -> Unit,
    private val onCheckLock: () -> Unit,
    private val onLockVideo: (String, String) -> Unit,
    private val onGetUpdateVersion: (String, String, String) -> Unit
) {

    /**
     * A zero initial delay makes a fresh start tick at once, while resetLockTimer passes the
     * 30-second period as its delay so the next tick comes a full period later.
     */
    private companion object {
        /**
         * 锁定定时器初始延迟（毫秒）
         */
        private const val LOCK_TIMER_INITIAL_DELAY_MILLIS = 0L

        /**
         * 锁定定时器执行周期（毫秒）
         */
        private const val LOCK_TIMER_PERIOD_MILLIS = 30_000L
    }

    /**
     * 锁定计时器
     *
     * 定期触发锁定回调
     */
    private var lockTimer: Timer? = null


    /**
     * This becomes true when a download starts and nothing in this class sets it back. Later taps
     * on the update button, even in a new dialog from this instance, only show the in-progress
     * toast.
     */
    private var isDowning = false

    /**
     * 获取视频播放验证码
     *
     * 通过回调请求视频播放验证码
     *
     * @param ccvid 视频的ccvid
     */
    fun getVerificationCode(ccvid: String) {
        // The callback receives the field names courseID and videoid, and the course id always
        // comes from the constructor rather than the caller.
        val map = hashMapOf<String, String>()
        map["courseID"] = courseId
        map["videoid"] = ccvid
        onGetVerificationCode(map)
    }

    /**
     * 检查视频锁定状态
     */
    fun checkLock() {
        onCheckLock()
    }

    /**
     * 锁定视频
     *
     * @param videoId 视频ID
     */
    fun lockVideo(videoId: String) {
        // The course id goes first and the video id second, matching the order of the callback's
        // parameters.
        onLockVideo(courseId, videoId)
    }

    /**
     * 启动锁定定时器
     *
     * 每30秒触发一次回调
     *
     * @param initialDelayMillis 初始延迟毫秒数
     * @param onLockTick 定时器触发时的回调
     */
    fun startLockTimer(
        initialDelayMillis: Long = LOCK_TIMER_INITIAL_DELAY_MILLIS,
        onLockTick: () -> Unit
    ) {
        // Cancelling first keeps this instance from running two timers at once, so repeated starts
        // don't stack their ticks.
        stopLockTimer()
        // Each start builds a new Timer because a cancelled Timer cannot schedule again. run
        // executes on the Timer's background thread, so onLockTick must move to the main thread
        // itself before touching views.
        lockTimer = Timer().apply {
            // Timer.schedule with a period is fixed-delay, so a late tick pushes later ticks back
            // instead of firing a catch-up burst.
            schedule(
                object : TimerTask() {
                    override fun run() {
                        onLockTick()
                    }
                },
                initialDelayMillis,
                LOCK_TIMER_PERIOD_MILLIS
            )
        }
    }

    /**
     * 重置锁定计时器
     *
     * 停止后重新启动计时器
     *
     * @param onLockTick 定时器触发时的回调
     */
    fun resetLockTimer(onLockTick: () -> Unit) {
        // Using the period as the delay restarts the count from now: a tick at 0 s and a reset at
        // 20 s put the next tick at 50 s.
        startLockTimer(LOCK_TIMER_PERIOD_MILLIS, onLockTick)
    }

    /**
     * 停止锁定计时器
     */
    fun stopLockTimer() {
        lockTimer?.cancel()
    }

    /**
     * 检查并显示版本更新对话框
     *
     * 通过回调检查应用是否需要更新
     *
     * @param versionCode 本地版本号
     * @param versionName 本地版本名称
     */
    fun checkAndShowVersionUpdate(versionCode: String, versionName: String) {
        onGetUpdateVersion(versionCode, versionName, "Y")
    }

    /**
     * 显示版本更新对话框
     *
     * 显示弹窗提示用户更新,并处理下载逻辑
     *
     * @param bean 用户信息
     * @param apkVerCode 新版本版本号
     * @param apkDownloadUrl APK下载链接
     * @param isForceUpdate 是否强制更新
     */
    fun showVersionUpdateDialog(
        bean: UserInfoBean,
        apkVerCode: String,
        apkDownloadUrl: String,
        isForceUpdate: String
    ) {
        // Only the exact string Y forces the update. Anything else, including y or an empty
        // string, leaves the dialog dismissable.
        val isForce = isForceUpdate == "Y"
        VersionUpdatePop(activity, isForce, bean).apply {
            listener {
                this.update {
                    // The first tap starts the download and flips the flag. Every later tap only
                    // shows the toast.
                    if (!isDowning) {
                        isDowning = true
                        // 调用更新工具类下载APK文件
                        ApkUpdateUtils.download(activity, apkDownloadUrl, "示例学习平台")
                    } else {
                        toast("文件下载中,请稍候!")
                    }
                }
            }
        }.let {
            // 弹窗事件配置
            XPopup.Builder(activity)
                .dismissOnBackPressed(!isForce) // 强制更新时不能通过回退关闭弹窗
                .dismissOnTouchOutside(!isForce) // 强制更新时不能点击空白处关闭弹窗
                .asCustom(it)
                .show()
        }
    }

    /**
     * 判断是否需要更新
     *
     * 比较本地版本号和服务器版本号的数字大小
     *
     * @param serverCode 服务器返回的版本号
     * @return true表示需要更新,false表示不需要更新
     */
    fun needUpdate(serverCode: String): Boolean {
        val versionName = getVersionName()
        // An empty server code means no update. The local version is read before this check.
        if (serverCode.isEmpty()) return false
        val serverParts: List<String> = serverCode.split(".")
        val localParts: List<String> = versionName.split(".")
        // Only the shorter list's length is compared, so extra local trailing segments are ignored,
        // while a nonzero extra server segment means an update.
        // Server "1.2.1" against local "1.2" gives true, and server "1.3" against local "1.2.5"
        // gives true at the second segment.
        if (serverParts.size < localParts.size) {
            for (i in serverParts.indices) {
                try {
                    // A non-numeric segment on either side, such as 2-beta, makes parseInt throw,
                    // and the catch returns false.
                    if (Integer.parseInt(localParts[i]) < Integer.parseInt(serverParts[i])) {
                        return true
                    } else if (Integer.parseInt(localParts[i]) > Integer.parseInt(serverParts[i])) {
                        return false
                    }
                } catch (e: Exception) {
                    return false
                }
            }
        } else {
            for (i in localParts.indices) {
                try {
                    if (Integer.parseInt(localParts[i]) < Integer.parseInt(serverParts[i])) {
                        return true
                    } else if (Integer.parseInt(localParts[i]) > Integer.parseInt(serverParts[i])) {
                        return false
                    }
                } catch (e: Exception) {
                    return false
                }
            }
            // Server 1.2.0 against local 1.2 gives no update because the extra segment is zero. A
            // non-numeric extra segment also counts as zero, and equal versions fall through to
            // false.
            if (serverParts.drop(localParts.size).any { (it.toIntOrNull() ?: 0) > 0 }) return true
        }
        return false
    }

    /**
     * 获取应用版本名称
     *
     * @return 版本名称字符串
     */
    fun getVersionName(): String {
        return try {
            //获取packagemanager的实例
            val packageManager: PackageManager = activity.getPackageManager()
            //getPackageName()是当前应用的包名，0表示不附加额外标志
            val packInfo: PackageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0)
            packInfo.versionName
        } catch (e: Exception) {
            // If the package lookup fails, the result falls back to 1.0.0, so needUpdate still has
            // a dotted string to split.
            e.printStackTrace()
            "1.0.0"
        }
    }

    /**
     * 获取应用版本号
     *
     * @return 版本号
     */
    fun getVersionCode(): Int {
        return try {
            //获取packagemanager的实例
            val packageManager: PackageManager = activity.getPackageManager()
            //getPackageName()是当前应用的包名，0表示不附加额外标志
            val packInfo: PackageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0)
            packInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            // Zero is returned when the package lookup fails.
            0
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // The owner should call this when it is destroyed, since the Timer thread otherwise keeps
        // invoking onLockTick every 30 seconds.
        stopLockTimer()
    }
}
