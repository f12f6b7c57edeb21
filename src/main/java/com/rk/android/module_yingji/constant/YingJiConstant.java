package com.rk.android.module_yingji.constant;

/**
 * 安全应急模块常量
 */
public class YingJiConstant {

    /**
     * 事件类型 1
     */
    public static final String EVENT_TYPE_1 = "1";
}
