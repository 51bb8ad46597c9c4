package com.mob;

// Stand-in for the Mob SDK: a small working replacement, written for this app from its callers;
// only the members the app calls.

import android.content.Context;

/** Records the user's privacy-policy consent; there is no remote service behind it. */
public class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    /** Nothing to set up; present for an application that initialises the SDK. */
    public static void init(Context context) {
    }

    /** Records whether the user agreed to the privacy policy. callback is not called. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
    }
}
