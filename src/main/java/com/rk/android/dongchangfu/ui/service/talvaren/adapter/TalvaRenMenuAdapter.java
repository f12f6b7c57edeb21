/*
 * Binds each menu entry to one row of the talvaren_menu_item layout, showing an icon and a label.
 * BaseQuickAdapter calls convert once for each row it binds. The icon is a bundled placeholder
 * when the entry has no image address; otherwise the image is loaded from that address into the
 * row.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;

import java.util.List;

public class TalvaRenMenuAdapter extends BaseQuickAdapter<TalvaRenMenu, BaseViewHolder> {

    /**
     * Context handed to ImageLoader2 on every bind; it is set once in the constructor.
     */
    public Activity activity;

    public TalvaRenMenuAdapter(Activity activity, @Nullable List<TalvaRenMenu> data) {
        super(R.layout.talvaren_menu_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, TalvaRenMenu item) {
        ImageView ivMenuIcon = helper.getView(R.id.ivMenuIcon);
        TextView tvMenuText = helper.getView(R.id.tvMenuText);

        // getProImg never returns null, so an unset image and an empty one both take the
        // placeholder branch. Setting the placeholder explicitly matters because rows are
        // recycled, so a reused row is always given a fresh image.
        if(TextUtils.isEmpty(item.getProImg())){
            ivMenuIcon.setImageResource(R.drawable.no_picture);
        }else{
            ImageLoader2.with(activity).load(item.getProImg()).into(ivMenuIcon);
        }

        tvMenuText.setText(item.getProName());
    }
}
