/*
 * Shows event types as a menu with one selectable row. Each row shows the name and a bracketed
 * count. On the row that holds the selected type, every part is marked selected, so its
 * state-dependent styling changes. setSelectedType stores the choice and rebinds every row.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.adapter;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;

public class CommandCenterMenuAdapter extends BaseQuickAdapter<CommandCenterEventType, BaseViewHolder> {

    public CommandCenterEventType selectedType;

    public CommandCenterMenuAdapter() {
        super(R.layout.item_command_center_menu);
    }

    @Override
    public void convert(BaseViewHolder helper, CommandCenterEventType item) {
        // A count of "5" is shown as "(5)". tvNum stays visible only when the count is non-empty;
        // otherwise it is set to gone.
        helper.setText(R.id.tvName, item.getTypeName()).
                setText(R.id.tvNum, CommonHelper.newBuilderSingle("(").append(item.getTypeCount()).append(")").toString()).
                setGone(R.id.tvNum, !TextUtils.isEmpty(item.getTypeCount()));
        LinearLayout bgLinear = helper.getView(R.id.bgLinear);
        View viewLine = helper.getView(R.id.viewLine);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvNum = helper.getView(R.id.tvNum);
        // The check compares references, so selectedType must be the very object held in the
        // adapter's data, not an equal copy from a later fetch.
        if (selectedType == item) {
            viewLine.setSelected(true);
            bgLinear.setSelected(true);
            tvName.setSelected(true);
            tvNum.setSelected(true);
        } else {
            viewLine.setSelected(false);
            bgLinear.setSelected(false);
            tvName.setSelected(false);
            tvNum.setSelected(false);
        }
    }

    public void setSelectedType(CommandCenterEventType selectedType) {
        this.selectedType = selectedType;
        // A full rebind is needed because both the old selected row and the new one change state.
        notifyDataSetChanged();
    }
}
