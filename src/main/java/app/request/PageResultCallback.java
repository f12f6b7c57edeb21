/*
 * Posts the items of a paged result. success takes the Page from the response and posts its
 * getResult list under code 100036. failed posts 100037 through postFailure. page and pageSize are
 * only stored.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.Page;

import app.json.CommonHelper;

import org.greenrobot.eventbus.EventBus;

public class PageResultCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;
    public int pageSize;
    public int page;

    public PageResultCallback(Activity activity, boolean showProgress, int page, int pageSize) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void failed(String url, String code, Object result) {
        Page page = (Page) result;
        postFailure();
    }

    @Override
    public void success(RKResponse rkResponse) {
        Page page = (Page) rkResponse.getResult();
        // A null page is not treated as failure: 100036 is posted with a null list, so subscribers
        // must handle null.
        CommonHelper.postMessageList(100036, page!=null?page.getResult():null,
                EventBus.getDefault());
    }

    public void postFailure() {
        CommonHelper.postMessage(100037, EventBus.getDefault());
    }
}
