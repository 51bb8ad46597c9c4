package com.mob;

// Stand-in for the Mob SDK: a small working replacement, written for this app from its callers;
// only the members the app calls.

/** The callback type of MobSDK.submitPolicyGrantResult; the app passes null, so it has no members here. */
public interface OperationCallback<T> {
}
