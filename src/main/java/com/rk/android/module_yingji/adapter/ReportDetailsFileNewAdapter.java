/*
 * Shows the attachment thumbnails of a report's details from a list of path or URL strings. Each
 * row's image gets the fixed width passed to the constructor. The row then either loads the image
 * with Universal Image Loader or shows a generic icon, depending on whether the string has a file
 * extension.
 */
package com.rk.android.module_yingji.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.module_yingji.R;

import app.util4.FileOpener;

/**
 * 举报详情附件图片列表适配器
 */
public class ReportDetailsFileNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Activity activity;
    public int width;

    public ReportDetailsFileNewAdapter(Activity activity, int width) {
        super(R.layout.event_details_media_item);
        this.activity = activity;
        this.width = width;
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        try {
            FrameLayout flLayout = helper.getView(R.id.flLayout);
            ImageView ivReport = helper.getView(R.id.iv_report);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // The width is written into the image view's existing layout params object, so every
            // row's image takes the width given at construction.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ivReport.getLayoutParams();
            p.width = width;
            String ext = FileOpener.getExtension(item);
            // Only an item with a non-empty extension hides the icon and loads the image;
            // otherwise the icon is shown and the image view is cleared.
            if (!TextUtils.isEmpty(ext)) {
                ivIcon.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item, ivReport);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                // Cancelling first stops a load started for this recycled view by an earlier item
                // from filling the view after it has been cleared.
                ImageLoader.getInstance().cancelDisplayTask(ivReport);
                ivReport.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
