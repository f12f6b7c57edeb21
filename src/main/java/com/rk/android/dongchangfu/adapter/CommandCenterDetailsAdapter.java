/*
 * Shows an event's attachments as tiles. The file suffix decides whether a tile loads an image,
 * shows a sound icon or shows a video icon, and what a tap opens. setNewData keeps two side lists:
 * mediaList, which getItemCount counts, and imageUrls, the image paths in list order that the
 * image viewer pages through. While collapsed the count is capped at three; setExpanded switches
 * the cap and rebinds.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EventMedia;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.library.BaseApplication;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

import app.util4.FileOpener;

public class  CommandCenterDetailsAdapter extends BaseQuickAdapter<EventMedia, BaseViewHolder> {

    public Activity activity;
    /**
     * Holds only the .jpg and .png paths, passed whole to the image viewer.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public List<EventMedia> mediaList = new ArrayList<>();
    public boolean expanded = false;
    /**
     * Width in pixels applied to each tile's image view on bind.
     */
    public int imageWidth;

    public CommandCenterDetailsAdapter(Activity activity, @Nullable List<EventMedia> data, int imageWidth) {
        super(R.layout.command_center_details_media_item, data);
        this.activity = activity;
        this.imageWidth = imageWidth;
    }

    @Override
    public void convert(BaseViewHolder helper, EventMedia item) {
        try {
            FrameLayout flLayout = helper.getView(R.id.flLayout);
            ImageView ivReport = helper.getView(R.id.iv_report);
            ImageView ivIcon = helper.getView(R.id.iv_icon);

            FrameLayout.LayoutParams reportIvParams = (FrameLayout.LayoutParams) ivReport.getLayoutParams();
            reportIvParams.width = imageWidth;

            // Suffix checks below are exact and case-sensitive. A .JPG or .jpeg path matches no
            // branch, and an empty suffix skips them all; in both cases this bind sets nothing on
            // the tile.
            String type = FileOpener.getFileSuffix(item.getFujianPath());
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(".jpg") || type.equals(".png")) {
                    ivIcon.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage(item.getFujianPath(), ivReport, BaseApplication.instance.getNoDiskOptions(), BaseApplication.instance.getFadeInListener());
                    flLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ImagePagerActivity.class);
                            intent.putExtra("image_urls", imageUrls);
                            // Finds this path's index in imageUrls. If the same path appears twice
                            // the last match wins, and with no match no image_index is sent.
                            for (int i = 0; i < imageUrls.size(); i++) {
                                if (item.getFujianPath().equals(imageUrls.get(i))) {
                                    intent.putExtra("image_index", i);
                                }
                            }
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                        }
                    });
                } else if (type.equals(".mp3")) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivReport.setBackgroundColor(mContext.getResources().getColor(R.color.sound_bg));
                    ivIcon.setImageResource(R.drawable.icon_sound);
                    // Cancelling the pending load and clearing the drawable keeps an image from an
                    // earlier binding of this recycled view off the sound tile.
                    ImageLoader.getInstance().cancelDisplayTask(ivReport);
                    ivReport.setImageDrawable(null);
                    flLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, AudioActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("path", item.getFujianPath());
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                        }
                    });
                } else if (type.equals(".mp4")) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivReport.setBackgroundColor(mContext.getResources().getColor(R.color.sound_bg));
                    ivIcon.setImageResource(R.drawable.icon_video);
                    ImageLoader.getInstance().cancelDisplayTask(ivReport);
                    ivReport.setImageDrawable(null);
                    // The video tile is cleared first, then the path and both views are handed to
                    // AppUtils2.loadImagesAsync.
                    AppUtils2.loadImagesAsync(item.getFujianPath(), ivReport, ivIcon);
                    flLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppHelper.openVideo(activity, item.getFujianPath());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from mediaList, not the base adapter's data, so it is right only after
        // setNewData. For example, 5 attachments show 3 while collapsed and 5 when expanded; 2
        // show 2 either way.
        if (expanded) {
            return mediaList.size();
        } else {
            ///未展开时最多显示3项
            return mediaList.size() < 3 ? mediaList.size() : 3;
        }
    }

    @Override
    public void setNewData(@Nullable List<EventMedia> data) {
        // data must be non-null, since its size is read below.
        super.setNewData(data);

        imageUrls.clear();
        // imageUrls is rebuilt from scratch so that its order matches the new list, which the tap
        // handler's index lookup relies on.
        for (int i = 0; i < data.size(); i++) {
            String type = FileOpener.getFileSuffix(data.get(i).getFujianPath());
            if (type.equals(".jpg") || type.equals(".png")) {
                imageUrls.add(data.get(i).getFujianPath());
            }
        }

        mediaList.clear();
        mediaList.addAll(data);
    }

    /**
     * notifyDataSetChanged is needed because getItemCount depends on this flag.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();

    }
}
