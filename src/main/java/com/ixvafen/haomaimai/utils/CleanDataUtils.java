/*
 * Both public methods cover the internal and the external cache directory. size walks the tree
 * adding up file lengths, and delete empties it from the leaves up.
 */
package com.ixvafen.haomaimai.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size for the settings screen, and clearing it.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // A missing external cache directory counts as 0.
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += size(child);
        }
        return size;
    }

    /** Deletes what a folder holds, and keeps the folder. */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // The child is emptied first, since a folder is removed only when it is empty.
            delete(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // For example, 1536 bytes gives "1.50KB" and 3145728 gives "3.00MB"; Locale.US keeps the
        // dot as the decimal sign.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0);
    }
}
