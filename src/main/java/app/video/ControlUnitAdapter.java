/*
 * List adapter that shows each ProblemDetail as one indented, colour-coded text row. It uses the
 * view-holder pattern: a new row inflates controlunit_item and caches its TextView in the tag, and
 * a recycled row reuses that cached holder. getCount treats a null list as empty.
 */
package app.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.hkvideo.R;

import java.util.List;

import app.json.CommonHelper;
import app.model.ProblemDetail;

public class ControlUnitAdapter extends BaseAdapter {

    public Context context;
    public List<ProblemDetail> items;

    /* 适配器构造，需要获取对象列表 */
    public ControlUnitAdapter(Context context, List<ProblemDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public Object getItem(int i) {
        // For a null list or an out-of-range index, this returns the boxed value 0 rather than an
        // item.
        if (items == null || i < 0 || i >= items.size())
            return 0;
        else
            return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns no view when the position falls outside the current list.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.controlunit_item, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.textItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProblemDetail item = items.get(position);

        // The indent is two spaces per level of count. For example, count 3 puts six spaces before
        // the label.
        String stub = "";
        for (int i = 0; i < item.count; i++) {
            stub = CommonHelper.concatTwo(stub, "  ");
        }
        stub = CommonHelper.newBuilderSingle(stub).append(item.label).toString();
        holder.label.setText(stub);
        // Status 2 shows the label in red, status 1 in grey, and any other value in blue.
        if (item.status == 2) {
            holder.label.setTextColor(0xFFFF0000);
        } else if (item.status == 1) {
            holder.label.setTextColor(0xFF888888);
        } else {
            holder.label.setTextColor(0xFF0000FF);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView label;
    }
}
