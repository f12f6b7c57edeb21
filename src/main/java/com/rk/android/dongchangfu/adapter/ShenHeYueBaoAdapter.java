/*
 * Binds YueBaoInfo items to review rows that show a reporting year-month title and the creation
 * time, plus a button labelled with the adapter's source type. Tapping the button opens
 * YueBaoNewActivity with that type and the row's item. The type is shared by all rows and is read
 * at click time, so setTypeAndData also changes what existing buttons send.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.ui.service.eseyy.YueBaoNewActivity;

import java.util.List;

public class ShenHeYueBaoAdapter extends BaseQuickAdapter<YueBaoInfo, BaseViewHolder> {
    public Activity activity;
    public String sourceType;

    public ShenHeYueBaoAdapter(Activity activity, @Nullable List<YueBaoInfo> data) {
        super(R.layout.shenhe_yuebao_item, data);
        this.activity = activity;
    }

    public void setTypeAndData(String sourceType,@Nullable List<YueBaoInfo> data){
        setNewData(data);
        this.sourceType = sourceType;
    }

    @Override
    public void setNewData(@Nullable List<YueBaoInfo> data) {
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, YueBaoInfo mInfo) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);
        Button tvSH = helper.getView(R.id.btnSH);

        // The title is the fixed prefix followed directly by the year, the year marker, the month
        // and the month marker, with no separator after the prefix.
        tvTitle.setText(CommonHelper.newBuilderSingle("上报年月").append(mInfo.getCreateYear()).append("年").append(mInfo.getCreateMonth()).append("月").toString());
        tvTime.setText(mInfo.getCreateTime());
        tvSH.setText(sourceType);
        tvSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                intent.putExtra("key_entity_1", sourceType);
                // Passing the item as an extra requires YueBaoInfo to be Serializable or
                // Parcelable.
                intent.putExtra("key_entity_2", mInfo);

                intent.setClass(activity, YueBaoNewActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

    }
}
