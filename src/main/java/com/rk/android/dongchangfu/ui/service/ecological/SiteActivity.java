/*
 * Shows a paged, pull-to-refresh list of Ent records from the server and returns the tapped record
 * to the screen that started it. The autoRefresh call in initData starts the first load through
 * onRefresh. onRefresh and onLoadMore set the inherited page counter and call getData, whose
 * callback either replaces or appends rows. The page counter is shared state: it is raised before
 * a request and lowered again when a later page fails, so a failed load-more is retried for the
 * same page.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ecological.SiteAdapter;
import com.rk.android.dongchangfu.entity.DataPage;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import retrofit2.Call;

public class SiteActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Starts empty; getData's callback fills it with setNewData or grows it with addData.
     */
    public SiteAdapter adapter;

    @Override
    public void initData() {
        // Must exist before initListener runs, because initListener registers the item click
        // listener on it.
        adapter = new SiteAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        // Shows the refresh header and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Content is disabled while loading or refreshing, so taps cannot land on rows that are
        // about to be replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        adapter.setOnItemClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("工地");
    }

    @Override
    public int setLayout() {
        return R.layout.site_activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback replace the list rather than append to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; failed() lowers it again if this page cannot be loaded.
        page++;
        getData();
    }

    public final void getData() {
        RequestService service = CommonHelper.createService(RequestService.class);
        // Asks for 20 rows per page; success() uses the same 20 to decide whether a further page
        // may exist.
        Call<String> data = service.getAroundEntNewListData(page, 20, "","", "", "", "", "", "1");
        // The empty braces create an anonymous subclass, so the type argument DataPage<List<Ent>>
        // is kept in its superclass signature, where reflection can read it.
        new RetrofitUtil_Data<DataPage<List<Ent>>>(this, false) {
        }.sendRequest(data, new DataCallback<DataPage<List<Ent>>>() {
            @Override
            public void failed(String message) {
                // A failed first page clears the list rather than leaving old rows on screen.
                if (page == 1)
                    adapter.setNewData(new ArrayList<>());
                // Example: loading page 3 fails, so page goes back to 2 and the next load-more
                // asks for page 3 again.
                if (page > 1)
                    --page;
                if (refreshLayout != null) {
                    // Both indicators are stopped because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(DataResult_<DataPage<List<Ent>>> data) {
                DataPage<List<Ent>> page_ = data.getData();
                // Example: 20 rows leave load-more on; 7 rows turn it off as the last page. When
                // the total is an exact multiple of 20, the next request returns fewer rows and
                // turns it off then.
                if (page_.getResult().size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                } else
                    refreshLayout.setEnableLoadMore(true);
                if (page == 1)
                    adapter.setNewData(page_.getResult());
                else
                    adapter.addData(page_.getResult());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The cast requires every adapter item to be Serializable, or tapping a row throws
        // ClassCastException.
        intent.putExtra("key_entity", (Serializable) adapter.getData().get(position));
        // result code checked by the screen that opened this list
        setResult(111111, intent);
        // Calls finish() directly, so any extra work a doFinish() override does is skipped here.
        finish();
    }
}
