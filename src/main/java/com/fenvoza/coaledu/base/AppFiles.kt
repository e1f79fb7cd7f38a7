package com.fenvoza.coaledu.base

import android.os.Environment

/**
 * App 的文件目录、FileProvider 授权名与 MIME 类型表
 */

/** The app's folder on external storage; created by PDFDownloadUtil.initDir. */
val APP_DATA_PATH: String =
    Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.fenvoza.coaledu"

/** Where exported PDF files go. */
val APP_PDF_PATH: String = "$APP_DATA_PATH/pdf"

/** Must equal the provider authority in AndroidManifest.xml. */
const val FILEPROVIDER = "com.fenvoza.coaledu.fileprovider"

/** Pairs of {file extension with its dot, MIME type}; "" stands for any file. */
val MIME_MapTable = arrayOf(
    arrayOf(".3gp", "video/3gpp"),
    arrayOf(".apk", "application/vnd.android.package-archive"),
    arrayOf(".avi", "video/x-msvideo"),
    arrayOf(".bmp", "image/bmp"),
    arrayOf(".csv", "text/csv"),
    arrayOf(".doc", "application/msword"),
    arrayOf(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    arrayOf(".gif", "image/gif"),
    arrayOf(".htm", "text/html"),
    arrayOf(".html", "text/html"),
    arrayOf(".jpeg", "image/jpeg"),
    arrayOf(".jpg", "image/jpeg"),
    arrayOf(".m4a", "audio/mp4a-latm"),
    arrayOf(".mp3", "audio/x-mpeg"),
    arrayOf(".mp4", "video/mp4"),
    arrayOf(".pdf", "application/pdf"),
    arrayOf(".png", "image/png"),
    arrayOf(".ppt", "application/vnd.ms-powerpoint"),
    arrayOf(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    arrayOf(".rar", "application/x-rar-compressed"),
    arrayOf(".rtf", "application/rtf"),
    arrayOf(".txt", "text/plain"),
    arrayOf(".wav", "audio/x-wav"),
    arrayOf(".xls", "application/vnd.ms-excel"),
    arrayOf(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    arrayOf(".xml", "text/xml"),
    arrayOf(".zip", "application/zip"),
    arrayOf("", "*/*")
)
