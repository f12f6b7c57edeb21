/*
 * Builds a focusable popup that lists SelectItem entries through a SelectAdapter, one third of the
 * screen wide and as tall as its content. Taps go to a PopupItemClickListener, which reports the
 * tapped position and that item's code to OnItemSelectListener and then closes the popup.
 */
package app.map.handlers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import adapter2.SelectAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {
    public ListView listView;
    public SelectAdapter adapter;
    public Context context;
    public View contentView;
    public List<SelectItem> items = new ArrayList<>();
    public OnItemSelectListener listener;

    public SelectPopupWindow(Context context, List<SelectItem> items, OnItemSelectListener listener) {
        super(context);
        // Integer division: a 1080-pixel-wide display gives 360.
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        this.context = context;
        this.listener = listener;
        // Held for the click listener, whose positions must line up with the adapter's rows.
        this.items = items;
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        setOutsideTouchable(true);
        this.setTouchable(true);
        contentView = LayoutInflater.from(context).inflate(R.layout.selsct_pop_view, null);
        setContentView(contentView);
        listView = (ListView) contentView.findViewById(R.id.lvSelect);
        // A non-null background is what lets a touch outside the popup dismiss it on older
        // platform releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        adapter = new SelectAdapter(this.context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(this));
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, String code);
    }

}
