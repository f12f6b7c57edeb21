/*
 * Pairs a colour string with a list of Baidu map LatLng points; getColorStr turns null into an
 * empty string, and getLatLngs returns a new, unstored empty list when latLngs is null, so
 * additions to that list need setLatLngs to persist.
 */
package com.rk.android.dongchangfu.entity;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapBoundaryPointInfo implements Serializable {
    public static final long serialVersionUID = -9149574553351091830L;


    public String colorStr;
    public List<LatLng> latLngs;

    public String getColorStr() {
        return colorStr == null ? "" : colorStr;
    }

    public List<LatLng> getLatLngs() {
        return latLngs == null ? new ArrayList<>() : latLngs;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr == null ? "" : colorStr;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }
}
