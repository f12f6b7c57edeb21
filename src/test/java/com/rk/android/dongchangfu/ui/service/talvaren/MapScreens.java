package com.rk.android.dongchangfu.ui.service.talvaren;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the e-map, the industry tracking and the pollution sources share: the texts of a view, a list row by its text, map markers. */
public final class MapScreens {
    private MapScreens() {
    }

    /** The texts of a view and its children, each followed by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof AdapterView) {
            for (int i = 0; i < ((AdapterView<?>) v).getCount(); i++) sb.append(texts(row((AdapterView<?>) v, i)));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A row of a list (header rows counted) as its adapter makes it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row of a list (a list view under v) that shows the text; false when none does. */
    public static boolean tapRow(View v, String text) {
        if (v instanceof AdapterView && v.isShown()) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getCount(); i++) {
                View row = row(list, i);
                if (texts(row).contains(text + "|")) {
                    // a row with its own listener takes the tap itself
                    if (!row.performClick()) list.performItemClick(row, i, list.getItemIdAtPosition(i));
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapRow(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row of a list that shows the text. */
    public static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(ZhccScreens.row(list, i)).contains(text + "|")) {
                ZhccScreens.tap(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list.getAdapter().getItemCount() + " rows");
    }

    public static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Object o : ReflectionHelpers.<List<?>>getField(map, "overlays")) {
            if (o instanceof Marker) markers.add((Marker) o);
        }
        return markers;
    }

    /** Taps a marker as a finger would. */
    public static void tap(BaiduMap map, Marker marker) {
        ReflectionHelpers.<BaiduMap.OnMarkerClickListener>getField(map, "markerClickListener").onMarkerClick(marker);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
