/*
 * Shows CuiOrDu records (record date, suggestion, end time and user name), with two captions built
 * from a label that setDataWithLabel supplies along with the data.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CuiOrDu;

import java.util.List;

import app.util4.DateUtils;

public class CuiOrDuAdapter extends BaseQuickAdapter<CuiOrDu, BaseViewHolder> {
    /**
     * Caption prefix; until setDataWithLabel runs it is null and the captions read "null人:" and
     * "null时间 ".
     */
    public String label;

    public CuiOrDuAdapter(@Nullable List<CuiOrDu> data) {
        super(R.layout.cui_or_du_item, data);
    }

    /**
     * Replaces the rows and the label together, so captions and data stay in step.
     */
    public void setDataWithLabel(@Nullable List<CuiOrDu> data, String label) {
        super.setNewData(data);
        this.label = label;
    }

    @Override
    public void convert(BaseViewHolder helper, CuiOrDu item) {
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tvRecordTime = helper.getView(R.id.tvRecordTime);
        TextView tvSuggest = helper.getView(R.id.tvSuggest);
        TextView tvEndTime = helper.getView(R.id.tvEndTime);
        TextView tvNameDesc = helper.getView(R.id.tvNameDesc);
        TextView tvName = helper.getView(R.id.tvName);
        // A record time that fails to convert is only logged, and its view is left blank.
        try {
            tvRecordTime.setText(DateUtils.toDateOnly(item.getRecordTime()));
        } catch (Exception e) {
            e.printStackTrace();
            tvRecordTime.setText("");
        }
        tvSuggest.setText(item.getSuggest());
        tvEndTime.setText(item.getEndTime());
        tvName.setText(item.getUserName());
        // With label "X", the captions read "X人:" and "X时间 ".
        tvNameDesc.setText(label + "人:");
        tv1.setText(label + "时间 ");
    }
}
