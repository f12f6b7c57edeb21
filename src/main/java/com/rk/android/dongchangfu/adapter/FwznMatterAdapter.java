/*
 * Shows each FwznMatter.DataBean's NAME value in tvName.
 */
package com.rk.android.dongchangfu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FwznMatter;

public class FwznMatterAdapter extends BaseQuickAdapter<FwznMatter.DataBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, FwznMatter.DataBean item) {
        helper.setText(R.id.tvName, item.getNAME());
    }

    /**
     * Passes layout id 0 to the base adapter; being protected, it can be called only from this
     * package or a subclass.
     */
    protected FwznMatterAdapter() {
        super(0);
    }
}
