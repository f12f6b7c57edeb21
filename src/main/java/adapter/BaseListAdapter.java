package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's ListView/GridView adapters: holds the items in {@link #dataList} and hands
 * each row to {@link #getItemView}; subclasses that name their row method getEmptyView are reached
 * through the default getItemView. Also keeps the edit state (editable, showCheckBox, the selected
 * items) that the editable lists use.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Activity activity;
    public Context context;
    public LayoutInflater inflater;
    public List<T> dataList;
    /** Items ticked while in edit mode. */
    public List<T> selectedList = new ArrayList<>();
    /** The single selected item of the lists that highlight one. */
    public T selectedEntity;
    public boolean editable;
    public boolean showCheckBox;
    public boolean longPressed;

    public BaseListAdapter(Activity activity, List<T> dataList) {
        this.activity = activity;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /** The row view of a position. */
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return getEmptyView(position, convertView, parent);
    }

    /** Row view of the subclasses that use this name for it. */
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /** Replaces the items. */
    public void setData(List<T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != dataList) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends items (the next page). */
    public void addData(List<T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Turns edit mode on or off; leaving it drops the ticked items. */
    public void setEditMode(boolean editable) {
        this.editable = editable;
        this.showCheckBox = editable;
        if (!editable) {
            selectedList.clear();
        }
        notifyDataSetChanged();
    }

    public void setPics(List<T> items) {
        setData(items);
    }

    public void addPics(List<T> items) {
        addData(items);
    }

    /** Removes the items from the list and from the ticked ones. */
    public void removePics(List<T> items) {
        if (items != null && dataList != null) {
            dataList.removeAll(items);
            selectedList.removeAll(items);
        }
        notifyDataSetChanged();
    }

    // The same replace/remove under the names the callers use.
    public void setItems(List<T> list) {
        setData(list);
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setPhotos(List<T> list) {
        setData(list);
    }

    public void refresh(List<T> list) {
        setData(list);
    }

    /** Shows the given list (the empty state of the photo grids: just the add tile). */
    public void showEmpty(List<T> list) {
        setData(list);
    }

    public void removePhoto(T item) {
        if (dataList != null) {
            dataList.remove(item);
            selectedList.remove(item);
        }
        notifyDataSetChanged();
    }

    /** Called after the item count changed; redraws the list. */
    public void updateCount(int count) {
        notifyDataSetChanged();
    }
}
