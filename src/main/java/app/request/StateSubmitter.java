/*
 * Sends the current user's state to the OA service with a fixed api path, with no activity
 * attached and no progress shown. submitState2 sends only when AppUtils2 reports the network as
 * available, and both callbacks are empty, so the outcome is never reported.
 */
package app.request;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import app.nav.AppUtils2;
import app.nav.UserSession;

public class StateSubmitter implements ResponseCallBack{

    public String state;
    /**
     * This value is sent unchanged as the third argument of submitState.
     */
    public String apiPath = "com.actionsoft.apps.rockontrol.waitpage.api.online";

    public StateSubmitter(String state) {
        this.state = state;
    }

    public void submitState2(){
        try{
            if (AppUtils2.isNetworkAvailable()){
                // A null activity and a false flag let the request run with no screen attached.
                new RetrofitUtil_Result(null, false).sendRequest
                        (RequestUtil.getInstance()
                                        .requestOA().create(RequestService.class)
                                        .submitState(UserSession.getUserId(), state, apiPath), this);
            }
        }catch (Exception e){
            // Exceptions are printed and otherwise dropped, so the caller gets no signal.
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public void failed(String code, String msg, Object data) {
    }

    @Override
    public void success(RKResponse result) {
    }
}
