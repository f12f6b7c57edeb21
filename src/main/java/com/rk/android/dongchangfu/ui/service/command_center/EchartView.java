/*
 * A WebView that sets itself up for a chart page: every constructor path reaches initSettings.
 * That method enables JavaScript, sets single-column layout and overview mode, and loads
 * echart/myechart.html from the app assets.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class EchartView extends WebView {

  public EchartView(Context context) {
    // Chains to the two-argument constructor, which passes a default style of 0.
    this(context, null);
  }

  public EchartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    initSettings();
  }

  public EchartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initSettings();
  }

  public final void initSettings() {
    WebSettings webSettings = getSettings();
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(true);
    webSettings.setUseWideViewPort(false);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setJavaScriptEnabled(true);
    loadUrl("file:///android_asset/echart/myechart.html");
  }
}
