/*
 * Shows the user's project list with pull to refresh, a search box that filters loaded projects by
 * name, and a right side drawer with three single-choice filters: library, field and area.
 * initData sets up the adapters, fills the library filter with four fixed entries, requests field
 * types and areas, and starts a refresh. onRefresh sends the confirmed filters with the user's id,
 * account and department to the list request. Confirmed filters live in the selected* fields,
 * while choices made in the drawer stay in each adapter until Sure copies them over. Tapping a row
 * opens a detail screen chosen by entityType.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectInfoAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectSearchParamAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.project.ProjectSearchParamCallback;
import app.project.ProjectSearchParamRequest;
import app.project.ProjectSearchCallback;
import app.project.ProjectListCallback;
import app.project.ProjectListRequest;

/**
 * Acts as the refresh listener, the row click listener and the search box text watcher.
 */
public class ProjectListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, TextWatcher {

  @BindView(R.id.drawer_layout)
  public DrawerLayout mDrawerLayout;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.llOpenDrawerLayout)
  public LinearLayout llOpenDrawerLayout;
  @BindView(R.id.edtSearch)
  public EditText edtSearch;
  @BindView(R.id.rvProjectLib)
  public RecyclerView rvProjectLib;
  @BindView(R.id.rvProjectField)
  public RecyclerView rvProjectField;
  @BindView(R.id.rvProjectArea)
  public RecyclerView rvProjectArea;
  @BindView(R.id.tvReset)
  public TextView tvReset;
  @BindView(R.id.tvSure)
  public TextView tvSure;

  public ProjectInfoAdapter infoAdapter;

  public List<ProjectBean> filteredProjects;//过滤后的项目
  /**
   * Source list for the name search; while it is null or empty, typing in the search box changes
   * nothing.
   */
  public List<ProjectBean> allProjects;//所有项目
  public ProjectSearchParamAdapter libAdapter; //项目库的适配器
  public ProjectSearchParamAdapter fieldAdapter; //项目领域的适配器
  public ProjectSearchParamAdapter areaAdapter; //地区的适配器

  //选中的参数
  public ProjectSearchParamBean selectedLibParam;
  public ProjectSearchParamBean selectedFieldParam;
  public ProjectSearchParamBean selectedAreaParam;

  /**
   * Read from the key_entity intent extra; onItemClick opens a different screen for 0, 1 and 2,
   * and other values open nothing.
   */
  public int entityType = 0;// 0:项目列表   1：上报
  @Override
  public void initData() {

    entityType = getIntent().getIntExtra("key_entity",0);//项目列表的进入类型
    // The list adapter gets entityType as well, so rows can differ by mode.
    infoAdapter = new ProjectInfoAdapter(entityType);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(infoAdapter);

    //1.设置项目库的适配器
    libAdapter = new ProjectSearchParamAdapter(this);
    rvProjectLib.setLayoutManager(new GridLayoutManager(this,2));
    rvProjectLib.setAdapter(libAdapter);
    List<ProjectSearchParamBean> libList = new ArrayList<>();
    // These ids, 1 to 4, are what onRefresh sends as the library parameter.
    libList.add(new ProjectSearchParamBean("1","意向库"));
    libList.add(new ProjectSearchParamBean("2","备建库"));
    libList.add(new ProjectSearchParamBean("3","在建库"));
    libList.add(new ProjectSearchParamBean("4","建成库"));
    libAdapter.setNewData(libList);

    //2.1 设置项目领域的适配器
    fieldAdapter = new ProjectSearchParamAdapter(this);
    rvProjectField.setLayoutManager(new GridLayoutManager(this,2));
    rvProjectField.setAdapter(fieldAdapter);
    //网络请求
    RequestService requestService = CommonHelper.createService(RequestService.class);
    ProjectSearchParamRequest projectSearchParamRequest = new ProjectSearchParamRequest(this,this,true);
    // Field types come from the server; ProjectSearchParamCallback, bound to this activity,
    // handles the reply.
    projectSearchParamRequest.sendRequest(requestService.getProjectFieldType(), new ProjectSearchParamCallback(this));

    //2.2 设置地区的适配器
    areaAdapter = new ProjectSearchParamAdapter(this);
    rvProjectArea.setLayoutManager(new GridLayoutManager(this,2));
    rvProjectArea.setAdapter(areaAdapter);
    //网络请求-得到所有地区编号以及名称
    RequestService requestServiceArea = CommonHelper.createService(RequestService.class);
    RetrofitUtil_String retrofitUtil_libType = new RetrofitUtil_String(this,false);
    // Areas are requested for one fixed region code, and ProjectSearchCallback handles the reply.
    retrofitUtil_libType.sendRequest(requestServiceArea.getProjectArea("371502000"),
            new ProjectSearchCallback(this));


    // Starts the refresh, which reaches onRefresh through the listener set in initListener, so the
    // first list load uses no filters.
    refreshLayout.autoRefresh();
  }

  @Override
  public void initUI() {
    setTitle("项目管理");

    //设置抽屉不可滑动
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  @Override
  public void initListener() {
    refreshLayout.setOnRefreshListener(this);
    // Blocks list touches while a refresh runs.
    refreshLayout.setDisableContentWhenRefresh(true);
    refreshLayout.setDisableContentWhenLoading(true);
    refreshLayout.setEnableHeaderTranslationContent(false);
    // Uses adapters made in initData, so initData must run before initListener or this throws
    // NullPointerException.
    infoAdapter.setOnItemClickListener(this);//列表的点击事件
    edtSearch.addTextChangedListener(this);

    //项目库的选中点击事件
    libAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      ProjectSearchParamBean item = (ProjectSearchParamBean) adapter.getItem(position);
      // Tapping the selected entry again clears it; for example, tapping "在建库" twice leaves no
      // library selected. The check compares references, not ids.
      if(item == libAdapter.getSelectedParam()){
        libAdapter.setSelectedParam(null);
      }else{
        libAdapter.setSelectedParam(item);
      }
    });

    //项目领域的选中点击事件
    fieldAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      ProjectSearchParamBean item = (ProjectSearchParamBean) adapter.getItem(position);
      if(item == fieldAdapter.getSelectedParam()){
        fieldAdapter.setSelectedParam(null);
      }else{
        fieldAdapter.setSelectedParam(item);
      }
    });

    //地区的选中点击事件
    areaAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
      ProjectSearchParamBean item = (ProjectSearchParamBean) adapter.getItem(position);
      if(item == areaAdapter.getSelectedParam()){
        areaAdapter.setSelectedParam(null);
      }else{
        areaAdapter.setSelectedParam(item);
      }
    });
  }

  @Override
  public int setLayout() {
    return R.layout.activity_project_list;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProjectBean projectBean = (ProjectBean) adapter.getItem(position);
    Intent intent = new Intent();
    // The chosen project goes to the next screen under key_entity; mode 2 opens its screen without
    // this intent.
    intent.putExtra("key_entity",projectBean);
    if(entityType == 0){//进入项目列表
      AppUtils2.startActivityWithIntentAlt(ProjectListActivity.this, ProjectDetailsActivity.class,intent);
    }else if(entityType == 1){//上报
      AppUtils2.startActivityWithIntentAlt(ProjectListActivity.this, ProjectReportDetailsActivity.class,intent);
    }else if(entityType == 2){//项目预警
      AppUtils2.startActivityWithAnimAlt(ProjectListActivity.this, ProjectObserveActivity.class);
    }
  }

  @Override
  public void onMessageEvent(MessageEvent event) {
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {//刷新
    RequestService requestService = CommonHelper.createService(RequestService.class);

    // Filters that are not set are sent as empty strings; with only "在建库" confirmed, the call gets
    // lb "3", fields "" and areas "". The field filter sends its code, while the other two send
    // ids.
    String lb = selectedLibParam != null ? selectedLibParam.getId():"";
    String fields = selectedFieldParam != null ? selectedFieldParam.getCode():"";
    String areas = selectedAreaParam != null ? selectedAreaParam.getId():"";
    ProjectListRequest projectListRequest = new ProjectListRequest(ProjectListActivity.this, this,false);
    projectListRequest.sendRequest(requestService.getProjectMapList(UserSession.getUserId(), UserSession.getAccount(), UserSession.getDeptCode(),lb,fields,areas),
            new ProjectListCallback(this));
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Creates the list the first time text starts to change.
    if(filteredProjects == null){
      filteredProjects = new ArrayList<>();
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    if(allProjects != null && allProjects.size() > 0){
      String input = s.toString();
      // Clearing the box shows the full list again.
      if(TextUtils.isEmpty(input)){
        //输入为空时显示全部
        infoAdapter.setNewData(allProjects);
      }else{//按名称筛选
        BaseQuickAdapter adapter = infoAdapter;
        List<ProjectBean> mDatas = new ArrayList<>();
        for(int i = 0 ; i < allProjects.size(); i++) {
          ProjectBean pb = allProjects.get(i);
          // Matching is a case-sensitive substring test on the name; input "A1" keeps "A12" but
          // not "a12".
          if (pb.getName().contains(input)) {
            mDatas.add(pb);
          }
        }
        adapter.setNewData(mDatas);//赋值新数据
      }
    }
  }

  @OnClick(R.id.llOpenDrawerLayout)
  public void onViewClicked() {
    // Opens the drawer from the right, since swiping is locked in initUI.
    mDrawerLayout.openDrawer(Gravity.RIGHT);
  }

  @OnClick({R.id.tvReset, R.id.tvSure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvReset://重置
        // Reset clears both the confirmed filters and the drawer choices, closes the drawer and
        // reloads without filters.
        selectedLibParam = null;
        selectedFieldParam = null;
        selectedAreaParam = null;
        libAdapter.setSelectedParam(selectedLibParam);
        fieldAdapter.setSelectedParam(selectedFieldParam);
        areaAdapter.setSelectedParam(selectedAreaParam);
        if(mDrawerLayout != null){
          mDrawerLayout.closeDrawers();
        }
        if(refreshLayout != null){
          refreshLayout.autoRefresh();
        }
        break;
      case R.id.tvSure://确定
        // Computed before the fields are overwritten, so it tells whether a filter was confirmed
        // earlier; with one confirmed before and none now, the list is still reloaded so the
        // filter is removed.
        boolean hadFilter = selectedLibParam != null || selectedFieldParam != null || selectedAreaParam != null;
        selectedLibParam = libAdapter.getSelectedParam();
        selectedFieldParam = fieldAdapter.getSelectedParam();
        selectedAreaParam = areaAdapter.getSelectedParam();
        // With nothing selected and no filter confirmed before, the drawer stays open and no
        // reload happens. The fields have already been set to null above.
        if (!hadFilter&&selectedLibParam==null&&selectedFieldParam==null&&selectedAreaParam==null){
          return;
        }
        if(mDrawerLayout != null){
          mDrawerLayout.closeDrawers();
        }
        if(refreshLayout != null){
          refreshLayout.autoRefresh();
        }
        break;
    }
  }
}
