/*
 * Binds approval procedure records to rows that show the approval number, an optional approval
 * date and a grid of photos. The photos are parsed from the record's JSON image field.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProcedureBean;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.BaseListAdapter;
import adapter.PhotoAdapter;

public class ProjectProcedureAdapter extends BaseQuickAdapter<ProjectProcedureBean, BaseViewHolder> {
    public Activity activity;

    public ProjectProcedureAdapter(Activity activity) {
        super(R.layout.item_project_procedure);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectProcedureBean item) {
        TextView tvCode = helper.getView(R.id.tvCode);
        ScrollViewForGridView gvPhoto = helper.getView(R.id.gvPhoto);
        // Example: code A1 and date D give "批准文号  A1    批准日期  D". With no date the text ends after
        // the code and its four trailing spaces.
        StringBuffer sb = new StringBuffer();
        sb.append("批准文号");
        sb.append("  ");
        sb.append(item.getCode());
        sb.append("    ");
        if (!TextUtils.isEmpty(item.getApproveDate())) {
            sb.append("批准日期");
            sb.append("  ");
            sb.append(item.getApproveDate());
        }
        tvCode.setText(sb);

        // Each bind builds a new photo adapter that starts empty and is then filled by setData, so
        // photos never carry over between rows.
        BaseListAdapter<RKPhoto> photoAdapter = new PhotoAdapter(activity, new ArrayList<>());
        gvPhoto.setAdapter(photoAdapter);
        // img is a JSON array of PicEntity, or null/empty for no photos. Null entries and entries
        // without a url are skipped.
        PicEntity[] picEntities = new Gson().fromJson(item.getImg(), PicEntity[].class);
        List<PicEntity> picList = picEntities == null ? new ArrayList<PicEntity>() : Arrays.asList(picEntities);
        List<RKPhoto> photos = new ArrayList<>();
        for (PicEntity pic :
                picList) {
            if(pic!=null && !TextUtils.isEmpty(pic.getUrl())){
                // Each kept url becomes an RKPhoto whose first constructor argument is the
                // constant 1.
                photos.add(new RKPhoto(1, pic.getUrl()));
            }
        }
        photoAdapter.setData(photos);
    }
}
