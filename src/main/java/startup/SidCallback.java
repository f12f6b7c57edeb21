package startup;

import android.text.TextUtils;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.AwsToken;

/**
 * OA/AWS session id fetched at start ("mobileweb"): a non-empty sid is stored for the OA screens
 * for the OA screens. Failures are ignored; SubmitStateService fetches it again later.
 */
public class SidCallback implements ResponseCallBack<AwsToken> {
    public final MainActivity activity;

    public SidCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(RKResponse<AwsToken> response) {
        try {
            AwsToken token = response == null ? null : response.getResult();
            if (token == null || token.getData() == null) {
                return;
            }
            String sid = token.getData().getSid();
            if (!TextUtils.isEmpty(sid)) {
                OAPreferenceSetting.setTokenSid(sid);
                OAPreferenceSetting.setTokenTime(System.currentTimeMillis() / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String code, String message, AwsToken result) {
    }
}
