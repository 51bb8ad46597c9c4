/*
 * Subclasses supply the row layout and build the holder. The paging screen sets showFooter from
 * the size of the last page, then passes the rows to addDatas, whose notifyDataSetChanged redraws
 * both.
 */
package com.ixvafen.haomaimai.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.haomaimai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's lists: the rows (view type 1) and, while there may be more pages, a footer row
 * (layout/ui_footer) after them.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    public List<T> mData = new ArrayList<>();
    protected Context context;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * A change to this flag is not drawn until the next notify, which addDatas sends.
     */
    private boolean showFooter;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer layout also goes through createVH, so a subclass holder must accept a view
        // that lacks the row's children.
        int layout = viewType == TYPE_ITEM ? provideItemLayoutId() : R.layout.ui_footer;
        return createVH(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the rows: with 20 rows and showFooter set, position 20 is the
        // footer and positions 0 to 19 are rows.
        return showFooter && position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showFooter ? 1 : 0);
    }

    /** Page 1 replaces the rows, a later page appends to them. */
    public void addDatas(List<T> data, int page) {
        // Page 0 or below also counts as a first page.
        if (page <= 1) {
            mData.clear();
        }
        // Null data still clears on page 1, which leaves the list empty.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
