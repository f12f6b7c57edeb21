/*
 * Shows one event, its monitoring chart and its attachments, and submits the user's action on it.
 * initData reads the "key_entity" TaskDetails and the "key_entity_1" entry flag and starts the
 * detail and chart requests, passing the DetailsHandler that initUI creates, so initUI must run
 * first. showTaskDetails stores currentTaskDetails, flowId and eventStatus and shows the button
 * panels for that status. onClick either switches to the processing panel through
 * showPanelForStatus or builds an EventHandle and submits it. Picked media in the static
 * reportMediaList is uploaded first, and submitWithPaths turns the uploaded paths into
 * submitEvent's arguments. The static location fields filled by succeed are copied onto every
 * submission.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.entity.EventType;
import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.entity.ResponsibleUnit;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.entity.ecological.EventHandle;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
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
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.RKBaseActivity;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.permission.PermissionRequester;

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

import app.handlers.AddressSelectListener;
import app.handlers.CodeSelectListener;
import app.handlers.DetailsHandler;
import app.handlers.IdSelectListener;
import app.handlers.LeaderSelectListener;

import app.util2.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.ReportMediaAdapter;
import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import app.map.handlers.ItemPickerDialog;
import app.map.handlers.MultiCheckDialog;
import app.map.handlers.TipDialog;
import app.map.handlers.UserSelectDialog;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.LocationHelper;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import prefs.AppChannel;

/**
 * 事件详情及处理界面
 */
public class ZJ_DetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ToolsActivity.ResultCallback, LocationCallback {

    /**
     * Shared by every request and callback object this activity starts; it is assigned in initUI,
     * so initData and any click that sends a request must run after initUI.
     */
    public Handler handler;
    // 事件详情界面
    public TextView responsibleText;
    public TextView taskNameText; // 事件标题（任务名称）
    public TextView startTimeText; // 事件上报时间（开始时间）
    public TextView taskTypeText; // 事件类型（任务类型）
    public TextView taskDescText; // 事件描述（任务描述）
    public TextView polluteTypeText; // 污染类型
    public TextView adviceText;
    public TextView addressText;
    public TextView eventLevelText; // 事件级别
    public TextView addressPersonText; // 地址所属巡格员
    public TextView reportTypeText; // 上报类型
    public TextView causeText; // 事件原因
    public TextView hourDataText; // 小时数据
    public TextView eventTypeText; // 事件类型
    public TextView unitText; // 参与单位
    public TextView stateText;
    public TextView attentionText;
    public TextView popText;
    public TextView wjTypeText;
    public ScrollView processScroll;
    public LinearLayout detailsLayout;
    public LinearLayout processLayout;
    public RelativeLayout submitLayout;
    public LinearLayout executorLayout; // 下一办理人
    public LinearLayout buttonLayout;
    public LinearLayout urgeButtonLayout; // 催办按钮
    public LinearLayout sureLayout;
    public LinearLayout reviewLayout;
    public LinearLayout dispatchExtraLayout;
    public LinearLayout dispatchLayout;
    public LinearLayout spotCheckLayout; // 抽查按钮
    public LinearLayout spotCheckExtraLayout;
    public LinearLayout closeLayout;
    public LinearLayout zhuJianLayout;
    public LinearLayout causeLayout;
    public LinearLayout chartLayout;
    public LinearLayout unitLayout;
    public LinearLayout suggestionLayout;
    public Button performButton; // 上报/处理
    public Button submitButton; // 任务处理界面提交按钮
    public Button closeCaseButton; // 结案按钮
    public Button redispatchButton; // 重新派发按钮
    public Button sureButton; // 确领按钮
    public Button backButton; // 回退按钮
    public Button reviewButton; // 审核按钮
    public Button reviewBackButton; // 审核界面回退按钮

    public Button dispatchButton; // 分发
    public Button dispatchCloseButton; // 分发结案
    public Button dispatchCenterButton; // 进入中心端分发
    public Button dispatchOpsButton; // 进入运维班长端分发
    public Button qualifiedButton; // 抽查合格
    public Button unqualifiedButton; // 抽查不合格
    public Button restartButton; // 重启按钮
    public Button restartNoticeButton; // 重启通报按钮
    public Button invalidCloseButton; // 无效结案
    public Button dispatchEndButton;

    public EditText adviceEdit;
    public TextView operatorText;
    public Button urgeButton; // 催办按钮
    @BindView(R.id.llPollute)
    public LinearLayout llPollute; //事件发生原因
    @BindView(R.id.tvCauseTitle)
    public TextView tvCauseTitle;
    public NoScrollGridView processMediaGrid; // 返回的处理资料
    public NoScrollGridView mediaGrid;
    public ReportMediaPickAdapter mediaAdapter;
    public ReportMediaAdapter processMediaAdapter;

    /**
     * Request codes that onActivityResult tells apart: photoRequest is used by the legacy image
     * picker, albumRequest by the document picker, and videoRequest by the in-app recorder for
     * both clips and photos.
     */
    public int photoRequest = 1000;
    public int albumRequest = 1001;
    public int videoRequest = 1002;
    public int audioRequest = 1004;
    /**
     * Rebuilt with a fresh timestamp before each recording, so every clip gets its own file name
     * under videoDirPath and an earlier recording is not overwritten.
     */
    public String videoPath;

    /**
     * Static, so it is shared by every instance of this screen. It is cleared in onBackPressed and
     * onDestroy so that the next event starts with no attachments. submitWithPaths compares its
     * size with the count of uploaded paths, and long-press delete indexes into it by grid
     * position.
     */
    public static List<Report_media> reportMediaList = new ArrayList<Report_media>();
    // 通过事件展示列表传进来的数据
    public TaskDetails intentTaskDetails;
    /**
     * Feeds the multi-check cause dialog opened from tv_pop. While it is empty and causeLoaded is
     * false, a tap loads the causes instead of showing a dialog.
     */
    public List<Cause> causeList = new ArrayList<Cause>();
    public List<EventType> eventTypeList = new ArrayList<EventType>();
    public List<ResponsibleUnit> unitList = new ArrayList<ResponsibleUnit>();
    public List<Responsible> responsibleList = new ArrayList<Responsible>();
    public Map<String, ResponsibleUnit> unitMap = new HashMap<String, ResponsibleUnit>();

    public String selectedCode;

    /**
     * Only the general branch of submitEvent reads it, as the statusCode. The three dispatch
     * buttons set it to 2, 0 or 1. The review and review-return buttons set it to 0 and 1 after
     * they open the panel.
     */
    public int dispatchMode = 0; // 事件分发类型（0中心端，1运维端，2结案办结）


    /**
     * When equal to "1", showTaskDetails shows the action panels and requests the dispatch sign
     * for status 1. Any other value shows only the urge button, subject to
     * AppConstants.urgeEnabled.
     */
    public String entryFlag; // 区分进入事件页面的种类

    /**
     * Timestamp used in the current videoPath; CameraResult and VideoResult refresh it before each
     * recording.
     */
    public long videoTimestamp = System.currentTimeMillis();
    public String videoDirPath = "";

    /**
     * When set, tapping tvOperator opens the selection dialog at once; while null, the tap
     * triggers loadOperators unless operatorLoaded is already true.
     */
    public NextOperator nextOperator; // 下一办理人

