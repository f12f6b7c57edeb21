/*
 * Backs a list of checkable causes. The constructor copies the given causes into the adapter's own
 * list. Each row shows a cause's name and check state, and a tap on the checkbox writes the new
 * state back into that same Cause object. The list is a copy, but the Cause objects are shared
 * with the caller, so the caller sees toggles made here.
 */
package grid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.Cause;

import java.util.ArrayList;
import java.util.List;

public class CauseAdapter extends BaseAdapter {

    public Context context;

    public List<Cause> causes;

    public CauseAdapter(Context context, List<Cause> causes) {
        // A fresh list means a null argument gives an empty adapter instead of a null list that
        // getCount would fail on.
        this.causes = new ArrayList<Cause>();
        this.context = context;
        if (causes != null) {
            this.causes.addAll(causes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return causes.size();
    }

    @Override
    public Object getItem(int position) {
        return causes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CauseHolder holder;
        if (convertView == null) {
            holder = new CauseHolder();
            // Passing parent with attachToRoot false lets the row take layout params from the
            // parent without being added to it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.module_grid_pop_item_list, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (CauseHolder) convertView.getTag();
        }
        // The check state is set on every bind because a recycled row still shows the previous
        // item's state.
        holder.checkBox.setChecked(causes.get(position).isChecked());
        holder.nameText.setText(causes.get(position).getCauseName());
        final CauseHolder currentHolder = holder;
        // The listener is replaced on every bind so the captured position matches the row now
        // shown. It listens for clicks, not check changes, so the setChecked call above does not
        // write back.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                causes.get(position).setChecked(currentHolder.checkBox.isChecked());
            }
        });
        return convertView;
    }

    public class CauseHolder {
        public TextView nameText;
        public CheckBox checkBox;
    }

}
