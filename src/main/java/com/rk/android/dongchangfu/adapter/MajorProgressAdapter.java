/*
 * Binds progress reports of an ongoing project: this month's and the cumulative investment
 * amounts, a progress text and a photo grid built from the report's attachment JSON. Gson parses
 * the photos into PicEntity objects. Each one with a non-empty URL becomes an RKPhoto in a
 * PhotoAdapter that is created anew on every bind from the held Activity.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProgress;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.BaseListAdapter;
import adapter.PhotoAdapter;

/**
 * 重大工程 正在进行中的工程Adapter
 */
public class MajorProgressAdapter extends BaseQuickAdapter<MajorProgress, BaseViewHolder> {
    public Activity activity;

    public MajorProgressAdapter(Activity activity) {
        super(R.layout.major_progress_item);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MajorProgress item) {
        TextView tvBytze = helper.getView(R.id.tvBytze);
        TextView tvLjtze = helper.getView(R.id.tvLjtze);
        TextView tvXxjd = helper.getView(R.id.tvXxjd);
        GridView photoGridView = (ScrollViewForGridView) helper.getView(R.id.gvPhoto);

        // Creating the photo adapter per bind means a recycled row never keeps the photos of the
        // item it showed before.
        BaseListAdapter<RKPhoto> photoAdapter = new PhotoAdapter(activity,
                new ArrayList<RKPhoto>());
        photoGridView.setAdapter(photoAdapter);

        String attachment = item.getAttachment();
        Gson gson = new Gson();
        // attachment is a JSON array string of PicEntity objects; a null or empty one gives no photos.
        PicEntity[] picEntities = gson.fromJson(attachment, PicEntity[].class);
        List<PicEntity> userList = picEntities == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntities);

        List<RKPhoto> photoList = new ArrayList<>();
        for (PicEntity picEntity : userList) {
            // Null slots and entries with no URL are skipped, so an attachment such as [{}] yields
            // an empty grid.
            if (picEntity != null && !TextUtils.isEmpty(picEntity.getUrl())) {
                RKPhoto rkPhoto = new RKPhoto(1, picEntity.getUrl());
                photoList.add(rkPhoto);
            }
        }

        photoAdapter.setItems(photoList);

        // The amounts are shown exactly as the getters return them, with no formatting.
        tvBytze.setText(item.getMonthInvestmentAmount());
        tvLjtze.setText(item.getSumInvestmentAmount());
        tvXxjd.setText(item.getContent());
    }
}
