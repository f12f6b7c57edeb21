/*
 * Lists major projects with a running number, the name, a video icon and a comment marker, and
 * wires two click targets per row. The video icon opens a camera video screen, chosen by video id
 * when one exists and otherwise by coordinates. The content area opens the project's detail screen
 * with the whole item as an extra. The held Activity starts the video screen and supplies its
 * transition, while the detail screen is started through ActivityUtils.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.major_project.MajorBaseInfoActivity;
import com.rk.android.hkvideo.HkVideoActivity;

import java.util.List;

/**
 * 重大工程项目的Adapter
 */
public class MajorProjectAdapter extends BaseQuickAdapter<MajorProjectBasicInfo, BaseViewHolder> {

    public Activity activity;

    public MajorProjectAdapter(Activity activity, @Nullable List<MajorProjectBasicInfo> list) {
        super(R.layout.item_major_project, list);
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, final MajorProjectBasicInfo item) {

        LinearLayout llContent = helper.getView(R.id.llContent);
        ImageView ivSXstate = helper.getView(R.id.ivSHstate);
        TextView tvPosition = helper.getView(R.id.tvPosition);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivReply = helper.getView(R.id.ivReply);

        // One-based, so the row at adapter position 0 shows 1.
        tvPosition.setText("" + (helper.getAdapterPosition() + 1));
        tvName.setText(item.getName());

        String longitude = item.getLongitude();
        String latitude = item.getLatitude();
        // Coordinates count as present only when both are non-empty and neither is the exact text
        // 0.0. Then icon_sx2 is used, otherwise icon_sx_gray. A value such as 0 or 0.00 still
        // counts as present.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && !longitude.equals("0.0") && !latitude.equals("0.0")) {
            ivVideo.setBackgroundResource(R.drawable.icon_sx2);
        } else {
            ivVideo.setBackgroundResource(R.drawable.icon_sx_gray);
        }

        // Only an IsPostil value of exactly 1 shows ivReply; an empty, null or other value hides
        // it.
        if (!TextUtils.isEmpty(item.getIsPostil())) {
            if ("1".equals(item.getIsPostil())) {
                ivReply.setVisibility(View.VISIBLE);
            } else {
                ivReply.setVisibility(View.GONE);
            }
        } else {
            ivReply.setVisibility(View.GONE);
        }


        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = null;
                // A video id takes precedence over coordinates, and the icon choice above looks
                // only at coordinates. So an icon_sx_gray tile still opens a video when an id is
                // set.
                if (!TextUtils.isEmpty(item.getVideoIdAndName())) {
                    // 按视频编号打开海康视频
                    intent = new Intent(activity, HkVideoActivity.class);
                    intent.putExtra("key_entity", item.getVideoIdAndName());
                } else if (!(TextUtils.isEmpty(item.getLongitude()) || TextUtils.isEmpty(item.getLatitude())) &&
                        !("0.0".equals(item.getLongitude()) || "0.0".equals(item.getLatitude()))) {
                    // 按经纬度打开视频
                    intent = new Intent(activity, CameraVideoActivity.class);
                    intent.putExtra("X", item.getLongitude());
                    intent.putExtra("Y", item.getLatitude());
                }
                // With neither a video id nor usable coordinates, the click does nothing.
                if (null == intent) {
                    return;
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);

            }
        });

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, MajorBaseInfoActivity.class);
                // The whole item travels as the key_entity extra, so MajorProjectBasicInfo must be
                // Serializable or Parcelable.
                intent.putExtra("key_entity", item);
                ActivityUtils.startActivity(intent, R.anim.right_in, R.anim.no_move);
            }
        });
    }
}
