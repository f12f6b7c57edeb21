package com.rk.android.dongchangfu.ui.service.source.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import com.rk.android.dongchangfu.R;

/**
 * Bubble over the touched point of a monitoring line chart: shows the point's value, centred
 * above the point.
 */
public class CustomMarkerView extends MarkerView {

    public TextView contentView;

    public CustomMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(String.valueOf(e.getY()));
    }

    @Override
    public int getXOffset(float posX) {
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float posY) {
        return -getHeight();
    }
}
