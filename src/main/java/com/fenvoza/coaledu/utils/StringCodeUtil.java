package com.fenvoza.coaledu.utils;

/**
 * The shift ("移位") step of the cipher key: each digit and letter moves forward by its position
 * in the text plus 3, within its own range (0-9, a-z, A-Z); other characters stay.
 */
public class StringCodeUtil {

    public static String encode(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int by = i + 3;
            if (c >= '0' && c <= '9') c = (char) ('0' + (c - '0' + by) % 10);
            else if (c >= 'a' && c <= 'z') c = (char) ('a' + (c - 'a' + by) % 26);
            else if (c >= 'A' && c <= 'Z') c = (char) ('A' + (c - 'A' + by) % 26);
            out.append(c);
        }
        return out.toString();
    }
}
