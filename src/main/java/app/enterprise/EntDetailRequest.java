/*
 * Loads one enterprise's detail by id and posts it over EventBus. loadEntDetail builds the service
 * and sends the call through RetrofitUtil_Data. The callback posts the Ent with code 100243 when
 * the message is "success", otherwise it shows and logs an error.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import app.callback.DataCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EntDetailRequest {
    public Activity activity;
    public boolean showProgress;
    public String entId;

    public EntDetailRequest(Activity activity, boolean showProgress, String entId) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.entId = entId;
    }

    public void loadEntDetail() {
        RequestService service = CommonHelper.createService(RequestService.class);
        // entId is passed as given; the call is only created here and sent below.
        Call<String> respCall = service.getEntDetailData(entId);
        new RetrofitUtil_Data<Ent>(activity, showProgress) {
        }.sendRequest(respCall, new DataCallback<Ent>() {
            @Override
            public void success(DataResult_<Ent> dataResult) {
                // Success needs a non-null result whose message equals "success"; the posted Ent
                // itself may be null if the response has no data.
                if (dataResult != null && dataResult.getMessage().equals("success")) {
                    Ent ent = dataResult.getData();
                    EventBus.getDefault().post(new MessageEvent<Ent>(100243, ent));
                } else {
                    failed(dataResult.getMessage());
                }
            }

            @Override
            public void failed(String error) {
                // Uses the server message, or the detail-load failure string when that is null or
                // empty, for both the toast and the log.
                String text = TextUtils.isEmpty(error) ? activity.getString(R.string.error_ent_detail_load_fail) : error;
                ToastUtils2.showShortToast(text);
                LogUtil.error(text);
            }
        });
    }

}
