/*
 * Binds each monthly progress record to a list row: a photo grid built from the record's JSON
 * attachment, a year-month label, an investment percentage bar, the month's amount and the content
 * text. Each bind builds a fresh PhotoAdapter for the grid, so no photo state carries over between
 * recycled rows. The Activity given to the constructor is kept only to build those photo adapters.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import adapter.BaseListAdapter;
import adapter.PhotoAdapter;

import cn.aigestudio.downloader.progress.NumberProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProgressBean;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectProgressAdapter extends BaseQuickAdapter<ProjectProgressBean, BaseViewHolder> {

    public Activity activity;

    public ProjectProgressAdapter(Activity activity) {
        super(R.layout.item_project_progress);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectProgressBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvIsPoint = helper.getView(R.id.tvIsPoint);
        TextView tvIsStart = helper.getView(R.id.tvIsStart);
        TextView tvVa2 = helper.getView(R.id.tvVa2);
        TextView tvVa3 = helper.getView(R.id.tvVa3);
        NumberProgressBar progressBar = helper.getView(R.id.progressBar);
        ScrollViewForGridView gvPhoto = (ScrollViewForGridView) helper.getView(R.id.gvPhoto);
        BaseListAdapter<RKPhoto> adapter = new PhotoAdapter(activity, new ArrayList<RKPhoto>());
        gvPhoto.setAdapter(adapter);
        String attachment = item.getAttachment();
        // Gson returns null for a null or empty attachment, and the next line turns that into an
        // empty list. Entries that are null or have an empty URL are dropped below, so only
        // non-empty image URLs reach the grid.
        PicEntity[] picEntity = new Gson().fromJson(attachment, PicEntity[].class);
        List<PicEntity> picEntities = picEntity == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntity);
        List<RKPhoto> photos=new ArrayList<>();
        for (PicEntity pic:picEntities){
            if(pic!=null){
                if(!TextUtils.isEmpty(pic.getUrl())){
                    photos.add(new RKPhoto(1,pic.getUrl()));
                }
            }
        }
        adapter.setData(photos);

        // The month is not zero-padded, so a year Y and month 5 show as "Y-5".
        String time = item.getCreateYear() + "-" + item.getCreateMonth();
        tvTime.setText(time);
        String monthInvestmentPersent = item.getMonthInvestmentPersent();
        // The bar is reset first so a recycled row never keeps the previous record's value, and a
        // blank or unparsable percentage leaves it at 0. The value is rounded and capped at 100:
        // "87.6" gives 88 and "130" gives 100.
        progressBar.setProgress(0);
        try {
            if (!TextUtils.isEmpty(monthInvestmentPersent)) {
                int round = Math.round(Float.valueOf(monthInvestmentPersent));
                if (round > 100){
                    progressBar.setProgress(100);
                }else {
                    progressBar.setProgress(round);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tvVa2.setText(item.getMonthInvestmentAmount());
        tvVa3.setText(item.getContent());
    }
}
