package projectmap;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectMapFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.HashMap;
import java.util.List;

/**
 * 重点项目地图数据回调：keeps the projects for the search box and puts one marker per project
 * with coordinates on the map. Each marker carries its ProjectBean under "entity_key", and its
 * overlay and options are kept by project id for the search selection.
 */
public class ProjectMapListCallback implements DataCallback<List<ProjectBean>> {
    public final MajorProjectMapFragment fragment;

    public ProjectMapListCallback(MajorProjectMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(DataResult_<List<ProjectBean>> result) {
        if (result == null || result.getData() == null) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        List<ProjectBean> projects = result.getData();
        fragment.projectList = projects;
        fragment.overlays = new HashMap<>();
        fragment.markerOptionsMap = new HashMap<>();
        if (fragment.baiduMap == null) {
            return;
        }
        for (ProjectBean project : projects) {
            if (TextUtils.isEmpty(project.getLatitude()) || TextUtils.isEmpty(project.getLongitude())) {
                continue;
            }
            LatLng point = new LatLng(Double.parseDouble(project.getLatitude()), Double.parseDouble(project.getLongitude()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity_key", project);
            MarkerOptions options = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.talvaren_map_location_icon))
                    .extraInfo(bundle);
            Overlay overlay = fragment.baiduMap.addOverlay(options);
            fragment.overlays.put(project.getId(), overlay);
            fragment.markerOptionsMap.put(project.getId(), options);
        }
    }

    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast(msg);
        }
    }
}
