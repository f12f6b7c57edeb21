/*
 * Binds each town entry into the unifiedl_video_item_town row layout of a quick adapter list.
 */
package com.rk.android.dongchangfu.ui.service.unified_video.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TownResp;

import java.util.List;

public class UnifiedTownAdapter extends BaseQuickAdapter<TownResp.Town, BaseViewHolder> {
    public UnifiedTownAdapter(@Nullable List<TownResp.Town> data) {
        super(R.layout.unifiedl_video_item_town, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TownResp.Town item) {
        // Shows name and count separated by a space; a town named A with num 3 reads "A 3".
        helper.setText(R.id.tvName, item.getName() + " " + item.getNum());
    }
}
