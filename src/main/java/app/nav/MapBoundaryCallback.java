/*
 * Receives the boundary response sent by MapPointLoader.loadBoundaries. It hands the data, with
 * the activity and map captured at construction, to MapPointLoader.parseBoundaryBean, which caches
 * and draws it. A null result, null data or a failure is ignored, so the map then shows no server
 * boundaries.
 */
package app.nav;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.rk.android.dongchangfu.entity.MapBoundaryBean;
import com.rk.android.library.entity.DataResult_;

import app.callback.DataCallback;

public class MapBoundaryCallback implements DataCallback<MapBoundaryBean> {
    public final Activity activity;
    public final BaiduMap baiduMap;

    public MapBoundaryCallback(Activity activity, BaiduMap map) {
        this.activity = activity;
        this.baiduMap = map;
    }

    @Override
    public void success(DataResult_<MapBoundaryBean> dataResult) {
        if (dataResult == null || dataResult.getData() == null) {
            return;
        }
        MapPointLoader.parseBoundaryBean(dataResult.getData(), this.activity, this.baiduMap);
    }

    @Override
    public void failed(String mesg) {
    }
}
