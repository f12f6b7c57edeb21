/*
 * Starts navigation to a stored LatLng in one of two map apps, chosen by the index picked in the
 * list. Each coordinate is converted to a string through CommonHelper.appendDoubleString with a
 * fresh StringBuilder before being passed to MapNavigator.
 */
package app.listeners;

import app.json.CommonHelper;
import app.util4.MapNavigator;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;

public class MapNavigationListener implements MaterialDialog.ListCallbackSingleChoice {

    public final EntIndexActivity activity;

    public final LatLng location;

    public MapNavigationListener(EntIndexActivity activity, LatLng location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            // Index 0 goes to Baidu navigation and passes latitude first, then longitude.
            case 0:
                MapNavigator.openBaiduNavigation(
                        this.activity,
                        0,
                        CommonHelper.appendDoubleString(new StringBuilder(), this.location.latitude, ""),
                        CommonHelper.appendDoubleString(new StringBuilder(), this.location.longitude, "")
                );
                break;
            // Index 1 goes to Amap, which takes longitude first, then latitude: the reverse of the
            // Baidu call.
            case 1:
                MapNavigator.openAmapNavigation(
                        this.activity,
                        "tzjcyth",
                        CommonHelper.appendDoubleString(new StringBuilder(), this.location.longitude, ""),
                        CommonHelper.appendDoubleString(new StringBuilder(), this.location.latitude, "")
                );
                break;
        }
        // Returns true for every index, including any outside 0 and 1, which start no navigation.
        return true;
    }
}
