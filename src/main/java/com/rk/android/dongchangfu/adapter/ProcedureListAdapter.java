/*
 * Binds Procedure rows into major_procedure_item. Name, type, code and creation time go to four
 * text views, and the JSON in getImg() fills a photo grid. The Activity passed to the constructor
 * is kept and handed to each row's PhotoAdapter.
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

public class ProcedureListAdapter extends BaseQuickAdapter<Procedure, BaseViewHolder>
{
    public Activity activity;

    public ProcedureListAdapter(Activity activity)
    {
        super(R.layout.major_procedure_item);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Procedure item)
    {
        TextView tvName = helper.getView(R.id.tvName);                    //事项名称
        TextView tvType = helper.getView(R.id.tvType);                    //事项类别
        TextView tvNumber = helper.getView(R.id.tvNumber);                //申请编号
        TextView tvTime = helper.getView(R.id.tvTime);                    //申请日期
        ScrollViewForGridView gvPhoto = helper.getView(R.id.gvPhoto);

        // A fresh PhotoAdapter per bind keeps a recycled row from showing the previous item's
        // photos.
        BaseListAdapter<RKPhoto> photoAdapter = new PhotoAdapter(activity, new ArrayList<RKPhoto>());
        gvPhoto.setAdapter(photoAdapter);
        //解析并填充图片路径列表
        PicEntity[] picEntities = new Gson().fromJson(item.getImg(), PicEntity[].class);
        // With no parsed array the list is empty, so the grid receives an empty photo list.
        List<PicEntity> picEntityList = picEntities == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntities);
        List<RKPhoto> list = new ArrayList<>();
        for(PicEntity pic: picEntityList)
        {
            // An array such as [{"url":"x"}, null, {"url":""}] yields one RKPhoto, for "x".
            if(pic != null && !TextUtils.isEmpty(pic.getUrl()))
            {
                list.add(new RKPhoto(1, pic.getUrl()));
            }
        }
        photoAdapter.setData(list);

        // Values are shown as returned, without the trimming applied in MyProcedureListAdapter.
        tvName.setText(item.getBasicInfoName());
        tvType.setText(item.getType());
        tvNumber.setText(item.getCode());
        tvTime.setText(item.getCreateTime());
    }
}
