/*
 * Lists locations by name and address and lets the user start navigation to one of them in an
 * external map app. Each row's route button opens a single-choice dialog built from the map_type
 * string array. The chosen index picks a Baidu or an Amap navigation call, each given the
 * location's stored latitude and longitude strings. The dialog callback captures the row's own
 * item, so every button navigates to the location it was bound with.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;

import app.util2.AppHelper;
import app.util4.MapNavigator;

import java.util.Arrays;
import java.util.List;

public class TalvaRenMenu_ChildListAdapter extends BaseQuickAdapter<MenuLocationInfo, BaseViewHolder> {

    public Activity activity;

    public TalvaRenMenu_ChildListAdapter(Activity activity, @Nullable List<MenuLocationInfo> data) {
        super(R.layout.talvaren_menu_child_list_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MenuLocationInfo item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        LinearLayout llWayPath = helper.getView(R.id.llWayPath);

        tvName.setText(item.getEntName());
        tvAddress.setText(item.getEntAddress());

        // The listener is replaced on every bind, so a recycled row's button points at its current
        // item rather than the one it showed before.
        llWayPath.setOnClickListener(v -> {
            AppHelper.showSingleChoiceDialog(activity,
                    "选择地图",
                    Arrays.asList(activity.getResources().getStringArray(R.array.map_type)),
                    (index, title) -> {
                        // Both coordinates must be non-empty, or the chosen entry does nothing.
                        // Baidu takes latitude before longitude, Amap longitude first.
                        if (!TextUtils.isEmpty(item.getEntLat()) && !TextUtils.isEmpty(item.getEntLong())) {
                            // The dialog's index selects the app: 0 opens Baidu and 1 opens Amap.
                            // Any other value matches no case, and nothing opens.
                            switch (index) {
                                case 0:
                                    // The second argument is passed as the literal 0. The
                                    // coordinates are the raw strings from the item, not parsed
                                    // numbers.
                                    MapNavigator.openBaiduNavigation(activity,
                                            0,
                                            item.getEntLat(),
                                            item.getEntLong());
                                    break;
                                case 1:
                                    // AppUtils.getAppPackageName passes this app's own package
                                    // name along with the Amap request.
                                    MapNavigator.openAmapNavigation(activity,
                                            AppUtils.getAppPackageName(),
                                            item.getEntLong(),
                                            item.getEntLat());
                                    break;
                            }
                        }
                    });
        });

    }
}
