/*
 * Binds one MajorProgress to each row. The monthly investment amount, the cumulative amount and
 * the content go into three text views. The JSON in getAttachment() is parsed into the row's photo
 * grid. The public activity field has to be assigned before binding, because each row's
 * PhotoAdapter is built with it.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

public class MyProgressAdapter extends BaseQuickAdapter<MajorProgress, BaseViewHolder>
{
    public Activity activity;

    protected MyProgressAdapter()
    {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorProgress item)
    {
        TextView tvBytze = helper.getView(R.id.tvBytze);              //本月投资额
        TextView tvLjtze = helper.getView(R.id.tvLjtze);              //累计投资额
        TextView tvXxjd = helper.getView(R.id.tvXxjd);                //形象进度
        ScrollViewForGridView gvPhoto = helper.getView(R.id.gvPhoto);              //图片

        // Each bind creates its own PhotoAdapter and attaches it to the grid, replacing whatever
        // adapter a recycled row had.
        BaseListAdapter<RKPhoto> photoAdapter = new PhotoAdapter(activity, new ArrayList<RKPhoto>());
        gvPhoto.setAdapter(photoAdapter);
        //解析并填充图片路径列表
        PicEntity[] picEntities = new Gson().fromJson(item.getAttachment(), PicEntity[].class);
        // A null parse result is treated as no attachments.
        List<PicEntity> picEntityList = picEntities == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntities);
        List<RKPhoto> list = new ArrayList<>();
        for(PicEntity pic: picEntityList)
        {
            // Only non-null entries with a non-empty url become RKPhoto items.
            if(pic != null && !TextUtils.isEmpty(pic.getUrl()))
            {
                list.add(new RKPhoto(1, pic.getUrl()));
            }
        }
        photoAdapter.setData(list);

        // The amounts are shown as returned, with no trimming or formatting.
        tvBytze.setText(item.getMonthInvestmentAmount());
        tvLjtze.setText(item.getSumInvestmentAmount());
        tvXxjd.setText(item.getContent());
    }
}
