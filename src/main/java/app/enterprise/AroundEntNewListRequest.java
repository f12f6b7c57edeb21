/*
 * Fetches a page of enterprises filtered by industry, kind, type, scale, region, sort order and
 * keyword, with no location or user id, and posts the result over EventBus. Callers set fields
 * through a constructor, optionally assign listView directly, then call loadAroundEntNewList.
 * Success computes the page count and posts the rows with code 100272; failure ends any refresh
 * and shows a toast.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.DataCallback;
import app.json.CommonHelper;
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

public class AroundEntNewListRequest {
    public Activity activity;
    public boolean showProgress;
    /**
     * No constructor sets this; a caller must assign it before loading for the refresh indicator
     * to be stopped.
     */
    public PullToRefreshListView listView;

    // 设置参数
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
     * Updated on success only when the response includes a page; otherwise keeps its prior value.
     */
    public int pageCount;// 总页数

    /**
     * Keyword-only search; all filter codes stay null.
     */
    public AroundEntNewListRequest(Activity activity, boolean showProgress, int page, int pageSize, String keyword) {
        this.activity = activity;
        this.showProgress = showProgress;
        pageNum = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    /**
     * Filter search; keyword stays null.
     */
    public AroundEntNewListRequest(Activity activity, boolean showProgress, int page, int pageSize,
                                   String industryCode, String kindCode, String typeCode,
                                   String scopeCode, String regionCode, String sortOrder) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.pageNum = page;
        this.pageSize = pageSize;
        this.industryCode = industryCode;
        this.kindCode = kindCode;
        this.typeCode = typeCode;
        this.scopeCode = scopeCode;
        this.regionCode = regionCode;
        this.sortOrder = sortOrder;
    }

    public void loadAroundEntNewList() {
        RequestService service = CommonHelper.createService(RequestService.class);
        // Fields are passed positionally, nulls included.
        Call<String> respCall = service.getAroundEntNewListData(pageNum, pageSize,
                industryCode, kindCode, typeCode, scopeCode, regionCode, sortOrder, keyword);
        new RetrofitUtil_Data<Page<Ent>>(activity, showProgress) {
        }.sendRequest(respCall, new DataCallback<Page<Ent>>() {
            @Override
            public void success(DataResult_<Page<Ent>> dataResult) {
                // Requires a non-null result with message exactly "success"; otherwise failed gets
                // the server message or null.
                if (dataResult != null && dataResult.getMessage().equals("success")) {
                    if (listView != null) {
                        // Stops the pull-to-refresh indicator one second after the response,
                        // through the view's message queue.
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
                        // Rounds total rows divided by page size up: 21 rows at 10 per page gives
                        // 21 / 10 + 1 = 3 pages, 20 rows gives exactly 2.
                        if (page.getTotalCount() % page.getPageSize() == 0)
                            pageCount = page.getTotalCount() / page.getPageSize();
                        else
                            pageCount = page.getTotalCount() / page.getPageSize() + 1;
                        ents = page.getResult();
                    }
                    // Posted with the same code whether or not a list view is attached; ents is
                    // null when the page was absent.
                    EventBus.getDefault().post(new MessageEvent<List<Ent>>(100272, ents, pageCount));

                } else {
                    failed(dataResult != null ? dataResult.getMessage() : null);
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
                // Shows the server message, or the default resource when that is null or empty;
                // nothing is logged here.
                ToastUtils2.showShortToast(TextUtils.isEmpty(error) ? activity.getString(R.string.error_ent_more_data_fail) : error);
            }
        });
    }
}
