/*
 * Binds SuperviseInfoBean items into supervise rows. Event title, special title, type name,
 * creation time and event user each go unformatted into their own TextView.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.SuperviseInfo;

import java.util.List;

public class SuperviseAdapter extends BaseQuickAdapter<SuperviseInfo.SuperviseInfoBean, BaseViewHolder> {

    public SuperviseAdapter(Activity activity, @Nullable List<SuperviseInfo.SuperviseInfoBean> data) {
        super(R.layout.supervise_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SuperviseInfo.SuperviseInfoBean item) {

        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvSpecial = helper.getView(R.id.tvSpecial);
        TextView tvHandleEnt = helper.getView(R.id.tvHandleEnt);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvName = helper.getView(R.id.tvName);

        tvTitle.setText(item.getEventTitle());
        tvSpecial.setText(item.getSpecialTitle());
        // The view with id tvHandleEnt shows the item's type name.
        tvHandleEnt.setText(item.getTypeName());
        tvTime.setText(item.getCreateTime());
        tvName.setText(item.getEventUser());

        // Row taps reach this listener, whose body is empty. Tapping a row therefore starts
        // nothing from this adapter.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
