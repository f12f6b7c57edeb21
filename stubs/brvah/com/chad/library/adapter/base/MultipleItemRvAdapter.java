/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a BaseQuickAdapter whose rows come in
 * several layouts. The subclass names each item's view type in getViewType and the layout of each type
 * with addItemType. Callers only name the type (app.adapter.listener.ItemClickListener). */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** The view type of this item. */
    protected abstract int getViewType(T t);

    /** The layout inflated for rows of this view type. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : getViewType(item);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType, mLayoutResId));
    }
}
