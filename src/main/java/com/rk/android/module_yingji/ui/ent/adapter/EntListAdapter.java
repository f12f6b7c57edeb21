/*
 * Quick-adapter list of enterprises. Each row shows the enterprise's name, its address and its
 * distance in kilometres. It also shows an operating-status badge whose text, text colour and
 * background are picked from the flag value. Status 0 is drawn with the primary colour and its own
 * background. Statuses 1 to 5 and a missing flag use red text on the other background.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

import java.util.List;

import app.nav.AppUtils2;

public class EntListAdapter extends BaseQuickAdapter<YjEnt, BaseViewHolder> {

    public EntListAdapter(@Nullable List<YjEnt> data) {
        super(R.layout.module_yingji_item_ent_list, data);
    }

    /**
     * Runs for each visible row, including recycled rows, so every view it touches is set again on
     * each bind.
     */
    @Override
    public void convert(BaseViewHolder helper, YjEnt item) {

        // The distance is divided by 1000 and formatted with two decimals, then "公里" (kilometres)
        // is appended. For example, 2345 becomes 2.345 before formatting.
        helper.setText(R.id.entNameTV, item.getEntName())
                .setText(R.id.entAdsTV, item.getEntAddress())
                .setText(R.id.entDisTV, AppUtils2.formatDecimal(2,item.getDis()/1000f)+"公里");

        // 按经营状态设置文字、颜色和背景
        if (item.getFlag() != null) {
            // Flag values outside 0 to 5 match no case, so the badge keeps whatever a recycled row
            // last showed.
            switch (item.getFlag()) {
                // 0 shows "正常" (normal).
                case 0:
                    helper.setText(R.id.entStatusTypeTV, "正常")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.safeColorPrimary))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1a027c63_r5);
                    break;
                // 1 shows "停产" (production halted).
                case 1:
                    helper.setText(R.id.entStatusTypeTV, "停产")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1aed5956_r5);
                    break;
                // 2 shows "注销" (deregistered).
                case 2:
                    helper.setText(R.id.entStatusTypeTV, "注销")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1aed5956_r5);
                    break;
                // 3 shows "季节性停产" (seasonal halt).
                case 3:
                    helper.setText(R.id.entStatusTypeTV, "季节性停产")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1aed5956_r5);
                    break;
                // 4 shows "已退出" (exited).
                case 4:
                    helper.setText(R.id.entStatusTypeTV, "已退出")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1aed5956_r5);
                    break;
                // 5 shows "已搬迁" (relocated).
                case 5:
                    helper.setText(R.id.entStatusTypeTV, "已搬迁")
                            .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                            .setBackgroundRes(R.id.llEntStatus,R.drawable.module_yingji_bg_shape_1aed5956_r5);
                    break;
            }

        } else {
            // A null flag shows "未知" (unknown) with the same red styling.
            helper.setText(R.id.entStatusTypeTV, "未知")
                    .setTextColor(R.id.entStatusTypeTV, Utils.getApp().getResources().getColor(R.color.colorRed))
                    .setBackgroundRes(R.id.llEntStatus, R.drawable.module_yingji_bg_shape_1aed5956_r5);
        }
    }
}
