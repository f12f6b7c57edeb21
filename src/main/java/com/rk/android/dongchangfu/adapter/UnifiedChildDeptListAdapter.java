/*
 * Binds each UnifiedChildDept as either a department row or an icon row. A non-empty NAME shows
 * the department text with its marker view. A non-empty name shows the icon, gray or normal
 * depending on online state.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.johnkil.print.PrintView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedChildDept;

import java.util.List;

public class UnifiedChildDeptListAdapter extends BaseQuickAdapter<UnifiedChildDept, BaseViewHolder> {
    public UnifiedChildDeptListAdapter(@Nullable List<UnifiedChildDept> data) {
        super(R.layout.unified_child_dept_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UnifiedChildDept item) {
        TextView tvNodeValue = helper.getView(R.id.node_value);
        View view = helper.getView(R.id.viewIcon);
        ImageView im = helper.getView(R.id.ivVideo);
        PrintView iconView = helper.getView(R.id.arrow_icon);
        String nameValue = item.getNAME();
        String keyValue = item.getName();
        // The two checks are independent. When both fields are set, the second block runs last, so
        // the icon look and name win. When neither is set, nothing is written and a recycled row
        // keeps its earlier text and visibility.
        if (!TextUtils.isEmpty(nameValue)) {
            tvNodeValue.setText(nameValue);
            view.setVisibility(View.VISIBLE);
            im.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(keyValue)) {
            // isOnline "0" selects the gray icon, and any other value selects the normal one.
            if (item.getIsOnline().equals("0")){
                im.setImageResource(R.drawable.icon_sx_gray);
            }else {
                im.setImageResource(R.drawable.icon_sx2);
            }
            tvNodeValue.setText(keyValue);
            view.setVisibility(View.GONE);
            im.setVisibility(View.VISIBLE);
        }
    }
}
