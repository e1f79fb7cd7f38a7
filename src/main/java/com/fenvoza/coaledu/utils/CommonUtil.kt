/*
 * Holds one-off helpers used across the app: stripping HTML to plain text, detecting split-screen
 * or picture-in-picture, formatting durations and digit strings in Chinese, turning Excel column
 * letters into indexes, and routing a banner's URL to the matching activity. The lock, check,
 * release and upload helpers each start a coroutine in GlobalScope on Dispatchers.IO and return at
 * once, handing their ids and callbacks to the package-level functions of the same names. They
 * keep no state here, and two calls launched one after another have no guaranteed order between
 * them.
 */
package com.fenvoza.coaledu.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import com.hd.http.util.TextUtils
import com.yalantis.ucrop.statusbar.RomUtils
import com.fenvoza.coaledu.api.RequestUrls
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.LiveScheduleData
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.live.activity.LiveDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.LogUtils
import java.util.Formatter
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 通用常用功能处理工具类
 * 注意包含处理锁定解锁互斥
 */
object CommonUtil {

    /**
     * 去除HTML标签
     */
    fun delHTMLTag(htmlStr: String?): String {
        // Null and empty input both give an empty string, so callers never get null back.
        if (htmlStr.isNullOrEmpty()) {
            return ""
        }
        // Script and style blocks are removed with their bodies before the generic tag pattern
        // runs; otherwise only their tags would go and the script or CSS text would stay in the
        // result.
        val regexScript = "<script[^>]*?>[\\s\\S]*?<\\/script>" // script
        val regexStyle = "<style[^>]*?>[\\s\\S]*?<\\/style>" // style
        val regexHtml = "<[^>]+>" // HTML标签
        // Matches a line break followed by one or more lines that are blank or whitespace-only;
        // the whole run is removed, not collapsed, so "a\n\n\nb" becomes "ab" while a single "\n"
        // between lines is kept.
        val regexSpace = "(\r?\n(\\s*\r?\n)+)"
        val regexNbsp = "&nbsp;"
        var htmlStr = htmlStr
        val pScript = Pattern.compile(regexScript, Pattern.CASE_INSENSITIVE)
        val mScript = pScript.matcher(htmlStr)
        htmlStr = mScript.replaceAll("") // 过滤script标签

        val pStyle = Pattern.compile(regexStyle, Pattern.CASE_INSENSITIVE)
        val mStyle = pStyle.matcher(htmlStr)
        htmlStr = mStyle.replaceAll("") // 过滤style标签

        val pHtml = Pattern.compile(regexHtml, Pattern.CASE_INSENSITIVE)
        val mHtml = pHtml.matcher(htmlStr)
        htmlStr = mHtml.replaceAll("") // 过滤html标签

        val pSpace = Pattern.compile(regexSpace, Pattern.CASE_INSENSITIVE)
        val mSpace = pSpace.matcher(htmlStr)
        htmlStr = mSpace.replaceAll("") // 过滤空行回车
        // The entity is deleted rather than turned into a space, and unlike the patterns above
        // this match is case-sensitive.
        htmlStr = htmlStr.replace(regexNbsp.toRegex(), "") // 过滤&nbsp;

        // Trims every character at or below the space code, which covers control characters as
        // well as spaces, tabs and line breaks.
        return htmlStr.trim { it <= ' ' } // 返回文本字符串
    }

    /**
     * 检测是否为分屏或者画中画模式
     */
    fun isInMultiWindowMode(context: Context): Boolean {
        // When RomUtils reports ROM type 2, only the window-size comparison decides; the platform
        // multi-window flags are not consulted on that path.
        return if (RomUtils.getLightStatausBarAvailableRomType() == 2) {
            //OPPO单独处理适配
            isInMultiWindowModeCheckOppo(context)
        } else if (Build.VERSION.SDK_INT >= 24 && context is Activity) {
            LogUtils.e("isInMultiWindowMode=${context.isInMultiWindowMode} isInPictureInPictureMode=${context.isInPictureInPictureMode}")
            context.isInMultiWindowMode || context.isInPictureInPictureMode
        } else {
            false
        }
    }

