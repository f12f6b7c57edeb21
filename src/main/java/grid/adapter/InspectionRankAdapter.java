/*
 * Shows a ranking table with one row per XunJianRank entry. Each row has a 1-based rank, the grid
 * name, the total count and the rate text. setRanks replaces the rows in place and refreshes the
 * list. Rows alternate between two background colours by position.
 */
package grid.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.XunJianRank;

import java.util.ArrayList;
import java.util.List;

public class InspectionRankAdapter extends BaseAdapter {

    public Activity activity;

    public List<XunJianRank> rankList = new ArrayList<XunJianRank>();

    public InspectionRankAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are replaced and
     * the view is notified.
     */
    public void setRanks(List<XunJianRank> rankList, String xzqhdm) {
        if (rankList == null)
            return;
        // Clearing and refilling the same list keeps the field's reference stable for getCount and
        // getView.
        this.rankList.clear();
        this.rankList.addAll(rankList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RankHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.module_grid_xunjian_qx_item, null);
            holder = new RankHolder();
            holder.rankNo = (TextView) convertView.findViewById(R.id.tvPaiMing);
            holder.township = (TextView) convertView.findViewById(R.id.tvXiangZhen);
            holder.totalCount = (TextView) convertView.findViewById(R.id.tvZuoRiZongliang);
            holder.clearanceRate = (TextView) convertView.findViewById(R.id.tvJieAnLv);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.llItem);

            convertView.setTag(holder);
        } else {
            holder = (RankHolder) convertView.getTag();
        }
        XunJianRank rank = rankList.get(position);
        // The rank shown comes from the position, not from the entry, so the list's order sets the
        // ranking. Position 0 shows "1".
        holder.rankNo.setText((position + 1) + "");
        holder.township.setText(rank.getGridName());
        // Concatenating with an empty string turns the number into text. Passing an int alone to
        // setText would be treated as a resource id.
        holder.totalCount.setText(rank.getTotalNum() + "");
        holder.clearanceRate.setText(rank.getTargetRate());
        // Even positions (the first, third and so on rows) get the tinted colour, and odd
        // positions get white. Both branches set the colour because recycled rows keep their old
        // background.
        if (position % 2 == 0) {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#fffbfcfd"));
        } else {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
        return convertView;
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById.
     */
    public static class RankHolder {
        public TextView rankNo;
        public TextView township;
        public TextView totalCount;
        public TextView clearanceRate;

        public LinearLayout itemLayout;
    }
}
