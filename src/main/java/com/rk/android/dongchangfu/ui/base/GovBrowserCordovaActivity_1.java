/*
 * Hosts a Cordova web view inside a screen with a back button and a title bar, loading the URL and
 * title passed as the browser_url and browser_title intent extras. onCreate reads config.xml
 * preferences, sets window flags and builds the Cordova interface before the base class runs;
 * init, reached from initData or the first loadUrl, creates the engine, attaches its view to the
 * bound container and initializes plugins; onResume then loads the page once for each distinct
 * intent. Lifecycle, permission, activity-result and menu callbacks are passed on to the web view,
 * its plugin manager or the Cordova interface, and plugin messages come back through onMessage to
 * close the screen, hide the progress indicator or report load errors.
 */
package com.rk.android.dongchangfu.ui.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.library.entity.MessageEvent;

import app.webview.listener.CordovaAltJsBridge;
import app.webview.listener.CordovaAltDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.cordova.Config;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.apache.cordova.engine.SystemWebView;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.nav.AppConstants;

import app.util4.FileOpener;

/**
 * @Description: GovBrowserCordovaActivity 跟HelloCordova 相似完成webview 的各种配置
 */
public class GovBrowserCordovaActivity_1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.tvTitle)
    public TextView titleTV;

    /**
     * Container that createViews adds the Cordova view into; webView below is the Cordova wrapper,
     * not this layout.
     */
    @BindView(R.id.webview)
    public LinearLayout webview;

    /**
     * Read from the browser_url extra in onResume each time a new intent object is seen.
     */
    public String url;

    /**
     * Filled by loadConfig from config.xml plus the intent extras; makeWebViewEngine, init and the
     * window setup in onCreate all read it, so loadConfig must run first.
     */
    public CordovaPreferences preferences;
    public CordovaWebView webView;
    /**
     * Created in onCreate by makeCordovaInterface as a ResultAwareInterface subclass; onPause
     * casts it back to that type.
     */
    public CordovaInterfaceImpl cordovaInterface;
    public ArrayList<PluginEntry> pluginEntries;
    /**
     * Set in onCreate only when Fullscreen is on and FullscreenNotImmersive is off;
     * onWindowFocusChanged then reapplies the system UI flags on every focus gain.
     */
    public boolean fullscreen = false;
    public JsCallJavaInterface jsInterface;
    /**
     * Refreshed from the KeepRunning preference on each loadUrl and passed to handlePause and
     * handleResume.
     */
    public boolean keepRunning = true;
    /**
     * Intent whose URL was last loaded, compared by identity in onResume so that resuming the same
     * intent does not reload the page.
     */
    private Intent loadedIntent;

    /**
     * Load the specified URL in Cordova webview.
     *
     * @param url The URL to load.
     */
    public void loadUrl(String url) {
        // Builds the web view lazily, so loadUrl also works if it is called before initData has
        // run init.
        if (this.webView == null) {
            init();
        }
        this.keepRunning = this.preferences
                .getBoolean("KeepRunning", true);
        this.webView.loadUrlIntoView(url, true);
    }

    /**
     * Construct the default web view object.
     *
     * Override this to customize the webview that is used.
     */
    public void createViews() {
        this.webView.getView().setId(100);
        this.webView.getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The cast requires the engine from makeWebViewEngine to be backed by a SystemWebView; any
        // other view type throws ClassCastException here.
        SystemWebView systemWebView = (SystemWebView) this.webView.getView();
        WebSettings webSettings = systemWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javascript
        webSettings.setUseWideViewPort(true);//适用于手机屏幕.
        webSettings.setLoadWithOverviewMode(true);//适用于手机屏幕.

        // The bridge is reachable from page scripts only under the global name
        // android_task_finish.
        jsInterface = new CordovaAltJsBridge(this);
        systemWebView.addJavascriptInterface(jsInterface, "android_task_finish");
        // Relies on the bound container field being non-null, so the view binding must have run
        // before init.
        this.webview.addView(this.webView.getView());
        systemWebView.setDownloadListener(new CordovaAltDownloadListener(GovBrowserCordovaActivity_1.this));
        // A background is applied only when config.xml sets BackgroundColor; a value that cannot
        // be parsed as a number is logged and the view keeps its default background.
        if (this.preferences.contains("BackgroundColor")) {
            try {
                int backgroundColor = this.preferences
                        .getInteger("BackgroundColor", Color.BLACK);
                // Background of activity:
                this.webView.getView().setBackgroundColor(backgroundColor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        this.webView.getView().requestFocusFromTouch();
    }

    public void displayError(final String title, final String message, final String button, final boolean exit) {
        final GovBrowserCordovaActivity_1 me = this;
        // runOnUiThread lets callers on any thread use this; exit decides whether pressing the
        // dialog button finishes the activity.
        this.runOnUiThread(new ErrorDialogTask(this, me, message, title, button, exit));
    }

    /**
     * Initialize webview.
     */
    public void init() {
        // Order matters: the view is made and attached first, then initialized with the plugin
        // entries and preferences, and the plugin manager is read for onCordovaInit only after
        // that.
        this.webView = this.makeWebView();
        this.createViews();
        // Skips a second init when the engine reports it is already initialized.
        if (!this.webView.isInitialized()) {
            this.webView.init(this.cordovaInterface, this.pluginEntries,
                    this.preferences);
        }
        this.cordovaInterface.onCordovaInit(this.webView.getPluginManager());
        // The match ignores case, so both media and MEDIA select the stream; an absent preference
        // defaults to the empty string and leaves the volume stream unchanged.
        boolean hasDefaultVolumeStream = "media".equals(this.preferences.getString("DefaultVolumeStream", "").toLowerCase(Locale.ENGLISH));
//
// Set the volume level of the device to "music"/"media"
// Check config.xml for <preference name="DefaultVolumeStream">
//
        if (hasDefaultVolumeStream) {
            this.setVolumeControlStream(3);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button first walks back through page history; doFinish runs only when there is
        // no web view or no history left.
        switch (v.getId()) {
            case R.id.rlBack:
                if (webView == null || webView.getView() == null) {
                    doFinish();
                } else if ((SystemWebView) webView.getView() != null && ((SystemWebView) webView.getView()).canGoBack()) {
                    ((SystemWebView) webView.getView()).goBack();
                } else {
                    doFinish();
                }
                break;

        }
    }

    @Override
    public int setLayout() {
        // The layout must contain the rlBack, tvTitle and webview ids, because the binding class
        // treats all three as required.
        return R.layout.activity_gov_browser_cordova_1;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Builds the web view only if loadUrl has not already done so, then shows the progress
        // indicator that onMessage hides on onPageFinished.
        if (webView == null) {
            init();
        }
        showProgress();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // For events with this code, the message object's string form is used as a file path and
        // that file is opened.
        if (event.getMsgWhat() == 100015) {
            FileOpener.openFile(this, new File(event.getMsgObj().toString()));
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }

    /**
     * Called when a message is sent to plugin.
     *
     * @param id The message id
     * @param data The message data
     * @return Object to stop propagation or null
     */
    public Object onMessage(String id, Object data) {
        // Returns null for every id, so no message is ever stopped from propagating to other
        // handlers.
        if ("onReceivedError".equals(id)) {
            // Expects a JSONObject with errorCode, description and url; if a key is missing, the
            // JSONException is only logged and onReceivedError does not run.
            JSONObject d = (JSONObject) data;
            try {
                this.onReceivedError(d.getInt("errorCode"), d.getString("description"), d.getString("url"));
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        } else if ("exit".equals(id)) {
            finish();
        } else if ("onPageStarted".equals(id)) {
            // The onPageStarted payload is the URL string; any URL containing waitpage.h5_home
            // closes this screen and posts an event built from the home constants.
            if (((String) data).contains("waitpage.h5_home")) {//去首页
                doFinish();
                EventBus.getDefault().post(new MessageEvent<>(
                        100018,
                        AppConstants.HOME_EVENT_OBJ, AppConstants.HOME_EVENT_EXTRA
                ));
            }
        } else if ("onPageFinished".equals(id)) {
            // Pairs with showProgress in initData.
            hideProgress();
        }
        return null;
    }

    /**
     * Load the config from res/xml/config.xml.
     */
    public void loadConfig() {
        // onCreate calls this first, since everything else reads preferences or pluginEntries.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        this.preferences = parser.getPreferences();
        // Attaches the launching intent's extras to the preferences object.
        this.preferences.setPreferencesBundle(this.getIntent().getExtras());
        parser.getLaunchUrl();
        this.pluginEntries = parser.getPluginEntries();
        Config.init(this);
    }

    /**
     * Cordova's interface with a public view of whether a plugin waits for an activity result (the
     * field holding that plugin is protected).
     */
    public static class ResultAwareInterface extends CordovaInterfaceImpl {
        public ResultAwareInterface(android.app.Activity activity) {
            super(activity);
        }

        /**
         * True while the inherited activityResultCallback is set, which onPause uses to keep the
         * web view running while a plugin awaits a result.
         */
        public boolean awaitingResult() {
            return activityResultCallback != null;
        }
    }

    public CordovaInterfaceImpl makeCordovaInterface() {
        // The anonymous subclass sends every plugin message to this activity's onMessage, which is
        // how page events such as onPageFinished reach it.
        return new ResultAwareInterface(this) {
            @Override
            public Object onMessage(String id, Object data) {
                return GovBrowserCordovaActivity_1.this.onMessage(id, data);
            }
        };
    }

    public CordovaWebView makeWebView() {
        return new CordovaWebViewImpl(this.makeWebViewEngine());
    }

    public CordovaWebViewEngine makeWebViewEngine() {
        // The engine is chosen from the preferences, so loadConfig must have run before this.
        return CordovaWebViewImpl.createEngine(this, this.preferences);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LOG.d("GovBrowserCordovaActivity", "Incoming Result. Request code = " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // The base class sees the result first, then the Cordova interface, which matches it
        // against the request code recorded in startActivityForResult.
        this.cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes can arrive before init has built the web view; in that case there
        // is nothing to forward.
        if (this.webView == null) {
            return;
        }
        PluginManager pm = this.webView.getPluginManager();
        if (pm != null) {
            pm.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Called when the system is about to start resuming a previous activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        LOG.d("GovBrowserCordovaActivity", "Paused the activity.");
        if (this.webView != null) {
            // The web view keeps running through the pause if KeepRunning is set or if a plugin is
            // awaiting an activity result.
            this.webView
                    .handlePause(this.keepRunning
                            || ((ResultAwareInterface) this.cordovaInterface).awaitingResult());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Preferences are loaded and window features are requested before super.onCreate, because
        // Android rejects requestFeature once content has been added to the window.
        this.loadConfig();
        LOG.setLogLevel(this.preferences.getString("loglevel", "ERROR"));
        LOG.i("GovBrowserCordovaActivity", "Apache Cordova native platform version 7.0.0 is starting");
        LOG.d("GovBrowserCordovaActivity", "CordovaActivity.onCreate()");
        if (!this.preferences.getBoolean("ShowTitle", false)) {
            this.getWindow().requestFeature(1);
        }

        // The older SetFullscreen preference is mapped onto Fullscreen, so the check below covers
        // both.
        if (this.preferences.getBoolean("SetFullscreen", false)) {
            LOG.d("GovBrowserCordovaActivity", "The SetFullscreen configuration is deprecated in favor of Fullscreen, and will be removed in a future version.");
            this.preferences.set("Fullscreen", true);
        }

        // Three outcomes: immersive mode applied later on focus, plain FLAG_FULLSCREEN when
        // FullscreenNotImmersive is set, or forced non-fullscreen when Fullscreen is off.
        if (this.preferences.getBoolean("Fullscreen", false)) {
            if (!this.preferences.getBoolean("FullscreenNotImmersive", false)) {
                this.fullscreen = true;
            } else {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        // The interface exists before super.onCreate, and on recreation it is restored from the
        // saved bundle, so a pending result request survives.
        this.cordovaInterface = this.makeCordovaInterface();
        if (savedInstanceState != null) {
            this.cordovaInterface.restoreInstanceState(savedInstanceState);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu events reach plugins only after the web view exists; the two menu callbacks below
        // always return true, whatever the plugins do.
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onCreateOptionsMenu", menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called when the activity is to be shut down.
     */
    @Override
    public void onDestroy() {
        LOG.d("GovBrowserCordovaActivity", "MainActivity.onDestroy()");
        super.onDestroy();
        // The web view is torn down after the base class's onDestroy, and only if init ever
        // created it.
        if (this.webView != null) {
            this.webView.handleDestroy();
        }

    }

    /*
    * Back key navigates back in the webview history when possible
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops page history while there is any and consumes the event; with no history left,
        // it falls through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((SystemWebView) webView.getView() == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (((SystemWebView) webView.getView()).canGoBack()) {
                ((SystemWebView) webView.getView()).goBack();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onOptionsItemSelected", item);
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (this.webView != null) {
            this.webView.getPluginManager().postMessage("onPrepareOptionsMenu", menu);
        }

        return true;
    }

    /**
     * Report an error to the host application. These errors are unrecoverable (i.e. the main resource is unavailable).
     *
     * @param errorCode The error code.
     * @param description A String describing the error.
     * @param failingUrl The url that failed to load.
     */
    public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
        final GovBrowserCordovaActivity_1 me = this;
        // Uses a dialog when no errorUrl is configured, when the error page itself failed, or when
        // there is no web view; otherwise the configured errorUrl page replaces the failed one.
        final String errorUrl = this.preferences.getString("errorUrl", null);
        if (errorUrl == null || failingUrl.equals(errorUrl) || this.webView == null) {
            // Code -2 shows no dialog at all; any other code hides the web view and shows a dialog
            // whose button finishes the activity.
            boolean exit = !(errorCode == -2);
            if (exit) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        me.webView.getView().setVisibility(8);
                        me.displayError("Application Error", description + " (" + failingUrl + ")", "OK", exit);
                    }
                });
            }
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    me.webView.showWebPage(errorUrl, false, true, null);
                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The Cordova interface passes the results to the plugin that asked for them; invalid
            // parameters are only logged.
            this.cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException error) {
            LOG.d("GovBrowserCordovaActivity", "JSONException: Parameters fed into the method are not valid");
            error.printStackTrace();
        }
    }

    /**
     * Called when the activity receives a new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (this.webView != null) {
// Forward to plugins
            this.webView.onNewIntent(intent);
        }

        // Replacing the intent gives onResume a different object than loadedIntent, so the new
        // browser_url gets loaded.
        this.setIntent(intent);
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        LOG.d("GovBrowserCordovaActivity", "Resumed the activity.");

        // Before init has run there is no web view, and no URL is loaded on this resume.
        if (this.webView == null) {
            return;
        }

// Force window to have focus, so application always
// receive user input.
        this.getWindow().getDecorView().requestFocus();
        this.webView.handleResume(this.keepRunning);
        final Intent intent = getIntent();
        // Example: coming back from another screen, getIntent returns the same object and nothing
        // reloads; after onNewIntent the objects differ and the page loads.
        if (intent == loadedIntent) {
            return;
        }
        loadedIntent = intent;
        url = intent.getStringExtra("browser_url");
        String title = intent.getStringExtra("browser_title");
        // A missing or empty browser_title falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            title = "网页浏览";
        }
        titleTV.setText(title);
        Log.e("wwurl=---", url);
        loadUrl(url);
    }

    /**
     * Saves the Cordova state before the activity may be destroyed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cordova's state, including any pending request code, is written into the same bundle
        // that onCreate restores from.
        this.cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();
        LOG.d("GovBrowserCordovaActivity", "Started the activity.");

        if (this.webView == null) {
            return;
        }

        this.webView.handleStart();
    }

    /**
     * Called when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        super.onStop();
        LOG.d("GovBrowserCordovaActivity", "Stopped the activity.");

        if (this.webView == null) {
            return;
        }

        this.webView.handleStop();
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only in immersive fullscreen mode and reapplies the flags each time the window
        // gains focus.
        if ((hasFocus) && this.fullscreen) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }

    }

    @Override
    @SuppressLint({"NewApi", "RestrictedApi"})
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Records the request code with the Cordova interface before launching, so
        // onActivityResult can route the result to the plugin that asked for it.
        this.cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Shows a single-button error dialog on the UI thread; if building or showing it throws, the
     * owner activity is finished instead.
     */
    public static class ErrorDialogTask implements Runnable {
        public final GovBrowserCordovaActivity_1 owner;
        public final GovBrowserCordovaActivity_1 activity;
        public final String message;
        public final String button;
        public final String title;
        /**
         * Whether pressing the button also finishes the owner activity.
         */
        public final boolean finishOnDismiss;

        public ErrorDialogTask(GovBrowserCordovaActivity_1 owner, GovBrowserCordovaActivity_1 activity, String message, String title, String button, boolean finish) {
            this.owner = owner;
            this.activity = activity;
            this.message = message;
            this.title = title;
            this.button = button;
            this.finishOnDismiss = finish;
        }

        @Override
        public void run() {
            try {
                AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
                dlg.setMessage(this.message);
                dlg.setTitle(this.title);
                // Because the dialog cannot be cancelled, only its button can close it, and that
                // button decides whether the activity finishes.
                dlg.setCancelable(false);
                dlg.setPositiveButton(this.button, new DismissClickListener(this));
                dlg.create();
                dlg.show();
            } catch (Exception e) {
                this.owner.finish();
            }

        }

        /**
         * Dismisses the dialog and finishes the owner only when the task was created with finish
         * set to true.
         */
        public static class DismissClickListener implements DialogInterface.OnClickListener {

            public final ErrorDialogTask task;

            public DismissClickListener(ErrorDialogTask task) {
                this.task = task;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (this.task.finishOnDismiss) {
                    this.task.owner.finish();
                }

            }
        }
    }
}
