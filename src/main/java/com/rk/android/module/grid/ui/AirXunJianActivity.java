/*
 * Shows event statistics: total and closed counts, a completion rate with a round progress bar, a
 * grid of per-state counts and a list of per-source counts, plus a badge with the user's task
 * total. Two independent requests feed the screen: getData fills the statistics through showData,
 * and getTaskNum fills the badge and taskList through showNumData. Both requests run on start, on
 * pull-to-refresh and on message code 90011. The click handlers read taskList when they open the
 * task screens, so its contents depend on whichever getTaskNum response arrived last.
 */
package com.rk.android.module.grid.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.EventSourceAdapter;
import com.rk.android.module.grid.adapter.EventStateAdapter;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.entity.XunJian;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.dongchangfu.ui.view.MyViewPager;
import com.rk.android.module.grid.view.RoundProgressBar;
import com.rk.android.library.ui.view.XunjianPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

/**
 * The activity is its own listener for view clicks, swipe refresh, list scrolling and adapter item
 * taps, so onClick has to tell its sources apart by view id.
 */
public class AirXunJianActivity extends BaseActivity implements View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    AbsListView.OnScrollListener,
    BaseQuickAdapter.OnItemClickListener {

  public RelativeLayout backLayout;
  public TextView titleView;

  public SwipeRefreshLayout refreshLayout;
  public ScrollView scrollView;

  public TextView allCountView;
  public TextView closedCountView;
  public TextView rateView;
  public RoundProgressBar rateProgress;
  public LinearLayout jslLayout;
  public TextView submitReportView;
  public TextView myReportView;
  public TextView numberView;
  public RelativeLayout taskOverseeLayout;
  public TextView eventDistView;

  public XunjianPagerSlidingTabStrip tabStrip;
  public MyViewPager viewPager;
  public XunjianPagerAdapter pagerAdapter;

  public RecyclerView stateRecyclerView;
  public RecyclerView sourceRecyclerView;

  /**
   * Last measured height and top offset of each row, keyed by adapter position; onScroll adds
   * these up to estimate how far the list has scrolled.
   */
  public SparseArray<ItemHeightInfo> itemHeights = new SparseArray<>(0);
  /**
   * Most recent first visible position passed to onScroll; the summing loop reads it as its upper
   * bound.
   */
  public int firstVisibleItem = 0;

  public EventStateAdapter stateAdapter;
  public EventSourceAdapter sourceAdapter;

  /**
   * Holds the first task page (page 1, size 10) from getTaskNum; showNumData refills it in place,
   * and the click handlers serialise whatever it holds when they are clicked.
   */
  public List<TaskInfo> taskList = new ArrayList<>();
  public String bussType;

  /**
   * Static bridge that the getTaskNum callback uses to reach the outer instance; it forwards
   * straight to showNumData.
   */
  public static void updateTaskNum(AirXunJianActivity activity, PageInfo info) {
    activity.showNumData(info);
  }

  @Override public int setLayout() {
    return R.layout.module_grid_activity_xunjian;
  }

  /**
   * Only code 90011 reloads; the statistics and the task badge are fetched again together.
   */
  @Override public void onMessageEvent(MessageEvent event) {
    if (event.getMsgWhat() != 90011) {
      return;
    }
    getTaskNum();
    getData();
  }

  /**
   * The back layout and the system back button both come here, so every exit uses the slide-right
   * animation.
   */
  @Override public void doFinish() {
    finish();
    overridePendingTransition(R.anim.no_move, R.anim.right_out);
  }

  /**
   * Runs first in BaseActivity.onCreate, so initData can rely on these fields; the back layout
   * listener is attached later in initListener.
   */
  @Override public void initUI() {
    backLayout = this.findViewById(R.id.rlBack);
    titleView = this.findViewById(R.id.tvTitle);

    refreshLayout = this.findViewById(R.id.refreshlayout);
    refreshLayout.setColorSchemeResources(R.color.common_title_color);
    refreshLayout.setOnRefreshListener(this);
    scrollView = this.findViewById(R.id.scrollView);

    allCountView = this.findViewById(R.id.tvAll);
    closedCountView = this.findViewById(R.id.tvYiJieAn);
    rateView = this.findViewById(R.id.tvJAL);
    rateProgress = this.findViewById(R.id.jalProgress);

    TextView jslView = this.findViewById(R.id.tvJSL);
    ProgressBar jslProgress = this.findViewById(R.id.jslProgress);

    jslLayout = this.findViewById(R.id.jslLL);

    submitReportView = this.findViewById(R.id.tvSubmitReport);
    submitReportView.setOnClickListener(this);
    myReportView = this.findViewById(R.id.tvMyReport);
    myReportView.setOnClickListener(this);
    numberView = this.findViewById(R.id.tvNumber);

    LinearLayout llTaskHandle = this.findViewById(R.id.llTaskHandle);

    taskOverseeLayout = this.findViewById(R.id.rlTaskOversee);
    taskOverseeLayout.setOnClickListener(this);
    eventDistView = this.findViewById(R.id.tvEventFenBu);
    eventDistView.setOnClickListener(this);

    tabStrip = this.findViewById(R.id.tabs);
    viewPager = this.findViewById(R.id.pager);
    ((MyViewPager) viewPager).setFocusable(false);

    stateRecyclerView = this.findViewById(R.id.recyclerView);
    sourceRecyclerView = this.findViewById(R.id.recyclerViewSource);

    LinearLayout llRank = this.findViewById(R.id.llRank);
  }

  @Override public void initData() {
    String name = this.getIntent().getStringExtra("key_entity");
    titleView.setText(name);
    bussType = this.getIntent().getStringExtra("bussType");
    // Posted so the spinner is set after the layout has attached, since setRefreshing called
    // earlier on a SwipeRefreshLayout may not show the indicator.
    refreshLayout.post(new Runnable() {
      @Override public void run() {
        refreshLayout.setRefreshing(true);
      }
    });
    // INVISIBLE keeps the layout's space reserved, unlike GONE.
    jslLayout.setVisibility(View.INVISIBLE);
    pagerAdapter = new XunjianPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    tabStrip.setViewPager(viewPager);
    // Runs after the first layout pass so fullScroll works on measured content and the page opens
    // at its top.
    scrollView.post(new Runnable() {
      @Override public void run() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
      }
    });

    // Both adapters are created before the requests below start, so their callbacks always have an
    // adapter to fill.
    stateAdapter = new EventStateAdapter(this, new ArrayList<EventStateCount>());
    // Four state cells per row.
    stateRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    stateRecyclerView.setAdapter(stateAdapter);
    // Only the state grid reacts to taps; no item listener is set on the source list.
    stateAdapter.setOnItemClickListener(this);

    sourceAdapter = new EventSourceAdapter(this, new ArrayList<>());
    sourceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    sourceRecyclerView.setAdapter(sourceAdapter);

    getTaskNum();
    getData();
  }

  @Override public void initListener() {
    backLayout.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.rlBack) {
      doFinish();
    } else if (v.getId() == R.id.tvSubmitReport) {
      Intent intent = new Intent();
      intent.putExtra("bussType", bussType);
      AppUtils2.startActivityWithIntentAlt(AirXunJianActivity.this,
          EventReportActivity.class, intent);
    } else if (v.getId() == R.id.tvMyReport) {
      Intent intent = new Intent();
      Gson gson = new Gson();
      // Before getTaskNum succeeds, taskList is empty and Gson writes it as [].
      intent.putExtra("key_entity", gson.toJson(taskList).toString());
      AppUtils2.startActivityWithIntentAlt(AirXunJianActivity.this,
          TasksMyActivity.class, intent);
    } else if (v.getId() == R.id.rlTaskOversee) {
      Intent intent = new Intent();
      Gson gson = new Gson();
      intent.putExtra("key_entity", gson.toJson(taskList).toString());
      AppUtils2.startActivityWithIntentAlt(AirXunJianActivity.this,
          TaskActivity.class, intent);
    } else if (v.getId() == R.id.tvEventFenBu) {
      Intent intent = new Intent();
      AppUtils2.startActivityWithIntentAlt(AirXunJianActivity.this,
          TaskFenbuActivity.class, intent);
    }
  }

  /**
   * A state with an empty or null code cannot be opened. Otherwise the whole EventStateCount goes
   * in as a Serializable extra, and ChuliListActivity reads it back to get its title and filter
   * code.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    EventStateCount entity = (EventStateCount) adapter.getData().get(position);
    if (TextUtils.isEmpty(entity.getCode())) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("key_entity", entity);
    AppUtils2.startActivityWithIntentAlt(this, ChuliListActivity.class, intent);
  }

  /**
   * Only the getData callbacks stop the spinner; getTaskNum runs alongside it without touching the
   * refresh state.
   */
  @Override public void onRefresh() {
    getTaskNum();
    getData();
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  // Pull-to-refresh is enabled only while the list is scrolled to its very top.
  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    this.firstVisibleItem = firstVisibleItem;
    View itemView = view.getChildAt(0);
    if (itemView == null) {
      return;
    }
    int itemHeight = itemView.getHeight();
    int itemTop = itemView.getTop();
    ItemHeightInfo itemHeightInfo = itemHeights.get(firstVisibleItem);
    if (itemHeightInfo == null) {
      itemHeightInfo = new ItemHeightInfo();
    }
    itemHeightInfo.height = itemHeight;
    itemHeightInfo.top = itemTop;
    // If the key already exists, SparseArray.append replaces the value, so each position keeps
    // only its latest measurement.
    itemHeights.append(firstVisibleItem, itemHeightInfo);

    // Positions never measured add zero, so after a fast jump the sum underestimates the real
    // offset.
    int height = 0;
    for (int i = 0; i < this.firstVisibleItem; i++) {
      ItemHeightInfo heightInfo = itemHeights.get(i);
      if (heightInfo != null) {
        height += heightInfo.height;
      }
    }
    ItemHeightInfo topInfo = itemHeights.get(this.firstVisibleItem);
    if (topInfo == null) {
      topInfo = new ItemHeightInfo();
    }
    // Example: rows 0 and 1 measured at 100 px each and first visible 2 with top -30 give 200 -
    // (-30) = 230, so refresh is disabled; at position 0 with top 0 the result is 0 and refresh is
    // enabled.
    int top = height - topInfo.top;
    if (top == 0) {
      refreshLayout.setEnabled(true);
    } else {
      refreshLayout.setEnabled(false);
    }
  }

  /**
   * Mutable per-row record in pixels; onScroll reuses an existing instance for a position before
   * creating a new one.
   */
  public class ItemHeightInfo {
    public int height = 0;
    public int top = 0;
  }

  /**
   * The state counts are replaced on every call. The source list is replaced only when the
   * response has at least one source, so a null or empty source list leaves the previous rows on
   * screen.
   */
  public final void showData(XunJian data) {
    try {
      stateAdapter.setNewData(data.getEventStatusSta());
      allCountView.setText("" + data.getTotalEvent());
      closedCountView.setText("" + data.getHasBeenClosed());
      // The text shows the rate as received and the bar gets it rounded: a rate of 66.7 shows as
      // 66.7% and sets the bar to 67.
      rateView.setText("" + data.getComplateRate() + '%');
      long roundedRate = Math.round(data.getComplateRate());
      rateProgress.setProgress((int) roundedRate);

      if (data.getEventSourceSta() != null && data.getEventSourceSta().size() > 0) {
        sourceAdapter.setNewData(data.getEventSourceSta());
      }
    } catch (Exception e) {
      // Any exception, such as a null total, is printed, and the updates still left in the try
      // block are skipped.
      e.printStackTrace();
    }
  }

  /**
   * getCount returns the size of titles, which holds one entry, so the tab strip shows one tab
   * backed by a XunjianRankFragment whose rank_type argument is 0.
   */
  public class XunjianPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles;

    public XunjianPagerAdapter(FragmentManager fm) {
      super(fm);
      titles = new ArrayList<>();
      titles.add("\u7ed3\u6848\u7387");
    }

    @Override public int getCount() {
      return titles.size();
    }

    /**
     * Positions 0 and 1 each build a new fragment with rank_type set to the position; any other
     * position gets a fragment with no arguments.
     */
    @Override public Fragment getItem(int position) {
      switch (position) {
        case 0:
          Bundle bundle_0 = new Bundle();
          bundle_0.putInt("rank_type", position);
          XunjianRankFragment jalFragment = new XunjianRankFragment();
          jalFragment.setArguments(bundle_0);
          return jalFragment;
        case 1:
          Bundle bundle_1 = new Bundle();
          bundle_1.putInt("rank_type", position);
          XunjianRankFragment rsFragment = new XunjianRankFragment();
          rsFragment.setArguments(bundle_1);
          return rsFragment;
      }
      return new XunjianRankFragment();
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }

  /**
   * Fetches the statistics for the user_id stored in shared preferences. Success and failure both
   * stop the spinner, and a null payload keeps the figures already on screen.
   */
  public final void getData() {
    RequestServiceGrid api = (RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class);
    RetrofitUtil_Data<XunJian> call = new RetrofitUtil_Data<XunJian>(this, false) {
      @Override public void success(DataResult<XunJian> apply) {
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        if (apply.getData() == null) {
          return;
        }
        showData(apply.getData());
      }

      @Override public void failed(String msg) {
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
      }
    };
    String userid = SPUtils.getInstance().getString("user_id");
    call.sendRequest(api.getXunJianData(userid,
        "6df7ed231c3344bda763389e152c8261"));
  }

  /**
   * Fetches page 1, size 10, of the user's work list, filtered by the stored mask. Failures are
   * ignored, so the badge and taskList keep their earlier values.
   */
  public final void getTaskNum() {
    RequestServiceGrid api = (RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class);
    RetrofitUtil_Data<PageInfo<TaskInfo>> call =
        new RetrofitUtil_Data<PageInfo<TaskInfo>>(
            this, false) {
          @Override public void success(DataResult<PageInfo<TaskInfo>> apply) {
            PageInfo data = apply.getData();
            if (data == null) {
              return;
            }
            AirXunJianActivity.updateTaskNum(AirXunJianActivity.this, data);
          }

          @Override public void failed(String msg) {
          }
        };
    String userid = SPUtils.getInstance().getString("user_id");
    call.sendRequest(api.getWorkList(userid, SPUtils.getInstance().
            getInt("mask"), 1,
        10));
  }

  @Override public void onBackPressed() {
    doFinish();
  }

  /**
   * A positive total is shown as the badge text, and zero or a negative total hides the badge.
   * getList must not be null, because addAll on null throws after taskList has already been
   * cleared.
   */
  public final void showNumData(PageInfo<TaskInfo> data2) {
    int num = data2.getTotal();
    if (num > 0) {
      numberView.setVisibility(View.VISIBLE);
      numberView.setText("" + num);
    } else {
      numberView.setVisibility(View.GONE);
    }
    taskList.clear();
    taskList.addAll(data2.getList());
  }
}
