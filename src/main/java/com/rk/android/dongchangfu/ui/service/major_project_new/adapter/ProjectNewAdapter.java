/*
 * Binds project news items to rows showing the title, summary, a shortened posting time, a view
 * count and an optional rounded thumbnail.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectNewBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.ImageLoader2;

public class ProjectNewAdapter extends BaseQuickAdapter<ProjectNewBean.ResultBean, BaseViewHolder> {
    public Activity activity;

    public ProjectNewAdapter(Activity activity) {
        super(R.layout.item_project_news);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectNewBean.ResultBean item) {
        // Any exception while binding is logged and swallowed, so a bad item leaves its row partly
        // filled instead of stopping the list.
        try {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            TextView tvContent = helper.getView(R.id.tvContent);
            TextView tvTime = helper.getView(R.id.tvTime);
            TextView tvWatch = helper.getView(R.id.tvWatch);
            ImageView newsImage = helper.getView(R.id.newsIV);

            tvTitle.setText(item.getDocTitle());
            tvContent.setText(item.getSummary());
            // addTime must match "yyyy-MM-dd HH:mm:ss" and is shown without year and seconds. A
            // value that fails to parse is shown as given.
            String format;
            try {
                Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getAddTime());
                // Seconds are dropped, not rounded, so 14:30:59 shows as 14:30.
                format = new SimpleDateFormat("MM-dd HH:mm").format(parse);
            } catch (Exception e) {
                format = item.getAddTime();
            }
            tvTime.setText(format);
            // The count is prefixed with the label 浏览:.
            tvWatch.setText("浏览:"+item.getViews());

            // Rows without a photo path hide the image entirely. Rows with a path set it visible
            // again, which matters when a hidden row is reused.
            if (!TextUtils.isEmpty(item.getPhotoPath())) {
                newsImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadRoundedImage(activity, newsImage, item.getPhotoPath(), 20);
            } else {
                newsImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
