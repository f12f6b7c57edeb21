/*
 * Holds a WebView and reloads a fixed slide page when the ivRefresh view is clicked. webView is
 * never assigned here, so it must be set before a refresh click reaches onClick.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;

import app.nav.AppUtils2;

public class QuShiView extends LinearLayout implements View.OnClickListener {

	public WebView webView;
	
	public QuShiView(Context context) {
		super(context);
	}
	
	public QuShiView(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
	}

	@Override
	public void onClick(View v) {
		// Clicks from other views are ignored, and with no network a refresh click does nothing,
		// leaving the current page as it is.
		if(v.getId() == R.id.ivRefresh){
			if(AppUtils2.isNetworkAvailable()){
				this.webView.loadUrl("http://www.air-map.example/map/slide.html");
			}
		}
	}
	
}
