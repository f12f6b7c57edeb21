/*
 * Shows event types with a label of name and count, a selected state for the chosen type, and an
 * icon picked from the type name. Callers set the choice with setSelectedType, which rebinds all
 * rows, and read it back with getSelectedType.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;

public class CommandCenterTypeAdapter extends BaseQuickAdapter<CommandCenterEventType, BaseViewHolder> {

    public CommandCenterEventType selectedType;

    public CommandCenterTypeAdapter() {
        super(R.layout.item_command_center_event_type);
    }

    @Override
    public void convert(BaseViewHolder helper, CommandCenterEventType item) {
        TextView tvName = helper.getView(R.id.tvName);
        // The label is the name followed by the count in brackets, so a count of 12 gives the name
        // then "(12)".
        tvName.setText(item.getTypeName() + "(" + item.getTypeCount() + ")");
        // Reference comparison, so the selection must be the same instance as the row's item.
        if (selectedType == item) {
            tvName.setSelected(true);
        } else {
            tvName.setSelected(false);
        }
        //设置icon
        String typeName = item.getTypeName();
        // The tests run in order and the first substring found wins, so a name containing both 环
        // and 城 gets the hb icon. A name with none of the six markers gets the same qt icon as one
        // containing 其.
        int ic = typeName.contains("环")?
                R.drawable.icon_command_center_hb:typeName.contains("城")?
                R.drawable.icon_command_center_cg:typeName.contains("住")?
                R.drawable.icon_command_center_zj:typeName.contains("公")?
                R.drawable.icon_command_center_gg:typeName.contains("其")?
                R.drawable.icon_command_center_qt:typeName.contains("AI")?R.drawable.icon_command_center_ai:
                R.drawable.icon_command_center_qt;
        helper.setImageResource(R.id.ivIcon,ic);
    }

    public void setSelectedType(CommandCenterEventType selectedType) {
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }

    public CommandCenterEventType getSelectedType() {
        return selectedType;
    }
}
