/*
 * String checks that accept null.
 */
package com.ixvafen.haomaimai.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // There is no trimming, so " " is not empty; callers trim first.
        return str == null || str.length() == 0;
    }

    /** Drops spaces, tabs and line breaks, such as those a Base64 encoder puts into long text. */
    public static String replaceBlank(String str) {
        return str == null ? null : str.replaceAll("\\s", "");
    }
}
