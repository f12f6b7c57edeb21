/*
 * Binds one Procedure to each row. convert fills four text views from the item, trimming each
 * value first. It also parses the JSON image list from getImg() into a fresh PhotoAdapter for the
 * row's photo grid. The activity field must be set before rows are bound, because each
 * PhotoAdapter is created with it.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.Procedure;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.BaseListAdapter;
import adapter.PhotoAdapter;

public class MyProcedureListAdapter extends BaseQuickAdapter<Procedure, BaseViewHolder>
{
    /**
     * Public and assigned by callers; the constructor leaves it null.
     */
    public Activity activity;

    protected MyProcedureListAdapter()
    {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, Procedure item)
    {
        TextView tvName = helper.getView(R.id.tvName);                    //事项名称
        TextView tvType = helper.getView(R.id.tvType);                    //事项类别
        TextView tvNumber = helper.getView(R.id.tvNumber);                //申请编号
        TextView tvTime = helper.getView(R.id.tvTime);                    //申请日期
        ScrollViewForGridView gvPhoto = helper.getView(R.id.gvPhoto);

        // A new PhotoAdapter is made on every bind, so a recycled row never keeps the photos of
        // the item it showed before.
        BaseListAdapter<RKPhoto> photoAdapter = new PhotoAdapter(activity, new ArrayList<RKPhoto>());
        gvPhoto.setAdapter(photoAdapter);
        //解析并填充图片路径列表
        PicEntity[] picEntities = new Gson().fromJson(item.getImg(), PicEntity[].class);
        // A null parse result becomes an empty list, so the loop below adds no photos.
        List<PicEntity> picEntityList = picEntities == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntities);
        List<RKPhoto> list = new ArrayList<>();
        for(PicEntity item1: picEntityList)
        {
            // Entries that are null or have an empty url are skipped; three entries with urls "a",
            // "" and "b" yield two RKPhoto objects.
            if(item1 != null && !TextUtils.isEmpty(item1.getUrl()))
            {
                list.add(new RKPhoto(1, item1.getUrl()));
            }
        }
        photoAdapter.setData(list);

        tvName.setText(item.getBasicInfoName().trim());
        tvType.setText(item.getType().trim());
        tvNumber.setText(item.getCode().trim());
        tvTime.setText(item.getCreateTime().trim());
    }
}
