/*
 * Single-choice dialog callback that opens turn-by-turn navigation to the stored location in an
 * external map app. Item 0 launches Baidu navigation and item 1 launches Amap. Any other index
 * does nothing but still accepts the choice.
 */
package app.listeners;

import app.json.CommonHelper;
import app.util4.MapNavigator;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailActivity;

public class EntDetailMapChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailActivity activity;
    public final LatLng location;

    public EntDetailMapChoiceListener(EntDetailActivity activity, LatLng location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
                // The Baidu call takes latitude before longitude, each converted to text by
                // CommonHelper.
                MapNavigator.openBaiduNavigation(activity, 0,
                        CommonHelper.appendDoubleString(new StringBuilder(), location.latitude, ""),
                        CommonHelper.appendDoubleString(new StringBuilder(), location.longitude, ""));
                break;
            case 1:
                // The Amap call takes longitude before latitude, so swapping these arguments would
                // send the user to the wrong place.
                MapNavigator.openAmapNavigation(activity, "tzjcyth",
                        CommonHelper.appendDoubleString(new StringBuilder(), location.longitude, ""),
                        CommonHelper.appendDoubleString(new StringBuilder(), location.latitude, ""));
                break;
        }
        return true;
    }
}
