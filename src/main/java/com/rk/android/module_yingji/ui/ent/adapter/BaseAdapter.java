/*
 * Abstract list adapter for ListView or GridView that keeps a list of items plus single-choice and
 * multi-choice selection state. Subclasses supply one row view through getItemView, which getView
 * forwards to. Every method that changes the list or the selection calls notifyDataSetChanged so
 * the widget redraws. The multSelected flag decides which selection selectItem updates. The
 * selectCB flag is the one subclasses read to show or hide check boxes, and switching it off wipes
 * both selections.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象类
 *
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    /**
     * Built once in the constructor from the activity, so subclasses can inflate rows without
     * making their own inflater.
     */
    public LayoutInflater mInflater;//视图容器
    public Activity activity;
    /**
     * Stored by reference, not copied: setNewItems and the other mutators change the caller's list
     * in place, except where a method swaps in a new ArrayList because the field was null.
     */
    public List<T> dataList;//数据集合
    /**
     * Filled only by selectItem in multi mode and by selectAll. Membership is tested with equals,
     * so two equal items count as the same selection.
     */
    public List<T> multSelect = new ArrayList<>();// 保存选择的数据
    /**
     * The item picked in single mode. addNewItem sets it, each removeItem overload resets it to
     * null, and selectItem toggles it.
     */
    public T singleSelect;// 保存选择的数据
    /**
     * Read only by selectItem. Changing it leaves both selections as they are.
     */
    public boolean multSelected;// true 多选  false 单选
    public boolean selectCB;// true 显示选择框 false 不显示

    public boolean isSelectCB() {
        return selectCB;
    }

    /**
     * Turning check boxes off also drops both selections, so a row never comes back checked the
     * next time they are shown.
     */
    public void setSelectCB(boolean selectCB) {
        this.selectCB = selectCB;
        if (!selectCB) {
            singleSelect = null;
            multSelect.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * The inflater needs the activity, so a null activity cannot be used here.
     */
    public BaseAdapter(Activity activity, List<T> dataList) {
        super();
        this.activity = activity;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        T item = null;
        try {
            item = dataList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable after inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }


    /**
     * @param position    position
     * @param convertView convertView
     * @param parent      parent
     * @return 根据视图Index填充数据
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Copies the argument before clearing, because the caller may pass the adapter's own list. For
     * example, setNewItems(getDataList()) would otherwise clear both and end empty. A null
     * argument just empties the list.
     */
    public void setNewItems(List<T> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        List<T> items = new ArrayList<>(dataList);
        this.dataList.clear();
        this.dataList.addAll(items);
        this.notifyDataSetChanged();

    }

    /**
     * 添加新的数据 null 需要处理好
     *
     * @param dataList
     */
    public void addNewItems(List<T> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();

    }

    /**
     * Inserts at the front and makes the new item the single selection. The selection is set after
     * the notify, so the redraw that notify triggers may not show it yet.
     */
    public void addNewItem(T b) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(0, b);
        notifyDataSetChanged();
        singleSelect = dataList.get(0);

    }

    /**
     * List.remove(Object) drops only the first element equal to b. The single selection is cleared
     * whether or not anything matched.
     */
    public void removeItem(T b) {
        if (this.dataList != null) {
            this.dataList.remove(b);
            singleSelect = null;
            notifyDataSetChanged();
        }
    }


    /**
     * List.remove(int) throws for a position outside 0..size-1.
     */
    public void removeItem(int position) {
        if (this.dataList != null) {
            this.dataList.remove(position);
            singleSelect = null;
            notifyDataSetChanged();
        }
    }

    /**
     * removeAll drops every element equal to any entry of the argument. The whole multi-selection
     * is then cleared, not just the removed items.
     */
    public void removeItems(List<T> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (this.dataList != null) {
            this.dataList.removeAll(dataList);
            multSelect.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the first element equal to b and replaces it with b itself, so a newer instance with
     * the same equals identity takes its place. Refreshes even when nothing matched.
     */
    public void updateItem(T b) {
        if (dataList != null) {
            int index = dataList.indexOf(b);
            if (index != -1) {
                dataList.set(index, b);
            }
            notifyDataSetChanged();
        }
    }

    public boolean isMultSelected() {
        return multSelected;
    }

    /**
     * Does not refresh or clear anything; callers switch modes before selecting.
     */
    public void setMultSelected(boolean multSelected) {
        this.multSelected = multSelected;
    }

    /**
     * Snapshots the current items into the multi-selection. Items added later are not included.
     */
    public void selectAll() {
        if (dataList != null) {
            multSelect.clear();
            multSelect.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void unSelectAll() {
        if (dataList != null) {
            multSelect.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 选择某一条数据
     *
     * @param position
     */
    public void selectItem(int position) {
        T t = dataList.get(position);
        if (multSelected) {
            if (!multSelect.contains(t)) {
                multSelect.add(t);
            } else {
                multSelect.remove(t);
            }
        } else {
            if (t.equals(singleSelect)) {
                singleSelect = null;
            } else {
                singleSelect = t;
            }
        }
        notifyDataSetChanged();
    }

    public T getSelectedItem() {
        return singleSelect;
    }

    /**
     * Returns the live selection list, so changes made by the caller alter the adapter's state.
     */
    public List<T> getMultSelectedItems() {
        return multSelect;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
