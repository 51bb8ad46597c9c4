package com.luck.picture.lib.entity;

// Stand-in for the PictureSelector library: a small working replacement, written for this app from its
// callers; only the members the app calls.

/** One picked image: the path of a local file. */
public class LocalMedia {
    private final String path;
    private final boolean compressed;

    /**
     * compressed is true when the picker was asked to compress. No compression is done: the
     * "compressed" path is the picked file's own path.
     */
    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressed ? path : null;
    }
}
