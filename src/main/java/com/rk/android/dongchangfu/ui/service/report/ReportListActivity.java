/*
 * Shows the reports of one business type and one report type as a four-column grid, filtered by a
 * period the user picks, and lets the user open or delete a report. initUI reads both entities
 * from the intent and sets the period label; initData then builds the grid and starts a refresh.
 * Each refresh, load-more or date pick sets page and calls getData, which sends the label text as
 * the date. The page field, the label text and dateFormat are shared by these steps. Tapping a row
 * opens its first file in a web viewer page, and a long press asks to delete only when the session
 * menu grants 'del'.
 */
package com.rk.android.dongchangfu.ui.service.report;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util3.DateUtils;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;
import com.afollestad.materialdialogs.Theme;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.report.adapter.ReportListAdapter;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportBean;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.DateTimePickerDialog.OnPickedListener;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ReportListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnPickedListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;

    /**
     * 1-based page number sent to the server; refresh and a date pick set it to 1, and load-more
     * raises it.
     */
    public int page;
    /**
     * Holds the last picked time; only onPicked writes it, and it feeds the label format.
     */
    public Calendar calendar = Calendar.getInstance();
    public ReportListAdapter adapter;

    public ReportType reportType;  //数据类型实体

    /**
     * Period code passed to DateUtils.formatByPeriod: 4 for report type "1", 6 for every other
     * type. It decides how the label looks and so what getData sends.
     */
    public int dateFormat;     //日期类型格式
    /**
     * Range code handed to the date picker; only doRightTv1 sets it.
     */
    public int limitType;
    public BussType bussType;

    @Override
    public int setLayout() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initData() {
        // Reads reportType, so initUI must already have filled it from the intent; the adapter
        // also gets the report type id.
        adapter = new ReportListAdapter(this, new ArrayList<>(), reportType.getId());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the list in place while the refresh header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the first load: the refresh triggers onRefresh, which sets page to 1 and calls
        // getData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        bussType = (BussType) getIntent().getSerializableExtra("key_entity_1");
        reportType = (ReportType) getIntent().getSerializableExtra("key_entity_2");
        // Both entities come from ReportManageActivity; without either one there is no title or
        // request, so the screen shows an error and closes.
        if (bussType == null || reportType == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(bussType.getBussTypeName() + reportType.getName());

        // The label starts at the current period in the chosen format.
        if ("1".equals(reportType.getId())) {
            dateFormat = 4;
        } else {
            dateFormat = 6;
        }
        setRightTv1(DateUtils.formatByPeriod(dateFormat, Calendar.getInstance()));
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        limitType = 3;
        // Same split as in initUI: type "1" gets range code 2 and format 4, others range 1 and
        // format 6, so the picker and the label agree.
        if ("1".equals(reportType.getId())) {
            limitType = 2;
            dateFormat = 4;
        } else {
            limitType = 1;
            dateFormat = 6;
        }

        // Picker type 0 is the only type onPicked acts on; times are limited to before now, and
        // the picker starts at the current time.
        DateTimePickerDialog dialog = new DateTimePickerDialog(0, ReportListActivity.this, R.color.colorPrimary,
                "选择日期",
                ReportListActivity.this,
                limitType,
                tvOperate,
                Calendar.getInstance().getTimeInMillis(),
                DateTimePickerDialog.LIMIT_TYPE.BEFORE);
        dialog.setCalendar(Calendar.getInstance());
        dialog.show();
    }

    /**
     * Turns the label into the date parameter and asks for one page of up to 100 reports for the
     * current business type, report type and page. With a space in the label, spaces become '-'
     * and 年, 第 and 月 are dropped, so 'A年 第B' becomes 'A-B'; without a space only 年 is dropped, so
     * 'A年' becomes 'A'. An empty label sends no request.
     */
    public final void getData() {
        String date = tvOperate.getText().toString();
        if (TextUtils.isEmpty(date)) {
            return;
        }
        if (date.contains(" ")) {
            date = date.replace(" ", "-");
            date = date.replace("年", "").replace("第", "").replace("月", "");
        } else {
            date = date.replace("年", "");
        }
        new RetrofitUtil_Data<PageInfo<ReportBean>>(this, false) {
            @Override
            public void failed(String message) {
                // Both indicators are closed because this request may come from either refresh or
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils2.showShortToast(message);
                // A failed first page empties the list so rows from an earlier period do not stay
                // on screen.
                if (page == 1) {
                    adapter.setNewData(null);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void success(DataResult<PageInfo<ReportBean>> object) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An empty page is handled like a failure: on page 1 the list is cleared, and a
                // later page is not counted.
                if (object.getData().getList() == null || object.getData().getList().size() == 0) {
                    ToastUtils2.showShortToast("暂无数据");
                    if (page == 1) {
                        adapter.setNewData(null);
                    } else if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    adapter.setNewData(object.getData().getList());
                } else if (page > 1) {
                    adapter.addData(object.getData().getList());
                }
            }
        }.sendRequest(CommonHelper.createBaseService(RequestService.class).getReports(bussType.getBussTypeCode(), reportType.getId(), date, page, 100));
    }

    @Override
    public void onPicked(int type, String date) {

    }

    @Override
    public void onPicked(int type, long value) {
        calendar.setTimeInMillis(value);
        //根据时间段type 来判断是否执行查询操作
        if (type == 0) {
            // Only picker type 0, the one doRightTv1 opens, updates the label and reloads from
            // page 1; the label is set first because getData reads it.
            tvOperate.setText(DateUtils.formatByPeriod(dateFormat, calendar));
            page = 1;
            getData();
        }
    }

    @Override
    public void onPicked(int type, long value, String days, View view) {

    }

    /**
     * Opens the tapped report in BrowserActivity through the portal's file viewer page. The
     * report's file field is parsed as a JSON array of PicEntity and only the first entry is used:
     * an ext name containing 'pdf' gives suffix pdf, anything else word, and a URL without 'http'
     * is prefixed with the portal base and 'operationpage/'. Any exception, such as bad JSON, is
     * only printed, and the tap then does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            ReportBean item = (ReportBean) adapter.getItem(position);
            Gson gson = new Gson();
            PicEntity[] data = gson.fromJson(item.getFile(), PicEntity[].class);
            List<PicEntity> picEntities = Arrays.asList(data);
            if (picEntities == null || picEntities.size() <= 0) {
                ToastUtils2.showShortToast("暂无数据");
                return;
            }

            String rightTimeTxt = item.getTypeNameStart();
            // For report type "1" the start value must split into three '-' parts, so 'A-B-C'
            // becomes 'A年B月C日'; any other count ends the tap without opening anything. Other types
            // keep the value as it is.
            switch (reportType.getId()) {
                case "1":
                    String[] split = rightTimeTxt.split("-");
                    if (split.length != 3) {
                        return;
                    }
                    rightTimeTxt = split[0] + "年" + split[1] + "月" + split[2] + "日";
                    break;
                default:
                    break;
            }

            String fileUrl;
            String suffix;
            if (picEntities.get(0).getExtName().contains("pdf")) {
                suffix = "pdf";
                fileUrl = picEntities.get(0).getUrl();
                if (!fileUrl.contains("http")) {
                    fileUrl = ServerSettings.get("base.portal") + "operationpage/" + fileUrl;
                }
            } else {
                suffix = "word";
                fileUrl = picEntities.get(0).getUrl();
                if (!fileUrl.contains("http")) {
                    fileUrl = ServerSettings.get("base.portal") + "operationpage/" + fileUrl;
                }
            }

            String doc_title_name_1 = getString(R.string.app_name) + "运营分析" + bussType.getBussTypeName();
            // Spaces are removed from the time text before it is joined into the title.
            String doc_title_name_2 = doc_title_name_1 + reportType.getName() + "~" + (rightTimeTxt.replace(" ", ""));
            //分两次编码
            String doc_title_name = URLEncoder.encode(URLEncoder.encode(doc_title_name_2, "UTF-8"), "UTF-8");

            Log.e("http", "fileUrl = " + fileUrl);
            // The title and src are URL-encoded here (src keeps its ':' and '/'). suffix is inserted as it is.
            String newUrl = ServerSettings.get("base.portal") + "operationpage/file_viewer/web/index.html?suffix=" + suffix + "&src=" + Uri.encode(fileUrl, ":/") + "&title=" + doc_title_name;
            Log.e("http", newUrl);

            Intent intent = new Intent();
            intent.putExtra("key_entity", bussType.getBussTypeName() + reportType.getName());
            intent.putExtra("browser_title", rightTimeTxt);
            intent.putExtra("browser_url", newUrl);
            toActivity(BrowserActivity.class, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delete permission comes from the session's menu JSON: the last top-level entry whose bh
     * is "1", then its last child named 运营分析, whose list elements must include 'del'. Later
     * matches replace earlier ones because each loop clears the list before adding. Any parse or
     * null failure is swallowed and leaves del false, so no dialog opens.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read before the dialog opens. The row itself is used later for removal.
        ReportBean item = (ReportBean) adapter.getItem(position);
        //判断权限
        boolean del = false;
        try {
            Gson gson = new Gson();
            Menu[] menu2Array = gson.fromJson(UserSession.getMenuJson(), Menu[].class);
            List<Menu> menu2s = Arrays.asList(menu2Array);
            List<Menu> ssMenu = new ArrayList<>();
            for (int i = 0; i < menu2s.size(); i++) {
                if (menu2s.get(i).getBh().equals("1")) {
                    ssMenu.clear();
                    ssMenu.addAll(menu2s.get(i).getList());
                }
            }

            List<String> listElements = new ArrayList<>();
            for (int m = 0; m < ssMenu.size(); m++) {
                Menu m1 = ssMenu.get(m);
                if (m1.getName().equals("运营分析")) {
                    listElements.clear();
                    listElements.addAll(Arrays.asList(m1.getListElements()));
                }
            }

            del = listElements.contains("del");

        } catch (Exception e) {

        }

        if (del) {
            // Confirming calls deleteReport with the row read above; cancelling or tapping outside
            // only closes the dialog.
            MaterialDialog.Builder builder = CommonHelper.buildContentDialog(new MaterialDialog.Builder(ReportListActivity.this),
                    Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary).negativeText("取消").positiveText("确认")
                    .onPositive((materialDialog, which) -> deleteReport(item, position));
            MaterialDialog dialog = builder.build();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        // Returns true, so the long press is reported as consumed.
        return true;
    }

    /**
     * The deleted row is removed by looking up its current position in the list.
     */
    public final void deleteReport(final ReportBean item, final int position) {
        // Sends the report id to the delete endpoint. Only a reply whose message equals 'success'
        // removes the row; any other parsed reply shows its data field as a toast, and a null
        // result shows nothing.
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createBaseService(RequestService.class).deleteReport(item.getId()),
                new StringResultCallback() {
                    @Override
                    public void failed(String message) {
                        ToastUtils2.showShortToast(message);
                    }

                    @Override
                    public void success(String object) {
                        DataResult_<String> result = CommonHelper.fromJsonType(object, new TypeToken<DataResult_<String>>() {
                        }.getType());
                        if (result != null && "success".equals(result.getMessage())) {
                            ToastUtils2.showShortToast("删除成功");
                            int index = adapter.getData().indexOf(item);
                            // A row no longer in the list gives index -1 and is left alone.
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                        } else if (result != null) {
                            ToastUtils2.showShortToast(result.getData());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1, so a successful reply replaces the whole list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is incremented before the request. A failed or empty load rolls it back.
        page++;
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only events with this code are handled; their object is read as a file path and the file
        // is opened.
        if (event.getMsgWhat() == 100015) {
            FileOpener.openFile(this, new File(event.getMsgObj().toString()));
        }
    }

}
