/*
 * Creates the app's data and PDF folders and builds download paths: a per-call local PDF file path
 * and three server URLs under COURSE_BASE_HOST. Each URL carries the user token from SPUtils and
 * URL-encoded device info; if encoding throws UnsupportedEncodingException, the method returns an
 * empty string.
 */
package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.api.RequestUrls
import com.fenvoza.coaledu.base.APP_DATA_PATH
import com.fenvoza.coaledu.base.APP_PDF_PATH
import com.fenvoza.module.base.BaseApp
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.sql.Timestamp

object PDFDownloadUtil {
    val DEFAULT_URL_ENCODING = "UTF-8"

    /**
     * 初始化文件夹
     */
    fun initDir() {
        val data = File(APP_DATA_PATH)
        // mkdirs also creates missing parents; getPdfPath creates no folders, so initDir must run
        // before its path is written.
        if (!data.exists()) {
            data.mkdirs()
        }
        val pdf = File(APP_PDF_PATH)
        if (!pdf.exists()) {
            pdf.mkdirs()
        }
    }


    /**
     * 获取文件路径
     */
    fun getPdfPath(): String {
        // Timestamp.time equals the current epoch millis, so the name is <user>_<millis>.pdf, e.g.
        // u1_1700000000000.pdf; two calls in the same millisecond give the same path.
        val date = Timestamp(System.currentTimeMillis())
        val path = File(APP_PDF_PATH).absolutePath + File.separator + "${SPUtils.getUserName()}_${date.time}.pdf"
        return path
    }

    fun getPdfUrl(fileName: String): String {
        var path = ""
        try {
            val deviceinfo = URLEncoder.encode(
                DeviceUtils.getDeviceUtils(BaseApp.getContext()).toString(),
                "utf-8"
            )
            // fileName is percent-encoded, so spaces become + and characters such as & cannot
            // split the query string.
            val fileNames = URLEncoder.encode(fileName, DEFAULT_URL_ENCODING)
            path = "${RequestUrls.COURSE_BASE_HOST}front/member/learningcenter/download?fileName=${fileNames}&token=${SPUtils.getUserToken()}&deviceinfo=${deviceinfo}"
        } catch (e: UnsupportedEncodingException) {
        }
        return path
    }

    fun getPersonInfoPdfUrl(fileName: String): String {
        var path = ""
        try {
            val deviceinfo = URLEncoder.encode(
                DeviceUtils.getDeviceUtils(BaseApp.getContext()).toString(),
                "utf-8"
            )
            val fileNames = URLEncoder.encode(fileName, DEFAULT_URL_ENCODING)
            path = "${RequestUrls.COURSE_BASE_HOST}front/member/personalcenter/download?fileName=${fileNames}&token=${SPUtils.getUserToken()}&deviceinfo=${deviceinfo}"
        } catch (e: UnsupportedEncodingException) {
        }
        return path
    }

    fun getPPTUrl(trainId: String, itemId: String): String {
        var path = ""
        try {
            val deviceinfo = URLEncoder.encode(
                DeviceUtils.getDeviceUtils(BaseApp.getContext()).toString(),
                "utf-8"
            )
            // trainId and itemId go into the path unencoded, and this URL has no fileName
            // parameter.
            path = "${RequestUrls.COURSE_BASE_HOST}front/member/${trainId}/record/${itemId}/download?token=${SPUtils.getUserToken()}&deviceinfo=${deviceinfo}"
        } catch (e: UnsupportedEncodingException) {
        }
        return path
    }

}
