/*
 * Hosts an X5 web view inside a full-screen page with back, forward and home buttons, and loads
 * the address passed in the "browser_url" extra. initUI looks up the views, initData builds the
 * web view inside webContainer, configures it and starts loading, and initListener wires the
 * buttons. initData therefore needs webContainer, which only initUI assigns, to be set already.
 * The static homeUrl is shared by every instance and is read by the home button and by
 * updateNavButtons. File picking goes out through openFileChooser with request code 0 and comes
 * back through onActivityResult to uploadMessage or filePathCallback.
 */
package com.rk.android.dongchangfu.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.TbsLog;

import ezy.ui.layout.LoadingLayout;

import app.json.CommonHelper;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.webview.listener.NoTitleChromeClient;
import app.webview.listener.NoTitleDownloadListener;
import app.webview.listener.NoTitleJsInterface;
import app.webview.listener.NoTitleWebViewClient;

import java.io.File;
import java.net.URL;

public class NoTitleBrowserActivity extends BaseActivity implements FolderChooserDialog.FolderCallback {

	/**
	 * These hold pending file-upload callbacks. onActivityResult delivers to whichever one is
	 * non-null and then clears it, so each is answered at most once.
	 */
	public ValueCallback<Uri> uploadMessage;
	public ValueCallback<Uri[]> filePathCallback;

	public X5WebView webView;
	public ViewGroup webContainer;
	public ImageButton backButton;
	public ImageButton forwardButton;
	public ImageButton homeButton;
	public RelativeLayout backContainer;
	public URL initialUrl;
	@BindView(R.id.loading)
	public LoadingLayout loading;
	/**
	 * This is static, so the value written by the most recent initData call is the one every
	 * instance loads and compares against.
	 */
	public static String homeUrl = "http://www.homepage.example";

	/**
	 * A static entry point that forwards to updateNavButtons on the given activity.
	 */
	public static void syncNavButtons(NoTitleBrowserActivity browser, WebView webView) {
		browser.updateNavButtons(webView);
	}

	@Override
	public int setLayout() {
		return R.layout.activity_no_title_browser;
	}

	@Override
	public void initData() {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		try {

			Intent intent = getIntent();
			String browseTitle = intent.getStringExtra("browser_title");
			if (!TextUtils.isEmpty(browseTitle)) {
			} else {
			}
			// The URL is parsed before homeUrl is written. A missing or malformed extra throws
			// into the catch below, which leaves initialUrl null and homeUrl at its previous
			// value.
			this.initialUrl = new URL(intent.getStringExtra("browser_url"));
			homeUrl = intent.getStringExtra("browser_url");
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		webView = new X5WebView(this, null);
		this.webContainer.addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
		this.webView.setWebViewClient(new NoTitleWebViewClient(this));
		this.webView.setWebChromeClient(new NoTitleChromeClient(this));
		this.webView.setDownloadListener(new NoTitleDownloadListener(this));
		WebSettings settings = this.webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		// This is Long.MAX_VALUE, so the app cache size has no practical cap.
		settings.setAppCacheMaxSize(9223372036854775807L);
		settings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
		settings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
		settings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE)
			.getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

		// The timing covers only the loadUrl call and its debug log.
		long startTime = System.currentTimeMillis();
		// initialUrl is null only when parsing the extra failed; in that case the page falls back
		// to homeUrl.
		if (null == initialUrl) {
			this.webView.loadUrl(homeUrl);
			LogUtil.debug("访问地址：" + homeUrl);
		} else {
			this.webView.loadUrl(initialUrl.toString());
			LogUtil.debug("访问地址：" + initialUrl.toString());
		}
		long endTime = System.currentTimeMillis();
		TbsLog.d("time-cost", CommonHelper.newBuilderSingle("cost time: ").append(endTime - startTime)
			.toString());
		// createInstance must run before getInstance.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();
		NoTitleJsInterface java2js = new NoTitleJsInterface(this);
		// Page scripts reach this object under the name "Android".
		webView.addJavascriptInterface(java2js, "Android");
	}

