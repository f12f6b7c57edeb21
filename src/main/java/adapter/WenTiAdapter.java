/*
 * Shows WenTiInfo entries with title, creator and time, each with a description that an arrow icon
 * opens and closes. The open state is kept in the adapter's identity set rather than in the row
 * views, so a recycled row shows the state of the item it is now bound to. Each bind reads that
 * set, and the arrow listener updates both the set and the current row before asking the list to
 * refresh.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.WenTiInfo;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class WenTiAdapter extends BaseListAdapter<WenTiInfo> {

    // Items whose description is currently shown, kept per item rather than per row view.
    private final Set<WenTiInfo> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<WenTiInfo, Boolean>());

    public WenTiAdapter(Activity activity, List<WenTiInfo> wenTiInfos) {
        super(activity, wenTiInfos);
    }

    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        // Declared final so the click listener can reach this row's views.
        final WenTiViewHolder holder;
        if (view == null) {
            holder = new WenTiViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_wenti, null);
            holder.titleText = (TextView) view.findViewById(R.id.tvTitle);
            holder.arrowView = (ImageView) view.findViewById(R.id.ivDetail);
            holder.nameText = (TextView) view.findViewById(R.id.tvName);
            holder.timeText = (TextView) view.findViewById(R.id.tvTime);
            holder.describeLayout = (LinearLayout) view.findViewById(R.id.llDescribe);
            holder.describeText = (TextView) view.findViewById(R.id.tvDescribe);
            view.setTag(holder);
        } else {
            holder = (WenTiViewHolder) view.getTag();
        }
        final WenTiInfo wenTiInfo = getItem(position);
        // When getItem gives null, the method returns null instead of a row.
        if (wenTiInfo == null) return null;
        holder.titleText.setText(wenTiInfo.getTitle());
        holder.nameText.setText(wenTiInfo.getCreateUserName());
        holder.timeText.setText(wenTiInfo.getCreateTime());
        holder.describeText.setText(wenTiInfo.getContent());
        // The set compares by reference, so an equal but separate WenTiInfo object, such as one
        // from reloaded data, starts closed.
        boolean open = expandedItems.contains(wenTiInfo);
        // Visibility and arrow image are both set on every bind, because a recycled row may still
        // show another item's state.
        holder.describeLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.arrowView.setBackgroundResource(open ? R.drawable.jiantou_s : R.drawable.jiantou_x);
        holder.arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current visibility picks the direction of the toggle; it matches the
                // set because every bind sets visibility from the set.
                if (holder.describeLayout.getVisibility() == View.GONE) {
                    expandedItems.add(wenTiInfo);
                    holder.describeLayout.setVisibility(View.VISIBLE);
                    holder.arrowView.setBackgroundResource(R.drawable.jiantou_s);
                } else {
                    expandedItems.remove(wenTiInfo);
                    holder.describeLayout.setVisibility(View.GONE);
                    holder.arrowView.setBackgroundResource(R.drawable.jiantou_x);
                }
                // Makes the list rebind its rows, and the set keeps this item's state through that
                // rebind.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public class WenTiViewHolder {
        public TextView titleText;
        public ImageView arrowView;
        public TextView nameText;
        public TextView timeText;
        public LinearLayout describeLayout;
        public TextView describeText;
    }
}
