package app.adapter;

import java.util.List;

/**
 * Items of a WheelView taken from a list; an index outside the list gives an empty string.
 */
public class WheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter {

    public final List<T> items;

    public WheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
