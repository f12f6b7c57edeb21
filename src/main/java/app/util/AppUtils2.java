/*
 * Static helpers shared across the app: they hold the Application (set explicitly or found by
 * reflection), pick a storage root for caches, configure the image loader, send a request through
 * HttpUtils, and start the Weex engine with its modules. setUrls stores server addresses in
 * MiscUtils static fields, and postRequest's log line reads the service value from there. SpUtils
 * and ToastRunnable both call getApplication, so it must be able to produce an Application before
 * they run. Token refresh and logout report their outcome through a ResultCallback.
 */
package app.util;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.android.bindingx.plugin.weex.WXBindingXModule;
import com.alibaba.android.bindingx.plugin.weex.WXExpressionBindingModule;
import com.eldero.android.extend.WXEventModule;
import com.eldero.android.weexlib.captcha.CaptchaModule;
import com.eldero.android.weexlib.certify.SweepFaceModule;
import com.eldero.android.weexlib.communication.CommunicationModule;
import com.eldero.android.weexlib.crypto.CryptoModule;
import com.eldero.android.weexlib.device.DeviceModule;
import com.eldero.android.weexlib.device.GetLocationModule;
import com.eldero.android.weexlib.jislogin.JisLoginModule;
import com.eldero.android.weexlib.launcher.LauncherModule;
import com.eldero.android.weexlib.login.LoginModule;
import com.eldero.android.weexlib.navigator.WXNavigatorModule;
import com.eldero.android.weexlib.notification.NotificationModule;
import com.eldero.android.weexlib.pay.PayModule;
import com.eldero.android.weexlib.qrcode.QRCodeModule;
import com.eldero.android.weexlib.request.RequestModule;
import com.eldero.android.weexlib.storage.StorageModule;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rk.android.hkvideo.HttpsPathMap;
import com.rk.android.library.BaseApplication;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import adapter.WeexHttpAdapter;
import adapter.WeexImageAdapter;
import app.login.TokenCallback;
import app.verify.ServerConfig;
import bridge.JsCallback;
import callback.ResultCallback;
import config.WeexConfig;
import engine.WeexOptions;
import http.HttpUtils;
import service.ServiceInitializer;
import util.MiscUtils;

public class AppUtils2 {

    /**
     * Process-wide cache of the Application. The first non-null value stored wins, whether it
     * comes from setApplication or from getApplication's reflective lookup.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
    * 设置服务地址
    */
    public static void setUrls(String service,String import1,String key){
        // The three MiscUtils statics are stored exactly as given. Later readers such as
        // postRequest see whatever values were written last.
        MiscUtils.service = service;
        MiscUtils.importUrl = import1;
        MiscUtils.key = key;
    }


    /**
     * Returns the cached Application if there is one. Otherwise it asks the framework's
     * ActivityThread for the current Application through reflection and caches it. A null result,
     * or any of the four caught reflection exceptions, ends in a NullPointerException. Callers
     * therefore never get null back, but they must be ready for that exception.
     */
    public static Application getApplication() {
        if (application != null) return application;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(at);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            Application current = (Application) app;
            if (application == null) {
                application = current;
            }
            return application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught reflection exceptions, whose stack trace has
        // already been printed.
        throw new NullPointerException("u should init first");
    }

