package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.Category;

/**
 * The folder list of the image picker. Row 0 is the all-images entry (no item), every other row a
 * folder; the row at selectedIndex is shown in bold.
 */
public class ImageFolderAdapter extends BaseAdapter {

    public final Context context;
    public final List<Category> folders = new ArrayList<>();
    public int selectedIndex = 0;

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Category> data) {
        folders.clear();
        if (data != null) {
            folders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public Category getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        Category item = getItem(position);
        if (item == null) {
            view.setText(com.eldero.android.complat.R.string.mis_folder_all);
        } else {
            int count = item.items == null ? 0 : item.items.size();
            view.setText(item.name + " (" + count + ")");
        }
        view.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
