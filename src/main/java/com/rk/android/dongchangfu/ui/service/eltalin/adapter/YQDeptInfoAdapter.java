/*
 * Shows each YQInfoBean as a titled card. The card body is a nested two-column grid of the bean's
 * info entries, drawn by YQDeptDetailAdapter.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.List;

public class YQDeptInfoAdapter extends BaseQuickAdapter<YQInfoBean, BaseViewHolder> {

    public YQDeptInfoAdapter(@Nullable List<YQInfoBean> data) {
        super(R.layout.item_yq_map_dept, data);
    }

    @Override
    public void convert(BaseViewHolder helper, YQInfoBean item) {
        helper.setText(R.id.tvItemTitle, item.getProjectName());
        RecyclerView rvItem = (RecyclerView) helper.getView(R.id.rvItem);
        // A new inner adapter and layout manager are built on every bind, so a recycled card
        // always shows the entries of the bean it is bound to.
        YQDeptDetailAdapter deptDetailAdapter = new YQDeptDetailAdapter(item.getInfo());
        // Entries fill two columns from left to right; four entries make two rows.
        rvItem.setLayoutManager(new GridLayoutManager(Utils.getApp(), 2));
        rvItem.setAdapter(deptDetailAdapter);
    }
}
