/*
 * Lists PolluteType entries numbered by their sort value, in one of two modes chosen per item by
 * whether getScore is empty. Items without a score show a detail image and post event 100293 when
 * tapped. Items with a score show a checkbox, a time limit and a score, and take part in single
 * selection tracked by selectedType, posting event 100292 with the current choice and redrawing
 * the list. Both kinds can appear in one list because the mode is decided for each row.
 */
package adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PolluteTypeAdapter extends BaseListAdapter<PolluteType> {

    /**
     * Rebuilt during binding from any checked item that has a score, so the last one drawn wins.
     * Items without a score never become the selection.
     */
    public PolluteType selectedType;

    public PolluteTypeAdapter(Activity activity, List<PolluteType> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        PolluteTypeHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_pollute_type_rank, null);
            holder = new PolluteTypeHolder();
            holder.divider = convertView.findViewById(com.rk.android.hkvideo.R.id.view);
            holder.nameText = (TextView) convertView.findViewById(R.id.gridNameTV);
            holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.llOther);
            holder.selectBox = (CheckBox) convertView.findViewById(R.id.cbSelect);
            holder.detailImage = (ImageView) convertView.findViewById(R.id.detailIV);
            holder.limitDayText = (TextView) convertView.findViewById(R.id.tvLimitDay);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tvScore);
            convertView.setTag(holder);
            final LinearLayout contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLL);
        } else {
            holder = (PolluteTypeHolder) convertView.getTag();
        }

        final PolluteType item = getItem(position);

        if (item == null) {
            return null;
        }

        // The divider is hidden on every row.
        holder.divider.setVisibility(View.GONE);
        // Example: sort 2 and name "Noise" show "2. Noise".
        holder.nameText.setText(item.getSort() + ". " + item.getName());

        // The visibility of all three widgets is set in both branches, because a recycled row may
        // have been bound in the other mode.
        if (TextUtils.isEmpty(item.getScore())) {
            holder.otherLayout.setVisibility(View.GONE);
            holder.detailImage.setVisibility(View.VISIBLE);
            holder.selectBox.setVisibility(View.GONE);
            // The listener is replaced on each bind, so a recycled row posts the item it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent<PolluteType>(100293, item));
                }
            });
        } else {
            holder.detailImage.setVisibility(View.GONE);
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.VISIBLE);

            holder.selectBox.setChecked(item.isChecked());
            // The value and unit are appended to each label. For example, a limit of 24 and a
            // score of 5 give "办理期限:24小时" (time limit in hours) and "事件得分:5分" (score in points).
            holder.limitDayText.setText(CommonHelper.newBuilderSingle("办理期限:").append(item.getLimitDay()).append("小时").toString());
            holder.scoreText.setText(CommonHelper.newBuilderSingle("事件得分:").append(item.getScore()).append("分").toString());

            // A checked item seen while drawing becomes the tracked selection, so the state
            // survives a rebuild of the list.
            if (item.isChecked()) {
                selectedType = item;
            }

            // Trace: with A selected, tapping B unchecks A, checks B and sets selectedType to B.
            // Tapping B again unchecks it and clears the selection to null.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // single selection: toggle this one and clear the previous one
                    if (item.isChecked()) {
                        item.setChecked(false);
                        selectedType = null;
                    } else {
                        if (selectedType != null) {
                            selectedType.setChecked(false);
                        }
                        item.setChecked(true);
                        selectedType = item;
                    }

                    // The event carries null when the tap cleared the selection.
                    EventBus.getDefault().post(new MessageEvent<PolluteType>(100292, selectedType));
                    // The redraw updates the checkbox of the previously selected row.
                    notifyDataSetChanged();

                }
            });
        }


        return convertView;

    }

    public class PolluteTypeHolder {
        public View divider;
        public TextView nameText;
        public LinearLayout otherLayout;
        public CheckBox selectBox;
        public ImageView detailImage;
        public TextView limitDayText;
        public TextView scoreText;
    }
}
