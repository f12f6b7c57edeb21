/*
 * Forwards a tap on a list item's view to the given ItemCallback by calling its onItemClick. The
 * holder, item and position it was built with stay readable as public final fields.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import app.adapter.ItemCallback;

public class ItemClickListener implements View.OnClickListener {

    public final ItemCallback callback;
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;

    public ItemClickListener(MultipleItemRvAdapter adapter, ItemCallback callback, BaseViewHolder holder, Object item, int position) {
        this.callback = callback;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not passed on, because onItemClick takes no arguments.
        callback.onItemClick();
    }
}
