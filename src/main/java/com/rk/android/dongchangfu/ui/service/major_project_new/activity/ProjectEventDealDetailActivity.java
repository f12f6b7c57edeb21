/*
 * Hosts a Cordova web view inside this activity's layout to show an event detail page, and passes
 * activity lifecycle, menu, permission and result callbacks to the web view or Cordova interface.
 * onCreate loads the config.xml preferences and plugin entries and builds the Cordova interface
 * before calling super.onCreate. init() later builds the web view from those preferences and
 * initialises it with that interface. initData creates the web view if needed, reads the intent
 * extras and requests a token with the stored account, handing the reply to OpenFormCallback. Page
 * scripts can call the android_task_finish bridge to post an EventBus message and close the
 * screen, and finished page loads hide the progress indicator.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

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

import prefs.AppChannel;

import retrofit2.Call;

import app.json.CommonHelper;

import app.nav.UserSession;

import app.util4.FileOpener;

import app.project.OpenFormCallback;
import app.project.FileDownloadListener;

/**
 * 事件详情
 */
public class ProjectEventDealDetailActivity extends BaseActivity {


  //================Corodova核心组件
  public CordovaWebView webView;
  /**
   * Filled by loadConfig from config.xml with the intent extras laid over it; makeWebViewEngine,
   * createViews and init all read it, so loadConfig must run first.
   */
  public CordovaPreferences preferences;
  /**
   * Plugin list from config.xml, handed to the web view in init().
   */
  public ArrayList<PluginEntry> pluginEntries;

  @BindView(R.id.tvTitle)
  public TextView titleTV;

  @BindView(R.id.webview)
  public LinearLayout webview;
  /**
   * Set from the KeepRunning preference in loadUrl; passed to handleResume and, together with
   * awaitingResult(), to handlePause.
   */
  public boolean keepRunning = true;
  public CordovaInterfaceImpl cordovaInterface;
  /**
   * True only when Fullscreen is on and FullscreenNotImmersive is off; onWindowFocusChanged then
   * applies the immersive flags.
   */
  public boolean fullscreen;

  //从Intent读取的参数
  public String processInstId;
  public String taskInstId;
  public String openState;
  @Override
  public void initData() {
    // Creates the web view only once, because createViews adds it to the container and a second
    // call would add another child.
    if(webView == null){
      init();
    }
    // getStringExtra returns null for any extra the caller did not set.
    processInstId = getIntent().getStringExtra("processInstId");
    taskInstId= getIntent().getStringExtra("taskInstId");
    openState= getIntent().getStringExtra("openState");
    titleTV.setText("事件详情");

    //创建请求
    Call<String> procall = RequestUtil.getInstance().requestService().create(RequestService.class)
            .getAwsToken(UserSession.getAccount(), UserSession.getPassword(), "cn", "mobileweb", AppChannel.getDeviceIp(), "2") ;

    //网络请求
    RetrofitUtil_String retrofitUtil_string = new RetrofitUtil_String(this, true);
    // Sends the stored account, password and device IP as token request parameters; the reply is
    // handled by an OpenFormCallback bound to this activity.
    retrofitUtil_string.sendRequest(procall,new OpenFormCallback(this));
  }


  @Override
  public void initUI() {

  }

  @Override
  public void initListener() {

  }

  @Override
  public int setLayout() {
    // This layout must contain tvTitle, webview and rlBack, because the view binding requires all
    // three.
    return R.layout.activity_gov_browser_cordova;
  }

  /**
   * 加载
   * @param url
   */
  public void loadUrl(String url) {
    // Builds the web view on first use, so loadUrl also works before initData has run.
    if (webView == null) {
      init();
    }

    // KeepRunning defaults to true, so a missing preference keeps scripts running while the
    // activity is paused unless a page sets it otherwise.
    this.keepRunning = this.preferences.getBoolean("KeepRunning", true);
    this.webView.loadUrlIntoView(url, true);
  }

