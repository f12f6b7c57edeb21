/*
 * Requests event video cameras around a coordinate and reports the outcome through EventBus.
 * loadEventVideo builds an anonymous RetrofitUtil_Result from the stored activity and progress
 * flag, then sends the getEventVideo call with this object as the callback, so success or failed
 * runs when the response arrives. On success the raw value is parsed with Gson into HkCamera and
 * its data is posted with code 100238. A missing response or value, or a server failure, posts
 * code 100239.
 */
package app.request;

import android.app.Activity;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

public class EventVideoCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public double latitude;
    public double longitude;

    public EventVideoCallback(Activity activity, boolean showProgress, double latitude, double longitude){
        this.activity = activity;
        this.showProgress = showProgress;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void loadEventVideo(){
        try{
            // The {} creates an anonymous subclass of RetrofitUtil_Result, and 2000.0 and 3 are
            // passed as fixed arguments after latitude and longitude.
            new RetrofitUtil_Result(activity, showProgress){}.sendRequest
                    (RequestUtil.getInstance().requestService()
                                    .create(RequestService.class).getEventVideo(latitude, longitude, 2000.0, 3),this);
        }catch (Exception e){
            // An exception while building or sending the call is only printed, so no failure event
            // is posted in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String code, String msg, Object data) {
        CommonHelper.postMessage(100239, EventBus.getDefault());
    }

    @Override
    public void success(RKResponse result) {
        if (result == null||result.getVal() == null){
            // Passing nulls sends an empty response to the same failure event as a server error.
            failed(null, null, null);
        }else{
            HkCamera camera = new Gson().fromJson(result.getVal(), HkCamera.class);
            EventBus.getDefault().post(new MessageEvent<>(100238, camera.getData()));
        }
    }
}
