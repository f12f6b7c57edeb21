/*
 * Popup grid of four station-type toggles whose starting on/off states come from the caller's
 * list. Tapping an item toggles it, reports its position and new state through SelectListener, and
 * closes the popup. The constructor sets up the window, inflates the grid and then fills it in
 * init.
 */
package app.map.handlers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import adapter2.ZhandianSelectAdapter;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhandianSelectItem;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianSelectPopup
        extends PopupWindow
{
    public Context context;
    public GridView gridView;
    public View contentView;
    /**
     * The grid adapter is built on this list, so toggling an item here changes what the grid shows
     * after notifyDataSetChanged.
     */
    public List<ZhandianSelectItem> items = new ArrayList();
    public ZhandianSelectAdapter adapter;
    /**
     * Index i gives the starting state of item i; the shown code reads it only in init.
     */
    public List<Boolean> selectedStates;
    public SelectListener listener;

    public ZhanDianSelectPopup(Context context, List<Boolean> selectedStates, SelectListener listener)
    {
        super(context);
        this.context = context;
        this.listener = listener;
        this.selectedStates = selectedStates;
        // A value of -2 is WRAP_CONTENT, so the popup sizes itself to the grid.
        setWidth(-2);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.zhandian_select_pop_view, null);
        setContentView(this.contentView);
        this.gridView = ((GridView) this.contentView.findViewById(R.id.gvSelect));
        // A non-null background lets an outside touch dismiss the popup, which setOutsideTouchable
        // alone does not do on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        // init runs last because it needs gridView and the listener to be set already.
        init();
    }

    private void init()
    {
        // selectedStates must hold at least four entries, or get throws IndexOutOfBoundsException,
        // and a null entry throws on booleanValue.
        this.items.clear();
        // The order of these adds fixes the positions: index 0 is this item, then indexes 1, 2 and
        // 3 in order.
        this.items.add(new ZhandianSelectItem("国控", Integer.valueOf(R.drawable.map_zhandian_select_gk), this.selectedStates.get(0).booleanValue()));
        this.items.add(new ZhandianSelectItem("市控", Integer.valueOf(R.drawable.map_zhandian_select_sk), this.selectedStates.get(1).booleanValue()));
        this.items.add(new ZhandianSelectItem("乡镇标站", Integer.valueOf(R.drawable.map_zhandian_select_xz), this.selectedStates.get(2).booleanValue()));
        this.items.add(new ZhandianSelectItem("微观", Integer.valueOf(R.drawable.map_zhandian_select_wg), this.selectedStates.get(3).booleanValue()));
        this.adapter = new ZhandianSelectAdapter(this.context, this.items);
        this.gridView.setAdapter(this.adapter);
        // The item click listener holds this popup and reads its items, adapter and listener when
        // a tap arrives.
        this.gridView.setOnItemClickListener(new ZhanDianSelectItemClickListener(this));
    }

    /**
     * The listener is called after each tap with the item's position (0 to 3) and true if the item
     * is now on.
     */
    public static abstract interface SelectListener
    {
        public abstract void onItemSelected(int position, boolean selected);
    }
}
