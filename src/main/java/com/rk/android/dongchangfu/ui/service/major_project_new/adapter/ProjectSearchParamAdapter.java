/*
 * Renders selectable search-filter chips. The one held in selectedParam gets the pressed
 * background and white text, and every other row gets the normal background and color_333333 text.
 * A new choice goes through setSelectedParam, which stores it and redraws all rows.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;

public class ProjectSearchParamAdapter extends BaseQuickAdapter<ProjectSearchParamBean, BaseViewHolder> {

    public ProjectSearchParamBean selectedParam;
    public Activity activity;

    public ProjectSearchParamAdapter(Activity activity) {
        super(R.layout.item_project_search_param);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectSearchParamBean item) {
        TextView tvParam = helper.getView(R.id.tvParam);
        tvParam.setText(item.getName());
        // Matching is by reference, so only the exact instance passed to setSelectedParam is
        // highlighted. An equal but separate bean, or a null selection, leaves every row in the
        // normal style.
        if(selectedParam==item){
            tvParam.setBackgroundResource(R.drawable.project_list_search_item_selector_pressed);
            CommonHelper.setTextColorFromActivity(activity, R.color.white , tvParam);
        }else {
            tvParam.setBackgroundResource(R.drawable.project_list_search_item_selector_normal);
            CommonHelper.setTextColorFromActivity(activity, R.color.color_333333 , tvParam);
        }
    }

    public void setSelectedParam(ProjectSearchParamBean selectedParam) {
        this.selectedParam = selectedParam;
        notifyDataSetChanged();
    }

    public ProjectSearchParamBean getSelectedParam() {
        return selectedParam;
    }
}
