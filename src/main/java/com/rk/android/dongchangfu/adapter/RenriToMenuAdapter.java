/*
 * Shows service Menu items with an icon, a name colour that reflects whether the item is usable,
 * and an optional remark. A remote icon field holds two comma-separated URLs: the first is the
 * enabled icon and the second the disabled one. Users of type "3" always get the enabled look;
 * everyone else gets it only when isPermission is true. Malformed or missing remote icons fall
 * back to local drawables.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;

import java.util.List;

import app.image.ImageLoader2;

import app.nav.UserSession;

public class RenriToMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
    /**
     * Context for resolving text colours.
     */
    public Activity activity;

    public RenriToMenuAdapter(Activity activity, @Nullable List<Menu> data) {
        super(R.layout.item_gov_service_menu, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Menu item) {
        // 图标
        ImageView imageIV = helper.getView(R.id.imageIV);
        // 名称
        TextView nameTV = helper.getView(R.id.nameTV);
        // 备注
        TextView tvRemark = helper.getView(R.id.tvRemark);
        nameTV.setText(item.getName());
        // 若应用程序图标不为空
        String appIcon = item.getAppIcon();
        if (!TextUtils.isEmpty(appIcon)) {
            // For example, "a.png,b.png" splits into two parts and takes the remote path.
            // String.split drops trailing empty strings, so "a.png," gives one part and falls to
            // the grey local icon.
            String[] split = appIcon.split(",");
            if (split.length == 2) {
                // UserSession.getUser must be non-null here. Type "3" ignores isPermission for the
                // icon and colour.
                if ("3".equals(UserSession.getUser().getUserType())) {
                    ImageLoader2.loadImage(Utils.getApp(), imageIV, split[0]);
                    CommonHelper.setTextColorFromActivity(activity, R.color.black, nameTV);
                } else {
                    //根据权限判断菜单的可用性
                    if (item.isPermission()) {
                        // 如果有权限可用
                        ImageLoader2.loadImage(Utils.getApp(), imageIV, split[0]);
                        CommonHelper.setTextColorFromActivity(activity, R.color.black, nameTV);
                    } else {
                        // 没有权限
                        ImageLoader2.loadImage(Utils.getApp(), imageIV, split[1]);
                        CommonHelper.setTextColorFromActivity(activity, R.color.content_color, nameTV);
                    }
                }
            } else {
                // Any split count other than two gets the grey icon and the dimmed colour,
                // whatever the permission.
                imageIV.setImageResource(R.drawable.service_zhcg_grey);
                CommonHelper.setTextColorFromActivity(activity, R.color.content_color, nameTV);
            }
        } else {
            // 本地图标设置
            if (item.isPermission()) {
                imageIV.setImageResource(R.drawable.service_zhcg);
                CommonHelper.setTextColorFromActivity(activity, R.color.black, nameTV);
            } else {
                imageIV.setImageResource(R.drawable.service_zhcg_grey);
                CommonHelper.setTextColorFromActivity(activity, R.color.content_color, nameTV);
            }
        }

        String remark = item.getRemark();
        // The remark needs both text and permission, so a type "3" user without permission sees an
        // enabled icon but no remark.
        if (!TextUtils.isEmpty(remark) && item.isPermission()) {
            //显示备注
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
    }
}
