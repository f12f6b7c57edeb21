package com.rk.android.module_yingji.constant;

import com.blankj.utilcode.util.SPUtils;

/**
 * 安全应急模块的用户设置。入口（EntServiceFragment、RenriToFragment）在打开模块前把当前用户 id
 * 写入 SPUtils 的 "user_id"。
 */
public class YingJiPreferenceSetting {

    public static final String USER_ID = "user_id";

    public static String getUserId() {
        return SPUtils.getInstance().getString(USER_ID);
    }
}
