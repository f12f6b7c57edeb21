/*
 * Base list adapter that holds the backing list and tracks either one selected item or a list of
 * selected items, depending on the multSelected flag. Subclasses supply each row through
 * getItemView, and getView delegates to it. Methods that change the data or the selection call
 * notifyDataSetChanged so the list redraws, and several data changes also reset a selection. Items
 * are compared with equals, so the item type's equals decides what counts as the same entry.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选or多选的ListView 适配器
 *
 * @param <T>
 */
public abstract class SelectableListAdapter<T> extends BaseAdapter {
    public Activity activity;
    /**
     * May be null. getCount treats null as empty, and the add and set methods create a list when
     * needed.
     */
    public List<T> dataList;
    public LayoutInflater mInflater;
    // 是否显示单选多选Checkbox
    public boolean selectCB = false;
    // 单选情况下，被选中的条目
    public T singleSelect;
    // 多选情况下，已选中的条目
    public List<T> multSelect = new ArrayList<>();
    // 是否处于多选模式
    public boolean multSelected;

    public SelectableListAdapter(Activity activity, List<T> datas){
        this.activity = activity;
        // The given list is kept, not copied, so setNewItems and the add and remove methods also
        // change the caller's list.
        dataList = datas;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * 获取Item视图
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public List<T> getDataList(){
        return dataList;
    }

    @Override
    public T getItem(int position) {
        T item = null;
        // A null list or an out-of-range position is caught and returns null instead of throwing.
        try {
            item = dataList.get(position);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public void setNewItems(List<T> datas){
        // Contents are replaced in place: the existing list object is cleared and refilled, and
        // null input leaves it empty. The selection is left as it was.
        if(datas == null){
            datas = new ArrayList<>();
        }
        if(dataList == null){
            dataList = new ArrayList<>();
        }
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addNewItem(T item){
        if(dataList == null){
            dataList = new ArrayList<>();
        }
        // The new item goes to the front and becomes the single selection. multSelect is not
        // changed.
        dataList.add(0, item);
        notifyDataSetChanged();
        singleSelect = dataList.get(0);
    }

    public void addNewItems(List<T> items){
        if(items == null) items = new ArrayList<>();
        if(dataList == null) dataList = new ArrayList<>();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * 是否显示单选多选Checkbox
     *
     * @return
     */
    public boolean isSelectCB() {
        return selectCB;
    }

    /**
     * 设置是否显示单选多选Checkbox
     *
     * @param cb
     */
    public void setSelectCB(boolean cb) {
        selectCB = cb;
        // Hiding the checkboxes discards both selections, so showing them again starts with
        // nothing selected.
        if(!selectCB){
            singleSelect = null;
            multSelect.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中的对象
     *
     * @return
     */
    public T getSelectedItem(){
        return singleSelect;
    }

    /**
     * 获取选中的对象List
     * @return
     */
    public List<T> getMultSelectedItems(){
        return multSelect;
    }

    /**
     * 选中某个Item
     *
     * @param position
     */
    public void selectItem(int position){
        T item = dataList.get(position);
        // In multi mode a tap adds or removes the item in multSelect. In single mode, tapping the
        // selected item clears it and tapping another item replaces it. For example, tapping
        // position 2 twice in single mode leaves nothing selected.
        if(multSelected){
            if(!multSelect.contains(item)){
                multSelect.add(item);
            }else{
                multSelect.remove(item);
            }
        }else{
            if(!item.equals(singleSelect)){
                singleSelect = item;
            }else{
                singleSelect = null;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 删除某个item
     * @param position
     */
    public void removeItem(int position){
        if(dataList != null){
            dataList.remove(position);
            // Removing by position or by item clears the single selection even when another item
            // was selected, but leaves multSelect unchanged.
            singleSelect = null;
            notifyDataSetChanged();
        }
    }

    /**
     * 删除某个item
     * @param item
     */
    public void removeItem(T item){
        if(dataList != null){
            dataList.remove(item);
            singleSelect = null;
            notifyDataSetChanged();
        }
    }

    /**
     * 删除指定Items
     * @param items
     */
    public void removeItems(List<T> items){
        // Null or empty input returns before any selection is reset. Otherwise each occurrence of
        // the given items is removed and multSelect is emptied.
        if(items == null || items.size() == 0) return;
        if(dataList != null){
            dataList.removeAll(items);
            multSelect.clear();
            notifyDataSetChanged();
        }
    }

    public void updateItem(T item){
        if(dataList != null){
            // indexOf uses equals, so an equal item replaces the stored one at its position. When
            // nothing matches, nothing is replaced but the view still refreshes.
            int pos = dataList.indexOf(item);
            if(pos != -1){
                dataList.set(pos, item);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 设置为多选模式
     *
     * @param select
     */
    public void setMultSelected(boolean select){
        // Switching mode keeps both existing selections and does not refresh the view.
        multSelected = select;
    }

    /**
     * 是否处于多选模式
     *
     * @return
     */
    public boolean isMultSelected(){
        return multSelected;
    }

    /**
     * 选中全部
     */
    public void selectAll(){
        if(dataList != null){
            multSelect.clear();
            // multSelect receives the items present now, so items added later are not selected.
            multSelect.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * 取消选中全部
     */
    public void unSelectAll(){
        if(dataList != null){
            // Only multSelect is emptied; the single selection is kept.
            multSelect.clear();
            notifyDataSetChanged();
        }
    }
}
