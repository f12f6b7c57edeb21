/*
 * Renders each HkVideo.DataBean as one hk_video_item row, whose tvName shows the name, a
 * full-width space, then the status in parentheses, as in "name (status)".
 */
package com.rk.android.hkvideo;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HkVideoListAdapter extends BaseQuickAdapter<HkVideo.DataBean, BaseViewHolder> {

    public HkVideoListAdapter(Activity activity, @Nullable List<HkVideo.DataBean> data) {
        super(R.layout.hk_video_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HkVideo.DataBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName() + "　" + "(" + item.getStatus() + ")");
    }

}
