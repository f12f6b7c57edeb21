/*
 * Shows each YQInfoBean as a titled section holding a vertical list of its entries, drawn by
 * YQInfoReportValueAdapter. Entries of type "9" are left out of that inner list. The activity and
 * the editable flag are only passed through to each inner adapter.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.ArrayList;
import java.util.List;

public class YQInfoReportContentAdapter extends BaseQuickAdapter<YQInfoBean, BaseViewHolder> {

    public Activity activity;
    public boolean editable;

    public YQInfoReportContentAdapter(Activity activity, @Nullable List<YQInfoBean> data, boolean editable) {
        super(R.layout.item_report_yq_content, data);
        this.activity = activity;
        this.editable = editable;
    }

    @Override
    public void convert(BaseViewHolder helper, YQInfoBean item) {
        helper.setText(R.id.tvItemTitle, item.getProjectName());
        RecyclerView rvItem = (RecyclerView) helper.getView(R.id.rvItem);

        // A new filtered list is built on each bind, skipping nulls and type "9". The list holds
        // the bean's own BasicInfo objects, so values written through the inner adapter change
        // those objects directly.
        List<YQInfoBean.BasicInfo> dataList = new ArrayList<>();
        for (YQInfoBean.BasicInfo basicInfo : item.getInfo()){
            if (basicInfo == null) continue;
            if (!"9".equals(basicInfo.getType())){
                dataList.add(basicInfo);
            }
        }
        YQInfoReportValueAdapter reportValueAdapter = new YQInfoReportValueAdapter(activity, dataList,editable);
        rvItem.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        rvItem.setAdapter(reportValueAdapter);
    }
}
