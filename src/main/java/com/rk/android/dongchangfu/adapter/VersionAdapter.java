/*
 * Lists app versions, showing each entry's title and formatted creation date, and reports a tapped
 * row over EventBus.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppVersion;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util4.DateUtils;

/**
 * 功能描述：
 * 版本列表
 */
public class VersionAdapter extends BaseQuickAdapter<AppVersion.ContentBean, BaseViewHolder> {

    public VersionAdapter(@Nullable List<AppVersion.ContentBean> data) {
        super(R.layout.item_version, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final AppVersion.ContentBean item) {

        RelativeLayout RlItem = helper.getView(R.id.RlItem);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);

        tvTitle.setText(item.getTitle());
        tvTime.setText(DateUtils.toMinuteString(item.getCreDate()));

        RlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole ContentBean travels with code 100008, so the receiver gets every field
                // of the tapped version, not only an identifier.
                EventBus.getDefault().post(new MessageEvent<>(100008, item));
            }
        });

    }
}
