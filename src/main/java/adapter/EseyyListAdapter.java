/*
 * Builds list rows for EseyyInfo items, each with a 1-based index, the name, a state icon and a
 * video button, and reuses row views through a holder kept in the view tag. The video icon turns
 * grey when either coordinate string is empty or "0.0". Tapping the icon opens CameraVideoActivity
 * with the two strings passed as extras "X" and "Y".
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;

import java.util.List;

public class EseyyListAdapter extends BaseListAdapter<EseyyInfo> {

    public EseyyListAdapter(Activity activity, List<EseyyInfo> items) {
        super(activity, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        EseyyHolder holder;

        // A row is inflated only when no recycled view is supplied; storing the holder as the tag
        // lets recycled rows skip the findViewById lookups.
        if (null == convertView) {
            holder = new EseyyHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_eseyy, null);
            holder.stateImage = (ImageView) convertView.findViewById(R.id.ivSHstate);
            holder.positionText = (TextView) convertView.findViewById(R.id.tvPosition);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.videoImage = (ImageView) convertView.findViewById(R.id.ivVideo);
            convertView.setTag(holder);
        } else {
            holder = (EseyyHolder) convertView.getTag();
        }


        final EseyyInfo info = getItem(position);

        // A null item gives back null in place of a row.
        if (info == null) {
            return null;
        }

        // Positions start at zero, so the first row shows "1".
        holder.positionText.setText("" + (position + 1));

        holder.nameText.setText(info.getName());

        // equals is called on getIsApp(), so that value must not be null. Only the exact string
        // "1" shows the icon, and INVISIBLE keeps the icon's space so the row layout does not
        // shift.
        if (info.getIsApp().equals("1")) {
            holder.stateImage.setVisibility(View.VISIBLE);
        } else {
            holder.stateImage.setVisibility(View.INVISIBLE);
        }

        // getPark and getBelongStreetTown are read as latitude and longitude, and the same two
        // values are handed to the video screen below.
        String latitude = info.getPark();
        String longitude = info.getBelongStreetTown();
        // Example: latitude "0.0" with any longitude gives the grey icon, while "36.4" and "115.9"
        // give the normal one. Only the exact text "0.0" matches, so "0" or "0.00" count as set.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || "0.0".equals(latitude) || "0.0".equals(longitude)) {
            holder.videoImage.setBackgroundResource(R.drawable.icon_sx_gray);
        } else {
            holder.videoImage.setBackgroundResource(R.drawable.icon_sx2);
        }
        // The listener is attached in both icon states, so a grey icon still opens the video
        // screen. Each bind replaces the listener, so a recycled row uses the info it currently
        // shows.
        holder.videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CameraVideoActivity.class);
                intent.putExtra("X", info.getPark());
                intent.putExtra("Y", info.getBelongStreetTown());
                activity.startActivity(intent);
                // The transition animations come from a different module's resource class.
                activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
            }
        });

        return convertView;

    }

    public class EseyyHolder {
        public ImageView stateImage;
        public TextView positionText;
        public TextView nameText;
        public ImageView videoImage;
    }
}
