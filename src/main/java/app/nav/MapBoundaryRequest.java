/*
 * Boundary request helper typed to MapBoundaryBean responses; it passes the activity and
 * showDialog flag to its base class, and loadBoundaries passes false.
 */
package app.nav;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MapBoundaryBean;
import com.rk.android.library.http.RetrofitUtil_Data;

public class MapBoundaryRequest extends RetrofitUtil_Data<MapBoundaryBean> {
    public MapBoundaryRequest(Activity context, boolean showDialog) {
        super(context, showDialog);
    }
}
