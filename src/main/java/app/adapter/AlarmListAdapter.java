/*
 * Binds each alarm record to a row showing enterprise, outlet, pollutant, standard, measured value
 * and a shortened start time, and opens a detail screen when the row is tapped. getItemView reuses
 * a recycled row through the AlarmViewHolder kept in its tag, so the findViewById lookups run only
 * once per inflated row.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.PollAlarm;
import com.rk.android.dongchangfu.ui.service.source.PollAlarmDetailActivity;

import java.util.List;

public class AlarmListAdapter extends ListAdapter<PollAlarm> {

    public AlarmListAdapter(Activity activity, List<PollAlarm> pollAlarmList){
        super(activity, pollAlarmList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // The item is captured as final so the click listener below refers to the record bound at
        // this moment, not to whatever the recycled row shows later.
        final PollAlarm poll = getItem(position);

        if (poll == null)
            return null;
        AlarmViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AlarmViewHolder();
            // Inflating with a null parent means the root's layout_ attributes in the item layout
            // are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.lisview_alarm_item, null);
            viewHolder.entName = (TextView) convertView.findViewById(R.id.tvEnt);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tvTime);
            viewHolder.portName = (TextView) convertView.findViewById(R.id.tvPort);
            viewHolder.pollName = (TextView) convertView.findViewById(R.id.tvPoll);
            viewHolder.standard = (TextView) convertView.findViewById(R.id.tvStand);
            viewHolder.value = (TextView) convertView.findViewById(R.id.tvVal);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (AlarmViewHolder) convertView.getTag();

        viewHolder.entName.setText(poll.getEntShortName());
        viewHolder.portName.setText(poll.getLetPortName());
        viewHolder.pollName.setText(poll.getPollName());
        viewHolder.standard.setText(poll.getStandardval());
        // Concatenating with "" makes the argument a String, so the text overload of setText is
        // used whatever type the value has.
        viewHolder.value.setText("" + poll.getDataval());
        String startTime = poll.getStartTime();
        // Keeps characters 5 to 12, eight in all; the start time must be at least 13 characters
        // long or substring throws StringIndexOutOfBoundsException.
        String showTime = startTime.substring(5, 13);

        viewHolder.time.setText(showTime);
        // A new listener replaces the old one on each bind, which keeps the tap target in step
        // with the recycled row's current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PollAlarmDetailActivity.class);
                // Passes the whole record under "entity_key", so its type must be one putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("entity_key", poll);
                activity.startActivity(intent);
                activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
                        com.rk.android.hkvideo.R.anim.no_move);
            }
        });
        return convertView;
    }

    public class AlarmViewHolder {
        public TextView entName;
        public TextView portName;
        public TextView pollName;
        public TextView standard;
        public TextView value;
        public TextView time;
    }
}
