/*
 * Fetches one page of enterprises around a latitude and longitude within a radius, optionally
 * filtered by industry, kind, type, scale, region, sort order and keyword, and delivers the result
 * over EventBus instead of returning it. A caller fills the public fields through a constructor,
 * then calls loadAroundEntList, which sends the call through RetrofitUtil_Data with a
 * DataCallback. On success the callback computes the total page count, stores it in pageCount and
 * posts the rows with it. On failure it shows a toast and logs the text. When a list view is
 * attached, both paths end its refresh one second later.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AroundEntListRequest {
    public Activity activity;
    public boolean showProgress;
    /**
     * Optional; when non-null, each response ends its refresh state and the result is posted under
     * a different event code.
     */
    public PullToRefreshListView listView;

    // 设置参数
    public double latitude;
    public double longitude;
    public float radius;               // 搜索范围
    public int pageNum;
    public int pageSize;               // 每页显示条数
    public String industryCode;        // 行业
    public String kindCode;            // 企业类别
    public String typeCode;            // 企业类型
    public String scopeCode;           // 企业规模
    public String regionCode;          // 区域代码
    public String sortOrder;           // 排序规则
    public String keyword;             // 搜索关键字

    /**
     * Set from the response page on success; keeps its prior value, initially 0, when the response
     * carries no page.
     */
    public int pageCount;// 总页数

    /**
     * The only constructor that sets listView; the filter codes stay null.
     */
    public AroundEntListRequest(Activity activity, boolean showProgress, PullToRefreshListView listView,
                                double latitude, double longitude, float radius, int page, int pageSize, String keyword) {
        this.activity = activity;
        this.listView = listView;
        this.showProgress = showProgress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        pageNum = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    /**
     * Leaves listView and keyword null, so results are posted with code 100240.
     */
    public AroundEntListRequest(Activity activity, boolean showProgress,
                                double latitude, double longitude, float radius, int page, int pageSize,
                                String industryCode, String kindCode, String typeCode,
                                String scopeCode, String regionCode, String sortOrder) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.pageNum = page;
        this.pageSize = pageSize;
        this.industryCode = industryCode;
        this.kindCode = kindCode;
        this.typeCode = typeCode;
        this.scopeCode = scopeCode;
        this.regionCode = regionCode;
        this.sortOrder = sortOrder;
    }

    /**
     * Leaves typeCode, scopeCode, regionCode, sortOrder and listView null.
     */
    public AroundEntListRequest(Activity activity, boolean showProgress,
                                double latitude, double longitude, float radius, int page, int pageSize,
                                String industryCode, String kindCode, String keyword) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pageNum = page;
        this.pageSize = pageSize;
        this.industryCode = industryCode;
        this.radius = radius;
        this.kindCode = kindCode;
        this.keyword = keyword;
    }

    public void loadAroundEntList() {
        RequestService service = CommonHelper.createService(RequestService.class);
        // Every field goes to the service in a fixed position, nulls included, followed by the
        // signed-in user's id from UserSession.
        Call<String> respCall = service.getAroundEntListData(latitude, longitude, radius, pageNum, pageSize,
                industryCode, kindCode, typeCode, scopeCode, regionCode, sortOrder, keyword, UserSession.getUserId());
        new RetrofitUtil_Data<Page<Ent>>(activity, showProgress) {
        }.sendRequest(respCall, new DataCallback<Page<Ent>>() {
            @Override
            public void success(DataResult_<Page<Ent>> dataResult) {
                // Only a non-null result whose message is exactly "success" counts; anything else
                // is routed to failed.
                if (dataResult != null && dataResult.getMessage().equals("success")) {
                    if (listView != null) {
                        // Posted to the view's message queue, so the pull-to-refresh indicator
                        // stops one second later on the thread that owns the view.
                        listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.onRefreshComplete();
                            }
                        }, 1000);
                    }
                    Page<Ent> page = dataResult.getData();
                    List<Ent> ents = null;
                    if (page != null) {
                        // Ceiling division of total rows by page size: 45 rows at 20 per page
                        // gives 45 % 20 = 5, so 45 / 20 + 1 = 3 pages; 40 rows gives exactly 2; 0
                        // rows gives 0.
                        if (page.getTotalCount() % page.getPageSize() == 0)
                            pageCount = page.getTotalCount() / page.getPageSize();
                        else
                            pageCount = page.getTotalCount() / page.getPageSize() + 1;
                        ents = page.getResult();
                    }
                    // Event code 100240 when no list view is attached, 100241 when one is; ents is
                    // null if the page was missing.
                    if (listView == null)
                        EventBus.getDefault().post(new MessageEvent<List<Ent>>(100240, ents, pageCount));
                    else
                        EventBus.getDefault().post(new MessageEvent<List<Ent>>(100241, ents, pageCount));

                } else {
                    // Passes the server message on, or null when there was no result, which failed
                    // replaces with the default string resource.
                    failed(dataResult == null ? null : dataResult.getMessage());
                }
            }

            @Override
            public void failed(String error) {
                if (listView != null) {
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);
                }
                // The same text, server message or default resource, is shown as a toast and
                // written to the log.
                ToastUtils2.showShortToast(TextUtils.isEmpty(error) ? activity.getString(R.string.error_ent_around_data_fail) : error);
                LogUtil.error(TextUtils.isEmpty(error) ? activity.getString(R.string.error_ent_around_data_fail) : error);
            }
        });
    }
}
