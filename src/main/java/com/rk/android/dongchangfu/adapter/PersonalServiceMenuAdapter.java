/*
 * Drives a menu where one entry is selected at a time. setNewData selects position 0 and copies
 * the data into menuList. A tap resets the flags over menuList's size, selects the tapped
 * position, posts message 100098 with that position on the default EventBus, then redraws. In
 * convert, the selected row's tabView is disabled and every other row's is enabled.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PersonalServiceMenu;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalServiceMenuAdapter extends BaseQuickAdapter<PersonalServiceMenu, BaseViewHolder> {

    /**
     * Maps position to a selected flag; an absent key is read as unselected.
     */
    public Map<Integer, Boolean> selectedStates = new HashMap<Integer, Boolean>();

    /**
     * Copy of the last list given to setNewData; the click handler uses its size to reset flags.
     */
    public List<PersonalServiceMenu> menuList = new ArrayList<>();

    public PersonalServiceMenuAdapter(@Nullable List<PersonalServiceMenu> data) {
        super(R.layout.personal_service_menu_item, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, PersonalServiceMenu item) {

        LinearLayout llMenu = helper.getView(R.id.llMenu);
        View tabView = helper.getView(R.id.tabView);
        TextView tvMenu = helper.getView(R.id.tvMenu);

        tvMenu.setText(item.getName());
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset uses menuList's size rather than getData(), so it covers the positions
                // from the last setNewData call.
                for(int i = 0; i < menuList.size(); i++)
                {
                    selectedStates.put(i,false);
                }
                selectedStates.put(helper.getAdapterPosition(), true);
                int position = helper.getAdapterPosition();
                EventBus.getDefault().post(new MessageEvent<>(100098, position));
                notifyDataSetChanged();
            }
        });

        if (Boolean.TRUE.equals(selectedStates.get(helper.getAdapterPosition()))) {
            tabView.setEnabled(false);
        } else {
            tabView.setEnabled(true);
        }
    }

    @Override
    public void setNewData(@Nullable List<PersonalServiceMenu> data) {
        super.setNewData(data);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {

                    selectedStates.put(i,true);
                }else {
                    selectedStates.put(i,false);
                }
                // menuList is cleared and refilled on every pass, ending with one copy of data; an
                // empty list never enters the loop and leaves menuList as it was.
                menuList.clear();
                menuList.addAll(data);
            }
        }
    }
}
