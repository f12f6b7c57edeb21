/*
 * Binds SettingEntity items to rows, each showing the entry's name with its icon drawn to the left
 * of the text. Item storage and lookup come from BaseListAdapter, which calls getItemView once per
 * row.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.SettingEntity;

import app.nav.AppUtils2;

import java.util.List;

public class SettingAdapter extends BaseListAdapter<SettingEntity> {

    public SettingAdapter(Activity activity, List<SettingEntity> entities) {
        super(activity, entities);
    }

    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        SettingViewHolder holder;
        if (view == null) {
            holder = new SettingViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_setting, null);
            holder.nameText = (TextView) view.findViewById(R.id.nameTV);
            LinearLayout contentLL = (LinearLayout) view.findViewById(R.id.llContent);
            view.setTag(holder);
        } else {
            holder = (SettingViewHolder) view.getTag();
        }
        SettingEntity entity = getItem(position);
        // When getItem gives null, the method returns null instead of a row.
        if (entity == null) return null;
        // Converts 10 dp to pixels for the current screen, and this becomes the gap between the
        // icon and the text.
        int padding = AppUtils2.dpToPx(activity, 10.0F);
        holder.nameText.setText(entity.getName());
        // Only the left drawable is set; the zeros leave the top, right and bottom slots empty.
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(entity.getIcoDrawble(), 0, 0, 0);
        holder.nameText.setCompoundDrawablePadding(padding);
        return view;
    }

    public class SettingViewHolder {
        public TextView nameText;
    }
}
