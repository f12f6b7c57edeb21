/*
 * Sends one patrol location to the server without waiting on the outcome. pushLocation builds a
 * string-result helper with no activity and no loading indicator, and passes this object as the
 * callback. The success and failure handlers have empty bodies, so the result is not acted on.
 */
package app.request;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.keep_alive.Gridmap;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;

public class PatrolLocationPusher implements app.callback.StringResultCallback {
    public Gridmap location;

    public PatrolLocationPusher(Gridmap location){
        this.location = location;
    }

    public void pushLocation(){
        try {
            RetrofitUtil_String mRetrofit = new RetrofitUtil_String(null, false);
            mRetrofit.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .pushPatrolLocatin(location),this);
        } catch (Exception e) {
            // Exceptions while creating or sending the request are only printed, and no failure
            // callback runs.
            e.printStackTrace();
        }
    }

    @Override
    public void success(String result) {

    }

    @Override
    public void failed(String error) {

    }
}
