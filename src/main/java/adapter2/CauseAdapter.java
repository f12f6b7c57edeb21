/*
 * Shows a list of Cause items as rows with a name and a checkbox, and writes each checkbox click
 * back into the matching Cause, so the list itself holds the selection. The constructor copies the
 * given list into the adapter's own ArrayList. getView reuses rows through a CauseHolder kept as
 * the view tag, and rebinds the checked state and the name on every call.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Cause;

import java.util.ArrayList;
import java.util.List;

public class CauseAdapter extends BaseAdapter {
    public Context context;
    /**
     * This is the adapter's own copy, filled once by the constructor; a null argument leaves it
     * empty, so getCount returns 0.
     */
    public List<Cause> causes = new ArrayList<>();

    public CauseAdapter(Context context,List<Cause> causes){
        this.context = context;
        if (causes != null){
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
        CauseHolder h;
        if(convertView == null){
            h = new CauseHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_item_list,parent,false);
            h.nameView = convertView.findViewById(R.id.tv_name);
            h.checkBox = convertView.findViewById(R.id.checkBox);
            convertView.setTag(h);
        }else {
            h = (CauseHolder) convertView.getTag();
        }
        // The checked state comes from the model on every bind because a recycled row may still
        // show another position's check.
        h.checkBox.setChecked(causes.get(position).isChecked());
        h.nameView.setText(causes.get(position).getName());
        // This is a final copy for the listener. The listener is replaced on every bind, so a
        // click always updates the Cause at the row's current position.
        final CauseHolder holder = h;
        // Keep the item's checked state in sync with the checkbox
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                causes.get(position).setChecked(holder.checkBox.isChecked());
            }
        });
        return convertView;
    }
    public class CauseHolder{
        public TextView nameView;
        public CheckBox checkBox;

    }
}
