/*
 * Renders each BaseInfo as a label and value pair, with the name in tvName and the value in tvVal.
 */
package com.rk.android.dongchangfu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.BaseInfo;

/**
 * 重大工程详细信息,基本信息
 */
public class MajorBaseInfoAdapter extends BaseQuickAdapter<BaseInfo, BaseViewHolder> {



    /**
     * No initial list is passed, so the adapter shows nothing until the caller sets data on it.
     */
    public MajorBaseInfoAdapter() {
        super(R.layout.major_baseinfo_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, BaseInfo baseInfo) {
        TextView tvName=helper.getView(R.id.tvName);
        TextView tvVal=helper.getView(R.id.tvVal);
        tvName.setText(baseInfo.getName());
        tvVal.setText(baseInfo.getVal());
    }
}
