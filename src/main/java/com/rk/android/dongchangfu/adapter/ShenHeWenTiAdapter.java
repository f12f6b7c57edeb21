/*
 * Binds WenTiInfo items to review rows that show title and creation time, plus a button labelled
 * with the adapter's source type. Tapping the button opens WenTiNewActivity with that type and the
 * row's item. The type is one field on the adapter, so every row shows and sends the same value.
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
import com.rk.android.dongchangfu.entity.WenTiInfo;
import com.rk.android.dongchangfu.ui.service.eseyy.WenTiNewActivity;

import java.util.List;

public class ShenHeWenTiAdapter extends BaseQuickAdapter<WenTiInfo, BaseViewHolder> {

    public Activity activity;
    public String sourceType;

    public ShenHeWenTiAdapter(Activity activity, @Nullable List<WenTiInfo> data) {
        super(R.layout.shenhe_wenti_item, data);
        this.activity = activity;
    }

    /**
     * The click listener reads sourceType when the tap happens, not when the row binds. A later
     * call therefore changes what already-bound buttons show after a rebind and what they send on
     * the next tap.
     */
    public void setTypeAndData(String sourceType, @Nullable List<WenTiInfo> data){
        setNewData(data);

        this.sourceType = sourceType;
    }

    @Override
    public void convert(BaseViewHolder helper, WenTiInfo wEntity) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);
        Button tvSH = helper.getView(R.id.btnSH);

        tvTitle.setText(wEntity.getTitle());
        tvTime.setText(wEntity.getCreateTime());
        tvSH.setText(sourceType);
        tvSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                intent.putExtra("key_entity_1", sourceType);
                // The item goes in as an extra, so WenTiInfo must be Serializable or Parcelable
                // for this putExtra call to compile.
                intent.putExtra("key_entity_2", wEntity);

                intent.setClass(activity, WenTiNewActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });

    }
}
