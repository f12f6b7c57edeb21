/*
 * Bridge object exposed to the monitoring page's scripts. goBack closes the hosting activity
 * through doFinish. location starts a locating request and, on a successful fix, calls the page's
 * getAddress function with a JSON object built from longitude and latitude. Any work that touches
 * the WebView is posted to the UI thread, because calls through the JavaScript bridge run off that
 * thread.
 */
package app.webview.monitor;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.callback.LocationCallback;
import app.json.CommonHelper;
import app.util4.LocationHelper;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.service.ydjc.MobileMonitorBrowserActivity;

/**
 * Android 本地对象
 */
public class MobileJsInterface implements JsCallJavaInterface {

    public final MobileMonitorBrowserActivity activity;

    public MobileJsInterface(MobileMonitorBrowserActivity context) {
        this.activity = context;
    }


    @Override
    @JavascriptInterface
    public void setAndroidPageTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null title ends the posted task at once.
                if (TextUtils.isEmpty(title))
                    return;
            }
        });
    }

    @Override
    public void doBack() {
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void goBack() {
        activity.doFinish();
    }

    /**
     * 定位
     */
    @JavascriptInterface
    public void location() {
        // Only succeed has a body, so the page gets no call back when locating fails.
        new LocationHelper(activity, new LocationCallback() {

            @Override
            public void detecting() {
            }

            @Override
            public void failed() {
            }

            @Override
            public void succeed(BDLocation location) {
                // Nothing is sent while the activity's webView is null.
                if (activity.webView != null) {
                    // Only GPS, offline and network location types are reported. Any other
                    // location type is dropped without a call to the page.
                    if (location.getLocType() == BDLocation.TypeGpsLocation
                            || location.getLocType() == BDLocation.TypeOffLineLocation
                            || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                        //上报地址经纬度
                        double lng = location.getLongitude();
                        double lat = location.getLatitude();
                        // UploadLocation is an inner class of the activity, so it has to be
                        // created through the activity instance.
                        final MobileMonitorBrowserActivity.UploadLocation upload = activity.new UploadLocation(lng, lat);
                        final String json = new Gson().toJson(upload);
                        Log.e("TAG", "upload = " + json);

                        activity.runOnUiThread(new Runnable() {//切回主线程执行
                            @Override
                            public void run() {
                                //把经纬度添加js执行，传送给前端
                                activity.webView.loadUrl(CommonHelper.newBuilderSingle("javascript:getAddress(")
                                        .append(json).append(")").toString());
                            }
                        });
                    }
                }
            }
        }).startLocating();
    }
}