	@Override
	public void initUI() {
		this.backContainer = findViewById(R.id.rlBack);
		this.webContainer = findViewById(R.id.webView);
		ProgressBar progressBar = findViewById(R.id.progressBar);
		this.backButton = findViewById(R.id.btnBack);
		this.forwardButton = findViewById(R.id.btnForward);
		this.homeButton = findViewById(R.id.btnHome);
		// The buttons start dimmed at alpha 120 out of 255. updateNavButtons raises each one to
		// 255 when its action becomes available.
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			this.backButton.setAlpha(120);
			this.forwardButton.setAlpha(120);
			this.homeButton.setAlpha(120);
		}
		// The home button starts disabled. updateNavButtons enables it once the current page
		// differs from homeUrl.
		this.homeButton.setEnabled(false);
	}

	@Override
	public void initListener() {
		this.backContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NoTitleBrowserActivity.this.doFinish();
			}
		});
		this.backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (NoTitleBrowserActivity.this.webView != null && NoTitleBrowserActivity.this.webView.canGoBack()) {
					NoTitleBrowserActivity.this.webView.goBack();
				}
			}
		});
		this.forwardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (NoTitleBrowserActivity.this.webView != null && NoTitleBrowserActivity.this.webView.canGoForward()) {
					NoTitleBrowserActivity.this.webView.goForward();
				}
			}
		});
		this.homeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (NoTitleBrowserActivity.this.webView != null) {
					// This loads the static homeUrl, which another instance's initData may have
					// overwritten.
					NoTitleBrowserActivity.this.webView.loadUrl(homeUrl);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one openFileChooser uses. OK results with any other code are
		// ignored, while a cancel answers the pending callbacks with null whatever the request
		// code.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				if (uploadMessage != null) {
					Uri result = (data == null || resultCode != Activity.RESULT_OK ? null : data
						.getData());
					uploadMessage.onReceiveValue(result);
					uploadMessage = null;
				}
				if (this.filePathCallback != null) {
					Uri result = (data == null || resultCode != Activity.RESULT_OK ? null : data
						.getData());
					// A null data intent gives a one-element array that holds null.
					filePathCallback.onReceiveValue(new Uri[]{result});
					filePathCallback = null;
				}
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(null);
				uploadMessage = null;
			}
			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
			}
		}
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// 4 is KeyEvent.KEYCODE_BACK. Back first steps through the web history and returns true to
		// consume the key; the default handling runs only when there is no history left.
		if (paramInt == 4) {
			if (this.webView != null && this.webView.canGoBack()) {
				this.webView.goBack();
				// Here the button alphas are refreshed only on Jelly Bean and later.
				if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
					syncNavButtons(this, this.webView);
				}
				return true;
			}
			return super.onKeyDown(paramInt, paramKeyEvent);
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// A new intent that carries a data URI reloads this same page with that address.
		if ((intent != null) && (this.webView != null)) {
			Uri data = intent.getData();
			if (data != null) {
				this.webView.loadUrl(data.toString());
			}
		}
	}

	public final void openFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		// Request code 0 ties the result to the matching branch in onActivityResult.
		startActivityForResult(Intent.createChooser(intent, "test"), 0);
	}

	public final void updateNavButtons(WebView view) {
		if (view.canGoBack()) {
			this.backButton.setAlpha(255);
		} else {
			this.backButton.setAlpha(120);
		}
		if (view.canGoForward()) {
			this.forwardButton.setAlpha(255);
		} else {
			this.forwardButton.setAlpha(120);
		}
		if ((view.getUrl() != null)
			&& (view.getUrl().equalsIgnoreCase(homeUrl))) {
			this.homeButton.setAlpha(120);
			this.homeButton.setEnabled(false);
		} else {
			this.homeButton.setAlpha(255);
			this.homeButton.setEnabled(true);
		}
	}

	@Override
	public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File file) {
	}

	@Override
	public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {
	}

	@Override
	public void onMessageEvent(MessageEvent e) {
		// The message object's string form is taken as the file path.
		if (e.getMsgWhat() == 100015) {
			FileOpener.openFile(NoTitleBrowserActivity.this, new File(e.getMsgObj().toString()));//打开下载的文件
		}
	}
}
