/*
 * Lists NotePad entries as content text and creation time. removeItem lets callers drop a single
 * row by position from the inherited data list and refreshes the view.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;

import java.util.List;

public class NotePadAdapter extends BaseListAdapter<NotePad> {

    public NotePadAdapter(Activity activity, List<NotePad> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        NotePadHolder holder;

        if (null == convertView) {
            holder = new NotePadHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_notepad, null);

            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);

        } else {
            holder = (NotePadHolder) convertView.getTag();
        }

        final NotePad item = getItem(position);

        if (item == null) {
            return null;
        }

        // The view named nameText shows the note's content.
        holder.nameText.setText(item.getContent());
        holder.timeText.setText(item.getCreateTime());

        return convertView;

    }

    /** Removes the row at position, e.g. after it was deleted on the server. */
    public void removeItem(int position) {
        // A null list or a position that is negative or past the end is silently ignored, so a
        // stale position does nothing instead of throwing. After a removal, every later row moves
        // up by one.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public class NotePadHolder {
        public TextView nameText;
        public TextView timeText;
    }
}
