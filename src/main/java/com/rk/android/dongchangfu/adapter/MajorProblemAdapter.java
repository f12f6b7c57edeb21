/*
 * Binds a project's problem reports: title, creator, year-month, description and a photo grid
 * filled from the report's attachment field. Each bind creates a fresh PhotoAdapter for the grid.
 * Gson parses the attachment JSON into PicEntity objects, and every entry with a non-empty URL
 * becomes an RKPhoto in that grid. The Activity passed in is used only to build the photo adapter.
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
import com.rk.android.dongchangfu.entity.MajorProblem;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.BaseListAdapter;
import adapter.PhotoAdapter;

/**
 * 重大工程 该工程的问题
 */
public class MajorProblemAdapter extends BaseQuickAdapter<MajorProblem, BaseViewHolder> {
    public Activity activity;

    public MajorProblemAdapter(Activity activity) {
        super(R.layout.major_problem_item);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MajorProblem item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDescribe = helper.getView(R.id.tvDescribe);

        // Title, creator name and content are trimmed, so each must be non-null.
        tvTitle.setText(item.getTitle().trim());
        tvName.setText(item.getCreateUserName().trim());
        // Shown as year and month joined by a dash, each part exactly as its getter returns it.
        tvTime.setText(item.getCreateYear() + "-" + item.getCreateMonth());
        tvDescribe.setText(item.getContent().trim());

        GridView photoGridView = (ScrollViewForGridView) helper.getView(R.id.gvPhoto);
        // A new adapter per bind keeps a recycled row from showing the previous item's photos.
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
            // Null array slots and entries without a URL are dropped, so the grid may end up
            // empty.
            if (picEntity != null && !TextUtils.isEmpty(picEntity.getUrl())) {
                RKPhoto rkPhoto = new RKPhoto(1, picEntity.getUrl());
                photoList.add(rkPhoto);
            }
        }

        photoAdapter.setItems(photoList);

    }
}