    /**
     * Sent unchanged as the causes of a general submitEvent; it stays empty until a cause
     * selection fills it.
     */
    public String causeIds = ""; // 事件发生原因

    /**
     * These flags decide whether a tap on an empty picker should start a load. A list that is
     * still empty after its flag is set makes the tap do nothing.
     */
    public boolean operatorLoaded = false;
    public boolean causeLoaded = false;
    public boolean responsibleLoaded = false;
    public boolean eventTypeLoaded = false;

    public boolean needsUnitSync = false;
    /**
     * Copied from the loaded details in showTaskDetails. It is the id used for follow and
     * unfollow, as the eventId of status changes, and in the dispatch sign request.
     */
    public String flowId;

    public LineChart reportChart;
    /**
     * Monitoring records for the chart; showChart draws from the list passed to it, one x label
     * per record.
     */
    public List<StationData> stationList = new ArrayList<StationData>();
    public LinearLayout paramLayout;
    /**
     * Rebuilt by each action before submission. submitEvent fills in whatever instance the caller
     * created, so every path into submitEvent (the submit button, the three dispatch buttons, or
     * an upload that ends in submitWithPaths) must assign a new EventHandle first.
     */
    public EventHandle eventHandle;
    /**
     * Set only by showTaskDetails. It chooses the panel in showPanelForStatus and the checks in
     * submitEvent: status 1 needs a next handler, status 2 needs evidence, and status 5 takes a
     * separate branch.
     */
    public int eventStatus; // 事件状态

    // 图表中各监测项曲线是否显示
    public boolean hasFirstSignal;
    /**
     * These flags are listed in the same order as the data sets showChart adds: PM2.5, PM10, SO2,
     * NO2, CO, ozone, temperature and humidity.
     */
    public boolean hasSecondSignal;
    public boolean hasThirdSignal;
    public boolean hasFourthSignal;
    public boolean hasFifthSignal;
    public boolean hasSixthSignal;
    public boolean hasSeventhSignal;
    public boolean hasEighthSignal;
    public TextView statusText;
    public String extraText;

    @Override
    public void initData() {
        // Chart styling comes first, then the adapters, the video folder and the requests, because
        // the replies handled by the handler fill these views.
        Log.e("http", "---》进入事件详情界面");
        // The marker view draws the value popup when a point on the chart is tapped.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        reportChart.setMarkerView(mv);
        // 设置x轴
        XAxis xAxis = reportChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A granularity of 1 keeps one x label per record index, so labels are never placed at
        // fractional positions between two records.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 放在下面

        // 设置y轴
        reportChart.getAxisLeft().setDrawGridLines(true);
        // Only the left axis carries a scale. The right one is disabled so that each curve is read
        // against a single axis.
        reportChart.getAxisRight().setEnabled(false);


        reportChart.getDescription().setText("");// 不要描述
        // Only horizontal zoom is allowed, so the user can stretch the time range without
        // distorting the value scale.
        reportChart.setScaleYEnabled(false); // 禁用Y轴缩放

        Legend l = reportChart.getLegend();

        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);

        // mediaAdapter shows the attachments the user is adding; processMediaAdapter shows the
        // media already returned with the event, which showTaskDetails fills through
        // AppHelper.fillMediaList.
        mediaAdapter = new ReportMediaPickAdapter(this);
        mediaGrid.setAdapter(mediaAdapter);
        processMediaAdapter = new ReportMediaAdapter(this);
        processMediaGrid.setAdapter(processMediaAdapter);

