/*
 * Turns the unit list response into map markers. It keeps a copy of the list on the fragment and
 * clears the map. It then animates to a fixed center and zoom, draws boundaries, and adds one
 * marker per unit with positive coordinates. Each marker carries its unit in a Bundle. The
 * fragment's overlays and markerOptionsMap are rebuilt, keyed by unit oid, so each unit's marker
 * and its options can be looked up.
 */
package alrolio;

import app.json.CommonHelper;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.DataCallback;

import app.nav.MapPointLoader;

import app.util4.ToastUtils2;

public class EltaLinMapCallback implements DataCallback<List<YQDeptInfo>> {
    public final EltaLinMapFragment fragment;

    public EltaLinMapCallback(EltaLinMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(DataResult_<List<YQDeptInfo>> result) {
        if (result == null || result.getData() == null) {
            failed("");
        } else {
            // A copy, so later changes to the response list do not alter the fragment's list.
            fragment.deptList = new ArrayList<>(result.getData());

            List<YQDeptInfo> data = result.getData();

            if (fragment.baiduMap != null) {
                // Closes any open info window and removes old markers, so reloading does not stack
                // markers from an earlier response.
                fragment.baiduMap.hideInfoWindow();
                fragment.baiduMap.clear();
            }

            // Every load resets the camera to the same center and zoom 11.6, animated over 1200
            // ms.
            MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
            if (fragment.baiduMap != null) fragment.baiduMap.animateMapStatus(status, 1200);

            // Boundary loading needs the activity as well as the map.
            if (fragment.baiduMap != null) MapPointLoader.loadBoundaries(fragment.getActivity(), fragment.baiduMap);

            if (data != null && data.size() != 0) {
                try {
                    // Fresh maps on each load, so oids from an earlier response do not linger.
                    fragment.overlays = new HashMap<>();
                    fragment.markerOptionsMap = new HashMap<>();
                    // Created lazily on the first valid unit and then shared by every marker.
                    BitmapDescriptor bitmap = null;
                    for (int i = 0; i < data.size(); i++) {
                        YQDeptInfo yq = data.get(i);

                        // Units with a missing coordinate get no marker.
                        if (!TextUtils.isEmpty(yq.getDeptLat()) &&
                                !TextUtils.isEmpty(yq.getDeptLot())) {
                            double lat = Double.parseDouble(yq.getDeptLat());
                            double lng = Double.parseDouble(yq.getDeptLot());
                            // Zero or negative values are skipped too; for example lat "36.4" with
                            // lng "0" adds nothing.
                            if (lat > 0 && lng > 0) {
                                // 加入点坐标
                                LatLng point = new LatLng(lat, lng);

                                // 参数类 overlay option
                                MarkerOptions ooB = new MarkerOptions()
                                        .position(point)
                                        .draggable(false);

                                if (bitmap == null) {
                                    bitmap = BitmapDescriptorFactory
                                            .fromResource(R.drawable.icon_yq_map_location);
                                }

                                ooB.icon(bitmap);

                                Bundle bundle = new Bundle();
                                // The unit travels with its marker under "entity_key".
                                bundle.putSerializable("entity_key", yq);
                                ooB.extraInfo(bundle);

                                //设置marker的生长动画类型
                                ooB.animateType(MarkerOptions.MarkerAnimateType.grow);

                                //在地图上添加
                                Overlay overlay = fragment.baiduMap.addOverlay(ooB);
                                // A duplicate oid overwrites the earlier entry in both maps, while
                                // both markers stay on the map.
                                fragment.overlays.put(yq.getOid(), overlay);   // Overlay
                                fragment.markerOptionsMap.put(yq.getOid(), ooB); // 撒点Options
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as NumberFormatException from a non-numeric coordinate,
                    // ends the loop; markers already added remain and later units are skipped.
                    e.printStackTrace();
                }
            }
        }
    }
}
