/*
 * Singleton wrapper around one private SharedPreferences file that holds the user's id, name,
 * phone, sex, avatar, password, login flag and app flags. init must run before any getter or
 * setter, because it creates the shared instance and the static preference handle that they all
 * read. Each setter writes one key and commits at once. Getters return null when a key was never
 * stored, and the login flag reads false.
 */
package com.ixvafen.haomaimai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "_ZYKJMJ";

    private static final String LOGIN = "login";
    private static final String AREAID = "areaid";
    private static final String ID = "id";
    private static final String SEX = "sex";
    private static final String USERNAME = "userName";
    private static final String USERPHONE = "userphone";
    private static final String PASSWORD = "password";
    private static final String VERSION = "version";
    private static final String IS_INTRO = "is_intro";
    private static final String IMAGEHEAD = "imageHead";

    /**
     * Every setter reuses this one editor, and each commit flushes the key just put.
     */
    private SharedPreferences.Editor mEditor;

    private static SharedPreferences mSharedPreference;
    private static PreferenceUtils mUtil;

    private PreferenceUtils(Context context) {
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    /**
     * Only the first call builds the instance, so later contexts are ignored; synchronized keeps
     * two threads from each creating one.
     */
    public static synchronized PreferenceUtils init(Context context) {
        if (mUtil == null) {
            mUtil = new PreferenceUtils(context);
        }
        return mUtil;
    }

    public boolean isLogin() {
        return mSharedPreference.getBoolean(LOGIN, false);
    }

    public String getId() {
        return mSharedPreference.getString(ID, null);
    }

    public String getSex() {
        return mSharedPreference.getString(SEX, null);
    }

    public String getUsername() {
        return mSharedPreference.getString(USERNAME, null);
    }

    public String getUserphone() {
        return mSharedPreference.getString(USERPHONE, null);
    }

    public String getPassword() {
        return mSharedPreference.getString(PASSWORD, null);
    }

    public String getVersion() {
        return mSharedPreference.getString(VERSION, null);
    }

    public String getIsIntro() {
        return mSharedPreference.getString(IS_INTRO, null);
    }

    public String getImagehead() {
        return mSharedPreference.getString(IMAGEHEAD, null);
    }

    public void setUsername(String username) {
        mEditor.putString(USERNAME, username);
        // commit writes synchronously, and its boolean result is not passed back to the caller.
        mEditor.commit();
    }

    public void setSex(String sex) {
        mEditor.putString(SEX, sex);
        mEditor.commit();
    }

    public void setImagehead(String imagehead) {
        mEditor.putString(IMAGEHEAD, imagehead);
        mEditor.commit();
    }

    public void setUserphone(String userphone) {
        mEditor.putString(USERPHONE, userphone);
        mEditor.commit();
    }

    public void setLogin(boolean login) {
        mEditor.putBoolean(LOGIN, login);
        mEditor.commit();
    }

    public void setId(String id) {
        mEditor.putString(ID, id);
        mEditor.commit();
    }

    public void setPassword(String password) {
        mEditor.putString(PASSWORD, password);
        mEditor.commit();
    }

    public void setVersion(String version) {
        mEditor.putString(VERSION, version);
        mEditor.commit();
    }

    public void setIsIntro(String is_intro) {
        mEditor.putString(IS_INTRO, is_intro);
        mEditor.commit();
    }

    /**
     * Removes every key in the file, after which isLogin reads false and every getter returns
     * null.
     */
    public void clear() {
        mEditor.clear();
        mEditor.commit();
    }
}
