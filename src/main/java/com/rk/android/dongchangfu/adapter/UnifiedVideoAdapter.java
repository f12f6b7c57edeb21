/*
 * Binds each UnifiedVideoInfo to a row that shows its name beside an icon reflecting online state.
 * No click handling is attached here.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;

import java.util.List;

public class UnifiedVideoAdapter extends BaseQuickAdapter<UnifiedVideoInfo, BaseViewHolder> {

    public UnifiedVideoAdapter(Activity activity, @Nullable List<UnifiedVideoInfo> data) {
        super(R.layout.unified_all_video_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UnifiedVideoInfo item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        TextView tvVal = helper.getView(R.id.tvVal);

        // Only "0" selects the gray icon. Every other value, not just "1", shows the normal icon.
        if (item.getIsOnline().equals("0")){
            ivVideo.setImageResource(R.drawable.icon_sx_gray);
        }else {
            ivVideo.setImageResource(R.drawable.icon_sx2);
        }
        tvVal.setText(item.getName());
    }
}
