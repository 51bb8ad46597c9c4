/*
 * Small helpers: a click gate shared by the whole app, a comma join and the current time in
 * milliseconds.
 */
package com.ixvafen.haomaimai.utils;

import android.os.SystemClock;

import java.util.List;

public class ToolsUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts 500 below zero so the very first click passes even soon after boot.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** True when the click may go on: half a second has passed since the last one that did. */
    public static boolean isClickAllowed() {
        long now = SystemClock.uptimeMillis();
        // lastClickTime is static, so a click allowed on one screen blocks clicks on every screen
        // for the next 500 ms.
        if (Math.abs(now - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // ["a", "b"] gives "a,b", and an empty list gives "".
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
