/*
 * Shows one environmental event and lets the user act on it according to its status and the user's
 * type. The entity passed in the intent only supplies the event id; the server copy requested in
 * initData fills currentDetails, flowId and eventStatus in showDetails, and those drive which
 * button groups, hints and pickers appear. Every network request posts its result to the shared
 * DetailsHandler. Attachments collect in the static mediaList; submitting uploads them first, and
 * onFilesUploaded sorts the returned paths before submitEvent builds the EventHandle. Location
 * fixes fill the static latitude, longitude and address that every submission carries.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import app.json.CommonHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.EventType;
import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.entity.ResponsibleUnit;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.entity.ecological.EventHandle;
import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.ecological.StationData;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.HourDataActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.ui.view.MyMarkerView;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.RKBaseActivity;

import app.ecological.fetch.CauseLoadCallback;
import app.ecological.fetch.CuibanCallback;
import app.ecological.fetch.EventCheckCallback;
import app.ecological.fetch.EventFollowCallback;
import app.ecological.fetch.EventSubmitCallback;
import app.ecological.fetch.EventTypeCallback;
import app.ecological.fetch.FileUploadTask;
import app.ecological.fetch.FollowCancelCallback;
import app.ecological.fetch.OperatorCallback;
import app.ecological.fetch.StationDataRequest;
import app.ecological.fetch.TaskDetailsRequest;

import app.util2.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.ReportMediaAdapter;
import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.ecological.callbacks.DetailsCallback;
import app.ecological.callbacks.DetailsHandler;
import app.ecological.callbacks.LeaderSelectCallback;
import app.ecological.callbacks.StationSelectCallback;
import app.ecological.callbacks.UnitSelectCallback;

import app.map.handlers.ItemPickerDialog;
import app.map.handlers.MultiCheckDialog;
import app.map.handlers.TipDialog;
import app.map.handlers.UserSelectDialog;

import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;

import prefs.AppChannel;

import app.util4.DateUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

/**
 * Serves as the single click listener for all action buttons and pickers, the item-click and
 * long-click listener for both media grids, the receiver of the media menu's choices through
 * ToolsActivity.ResultCallback, and the receiver of location fixes through LocationCallback.
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ToolsActivity.ResultCallback, LocationCallback {
    @BindView(R.id.btnModif) public Button btnModif;
    @BindView(R.id.tvCauseTitle) public TextView tvCauseTitle;
    /**
     * Request object for the current action, created fresh by each click handler; submitEvent
     * fills the instance created by the click that started it, so that click must run first.
     */
    public EventHandle eventHandle;
    @BindView(R.id.tvGridName) public TextView tvGridName;
    @BindView(R.id.tvLimitDay) public TextView tvLimitDay;
    @BindView(R.id.tvScore) public TextView tvScore;
    @BindView(R.id.tvSiteName) public TextView tvSiteName;
    @BindView(R.id.llLimitDay) public LinearLayout llLimitDay;
    @BindView(R.id.llPollute) public LinearLayout llPollute;
    @BindView(R.id.llScore) public LinearLayout llScore;
    @BindView(R.id.llSite) public LinearLayout llSite;
    public TextView tvGuanZhu, tvResponsible, tvTaskName, tvStartTime, tvTaskType, tvEventReportType, tvTaskDes, tvPolluteType, tvAdvice, tvAddress, tvEventLevel, tvPop,
            tvEventType, tvUnit, tvCause, tvOperator, tvAddressPerson, tvState, tvWjType;
    public Button btnPerform, btnSubmit, btnJieAn, btnChongXinPaiFa, btnSure, btnHuiTui, btnShenhe, btnSHHuitui, btnFenfa, btnFenfaJiean, btnFenfaCenter, btnFenfaYunwei, btnHege,
            btnBuhege, btnChongqi, btnChongqiTongbao, btnWuXiaoJieAn, btnPaiFaJieAn, btnCuiBan;
    public EditText edtAdvice;
    public LinearLayout detailsLayout, chuliLayout, causeLayout, executorLayout, btnLayout, cuiBanLayout, sureLayout, shenheLayout, fenfaLayout,
            fenfa1Layout, chouchaLayout, choucha1Layout, closeLayout, zhuJianLayout, chartLayout, eventTypeLayout, unitLayout, responsibleLayout;
    public RelativeLayout submitLayout;
    public LineChart chart;
    /**
     * Request codes for the picker and recorder activities that onActivityResult dispatches on;
     * audio recording uses the literal 1005 instead of a field.
     */
    public int albumRequestCode = 1000, photoRequestCode = 1001, videoRequestCode = 1002, toolsRequestCode = 1004;
    /**
     * Copied from the loaded details in showDetails; selects the visible button groups, the edit
     * hint, the panel layout in introLayout and the checks that submitEvent applies.
     */
    public int eventStatus;
    public NoScrollGridView noScrollGridView, gridView;
    public ScrollView chuliScroll;
    public List<Cause> causeList = new ArrayList<>();
    public List<EventType> eventTypeList = new ArrayList<>();
    public List<ResponsibleUnit> unitList = new ArrayList<>();
    public List<Responsible> responsibleList = new ArrayList<>();
    public Map<String, ResponsibleUnit> unitMap = new HashMap<>();
    public ReportMediaPickAdapter medias;
    public ReportMediaAdapter mediaAdapter;
    /**
     * Static, so the list outlives a single activity instance; onDestroy and onBackPressed clear
     * it. It backs the pick grid and is the input to FileUploadTask.
     */
    public static List<Report_media> mediaList = new ArrayList<>();
    /**
     * Sent with submitEvent; the review buttons set 0 or 1 and the three distribution buttons set
     * 0, 1 or 2.
     */
    public int statusCode = 0;
    /**
     * Stays null until an operator list has been loaded; the operator field opens the selection
     * dialog only once it is set.
     */
    public NextOperator operator;
    /**
     * Millisecond stamp that forms the file name of the next recorded video.
     */
    public long timeStamp = System.currentTimeMillis();
    /**
     * Static and empty until the first usable location fix in succeed; submitHandle, submitCheck
     * and submitEvent copy whatever values are present at the moment of submission.
     */
    public static String latitude = "", longitude = "", address = "";
    /**
     * videoDirPath ends with a separator so the stamp can be appended directly; nextUser holds the
     * ids chosen in the operator dialog; flowId comes from the loaded details; causesIds is sent
     * as the causes and starts empty.
     */
    public String videoDirPath = "", videoPath, entityFlag, nextUser, flowId, extraText, causesIds = "";
    public boolean isHeadPerson;
    /**
     * Checked before a list request is reissued when a picker is tapped while its list is still
     * empty.
     */
    public boolean operatorRequested = false, causesRequested = false, responsibleRequested = false, eventTypeRequested = false;
    /**
     * taskDetails is the intent entity and is only used for its event id; currentDetails is the
     * server copy set in showDetails and read by the click handlers.
     */
    public TaskDetails taskDetails, currentDetails;
    public Handler handler;
    public TextView tvHourData;
    public LinearLayout linearJY;
    /**
     * The eight flags pick the series setChartData draws; eventTypeChosen gates the event-type
     * picker and the responsible-person loading.
     */
    public boolean pm25Checked, pm10Checked, so2Checked, no2Checked, coChecked, ozoneChecked, temperatureChecked, humidityChecked, eventTypeChosen = false;
    public List<StationData> stationDataList = new ArrayList<>();
    public LocationHelper locationHelper;
    public LinearLayout paramLayout;

    @Override
    public int setLayout() {
        return R.layout.activity_details;
    }

    @Override
    public void initUI() {
        // Views not covered by @BindView are looked up here; every later method assumes these
        // references are set.
        chuliScroll = (ScrollView) findViewById(R.id.scrChuli);
        ScrollView detailsScroller = (ScrollView) findViewById(R.id.scrDetails);
        detailsLayout = (LinearLayout) findViewById(R.id.linearDetails);
        chuliLayout = (LinearLayout) findViewById(R.id.linearChuli);
        executorLayout = (LinearLayout) findViewById(R.id.linExecutor);
        btnLayout = (LinearLayout) findViewById(R.id.LinBtn);
        cuiBanLayout = (LinearLayout) findViewById(R.id.LinCuiBanBtn);
        submitLayout = (RelativeLayout) findViewById(R.id.RlSubmit);
        sureLayout = (LinearLayout) findViewById(R.id.LinSure);
        shenheLayout = (LinearLayout) findViewById(R.id.LinShenhe);
        fenfaLayout = (LinearLayout) findViewById(R.id.LinFenfa);
        fenfa1Layout = (LinearLayout) findViewById(R.id.LinFenfa1);
        chouchaLayout = (LinearLayout) findViewById(R.id.LinChoucha);
        choucha1Layout = (LinearLayout) findViewById(R.id.LinChoucha1);
        closeLayout = (LinearLayout) findViewById(R.id.LinClose);
        zhuJianLayout = (LinearLayout) findViewById(R.id.llZhuJian);
        causeLayout = (LinearLayout) findViewById(R.id.linCause);
        chartLayout = (LinearLayout) findViewById(R.id.chartLinear);
        eventTypeLayout = (LinearLayout) findViewById(R.id.eventTypeLinear);
        unitLayout = (LinearLayout) findViewById(R.id.unitLinear);
        responsibleLayout = (LinearLayout) findViewById(R.id.responsibleLinear);
        linearJY = (LinearLayout) findViewById(R.id.linearJY);
        noScrollGridView = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        gridView = (NoScrollGridView) findViewById(R.id.gridview);
        tvResponsible = (TextView) findViewById(R.id.tvResponsible);
        tvTaskName = (TextView) findViewById(R.id.tvTaskName);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvTaskType = (TextView) findViewById(R.id.tvTaskType);
        tvTaskDes = (TextView) findViewById(R.id.tvTaskDes);
        tvPolluteType = (TextView) findViewById(R.id.tvPolluteType);
        tvAdvice = (TextView) findViewById(R.id.tvAdvice);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvEventLevel = (TextView) findViewById(R.id.tvEventLevel);
        tvAddressPerson = (TextView) findViewById(R.id.tvAddressPerson);
        tvEventReportType = (TextView) findViewById(R.id.tvEventReportType);
        tvCause = (TextView) findViewById(R.id.tvCause);
        edtAdvice = (EditText) findViewById(R.id.edtAdvice);
        tvOperator = (TextView) findViewById(R.id.tvOperator);
        btnCuiBan = (Button) findViewById(R.id.btnCuiBan);
        tvEventType = (TextView) findViewById(R.id.tvEventType);
        tvUnit = (TextView) findViewById(R.id.tvUnit);
        tvState = (TextView) findViewById(R.id.tvState);
        tvGuanZhu = (TextView) findViewById(R.id.tvGuanZhu);
        tvPop = (TextView) findViewById(R.id.tv_pop);
        tvWjType = (TextView) findViewById(R.id.tvWJType);
        btnPerform = (Button) findViewById(R.id.btnPerform);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnJieAn = (Button) findViewById(R.id.btnJieAn);
        btnChongXinPaiFa = (Button) findViewById(R.id.btnChongXinPaiFa);
        btnSure = (Button) findViewById(R.id.btnSure);
        btnHuiTui = (Button) findViewById(R.id.btnHuiTui);
        btnShenhe = (Button) findViewById(R.id.btnShenhe);
        btnSHHuitui = (Button) findViewById(R.id.btnSHHuitui);
        tvHourData = (TextView) findViewById(R.id.tvHourData);
        btnFenfa = (Button) findViewById(R.id.btnFenfa);
        btnFenfaJiean = (Button) findViewById(R.id.btnFenfaJiean);
        btnFenfaCenter = (Button) findViewById(R.id.btnFenfaCenter);
        btnFenfaYunwei = (Button) findViewById(R.id.btnFenfaYunwei);
        btnHege = (Button) findViewById(R.id.btnHege);
        btnBuhege = (Button) findViewById(R.id.btnBuhege);
        btnChongqi = (Button) findViewById(R.id.btnChongqi);
        btnChongqiTongbao = (Button) findViewById(R.id.btnChongqiTongbao);
        btnWuXiaoJieAn = (Button) findViewById(R.id.btnWuXiaoJieAn);
        btnPaiFaJieAn = (Button) findViewById(R.id.btnPaiFaJieAn);
        chart = (LineChart) findViewById(R.id.chart);
        paramLayout = (LinearLayout) findViewById(R.id.llParam);
        // Created here so that it exists before initData starts the requests that post into it.
        handler = new DetailsHandler(this);
        // 开始定位
        locationHelper = new LocationHelper(this, this);
        locationHelper.startLocating();
    }

    @Override
    public void initData() {

        // The marker view shows a popup for the tapped point on the chart.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        chart.setMarkerView(mv);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A granularity of one keeps the axis from labelling fractional steps between samples.
        xAxis.setGranularity(1f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.getAxisLeft().setDrawGridLines(true);
        // Only the left axis is kept, so all series share one vertical scale.
        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setText("");
        // Vertical zoom is turned off, so pinching only zooms along the time axis.
        chart.setScaleYEnabled(false);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);

        // 图片报事九宫格
        medias = new ReportMediaPickAdapter(this);
        gridView.setAdapter(medias);
        mediaAdapter = new ReportMediaAdapter(this);
        noScrollGridView.setAdapter(mediaAdapter);

        // The mkdirs result is not checked; recordings are later written under this directory.
        File videoDir = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/airreport/video/");
        if (!videoDir.exists()) videoDir.mkdirs();

        timeStamp = System.currentTimeMillis();
        videoDirPath = videoDir.getAbsolutePath() + File.separator;
        // The video path is the directory, the millisecond stamp and ".mp4"; a stamp of 12345
        // gives ".../video/12345.mp4".
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), timeStamp, ".mp4");

        // The adapters are only reset when the network is reachable; otherwise the user is just
        // told the connection failed.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        } else {
            medias.setMediaList(null);
            mediaAdapter.setMediaList(null);
        }

        // 获取事件详情
        entityFlag = getIntent().getStringExtra("key_entity_1");
        taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity");
        // Asynchronous; its response comes back through handler, and the details screen is not
        // filled until then.
        requestTaskDetails();

        // For every user type except "1" the linked station data are requested for the chart, and
        // the cause row is labelled as a suspected cause; type "1" gets the illegal-building label
        // and no chart.
        if (!UserSession.getUserType().equals("1")) {
            String eventId = taskDetails.getEventId();
            new StationDataRequest(getParent(), true, handler, eventId).requestStationData();
            chartLayout.setVisibility(View.VISIBLE);
            tvWjType.setText("疑似原因");
            linearJY.setVisibility(View.VISIBLE);
        } else {
            tvWjType.setText("违建类型");
            linearJY.setVisibility(View.GONE);
        }

        // A non-empty group id hides the pollution, time-limit and score rows and uses the
        // alternative cause title.
        if (!TextUtils.isEmpty(UserSession.getGroupId())) {
            tvCauseTitle.setText("事件发生原因:");
            llPollute.setVisibility(View.GONE);
            llLimitDay.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Both grids report item clicks here, but only the pick grid supports long-click deletion.
        noScrollGridView.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        tvResponsible.setOnClickListener(this);// 责任人
        tvOperator.setOnClickListener(this);// 指派人
        btnCuiBan.setOnClickListener(this);// 催办
        tvEventType.setOnClickListener(this);// 事件类型
        tvUnit.setOnClickListener(this);// 责任单位
        tvGuanZhu.setOnClickListener(this);// 关注
        tvPop.setOnClickListener(this);// 原因
        btnPerform.setOnClickListener(this);// 上报、派遣、处理等
        btnModif.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);// 提交
        btnJieAn.setOnClickListener(this);// 解案
        btnChongXinPaiFa.setOnClickListener(this);// 重新派发
        btnSure.setOnClickListener(this);// 确定
        btnHuiTui.setOnClickListener(this);// 回退
        btnShenhe.setOnClickListener(this);// 审核
        btnSHHuitui.setOnClickListener(this);// 审核/回退
        tvHourData.setOnClickListener(this);// 小时数据
        btnFenfa.setOnClickListener(this);// 分发
        btnFenfaJiean.setOnClickListener(this);// 分发-结案
        btnFenfaCenter.setOnClickListener(this);// 分发到中心
        btnFenfaYunwei.setOnClickListener(this);// 分发到运维
        btnHege.setOnClickListener(this);// 合格
        btnBuhege.setOnClickListener(this);// 不合格
        btnChongqi.setOnClickListener(this);// 重启
        btnChongqiTongbao.setOnClickListener(this);// 重启-通报
        btnWuXiaoJieAn.setOnClickListener(this);// 无效解案
        btnPaiFaJieAn.setOnClickListener(this);// 派发解案
    }

    /**
     * Dispatches on view id; some buttons only switch panels through introLayout, others submit at
     * once.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPerform:// 上报、派遣、处理等
                // Only opens the processing panel; the actual submission happens when btnSubmit is
                // pressed there.
                introLayout(eventStatus);
                break;
            case R.id.btnSure:// 确定
                // Confirm and rollback both submit with status 5 and differ only in the status
                // code, 0 or 1; submitHandle adds the location before sending.
                eventHandle = new EventHandle();
                eventHandle.setStatus(5);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
            case R.id.btnBuhege:
                introLayout(eventStatus);
                break;
            // Sends status 4 with code 1, the same pair the redispatch button sends.
            case R.id.btnPaiFaJieAn:
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(1);
                submitHandle(eventHandle);
                break;
            // Sends status 4 with code 0, the same pair the close button sends.
            case R.id.btnWuXiaoJieAn:
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
            case R.id.btnChongqiTongbao:
                // Restart with notice goes through submitCheck with status 2, so advice text is
                // required.
                submitCheck(2, 1);// 重启-通报
                break;
            case R.id.btnFenfa:// 分发
                introLayout(eventStatus);
                break;
            case R.id.btnFenfaYunwei:// 分发到运维
                // submitEvent sets the status again from eventStatus, so statusCode is what tells
                // the three distribution targets apart: 1 here, 2 for close and 0 for the centre.
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                statusCode = 1;
                if (mediaList.size() > 0) {
                    // With attachments, files are uploaded first on the shared thread pool;
                    // otherwise the event is submitted with three empty path strings.
                    new FileUploadTask(this, true, mediaList, handler).executeOnExecutor(BaseApplication.threadPool);
                } else {
                    submitEvent("", "", "");
                }
                break;
            case R.id.btnFenfaJiean:// 分发-结案
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                statusCode = 2;
                if (mediaList.size() > 0) {
                    new FileUploadTask(this, true, mediaList, handler).executeOnExecutor(BaseApplication.threadPool);
                } else {
                    submitEvent("", "", "");
                }
                break;
            case R.id.btnFenfaCenter:// 分发到中心
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                statusCode = 0;
                if (mediaList.size() > 0) {
                    new FileUploadTask(this, true, mediaList, handler).executeOnExecutor(BaseApplication.threadPool);
                } else {
                    submitEvent("", "", "");
                }
                break;
            case R.id.btnHege:// 合格
                // Passes the pass result as status 1 and code 0; with status 1 no advice text is
                // required.
                submitCheck(1, 0);
                break;
            case R.id.btnHuiTui:// 回退
                eventHandle = new EventHandle();
                eventHandle.setStatus(5);
                eventHandle.setStatusCode(1);
                submitHandle(eventHandle);
                break;
            case R.id.btnChongXinPaiFa:// 重新派发
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(1);
                submitHandle(eventHandle);
                break;
            case R.id.btnJieAn:// 解案
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
            case R.id.btnModif:// 修改
                Intent intent = new Intent();
                // The edit screen receives the server copy under the same key this screen reads
                // its flag from.
                intent.putExtra("key_entity_1", currentDetails);
                toActivity(AirReportActivity.class, intent);
                break;
            case R.id.btnSubmit:// 事件提交按钮
                eventHandle = new EventHandle();
                // onFilesUploaded turns uploaded paths into the submitEvent call, so validation of
                // the advice text happens only after the upload finishes.
                if (mediaList.size() > 0) {
                    new FileUploadTask(this, true, mediaList, handler).executeOnExecutor(BaseApplication.threadPool);
                } else {
                    submitEvent("", "", "");
                }
                break;
            case R.id.btnSHHuitui:// 审核/回退
                introLayout(eventStatus);
                // Set after the panel switch and read only when the later submission runs.
                statusCode = 1;// 审核（0）/回退（1）
                break;
            case R.id.btnShenhe:// 审核
                introLayout(eventStatus);
                statusCode = 0;// 审核（0）/回退（1）
                break;
            case R.id.btnChongqi:// 重启
                submitCheck(2, 0);
                break;
            case R.id.tvHourData:// 跳转到小时数据
                intent = new Intent();
                intent.setClass(this, HourDataActivity.class);
                // The hour-data screen gets the event id under the key "eventOid".
                intent.putExtra("eventOid", currentDetails.getEventId());
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
                break;
            case R.id.tvGuanZhu:// 关注、取消关注
                // An attention value of 1 means the user already follows the event, so the tap
                // unfollows; both requests use flowId.
                if (currentDetails.getIsAttention() == 1) {// 已关注，取消关注
                    new FollowCancelCallback(this, true, flowId, handler).cancelFollow();
                } else {
                    new EventFollowCallback(this, true, flowId, handler).followEvent();
                }
                break;
            case R.id.tv_pop:// 原因
                // With causes loaded a multi-select dialog opens; otherwise the first tap only
                // starts loading and a later tap opens the dialog.
                if (causeList != null && causeList.size() > 0) {
                    List<Cause> list = causeList;
                    Dialog centerDialog = new MultiCheckDialog(this, new DetailsCallback(this), list);
                    centerDialog.show();
                    centerDialog.setCancelable(true);
                    centerDialog.setCanceledOnTouchOutside(true);
                } else {
                    if (!causesRequested) requestCauses();
                }
                break;
            case R.id.tvEventType:// 事件类型
                if (eventTypeList != null && eventTypeList.size() > 0) {
                    List<EventType> list = eventTypeList;
                    if (list != null) {
                        List<CommonListDialogEntity> data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each type becomes a name and code pair; the choice is delivered to
                            // StationSelectCallback.
                            data.add(new CommonListDialogEntity(list.get(i).getName(), list.get(i).getCode()));
                        }
                        Dialog listDialog = new ItemPickerDialog(this, new StationSelectCallback(this), data);
                        CommonHelper.showDialogFlags(listDialog, true, true);
                    }
                } else {
                    if (!eventTypeRequested) requestEventTypes();
                }
                break;
            case R.id.tvUnit:// 责任单位
                if (unitList != null && unitList.size() > 0) {
                    List<ResponsibleUnit> list = unitList;
                    if (list != null) {
                        List<CommonListDialogEntity> data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Units are shown by name with their numeric id turned into a string;
                            // the choice goes to LeaderSelectCallback.
                            data.add(new CommonListDialogEntity(list.get(i).getUnitName(), list.get(i).getId() + ""));
                        }
                        Dialog listDialog = new ItemPickerDialog(this, new LeaderSelectCallback(this), data);
                        CommonHelper.showDialogFlags(listDialog, true, true);
                    }
                } else {
                    // requestResponsible does nothing until an event type has been chosen, so
                    // tapping here has no effect before that.
                    if (!responsibleRequested) requestResponsible();
                }
                break;
            case R.id.tvResponsible:// 责任人
                if (responsibleList != null && responsibleList.size() > 0) {
                    List<Responsible> list = responsibleList;
                    if (list != null) {
                        List<CommonListDialogEntity> data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Responsible persons are listed by name and id; the choice goes to
                            // UnitSelectCallback.
                            data.add(new CommonListDialogEntity(list.get(i).getName(), list.get(i).getId() + ""));
                        }
                        Dialog listDialog = new ItemPickerDialog(this, new UnitSelectCallback(this), data);
                        CommonHelper.showDialogFlags(listDialog, true, true);
                    }
                } else {
                    if (!responsibleRequested) requestResponsible();
                }
                break;
            case R.id.tvOperator:// 指派人
                // The dialog only opens once an operator list has arrived; otherwise the tap
                // starts loading it.
                if (operator != null) {
                    showOperatorDialog(operator);
                } else {
                    if (!operatorRequested) requestOperators();
                }
                break;
            case R.id.btnCuiBan:
                // Urging uses the loaded event id, so it needs currentDetails to have been set by
                // showDetails.
                new CuibanCallback(this, true, handler, currentDetails.getEventId()).urge();
                break;
            default:
                break;
        }
    }

    /**
     * Both grids map media types the same way: 0 opens the image pager, 1 plays a video, 2 plays
     * audio and 3 opens the media menu.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.noScrollGridView:
                // noScrollGridView shows the event's existing media held by mediaAdapter.
                Report_media items = mediaAdapter.mediaList.get(position);
                if (items.getType() == 0) {
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < mediaAdapter.mediaList.size(); i++) {
                        if (mediaAdapter.mediaList.get(i).getType() == 0) {
                            images.add(mediaAdapter.mediaList.get(i).getPath());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", images);

                    // The index counts images only: with [image A, video, image B] a tap on image
                    // B gives images [A, B] and index 1. The loop does not stop, so with duplicate
                    // paths the last match wins.
                    for (int i = 0; i < images.size(); i++) {
                        if (items.getPath().equals(images.get(i))) {
                            intent.putExtra("image_index", i);
                        }
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.no_move);
                } else if (items.getType() == 1) {
                    AppHelper.openVideo(this, items.getPath());
                } else if (items.getType() == 2) {
                    Intent intent = new Intent(this, AudioActivity.class);
                    // Type "1" opens the audio screen for playback, as opposed to "2" used for
                    // recording in soundResult.
                    intent.putExtra("type", "1");
                    intent.putExtra("path", items.getPath());
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.no_move);
                } else if (items.getType() == 3) {
                    // The static callback is set before launching, so the menu's choice returns to
                    // PhotoResult, VideoResult, CameraResult or soundResult on this instance.
                    ToolsActivity.resultCallback = this;
                    AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
                }
                break;
            case R.id.gridview:
                // gridview shows the attachments picked on this screen, held by medias.
                Report_media item = medias.medias.get(position);
                if (item.getType() == 0) {
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < medias.medias.size(); i++) {
                        if (medias.medias.get(i).getType() == 0) {
                            images.add(medias.medias.get(i).getPath());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", images);

                    for (int i = 0; i < images.size(); i++) {
                        if (item.getPath().equals(images.get(i))) {
                            intent.putExtra("image_index", i);
                        }
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.no_move);
                } else if (item.getType() == 1) {
                    AppHelper.openVideoFile(this, item.getPath());
                } else if (item.getType() == 2) {
                    Intent intent = new Intent(this, AudioActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("path", item.getPath());
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.no_move);
                } else if (item.getType() == 3) {
                    ToolsActivity.resultCallback = this;
                    AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
                }
                break;
        }
    }

    /**
     * Only picked attachments can be deleted; the position is used as an index into mediaList, and
     * a failed lookup is caught and printed.
     */
    @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gridview:
                try {
                    String path = mediaList.get(position).getPath();
                    showDeleteDialog(path, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // On this message the details are reloaded and the screen jumps straight to the processing
        // panel with the cause and executor sections hidden.
        if (event.getMsgWhat() == 100320) {
            requestTaskDetails();
            try {
                executorLayout.setVisibility(View.GONE);
                causeLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                chuliLayout.setVisibility(View.VISIBLE);
                // The scroll reset is posted 200 ms later so it runs after the visibility change
                // has been laid out.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按事件状态切换到处理界面
     */
    public final void introLayout(int status) {
        // A non-empty group id selects the first branch, which always hides the cause section; the
        // second branch shows it for some statuses.
        if (!TextUtils.isEmpty(UserSession.getGroupId())) {
            causeLayout.setVisibility(View.GONE);
            // Statuses not handled here, such as 3, 4 and 5, leave the layout untouched.
            if (status == 0) {
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                // Delayed so the scroll happens after the newly visible panel has been measured.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 1) {
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
                // At status 1 a type "1" user picks an event type (unless already chosen) and a
                // responsible person; other users load the operator list and pick an executor.
                if (UserSession.getUserType().equals("1")) {
                    executorLayout.setVisibility(View.GONE);
                    if (!eventTypeChosen) eventTypeLayout.setVisibility(View.VISIBLE);
                    responsibleLayout.setVisibility(View.VISIBLE);
                } else {
                    requestOperators();
                    executorLayout.setVisibility(View.VISIBLE);
                }
            } else if (status == 2) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 6) {
                // Status 6 skips the processing panel and submits at once with status 6 and code
                // 2.
                eventHandle = new EventHandle();
                eventHandle.setStatus(6);
                eventHandle.setStatusCode(2);
                submitHandle(eventHandle);
            } else if (status == 7) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 8) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 9) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 10) {
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            }
        } else {
            // The same status handling for users without a group id, differing in when the cause
            // section is shown.
            if (status == 0) {
                executorLayout.setVisibility(View.GONE);
                causeLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 1) {
                causeLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
                if (UserSession.getUserType().equals("1")) {
                    executorLayout.setVisibility(View.GONE);
                    if (!eventTypeChosen) eventTypeLayout.setVisibility(View.VISIBLE);
                    responsibleLayout.setVisibility(View.VISIBLE);
                } else {
                    requestOperators();
                    executorLayout.setVisibility(View.VISIBLE);
                }
            } else if (status == 2) {
                // At statuses 2, 7, 8 and 9 users other than type "1" see the cause section; type
                // "1" users only have the event-type section hidden.
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                } else {
                    causeLayout.setVisibility(View.VISIBLE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 6) {
                // As in the group branch, status 6 submits directly without showing the panel.
                eventHandle = new EventHandle();
                eventHandle.setStatus(6);
                eventHandle.setStatusCode(2);
                submitHandle(eventHandle);
            } else if (status == 7) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                } else {
                    causeLayout.setVisibility(View.VISIBLE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 8) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                } else {
                    causeLayout.setVisibility(View.VISIBLE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 9) {
                if (UserSession.getUserType().equals("1")) {
                    eventTypeLayout.setVisibility(View.GONE);
                } else {
                    causeLayout.setVisibility(View.VISIBLE);
                }
                executorLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            } else if (status == 10) {
                executorLayout.setVisibility(View.GONE);
                causeLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
                chuliLayout.setVisibility(View.VISIBLE);
                chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        chuliScroll.scrollTo(0, 0);
                    }
                }, 200);
            }
        }
    }

    /**
     * 设置关注
     */
    public final void showAttention(int statusCode) {
        // Status 1 matches the attention value that onClick checks before choosing unfollow.
        if (statusCode == 1) {
            tvGuanZhu.setText("已关注");
            tvGuanZhu.setBackgroundResource(R.drawable.shape_details_guanzhu);
            tvGuanZhu.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvGuanZhu.setText("关注");
            tvGuanZhu.setBackgroundResource(R.drawable.shape_details_bg);
            tvGuanZhu.setTextColor(getResources().getColor(R.color.common_title_color));
        }
    }

    /**
     * 设置图表
     */
    public final void setChartData(List<StationData> stationDataList) {
        // Series are added in a fixed order, one per checked flag; with no flag set the chart gets
        // axis labels but no lines.
        List<ILineDataSet> dataSets = new ArrayList<>();
        if (pm25Checked) {
            ILineDataSet entrySet = AppHelper.pm25DataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (pm10Checked) {
            ILineDataSet entrySet = AppHelper.pm10DataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (so2Checked) {
            ILineDataSet entrySet = AppHelper.so2DataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (no2Checked) {
            ILineDataSet entrySet = AppHelper.no2DataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (coChecked) {
            ILineDataSet entrySet = AppHelper.coDataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (ozoneChecked) {
            ILineDataSet entrySet = AppHelper.ozoneDataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (temperatureChecked) {
            ILineDataSet entrySet = AppHelper.temperatureDataSet(stationDataList);
            dataSets.add(entrySet);
        }
        if (humidityChecked) {
            ILineDataSet entrySet = AppHelper.humidityDataSet(stationDataList);
            dataSets.add(entrySet);
        }

        List<String> xVals = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            // dataTime must parse as a long millisecond value; a non-numeric value makes parseLong
            // throw.
            xVals.add(DateUtils.formatTime((Long.parseLong(stationDataList.get(i).getDataTime()))));
        }

        // The labels are positional, so the i-th label belongs to the i-th sample in each series.
        LineData lineData = new LineData(xVals, dataSets);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * 显示事件详情
     */
    public final void showDetails(TaskDetails taskDetail) {
        // A null argument leaves all earlier state unchanged.
        if (taskDetail == null) return;
        // Set first because click handlers and submitHandle read currentDetails and flowId.
        currentDetails = taskDetail;
        flowId = taskDetail.getFlowId();

        if (taskDetail.getEventStatus() == 1) {
            entityFlag.equals("1");
        }

        // Unboxes the status; it drives the layouts below and the later submissions.
        eventStatus = taskDetail.getEventStatus().intValue();
        AppUtils2.setStatusBackground(tvState, eventStatus);

        // With flag "1" the action layouts matching the status are shown and the urge button is
        // hidden; otherwise only the urge button may appear.
        if (entityFlag.equals("1")) {
            if (eventStatus == 0) {
                btnPerform.setText("上报");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                btnModif.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入上报意见...");
            } else if (eventStatus == 1) {
                btnPerform.setText("派遣");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                // At status 1 type "1" users need the event-type list for dispatching, so it is
                // loaded now instead of on first tap.
                if (UserSession.getUserType().equals("1")) requestEventTypes();
                edtAdvice.setHint("请输入派遣意见...");
            } else if (eventStatus == 2) {
                btnPerform.setText("处理");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入处理意见...");
                // At status 2 the cause list is loaded ahead of time for the processing panel.
                requestCauses();
            } else if (eventStatus == 4) {
                // At status 4 an event with isZhuJian set shows its own section instead of the
                // submit and close areas.
                if (taskDetail.isZhuJian()) {
                    submitLayout.setVisibility(View.GONE);
                    closeLayout.setVisibility(View.GONE);
                    zhuJianLayout.setVisibility(View.VISIBLE);
                } else {
                    submitLayout.setVisibility(View.VISIBLE);
                    closeLayout.setVisibility(View.VISIBLE);
                }
                btnLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入办理意见...");
            } else if (eventStatus == 5) {
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.VISIBLE);
                // Type "1" users only get confirm at status 5; others can also roll back.
                if (UserSession.getUserType().equals("1")) {
                    btnHuiTui.setVisibility(View.GONE);
                } else {
                    btnHuiTui.setVisibility(View.VISIBLE);
                }
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
            } else if (eventStatus == 6) {
                btnPerform.setText("认领");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入认领意见...");
            } else if (eventStatus == 7) {
                btnPerform.setText("抽查");
                submitLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.VISIBLE);
                choucha1Layout.setVisibility(View.VISIBLE);
                edtAdvice.setHint("请输入抽查意见...");
            } else if (eventStatus == 8) {
                btnPerform.setText("审核");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.VISIBLE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入审核意见...");
            } else if (eventStatus == 9) {
                btnPerform.setText("审核");
                submitLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.VISIBLE);
                fenfaLayout.setVisibility(View.GONE);
                fenfa1Layout.setVisibility(View.GONE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入审核意见...");
            } else if (eventStatus == 10) {
                btnPerform.setText("分发");
                submitLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                shenheLayout.setVisibility(View.GONE);
                fenfaLayout.setVisibility(View.VISIBLE);
                fenfa1Layout.setVisibility(View.VISIBLE);
                chouchaLayout.setVisibility(View.GONE);
                choucha1Layout.setVisibility(View.GONE);
                edtAdvice.setHint("请输入分发意见...");
            }
            cuiBanLayout.setVisibility(View.GONE);
        } else {
            // 催办按钮按事件状态显示
            if (AppConstants.urgeEnabled) {
                // Urging is offered at statuses 0 to 6, 8 and 9 when enabled, and never at 7 or
                // 10.
                if (eventStatus == 0 || eventStatus == 1 || eventStatus == 2 || eventStatus == 3 || eventStatus == 4 || eventStatus == 5 || eventStatus == 6
                        || eventStatus == 8 || eventStatus == 9) {
                    cuiBanLayout.setVisibility(View.VISIBLE);
                } else {
                    cuiBanLayout.setVisibility(View.GONE);
                }
            } else {
                cuiBanLayout.setVisibility(View.GONE);
            }
        }

        AppHelper.fillMediaList(mediaAdapter, taskDetail);

        // Any exception here, as well as a missing id or the value "-1", stores an empty
        // zhuJianFlowId, so the preference never keeps a value from an earlier event.
        try {// 站点名称
            llSite.setVisibility(View.VISIBLE);
            tvSiteName.setText(taskDetail.getPollutionName());
            if (taskDetail.isZhuJian()) {
                if (!TextUtils.isEmpty(taskDetail.getZhuJianFlowId()) && !taskDetail.getZhuJianFlowId().equals("-1")) {
                    AppChannel.setStringValue("zhuJianFlowId", taskDetail.getZhuJianFlowId());
                } else {
                    AppChannel.setStringValue("zhuJianFlowId", "");
                }
            } else {
                AppChannel.setStringValue("zhuJianFlowId", "");
            }
        } catch (Exception e) {
            AppChannel.setStringValue("zhuJianFlowId", "");
        }

        // The flow id is saved to preferences for screens opened from here.
        AppChannel.setStringValue("task_progress_id", taskDetail.getFlowId());// 流程id

        // Names are joined with a trailing comma each: causes A and B give "A,B,". With no causes
        // the field keeps its earlier text.
        List<Cause> causes = new ArrayList<>();
        if (taskDetail.getPollCauses() != null && taskDetail.getPollCauses().size() > 0) {
            causes.addAll(taskDetail.getPollCauses());

            String pollCause = "";
            for (int i = 0; i < causes.size(); i++) {
                pollCause = CommonHelper.newBuilderSingle(pollCause).append(causes.get(i).getName()).append(",").toString();
            }
            tvCause.setText(pollCause);
        }

        tvTaskName.setText(taskDetail.getEventTitle());// 事件标题
        tvStartTime.setText(CommonHelper.newBuilderSingle("发布时间:").append(taskDetail.getEventOccurrenceTime()).append("").toString());// 发生时间
        tvAdvice.setText(taskDetail.getEventRemark());// 备注
        tvGridName.setText(taskDetail.getBaGrid().getGridName());// 所属网格
        tvAddress.setText(taskDetail.getEventOccurrenceAddress());// 事件地址
        tvAddressPerson.setText(taskDetail.getBaGridUser().getName());// 管理人员
        tvEventReportType.setText(AppHelper.getReportTypeName(taskDetail.getEventReportType()));// 事件上报类型
        // The report type is also saved to preferences along with being shown.
        AppChannel.setIntValue("event_report_type", taskDetail.getEventReportType());// 事件上报类型
        tvEventLevel.setText(AppHelper.getEventLevelName(taskDetail.getEventLevel()));// 事件级别
        // Level 0 shows a black title and level 1 a red one; other levels keep the current colour.
        if (taskDetail.getEventLevel() == 0) {
            tvTaskName.setTextColor(getResources().getColor(R.color.black));
        } else if (taskDetail.getEventLevel() == 1) {
            tvTaskName.setTextColor(getResources().getColor(R.color.red));
        }
        if (taskDetail.getEventSource() != null && taskDetail.getEventSource() == 5) {
            tvHourData.setVisibility(View.GONE);
        } else {
            tvHourData.setVisibility(View.GONE);
        }
        // A missing source is labelled as a plain event report.
        if (taskDetail.getEventSource() == null) {
            tvTaskType.setText("事件上报");
        } else {
            tvTaskType.setText(AppHelper.getEventSourceName(taskDetail.getEventSource()));// 数据来源
        }
        tvTaskDes.setText(taskDetail.getEventDesc());// 事件描述
        tvPolluteType.setText(taskDetail.getPollutionTypeName());// 污染类型

        // The time limit is shown with the hour suffix and the score with the points suffix.
        tvLimitDay.setText(taskDetail.getLimitDay() + "小时");// 时效
        tvScore.setText(taskDetail.getScore() + "分");// 分值
        showAttention(taskDetail.getIsAttention());// 关注
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // mediaList is static, so it is cleared here to keep attachments from carrying over into
        // the next details screen.
        mediaList.clear();
    }

    @Override
    public void onBackPressed() {
        // Attachments are discarded even when back only returns from the processing panel to the
        // details panel.
        mediaList.clear();
        // From the processing panel, back slides to the details panel instead of closing the
        // screen.
        if (chuliLayout.getVisibility() == View.VISIBLE) {
            chuliLayout.setVisibility(View.GONE);
            chuliLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
        } else {
            doFinish();
        }
    }

    @Override
    public void doFinish() {
        finish();
        // Pairs finish with the slide-out animation used across these screens.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    /**
     * Confirm deletes the file on disk, removes the entry at that position and rebinds the grid;
     * errors are printed and the dialog closes either way, while cancel only closes it.
     */
    public final void showDeleteDialog(String path, int postion) {
        TipDialog centerDialog = new TipDialog(this, "请确认删除！", "", "确认", "");
        centerDialog.show();
        centerDialog.setCancelable(true);
        centerDialog.setCanceledOnTouchOutside(true);
        centerDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    new File(path).delete();
                    mediaList.remove(postion);
                    medias.setMediaList(mediaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (centerDialog != null) {
                    centerDialog.dismiss();
                }
            }
        });
        centerDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (centerDialog != null) {
                    centerDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void PhotoResult() {
        // The flag is fixed to true, so photos are chosen through the document picker and come
        // back under photoRequestCode.
        boolean useDocumentPicker = true;
        if (useDocumentPicker) {
            AppUtils2.openDocumentPicker(this, photoRequestCode);
        } else {
            AppUtils2.pickImage(this, albumRequestCode);
        }
    }

    @Override
    public void VideoResult() {
        // A new stamp per recording gives each clip its own file name, for example
        // ".../video/12345.mp4" for stamp 12345.
        timeStamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), timeStamp, ".mp4");

        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);// 这一步是向Activity传递参数
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void CameraResult() {
        // A fresh timestamp per recording, as in VideoResult, so an earlier clip is not overwritten.
        timeStamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), timeStamp, ".mp4");
        // Launches the same recorder as VideoResult, so its results arrive with the same request
        // and result codes.
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);// 这一步是向Activity传递参数
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void soundResult() {
        Intent intent = new Intent(this, AudioActivity.class);
        // Type "2" asks the audio screen to record; its result comes back under request code 1005.
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch adds one media entry to mediaList and rebinds the pick grid; type 0 is an
        // image, 1 a video and 2 audio.
        if (requestCode == albumRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Album picks resolve the content uri through the media data column, while
                    // document picks go through getPathFromUri.
                    String path = AppUtils2.getDataColumn(getApplicationContext(), data.getData(), null, null);
                    String filePath = AppUtils2.saveRotatedPhoto(path, 60);
                    Report_media items = CommonHelper.newReportMediaPath(filePath, 0);
                    mediaList.add(items);
                    medias.setMediaList(mediaList);
                }
            }
        } else if (requestCode == photoRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String path = AppUtils2.getPathFromUri(getApplicationContext(), data.getData());
                    String filePath = AppUtils2.saveRotatedPhoto(path, 60);
                    Report_media items = CommonHelper.newReportMediaPath(filePath, 0);
                    mediaList.add(items);
                    medias.setMediaList(mediaList);
                }
            }
        } else if (requestCode == videoRequestCode) {
            // The recorder reports its own result codes: 1000 carries a video path, 1001 a photo
            // path.
            if (resultCode == 1000) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Report_media items = CommonHelper.newReportMediaPath(path, 1);
                mediaList.add(items);
                medias.setMediaList(mediaList);
            } else if (resultCode == 1001) {
                String path = data.getStringExtra("TAKE_PHOTO_PATH");
                Report_media items = CommonHelper.newReportMediaPath(path, 0);
                mediaList.add(items);
                medias.setMediaList(mediaList);
            }
        } else if (resultCode == toolsRequestCode) {
            String path = data.getStringExtra("path");
            Report_media items = CommonHelper.newReportMediaPath(path, 2);
            mediaList.add(items);
            medias.setMediaList(mediaList);
        }
    }

    /**
     * 加载原因列表
     */
    public final void requestCauses() {
        // The loaded list reaches handler; tapping the cause field before it arrives only triggers
        // a load.
        new CauseLoadCallback(this, false, handler).loadCauses();
    }

    public final void requestEventTypes() {
        new EventTypeCallback(this, false, handler).loadCause();
    }

    public final void requestOperators() {
        new OperatorCallback(this, true, handler, UserSession.getUserId()).loadOperatorList();
    }

    /**
     * Loading only happens after an event type has been chosen; before that the call does nothing.
     */
    public final void requestResponsible() {
        if (eventTypeChosen) {
            UserSession.loadResponsible();
        }
    }

    public final void submitHandle(EventHandle eventHandle) {
        // Adds the last known location, which stays empty strings if no fix has arrived yet.
        eventHandle.setLongitude(longitude);
        eventHandle.setLatitude(latitude);
        eventHandle.setAddress(address);
        // Events with isZhuJian set are sent with event type "200"; currentDetails must already be
        // loaded.
        if (currentDetails.isZhuJian()) eventHandle.setEventType("200");
        new EventSubmitCallback(this, true, handler, eventHandle).submitContent2();
    }

    public final void submitCheck(int status, int statusCode) {
        eventHandle = new EventHandle();

        // Status 2 needs advice text; when it is empty the edit hint is shown as the message and
        // nothing is sent.
        String suggest = CommonHelper.trimmedEditText(edtAdvice);
        if (status == 2 && TextUtils.isEmpty(suggest)) {
            ToastUtils2.showShortMessage(edtAdvice.getHint().toString().trim());
            return;
        }

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        } else {
            eventHandle.setStatus(status);
            eventHandle.setStatusCode(statusCode);
            // flowId from the loaded details is sent as the event id.
            eventHandle.setEventId(flowId);
            eventHandle.setSuggest(edtAdvice.getText().toString().trim());
            eventHandle.setLongitude(longitude);
            eventHandle.setLatitude(latitude);
            eventHandle.setAddress(address);
            new EventCheckCallback(this, true, handler, eventHandle).submitCheck();
        }
    }

    @Override public void succeed(BDLocation location) {
        // A null fix or a zero latitude or longitude is ignored, so the last good position is
        // kept.
        if (location == null) return;
        if (location.getLatitude() != 0 && location.getLongitude() != 0 && !TextUtils.isEmpty("" + location.getLatitude()) &&
                !TextUtils.isEmpty("" + location.getLongitude())) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
            address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
        }
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    public final void requestTaskDetails() {
        // Without the intent entity no request is made and the screen stays empty.
        if (taskDetails == null) return;
        String eventId = taskDetails.getEventId();
        new TaskDetailsRequest(getParent(), true, handler, eventId).requestTaskDetails();
    }

    public final void showOperatorDialog(NextOperator operator) {
        // The dialog only opens when at least one of the five operator lists has entries;
        // otherwise the tap has no visible effect.
        if (operator.getHbList() != null || operator.getWbList() != null || operator.getRockList() != null || operator.getZhzxList() != null || operator.getDcfyccbList() != null) {
            if ((operator.getHbList() != null && operator.getHbList().size() > 0) || (operator.getWbList() != null && operator.getWbList().size() > 0)
                    || (operator.getRockList() != null && operator.getRockList().size() > 0) || (operator.getZhzxList() != null && operator.getZhzxList().size() > 0)
                    || (operator.getDcfyccbList() != null && operator.getDcfyccbList().size() > 0)) {
                Dialog dialog = new UserSelectDialog(this, new UserSelectCallback(), operator);
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    /**
     * Stores the chosen ids in nextUser, which submitEvent requires at status 1, and shows the
     * names in the operator field.
     */
    class UserSelectCallback implements UserSelectDialog.UserSelectListener {
        @Override public void onUsersSelected(String names, String ids) {
            nextUser = ids;
            tvOperator.setText(names);
        }
    }

    public final void showSubmitSuccess() {
        // Announces the change first so other screens can refresh their task lists.
        RKBaseActivity.sendTaskChangedBroadcast(this);
        final AlertDialog ad;
        final AlertDialog.Builder b = new AlertDialog.Builder(this);
        ad = b.create();// 创建对话框
        ad.setCanceledOnTouchOutside(false);
        ad.show();// 显示对话框
        Window window = ad.getWindow();// 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // The 400 by 400 size is in pixels, set through the window attributes after show.
        wl.width = 400;
        wl.height = 400;
        window.setAttributes(wl);
        // Set after show so this layout replaces the dialog's own content.
        window.setContentView(R.layout.view_submit_success);
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                ad.dismiss();
                finish();
            }
        };
        // After two seconds the dialog closes and the screen finishes; touching outside cannot
        // close it early.
        handler.postDelayed(r, 2000);
    }

    public final void onFilesUploaded(final List<String> paths) {
        // A null list is ignored silently; a count that differs from mediaList means some files
        // failed, so nothing is submitted.
        if (paths == null) return;
        if (paths.size() == mediaList.size()) {
            String path = "";
            String videoPaths = "";
            String amr_path = "";
            for (int i = 0; i < paths.size(); i++) {
                String temp = paths.get(i);
                // ".amr" is tested before ".mp4", so a path containing both counts as audio;
                // everything else counts as an image. Each group is joined with ";".
                if (temp.contains(".amr")) {
                    amr_path = CommonHelper.concatThree(amr_path, temp, ";");
                } else if (temp.contains(".mp4")) {
                    videoPaths = CommonHelper.concatThree(videoPaths, temp, ";");
                } else {
                    path = CommonHelper.concatThree(path, temp, ";");
                }
            }
            submitEvent(path, videoPaths, amr_path);
        } else {
            ToastUtils2.showShortMessage("文件上传不完整");
        }
    }

    public final void submitEvent(String imagePaths, String videoPaths, String audioPaths) {
        // Checks run in order: advice text, event type for type "1" users at status 1, assignee at
        // status 1, then evidence at status 2; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(edtAdvice.getText().toString().trim())) {
            ToastUtils2.showShortMessage(edtAdvice.getHint().toString().trim());
            return;
        }
        if (UserSession.getUserType().equals("1")) {
            // The event-type check passes when either a type was chosen or cause ids are already
            // set.
            if (eventStatus == 1 && !eventTypeChosen && TextUtils.isEmpty(causesIds)) {
                ToastUtils2.showShortMessage("请选择事件类型");
                return;
            }
        }
        if (eventStatus == 1 && ("".equals(nextUser) || TextUtils.isEmpty(nextUser))) {
            ToastUtils2.showShortMessage("请选择需要指派的人员");
            return;
        }
        // At status 2 at least one uploaded image, video or audio path is required.
        if (eventStatus == 2 && (imagePaths.equals("") && videoPaths.equals("") && audioPaths.equals(""))) {
            ToastUtils2.showShortMessage("请添加现场取证（照片、录像、音频）");
            return;
        }
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        } else {
            // The status always comes from eventStatus here, replacing any status the click
            // handler set.
            eventHandle.setStatus(eventStatus);
            eventHandle.setStatusCode(statusCode);
            eventHandle.setNextUser(nextUser);
            eventHandle.setImagePaths(imagePaths);
            eventHandle.setVideoPaths(videoPaths);
            eventHandle.setAudioPaths(audioPaths);
            eventHandle.setCauses(causesIds);
            eventHandle.setSuggest(edtAdvice.getText().toString().trim());
            eventHandle.setLongitude(longitude);
            eventHandle.setLatitude(latitude);
            eventHandle.setAddress(address);
            new EventSubmitCallback(this, true, handler, eventHandle).submitContent2();
        }
    }

    /**
     * Returns true at the first signal whose code equals mnCode, scanning every station's signal
     * list; an empty list gives false.
     */
    public final boolean containsSignal(List<StationData> stationDataList, String mnCode) {
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if (mnCode.equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    return true;
                }
            }
        }
        return false;
    }
}
