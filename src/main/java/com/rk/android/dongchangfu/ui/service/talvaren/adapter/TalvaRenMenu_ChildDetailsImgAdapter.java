/*
 * Takes plain image address strings and shows each one in its own row of the
 * talvaren_menu_child_img_item layout, loading it into the row's ImageView.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;

import java.util.List;

public class TalvaRenMenu_ChildDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Activity activity;

    public TalvaRenMenu_ChildDetailsImgAdapter(Activity activity, @Nullable List<String> data) {
        super(R.layout.talvaren_menu_child_img_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);

        // A null or empty address clears the ImageView, so a recycled row never keeps the image of
        // the row bound before it.
        if(!TextUtils.isEmpty(item)){
            ImageLoader2.with(activity).load(item).into(ivImg);
        }else{
            ivImg.setImageDrawable(null);
        }
    }
}
