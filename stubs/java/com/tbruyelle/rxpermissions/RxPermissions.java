package com.tbruyelle.rxpermissions;

// Stand-in for RxPermissions (RxJava 1 API): a small working replacement, written for this app from its
// callers; only the members the app calls (getInstance and request).

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * Checks runtime permissions and asks for the missing ones.
 * <p>
 * Unlike the real library this does not wait for the user's answer: on subscription it checks the
 * permissions, asks for the missing ones (only when the context is an Activity, through
 * ActivityCompat.requestPermissions) and at once emits whether all of them were already granted.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** Emits one value: true when every permission is granted at the time of the check. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (!missing.isEmpty() && context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context,
                            missing.toArray(new String[missing.size()]), REQUEST_CODE);
                }
                return Observable.just(missing.isEmpty());
            }
        });
    }
}
