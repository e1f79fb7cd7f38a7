package com.fenvoza.coaledu.utils;

/**
 * 字符相关工具类
 */
public class CharUtil {

    /**
     * 评论内容的最大长度（按字符计，一个汉字算一个）
     */
    public static final int MAX_COMMENT_COUNT = 200;

    private CharUtil() {
    }

    /**
     * Checks a comment's length: it must hold something other than blanks and at most
     * MAX_COMMENT_COUNT characters (code points, so an emoji counts once).
     */
    public static boolean checkCountName(String content) {
        if (content == null || content.trim().isEmpty()) {
            return false;
        }
        return content.codePointCount(0, content.length()) <= MAX_COMMENT_COUNT;
    }
}
