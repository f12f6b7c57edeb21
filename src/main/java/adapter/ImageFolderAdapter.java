package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.Category;

/**
 * Rows of the image folder list: row 0 is "all images" (with the total count), every other row a
 * folder (Category: code is its name, items its images). The row at selectedIndex is highlighted.
 */
public class ImageFolderAdapter extends BaseAdapter {

    public final Context context;
    public final List<Category> folders = new ArrayList<>();
    public int selectedIndex = 0;
    public String allTitle = "所有图片";

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Category> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    /** Row 0 (all images) has no folder, so it gives null. */
    @Override
    public Category getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getTotalImageSize() {
        int total = 0;
        for (Category folder : folders) {
            total += folder.items == null ? 0 : folder.items.size();
        }
        return total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        Category folder = getItem(position);
        if (folder == null) {
            row.setText(allTitle + "（" + getTotalImageSize() + "）");
        } else {
            row.setText(folder.code + "（" + (folder.items == null ? 0 : folder.items.size()) + "）");
        }
        row.setBackgroundColor(position == selectedIndex ? Color.parseColor("#E0E0E0") : Color.WHITE);
        return row;
    }
}
