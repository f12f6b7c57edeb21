/*
 * Binds a list of MenuBean entries to the info-centre menu row layout. Each row's background,
 * label and icon come straight from the resource ids the bean carries. The adapter also keeps a
 * selected bean, which callers set through selectItem and read back through getSelItem.
 */
package com.rk.android.module_yingji.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.MenuBean;

/**
 * 主界面信息中心下面功能列表适配器
 */
public class HomeInfoMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public Activity activity;
    public MenuBean selItem;

    public MenuBean getSelItem() {
        return selItem;
    }

    /**
     * Replaces the stored selection and redraws every bound row through notifyDataSetChanged;
     * passing null clears it.
     */
    public void selectItem(MenuBean bean) {
        selItem = bean;
        notifyDataSetChanged();
    }

    public HomeInfoMenuAdapter(Activity activity) {
        super(R.layout.module_yingji_activity_item_home_info_menu);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MenuBean item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvMenuName = helper.getView(R.id.tvMenuName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        llItem.setBackgroundResource(item.getBgImg());
        tvMenuName.setText(item.getName());
        ivIcon.setImageResource(item.getImg());
    }


}
