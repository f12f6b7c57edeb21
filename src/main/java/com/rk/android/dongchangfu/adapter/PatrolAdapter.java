/*
 * Renders each PatrolMenu as an icon, a name and a count badge from layout patrol_item.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PatrolMenu;

import java.util.List;

public class PatrolAdapter extends BaseQuickAdapter<PatrolMenu, BaseViewHolder> {

    public PatrolAdapter(@Nullable List<PatrolMenu> data) {
        super(R.layout.patrol_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PatrolMenu item) {

        ImageView imageIV = helper.getView(R.id.imageIV);
        TextView nameTV = helper.getView(R.id.nameTV);
        TextView tvCount = helper.getView(R.id.tvCount);

        imageIV.setImageResource(item.getIcon());
        nameTV.setText(item.getName());
        // The text is always set, even when the badge is hidden below.
        tvCount.setText(item.getValue() + "");
        // The badge shows only for a positive count. At zero or below it becomes INVISIBLE rather
        // than GONE, so it keeps its space and the row layout does not shift.
        if (item.getValue() > 0) {
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }
    }
}
