/*
 * Lists GridInfo groups, each titled with the grid name and its user count. When showUsers is
 * true, each row also hosts a nested list of its users backed by a new GridPeopleAdapter, and
 * tapping the row's content area toggles a detail section. When showUsers is false, the nested
 * list is hidden.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.entity.GridPeople;
import com.rk.android.library.ui.view.ScrollViewForListView;

import java.util.ArrayList;
import java.util.List;

public class GridRankAdapter extends BaseListAdapter<GridInfo> {

    /**
     * Set once at construction and applied to every row.
     */
    public boolean showUsers;

    public GridRankAdapter(Activity activity, List<GridInfo> items, boolean showUsers) {
        super(activity, items);
        this.showUsers = showUsers;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        GridRankHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_grid_rank, null);
            holder = new GridRankHolder();
            holder.gridNameText = (TextView) convertView.findViewById(R.id.gridNameTV);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLL);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.detailLL);
            holder.userListView = (ScrollViewForListView) convertView.findViewById(R.id.noScrollListView);
            convertView.setTag(holder);
        } else {
            holder = (GridRankHolder) convertView.getTag();
        }

        final GridInfo grid = getItem(position);

        if (grid == null) {
            return null;
        }

        // getUserList must not be null because its size is read. Example: grid "East" with 3 users
        // shows "East（3）", using full-width parentheses.
        holder.gridNameText.setText(grid.getGridName() + "（" + grid.getUserList().size() + "）");

        if (showUsers) {
            holder.userListView.setVisibility(View.VISIBLE);
            // The detail section starts hidden on every bind, even if it was expanded before the
            // row was recycled.
            holder.detailLayout.setVisibility(View.GONE);
            // A new adapter is created on every bind, so its selectedPeople tracking starts over
            // whenever the row is redrawn. The checked flags on the GridPeople objects themselves
            // persist.
            BaseListAdapter<GridPeople> peopleAdapter = new GridPeopleAdapter(activity, new ArrayList<GridPeople>());
            holder.userListView.setAdapter(peopleAdapter);
            peopleAdapter.setData(grid.getUserList());
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only GONE and VISIBLE are toggled; a section that is INVISIBLE is left as it
                    // is.
                    if (holder.detailLayout.getVisibility() == View.VISIBLE) {
                        holder.detailLayout.setVisibility(View.GONE);
                    } else if (holder.detailLayout.getVisibility() == View.GONE) {
                        holder.detailLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Only the nested list is hidden here; the detail section's visibility and the click
            // listener are not touched.
            holder.userListView.setVisibility(View.GONE);
        }

        return convertView;

    }

    public class GridRankHolder {
        public TextView gridNameText;
        public LinearLayout contentLayout;
        public LinearLayout detailLayout;
        public ScrollViewForListView userListView;
    }
}
