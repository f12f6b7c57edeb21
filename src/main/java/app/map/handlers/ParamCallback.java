/*
 * Parses a successful JSON response into ParamInfo objects and hands them to the YcFenBuView as a
 * list. A failure is ignored.
 */
package app.map.handlers;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.view.YcFenBuView;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class ParamCallback implements StringResultCallback {
    public final YcFenBuView view;
    public ParamCallback(YcFenBuView view) { this.view = view; }

    @Override
    public void success(String result) {
        // A null or empty result is skipped and leaves the view's parameters untouched. The
        // ArrayList copy can be resized, unlike the Arrays.asList view it is built from.
        if (!TextUtils.isEmpty(result)) {
            ParamInfo[] paramInfos = (ParamInfo[]) CommonHelper.fromJsonClass(result, ParamInfo[].class);
            ArrayList<ParamInfo> paramInfoList = new ArrayList<>(Arrays.asList(paramInfos));
            YcFenBuView.applyParamList(view, paramInfoList);
        }
    }

    @Override
    public void failed(String result) {
    }
}
