/*
 * Static helpers for plain strings: removing one pair of matching outer quotes, turning HTML into
 * displayable text with a call chosen by Android version, and hashing text to lowercase hex MD5.
 */
package com.fenvoza.coaledu.utils;

import android.os.Build;
import android.text.Html;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具类
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * Drops one pair of quotes around the text, so "\"abc\"" gives "abc". Null gives "".
     */
    public static String stripBoundaryQuotes(String text) {
        if (text == null) {
            return "";
        }
        String s = text.trim();
        // Needs at least two characters, because a lone quote is both first and last and
        // substring(1, 0) would throw.
        if (s.length() >= 2) {
            char first = s.charAt(0);
            char last = s.charAt(s.length() - 1);
            // Only matching pairs count, and only one layer is removed: ''a'' gives 'a', while "a'
            // is returned trimmed but otherwise unchanged.
            if ((first == '"' && last == '"') || (first == '\'' && last == '\'')
                    || (first == '“' && last == '”')) {
                return s.substring(1, s.length() - 1);
            }
        }
        return s;
    }

    /**
     * 解码 html 实体与标签，返回纯文本，例如 "a&amp;b" 为 "a&b"
     */
    public static CharSequence htmlDecode(String html) {
        if (html == null) {
            return "";
        }
        // The fromHtml overload that takes a flags argument exists from API 24, so older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * 32 位小写 MD5
     */
    public static String md5Hex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // b & 0xff lifts the signed byte into 0..255, so -1 prints as ff rather than as a
                // negative number.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
