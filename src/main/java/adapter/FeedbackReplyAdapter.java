/*
 * Shows FeedbackReply items as read-only rows of user name, content and time, with no click
 * handling. Rows are recycled through a holder stored in the view tag.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FeedbackReply;

import java.util.List;

public class FeedbackReplyAdapter extends BaseListAdapter<FeedbackReply> {

    public FeedbackReplyAdapter(Activity activity, List<FeedbackReply> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        FeedbackReplyHolder holder;

        // A row is inflated and its views are looked up only when no recycled view is supplied.
        if (null == convertView) {
            holder = new FeedbackReplyHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feedback_reply, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.contentText = (TextView) convertView.findViewById(R.id.tvContent);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);

        } else {
            holder = (FeedbackReplyHolder) convertView.getTag();
        }

        final FeedbackReply reply = getItem(position);

        // A null item gives back null in place of a row.
        if (reply == null) {
            return null;
        }

        // All three texts are reassigned on every bind, so a recycled row never keeps the text of
        // the previous reply.
        holder.nameText.setText(reply.getUserName());
        holder.contentText.setText(reply.getContent());
        holder.timeText.setText(reply.getTime());

        return convertView;

    }

    public class FeedbackReplyHolder {
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
    }
}
