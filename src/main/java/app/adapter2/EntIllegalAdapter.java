/*
 * Lists EntIllegal events in the task-list row layout. Each row shows the event title and start
 * time, plus a type label and icon that are the same for every row. Rows are recycled through a
 * ViewHolder that keeps only the title, time and type views.
 */
package app.adapter2;

import adapter.BaseListAdapter;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntIllegal;

import java.util.List;

public class EntIllegalAdapter extends BaseListAdapter<EntIllegal> {

    public EntIllegalAdapter(Activity activity, List<EntIllegal> list) {
        super(activity, list);
    }

    /**
     * The relative compound-drawable call below needs API 17, and this annotation declares that
     * requirement to lint.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ydzf_task_list, null);

            holder.titleView = convertView.findViewById(R.id.taskNameTV);
            TextView addressView = convertView.findViewById(R.id.taskAdsTV);
            holder.timeView = convertView.findViewById(R.id.taskTimeTV);
            holder.typeView = convertView.findViewById(R.id.taskTypeTV);
            TextView lastTimeView = convertView.findViewById(R.id.taskLastTimeTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntIllegal temp=getItem(position);
        if (temp==null) return null;

        holder.titleView.setText(temp.getEvent_title());
        holder.timeView.setText(temp.getEvent_start_time());
        // Every row gets the same 日常巡查 label and icon whatever the event, so no type information
        // is read from the EntIllegal item.
        holder.typeView.setText("日常巡查");
        // The icon goes in the start slot, which is the left side in left-to-right layouts and the
        // right side in right-to-left ones.
        holder.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_ydzf_task_type_lhzf,0,0,0);

        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView typeView;
    }

}
