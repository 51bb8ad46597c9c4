package com.example.zhouwei.library;

// Stand-in for the CustomPopWindow library: a small working replacement, written for this app from its
// callers; only the members the app calls (the builder chain, showAsDropDown and dissmiss).

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by {@link PopupWindowBuilder}. With enableBackgroundDark(true) the activity's window
 * is dimmed while the popup shows and restored when it is dismissed.
 */
public class CustomPopWindow {
    private static final float DARK_ALPHA = 0.7f;

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private Window darkenedWindow;
    private float oldAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        // A background lets a touch outside the popup (and the back key) close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });
    }

    /** Shows the popup below anchor, shifted by x and y pixels, and returns this popup. */
    public CustomPopWindow showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
        if (backgroundDark) {
            darkenBackground();
        }
        return this;
    }

    /** Closes the popup (the spelling is the one the app calls). */
    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void darkenBackground() {
        Activity activity = findActivity(context);
        if (activity == null || darkenedWindow != null) {
            return;
        }
        darkenedWindow = activity.getWindow();
        WindowManager.LayoutParams lp = darkenedWindow.getAttributes();
        oldAlpha = lp.alpha;
        lp.alpha = DARK_ALPHA;
        darkenedWindow.setAttributes(lp);
    }

    private void restoreBackground() {
        if (darkenedWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = darkenedWindow.getAttributes();
        lp.alpha = oldAlpha;
        darkenedWindow.setAttributes(lp);
        darkenedWindow = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        private boolean focusable;
        private boolean outsideTouchable;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** Width and height in pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
