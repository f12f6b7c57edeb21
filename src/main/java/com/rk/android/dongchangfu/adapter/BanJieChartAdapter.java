package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.BanJieChart;

import java.util.List;

/**
 * 各类型事件的办结情况：类型名称、办结数/事件数，进度条为办结比例
 */
public class BanJieChartAdapter extends BaseQuickAdapter<BanJieChart.DataBean, BaseViewHolder> {

    public Activity activity;

    public BanJieChartAdapter(Activity activity, @Nullable List<BanJieChart.DataBean> data) {
        super(R.layout.item_command_center_event_state, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, BanJieChart.DataBean item) {
        int total = parse(item.getTypeCount());
        int finished = parse(item.getFinishCount());
        helper.setText(R.id.tvName, item.getTypeName())
                .setText(R.id.tvCount, finished + "/" + total);
        ProgressBar progress = helper.getView(R.id.progress);
        progress.setProgress(total > 0 ? finished * 100 / total : 0);
    }

    private int parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
