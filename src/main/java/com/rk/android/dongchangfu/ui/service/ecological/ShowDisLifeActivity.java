/*
 * Shows one DiscoveryLife item as a web page in a WebView with zoom turned off. The item arrives
 * as a Serializable under "entity_key", and its id is appended to AppConstants.DIS_LIFE_URL to
 * build the address. initUI must run before initData, because initData writes the title and loads
 * through views that initViews finds. On each page start the WebViewClient swaps the title for a
 * loading text and shows the progress bar; when the page finishes it restores the item title and
 * hides the bar. The back key steps through the WebView history before it closes the screen.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.MessageEvent;

import app.util4.ToastUtils2;

public class ShowDisLifeActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public ProgressBar progressBar;
    public WebView webView;
    public WebSettings webSettings;
    public boolean needReload = false;//记录是否需要刷新加载
    public DiscoveryLife discoveryLife;

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    /**
     * Closes the screen with a toast when the intent or entity is missing or the id is empty,
     * since the page address is built from that id.
     */
    @Override
    public void initData() {
        Intent intent = this.getIntent();
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        discoveryLife = (DiscoveryLife) intent.getSerializableExtra("entity_key");
        if (discoveryLife == null || TextUtils.isEmpty(discoveryLife.getId())) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        titleText.setText(discoveryLife.getTitle());
        loadUrl();
    }

    @Override
    public void initUI() {
        initViews();
    }

    /**
     * discoveryLife must already be set, which initData ensures before its first call. There is no
     * network check here, and the full address is written to the log at error level.
     */
    public final void loadUrl() {
        String realPath = AppConstants.DIS_LIFE_URL + discoveryLife.getId();
        webView.loadUrl(realPath);
        Log.e("TAG", "real" + realPath);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public int setLayout() {
        return R.layout.show_dis_life;
    }


    public class ShowDisLifeChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class ShowDisLifeWebViewClient extends WebViewClient {

        /**
         * Any requested navigation other than about:blank sets needReload, so a later about:blank
         * start loads the item page again.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.equals("about:blank")) {
                needReload = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Runs on every page start, including the blank page that may trigger a reload. Clearing
         * needReload after loadUrl limits this to one reload for each marked navigation.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            titleText.setText(getString(R.string.str_loading_data));
            progressBar.setVisibility(View.VISIBLE);
            if (url.equals("about:blank")) {
                //判断是否需要刷新加载
                if (needReload) {
                    loadUrl();
                    needReload = false;
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //控制网页图片的显示
            webSettings.setBlockNetworkImage(false);
            // Puts back the item title that onPageStarted replaced with the loading text.
            if (discoveryLife != null) {
                titleText.setText(discoveryLife.getTitle());
            }
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * The back key first steps back through the WebView history. Only when there is no history
     * left does the default handling run, which reaches onBackPressed and closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The null check covers a screen where initViews never ran and so webView was never set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            default:
                break;
        }
    }

    /**
     * initUI calls this, so both clients and the loading drawable on the progress bar are in place
     * before initData triggers the first load.
     */
    public void initViews() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tvTitle);
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setLoadingDrawable(this, progressBar, R.drawable.frame_loading);
        webView = (WebView) findViewById(R.id.contentWebView);
        webView.setWebViewClient(new ShowDisLifeWebViewClient());
        webView.setWebChromeClient(new ShowDisLifeChromeClient());
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缩放  不支持缩放
        webSettings.setSupportZoom(false);
        //缩放工具 不支持缩放
        webSettings.setBuiltInZoomControls(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }


}
