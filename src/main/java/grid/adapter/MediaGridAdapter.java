/*
 * Abstract base for adapters over a list of T. It supplies the count, lookup and replacement of
 * items, and subclasses supply getView.
 */
package grid.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaGridAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();

    public Activity activity;

    public MediaGridAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        // The caller's list is kept as is, so it may be null. getCount treats null as zero, and
        // setItems swaps in a new list.
        items = list;
        LayoutInflater.from(activity);
    }

    public void setItems(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // The copy comes first because list may be the same object as items. Clearing items would
        // then empty list before addAll.
        List<T> copy = new ArrayList<>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position prints the exception and returns null, so callers must handle a
        // null item.
        T t = null;
        try {
            t = items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
