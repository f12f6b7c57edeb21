/*
 * Shows each FwznList's name in tvName.
 */
package com.rk.android.dongchangfu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FwznList;

public class FwznAdapter extends BaseQuickAdapter<FwznList, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, FwznList item) {
        helper.setText(R.id.tvName, item.getName());
    }

    /**
     * Passes layout id 0 to the base adapter; being protected, it can be called only from this
     * package or a subclass.
     */
    protected FwznAdapter() {
        super(0);
    }
}
