/*
 * Shows News items as home-screen rows: title, optional source, a short date and an optional
 * rounded photo loaded with the application context.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.News;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.image.ImageLoader2;

public class HomeNewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public HomeNewsAdapter(@Nullable List<News> data) {
        super(R.layout.item_home_news_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, News item) {
        // Everything is inside one try block, so an exception stops binding at that point and only
        // gets logged. The views not reached yet keep their recycled values.
        try {
            TextView newsTitle = helper.getView(R.id.newsTitle);
            TextView newsDate = helper.getView(R.id.newsDate);
            TextView newsSource = helper.getView(R.id.newsSource);
            ImageView newsIV = helper.getView(R.id.newsIV);

            newsTitle.setText(item.getDocTitle());
            // An empty source hides its view rather than showing blank text.
            if (TextUtils.isEmpty(item.getSource())) {
                newsSource.setVisibility(View.GONE);
            } else {
                newsSource.setVisibility(View.VISIBLE);
                newsSource.setText(item.getSource());
            }
            // addTime must follow "yyyy-MM-dd HH:mm:ss"; it is shown as "MM-dd HH:mm", dropping
            // the year and seconds. A parse failure jumps to the catch, which skips the photo
            // step.
            SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt = formatFrom.parse(item.getAddTime());
            newsDate.setText(new SimpleDateFormat("MM-dd HH:mm").format(dt));

            // An empty photo path hides the image view.
            if (!TextUtils.isEmpty(item.getPhotoPath())) {
                newsIV.setVisibility(View.VISIBLE);
                // The image is loaded with the application context and corner value 60.
                ImageLoader2.loadRoundedImage(Utils.getApp(), newsIV, item.getPhotoPath(), 60);
            } else {
                newsIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
