/*
 * Forwards a long press on a list item's view to the given ItemCallback by calling its
 * onItemLongClick. The holder, item and position stay readable as public final fields.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import app.adapter.ItemCallback;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final ItemCallback callback;
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;

    public ItemLongClickListener(MultipleItemRvAdapter adapter, ItemCallback callback, BaseViewHolder holder, Object item, int position) {
        this.callback = callback;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as consumed, so Android does not also fire a click
        // when the finger lifts. Returning false lets that click through.
        return callback.onItemLongClick();
    }
}
