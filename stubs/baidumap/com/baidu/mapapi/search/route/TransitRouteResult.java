/* Stand-in for the Baidu Map search SDK (not served): a route answer type named by the listener. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
