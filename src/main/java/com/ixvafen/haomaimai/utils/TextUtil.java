package com.ixvafen.haomaimai.utils;

public class TextUtil {

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String phone) {
        // Matches the whole string: "13812345678" passes, while "12812345678" and "+8613812345678"
        // fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
