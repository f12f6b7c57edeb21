/*
 * Shows location search results by name and address, each with a route button that offers a choice
 * of map app. A choice opens navigation to that row's coordinates.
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

/**
 * Search results for locations. Rows behave the same as in TalvaRenMenu_ChildListAdapter but use
 * their own layout.
 */
public class TalvaRenSearchListAdapter extends BaseQuickAdapter<MenuLocationInfo, BaseViewHolder> {

    public Activity activity;

    public TalvaRenSearchListAdapter(Activity activity, @Nullable List<MenuLocationInfo> data) {
        super(R.layout.talvaren_menu_search_list_item, data);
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

        // The listener is set again on every bind, so a recycled row always navigates to the item
        // it currently shows.
        llWayPath.setOnClickListener(v -> {
            AppHelper.showSingleChoiceDialog(activity,
                    "选择地图",
                    Arrays.asList(activity.getResources().getStringArray(R.array.map_type)),
                    (index, title) -> {
                        // A missing latitude or longitude makes any choice a no-op. The getters
                        // return "" rather than null, so isEmpty covers both cases.
                        if (!TextUtils.isEmpty(item.getEntLat()) && !TextUtils.isEmpty(item.getEntLong())) {
                            // Index 0 passes latitude then longitude to Baidu. Index 1 passes
                            // longitude then latitude to Amap. Any other index does nothing.
                            switch (index) {
                                case 0:
                                    MapNavigator.openBaiduNavigation(activity,
                                            0,
                                            item.getEntLat(),
                                            item.getEntLong());
                                    break;
                                case 1:
                                    // The Amap call also receives this app's package name from
                                    // AppUtils.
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
