/*
 * Fetches the user's grid and caches its id, name and parent in UserSession. loadGridInfo picks
 * the server from the ZJ setting, sends getGridInfo with the session's query parameter, and
 * receives the raw string in success. The first element of the parsed GridInfo array is used. An
 * empty or unparsable reply, a failed call or an exception while sending all go to failed, which
 * clears the three session values to empty strings.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

public class GridInfoLoader implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;

    public GridInfoLoader(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public void loadGridInfo() {
        try {
            // Without the ZJ setting the grid is fetched from the report server
            new RetrofitUtil_String(activity, showProgress).sendRequest
                    (TextUtils.isEmpty(UserSession.getZjInsFlag()) ? RequestUtil.getInstance().requestRetrofitReport()
                                    .create(RequestService.class)
                                    .getGridInfo(UserSession.getGridQueryParam()) :
                                    RequestUtil.getInstance().requestRetrofitZJ_ins()
                                            .create(RequestService.class)
                                            .getGridInfo(UserSession.getGridQueryParam()),
                            this);
        } catch (Exception e) {
            e.printStackTrace();
            // Calling failed here resets the session grid values the same way a server failure
            // does.
            failed(null);
        }
    }

    @Override
    public void failed(String msg) {
        UserSession.setGridId("");
        UserSession.setGridName("");
        UserSession.setGridParent("");
    }

    @Override
    public void success(String val) {
        // An array type is requested, so the reply is read as a JSON array of grid objects.
        GridInfo[] array = CommonHelper.fromJsonClass(val, GridInfo[].class);
        List<GridInfo> list = array == null ? null : Arrays.asList(array);
        // A null parse result gives a null list. An empty JSON array gives size 0 and resets the grid.
        if (list == null||list.size() == 0) {
            failed(null);
        } else {
                // Concatenating with "" stores the id as text, so a numeric id 42 becomes "42";
                // the parent is stored the same way.
                UserSession.setGridId("" + list.get(0).getGridId());
                UserSession.setGridName(list.get(0).getGridName());
                UserSession.setGridParent("" + list.get(0).getGridParent());
        }
    }
}
