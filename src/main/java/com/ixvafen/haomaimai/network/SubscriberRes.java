/*
 * Subclasses implement onSuccess and may override completeDialog to close their progress dialog.
 */
package com.ixvafen.haomaimai.network;

import android.view.View;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Receives a server reply: code 200 hands its data to onSuccess; another code, or a failed request,
 * shows the message on the screen that asked. completeDialog runs when the request is over.
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    private final View anchor;

    public SubscriberRes(View rootView) {
        anchor = rootView;
    }

    public abstract void onSuccess(T t);

    public void completeDialog() {
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }

    @Override
    public void onError(Throwable e) {
        // A failed request ends without onCompleted, so the dialog is closed here.
        e.printStackTrace();
        completeDialog();
        show("网络连接失败，请稍后重试");
    }

    @Override
    public void onNext(BaseEntityRes<T> res) {
        if (res.code == Const.OK) {
            onSuccess(res.data);
        } else {
            // On a non-OK code, completeDialog runs here before the message shows, and onCompleted
            // calls it again if the stream then completes.
            completeDialog();
            show(res.message);
        }
    }

    private void show(String message) {
        // With no anchor or no message, nothing is shown.
        if (anchor != null && message != null) {
            Toast.makeText(anchor.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
