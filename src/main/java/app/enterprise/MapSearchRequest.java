/*
 * Fixes RetrofitUtil_Data to a page of enterprises for map searches; the constructor forwards only
 * the activity and progress flag.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 地图搜索企业
 */
public class MapSearchRequest extends RetrofitUtil_Data<Page<Ent>> {

    public MapSearchRequest(MapSearchContext parent, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }

}
