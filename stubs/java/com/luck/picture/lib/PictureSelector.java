package com.luck.picture.lib;

// Stand-in for the PictureSelector library: a small working replacement, written for this app from its
// callers; only the members the app calls.

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Opens the system image picker and turns its answer into local files. */
public class PictureSelector {
    /** The application context of the last create(); used to copy picked content into the cache dir. */
    private static Context appContext;
    /** Whether the last request asked for compression. */
    static boolean lastCompress;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The images in a picker answer (data.getClipData() for several, else data.getData()). A file:// Uri
     * gives the file's own path; any other Uri is copied into the app's cache dir and that copy's path
     * is given. An image that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String path;
            if (uri == null) {
                continue;
            } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = copyToCache(uri, i);
            }
            if (path != null) {
                result.add(new LocalMedia(path, lastCompress));
            }
        }
        return result;
    }

    private static String copyToCache(Uri uri, int index) {
        if (appContext == null) {
            Log.w("PictureSelector", "no context to read " + uri);
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException e) {
            // Some providers refuse getType for a Uri they serve; the file then gets ".jpg".
        }
        File file = new File(appContext.getCacheDir(),
                "picked_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }
}
