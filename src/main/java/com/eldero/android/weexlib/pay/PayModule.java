package com.eldero.android.weexlib.pay;

import com.taobao.weex.common.WXModule;

import annotation.JsExport;

/**
 * 支付
 *
 */

public class PayModule extends WXModule {

    /**
     *
     * 支付的方法
     */
    @JsExport
    public void payToBeecloud(String appId, String pay_channel, String title, String totle_Fee, String second) {

    }
}
