/*
 * Lists LawUser entries with a name and a checkbox showing membership in a caller-supplied
 * selection list. setSelectedPeoples only stores the list reference and does not refresh rows, so
 * the caller must notify the adapter after changing it.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_yingji.entity.LawUser;

import java.util.ArrayList;

public class SelectLawPeopleAdapter extends BaseQuickAdapter<LawUser, BaseViewHolder> {

    public ArrayList<LawUser> selectLawPeoples;

    public SelectLawPeopleAdapter() {
        super(R.layout.module_fuel_item_law_people);
    }

    public void setSelectedPeoples(ArrayList<LawUser> selectLawPeoples) {
        this.selectLawPeoples = selectLawPeoples;
    }

    @Override
    public void convert(BaseViewHolder helper, LawUser item) {
        TextView tvName = helper.getView(R.id.tvName);
        CheckBox checkBox = helper.getView(R.id.cbSelect);
        // Clicks on the row container are routed to the adapter's child-click listener. The
        // checkbox is only read here, never toggled.
        helper.addOnClickListener(R.id.llLayout);

        // Membership uses LawUser.equals via contains. It is recomputed on every bind, so a
        // recycled checkbox never keeps a previous row's state.
        checkBox.setChecked(selectLawPeoples.contains(item));
        tvName.setText(item.getUserName());
    }
}
