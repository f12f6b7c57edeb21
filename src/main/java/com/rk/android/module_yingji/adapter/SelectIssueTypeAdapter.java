/*
 * Shows each IssueTypeBean's question text as one row of the hazard-type picker. No child click is
 * wired here, so a tap is handled through the base adapter's item click listener.
 */
package com.rk.android.module_yingji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.IssueTypeBean;

//安全隐患类型适配器
public class SelectIssueTypeAdapter extends BaseQuickAdapter<IssueTypeBean, BaseViewHolder> {

    public SelectIssueTypeAdapter() {
        super(R.layout.module_yingji_activity_safe_item_issue_type);
    }

    @Override
    public void convert(BaseViewHolder helper, IssueTypeBean item) {
        helper.setText(R.id.tvName, item.getQuestion());
    }
}
