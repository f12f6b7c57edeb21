/*
 * Feeds the department filter list of the video monitoring map, where each row shows a department
 * name, its camera count in parentheses and an icon, and one row at a time is highlighted. The
 * highlight lives in selectedStates, keyed by adapter position. setNewData marks every position
 * unselected, convert colours rows from that map, and a click rewrites the map, stores the row's
 * cam index id and announces it over EventBus. Each position needs an entry before binding,
 * because the looked-up Boolean is unboxed.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedDeptNew;
import com.rk.android.library.entity.MessageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合视频监控地图，部门筛选
 */
public class UnifiedVideoMapDeptTypeAdapter extends BaseQuickAdapter<UnifiedDeptNew, BaseViewHolder> {
    public Activity activity;
    public String selectedCamIndexId;
    /**
     * Position-to-highlight flags, with at most one true after a click; entries are overwritten
     * but never removed.
     */
    public Map<Integer, Boolean> selectedStates = new HashMap<>();

    public UnifiedVideoMapDeptTypeAdapter(Activity activity, @Nullable List<UnifiedDeptNew> data) {
        super(R.layout.unified_video_map_dept_type_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(final BaseViewHolder holder, final UnifiedDeptNew item) {

        LinearLayout llItem = holder.getView(R.id.llItem);
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvNum = holder.getView(R.id.tvNum);

        tvName.setText(item.getDept_name());
        tvNum.setText("(" + item.getCam_num() + ")");
        // Selected rows get the select background with white text, and the others get a
        // transparent background with black text, so a recycled view never keeps the previous
        // row's colours.
        if (selectedStates.get(holder.getAdapterPosition())) {
            llItem.setBackgroundColor(activity.getResources().getColor(R.color.unified_map_select_bg));
            CommonHelper.setTextColorFromActivity(activity, R.color.white, tvName);
            CommonHelper.setTextColorFromActivity(activity, R.color.white, tvNum);
        } else {
            llItem.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            CommonHelper.setTextColorFromActivity(activity, R.color.black, tvName);
            CommonHelper.setTextColorFromActivity(activity, R.color.black, tvNum);
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every flag so that only the tapped position stays true, then redraws the
                // whole list because the previously highlighted row may be anywhere.
                for (int i = 0; i < getData().size(); i++) {
                    selectedStates.put(i, false);
                }
                selectedStates.put(holder.getAdapterPosition(), true);
                selectedCamIndexId = item.getCam_index_id();
                notifyDataSetChanged();
                // Subscribers matching code 100299 receive the chosen cam index id.
                EventBus.getDefault().post(new MessageEvent<>(100299, selectedCamIndexId));
            }
        });

        if (item.getDept_name().equals("全部")) {
            ivIcon.setImageResource(R.drawable.unified_dept_all);
        } else {
            if (TextUtils.isEmpty(item.getIconInfo().getUrl()) || (!item.getIconInfo().getUrl().contains("http://") && !item.getIconInfo().getUrl().contains("https://"))) {
                ivIcon.setImageResource(R.drawable.icon_sx2);
            } else {
                ImageLoader2.with(activity).load(item.getIconInfo().getUrl()).into(ivIcon);
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<UnifiedDeptNew> data) {
        super.setNewData(data);

        for (int i = 0; data != null && i < data.size(); i++) {
            selectedStates.put(i, false);
        }
    }
}
