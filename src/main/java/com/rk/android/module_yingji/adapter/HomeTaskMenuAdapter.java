/*
 * Binds MenuBean entries to the task-centre menu row layout and highlights one of them. selectItem
 * stores the chosen bean and triggers a full redraw. convert then compares each row's bean with
 * the stored one by reference, so only that exact object gets the selected background and a white
 * label.
 */
package com.rk.android.module_yingji.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.MenuBean;

/**
 * 主界面任务中心下面功能列表适配器
 */
public class HomeTaskMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    /**
     * convert uses this to resolve colour resources, so it must be non-null before rows are bound.
     */
    public Activity activity;
    public MenuBean selItem;

    public MenuBean getSelItem() {
        return selItem;
    }

    public void selectItem(MenuBean bean) {
        selItem = bean;
        notifyDataSetChanged();
    }

    public HomeTaskMenuAdapter(Activity activity) {
        super(R.layout.module_yingji_activity_item_home_task_menu);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MenuBean item) {
        RelativeLayout rlItem = helper.getView(R.id.rlItem);
        TextView tvMenuName = helper.getView(R.id.tvMenuName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        tvMenuName.setText(item.getName());
        ivIcon.setImageResource(item.getImg());
        // This is an identity check, not equals, so a distinct but equal bean renders as
        // unselected. Both branches set the background and the text colour, so a recycled row
        // never keeps a stale highlight.
        if (item == selItem) {
            rlItem.setBackgroundResource(R.drawable.module_yingji_home_task_menu_s);
            tvMenuName.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            rlItem.setBackgroundResource(R.drawable.module_yingji_home_task_menu_n);
            tvMenuName.setTextColor(activity.getResources().getColor(R.color.color_title));
        }
    }


}
