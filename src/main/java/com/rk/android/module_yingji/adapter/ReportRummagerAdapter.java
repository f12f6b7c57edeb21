/*
 * Lists LawUser names, one per row. Taps on each row's people container go to the adapter's
 * item-child click listener, so the host can tell by position which user was picked.
 */
package com.rk.android.module_yingji.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.LawUser;

public class ReportRummagerAdapter extends BaseQuickAdapter<LawUser, BaseViewHolder> {

    public ReportRummagerAdapter() {
        super(R.layout.module_yingji_item_report_rummager_view);
    }

    @Override
    public void convert(BaseViewHolder helper, LawUser item) {
        LinearLayout llPeople = helper.getView(R.id.llPeople);
        helper.addOnClickListener(R.id.llPeople);
        helper.setText(R.id.tvName, item.getUserName());
    }
}
