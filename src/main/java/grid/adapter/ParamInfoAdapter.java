/*
 * Lists ParamInfo entries by their code. An entry with selectType 1 is shown disabled with white
 * text, and any other value is enabled with the normal font colour. Tapping a row sends the row's
 * ParamInfo to the supplied Handler as a message with what 90019. setItems replaces the contents
 * and refreshes the list.
 */
package grid.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

import java.util.ArrayList;
import java.util.List;

public class ParamInfoAdapter extends BaseAdapter {

    public Activity activity;

    public List<ParamInfo> items;

    public Handler handler;

    public ParamInfoAdapter(Activity activity, List<ParamInfo> items, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // The list is created in setItems, so the constructor relies on it and a field initialiser
        // isn't needed.
        setItems(items);
    }

    public void setItems(List<ParamInfo> items) {
        if (this.items == null)
            this.items = new ArrayList<ParamInfo>();
        this.items.clear();
        // items must be non-null here. addAll does not accept null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParamInfo item = items == null ? null : items.get(position);
        if (item == null)
            return null;
        ParamHolder holder;
        if (convertView == null) {
            holder = new ParamHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.module_grid_item_state, null);
            holder.paramLayout = (RelativeLayout) convertView.findViewById(R.id.rlParam);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);

            convertView.setTag(holder);
        } else {
            holder = (ParamHolder) convertView.getTag();
        }
        holder.nameText.setText(item.getParamCode());
        // Both branches set the enabled state and colour because a recycled row keeps the previous
        // entry's look.
        if (item.getSelectType() == 1) {
            holder.paramLayout.setEnabled(false);
            holder.nameText.setTextColor(convertView.getResources().getColor(R.color.white));
        } else {
            holder.paramLayout.setEnabled(true);
            holder.nameText.setTextColor(convertView.getResources().getColor(R.color.common_font_color));
        }

        // The listener sits on the whole row view, not on paramLayout, so paramLayout's enabled
        // state does not affect it. It is rebound on every bind so the captured item matches the
        // row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null && item != null) {
                    Message msg = new Message();
                    // The receiving Handler must check for this same what value to recognise the
                    // message.
                    msg.what = 90019;
                    msg.obj = item;
                    handler.sendMessage(msg);
                }
            }
        });
        return convertView;
    }

    public static class ParamHolder {
        public RelativeLayout paramLayout;
        public TextView nameText;
    }
}
