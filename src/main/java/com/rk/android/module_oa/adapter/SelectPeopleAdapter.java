package com.rk.android.module_oa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.entity.OAContact;

/**
 * 通讯录列表：type 0 为部门/单位（点 llDept 进入下级），type 1 为人员（点 rlSelect 勾选）。
 */
public class SelectPeopleAdapter extends BaseQuickAdapter<OAContact, BaseViewHolder> {

    public SelectPeopleAdapter() {
        super(R.layout.oa_item_select_people);
    }

    @Override
    public void convert(BaseViewHolder helper, OAContact item) {
        boolean dept = item.getType() == 0;
        helper.getView(R.id.llDept).setVisibility(dept ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rlSelect).setVisibility(dept ? View.GONE : View.VISIBLE);
        if (dept) {
            helper.setText(R.id.tvDeptName, item.getName());
        } else {
            helper.setText(R.id.tvName, item.getUserName());
            helper.setText(R.id.tvDesc, item.getDepartmentName());
            helper.getView(R.id.ivSelect).setSelected(item.isSelect());
        }
        helper.addOnClickListener(R.id.llDept);
        helper.addOnClickListener(R.id.rlSelect);
    }

    /** Redraws the row of the given contact after its selection changed. */
    public void selectItem(OAContact entity) {
        int index = getData().indexOf(entity);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }
}
