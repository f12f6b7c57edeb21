/*
 * Lists search results by department name only. The constructor passes no data, so rows appear
 * only after data is supplied through the base adapter.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;

public class YQDeptSearchAdapter extends BaseQuickAdapter<YQDeptInfo, BaseViewHolder> {

    public YQDeptSearchAdapter() {
        super(R.layout.item_project_map_search_list);
    }

    @Override
    public void convert(BaseViewHolder helper, YQDeptInfo item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getDeptName());

    }
}
