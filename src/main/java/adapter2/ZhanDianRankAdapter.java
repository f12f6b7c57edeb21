/*
 * Shows ZhanDianDetail entries as rows of a rank number, a name, and a PM2.5 value whose
 * background reflects either the value or an offline state. The constructor copies the entries
 * into the adapter's own list, and getView binds a new or recycled row. Tapping a row opens
 * ShowZdDetailActivity, with that entry passed as a serializable extra.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianRankAdapter extends BaseAdapter {

    public Activity activity;

    public List<ZhanDianDetail> details;

    /**
     * The field is still null when this check runs, so a fresh list is always created. A null
     * argument makes addAll throw NullPointerException.
     */
    public ZhanDianRankAdapter(Activity activity, List<ZhanDianDetail> list) {
        this.activity = activity;
        if (details == null) {
            details = new ArrayList<ZhanDianDetail>();
        }
        details.clear();
        details.addAll(list);
    }

    public static class RankViewHolder {
        public TextView rankView;
        public TextView nameView;
        public TextView valueView;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details == null ? null : details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ZhanDianDetail selected = details == null ? null : details.get(position);
        if(selected==null){
            return null;
        }
        RankViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.pai_ming_item, null);
            holder = new RankViewHolder();
            holder.rankView = (TextView) view.findViewById(R.id.tvPaiMing);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.valueView = (TextView) view.findViewById(R.id.tvValue);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RankViewHolder) view.getTag();
        }
        // The rank shown is the station order plus one; for example, order 0 shows "1" and order 4
        // shows "5".
        holder.rankView.setText(String.valueOf(selected.getStationOrder() + 1));
        holder.nameView.setText(selected.getNameStr());
        // An online state of 0 shows "--" on the offline background. Any other state shows the
        // hourly PM2.5 text, with a background that AppHelper picks from its integer value.
        if (selected.getOnLineState() == 0) { // 离线.
            holder.valueView.setText("--");
            holder.valueView.setBackgroundResource(R.drawable.btn_offline);
        } else {
            holder.valueView.setText(selected.getHourWuRanWu().getPm25());
            holder.valueView.setBackgroundResource(AppHelper.getBtnIconByValue(selected.getHourWuRanWu().getIntPm25()));
        }
        // The listener is set on every bind, so a recycled row opens the entry it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ShowZdDetailActivity.class);
                Bundle bundle = new Bundle();
                // The entry travels under the key "entity_key", which requires ZhanDianDetail to
                // be Serializable.
                bundle.putSerializable("entity_key", selected);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // This call must come after startActivity so that the right_in and no_move
                // animations apply to that transition.
                activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
                        com.rk.android.hkvideo.R.anim.no_move);

            }
        });
        return view;

    }
}
