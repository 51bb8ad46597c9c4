package com.luck.picture.lib.config;

// Stand-in for the PictureSelector library: a small working replacement, written for this app from its
// callers; only the members the app calls.

public final class PictureConfig {
    /** The request code the app uses for a picker result. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
