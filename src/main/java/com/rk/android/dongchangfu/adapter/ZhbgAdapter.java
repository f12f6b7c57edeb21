/*
 * Binds the office menu grid. Each ZhbgBean becomes a tile with an icon chosen by its name, the
 * name as its label, and a number view whose visibility follows the item's count.
 */
package com.rk.android.dongchangfu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.module_oa.entity.ZhbgBean;

/**
 * 功能描述：办公菜单
 */
public class ZhbgAdapter extends BaseQuickAdapter<ZhbgBean, BaseViewHolder> {

    public ZhbgAdapter() {
        super(R.layout.module_oa_item_zhbg_menu);
    }

    @Override
    public void convert(BaseViewHolder helper, ZhbgBean item) {
        // Default icon, kept for 我的中心 and for any name not listed below.
        int imageId = R.drawable.ico_home_zhbg_menu_item1;
        // Matches the exact name text: 工作督办 selects menu_item4, while a name with an extra space
        // keeps the default. A null name throws, because a switch on a String calls hashCode.
        switch (item.getName()) {
            case "工作安排":
                imageId = R.drawable.ico_home_zhbg_menu_item2;
                break;
            case "工作汇报":
                imageId = R.drawable.ico_home_zhbg_menu_item3;
                break;
            case "工作督办":
                imageId = R.drawable.ico_home_zhbg_menu_item4;
                break;
            case "通知下发":
                imageId = R.drawable.ico_home_zhbg_menu_item5;
                break;
            case "会议通知":
                imageId = R.drawable.ico_home_zhbg_menu_item6;
                break;
            case "区委来文批阅":
                imageId = R.drawable.ico_home_zhbg_menu_item7;
                break;
            case "区政府来文批阅":
                imageId = R.drawable.ico_home_zhbg_menu_item8;
                break;
            case "文稿审核":
                imageId = R.drawable.ico_home_zhbg_menu_item9;
                break;
            case "公文会签":
                imageId = R.drawable.ico_home_zhbg_menu_item10;
                break;
            case "加班安排":
                imageId = R.drawable.ico_home_zhbg_menu_item11;
                break;
            case "同级传文":
                imageId = R.drawable.ico_home_zhbg_menu_item12;
                break;
            case "知识分享":
                imageId = R.drawable.ico_home_zhbg_menu_item13;
                break;
            case "工作交流":
                imageId = R.drawable.ico_home_zhbg_menu_item14;
                break;
            case "日程管理":
                imageId = R.drawable.ico_home_zhbg_menu_item15;
                break;
            case "传阅任务":
                imageId = R.drawable.ico_home_zhbg_menu_item16;
                break;
            case "我的中心":
                break;
        }
        // setGone shows tvNumber when num is non-zero and sets it to GONE when num is zero; the
        // chained calls all act on this holder's views.
        helper.setImageResource(R.id.imageIV, imageId).setText(R.id.nameTV, item.getName())
                .setGone(R.id.tvNumber,item.getNum() != 0);
    }
}
