/*
 * Lists JinDuInfo progress reports, each row showing the report's year and month, its creation
 * time and a button. The button text is the label set through setDataWithLabel. A tap opens
 * JinDuNewActivity with that label, the item and the entityType from the constructor.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.ui.service.eseyy.JinDuNewActivity;

import java.util.List;

public class ShenHeJinDuAdapter extends BaseQuickAdapter<JinDuInfo, BaseViewHolder>
{
    public Activity activity;
    public String entityType;
    public String label;

    public ShenHeJinDuAdapter(Activity activity, String entityType, @Nullable List<JinDuInfo> data)
    {
        super(R.layout.shenhe_jindu_item, data);
        this.activity = activity;
        this.entityType = entityType;
    }

    public void setDataWithLabel(String label, @Nullable List<JinDuInfo> data)
    {
        // The click handler reads the label field at tap time, not bind time, so a later call also
        // changes the extras sent from rows already on screen.
        super.setNewData(data);
        this.label = label;
    }

    @Override
    public void convert(BaseViewHolder helper, final JinDuInfo item)
    {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);
        Button btnSH = helper.getView(R.id.btnSH);

        btnSH.setText(label);
        btnSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.putExtra("key_entity_1", label);
                intent.putExtra("key_entity_2", item);
                intent.putExtra("key_entity", entityType);
                intent.setClass(activity, JinDuNewActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

        // Year and month are concatenated as given, with no zero padding.
        tvTitle.setText("上报年月" + item.getCreateYear() + "年" + item.getCreateMonth() + "月");
        tvTime.setText(item.getCreateTime());
    }
}
