/*
 * Fetches one page of life-list records for a city in a BackgroundTask and reports the outcome to
 * a Handler as a Message. doInBackground runs fetchLifeList, which calls RemoteApi, parses the
 * JSON data into the shared lifeList field and returns a success flag. onPostExecute turns that
 * flag and loadMore into a message code, and attaches lifeList only on success.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.ResponseData;

import app.json.CommonHelper;
import app.util4.RemoteApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现——获取生活列表的后台请求，支持filter
 */
public class DiscoveryLifeTypeTask extends BackgroundTask {

    public Activity activity = null;
    public Handler handler = null;
    public String cityCode;
    public int page;
    public boolean loadMore;
    public List<DiscoveryLife> lifeList;

    public DiscoveryLifeTypeTask(Activity activity, boolean showDialog, String cityCode, int page, boolean loadMore, Handler handler) {
        super(activity, showDialog);
        this.activity = activity;
        this.cityCode = cityCode;
        this.page = page;
        this.loadMore = loadMore;
        this.handler = handler;
    }

    /**
     * 从服务器拉取生活列表记录
     *
     * @return 是否成功
     */
    public final boolean fetchLifeList() throws Exception {
        // A refresh (loadMore false) always asks for page 1 and overwrites the page given to the
        // constructor; only a load-more request uses that page as passed.
        if (!loadMore)
            page = 1;

        ResponseData response = RemoteApi.fetchLifeListByFilter(page, cityCode);
        if (response == null || !response.isSuccess()) {
            activity.getString(R.string.str_server_error);
            return false;
        }

        // 取数据
        String data = response.getData();
        if (TextUtils.isEmpty(data)) {
            activity.getString(R.string.str_server_error);
            return false;
        }

        // 解析
        DiscoveryLife[] lifeArray = CommonHelper.fromJsonClass(data, DiscoveryLife[].class);
        // An empty or unparsable array still returns true, so lifeList keeps its earlier value
        // (null for a new task), and that is what the success message carries.
        if (lifeArray != null && lifeArray.length != 0) {
            this.lifeList = new ArrayList<DiscoveryLife>(Arrays.asList(lifeArray));
            lifeList.size();
        }
        return true;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Any exception becomes false, so onPostExecute always gets a non-null Boolean to unbox.
        Boolean result = false;
        try {
            result = fetchLifeList();
        } catch (Exception e) {
            result = false;
            activity.getString(R.string.str_server_error);
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCancelled() {
        dismissDialog();

        if (handler == null) {
            return;
        }

        Message msg = new Message();
        // Cancellation reports the same failure codes as a failed fetch: 100252 for load-more,
        // 100082 for a refresh, with no obj.
        if (loadMore) {
            msg.what = 100252;
        } else {
            msg.what = 100082;
        }
        // handleMessage is called directly, so the Handler's code runs at once on the current
        // thread instead of being queued.
        handler.handleMessage(msg);
    }

    // 页面上获取任务结果后的处理
    @Override
    public void onPostExecute(Object result) {
        Boolean ret = (Boolean) result;
        dismissDialog();

        if (handler != null) {
            Message msg = new Message();
            // Success sends 100251 for load-more or 100081 for a refresh, with lifeList in obj.
            if (ret.booleanValue()) {
                if (loadMore) {
                    msg.what = 100251;
                } else {
                    msg.what = 100081;
                }
                msg.obj = lifeList;
            } else {
                if (loadMore) {
                    msg.what = 100252;
                } else {
                    msg.what = 100082;
                }
            }
            handler.handleMessage(msg);
        }
    }
}
