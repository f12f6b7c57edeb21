/*
 * Shows each observation result as a video thumbnail, which ImageLoader2 loads from the item's
 * getTxUrl value using the application context from Utils.getApp.
 */
package com.rk.android.dongchangfu.ui.service.major_project.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;

import java.util.List;

import app.image.ImageLoader2;

/**
 * The rows are the nested ObserveResult entries of an ObserveResp, not whole responses, so each
 * result gets its own thumbnail cell.
 */
public class ObserveResultAdapter extends BaseQuickAdapter<ObserveResp.ObserveResult, BaseViewHolder> {

    public ObserveResultAdapter(@Nullable List<ObserveResp.ObserveResult> data) {
        super(R.layout.item_major_project_observe_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ObserveResp.ObserveResult item) {
        ImageView ivVideo = (ImageView) helper.getView(R.id.ivVideo);
        ImageLoader2.loadVideoThumbnail(Utils.getApp(), ivVideo, item.getTxUrl());
    }
}
