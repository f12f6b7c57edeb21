/* Stand-in for the BindingX Weex plugin (com.alibaba.android:bindingx_weex_plugin, not served): the Weex
 * module that is registered under its JavaScript name. Without a JavaScript engine nothing calls it. */
package com.alibaba.android.bindingx.plugin.weex;

import com.taobao.weex.common.WXModule;

public class WXExpressionBindingModule extends WXModule {
}
