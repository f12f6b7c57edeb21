package com.rk.android.dongchangfu.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.HkCamera;

import java.util.List;

/**
 * The cameras near a place: each row shows the camera's name; a tap opens its live preview.
 */
public class CameraVideoListAdapter extends BaseQuickAdapter<HkCamera.DataBean, BaseViewHolder> {
    public final Activity activity;

    public CameraVideoListAdapter(Activity activity, List<HkCamera.DataBean> data) {
        super(R.layout.item_camera_video, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, HkCamera.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
