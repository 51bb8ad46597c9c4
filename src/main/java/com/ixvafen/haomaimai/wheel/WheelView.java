/*
 * The rows live in one vertical LinearLayout inside the ScrollView, with OFFSET blank rows above
 * and below the items. Item i therefore sits in the middle row when the scroll position is i times
 * itemHeight. Every selection, whether from setItems, a tap or a released drag, goes through
 * select, which scrolls there, recolors and tells the listener. dispatchDraw draws the two lines
 * after the children at the middle row's edges, so they stay still while the content scrolls.
 */
package com.ixvafen.haomaimai.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: three rows show, the middle one between two lines is the selection. Scrolling
 * snaps to a row; tapping a row selects it. The listener hears of each selection, setItems' own included.
 */
public class WheelView extends ScrollView {
    /**
     * The number of blank rows on each side; with 1, three rows show and the middle one is
     * selected.
     */
    private static final int OFFSET = 1;
    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<>();
    private int itemHeight;
    private int selectedIndex;
    private int normalColor = 0xFF999999;
    private int focusColor = 0xFF333333;
    private OnWheelViewListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Each row is 40 dp, which is 120 px at density 3.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(normalColor);
        linePaint.setStrokeWidth(2);
    }

    public void setItems(List<String> list, int selectedIndex) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        // The blank rows get index -1, so they take no clicks and never become the selection.
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createRow("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            views.addView(createRow(items.get(i), i));
        }
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createRow("", -1));
        }
        // Three rows tall with OFFSET 1; this needs layout params to exist, as they do when the
        // view is inflated from XML.
        getLayoutParams().height = itemHeight * (OFFSET * 2 + 1);
        // Passes false, so the listener can tell the initial selection from the user's.
        select(selectedIndex, false);
    }

    private TextView createRow(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        if (index >= 0) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
        }
        return tv;
    }

    /** Selects a row and tells the listener, if one is set yet, whether the user made the choice. */
    private void select(int index, boolean byUser) {
        selectedIndex = index;
        smoothScrollTo(0, index * itemHeight);
        recolor();
        // An empty item list never reaches the listener.
        if (listener != null && index < items.size()) {
            listener.onSelected(byUser, index, items.get(index));
        }
    }

    private void recolor() {
        // Item i is child i + OFFSET because of the blank rows before it.
        for (int i = 0; i < items.size(); i++) {
            ((TextView) views.getChildAt(i + OFFSET)).setTextColor(i == selectedIndex ? focusColor : normalColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !items.isEmpty()) {
            // Rounds to the nearest row and clamps to the items: with 120 px rows, a release at
            // scroll 190 gives 1.58, which rounds to row 2; a release past the end gives the last
            // item.
            int index = Math.min(items.size() - 1, Math.max(0, Math.round(getScrollY() / (float) itemHeight)));
            if (index != selectedIndex) {
                select(index, true);
            } else {
                // The same row as before snaps back into place without telling the listener again.
                smoothScrollTo(0, index * itemHeight);
            }
        }
        return handled;
    }

    public void setTextColor(int normal, int focus) {
        normalColor = normal;
        focusColor = focus;
        recolor();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The middle row's top in content coordinates, since the canvas scrolls with the content.
        int top = getScrollY() + itemHeight * OFFSET;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }
}