    /**
     * Returns the external storage root only when it is both mounted and writable. Otherwise it
     * returns null, and getStoragePath uses that null to fall back to internal storage.
     */
    public static String getSdCardPath(){
        boolean sdCardExist=Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist&&Environment.getExternalStorageDirectory().canWrite()) {
            return Environment.getExternalStorageDirectory().getPath();
        }else {
            return null;
        }
    }
    /**
     * Joins extra to the internal files directory by plain concatenation, so extra must start with
     * a separator. For example, "/img" gives ".../files/img".
     */
    public static String getFilesPath(String extra){
        File file=BaseApplication.getInstance().getFilesDir();
       return file.getPath()+extra;
    }


    /**
     * Builds an HttpsPathMap with method code 2 and the path, then sends it through HttpUtils with
     * the query map. It logs the URL, the queries and the raw response at error level, and returns
     * HttpUtils' result unchanged.
     */
    public static String postRequest(String path, Map<String,String> querys) {
        int method = 2;
        HttpsPathMap request = new HttpsPathMap(method, path);
        Log.e("/HttpClient", CommonHelper.newBuilderSingle("path: https://").append(MiscUtils.service).append(path).toString());
        Log.e("/HttpClient", "querys: " + querys);
       String rel=HttpUtils.request(request,querys,null,null);
        Log.e("/HttpClient","CallBack:"+rel);

        return rel;
    }

    /**
     * Only the first Application is kept. Later calls do nothing, so a different instance can
     * never replace it.
     */
    public static void setApplication(@NonNull Application application) {
        if(AppUtils2.application == null){
            AppUtils2.application = application;
        }
    }

    /**
     * 清除内存缓存
     */
    public static void clearImageCache(){
       // Drops only the in-memory bitmaps and leaves the disk cache in place. It then asks the
       // BaseApplication instance, if one exists, to finish its activities.
       ImageLoader.getInstance().clearMemoryCache();
       BaseApplication instance= BaseApplication.instance;
       if(instance!=null) {
           instance.finishActivities();
       }
    }
    public static void initImageLoader(Context context) {
        // A null context, or an ImageLoader that is already initialised, skips configuration
        // entirely. Repeated calls therefore leave the first configuration in place.
        if(context!=null&&!ImageLoader.getInstance().isInited()) {
            // Uses three loader threads at priority NORM_PRIORITY - 2 (5 - 2 = 3) and a
            // frequency-limited memory cache of 15 * 1024 * 1024 = 15,728,640 bytes. Only one
            // cached size is kept per image. The disk cache is unlimited, uses MD5 file names and
            // lives under getStoragePath. LIFO order loads the most recently queued image first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPoolSize(3)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new UsingFreqLimitedMemoryCache(15 * 1024 * 1024))
                    .diskCache(new UnlimitedDiskCache(new File(getStoragePath("/rk_air_dongchangfu/img")),null,new Md5FileNameGenerator()))
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();


            ImageLoader.getInstance().init(config);
        }
    }
    /**
     * Picks external storage when getSdCardPath reports it writable, and the internal files
     * directory otherwise. extra is appended in both cases.
     */
    public static  String getStoragePath(String extra){
        boolean isCard=getSdCardPath()!=null;
        if (isCard){
            return getSdCardPath()+extra;
        }else {

            return getFilesPath(extra);
        }
    }

    /**
     * The order of steps matters. Server settings and the Weex engine are set up first, modules
     * are then registered against the initialised engine, and WeexConfig and ServiceInitializer
     * run last.
     */
    public static void initWeex(Application application,String host,String clientId,String clientSecret,int appEnv){
        ServerConfig.configure(host, null, null, clientId, clientSecret, appEnv);
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        // initList is passed in empty. Only the image and HTTP adapters are supplied; every other
        // option is explicitly null.
        LinkedList<String> initList = new LinkedList<String>();
        WeexImageAdapter weexImageAdapter=new WeexImageAdapter();
        WeexHttpAdapter weexHttpAdapter = new WeexHttpAdapter(application);
        WeexOptions weexOptions=new WeexOptions(null);
        weexOptions.imageAdapter = weexImageAdapter;
        weexOptions.httpAdapter = weexHttpAdapter;
        weexOptions.drawableLoader = null;
        weexOptions.trackAdapter = null;
        weexOptions.storageAdapter = null;
        weexOptions.libraryLoader = null;
        weexOptions.webSocketAdapter = null;
        weexOptions.frameworkName = null;
        weexOptions.exceptionAdapter = null;
        weexOptions.classLoaderAdapter = null;
        weexOptions.apmAdapter = null;
        weexOptions.jsLibInstaller = null;
        weexOptions.jsFrameworkInit = null;
        weexOptions.initList = initList;
        WXSDKEngine.initialize(application, weexOptions);

       // All registrations share one try block. A WXException from any of them skips the
       // registrations after it; the exception is only printed, and startup carries on.
       try {
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule("DHCommunication", CommunicationModule.class);
            WXSDKEngine.registerModule("DHDevice", DeviceModule.class);
           WXSDKEngine.registerModule("DHLocation", GetLocationModule.class);
            WXSDKEngine.registerModule("DHLauncher", LauncherModule.class);
            WXSDKEngine.registerModule("DHUser", LoginModule.class);
            WXSDKEngine.registerModule("DHNotification", NotificationModule.class);
            WXSDKEngine.registerModule("DHPay", PayModule.class);
            WXSDKEngine.registerModule("DHQRScan", QRCodeModule.class);
            WXSDKEngine.registerModule("DHRequest", RequestModule.class);
            WXSDKEngine.registerModule("DHStorage", StorageModule.class);
            WXSDKEngine.registerModule("crypto", CryptoModule.class);
            WXSDKEngine.registerModule("captcha",CaptchaModule.class);
            WXSDKEngine.registerModule("navigator", WXNavigatorModule.class);
            WXSDKEngine.registerModule("auth", SweepFaceModule.class);
            WXSDKEngine.registerModule("jislogin", JisLoginModule.class);
            WXSDKEngine.registerModule("expressionBinding", WXExpressionBindingModule.class);
            // Both "binding" and "bindingx" map to WXBindingXModule, so scripts can use either
            // name.
            WXSDKEngine.registerModule("binding", WXBindingXModule.class);
           WXSDKEngine.registerModule("bindingx", WXBindingXModule.class);
        }catch (WXException e){
            e.printStackTrace();
        }
        WeexConfig.init(application);
        ServiceInitializer.init(application);
    }
    //刷新token
    public static void refreshToken(final JsCallback callback, final ResultCallback delegate, Map data){
        // Expects the request body as JSON text under "data". When MiscUtils.isEmptyOrNull accepts
        // that value, the method returns without notifying either callback.
        try {
            // String.valueOf turns a missing entry into the text "null", not into null.
            String object = String.valueOf(data.get("data"));
            if(MiscUtils.isEmptyOrNull(object)){
                return;
            }
            // Parsing first means malformed JSON throws before any request is sent and lands in
            // the catch below. The parsed object goes to TokenCallback, while the raw string is
            // what gets sent.
            JSONObject params =new JSONObject(object);
            MiscUtils.buildRequest("getTokenbyRefreshtoken",object,false).send(new TokenCallback(callback, delegate,params));
        } catch (Exception e) {

            // Any failure, including a null data map, reports code -1 with a fixed message to
            // delegate when delegate is not null. callback is not called on this path.
            e.printStackTrace();
            if (delegate != null) {
                delegate.onFailure(-1, "刷新token失败");
            }
        }

    }

    public static void onLogoutResult(ResultCallback delegate, Map data) {
        // Only the exact string "success" under "result" counts as success. Anything else,
        // including a missing key, produces the failure message. Both delegate and data must be
        // non-null.
        if("success".equals(data.get("result"))) {
            delegate.onResult("已退出登录");

        }else {
            delegate.onResult("退出登录失败");
        }
    }
}
