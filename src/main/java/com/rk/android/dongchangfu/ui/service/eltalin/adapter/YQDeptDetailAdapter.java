/*
 * Shows each basic info entry as a name and value pair. A full-width colon is added after the
 * name, and "0" is shown when the value is null or empty.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;

import java.util.List;

public class YQDeptDetailAdapter extends BaseQuickAdapter<YQInfoBean.BasicInfo, BaseViewHolder> {

    public YQDeptDetailAdapter(@Nullable List<YQInfoBean.BasicInfo> data) {
        super(R.layout.item_yq_map_dept_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, YQInfoBean.BasicInfo item) {
        helper.setText(R.id.tvName,item.getName() + "：");
        // TextUtils.isEmpty treats null and "" the same way, so both display as "0".
        if (TextUtils.isEmpty(item.getValue())){
            helper.setText(R.id.tvValue, "0");
        }else {
            helper.setText(R.id.tvValue, item.getValue());
        }

    }
}
