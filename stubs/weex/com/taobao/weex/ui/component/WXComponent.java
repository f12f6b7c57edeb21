/* Stand-in for the Weex SDK (not served): a rendered element of a page, looked up by instance and ref. */
package com.taobao.weex.ui.component;

public class WXComponent {
}
