/*
 * Summarises attendance per GridCheck row: the name, the shared grid name, and three totals built
 * by parsing morning and afternoon counts that arrive as strings.
 */
package com.rk.android.dongchangfu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridCheck;

public class GridCheckAdapter extends BaseQuickAdapter<GridCheck, BaseViewHolder> {
    /**
     * One grid name, fixed at construction, is shown on every row.
     */
    public String gridName;

    public GridCheckAdapter(String gridName) {
        super(R.layout.item_grid_check);
        this.gridName = gridName;
    }

    @Override
    public void convert(BaseViewHolder helper, GridCheck item) {
        helper.setText(R.id.nameTV, item.getName());
        helper.setText(R.id.gridNameTV, "网格名称：" + gridName);
        // Each count must be a decimal string; null or text throws NumberFormatException, which is
        // not caught here. For example, amNormal "3" and pmNormal "2" give 5.
        int normal = Integer.parseInt(item.getAmNormal())
                + Integer.parseInt(item.getPmNormal());
        helper.setText(R.id.normalTV, String.valueOf(normal));
        // Late and early-leave counts of both halves are added into one figure, e.g. 1 + 0 + 2 + 1
        // = 4.
        int chiDao = Integer.parseInt(item.getAmLate())
                + Integer.parseInt(item.getPmLate())
                + Integer.parseInt(item.getAmEarly())
                + Integer.parseInt(item.getPmEarly());
        helper.setText(R.id.chiDaoTV, String.valueOf(chiDao));
        // Missing-punch counts of the morning and afternoon are added, e.g. "1" and "1" give 2.
        int queKa = Integer.parseInt(item.getAmLost())
                + Integer.parseInt(item.getPmLost());
        helper.setText(R.id.queKaTV, String.valueOf(queKa));
    }
}
