package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.News;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.ImageLoader2;

/**
 * Shows News items with a title, optional source, short date and optional rounded photo, loading
 * images through the activity field.
 */
public class HomeNewsItemAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    /**
     * Context for image loading; nothing in this class assigns it, so it must be set before rows
     * with photos are bound.
     */
    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, News item) {
        // One try block covers the whole row, so any exception, including a bad date, stops
        // binding and is only logged.
        try {
            TextView newsTitle = helper.getView(R.id.newsTitle);
            TextView newsDate = helper.getView(R.id.newsDate);
            TextView newsSource = helper.getView(R.id.newsSource);
            ImageView newsIV = helper.getView(R.id.newsIV);

            newsTitle.setText(item.getDocTitle());
            if (TextUtils.isEmpty(item.getSource())) {
                newsSource.setVisibility(View.GONE);
            } else {
                newsSource.setVisibility(View.VISIBLE);
                newsSource.setText(item.getSource());
            }
            // addTime must match "yyyy-MM-dd HH:mm:ss"; it is shown as "MM-dd HH:mm". If parsing
            // fails, the photo step below is skipped.
            SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt = formatFrom.parse(item.getAddTime());
            newsDate.setText(new SimpleDateFormat("MM-dd HH:mm").format(dt));

            if (!TextUtils.isEmpty(item.getPhotoPath())) {
                newsIV.setVisibility(View.VISIBLE);
                // Here the corner value is 20, against 60 in HomeNewsAdapter.
                ImageLoader2.loadRoundedImage(activity, newsIV,
                        item.getPhotoPath(), 20);
            } else {
                newsIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes layout id 0 to the base adapter; being protected, it can be called only from this
     * package or a subclass.
     */
    protected HomeNewsItemAdapter() {
        super(0);
    }
}
