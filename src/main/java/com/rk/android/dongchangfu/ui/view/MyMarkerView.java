/*
 * A chart marker bubble that shows the highlighted value as formatted text, drawn above the
 * touched point and centred on it.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.content.Context;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import dimen.DimenUtil;

//自定义气泡
public class MyMarkerView extends MarkerView{

    public TextView contentView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value and every other entry shows its y value. Both go
        // through DimenUtil.formatNumber with the arguments 0 and true.
        if (e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            contentView.setText(CommonHelper.newStringBuilder("").append(DimenUtil.formatNumber(candleEntry.getHigh(), 0, true))
                    .toString());
        } else {
            contentView.setText(CommonHelper.newStringBuilder("").append(DimenUtil.formatNumber(e.getY(), 0, true))
                    .toString());
        }
    }

    @Override
    public int getYOffset(float mDrawHeight) {
        // A negative offset equal to the height puts the bubble's bottom edge at the point, so the
        // bubble sits above it.
        return -getHeight();
    }

    @Override
    public int getXOffset(float mDrawWidth) {
        // Shifting left by half the width centres the bubble. For example, a 120 px wide marker
        // moves 60 px left.
        return -(getWidth() / 2);
    }
}
