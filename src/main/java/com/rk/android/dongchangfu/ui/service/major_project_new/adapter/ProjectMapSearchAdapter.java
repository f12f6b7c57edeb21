/*
 * Fills a map search result list with ProjectBean rows that show only the project name. What a tap
 * does depends on whatever listener is registered on the adapter.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;

public class ProjectMapSearchAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public ProjectMapSearchAdapter() {
        super(R.layout.item_project_map_search_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectBean item) {
        TextView tvName = helper.getView(R.id.tvName);

        tvName.setText(item.getName());

    }
}
