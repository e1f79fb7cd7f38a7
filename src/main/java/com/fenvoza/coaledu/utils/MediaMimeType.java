/*
 * Classifies a file by its suffix alone, without reading the file, through one shared lookup
 * against fixed lists.
 */
package com.fenvoza.coaledu.utils;

import java.util.Locale;

/**
 * 按文件后缀判断文件类型（后缀不带点，例如 "pdf"）
 */
public class MediaMimeType {

    private MediaMimeType() {
    }

    private static boolean in(String suffix, String... types) {
        // A null suffix matches no type.
        if (suffix == null) {
            return false;
        }
        // Trimming and lowercasing make " JPG " match "jpg". A suffix given with its dot, such as
        // ".pdf", matches nothing.
        String s = suffix.trim().toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (type.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImage(String suffix) {
        return in(suffix, "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    }

    public static boolean isZIP(String suffix) {
        return in(suffix, "zip", "rar", "7z", "tar", "gz");
    }

    public static boolean isDOC(String suffix) {
        return in(suffix, "doc", "docx");
    }

    public static boolean isPDF(String suffix) {
        return in(suffix, "pdf");
    }

    public static boolean isPPT(String suffix) {
        return in(suffix, "ppt", "pptx");
    }

    public static boolean isXLS(String suffix) {
        return in(suffix, "xls", "xlsx");
    }

    /**
     * Other document files that a viewer app opens: plain text, rich text and e-books.
     */
    public static boolean isSTbs(String suffix) {
        return in(suffix, "txt", "rtf", "epub", "wps", "csv");
    }
}
