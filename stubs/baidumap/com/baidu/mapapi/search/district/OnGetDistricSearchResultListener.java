/* Stand-in for the Baidu Map search SDK (not served): receives district-search answers. */
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
