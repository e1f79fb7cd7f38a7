// Stand-in for com.hd.http's TextUtils: whether a text is null or empty.
package com.hd.http.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
