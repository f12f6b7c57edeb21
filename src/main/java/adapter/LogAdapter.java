package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppStartLog;

import java.util.List;

/**
 * Rows of the start-up log: time, "cold"/"hot" and the duration in ms.
 */
public class LogAdapter extends BaseListAdapter<AppStartLog> {

    public LogAdapter(Activity activity, List<AppStartLog> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_app_start_log, null);
        }
        AppStartLog log = getItem(position);
        if (log == null) {
            return convertView;
        }
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(log.getTime());
        ((TextView) convertView.findViewById(R.id.tvType)).setText(log.getType());
        ((TextView) convertView.findViewById(R.id.tvDuration)).setText(log.getDuration() + "ms");
        return convertView;
    }
}
