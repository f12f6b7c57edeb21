package com.rk.android.module_oa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.entity.OAContact;

/**
 * 选人页顶部的部门路径（通讯录 > 部门 > 下级部门）：一项一级，最后一级不带箭头。
 */
public class SelectDeptAdapter extends BaseQuickAdapter<OAContact, BaseViewHolder> {

    public SelectDeptAdapter() {
        super(R.layout.oa_item_select_dept);
    }

    @Override
    public void convert(BaseViewHolder helper, OAContact item) {
        helper.setText(R.id.tvName, item.getName());
        boolean last = helper.getAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1;
        helper.getView(R.id.ivArrow).setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