        // Recordings go into a fixed folder under external storage. mkdirs creates every missing
        // parent, and its result is not checked.
        File dir = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/airreport/video/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoTimestamp = System.currentTimeMillis();
        videoDirPath = dir.getAbsolutePath() + File.separator;
        // The first clip name is built from videoDirPath, which already ends with a separator, the
        // start timestamp and ".mp4".
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), videoTimestamp, ".mp4");

        // When offline the user only sees a toast. When online both grids are handed null before
        // the details arrive.
        if(!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        }else {
            mediaAdapter.setMediaList(null);
            processMediaAdapter.setMediaList(null);
        }

        // The entry flag decides which panels showTaskDetails offers. The serialized TaskDetails
        // supplies the eventId for both requests.
        entryFlag = getIntent().getStringExtra("key_entity_1");
        intentTaskDetails = (TaskDetails)getIntent().getSerializableExtra("key_entity");
        // The detail request's reply reaches the handler, which is how showTaskDetails receives
        // the full record.
        if (intentTaskDetails!=null) {
            new TaskDetailsRequest(getParent(), true, handler, intentTaskDetails.getEventId()).requestTaskDetails();
        }
        String oid = intentTaskDetails.getEventId();
        // The chart request runs alongside the detail request with the same event id, and its
        // reply also comes back through the handler.
        new StationDataRequest(getParent(), true, handler, oid).requestTaskChart();
        chartLayout.setVisibility(View.VISIBLE);
        wjTypeText.setText("疑似原因");
        suggestionLayout.setVisibility(View.VISIBLE);
        // Any non-empty flag in the session relabels the cause title and hides the pollution cause
        // row; an empty flag keeps the layout as inflated.
        if (!TextUtils.isEmpty(UserSession.getCauseTitleFlag())) {
            tvCauseTitle.setText("事件发生原因:");
            llPollute.setVisibility(View.GONE);
        }
    }
    @BindView(R.id.llSite)
    public LinearLayout llSite;
    @BindView(R.id.tvSiteName)
    public TextView tvSiteName;
    /**
     * Static and starting empty, so a submission made before the first location fix sends empty
     * coordinates and address. A later fix overwrites them for every instance.
     */
    public static String latitude="";
    public static String longitude="";
    public static String address="";
    @Override
    public void succeed(BDLocation bdLocation) {
        if (bdLocation == null){
            return;
        }
        if (bdLocation.getLatitude()==0||bdLocation.getLongitude()==0||TextUtils.isEmpty(bdLocation.getLatitude()+"")||TextUtils.isEmpty(bdLocation.getLongitude()+"")){
        }else {
            latitude=bdLocation.getLatitude()+"";
            longitude=bdLocation.getLongitude()+"";
            // The address is the city, district, street and street number joined with no
            // separator.
            address=bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + bdLocation.getStreetNumber();
        }
    }

    public LocationHelper locationHelper;
    @Override
    public void initUI() {
        processScroll = (ScrollView) findViewById(R.id.scrChuli);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrDetails);
        detailsLayout = (LinearLayout) findViewById(R.id.linearDetails);
        processLayout = (LinearLayout) findViewById(R.id.linearChuli);
        executorLayout = (LinearLayout) findViewById(R.id.linExecutor);
        buttonLayout = (LinearLayout) findViewById(R.id.LinBtn);
        urgeButtonLayout = (LinearLayout) findViewById(R.id.LinCuiBanBtn);
        submitLayout = (RelativeLayout) findViewById(R.id.RlSubmit);
        sureLayout = (LinearLayout) findViewById(R.id.LinSure);
        reviewLayout = (LinearLayout) findViewById(R.id.LinShenhe);
        dispatchLayout = (LinearLayout) findViewById(R.id.LinFenfa);
        dispatchExtraLayout = (LinearLayout) findViewById(R.id.LinFenfa1);
        spotCheckLayout = (LinearLayout) findViewById(R.id.LinChoucha);
        spotCheckExtraLayout = (LinearLayout) findViewById(R.id.LinChoucha1);
        closeLayout = (LinearLayout) findViewById(R.id.LinClose);
        zhuJianLayout = (LinearLayout) findViewById(R.id.llZhuJian);
        causeLayout = (LinearLayout) findViewById(R.id.linCause);
        chartLayout = (LinearLayout) findViewById(R.id.chartLinear);
        LinearLayout eventTypeLayout = (LinearLayout) findViewById(R.id.eventTypeLinear);
        unitLayout = (LinearLayout) findViewById(R.id.unitLinear);
        LinearLayout responsibleLayout = (LinearLayout) findViewById(R.id.responsibleLinear);
        suggestionLayout = (LinearLayout) findViewById(R.id.linearJY);

        processMediaGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        mediaGrid = (NoScrollGridView) findViewById(R.id.gridview);

        responsibleText = (TextView) findViewById(R.id.tvResponsible);
        taskNameText = (TextView) findViewById(R.id.tvTaskName); // 事件标题（任务名称）
        startTimeText = (TextView) findViewById(R.id.tvStartTime); // 事件上报时间（开始时间）
        taskTypeText = (TextView) findViewById(R.id.tvTaskType); // 事件类型（任务类型）
        taskDescText = (TextView) findViewById(R.id.tvTaskDes); // 事件描述（任务描述）
        polluteTypeText = (TextView) findViewById(R.id.tvPolluteType); // 污染类型
        adviceText = (TextView) findViewById(R.id.tvAdvice);
        addressText = (TextView) findViewById(R.id.tvAddress);
        eventLevelText = (TextView) findViewById(R.id.tvEventLevel); // 事件级别
        addressPersonText = (TextView) findViewById(R.id.tvAddressPerson); // 地址所属巡格员
        reportTypeText = (TextView) findViewById(R.id.tvEventReportType); // 上报类型
        causeText = (TextView) findViewById(R.id.tvCause); // 事件原因
        adviceEdit = (EditText) findViewById(R.id.edtAdvice);
        operatorText = (TextView) findViewById(R.id.tvOperator);
        urgeButton = (Button) findViewById(R.id.btnCuiBan);
        eventTypeText = (TextView) findViewById(R.id.tvEventType);
        unitText = (TextView) findViewById(R.id.tvUnit);
        stateText = (TextView) findViewById(R.id.tvState);
        attentionText = (TextView) findViewById(R.id.tvGuanZhu);
        popText = (TextView) findViewById(R.id.tv_pop);
        wjTypeText = (TextView) findViewById(R.id.tvWJType);
        performButton = (Button) findViewById(R.id.btnPerform);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        closeCaseButton = (Button) findViewById(R.id.btnJieAn);
        redispatchButton = (Button) findViewById(R.id.btnChongXinPaiFa);
        sureButton = (Button) findViewById(R.id.btnSure);
        backButton = (Button) findViewById(R.id.btnHuiTui);
        reviewButton = (Button) findViewById(R.id.btnShenhe);
        reviewBackButton = (Button) findViewById(R.id.btnSHHuitui);
        hourDataText = (TextView) findViewById(R.id.tvHourData);

        dispatchButton = (Button) findViewById(R.id.btnFenfa);
        dispatchCloseButton = (Button) findViewById(R.id.btnFenfaJiean);
        dispatchCenterButton = (Button) findViewById(R.id.btnFenfaCenter);
        dispatchOpsButton = (Button) findViewById(R.id.btnFenfaYunwei);
        qualifiedButton = (Button) findViewById(R.id.btnHege);
        unqualifiedButton = (Button) findViewById(R.id.btnBuhege);
        restartButton = (Button)findViewById(R.id.btnChongqi);
        restartNoticeButton = (Button)findViewById(R.id.btnChongqiTongbao);
        invalidCloseButton = (Button) findViewById(R.id.btnWuXiaoJieAn);
        dispatchEndButton = ((Button) findViewById(R.id.btnPaiFaJieAn));

        // 数据表格
        reportChart = (LineChart) findViewById(R.id.chart);
        paramLayout = (LinearLayout) findViewById(R.id.llParam);

        // The handler is created here, before initData sends its requests, so replies always have
        // a receiver.
        handler = new DetailsHandler(ZJ_DetailsActivity.this);

        // Passing this as the callback sends location results to succeed.
        locationHelper=new LocationHelper(this,this);
        // Locating starts only when location services are on and both location permissions are
        // granted. A denial shows a toast and opens the app's settings page. With services off
        // only a toast appears, and the coordinates stay empty.
        if (LocationHelper.isLocationEnabled(this)) {//开启定位服务
            new PermissionRequester(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if(granted){
                    locationHelper.startLocating();
                }else{
                    ToastUtils2.showLongToast("请开启应用定位权限!");
                    PermissionUtils.launchAppDetailsSettings();
                }});
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }


    @Override
    public void initListener() {
        // The returned-media grid only opens items, while the pick grid also deletes an item on
        // long press; onItemClick tells the two apart by the parent's id.
        processMediaGrid.setOnItemClickListener(this);
        mediaGrid.setOnItemClickListener(this);
        mediaGrid.setOnItemLongClickListener(this);
        responsibleText.setOnClickListener(this);
        operatorText.setOnClickListener(this);
        urgeButton.setOnClickListener(this);
        eventTypeText.setOnClickListener(this);
        unitText.setOnClickListener(this);
        attentionText.setOnClickListener(this);
        popText.setOnClickListener(this);
        performButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeCaseButton.setOnClickListener(this);
        redispatchButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        reviewButton.setOnClickListener(this);
        reviewBackButton.setOnClickListener(this);
        hourDataText.setOnClickListener(this);

        dispatchButton.setOnClickListener(this);
        dispatchCloseButton.setOnClickListener(this);
        dispatchCenterButton.setOnClickListener(this);
        dispatchOpsButton.setOnClickListener(this);
        qualifiedButton.setOnClickListener(this);
        unqualifiedButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        restartNoticeButton.setOnClickListener(this);
        invalidCloseButton.setOnClickListener(this);
        dispatchEndButton.setOnClickListener(this);
    }

    @Override
    public void soundResult() {
        // Type "2" opens the recorder in recording mode (onItemClick uses "1" to play a file),
        // with result code 1005.
        Intent intent = new Intent(ZJ_DetailsActivity.this, AudioActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    @Override
    public void PhotoResult() {
        // From API 18 the document picker is used and its result is resolved through
        // getPathFromUri. Older platforms use pickImage and resolve through getDataColumn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            AppUtils2.openDocumentPicker(this, albumRequest);
        } else {
            AppUtils2.pickImage(this, photoRequest);
        }
    }

    @Override
    public void CameraResult() {
        // A new timestamp gives every recording a separate file, so a second clip does not
        // overwrite the first.
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), videoTimestamp, ".mp4");
        Intent intent = new Intent(ZJ_DetailsActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequest);
    }

    @Override
    public void VideoResult() {
        // Same as CameraResult: a fresh file name, then the recorder, whose result comes back
        // under videoRequest.
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDirPath), videoTimestamp, ".mp4");
        Intent intent = new Intent(ZJ_DetailsActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequest);
    }

    /**
     * 根据监测数据绘制图表曲线
     */
    public final void showChart(List<StationData> list) {
        // One data set is added for each enabled flag, in a fixed order, so the legend lists only
        // the parameters that are present.
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        if (hasFirstSignal) {
            dataSets.add(AppHelper.pm25DataSet(list));
        }
        if (hasSecondSignal) {
            dataSets.add(AppHelper.pm10DataSet(list));
        }
        if (hasThirdSignal) {
            dataSets.add(AppHelper.so2DataSet(list));
        }
        if (hasFourthSignal) {
            dataSets.add(AppHelper.no2DataSet(list));
        }
        if (hasFifthSignal) {
            dataSets.add(AppHelper.coDataSet(list));
        }
        if (hasSixthSignal) {
            dataSets.add(AppHelper.ozoneDataSet(list));
        }
        if (hasSeventhSignal) {
            dataSets.add(AppHelper.temperatureDataSet(list));
        }
        if (hasEighthSignal) {
            dataSets.add(AppHelper.humidityDataSet(list));
        }
        List<String> xValues = new ArrayList<String>();
        // Each record's dataTime is parsed as epoch milliseconds and formatted into an x label. A
        // value that is not numeric makes parseLong throw NumberFormatException. An empty list
        // gives a chart with no points.
        for (int i = 0; i < list.size(); i++) {
            xValues.add(DateUtils.formatTime(Long.parseLong(list.get(i).getDataTime())));
        }
        // This LineData constructor takes the label list and the data sets together, so label i
        // belongs to record i of every curve.
        LineData data = new LineData(xValues, dataSets);
        reportChart.setData(data);
        reportChart.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each accepted result becomes a Report_media typed 0 for image, 1 for video or 2 for
        // audio, matching the types onItemClick reads. It is appended to the shared list, and the
        // adapter is refreshed. A cancelled result or null data adds nothing.
        if(requestCode == photoRequest) {
            if(resultCode == RESULT_OK && null != data) {
                String picturePath = AppUtils2.getDataColumn(getApplicationContext(), data.getData(), null, null);
                // Picked photos are saved again through saveRotatedPhoto, and the saved copy's
                // path, not the source path, is what gets uploaded.
                String savedPath = AppUtils2.saveRotatedPhoto(picturePath, 60);
                Report_media report_media = CommonHelper.newReportMediaPath(savedPath, 0);
                reportMediaList.add(report_media);
                mediaAdapter.setMediaList(reportMediaList);
            }
        } else if(requestCode == albumRequest) {
            if(resultCode == RESULT_OK && null != data) {
                String picturePath = AppUtils2.getPathFromUri(getApplicationContext(), data.getData());
                String savedPath = AppUtils2.saveRotatedPhoto(picturePath, 60);
                Report_media report_media = CommonHelper.newReportMediaPath(savedPath, 0);
                reportMediaList.add(report_media);
                mediaAdapter.setMediaList(reportMediaList);
            }
        } else if(requestCode == videoRequest) {
            // The recorder can return either a clip or a still, told apart by result code, with
            // the path under a different extra for each.
            if(resultCode == RecordVideoActivity.RESULT_VIDEO) {
                Report_media report_media = CommonHelper.newReportMediaPath(data.getStringExtra("TAKE_VIDEO_PATH"), 1);
                reportMediaList.add(report_media);
                mediaAdapter.setMediaList(reportMediaList);
            } else if(resultCode == RecordVideoActivity.RESULT_PHOTO) {
                Report_media report_media = CommonHelper.newReportMediaPath(data.getStringExtra("TAKE_PHOTO_PATH"), 0);
                reportMediaList.add(report_media);
                mediaAdapter.setMediaList(reportMediaList);
            }
        } else if(resultCode == audioRequest){
            // Audio results carry their file path in the "path" extra and are added with type 2.
            Report_media report_media = CommonHelper.newReportMediaPath(data.getStringExtra("path"), 2);
            reportMediaList.add(report_media);
            mediaAdapter.setMediaList(reportMediaList);
        }
    }

    @Override
    public void onBackPressed() {
        // Attachments are cleared first, so leaving the processing panel also drops every picked
        // file. From the details panel, back closes the screen.
        reportMediaList.clear();
        if (processLayout.getVisibility() == View.VISIBLE) {
            processLayout.setVisibility(View.GONE);
            processLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.right_out));
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.left_in));
        } else {
            doFinish();
        }
    }

    @Override
    public void doFinish() {
        // The exit animation runs after finish so the screen slides out to the right.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zj_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Event type names and codes become picker rows, and the CodeSelectListener receives
            // the chosen code. If the list is empty and not yet loaded, the tap only starts the
            // load, and the user taps again afterwards.
            case R.id.tvEventType:// 行业筛选
                if (eventTypeList != null && eventTypeList.size() > 0) {
                    if (eventTypeList == null) {
                        return;
                    }
                    List<CommonListDialogEntity> typeList = new ArrayList<CommonListDialogEntity>();
                    for (int i = 0; i < eventTypeList.size(); i++) {
                        typeList.add(new CommonListDialogEntity(eventTypeList.get(i).getName(), eventTypeList.get(i).getCode()));
                    }
                    ItemPickerDialog dialog = new ItemPickerDialog(ZJ_DetailsActivity.this, new CodeSelectListener(ZJ_DetailsActivity.this), typeList);
                    CommonHelper.showDialog(dialog,true,true);
                } else if (!eventTypeLoaded) {
                    new EventTypeCallback(ZJ_DetailsActivity.this,false, handler).loadCause();
                }
                break;
            // Unit ids are turned into strings for the picker rows. When there are no units yet,
            // loadResponsibles only refreshes them, so the dialog appears on a later tap.
            case R.id.tvUnit: // 事件分发-参与单位选择
                if (unitList != null && unitList.size() > 0) {
                    if (unitList == null) {
                        return;
                    }
                    List<CommonListDialogEntity> unitItems = new ArrayList<CommonListDialogEntity>();
                    for (int j = 0; j < unitList.size(); j++) {
                        unitItems.add(new CommonListDialogEntity(unitList.get(j).getUnitName(),
                                "" + unitList.get(j).getId()));
                    }
                    ItemPickerDialog dialog = new ItemPickerDialog(ZJ_DetailsActivity.this, new LeaderSelectListener(ZJ_DetailsActivity.this),
                            unitItems);
                    CommonHelper.showDialog(dialog,true,true);
                } else if (!responsibleLoaded) {
                    loadResponsibles();
                }
                break;
            // Same pattern as the unit picker: person ids become row values, IdSelectListener
            // handles the choice, and an empty list triggers loadResponsibles.
            case R.id.tvResponsible: // 事件分发-责任人选择
                if (responsibleList != null && responsibleList.size() > 0) {
                    if (responsibleList == null) {
                        return;
                    }
                    List<CommonListDialogEntity> responsibleItems = new ArrayList<CommonListDialogEntity>();
                    for (int k = 0; k < responsibleList.size(); k++) {
                        responsibleItems.add(new CommonListDialogEntity(responsibleList.get(k).getName(),
                                "" + responsibleList.get(k).getId()));
                    }
                    ItemPickerDialog dialog = new ItemPickerDialog(ZJ_DetailsActivity.this, new IdSelectListener(ZJ_DetailsActivity.this),
                            responsibleItems);
                    CommonHelper.showDialog(dialog,true,true);
                } else if (!responsibleLoaded) {
                    loadResponsibles();
                }
                break;
            case R.id.tvGuanZhu:
                // isAttention 1 means already followed, so the tap cancels. Any other value
                // follows. Nothing happens until showTaskDetails has set currentTaskDetails.
                if (currentTaskDetails == null) {
                    break;
                }
                if (currentTaskDetails.getIsAttention()==1) {
                    new FollowCancelCallback(ZJ_DetailsActivity.this,true,flowId,handler).cancelFollow();
                } else {
                    new EventFollowCallback(ZJ_DetailsActivity.this,true,flowId,handler).followEvent();
                }
                break;
            // Opens the hourly data screen for the loaded event. Nothing happens before the
            // details arrive.
            case R.id.tvHourData:
                if (currentTaskDetails == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, HourDataActivity.class);
                intent.putExtra("eventOid",currentTaskDetails.getEventId());
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
                break;
            // A loaded operator set opens the selection dialog. Otherwise the tap starts a load,
            // and operatorLoaded stops a second load.
            case R.id.tvOperator:
                if (nextOperator != null) {
                    showNextOperatorDialog(nextOperator);
                } else if (!operatorLoaded) {
                    loadOperators();
                }
                break;
            // The cause dialog allows several choices and reports them to AddressSelectListener.
            // An empty list triggers loadCauses unless causeLoaded is already true.
            case R.id.tv_pop:
                if (causeList != null && causeList.size() > 0) {
                    Dialog dialog = new MultiCheckDialog(ZJ_DetailsActivity.this,
                            new AddressSelectListener(ZJ_DetailsActivity.this), causeList);
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                } else if (!causeLoaded) {
                    loadCauses();
                }
                break;
            case R.id.btnFenfa:// 分发界面
                showPanelForStatus(eventStatus);
                break;
            // The three dispatch buttons differ only in dispatchMode (2 close, 0 centre, 1
            // operations). The general branch of submitEvent sets the status again from
            // eventStatus and takes the statusCode from this mode. With no attachments submitEvent
            // runs at once; otherwise the files upload first on the shared thread pool.
            case R.id.btnFenfaJiean: // 分发结案
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                dispatchMode = 2;
                if(reportMediaList.size() <= 0) {
                    submitEvent("", "", "");
                } else {
                    // The upload task is given the handler; submitWithPaths is where uploaded
                    // paths are split by type and handed to submitEvent.
                    new FileUploadTask(ZJ_DetailsActivity.this, true, reportMediaList, handler).executeOnExecutor(
                            BaseApplication.threadPool);
                }
                break;
            case R.id.btnFenfaCenter: // 事件发往中心端
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                dispatchMode = 0;
                if(reportMediaList.size() <= 0) {
                    submitEvent("", "", "");
                } else {
                    new FileUploadTask(ZJ_DetailsActivity.this, true, reportMediaList, handler).executeOnExecutor(
                            BaseApplication.threadPool);
                }
                break;
            case R.id.btnFenfaYunwei: // 事件发往运维端
                eventHandle = new EventHandle();
                eventHandle.setStatus(10);
                dispatchMode = 1;
                if(reportMediaList.size() <= 0) {
                    submitEvent("", "", "");
                } else {
                    new FileUploadTask(ZJ_DetailsActivity.this, true, reportMediaList, handler).executeOnExecutor(
                            BaseApplication.threadPool);
                }
                break;
            // A pass is status type 1, which submitStatusChange sends without requiring a
            // suggestion. A fail only opens the panel, so the user must write an opinion there.
            case R.id.btnHege:// 抽查合格
                submitStatusChange(1, 0);
                break;
            case R.id.btnBuhege: // 抽查不合格
                showPanelForStatus(eventStatus);
                break;
            // Both review buttons open the same panel, and the mode set afterwards becomes the
            // statusCode on submit: 0 to approve, 1 to return.
            case R.id.btnShenhe:
                showPanelForStatus(eventStatus);
                dispatchMode = 0;
                break;
            case R.id.btnSHHuitui:
                showPanelForStatus(eventStatus);
                dispatchMode = 1;
                break;
            case R.id.btnPerform: // 事件主界面-->上报界面
                showPanelForStatus(eventStatus);
                break;
            // Status 4 with code 0 is submitted straight through submitHandle. No opinion,
            // attachments or network check is required on this path.
            case R.id.btnJieAn: // 普通处理界面-->结案
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
            case R.id.btnWuXiaoJieAn: // 处理界面-->无效结案
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
            // Dispatch-and-close and redispatch send the same values, status 4 with statusCode 1.
            case R.id.btnPaiFaJieAn: // 处理界面-->派发结案
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(1);
                submitHandle(eventHandle);
                break;
            case R.id.btnChongXinPaiFa: // 结案-->重新派发
                eventHandle = new EventHandle();
                eventHandle.setStatus(4);
                eventHandle.setStatusCode(1);
                submitHandle(eventHandle);
                break;
            // Both restarts are type 2, so submitStatusChange requires a suggestion. The second
            // argument separates a restart with notice (1) from a plain restart (0).
            case R.id.btnChongqiTongbao: // 重启通报
                submitStatusChange(2, 1);
                break;
            case R.id.btnChongqi: // 重启
                submitStatusChange(2, 0);
                break;
            case R.id.btnHuiTui: // 退回
                showPanelForStatus(eventStatus);
                break;
            // Urging needs the loaded event id, so the button does nothing before the details
            // arrive.
            case R.id.btnCuiBan: // 催办事件
                if (currentTaskDetails == null) {
                    break;
                }
                new CuibanCallback(ZJ_DetailsActivity.this, true, handler, currentTaskDetails.getEventId()).urge();
                break;
            // A bare EventHandle is enough here, because submitEvent sets the status from
            // eventStatus (or 5 and 1 in the claim branch) before sending.
            case R.id.btnSubmit:
                eventHandle = new EventHandle();
                if (reportMediaList.size() <= 0) {
                    submitEvent("", "", "");
                } else {
                    new FileUploadTask(ZJ_DetailsActivity.this, true, reportMediaList, handler).executeOnExecutor(
                            BaseApplication.threadPool);
                }
                break;
            // Confirming a claim sends status 5 with code 0 immediately, whereas a claim submitted
            // through submitEvent for status 5 sends code 1 with the opinion and media.
            case R.id.btnSure: // 确定领取按钮
                eventHandle = new EventHandle();
                eventHandle.setStatus(5);
                eventHandle.setStatusCode(0);
                submitHandle(eventHandle);
                break;
        }
    }

    /**
     * A new EventHandle is assigned before validation, so a rejected attempt still replaces the
     * previous one. Example: tapping restart with a blank opinion shows the field's hint as a
     * toast and sends nothing; a pass (type 1) with a blank opinion goes through.
     */
    public final void submitStatusChange(int type, int restartType) {
        eventHandle = new EventHandle();
        String suggestion = CommonHelper.trimmedEditText(adviceEdit);
        if (type == 2 && TextUtils.isEmpty(suggestion)) {
            ToastUtils2.showShortMessage(adviceEdit.getHint().toString().trim());
            return;
        }
        if(!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        } else {
            eventHandle.setStatus(type);
            eventHandle.setStatusCode(restartType);
            eventHandle.setEventId(flowId);
            eventHandle.setSuggest(adviceEdit.getText().toString().trim());
            eventHandle.setLongitude(longitude);
            eventHandle.setLatitude(latitude);
            eventHandle.setAddress(address);
            // Status changes go through EventCheckCallback rather than EventSubmitCallback,
            // carrying flowId as the event id together with the current location.
            new EventCheckCallback(ZJ_DetailsActivity.this, true, handler,eventHandle).submitCheck();
        }

    }

    /**
     * Returns when all five candidate lists are null, and again when every list is null or empty.
     * One non-empty list is enough to open the dialog.
     */
    public final void showNextOperatorDialog(NextOperator operator) {
        if (operator.getHbList() == null && operator.getWbList() == null
                && operator.getRockList() == null
                && operator.getZhzxList() == null
                && operator.getDcfyccbList() == null) {
            return;
        } else {
            if ((operator.getHbList() == null || operator.getHbList().size() <= 0)
                    && (operator.getWbList() == null || operator.getWbList().size() <= 0)
                    && (operator.getRockList() == null || operator.getRockList().size() <= 0)
                    && (operator.getZhzxList() == null || operator.getZhzxList().size() <= 0)
                    && (operator.getDcfyccbList() == null || operator.getDcfyccbList().size() <= 0)) {
                return;
            }
        }
        Dialog dialog = new UserSelectDialog(ZJ_DetailsActivity.this, new UserSelectDialog.UserSelectListener() {
            @Override
            public void onUsersSelected(String nameList, String idList) {
                // The selected ids are stored as the single string submitEvent sends as nextUser,
                // and the names are shown in the operator field.
                nextUser = idList;
                operatorText.setText(nameList);
            }
        }, operator);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 根据事件状态切换到处理界面
     *
     * @param status
     */
    public final void showPanelForStatus(int status) {
        // The cause row is hidden for every status. Statuses 0, 2, 5, 7, 8, 9 and 10 make the same
        // swap to the processing panel with the executor row hidden. Status 1 also shows the
        // executor row. Status 6 submits at once, and any other status only hides the cause row.
        causeLayout.setVisibility(View.GONE);
        if (status == 0) {
            // 上报界面
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            // The scroll to the top is posted 200 ms later so it runs after the newly shown panel
            // has been laid out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 1) {
            // 分派界面
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
            // Status 1 needs a next handler, so the operator list is requested each time this
            // panel opens.
            loadOperators();
            executorLayout.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            // 处理界面
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 5) {
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout.setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 6) {
            // Status 6 never opens the panel: the claim is sent directly as status 6 with code 2.
            eventHandle = new EventHandle();
            eventHandle.setStatus(6);
            eventHandle.setStatusCode(2);
            submitHandle(eventHandle);
        } else if (status == 7) {
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 8) {
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 9) {
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout
                    .setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        } else if (status == 10) {
            // 指派给中心或者运维分发界面
            executorLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            detailsLayout.setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.left_out));
            processLayout.setVisibility(View.VISIBLE);
            processLayout.setAnimation(AnimationUtils.loadAnimation(ZJ_DetailsActivity.this,R.anim.right_in));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processScroll.scrollTo(0, 0);
                }
            }, 200);
        }
    }

    /**
     * Null until showTaskDetails runs. Click handlers check it, and submitHandle reads isZhuJian
     * from it.
     */
    public TaskDetails currentTaskDetails;

    /**
     * Set only by the operator dialog; submitEvent rejects a status 1 submission while it is null
     * or empty.
     */
    public String nextUser;

    /**
     * The Tip dialog's own confirm and cancel buttons are wired after show(), when its views
     * exist.
     */
    public final void confirmDeleteMedia(final String path, final int index) {
        final Dialog tipDialog = new TipDialog(this, "请确认删除！", "", "确认", "");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The file is deleted from storage before the entry at index is removed, and
                    // any failure is printed and swallowed. The dialog is dismissed in both cases.
                    // index must match the position in reportMediaList.
                    new File(path).delete();
                    reportMediaList.remove(index);
                    mediaAdapter.setMediaList(reportMediaList);
                } catch (Exception e){
                    e.printStackTrace();
                }
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static list keeps this event's attachments from appearing on the next event
        // screen.
        reportMediaList.clear();
    }

    /**
     * Checks run in order: an opinion is always required, status 1 needs a next handler, and
     * status 2 needs at least one evidence path. Example: at status 2 with nothing attached, the
     * call ("", "", "") shows the evidence toast; one uploaded photo makes imagePath non-empty and
     * passes. Callers pass "" rather than null for missing types.
     */
    public final void submitEvent(String imagePath, String videoPath, String audioPath) {
        if (TextUtils.isEmpty(adviceEdit.getText().toString().trim())) {
            ToastUtils2.showShortMessage(adviceEdit.getHint().toString().trim());
        } else if (eventStatus == 1 && ("".equals(nextUser) || TextUtils.isEmpty(nextUser))) {
            ToastUtils2.showShortMessage("请选择需要指派的人员");
        } else {
            if (eventStatus == 2 && imagePath.equals("") && videoPath.equals("") && audioPath.equals("")) {
                ToastUtils2.showShortMessage("请添加现场取证（照片、录像、音频）");
            } else {
                // The claim branch passes through submitHandle, which adds the location but does
                // no network check; every other status needs a connection first.
                if(eventStatus == 5) {
                    eventHandle.setStatus(5);
                    eventHandle.setStatusCode(1);
                    eventHandle.setSuggest(adviceEdit.getText().toString().trim());
                    eventHandle.setImagePaths(imagePath);
                    eventHandle.setVideoPaths(videoPath);
                    eventHandle.setAudioPaths(audioPath);
                    submitHandle(eventHandle);
                } else {
                    if(!AppUtils2.isNetworkAvailable()) {
                        ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
                    } else {
                        // The status comes from the event itself, so any status set earlier by a
                        // dispatch button is overwritten here, while dispatchMode supplies the
                        // statusCode.
                        eventHandle.setStatus(eventStatus);
                        eventHandle.setStatusCode(dispatchMode);
                        eventHandle.setNextUser(nextUser);
                        eventHandle.setImagePaths(imagePath);
                        eventHandle.setVideoPaths(videoPath);
                        eventHandle.setAudioPaths(audioPath);
                        eventHandle.setCauses(causeIds);
                        eventHandle.setSuggest(adviceEdit.getText().toString().trim());
                        eventHandle.setLongitude(longitude);
                        eventHandle.setLatitude(latitude);
                        eventHandle.setAddress(address);
                        new EventSubmitCallback(ZJ_DetailsActivity.this, true, handler, eventHandle).submitContent2();
                    }
                }
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 显示事件详情界面
     *
     * @param detailsIntent
     */
    public final void showTaskDetails(TaskDetails detailsIntent) {
        // A null record is ignored. currentTaskDetails and flowId are stored before anything else,
        // because the click handlers and the dispatch sign request depend on them.
        if (detailsIntent == null) {
            return;
        }
        currentTaskDetails = detailsIntent;
        flowId = detailsIntent.getFlowId();
        if (1 == detailsIntent.getEventStatus()) {
            if(entryFlag.equals("1")) {
                // the user's dispatch sign in this flow (100301) sets up the 责任单位 / 责任人 pickers
                new RetrofitUtil_String(this, false).sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins()
                        .create(RequestService.class).getResShow(flowId, UserSession.getUserId()), new StringResultCallback() {
                    @Override
                    public void success(String sign) {
                        // The trimmed sign is posted to the handler as what 100301. A failed
                        // request posts nothing, so the pickers stay as they are.
                        handler.sendMessage(Message.obtain(handler, 100301, sign.trim()));
                    }

                    @Override
                    public void failed(String error) {
                    }
                });
            }
        }
        // eventStatus is set only after the sign request for status 1 has been started.
        eventStatus = detailsIntent.getEventStatus();
        AppUtils2.setStatusBackground(stateText,eventStatus);
        // In the "1" entry mode each status shows its own panel. Status 3 and any value that is
        // not listed leave the layouts as inflated. Status 2 also loads causes for the processing
        // panel.
        if(entryFlag.equals("1")) {
            if (eventStatus == 0) {
                performButton.setText("上报");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入上报意见...");
            } else if (eventStatus == 1) {
                performButton.setText("派遣");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入派遣意见...");
            } else if (eventStatus == 2) {
                performButton.setText("处理");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入处理意见...");
                loadCauses();
            } else if (eventStatus == 4) {
                // A zhuJian event at status 4 replaces the submit and close rows with
                // zhuJianLayout; any other event shows submit and close instead.
                if (detailsIntent.isZhuJian()) {
                    submitLayout.setVisibility(View.GONE);
                    closeLayout.setVisibility(View.GONE);
                    zhuJianLayout.setVisibility(View.VISIBLE);
                } else {
                    submitLayout.setVisibility(View.VISIBLE);
                    closeLayout.setVisibility(View.VISIBLE);
                }

                buttonLayout.setVisibility(View.GONE);

                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入办理意见...");
            } else if (eventStatus == 5) {
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.VISIBLE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
            } else if (eventStatus == 6) {
                performButton.setText("认领");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入认领意见...");
            } else if (eventStatus == 7) {
                performButton.setText("抽查");
                submitLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.VISIBLE);
                spotCheckExtraLayout.setVisibility(View.VISIBLE);
                adviceEdit.setHint("请输入抽查意见...");
            } else if (eventStatus == 8) {
                performButton.setText("审核");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.VISIBLE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入审核意见...");
            } else if (eventStatus == 9) {
                performButton.setText("审核");
                submitLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.VISIBLE);
                dispatchExtraLayout.setVisibility(View.GONE);
                dispatchLayout.setVisibility(View.GONE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入审核意见...");
            } else if (eventStatus == 10) {
                // 指派给中心或者运维分发界面
                performButton.setText("分发");
                submitLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                sureLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                dispatchExtraLayout.setVisibility(View.VISIBLE);
                dispatchLayout.setVisibility(View.VISIBLE);
                spotCheckLayout.setVisibility(View.GONE);
                spotCheckExtraLayout.setVisibility(View.GONE);
                adviceEdit.setHint("请输入分发意见...");
            }

            urgeButtonLayout.setVisibility(View.GONE);

        } else {
            // Outside the "1" entry mode no action panels change. The urge button shows only when
            // AppConstants.urgeEnabled is true and the status is 0 to 6, 8 or 9, so statuses 7 and
            // 10 never offer it.
            if(AppConstants.urgeEnabled) {
                if (eventStatus == 0 || eventStatus == 1 || eventStatus == 2 || eventStatus == 3 || eventStatus == 4
                        || eventStatus == 5 || eventStatus == 6 || eventStatus == 8 || eventStatus == 9) {
                    urgeButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    urgeButtonLayout.setVisibility(View.GONE);
                }
            } else {
                urgeButtonLayout.setVisibility(View.GONE);
            }
        }

        // The grid of returned media is filled from the record before any of the text fields.
        AppHelper.fillMediaList(processMediaAdapter, detailsIntent);
        try {
            // The zhuJian flow id is kept in preferences only when the event is zhuJian, the id is
            // non-empty and it is not "-1", and then the site row is shown. Every other case,
            // including an exception, stores "".
            if (detailsIntent.isZhuJian()&&!TextUtils.isEmpty(detailsIntent.getZhuJianFlowId())&& !detailsIntent.getZhuJianFlowId().equals("-1"))            {
                AppChannel.setStringValue("zhuJianFlowId",detailsIntent.getZhuJianFlowId());
                llSite.setVisibility(View.VISIBLE);
                tvSiteName.setText(detailsIntent.getPollutionName());
            } else {
                AppChannel.setStringValue("zhuJianFlowId","");
            }
        } catch (Exception e){
            AppChannel.setStringValue("zhuJianFlowId","");
        }
        // The flow id and, further down, the report type are kept in preferences for other screens
        // to read.
        AppChannel.setStringValue("task_progress_id",detailsIntent.getFlowId());
        List<Cause> pollCauseList = new ArrayList<Cause>();
        // Cause names are joined with a comma after each one, so names A and B show as "A,B,".
        // With no causes the field keeps its current text.
        if (detailsIntent.getPollCauses() != null && detailsIntent.getPollCauses().size() > 0) {
            pollCauseList.addAll(detailsIntent.getPollCauses());
            String cause = "";
            for (int i = 0; i < pollCauseList.size(); i++) {
                cause += pollCauseList.get(i).getName()+",";
            }
            causeText.setText(cause);
        }
        taskNameText.setText(detailsIntent.getEventTitle());
        startTimeText.setText("发布时间:" + detailsIntent.getEventOccurrenceTime() + "");
        adviceText.setText(detailsIntent.getEventRemark());
        addressText.setText(detailsIntent.getBaGrid().getGridName());
        addressPersonText.setText(detailsIntent.getBaGridUser().getName());
        reportTypeText.setText(AppHelper.reportTypeName(detailsIntent.getEventReportType()));
        AppChannel.setIntValue("event_report_type",detailsIntent.getEventReportType());
        eventLevelText.setText(AppHelper.eventLevelName(detailsIntent.getEventLevel()));

        // Level 0 titles are black and level 1 titles red; any other level keeps the current
        // colour.
        if (detailsIntent.getEventLevel() == 0) {
            taskNameText.setTextColor(getResources().getColor(R.color.black));
        } else if (detailsIntent.getEventLevel() == 1) {
            taskNameText.setTextColor(getResources().getColor(R.color.red));
        }
        if (detailsIntent.getEventSource() != null && detailsIntent.getEventSource() == 5) {
            hourDataText.setVisibility(View.GONE);
        } else {
            hourDataText.setVisibility(View.GONE);
        }
        // A null event source is labelled as a plain report; otherwise AppHelper maps the source
        // number to its name.
        if (detailsIntent.getEventSource() == null) {
            taskTypeText.setText("事件上报");
        } else {
            taskTypeText.setText(AppHelper.eventSourceName(detailsIntent.getEventSource()));
        }
        taskDescText.setText(detailsIntent.getEventDesc());
        polluteTypeText.setText(detailsIntent.getPollutionTypeName());

        updateAttentionButton(detailsIntent.getIsAttention());
    }

    /**
     * 设置关注按钮状态
     */
    public final void updateAttentionButton(int isAttention) {
        // Only 1 counts as followed; every other value shows the unfollowed style, which matches
        // how the attention tap decides between follow and unfollow.
        if(isAttention == 1) {
            attentionText.setText("已关注");
            attentionText.setBackgroundResource(R.drawable.shape_details_guanzhu);
            attentionText.setTextColor(getResources().getColor(R.color.white));
        } else {
            attentionText.setText("关注");
            attentionText.setBackgroundResource(R.drawable.shape_details_bg);
            attentionText.setTextColor(getResources().getColor(R.color.common_title_color));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The returned-media grid reads processMediaAdapter.mediaList and the pick grid reads
        // mediaAdapter.medias. Types are 0 image, 1 video, 2 audio and 3 tool; any other type does
        // nothing.
        if (parent.getId() == R.id.noScrollGridView) {
            Report_media report_media = processMediaAdapter.mediaList.get(position);
            if(report_media.getType() == 0) { // 图片处理
                // Only image paths go to the pager, and image_index is the tapped image's place
                // among them. Example: [video, imgA, imgB], tapping imgB gives picList [imgA,
                // imgB] and index 1. The loop does not stop at a match, so a repeated path takes
                // its last position.
                ArrayList<String> picList = new ArrayList<String>();
                for(int i = 0; i < processMediaAdapter.mediaList.size(); i++) {
                    if(processMediaAdapter.mediaList.get(i).getType() == 0) {
                        picList.add(processMediaAdapter.mediaList.get(i).getPath());
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this,ImagePagerActivity.class);
                intent.putExtra("image_urls",picList);
                for(int j = 0; j < picList.size(); j++) {
                    if(report_media.getPath().equals(picList.get(j))) {
                        intent.putExtra("image_index",j);
                    }
                }
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            } else if(report_media.getType() == 1) { // 视频位置处理
                // Returned videos open through openVideo, while newly recorded ones in the pick
                // grid open through openVideoFile.
                AppHelper.openVideo(this, report_media.getPath());
            } else if(report_media.getType() == 2) { // 音频位置处理
                Intent intent = new Intent(this,AudioActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("path",report_media.getPath());
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            } else if(report_media.getType() == 3) { // 工具类型处理
                // Registering this activity as ToolsActivity's static callback before launching
                // lets the tool screen report its result back through
                // ToolsActivity.ResultCallback.
                ToolsActivity.resultCallback = this;
                AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
            }
        } else {
            Report_media report_media = mediaAdapter.medias.get(position);
            if(report_media.getType() == 0) { // 图片处理
                ArrayList<String> picList = new ArrayList<String>();
                for(int i = 0; i < mediaAdapter.medias.size(); i++) {
                    if(mediaAdapter.medias.get(i).getType() == 0) {
                        picList.add(mediaAdapter.medias.get(i).getPath());
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this,ImagePagerActivity.class);
                intent.putExtra("image_urls",picList);
                for(int j = 0; j < picList.size(); j++) {
                    if(report_media.getPath().equals(picList.get(j))) {
                        intent.putExtra("image_index",j);
                    }
                }
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            } else if(report_media.getType() == 1) { // 视频位置处理
                AppHelper.openVideoFile(this, report_media.getPath());

            } else if(report_media.getType() == 2) { // 音频位置处理
                Intent intent = new Intent(this,AudioActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("path",report_media.getPath());
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            } else if(report_media.getType() == 3) { // 工具类型处理
                ToolsActivity.resultCallback = this;
                AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The long-press position is used as an index into reportMediaList. An exception here is
        // printed, and true is always returned, consuming the press so the click handler does not
        // also fire.
        try {
            confirmDeleteMedia(reportMediaList.get(position).getPath(), position);
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    public final void loadOperators() {
        // The operator list is requested for the logged-in user; the reply goes to the handler.
        new OperatorCallback(ZJ_DetailsActivity.this, true, handler, UserSession.getUserId()).loadOperatorList();
    }

    public final void loadCauses() {
        new CauseLoadCallback(ZJ_DetailsActivity.this,false,handler).loadCauses();
    }

    public final void loadResponsibles() {
        // the units come with either sign; the 100300 reply reads needsUnitSync
        UserSession.refreshUnits();
    }

    /**
     * These static entry points take the host activity and forward to its instance methods, so
     * code that holds only the activity can drive it.
     */
    public static void bindTaskDetails(ZJ_DetailsActivity host, TaskDetails taskDetails) {
        host.showTaskDetails(taskDetails);
    }

    public static void finishUploadedFiles(ZJ_DetailsActivity host, List<String> paths) {
        host.submitWithPaths(paths);
    }

    public static void finishWithSuccess(ZJ_DetailsActivity host) {
        host.showSubmitSuccess();
    }

    /**
     * A null list is ignored. A count that differs from reportMediaList's size means at least one
     * file did not upload, so a toast is shown and nothing is submitted.
     */
    public final void submitWithPaths(List<String> data) {
        if (data == null) {
            return;
        }
        //判断是否全部传递
        if (data.size() != reportMediaList.size()) {
            ToastUtils2.showShortMessage("文件上传不完整");
        } else {
            String imagePaths = "";
            String videoPaths = "";
            String audioPaths = "";
            for (int i = 0; i < data.size(); i++) {
                String addr = data.get(i);
                // Paths are classified by substring, with ".amr" checked first, then ".mp4", and
                // anything else treated as an image. Example: ["a.jpg", "b.mp4", "c.amr"] fills
                // the image, video and audio strings with one entry each, joined with ";".
                if (addr.contains(".amr")) {
                    audioPaths = CommonHelper.concatThree(audioPaths, addr,";");
                } else if (addr.contains(".mp4")) {
                    videoPaths = CommonHelper.concatThree(videoPaths, addr, ";");
                } else {
                    imagePaths = CommonHelper.concatThree(imagePaths, addr, ";");
                }
            }
            submitEvent(imagePaths, videoPaths, audioPaths);
        }
    }

    public final void showSubmitSuccess() {
        // The task-changed broadcast goes out before the dialog appears, so listeners hear of the
        // change even though this screen closes two seconds later.
        RKBaseActivity.sendTaskChangedBroadcast(this);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to 400 by 400 pixels, and its content is set after show(), once
        // showing has created the window.
        lp.width = 400;
        lp.height = 400;
        window.setAttributes(lp);
        window.setContentView(R.layout.view_submit_success);
        // After 2000 ms the dialog is dismissed and the screen finishes, so the user cannot act on
        // the same event again.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                ZJ_DetailsActivity.this.finish();
            }
        }, 2000);
    }

    /**
     * The current location is stamped on every direct submission. zhuJian events also get event
     * type "200". currentTaskDetails must already be loaded.
     */
    public final void submitHandle(EventHandle eventHandle) {
        eventHandle.setLongitude(longitude);
        eventHandle.setLatitude(latitude);
        eventHandle.setAddress(address);
        if(currentTaskDetails.isZhuJian()) {
            eventHandle.setEventType("200");
        }
        new EventSubmitCallback( ZJ_DetailsActivity.this, true, handler,
                eventHandle).submitContent2();
    }

    /**
     * Returns true when any station's signal list holds a JcParam with the given code. The break
     * leaves only the inner loop, but result stays true. An empty station list returns false.
     */
    public final boolean containsSignalCode(List<StationData> stationList,String code) {
        boolean result = false;
        for(int i = 0; i < stationList.size(); i++) {
            for(int j = 0; j < stationList.get(i).getSignalList().size(); j++) {
                if(code.equals(((JcParam) stationList.get(i).getSignalList().get(j)).getCode())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
