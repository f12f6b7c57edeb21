package com.rk.android.dongchangfu.ui.service.ecological;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

/**
 * Explains one pollutant: shows the local page named by the "base_url" extra (e.g. "pm25.html")
 * from the app's assets.
 */
public class ValueDesActivity extends BaseActivity implements View.OnClickListener {

    public WebView webView;

    @Override
    public int setLayout() {
        return R.layout.value_des;
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.str_help));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String page = getIntent().getStringExtra("base_url");
        String url = TextUtils.isEmpty(page) ? null : "file:///android_asset/" + page;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            doFinish();
        }
    }
}
