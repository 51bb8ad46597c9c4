package com.luck.picture.lib;

// Stand-in for the PictureSelector library: a small working replacement, written for this app from its
// callers; only the members the app calls.

import android.app.Activity;
import android.content.Intent;

/** The options of one picker request; forResult opens the system image picker. */
public class PictureSelectionModel {
    private final Activity activity;
    private boolean compress;
    private int maxSelectNum = 9;

    /** mimeType is PictureMimeType.ofImage(), the only type there is here. */
    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
    }

    /** Whether the results are to be compressed (see LocalMedia: the picked file itself is used). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Has no effect: the system picker decides itself whether it offers the camera. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    /**
     * Opens the system picker (ACTION_GET_CONTENT, image/*; several images allowed when maxSelectNum > 1).
     * The activity gets the answer in onActivityResult under requestCode; read it with
     * PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        PictureSelector.lastCompress = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
