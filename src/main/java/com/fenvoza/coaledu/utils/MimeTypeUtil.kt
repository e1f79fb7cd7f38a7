package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.base.MIME_MapTable
import com.fenvoza.module.util.LogUtils
import java.io.File

object MimeTypeUtil {

    /**
     * 根据文件获取文件类型
     */
    fun getMIMEType(file: File): String {
        var type = "*/*"
        val fName = file.name
        val dotIndex = fName.lastIndexOf(".")
        if (dotIndex < 0) {
            return type
        }
        // The extension keeps its dot and is lowercased, e.g. "Report.PDF" gives ".pdf"; the loop
        // scans the whole table, so a repeated extension takes its last entry.
        val end = fName.substring(dotIndex, fName.length).lowercase()
        if (end == "") return type

        for (i in MIME_MapTable.indices) {
            if (end == MIME_MapTable[i][0]) type = MIME_MapTable[i][1]
        }
        LogUtils.e(type)
        return type
    }
}
