/*
 * Lists InformationResp articles with a title, content and an optional thumbnail. The note field
 * holds a JSON array of picture entries. convert parses it with CommonHelper and, when the first
 * entry has a URL, loads that image at size 60 through ImageLoader2.
 */
package com.rk.android.module_yingji.adapter;

import app.json.CommonHelper;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.InformationResp;
import com.rk.android.module_yingji.ui.ent.entity.PicEntity;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader2;

/**
 * 应急知道
 */
public class SafeRuleListAdapter extends BaseQuickAdapter<InformationResp, BaseViewHolder> {

    public SafeRuleListAdapter(@Nullable List<InformationResp> data) {
        super(R.layout.module_yingji_item_safe_rule_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InformationResp item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        String note = item.getNote();
        // An empty note or the literal empty array skips parsing. Every path through this block
        // sets the image visibility, so a recycled row never keeps a previous article's thumbnail.
        if (!TextUtils.isEmpty(note) && !"[]".equals(note)) {
            PicEntity[] entitys = CommonHelper.fromJsonClass(note, PicEntity[].class);
            List<PicEntity> picEntities = Arrays.asList(entitys);
            if (picEntities != null && picEntities.size() > 0) {
                // Only the first picture is used: a note with two entries shows the first URL and
                // ignores the second.
                if (picEntities.get(0) != null && !TextUtils.isEmpty(picEntities.get(0).getUrl())) {
                    ivImage.setVisibility(View.VISIBLE);
                    ImageLoader2.displayImageSized(Utils.getApp(), ivImage, picEntities.get(0).getUrl(), 60);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            } else {
                ivImage.setVisibility(View.GONE);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvTitle, item.getDocTitle());
        helper.setText(R.id.tvContent, item.getDocContent());
    }
}
