/*
 * Uploads the report media on subscription: each path in the shared media list that does not
 * contain "http" is posted through FormPoster and replaced by the returned string, and the others
 * are kept as they are. The collected list, in the same order as the media list, is emitted once
 * and then completed.
 */
package app.ecological.callbacks;

import android.text.TextUtils;

import app.form.FormPoster;
import app.util2.AppHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reactive.RxEmitter;
import reactive.RxOnSubscribe;

public class MediaUploader implements RxOnSubscribe<List<String>> {

    public MediaUploader(AirReportActivity activity) {
    }

    @Override
    public void subscribe(RxEmitter<List<String>> emitter) throws Exception {
        AppHelper.setDefaultBaseUrl();
        List<String> reportNames = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < AirReportActivity.reportMediaList.size(); i++) {
            String path = AirReportActivity.reportMediaList.get(i).getPath();
            if (!path.contains("http")) {
                // One map is reused, so each iteration overwrites the single "_f_a" entry with the
                // current path.
                params.put("_f_a", path);
                String response = FormPoster.post(params);
                // An empty or "error" response stops the loop with a toast and returns without
                // emitting, so no path list reaches the subscriber.
                if (TextUtils.isEmpty(response) || response.equals("error")) {
                    ToastUtils2.showShortToast("文件上传失败");
                    return;
                }
                path = response;
            }
            reportNames.add(path);
        }
        emitter.onNext(reportNames);
        emitter.onComplete();
    }
}
