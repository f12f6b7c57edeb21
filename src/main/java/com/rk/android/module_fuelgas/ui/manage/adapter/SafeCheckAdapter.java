/*
 * Shows safety-check records as rows with a name, a begin time and a status badge. The badge's
 * text, background and text colour follow the record's status code. Colours are resolved through
 * the application's resources via Utils.getApp(), so the adapter needs no context of its own.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo;

import java.util.List;

public class SafeCheckAdapter extends BaseQuickAdapter<SafeCheckInfo, BaseViewHolder> {

    public SafeCheckAdapter(@Nullable List<SafeCheckInfo> data) {
        super(R.layout.module_fuel_item_safe_check, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SafeCheckInfo item) {
        helper.setText(R.id.tvName, item.getQcName())
                .setText(R.id.tvTime, item.getBeginTime());

        String qcStatus = item.getQcStatus();
        // An empty or null status falls to the else branch and is shown exactly like "0", the
        // in-progress style. A non-empty value other than "0" or "1" matches neither inner branch
        // and leaves the badge as last bound.
        if (!TextUtils.isEmpty(qcStatus)) {
            if ("0".equals(qcStatus)) {
                helper.setText(R.id.tvStatus, "进行中")
                        .setBackgroundRes(R.id.tvStatus, R.drawable.module_fuel_bg_shape_blue_r5)
                        .setTextColor(R.id.tvStatus, Utils.getApp().getResources().getColor(R.color.white));
            } else if ("1".equals(qcStatus)) {
                // Code "1" switches the badge to the completed label with the second background
                // and black text.
                helper.setText(R.id.tvStatus, "已完成")
                        .setBackgroundRes(R.id.tvStatus, R.drawable.module_fuel_bg_shape_f5f5f5_r5)
                        .setTextColor(R.id.tvStatus, Utils.getApp().getResources().getColor(R.color.black));
            }
        } else {
            helper.setText(R.id.tvStatus, "进行中")
                    .setBackgroundRes(R.id.tvStatus, R.drawable.module_fuel_bg_shape_blue_r5)
                    .setTextColor(R.id.tvStatus, Utils.getApp().getResources().getColor(R.color.white));
        }
    }
}
