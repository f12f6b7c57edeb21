/*
 * Binds each menu entry to one row of the talvaren_menu_child_item layout. The row shows the
 * entry's full name as a title and the name's first character as a text badge in place of an icon.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;

import java.util.List;

public class TalvaRenMenu_ChildAdapter extends BaseQuickAdapter<TalvaRenMenu, BaseViewHolder> {

    public TalvaRenMenu_ChildAdapter(@Nullable List<TalvaRenMenu> data) {
        super(R.layout.talvaren_menu_child_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TalvaRenMenu item) {
        TextView tvIcon = helper.getView(R.id.tvIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);

        // getProName trims and maps null to "", so a name that is blank after trimming skips this
        // block and leaves tvIcon as it is.
        if (!TextUtils.isEmpty(item.getProName())) {
            // For a name such as "Pharmacy", len is 8 and the badge shows "P". A one-character
            // name is shown whole. substring(0, 1) takes a single UTF-16 unit.
            int len = StringUtils.length(item.getProName());
            if (len == 1) {
                tvIcon.setText(item.getProName());
            } else if (len > 1) {
                tvIcon.setText(item.getProName().substring(0, 1));
            }
        }

        tvTitle.setText(item.getProName());
    }
}
