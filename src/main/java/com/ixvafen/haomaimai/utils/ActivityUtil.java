/*
 * Holds a process-wide list of activities; addActivity appends, so the same activity added twice
 * appears twice.
 */
package com.ixvafen.haomaimai.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
