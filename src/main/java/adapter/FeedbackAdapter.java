/*
 * Lists Feedback entries with a title, a time and a state label whose text and color come from the
 * entry itself. Tapping a row posts an EventBus MessageEvent with code 100076 that carries the
 * entry, and the handling is left to whichever subscriber listens for it.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackAdapter extends BaseListAdapter<Feedback> {

    public FeedbackAdapter(Activity activity, List<Feedback> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        FeedbackHolder holder;

        if (null == convertView) {
            holder = new FeedbackHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feedback, null);

            // The title view id comes from another module's resource class, while the other ids
            // use this app's R.
            holder.titleText = (TextView) convertView.findViewById(com.rk.android.hkvideo.R.id.tvTitle);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            holder.stateText = (TextView) convertView.findViewById(R.id.tvState);
            convertView.setTag(holder);

        } else {
            holder = (FeedbackHolder) convertView.getTag();
        }

        final Feedback feedback = getItem(position);

        // A null item gives back null in place of a row.
        if (feedback == null) {
            return null;
        }

        holder.titleText.setText(feedback.getTitle());
        holder.timeText.setText(feedback.getTime());

        holder.stateText.setText(feedback.getStateStr());
        // getStateColor receives the activity, so the color is resolved against that context.
        holder.stateText.setTextColor(feedback.getStateColor(activity));

        // The listener is replaced on every bind, so a recycled row posts the feedback it now
        // shows and not the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<Feedback>(100076, feedback));
            }
        });
        return convertView;

    }

    public class FeedbackHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView stateText;
    }
}
