/*
 * Single-choice dialog that shows the name of each entry. When a row is tapped, it passes that
 * row's position, name and code to the listener and closes. The inner adapter copies the entries
 * into its own list when onCreate builds it, while the click handler reads the dialog's list. Row
 * positions therefore line up only while that list is not changed after onCreate.
 */
package app.grid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.CommonListDialogEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends Dialog implements AdapterView.OnItemClickListener {

    public ListView lv;
    public List<CommonListDialogEntity> items = new ArrayList<>();
    public Context context;
    public CommonListAdapter adapter;
    public CommonListItemListener listener;

    /**
     * items may be null; the adapter then shows no rows, so onItemClick is never reached.
     */
    public CommonListDialog(Context context, CommonListItemListener listener, List<CommonListDialogEntity> items) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public interface CommonListItemListener {
        void onItemSelected(int position, String name, String code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_grid_common_list1);
        lv = (ListView) findViewById(R.id.list);
        lv.setOnItemClickListener(this);
        adapter = new CommonListAdapter(context, items);
        lv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is a row index in the adapter's copy and is used directly on the dialog's own
        // list.
        String name = items.get(position).getName();
        String code = items.get(position).getCode();
        listener.onItemSelected(position, name, code);
        dismiss();
    }

    public class CommonListAdapter extends BaseAdapter {

        public List<CommonListDialogEntity> items = new ArrayList<>();
        public Context context;

        public CommonListAdapter(Context context, List<CommonListDialogEntity> items) {
            this.context = context;
            // A null list gives an empty adapter instead of an exception. The entries' references
            // are copied into this adapter's own list.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just row positions, since entries carry no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // View-holder reuse: a row is inflated and its TextView cached in the tag only when no
            // recycled view is passed in. A recycled row reuses the cached TextView, so each call
            // only sets the text.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.module_grid_pop_item, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.name.setText(items.get(position).getName());
            return convertView;
        }

        /**
         * Caches the name TextView of one row so rebinding a recycled row needs no findViewById.
         */
        public class ItemViewHolder {
            public TextView name;
        }
    }

}
