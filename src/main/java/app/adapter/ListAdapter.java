/*
 * Base adapter for the list screens. It holds the hosting Activity and a list of items and answers
 * count, item and id queries from that list. getView hands every row to the subclass's
 * getItemView. addItems and setItems change the list in place and then call notifyDataSetChanged
 * so the list view redraws.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class ListAdapter<T> extends BaseAdapter{

    public List<T> items = new ArrayList<>();
    public Activity activity;

    public ListAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        // The list is kept by reference, not copied, so addItems and setItems change the caller's
        // list too.
        this.items = items;
        LayoutInflater.from(activity);
    }

    /**
     * A null argument counts as empty, and a null list is replaced before adding, so the call
     * always ends with a notify.
     */
    public void addItems(List<T> moreItems) {
        if (moreItems == null) {
            moreItems = new ArrayList<>();
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    public void setItems(List<T> newItems) {
        if (newItems == null) {
            newItems = new ArrayList<>();
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // clear runs before addAll. If newItems is the same list object as items, clear empties
        // both and the adapter ends up empty.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {

        T item = null;
        try {
            // An out-of-range position, or a null list, is caught and printed, and null is
            // returned. This is why subclasses check for null.
            item = items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay attached to an item across setItems or
        // addItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
