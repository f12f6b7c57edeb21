/*
 * Binds each project video entry to a row built from item_project_video. The only data written
 * into the row is the video's name, placed in its name TextView.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectVideoBean;

public class ProjectVideoAdapter extends BaseQuickAdapter<ProjectVideoBean, BaseViewHolder> {
    public ProjectVideoAdapter(Activity activity) {
        super(R.layout.item_project_video);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectVideoBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivVideoImage = helper.getView(R.id.ivVideoImage);
        tvName.setText(item.getVideoName());
    }
}
