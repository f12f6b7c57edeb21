/*
 * Shows an event's attachments as tiles. Images load through Universal Image Loader and open in a
 * pager, mp3 files open in AudioActivity, and mp4 files get a loaded preview and open through
 * AppHelper. The row count comes from mediaList rather than the base data, so data must arrive
 * through setNewData. That method fills mediaList and rebuilds imageUrls, the ordered image paths
 * the pager receives.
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

/**
 * 我的事件详情Adapter
 */
public class MyEventDetailsAdapter extends BaseQuickAdapter<EventMedia, BaseViewHolder> {
    public Activity activity;
    /**
     * Tile width in pixels, written into each image view's layout params on bind.
     */
    public int imageWidth;
    /**
     * Paths of the .jpg and .png attachments in data order; the pager's start index is looked up
     * here.
     */
    public ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Copy of the last list given to setNewData; its size is the item count.
     */
    public List<EventMedia> mediaList = new ArrayList<>();

    public MyEventDetailsAdapter(Activity activity, @Nullable List<EventMedia> data, int width) {
        super(R.layout.event_details_media_item, data);
        this.activity = activity;
        this.imageWidth = width;
    }


    @Override
    public void convert(BaseViewHolder helper, final EventMedia item) {
        try {
            FrameLayout flLayout = helper.getView(R.id.flLayout);
            ImageView ivReport = helper.getView(R.id.iv_report);
            ImageView ivIcon = helper.getView(R.id.iv_icon);

            FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) ivReport.getLayoutParams();
            localLayoutParams.width = imageWidth;

            //根据文件路径获取文件扩展名
             String suffix = FileOpener.getExtension(item.getFujianPath());
            // Cancelling any pending load and clearing the image, icon and click handler keep a
            // recycled tile from showing or opening its previous attachment. They also stop a late
            // image load from overwriting the new one.
            ImageLoader.getInstance().cancelDisplayTask(ivReport);
            ivReport.setImageDrawable(null);
            ivIcon.setVisibility(View.GONE);
            flLayout.setOnClickListener(null);
            // No extension leaves the row cleared, with no image, icon or click handler.
            if (TextUtils.isEmpty(suffix))
                return;

            // String.equals is case-sensitive and the extension includes its dot, so an extension
            // such as .jpeg or .JPG matches no branch and leaves the tile cleared.
            if (suffix.equals(".jpg") || suffix.equals(".png")) {//图片
                ivIcon.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.getFujianPath(), ivReport, BaseApplication.instance.getNoDiskOptions(), BaseApplication.instance.getFadeInListener());
                flLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", imageUrls);
                        // The loop keeps the last match, so a path listed twice makes the pager
                        // start at its later index. With no match, image_index is not set.
                        for (int i = 0; i < imageUrls.size(); i++) {
                            if (item.getFujianPath().equals(imageUrls.get(i))) {
                                intent.putExtra("image_index", i);
                            }
                        }
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                    }
                });
            } else {
                if (suffix.equals(".mp3")) {//音频
                    ivIcon.setVisibility(View.VISIBLE);
                    // Audio tiles show the sound_bg color with the sound icon over it instead of a
                    // preview.
                    ivReport.setBackgroundColor(mContext.getResources().getColor(R.color.sound_bg));
                    ivIcon.setImageResource(R.drawable.icon_sound);
                    flLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, AudioActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("path", item.getFujianPath());
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
                        }
                    });
                } else if (suffix.equals(".mp4")) {//视频
                    ivIcon.setVisibility(View.VISIBLE);
                    ivReport.setBackgroundColor(mContext.getResources().getColor(R.color.sound_bg));
                    ivIcon.setImageResource(R.drawable.icon_video);
                    AppUtils2.loadImagesAsync(item.getFujianPath(), ivReport, ivIcon);
                    flLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppHelper.openVideo(activity, item.getFujianPath());
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, leaving the tile in whatever
            // state it had reached.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts mediaList rather than the base data, so rows appear only after setNewData.
        return mediaList.size();
    }

    @Override
    public void setNewData(@Nullable List<EventMedia> data) {
        super.setNewData(data);
        imageUrls.clear();
        // Uses the same .jpg/.png test as convert, so imageUrls holds the images in data order and
        // pager indices line up with them.
        for (int i = 0; i < data.size(); i++) {

            String suffix = FileOpener.getExtension(data.get(i).getFujianPath());
            if (suffix.equals(".jpg") || suffix.equals(".png")) {
                imageUrls.add(data.get(i).getFujianPath());
            }
        }
        mediaList.clear();
        mediaList.addAll(data);
    }
}
