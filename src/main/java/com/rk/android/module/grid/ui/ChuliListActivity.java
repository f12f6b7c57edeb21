/*
 * Lists the tasks for one event state, 10 per page, with pull-to-refresh and load-more. The
 * EventStateCount in the key_entity extra supplies the title and the state code sent to getChuli.
 * pageNum is shared by the refresh and load-more handlers and by the request callbacks: refresh
 * resets it to 1, load-more advances it, and failure rolls it back. Tapping a row's title opens
 * the task detail screen for that task.
 */
package com.rk.android.module.grid.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.ChuliTaskNewAdapter;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

public class ChuliListActivity extends BaseActivity
    implements View.OnClickListener, OnRefreshLoadMoreListener {

  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  public TextView titleView;

  public ChuliTaskNewAdapter adapter;

  /**
   * Must be in the intent; initData and getData use it without a null check.
   */
  public EventStateCount stateCount;

  public List<TaskInfo> taskList = new ArrayList<>();
  /**
   * One-based page of the request in flight or the next one.
   */
  public int pageNum = 1;

  @Override public int setLayout() {
    return R.layout.module_grid_activity_chuli;
  }

  @Override public void onMessageEvent(MessageEvent event) {
  }

  @Override public void doFinish() {
    finish();
    overridePendingTransition(R.anim.no_move, R.anim.right_out);
  }

  @Override public void initUI() {
    RelativeLayout backLayout = this.findViewById(R.id.rlBack);
    backLayout.setOnClickListener(this);
    titleView = this.findViewById(R.id.tvTitle);

    recyclerView = this.findViewById(R.id.recyclerView);
    refreshLayout = this.findViewById(R.id.refreshLayout);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    DividerItemDecoration decoration = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    recyclerView.addItemDecoration(decoration);
  }

  /**
   * stateCount is read before autoRefresh because the refresh it starts ends in getData, which
   * needs the state code.
   */
  @Override public void initData() {
    stateCount = (EventStateCount) this.getIntent().
        getSerializableExtra("key_entity");
    adapter = new ChuliTaskNewAdapter(this, taskList);
    recyclerView.setAdapter(adapter);

    // Content is locked while rows are replaced or appended, so taps cannot reach stale positions.
    refreshLayout.setDisableContentWhenRefresh(true);
    refreshLayout.setDisableContentWhenLoading(true);
    refreshLayout.setEnableHeaderTranslationContent(false);
    refreshLayout.autoRefresh();

    titleView.setText(stateCount.getName());
  }

  @Override public void initListener() {
    // Only taps on the llTitle child react; the detail screen receives OPERATION_KEY set to 2 and
    // the tapped TaskInfo as key_entity.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.llTitle) {
          Intent intent = CommonHelper.newExtraIntent("OPERATION_KEY", "2");
          TaskInfo task = (TaskInfo) adapter.getItem(position);
          intent.putExtra("key_entity", task);
          AppUtils2.startActivityWithIntentAlt(ChuliListActivity.this,
              TaskDetailActivity.class, intent);
        }
      }
    });
  }

  @Override public void onBackPressed() {
    doFinish();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.rlBack) {
      doFinish();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Both callbacks stop the refresh and load-more indicators first, so a failed page does not
   * leave a spinner running.
   */
  public final void getData() {
    RequestServiceGrid api = (RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class);
    RetrofitUtil_Data<PageInfo<TaskInfo>> call =
        new RetrofitUtil_Data<PageInfo<TaskInfo>>(this, false) {
          @Override public void success(DataResult<PageInfo<TaskInfo>> apply) {
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
            }
            if (apply.getData() == null) {
              // A null payload is handled as a failure, so a load-more that returned nothing also
              // rolls pageNum back.
              failed("");
              return;
            }
            PageInfo<TaskInfo> data = (PageInfo<TaskInfo>) apply.getData();

            // Page 1 replaces the rows and later pages append.
            if (pageNum == 1) {
              adapter.setNewData(data.getList());
            } else {
              adapter.addData(data.getList());
            }
            // Load-more stays enabled until the row count equals the server total; with a total of
            // 23, pages of 10, 10 and 3 bring the count to 23 and load-more turns off.
            if (adapter.getData().size() == data.getTotal()) {
              refreshLayout.setEnableLoadMore(false);
            } else {
              refreshLayout.setEnableLoadMore(true);
            }
          }

          @Override public void failed(String msg) {
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
            }
            // Undoes the increment from onLoadMore so the same page is asked for next time; page 1
            // is never decremented.
            if (pageNum > 1) {
              pageNum--;
            }
          }
        };
    String userid = SPUtils.getInstance().getString("user_id");
    call.sendRequest(api.getChuli(userid,
        "6df7ed231c3344bda763389e152c8261",
        pageNum, 10, stateCount.getCode(),
        SPUtils.getInstance().getInt("mask")));
  }

  /**
   * Advances before the request so getData sends the next page; the failure callback steps it
   * back.
   */
  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    pageNum++;
    getData();
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    pageNum = 1;
    getData();
  }
}
