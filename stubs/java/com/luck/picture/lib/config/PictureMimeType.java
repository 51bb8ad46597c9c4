package com.luck.picture.lib.config;

// Stand-in for the PictureSelector library: a small working replacement, written for this app from its
// callers; only the members the app calls.

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The media type for images, passed to PictureSelector.openGallery. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
