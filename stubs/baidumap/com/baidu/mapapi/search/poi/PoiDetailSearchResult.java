/* Stand-in for the Baidu Map search SDK (not served): a place-search answer type named by the listener. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
