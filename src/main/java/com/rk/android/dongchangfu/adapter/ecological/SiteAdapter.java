/*
 * Displays each Ent as a row showing its entity name in tvSite, with no click handling or
 * selection state.
 */
package com.rk.android.dongchangfu.adapter.ecological;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;

import java.util.List;

public class SiteAdapter extends BaseQuickAdapter<Ent, BaseViewHolder> {


    public SiteAdapter(@Nullable List<Ent> data) {
        super(R.layout.site_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Ent item) {
        TextView tvSite = helper.getView(R.id.tvSite);
        tvSite.setText(item.getEntName());
    }
}
