/*
 * Both fields are static and filled in onCreate, which runs before any screen, so screens and
 * helpers read them through the static getters; before onCreate both are null.
 */
package com.ixvafen.haomaimai.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.haomaimai.utils.PreferenceUtils;

/**
 * The application: the app-wide context and the stored login (PreferenceUtils).
 */
public class BaseApp extends Application {
    private static Context context;
    private static PreferenceUtils model;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        model = PreferenceUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static PreferenceUtils getModel() {
        return model;
    }
}
