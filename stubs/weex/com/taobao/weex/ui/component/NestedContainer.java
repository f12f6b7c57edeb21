/* Stand-in for the Weex SDK (not served): a component that embeds another page instance. */
package com.taobao.weex.ui.component;

public interface NestedContainer {
}
