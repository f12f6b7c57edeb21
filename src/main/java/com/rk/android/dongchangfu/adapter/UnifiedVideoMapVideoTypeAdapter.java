/*
 * Feeds the video-type filter list of the same monitoring map, where each row shows a camera type
 * name, its count and an icon, with one highlighted row tracked in selectedStates by adapter
 * position. setNewData and setSelectionLocked(true) reset every flag to false, and convert paints
 * rows from the flags. A click, unless selection is locked, marks the tapped position, stores its
 * camera type and posts it on EventBus with code 100230. The 全部 row uses a fixed drawable, and
 * every other row takes its drawable from UnifiedVideoType.getIcon.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedVideoType;
import com.rk.android.library.entity.MessageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合视频监控地图，视频类型筛选
 */
public class UnifiedVideoMapVideoTypeAdapter extends BaseQuickAdapter<UnifiedVideoType, BaseViewHolder> {

    public Activity activity;
    public String selectedCameraType;
    /**
     * While true, row clicks are ignored, so the highlight and selectedCameraType stay as they
     * are.
     */
    public boolean selectionLocked;
    public Map<Integer, Boolean> selectedStates = new HashMap<>();

    public UnifiedVideoMapVideoTypeAdapter(Activity activity, @Nullable List<UnifiedVideoType> data) {
        super(R.layout.unified_video_map_video_type_item, data);
        this.activity = activity;
    }

    /**
     * Locking clears every highlight and redraws, but selectedCameraType keeps its last value;
     * unlocking changes nothing visible. A null argument throws when it is unboxed.
     */
    public void setSelectionLocked(Boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
        if (this.selectionLocked && getData().size() > 0) {//重置
            for (int i = 0; i < this.getData().size(); i++) {
                selectedStates.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setNewData(@Nullable List<UnifiedVideoType> data) {
        super.setNewData(data);

        // Gives every row a false flag so that convert's unboxed lookup finds an entry for each
        // position.
        for (int i = 0; i < getData().size(); i++) {
            selectedStates.put(i, false);
        }
    }

    @Override
    public void convert(final BaseViewHolder holder, final UnifiedVideoType item) {

        LinearLayout llItem = holder.getView(R.id.llItem);
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvNum = holder.getView(R.id.tvNum);

        tvName.setText(item.getCAMERA_NAME());
        tvNum.setText("(" + item.getCAMERA_TYPE_NUM() + ")");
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

                // Checked at click time rather than bind time, so locking applies to rows already
                // on screen without rebinding them.
                if (selectionLocked) {
                    return;
                }

                for (int i = 0; i < getData().size(); i++) {
                    selectedStates.put(i, false);
                }
                selectedStates.put(holder.getAdapterPosition(), true);
                selectedCameraType = item.getCAMERA_TYPE();
                notifyDataSetChanged();

                // Code 100230 carries the camera type, separate from the department filter's
                // 100299.
                EventBus.getDefault().post(new MessageEvent<>(100230, selectedCameraType));
            }
        });

        if (item.getCAMERA_NAME().equals("全部")) {
            ivIcon.setImageResource(R.drawable.unified_video_all);
        } else {
            // Non-全部 rows resolve their drawable from the camera type code, not from the display
            // name.
            ivIcon.setImageResource(UnifiedVideoType.getIcon(item.getCAMERA_TYPE()));
        }

    }
}