    //OPPO手机分屏模式，通过窗口尺寸与屏幕物理尺寸是否一致辅助判断
    private fun isInMultiWindowModeCheckOppo(context: Context): Boolean {
        // currentWindowMetrics and Context.getDisplay need API 30, so older devices on this path
        // always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                (context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager).currentWindowMetrics
            val height = windowMetrics.bounds.height()
            val width = windowMetrics.bounds.width()
            LogUtils.e("app check window width: $width height: $height")
            val display = context.getDisplay()
            if (display != null) {
                val physicalHeight = display.getMode().getPhysicalHeight()
                val physicalWidth = display.getMode().getPhysicalWidth()
                LogUtils.e("app check window physicalWidth: $physicalWidth physicalWidth: $physicalHeight")
                // Any difference between the window bounds and the display mode's physical size, in
                // either orientation, is taken as split screen.
                if ((width != physicalWidth || height != physicalHeight)
                    && (width != physicalHeight || height != physicalWidth)
                ) {
                    // For example, a 1080x1200 window on a 1080x2400 mode matches neither
                    // orientation and returns true, while a 2400x1080 landscape window matches the
                    // swapped pair and falls through to false.
                    return true
                }
            }
        }
        return false
    }

    /**
     * 毫秒数 转 字符串时间
     */
    fun stringForTime(timeMs: Long): String {
        // Zero, negative values and anything from one full day (86,400,000 ms) upward all give
        // "00分00秒", so hours below never exceed 23.
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00分00秒"
        }
        // Integer division drops the milliseconds. For example 3,725,000 ms is 3725 s, which gives
        // 1小时02分05秒, and 65,000 ms gives 01分05秒 with no hour part.
        val totalSeconds = timeMs / 1000
        val seconds = (totalSeconds % 60).toInt()
        val minutes = ((totalSeconds / 60) % 60).toInt()
        val hours = (totalSeconds / 3600).toInt()
        val stringBuilder = StringBuilder()
        // A new builder and formatter per call keeps the output from earlier calls out of the
        // result.
        val mFormatter = Formatter(stringBuilder, Locale.getDefault())
        return if (hours > 0) {
            mFormatter.format("%d小时%02d分%02d秒", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d分%02d秒", minutes, seconds).toString()
        }
    }

    /**
     * 阿拉伯数字转换为汉字
     */
    fun toChinese(string: String): String {
        val digitNames =
            arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val unitNames = arrayOf(
            "十",
            "百",
            "千",
            "万",
            "十",
            "百",
            "千",
            "亿",
            "十",
            "百",
            "千"
        )
        val length = string.length
        var result = ""
        for (i in 0 until length) {
            // Expects ASCII digits only; any other character yields an index outside digitNames
            // and throws. An empty string returns "".
            val digit = string[i] - '0'
            // The unit index counts from the right: the last digit gets no unit and a zero digit
            // never gets one. For "105": 1 takes unitNames[1] (百), 0 adds 零, 5 adds 五, giving
            // 一百零五. Strings longer than 12 digits would need unitNames[11] and throw.
            result = if (i != length - 1 && digit != 0) {
                result + digitNames[digit] + unitNames[length - 2 - i]
            } else {
                result + digitNames[digit]
            }
            println("  $result")
        }
        return result
    }

    /**
     * 轮播跳转到URL
     */
    fun bannerJumpTo(context: Context, bannerBean: BannerBean) {
        // Picks the first non-empty of url, link and artUrl, falling back to "".
        val url =
            if (!bannerBean.url.isNullOrEmpty()) {
                bannerBean.url
            } else if (!bannerBean.link.isNullOrEmpty()) {
                bannerBean.link
            } else {
                bannerBean.artUrl ?: ""
            }
        // With no usable address nothing is opened and only a log line is written.
        if (url.isNullOrEmpty()) {
            LogUtils.e("未配置url")
            return
        }
        when {
            // Live pages are recognised by prefix under BASE_URL and need a liveCourseID query
            // parameter to open the native live screen.
            url.startsWith(RequestUrls.BASE_URL + "html/liveDetails")
                    || url.startsWith(RequestUrls.BASE_URL + "html/livePlay")
                    || url.startsWith(RequestUrls.BASE_URL + "html/liveRecordPlay") -> {
                val liveCourseID = Uri.parse(url).getQueryParameter("liveCourseID") ?: ""
                if (!TextUtils.isEmpty(liveCourseID)) {
                    // Without a saved token the user is sent to login and the live screen is not
                    // opened from here.
                    if (SPUtils.getUserToken().isNullOrEmpty()) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    } else {
                        // Starting the live screen is the lambda handed to checkLivePermission
                        // together with this permission list.
                        checkLivePermission(context,
                            arrayOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                            )) {
                            context.startActivity(
                                Intent(context, LiveDetailActivity::class.java)
                                    .putExtras(toBundle("liveCourseID" to liveCourseID)!!)
                            )
                        }
                    }
                } else {
                    LogUtils.e("未配置直播id")
                    // Without an id the URL is routed by its extension, the same rule as the last
                    // two branches of the when: a ".json" address goes to the article screen
                    // unless it contains ".shtml", ".html" or ".htm", so "page.html?f=a.json"
                    // still opens in LinkActivity.
                    if (url.endsWith(".json") && !url.contains(".shtml") && !url.contains(".html")
                        && !url.contains(".htm")
                    ) {
                        context.startActivity(Intent(context, ArticleDetailActivity::class.java)
                            .putExtras(toBundle("url" to url)!!))
                    } else {
                        context.startActivity(
                            Intent(context, LinkActivity::class.java).putExtras(
                                toBundle("link" to url)!!
                            )
                        )
                    }
                }
            }

            // The course id is passed under the extra key "courseid", so the receiving activity
            // must read that exact lowercase key.
            url.startsWith(RequestUrls.BASE_URL + "html/courseDetails")
                    || url.startsWith(RequestUrls.BASE_URL + "html/coursePlay") -> {
                val courseID = Uri.parse(url).getQueryParameter("courseID") ?: ""
                if (!TextUtils.isEmpty(courseID)) {
                    context.startActivity(
                        Intent(context, CourseDetailActivity::class.java).putExtras(
                            toBundle("courseid" to courseID)!!
                        )
                    )
                } else {
                    LogUtils.e("未配置课程id")
                    if (url.endsWith(".json") && !url.contains(".shtml") && !url.contains(".html")
                        && !url.contains(".htm")
                    ) {
                        context.startActivity(Intent(context, ArticleDetailActivity::class.java)
                            .putExtras(toBundle("url" to url)!!))
                    } else {
                        context.startActivity(
                            Intent(context, LinkActivity::class.java).putExtras(
                                toBundle("link" to url)!!
                            )
                        )
                    }
                }
            }

            // The special id is passed under "specialId", which differs in case from the query
            // parameter name.
            url.startsWith(RequestUrls.BASE_URL + "html/specialDetails") -> {
                val specialID = Uri.parse(url).getQueryParameter("specialID") ?: ""
                if (!TextUtils.isEmpty(specialID)) {
                    context.startActivity(
                        Intent(
                            context,
                            SpecialDetailActivity::class.java
                        ).putExtras(
                            toBundle("specialId" to specialID)!!
                        )
                    )
                } else {
                    LogUtils.e("未配置专题id")
                    if (url.endsWith(".json") && !url.contains(".shtml") && !url.contains(".html")
                        && !url.contains(".htm")
                    ) {
                        context.startActivity(Intent(context, ArticleDetailActivity::class.java)
                            .putExtras(toBundle("url" to url)!!))
                    } else {
                        context.startActivity(
                            Intent(context, LinkActivity::class.java).putExtras(
                                toBundle("link" to url)!!
                            )
                        )
                    }
                }
            }
            // URLs that match none of the known page prefixes are routed only by extension.
            url.endsWith(".json") && !url.contains(".shtml") && !url.contains(".html") && !url.contains(
                ".htm"
            ) -> {
                context.startActivity(
                    Intent(context, ArticleDetailActivity::class.java)
                        .putExtras(toBundle("url" to url)!!)
                )
            }
            else -> {
                context.startActivity(Intent(context, LinkActivity::class.java).putExtras(toBundle("link" to url)!!))
            }
        }
    }

    /**
     * excel字母转数字
     */
    fun letterToNumber(letter: String): Int {
        // Reads the letters as base 26 from the rightmost character, with 'A' worth 1 (its code
        // minus 64), and returns a zero-based index. For "AB": B gives 2×1, A gives 1×26, so 28 −
        // 1 = 27. Only uppercase letters map this way; an empty string returns -1.
        val length = letter.length
        var number = 0
        for (i in 0 until length) {
            val pow = 26.0.pow(i.toDouble()).toInt()
            val charAt: Char = letter[length - i - 1]
            val first = charAt.code - 64
            number += first * pow
        }
        return number - 1
    }

    /**
     * 更新直播时长
     * @param liveId 直播课程id
     * @param datas 时长数据
     */
    fun uploadLiveSchedule(
        liveId: String,
        datas: List<LiveScheduleData>,
        nextAction: () -> Unit = {}
    ) {
        // The package-qualified name calls the top-level function rather than this member, which
        // would otherwise call itself. GlobalScope is not tied to any screen, so the upload keeps
        // running after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            com.fenvoza.coaledu.utils.uploadLiveSchedule(liveId, datas, nextAction)
        }
    }

    /**
     * 更新回放时长
     * @param liveId 直播id
     * @param datas 时长数据
     */
    fun uploadReplaySchedule(
        liveId: String,
        datas: List<LiveScheduleData>,
        nextAction: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Qualified for the same reason as in uploadLiveSchedule, so the call goes to the
            // package-level function.
            com.fenvoza.coaledu.utils.uploadReplaySchedule(liveId, datas, nextAction)
        }
    }

    /**
     * 锁定或解锁回放
     */
    fun handleLockReplay(
        liveId: String,
        replayId: String,
        isReleaseLock: String = "Y",
        successAction: () -> Unit = {},
        failAction: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The request takes the replay id before the live id, the reverse of this method's own
            // parameter order.
            lockReplayRequest(
                replayId, isReleaseLock, liveId, successAction, failAction
            )
        }
    }

    /**
     * 检查回放锁定状态
     */
    fun handleCheckReplay(
        liveId: String,
        replayId: String,
        successAction: () -> Unit = {},
        failAction: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // As with the lock request, the replay id is passed first here.
            checkReplay(
                replayId, liveId,
                successAction, failAction
            )
        }
    }

    /**
     * 检查直播锁定状态
     */
    fun handleCheckLive(liveId: String, nextAction: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            // Nothing waits for this check; the caller continues at once, and any follow-up must
            // be placed in nextAction.
            checkLive(liveId, nextAction)
        }

    }

    /**
     * 锁定直播
     *
     * @param liveId 直播课程id
     */
    fun handleLockLive(liveId: String, failAction: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            // The lock is requested in the background; failAction is handed on with it.
            lockLiveRequest(liveId, failAction)
        }

    }

    /**
     * 解锁直播
     */
    fun releaseLive(liveId: String, nextAction: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            // Release runs in the background, so code that must run only after it belongs in
            // nextAction.
            releaseLiveRequest(liveId, nextAction)
        }

    }

    /**
     * 解锁回放
     */
    fun releaseReplay(
        liveId: String, replayId: String, successAction: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            releaseReplayRequest(replayId, liveId, successAction) // releaseReplayRequest takes the replay id first
        }

    }

    /**
     * 检查考试锁定状态
     */
    fun handleCheckPaper(
        paperId: String, ruleId: String, nextAction: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The paper and rule ids are passed on in the same order as this method receives them.
            checkPaper(
                paperId, ruleId,
                nextAction
            )
        }

    }

    /**
     * 解锁回放
     */
    fun releaseReplay(liveId: String, replayId: String) {
        // A two-argument call resolves to this overload, since Kotlin prefers the candidate that
        // needs no default arguments; it forwards an empty callback to the three-parameter
        // version.
        releaseReplay(liveId, replayId, {})
    }


}
