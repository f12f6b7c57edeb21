/*
 * Binds LawUser contacts to a selectable row with an avatar, name, department, duty and a
 * checkbox. The checked state is not kept in the adapter itself. It is read from the list handed
 * to setSelectedPeoples, and taps on the row layout go to the item-child click listener.
 */
package com.rk.android.module_yingji.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.ui.view.CircleImageView;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.LawUser;

import java.util.ArrayList;

import app.image.ImageLoader2;

public class SelectLawPeopleAdapter extends BaseQuickAdapter<LawUser, BaseViewHolder> {

    public ArrayList<LawUser> selectLawPeoples;

    /**
     * Keeps the caller's list by reference, so changes to it appear after the next redraw. The
     * list must be set before any row is bound, because convert calls contains on it.
     */
    public void setSelectedPeoples(ArrayList<LawUser> selectLawPeoples) {
        this.selectLawPeoples = selectLawPeoples;
    }

    public SelectLawPeopleAdapter() {
        super(R.layout.module_yingji_item_contact);
    }

    @Override
    public void convert(BaseViewHolder helper, LawUser item) {
        CircleImageView circleImageView = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDuty = helper.getView(R.id.tvDuty);
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        helper.addOnClickListener(R.id.llLayout);
        // Membership is decided by List.contains, so it depends on LawUser's equals.
        if (selectLawPeoples.contains(item)) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }

        tvName.setText(item.getUserName());
        tvDuty.setText(item.getDeptNm() + "  " + item.getDuty());
        if (!TextUtils.isEmpty(item.getTxPath())) {
            ImageLoader2.displayAvatar(Utils.getApp(), circleImageView, item.getTxPath());
        } else {
            // Without an avatar path, a default icon is chosen by the isUsex flag: true gives the
            // women icon and false gives the man icon.
            if (item.isUsex()) {
                circleImageView.setImageResource(R.drawable.module_yingji_icon_women);
            } else {
                circleImageView.setImageResource(R.drawable.module_yingji_icon_man);
            }
        }
    }
}
