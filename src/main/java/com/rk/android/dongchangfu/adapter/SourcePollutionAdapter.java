/*
 * Binds each Ent to a row that shows its name and address through the helper's setText. The
 * adapter holds no state of its own and attaches no click handling.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;

import java.util.List;

public class SourcePollutionAdapter extends BaseQuickAdapter<Ent, BaseViewHolder> {
    public SourcePollutionAdapter(@Nullable List<Ent> data) {
        super(R.layout.source_pollution_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Ent item) {
        helper.setText(R.id.tvName, item.getEntName());
        helper.setText(R.id.entAdsTV, item.getEntAddress());
    }
}
