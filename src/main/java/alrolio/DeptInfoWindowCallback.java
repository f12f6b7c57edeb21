/*
 * Handles the detail response for a tapped unit marker. It fills the fragment's shared marker view
 * with the unit and the returned list, and shows that view in a Baidu map info window over the
 * unit's coordinates. The window is lifted 22dp above the point by a negative offset, and the map
 * then moves there.
 */
package alrolio;

import android.text.TextUtils;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.view.YQMarkerInfoView;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;

import app.util4.ToastUtils2;

/**
 * 点击单位坐标 后的具体信息 回调
 */
public class DeptInfoWindowCallback implements DataCallback<List<YQInfoBean>> {
    public final EltaLinMapFragment fragment;
    public final YQDeptInfo info;

    public DeptInfoWindowCallback(EltaLinMapFragment fragment, YQDeptInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(DataResult_<List<YQInfoBean>> result) {
        if (result == null || result.getData() == null) {
            // An empty message means failed shows no toast, so a null result passes silently.
            failed("");
        } else {
            // The view is built once, on the first tap, and reused and rebound on later taps.
            if (fragment.markerInfoView == null) {
                fragment.markerInfoView = new YQMarkerInfoView(fragment.mActivity);
            }
            fragment.markerInfoView.bindData(info, result.getData());

            // Precondition: getDeptLat and getDeptLot hold numeric text, since Double.parseDouble
            // throws on null or non-numeric strings.
            double lat = Double.parseDouble(info.getDeptLat());
            double lng = Double.parseDouble(info.getDeptLot());

            // 新建一个InfoWindow
            // 自定义infoWindow窗口
            InfoWindow infoWindow = new InfoWindow(fragment.markerInfoView, new LatLng(lat, lng),
                    -1 * fragment.getResources().getDimensionPixelSize(R.dimen.dp_size_22));
            // 显示InfoWindow
            fragment.baiduMap.showInfoWindow(infoWindow);

            // The map moves only after the info window has been shown.
            fragment.animateMapStatus(lat, lng);
        }
    }
}
