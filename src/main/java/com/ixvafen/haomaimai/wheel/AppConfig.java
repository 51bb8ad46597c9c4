/*
 * Debug switch and log tag for the wheel picker package.
 */
package com.ixvafen.haomaimai.wheel;

public class AppConfig {
    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG = "wheelpicker";
}
