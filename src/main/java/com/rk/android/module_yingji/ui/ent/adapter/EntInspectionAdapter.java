/*
 * Quick-adapter list of SuperviseRecord entries, where each row shows only a check-time line built
 * from the record's creation time.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import app.json.CommonHelper;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.SuperviseRecord;

import java.util.List;

public class EntInspectionAdapter extends BaseQuickAdapter<SuperviseRecord, BaseViewHolder> {

    public EntInspectionAdapter(@Nullable List<SuperviseRecord> data) {
        super(R.layout.module_yingji_item_ent_inspection, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SuperviseRecord item) {
        //"检查时间："
        String checkDate = CommonHelper
                .newBuilderSingle("检查时间：")
                .append(item.getCreateTime())
                .toString();
        // The label "检查时间：" (check time) is joined with getCreateTime, so a null time appends
        // whatever the builder makes of null.
        helper.setText(R.id.tvTime, checkDate);

    }
}
