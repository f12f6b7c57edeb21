/*
 * Lists CommonListDialogEntity names in a dialog and hands the tapped one to a listener. The
 * constructor only stores the context, listener and list; onCreate inflates the layout and binds
 * an EntryAdapter that copies the list into its own. A tap reports the position, with that entry's
 * name and code, to OnItemPickedListener and then closes the dialog. The tap reads from entities
 * while the rows come from the adapter's copy, so entities must not be reordered or shrunk after
 * onCreate.
 */
package app.map.handlers;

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

import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.hkvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ItemPickerDialog extends Dialog implements AdapterView.OnItemClickListener {
    public Context context;
    public ListView listView;
    public EntryAdapter adapter;
    public OnItemPickedListener listener;
    public List<CommonListDialogEntity> entities = new ArrayList<>();

    public ItemPickerDialog(Context context, OnItemPickedListener listener, List<CommonListDialogEntity> dialogEntities) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener = listener;
        // May be null; the adapter then shows no rows, so onItemClick is never reached.
        this.entities = dialogEntities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.common_list1);
        listView = (ListView) findViewById(com.eldero.android.weexlib.R.id.list);
        listView.setOnItemClickListener(this);
        adapter = new EntryAdapter(context, entities);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String name = entities.get(position).getName();
        String value = entities.get(position).getCode();
        // The listener is called before dismiss().
        listener.onItemPicked(position, name, value);
        dismiss();
    }

    public class EntryAdapter extends BaseAdapter {

        public Context context;
        /**
         * A separate list filled once in the constructor, so later changes to the passed list do
         * not show up as rows.
         */
        public List<CommonListDialogEntity> items = new ArrayList<>();

        public EntryAdapter(Context context, List<CommonListDialogEntity> items) {
            this.context = context;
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
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled. A row is inflated, and its name TextView stored in a holder as
            // the tag, only when no view is passed in. Otherwise the stored holder is reused and
            // only the text is rebound.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(com.rk.android.dongchangfu.R.layout.pop_item, viewGroup, false);
                viewHolder.nameText = (TextView) view.findViewById(com.rk.android.dongchangfu.R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.nameText.setText(items.get(position).getName());
            return view;
        }

        public class ViewHolder {
            public TextView nameText;
        }
    }

    public interface OnItemPickedListener {
        void onItemPicked(int position, String name, String value);
    }
}
