/*
 * Adapter that shows each recorded TimeSpan as a row with a begin timestamp and an end timestamp.
 * setRecords only replaces the list reference; the rows refresh once notifyDataSetChanged is
 * called.
 */
package app.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.hkvideo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.model.TimeSpan;

public class RecordingAdapter extends BaseAdapter {
    public Context context;
    public List<TimeSpan> records;

    public RecordingAdapter(Context context, List<TimeSpan> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<TimeSpan> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        if (records == null || i < 0 || i >= records.size())
            return null;
        else {
            return records.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created on every call, but for a recycled row it is replaced by the holder
        // stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.recording_item, null);
            holder.beginTime = (TextView) convertView.findViewById(R.id.beginTime);
            holder.endTime = (TextView) convertView.findViewById(R.id.endTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TimeSpan tp = records.get(position);
        // start and end are treated as epoch milliseconds and formatted in the device's default
        // time zone. For example, 0 shows as 1970-01-01 00:00:00 under UTC.
        holder.beginTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(tp.start)));
        holder.endTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(tp.end)));

        return convertView;
    }

    public class ViewHolder {
        public TextView beginTime;
        public TextView endTime;
    }
}