  /**
   * 创建View
   */
  public void createViews() {
    webView.getView().setId(100);
    webView.getView().setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));

    // The casts in this class assume the engine's view is a SystemWebView; any other engine type
    // would throw ClassCastException here.
    WebSettings settings = ((SystemWebView) this.webView.getView()).getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    // App cache off and LOAD_NO_CACHE make each load go to the network, so the page always shows
    // current server data.
    settings.setAppCacheEnabled(false);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);

    // Mixed content mode only exists from API 21; on older versions the call is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    ((SystemWebView) this.webView.getView()).addJavascriptInterface(new TaskFinishBridge(), "android_task_finish");
    // Puts the web view into the bound LinearLayout; before this the view is given
    // TaskFinishBridge under the script name android_task_finish.
    webview.addView(this.webView.getView());
    ((SystemWebView) this.webView.getView()).setDownloadListener(new FileDownloadListener(this));
    // getInteger throws NumberFormatException for a malformed colour value; the catch logs it and
    // keeps the default background.
    if (this.preferences.contains("BackgroundColor")) {
      try {
        int backgroundColor = this.preferences.getInteger("BackgroundColor", Color.BLACK);
        this.webView.getView().setBackgroundColor(backgroundColor);
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
      }
    }

    // Gives the page focus so it receives touch and key input without a first tap.
    this.webView.getView().requestFocusFromTouch();
  }

  /**
   * 初始化
   */
  public void init() {
    // Order matters: makeWebView reads preferences, createViews needs the built view, and
    // webView.init needs cordovaInterface from onCreate, so init() must not run before onCreate.
    this.webView = this.makeWebView();
    this.createViews();
    // The guard keeps an already initialised web view from being initialised a second time.
    if (!this.webView.isInitialized()) {
      this.webView.init(this.cordovaInterface, this.pluginEntries, this.preferences);
    }

    // Passes the plugin manager to the interface, which uses it to route activity and permission
    // results to plugins.
    this.cordovaInterface.onCordovaInit(this.webView.getPluginManager());
    String volumePref = this.preferences.getString("DefaultVolumeStream", "");
    // The comparison ignores case and uses Locale.ENGLISH, so "Media" also matches; the empty
    // default leaves the volume stream unchanged.
    if ("media".equals(volumePref.toLowerCase(Locale.ENGLISH))) {
      this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
  }

  /**
   * Reads config.xml through ConfigXmlParser, then lays the intent extras over its preferences so
   * a caller can override settings per launch.
   */
  public void loadConfig() {
    ConfigXmlParser configXmlParser = new ConfigXmlParser();
    configXmlParser.parse(ProjectEventDealDetailActivity.this);
    this.preferences = configXmlParser.getPreferences();
    this.preferences.setPreferencesBundle(this.getIntent().getExtras());
    configXmlParser.getLaunchUrl();
    this.pluginEntries = configXmlParser.getPluginEntries();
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
     * True while a plugin has started an activity and is still waiting for its result.
     */
    public boolean awaitingResult() {
      return activityResultCallback != null;
    }
  }

  public CordovaInterfaceImpl makeCordovaInterface() {
    // The anonymous subclass routes plugin messages to onMessage; it must stay a
    // ResultAwareInterface because onPause casts cordovaInterface to that type.
    return new ResultAwareInterface(this) {
      @Override
      public Object onMessage(String id, Object data) {
        return ProjectEventDealDetailActivity.this.onMessage(id, data);
      }
    };
  }

  public CordovaWebView makeWebView() {
    return new CordovaWebViewImpl(this.makeWebViewEngine());
  }

  public CordovaWebViewEngine makeWebViewEngine() {
    // createEngine picks the engine class from preferences, which is why preferences must be
    // loaded before this runs.
    return CordovaWebViewImpl.createEngine(this, this.preferences);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    LOG.d("ProjectEventDealDetailActivity", "Incoming Result. Request code = " + requestCode);
    super.onActivityResult(requestCode, resultCode, intent);
    // Forwards the result to the interface, which delivers it to the plugin that started the
    // matching request.
    this.cordovaInterface.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The web view is null until init() runs, so configuration changes before then are not passed
    // on.
    if (this.webView == null) {
    } else {
      PluginManager pm = this.webView.getPluginManager();
      if (pm != null) {
        pm.onConfigurationChanged(newConfig);
      }

    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    this.loadConfig();
    // The loglevel preference defaults to ERROR, so debug lines below stay hidden unless
    // config.xml lowers it.
    LOG.setLogLevel(this.preferences.getString("loglevel", "ERROR"));
    LOG.i("ProjectEventDealDetailActivity", "Apache Cordova native platform version 7.0.0 is starting");
    LOG.d("ProjectEventDealDetailActivity", "CordovaActivity.onCreate()");
    // requestFeature throws once content has been added, so these window settings run before
    // super.onCreate.
    if (!this.preferences.getBoolean("ShowTitle", false)) {
      this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    if (this.preferences.getBoolean("SetFullscreen", false)) {
      LOG.d("ProjectEventDealDetailActivity", "The SetFullscreen configuration is deprecated in favor of Fullscreen, and will be removed in a future version.");
      // The older SetFullscreen key is mapped onto Fullscreen, so the block below handles both
      // keys the same way.
      this.preferences.set("Fullscreen", true);
    }

    // Fullscreen on and FullscreenNotImmersive off gives immersive mode through the flag; both on
    // gives FLAG_FULLSCREEN; Fullscreen off forces the status bar to show.
    if (this.preferences.getBoolean("Fullscreen", false)) {
      if (!this.preferences.getBoolean("FullscreenNotImmersive", false)) {
        this.fullscreen = true;
      } else {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    } else {
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }


    // Created and restored before super.onCreate so it exists for any init() call and already
    // holds the saved plugin state.
    this.cordovaInterface = this.makeCordovaInterface();
    if (savedInstanceState != null) {
      this.cordovaInterface.restoreInstanceState(savedInstanceState);
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (this.webView != null) {
      // Lets plugins add their own items before the menu is shown.
      this.webView.getPluginManager().postMessage("onCreateOptionsMenu", menu);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    LOG.d("ProjectEventDealDetailActivity", "MainActivity.onDestroy()");
    super.onDestroy();
    if (this.webView != null) {
      // Tears down the web view and its plugins after the activity itself is destroyed.
      this.webView.handleDestroy();
    }

  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the web view history; only when there is none does default handling close
    // the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (this.webView.getView() != null) {
        if (((SystemWebView) this.webView.getView()).canGoBack()) {
          ((SystemWebView) this.webView.getView()).goBack();
          return true;
        }
      }

      return super.onKeyDown(keyCode, event);
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  public Object onMessage(String id, Object data) {
    // Messages from the web view and plugins: "exit" closes the activity, "onPageFinished" is
    // handled below, and every id returns null.
    if ("onReceivedError".equals(id)) {

    } else if ("exit".equals(id)) {
      this.finish();
    }else if("onPageStarted".equals(id)){

    }  else if("onPageFinished".equals(id)){
      hideProgress();
      String url = (String) data;
      // After the wait page loads, cache and history are cleared, so Back cannot go to pages
      // opened before it.
      if(url.contains("waitpage.h5_home")){ //清空历史记录
        webView.clearCache();
        webView.clearHistory();
      }
    }
    return null;
  }

  /**
   * The page calls these methods through the android_task_finish name; they run on the web view's
   * bridge thread, not the UI thread.
   */
  public class TaskFinishBridge {
    @JavascriptInterface
    public void doBack() {
      Log.e("HTTP", "执行doBack方法");
      // Posts event code 100241 on the default EventBus before closing this screen.
      CommonHelper.postMessage(100241, EventBus.getDefault());
      doFinish();
    }
    @JavascriptInterface
    public void setAndroidPageTitle(String title) {

    }
  }

  @Override
  public void onMessageEvent(MessageEvent event) {
    // For event code 200001 the message object's string form is used as a local file path and
    // opened with FileOpener.
    if(event.getMsgWhat() ==  200001){//打开文件
      File file = new File(event.getMsgObj().toString());
      FileOpener.openFile(this,file);
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The web view is told of the new intent first; setIntent then makes later getIntent calls
    // return it.
    if (this.webView != null) {
      this.webView.onNewIntent(intent);
    }
    this.setIntent(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (this.webView != null) {
      // Plugins see the selection, and the method always reports it as handled by returning true.
      this.webView.getPluginManager().postMessage("onOptionsItemSelected", item);
    }

    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
    LOG.d("ProjectEventDealDetailActivity", "Paused the activity.");
    if (this.webView != null) {
      // Keeps scripts running while a plugin waits for a result even if KeepRunning is false; for
      // example, a page that opened the camera still gets its result.
      boolean keepRunning = this.keepRunning || ((ResultAwareInterface) this.cordovaInterface).awaitingResult();
      this.webView.handlePause(keepRunning);
    }

  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (this.webView != null) {
      this.webView.getPluginManager().postMessage("onPrepareOptionsMenu", menu);
    }

    return true;
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    try {
      // The interface passes the grant results to the plugin that asked for them; a JSONException
      // from that plugin is logged and not rethrown.
      this.cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
    } catch (JSONException ex) {
      LOG.d("ProjectEventDealDetailActivity", "JSONException: Parameters fed into the method are not valid");
      ex.printStackTrace();
    }

  }
  @Override
  public void onResume() {
    super.onResume();
    LOG.d("ProjectEventDealDetailActivity", "Resumed the activity.");
    if (this.webView == null) {
    } else {
      // Moves focus back to the window before the web view resumes.
      this.getWindow().getDecorView().requestFocus();
      this.webView.handleResume(this.keepRunning);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves which plugin is waiting for a result so it can be restored in onCreate.
    this.cordovaInterface.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    LOG.d("ProjectEventDealDetailActivity", "Started the activity.");
    if (this.webView == null) {
    } else {
      // Skipped while the web view does not exist yet.
      this.webView.handleStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    LOG.d("ProjectEventDealDetailActivity", "Stopped the activity.");
    if (this.webView == null) {
    } else {
      // Like onStart, this only reaches the web view after init() has created it.
      this.webView.handleStop();
    }
  }

  @Override
  @SuppressLint("InlinedApi")
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // If we are getting focus and we are supposed to be fullscreen
    // then set the system ui flags.
    if (hasFocus && this.fullscreen) {
      // Applied each time focus returns, because the system can clear these flags while the window
      // has no focus.
      this.getWindow().getDecorView().setSystemUiVisibility(
                                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  @Override
  @SuppressLint({"NewApi", "RestrictedApi"})
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    // Every startActivityForResult from this activity records its request code on the interface,
    // so the result can be matched to the waiting plugin.
    this.cordovaInterface.setActivityResultRequestCode(requestCode);
    super.startActivityForResult(intent, requestCode, options);
  }

  @OnClick(R.id.rlBack)
  public void onViewChick(View view){
    // The back button works like the hardware Back key, except that with no history it closes the
    // screen through doFinish.
    if(webView != null && webView.getView()!= null){
      if (this.webView.getView() != null) {
        if (((SystemWebView) this.webView.getView()).canGoBack()) {
          ((SystemWebView)this.webView.getView()).goBack();
        }else{
          doFinish();
        }
      }else{
        doFinish();
      }
    }else{
      doFinish();
    }
  }
}
