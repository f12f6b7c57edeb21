package com.rk.android.module_yingji.constant;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

/**
 * 安全应急模块保存在 SPUtils 中的值。当前企业由入口以 JSON 写入 "ent"（普通用户为空）。
 */
public class YingJiSpConstant {

    public static final String CURRENT_ENT = "ent";

    /**
     * The enterprise of the signed-in enterprise user, or null when none is stored.
     */
    public static YjEnt getCurrentEnt() {
        String json = SPUtils.getInstance().getString(CURRENT_ENT);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, YjEnt.class);
    }
}
