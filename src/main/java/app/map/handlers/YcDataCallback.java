/*
 * Handles a station-list response for a YcFenBuView and restores the location button. It parses
 * the JSON into stations and, by the numeric type string given at construction, either sorts them
 * into control-point groups and refreshes the stations, or replaces the wg list and posts its
 * markers. A failure only restores the button.
 */
package app.map.handlers;

import android.view.View;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.YcFenBuView;

import app.callback.StringResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YcDataCallback implements StringResultCallback {
    public final YcFenBuView view;
    public final String type;
    public YcDataCallback(YcFenBuView view, String type) { this.view = view; this.type = type; }

    @Override
    public void success(String result) {
        view.pbLocationLoading.setVisibility(View.GONE);
        view.locationButton.setVisibility(View.VISIBLE);
        ZhanDianDetail[] data = new Gson().fromJson(result, ZhanDianDetail[].class);
        List<ZhanDianDetail> simpleStations = new ArrayList<>();
        // A null or empty parse result gives an empty list, and the target groups below are still
        // cleared.
        if (data == null || data.length == 0) {
            simpleStations.clear();
        } else {
            simpleStations.clear();
            simpleStations.addAll(Arrays.asList(data));
        }
        int type = Integer.parseInt(this.type);
        if (type == 1) {
            view.oldGkDatas.clear();
            view.bzDatas.clear();
            for (int i = 0; i < simpleStations.size(); i++) {
                // Only control points 1 and 4 are kept. For example, points 1, 2, 4 give one entry
                // in each list and drop the second.
                if (simpleStations.get(i).getStrIsControlPoint() == 1) {
                    view.oldGkDatas.add(simpleStations.get(i));
                } else if (simpleStations.get(i).getStrIsControlPoint() == 4) {
                    view.bzDatas.add(simpleStations.get(i));
                }
            }
            view.refreshStations();
            view.mapTipLayout.setOnClickListener(view);
        } else {
            view.wgDatas.clear();
            view.wgDatas.addAll(simpleStations);
            // The wg markers are posted with the fixed value 3 and the current indexName.
            view.postStationMarkers(view.wgDatas, 3, view.indexName);
        }
    }

    @Override
    public void failed(String result) {
        view.pbLocationLoading.setVisibility(View.GONE);
        view.locationButton.setVisibility(View.VISIBLE);
    }
}
