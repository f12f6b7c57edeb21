/*
 * Binds each PersonalServiceContent into personal_service_content_item, taking the icon from its
 * image resource id and the label from its name; no click handling is set here.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PersonalServiceContent;

import java.util.List;

public class PersonalServiceContentAdapter extends BaseQuickAdapter<PersonalServiceContent, BaseViewHolder> {

    public PersonalServiceContentAdapter(@Nullable List<PersonalServiceContent> data) {
        super(R.layout.personal_service_content_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalServiceContent item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);

        // getImage is passed to setImageResource, so it must be a drawable resource id, not a url
        // or file path.
        ivIcon.setImageResource(item.getImage());
        tvName.setText(item.getName());
    }
}
