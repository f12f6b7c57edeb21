/*
 * Lists event tasks at one processing stage, chosen by the chuli_type extra, with an optional
 * filter by event source and date range. initUI builds the title bar, list, drawer and date
 * fields, then creates the ChuliListHandler that every request reports through. initData wires the
 * list and the source grid and requests the source types. The confirm button validates the dates
 * and calls getData, which resets to page 1 and issues a TaskHandleCallback with the filters.
 * showFirstPage and appendPage copy each result into taskList, the same list the adapter shows,
 * and decide whether the load-more footer stays.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ecological.EventSourcesTypeAdapter;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.LoadMoreFooterView;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.TaskHandleCallback;
import app.ecological.fetch.EventSourcesCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.TaskDetailsAdapter;

import app.map.handlers.DatePickerDialog;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

import app.ecological.callbacks.ChuliListHandler;

public class ChuliListActivity extends BaseActivity
    implements View.OnClickListener,EventSourcesTypeAdapter.TypeSelectListener {
  public Handler handler;
  public TextView tvTitle;
  public RelativeLayout rlOperate;
  public ImageView ivOperate;
  public ProgressBar titleProgress;

  public ListView lvTask;
  /**
   * The list handed to TaskDetailsAdapter, and the one the item-click listener indexes. It is
   * mutated in place so the adapter and the click positions stay in step.
   */
  public List<TaskDetails> taskList = new ArrayList<>();
  public TaskDetailsAdapter taskAdapter;
  public LoadMoreFooterView footerView;
  public boolean loading;
  /**
   * Page number sent with requests. getData resets it to 1, showFirstPage keeps it at 1, and
   * appendPage steps it back after an empty result.
   */
  public int page = 1;
  public EventSourcesTypeAdapter sourceAdapter;
  /**
   * Empty until a source is picked in the drawer. The value is sent unchanged as the source
   * filter.
   */
  public String selectedSource = "";
  public DrawerLayout drawerLayout;
  public RecyclerView recyclerView;
  public Button btnSure;
  public String startTime;
  public String endTime;
  public TextView tvSTime;
  public TextView tvETime;
  /**
   * Set by the tvSTime and tvETime clicks before the picker opens. The picker's confirm button
   * reads it to choose which field receives the date.
   */
  public boolean pickingStart=true;
  /**
   * From the chuli_type extra, defaulting to 0. Selects the title in updateTitle and the status
   * value sent in getData.
   */
  public int chuliType;
  public String entityId;

  @Override
  public int setLayout() {
    return R.layout.activity_chuli;
  }

  @Override
  public void initUI() {
    RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
    rlBack.setOnClickListener(this);

    tvTitle = (TextView) findViewById(R.id.tvTitle);
    tvTitle.setText(getString(R.string.app_name));
    titleProgress = (ProgressBar) findViewById(R.id.titleProgress);
    AppUtils2.setProgressDrawable(this, titleProgress, R.drawable.frame_loading);
    rlOperate = (RelativeLayout) findViewById(R.id.rlOperate);
    ivOperate = (ImageView) findViewById(R.id.ivOperate);
    ivOperate.setImageResource(R.drawable.search_task_normal);

    ivOperate.setOnClickListener(this);

    tvSTime=(TextView)findViewById(R.id.tvSTime);
    tvSTime.setOnClickListener(this);
    tvETime=(TextView)findViewById(R.id.tvETime);
    tvETime.setOnClickListener(this);

    lvTask = (ListView) findViewById(R.id.lvTask);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    btnSure=(Button)findViewById(R.id.btnSure);
    btnSure.setOnClickListener(this);
    // Created last in initUI, because initData passes this handler to the footer and the source
    // request.
    handler = new ChuliListHandler(this);
  }

  @Override
  public void initData() {
    // On any exception entityId becomes "". A missing extra gives null. TextUtils.isEmpty treats
    // null and "" the same, so either way the filter button shows.
    try {
      entityId = this.getIntent().getStringExtra("key_entity");
    } catch (Exception e) {
      entityId = "";
    }
    // The filter drawer toggle is offered only when no entity id was passed in.
    if(TextUtils.isEmpty(entityId)){rlOperate.setVisibility(View.VISIBLE);}else {rlOperate.setVisibility(View.GONE);}
    // The footer is given the handler and the value 100250. Tapping it for more pages goes through
    // the handler, not this class.
    footerView = new LoadMoreFooterView(this, handler, 100250);
    footerView.setTip("  ");
    lvTask.addFooterView(footerView);
    // Kept invisible until showFirstPage has rows to show.
    lvTask.setVisibility(View.INVISIBLE);
    chuliType = this.getIntent().getIntExtra("chuli_type", 0);
    taskAdapter = new TaskDetailsAdapter(this, taskList);
    lvTask.setAdapter(taskAdapter);
    lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no header views, position i maps straight into taskList.
        TaskDetails bean = taskList.get(i);
        Intent intent = new Intent();
        intent.setClass(ChuliListActivity.this, TaskDetailsActivity.class);
        intent.putExtra("key_entity", bean);
        intent.putExtra("key_entity_1", AppConstants.codeTwo);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
      }
    });

    updateTitle();
    new EventSourcesCallback(this, true, handler).loadEventSources();
    // The source grid starts empty and uses two columns. onTypeSelected records the chosen item.
    sourceAdapter = new EventSourcesTypeAdapter(new ArrayList<>(), this);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(sourceAdapter);
  }

  @Override public void initListener() {

  }

  @Override public void onMessageEvent(MessageEvent object) {

  }

  /**
   * Back behaves like the title-bar back button.
   */
  @Override public void onBackPressed() {
    doFinish();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlBack:
        doFinish();
        break;
      case R.id.btnSure:
        // Dates must be given both or neither. With both, compareDates must be negative, meaning
        // the end is strictly later; equal or earlier dates are rejected. With no dates, the
        // request goes out without a range.
        if(!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)){
          ToastUtils2.showShortToast("结束时间不能为空!");
          return;
        }
        if(TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
          ToastUtils2.showShortToast("开始时间不能为空!");
          return;
        }
                if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                  int compare=DateUtils.compareDates(startTime,endTime);
                  if(compare>0){
                    ToastUtils2.showShortToast("结束时间不能小于开始时间!");
                    return;
                  }
                  if(compare==0){
                    ToastUtils2.showShortToast("结束时间不能等于开始时间!");
                    return;
                  }

                }

        // Reached only after validation. getData always restarts from page 1 with the current
        // filters.
        getData();
        break;
      case R.id.ivOperate:
        // The search icon toggles the right-hand filter drawer.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
          drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
          drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        break;
      case R.id.tvSTime:
        pickingStart=true;
        showDatePicker();
        break;
           case R.id.tvETime:
             pickingStart=false;
             showDatePicker();
        break;
    }
  }
  /**
   * The buttons are looked up after show(), because a dialog creates its content view when it is
   * first shown. The picker opens on today's date whichever field is being set.
   */
  public final void showDatePicker() {
    DatePickerDialog alertDialog = new DatePickerDialog(ChuliListActivity.this, DateUtils.today());
    alertDialog.show();
    alertDialog.setCancelable(true);
    alertDialog.setCanceledOnTouchOutside(true);
    View sureButton = alertDialog.findViewById(R.id.btnSure);
    sureButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        alertDialog.dismiss();
        if (pickingStart) {
          startTime= alertDialog.getSelectedDate();
          tvSTime.setText(startTime);
        } else {
          endTime = alertDialog.getSelectedDate();
          tvETime.setText(endTime);
        }
      }

    });

    View cancelButton = alertDialog.findViewById(R.id.btnCancel);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        alertDialog.dismiss();
      }
    });
  }
  /**
   * When offline, the handler is sent 100082, the same value passed to TaskHandleCallback as its
   * second result code. A failed network check is therefore handled like that result.
   */
  public final void getData() {
    if (!AppUtils2.isNetworkAvailable()) {
      ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
      if (handler != null) {
        Message message=new Message();
        message.what=100082;
        handler.sendMessage(message);
      }
      return;
    }
    titleProgress.setVisibility(View.VISIBLE);
    tvTitle.setText(getString(R.string.str_loading_data));
    // Clearing the rows and notifying before the request makes the old list disappear at once.
    // Results then arrive through the handler.
    page = 1;
    taskList.clear();
    if (taskAdapter != null) {
      taskAdapter.notifyDataSetChanged();
    }
    // Type 3 asks for statuses "8,9". Every other type sends its own number as text, so type 2
    // sends "2".
    if(chuliType==3){
      new TaskHandleCallback(entityId, this, false, handler, "8,9", page, false, 100081,
          100082, 100251, 100252, selectedSource,startTime,endTime).handleTask();
    }else {
      new TaskHandleCallback(entityId, this, false, handler, chuliType + "", page, false, 100081,
          100082, 100251, 100252, selectedSource,startTime,endTime).handleTask();
    }

  }

  /**
   * 显示第一页数据
   */
  public final void showFirstPage(List<TaskDetails> orderList) {
    // A null or empty first page changes nothing, and the list keeps whatever visibility it had.
    // The rows are copied and orderList is then emptied, so the caller's list is cleared.
    if (orderList != null && orderList.size() != 0) {
      page = 1;
      lvTask.setAnimation(AnimationUtils.loadAnimation(ChuliListActivity.this, R.anim.fade_in));
      lvTask.setVisibility(View.VISIBLE);
      if (taskList == null) {
        taskList = new ArrayList<>();
      }
      taskList.clear();
      taskList.addAll(orderList);
      orderList.clear();
      if (taskAdapter != null) {
        taskAdapter.setItems(taskList);
        taskAdapter.notifyDataSetChanged();
      }
      lvTask.setVisibility(View.VISIBLE);
      // Ten or more rows keep the footer with the load-more tip. Seven rows, for example, remove
      // it. The footer is added again only when the list has none, because an earlier page may
      // have removed it.
      if (taskList.size() >= 10) {
        if (lvTask.getFooterViewsCount() == 0) {
          lvTask.addFooterView(footerView);
        }
        footerView.setTip(getString(R.string.str_click_to_load_more));
      } else {
        lvTask.removeFooterView(footerView);
      }
    }
  }

  /**
   * 显示除第一页外的其他页
   */
  public final void appendPage(List<TaskDetails> orderList) {
    // page is not advanced here, so it must already hold the page just loaded. With page 2, 20
    // total rows keep the footer and 17 remove it. An empty or null page steps page back, never
    // below 1, and removes the footer.
    if (orderList != null && orderList.size() != 0) {
      if (taskList == null) {
        taskList = new ArrayList<>();
      }
      taskList.addAll(orderList);
      orderList.clear();
      if (taskAdapter != null) {
        taskAdapter.setItems(taskList);
        taskAdapter.notifyDataSetChanged();
      }
      lvTask.setVisibility(View.VISIBLE);
      if (taskList.size() >= (page * 10)) {
        footerView.setTip(getString(R.string.str_click_to_load_more));
      } else {
        lvTask.removeFooterView(footerView);
      }
    } else {
      if (page > 1) {
        page--;
      }
      lvTask.removeFooterView(footerView);
    }
  }

  /**
   * Titles exist for types 0 to 7. Any other value leaves the app name set in initUI.
   */
  public final void updateTitle() {
    switch (chuliType) {
      case 0:
        tvTitle.setText("上报中");
        break;
      case 1:
        tvTitle.setText("派遣中");
        break;
      case 2:
        tvTitle.setText("处理中");
        break;
      case 3:
        tvTitle.setText("审核中");
      break;
      case 4:
        tvTitle.setText("结案中");
        break;
      case 5:
        tvTitle.setText("确认中");
        break;
      case 6:
        tvTitle.setText("认领中");
        break;

      case 7:
        tvTitle.setText("已结案");
        break;
    }
  }

  /**
   * Only records the choice. It takes effect the next time the confirm button triggers getData.
   */
  @Override public void onTypeSelected(String item) {
    selectedSource = item;
  }
}
