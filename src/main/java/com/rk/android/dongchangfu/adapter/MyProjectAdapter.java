/*
 * Lists MajorProjectBasicInfo items by name, each row prefixed with its 1-based position.
 */
package com.rk.android.dongchangfu.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;

public class MyProjectAdapter extends BaseQuickAdapter<MajorProjectBasicInfo, BaseViewHolder>
{
    protected MyProjectAdapter()
    {
        super(0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, MajorProjectBasicInfo item)
    {
        TextView tvPosition = helper.getView(R.id.tvPosition);
        TextView tvName = helper.getView(R.id.tvName);

        // Addition runs left to right, so position 0 gives 0 + 1 = 1 and then the string "1", not
        // "01"; positions shift when items are inserted or removed before a row.
        tvPosition.setText(helper.getAdapterPosition() + 1 + "");
        tvName.setText(item.getName());
    }
}
