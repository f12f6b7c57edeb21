package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

/**
 * Marker label of a standard (national or standard) station: the station's name above the value
 * label that MapOverlayView draws for the chosen indicator.
 */
public class BiaozhunMapOverlayView extends MapOverlayView {

    public TextView nameView;

    public BiaozhunMapOverlayView(Context context) {
        super(context);
    }

    public BiaozhunMapOverlayView(Context context, String indicatorName, ZhanDianDetail detail) {
        super(context, indicatorName, detail);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        nameView = new TextView(context);
        nameView.setTextSize(10);
        nameView.setGravity(Gravity.CENTER);
        nameView.setText(detail != null ? detail.getName() : "");
        addView(nameView, 0);
    }
}
