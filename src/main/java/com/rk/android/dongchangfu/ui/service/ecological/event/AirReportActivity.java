/*
 * Collects an event report form (title, source, grid, pollution source and type, description,
 * suggestion and media attachments) and posts it as a flat string map, either as a new report or
 * as an edit of a TaskDetails passed in the intent. On start it asks for location permission,
 * fills the address from location callbacks, and prepares a timestamped video file path.
 * Attachments live in the static reportMediaList, which the grid adapter is refreshed from after
 * each add or removal and which onDestroy clears. Pickers, dialogs and events write into the
 * public fields, which btnReport validates before a confirm dialog gets a ReportClickListener.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ReportHistoryActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SelectPolluteTypeActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SiteActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SourcePollutionListActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollEditText;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.util2.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import app.map.handlers.ItemPickerDialog;
import app.map.handlers.TipDialog;

import app.ecological.callbacks.CauseListCallback;
import app.ecological.callbacks.DismissClickListener;
import app.ecological.callbacks.ReportClickListener;
import app.ecological.callbacks.ReportEventCallback;
import app.ecological.callbacks.ReportResultCallback;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.DateUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import prefs.AppChannel;

/**
 * Besides location callbacks, it is the ToolsActivity.ResultCallback registered through
 * ToolsActivity's static field, and the click and long-click listener for the attachment grid.
 */
public class AirReportActivity extends BaseActivity implements LocationCallback,
        ToolsActivity.ResultCallback, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    @BindView(R.id.edtTitle)
    public EditText edtTitle;
    @BindView(R.id.tvEventSource)
    public TextView tvEventSource;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvGrid)
    public TextView tvGrid;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.edtRemark)
    public NoScrollEditText edtRemark;

    @BindView(R.id.gvFile)
    public NoScrollGridView gvFile;
    @BindView(R.id.edtSuggest)
    public NoScrollEditText edtSuggest;
    @BindView(R.id.btnReport)
    public Button btnReport;
    @BindView(R.id.ivWry)
    public ImageView ivWry;
    @BindView(R.id.tvSource)
    public TextView tvSource;
    @BindView(R.id.tvPolluteType)
    public TextView tvPolluteType;
    @BindView(R.id.tvSite)
    public TextView tvSite;
    @BindView(R.id.llwry)
    public LinearLayout llwry;

    public LocationHelper locationHelper;
    /**
     * Request codes compared in onActivityResult to tell which picker returned.
     */
    public int albumRequestCode = 1000;
    public int photoRequestCode = 1001;
    public int videoRequestCode = 1002;
    public int toolsRequestCode = 1004;

    public TaskDetails taskDetails;


    /**
     * When non-empty, tapping tvGrid shows these directly instead of requesting the grid list
     * again.
     */
    public List<Cause> causes = new ArrayList<>();
    public int eventSource;
    public String eventType = "";
    /**
     * Copied from the views when btnReport is tapped and read later by submitReport, since the
     * actual request is sent from the confirm dialog.
     */
    public String title = "", time = "", address = "", remark = "", suggest = "", gridId = "", imagePaths = "",
            videoPaths = "", audioPaths = "";
    /**
     * Set by the source event, the site result or fillDetails; while relatePollution is true an
     * empty pollutionName blocks the report.
     */
    public String pollutionId = "";
    public String pollutionName = "";
    /**
     * Stays null until a type is picked or loaded from details, and submitReport puts it into the
     * map as it is.
     */
    public String pollutionTypeId;
    public double longitude, latitude;

    public String videoDir = "";
    public String videoPath = "";

    public ReportMediaPickAdapter mediaAdapter;
    public PolluteType polluteType;

    /**
     * Static, so it outlives any single instance; fillDetails appends to it and onDestroy empties
     * it.
     */
    public static List<Report_media> reportMediaList = new ArrayList<>();
    /**
     * Toggled by rbWry1 and rbWry2, with ivWry visibility following it.
     */
    public boolean relatePollution = true;//默认关联污染源

    @Override
    public int setLayout() {
        return R.layout.air_report_activity;
    }

    @Override
    public void initData() {

        mediaAdapter = new ReportMediaPickAdapter(this);
        gvFile.setAdapter(mediaAdapter);

        // Created before the permission request so the subscription can start it once access is
        // granted.
        locationHelper = new LocationHelper(BaseApplication.getInstance(), this);

        // Location is only sought when the device's location service is on; otherwise a toast is
        // shown and longitude and latitude stay 0.0.
        if (LocationHelper.isLocationEnabled(this)) {

            new PermissionRequester(this).requestPermissions(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION").subscribe(granted -> {
                        // On refusal the user is sent to the app settings screen, and nothing here
                        // retries locating afterwards.
                        if (granted) {
                            locationHelper.startLocating();
                        } else {

                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();//打开应用的详细设置界面
                        }
                    });

        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }


        //视频路径 分类存储
        File dir = new File(Environment.getExternalStorageDirectory(), "/demo_app/airreport/video/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        videoDir = dir.getAbsolutePath() + File.separator;
        // Names the file by millisecond timestamp, e.g. videoDir + "1712345678901.mp4".
        // CameraResult and VideoResult each make a fresh one before recording.
        videoPath = videoDir + timeStamp + ".mp4";

        mediaAdapter.setMediaList(null);

        // Grid defaults to the session's; the grid dialog or fillDetails can overwrite it.
        gridId = UserSession.getGridId();
        tvGrid.setText(UserSession.getGridName());

        // A TaskDetails under "key_entity_1" prefills the form and later makes submitReport send
        // an edit; any exception from the cast or the filling is only logged.
        try {
            taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity_1");
            if (taskDetails != null)
                fillDetails(taskDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

        gvFile.setOnItemClickListener(this);
        gvFile.setOnItemLongClickListener(this);
    }

    @Override
    public void initUI() {

        setTitle("事件上报");
        setRightTv1("上报记录");

        tvTime.setText(DateUtils.nowDateTimeText());

        // Uses the same flag as the picker in onViewClicked, so that dialog only ever offers the
        // entry already shown here (44 with the self-check label, otherwise 3).
        if (AppHelper.hasNestedMenu41()) {
            tvEventSource.setText("自查上报");
            eventSource = 44;
        } else {
            tvEventSource.setText("督查上报");
            eventSource = 3;
        }

    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();

        toActivity(ReportHistoryActivity.class);
    }

    @OnClick({R.id.tvEventSource, R.id.tvGrid, R.id.btnReport, R.id.tvSource, R.id.rbWry1, R.id.rbWry2, R.id.tvPolluteType, R.id.tvSite})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tvEventSource:

                List<CommonListDialogEntity> items = new ArrayList<>();

                if (!AppHelper.hasNestedMenu41()) {
                    items.add(new CommonListDialogEntity("督查上报", "3"));

                } else {
                    items.add(new CommonListDialogEntity("自查上报", "44"));
                }

                CommonHelper.showDialogFlags(new ItemPickerDialog(this,
                        (position, itemName, itemTag) -> {

                            tvEventSource.setText(itemName);
                            // The tag is parsed back to an int, so every item tag must be numeric
                            // text.
                            eventSource = Integer.parseInt(itemTag);

                        }, items), true, true);


                break;

            case R.id.tvGrid:

                // Uses the cached causes when present; otherwise requests grid options for the
                // session's parent grid and hands the reply to CauseListCallback.
                if (causes != null && causes.size() > 0) {
                    showGridDialog(causes);
                } else {
                    new RetrofitUtil_String(this, true).sendRequest(
                            CommonHelper.createRetrofitReport(RequestService.class).getReportAddress(UserSession.getGridParent()),
                            new CauseListCallback(AirReportActivity.this));

                }

                break;

            case R.id.tvSource:

                toActivity(SourcePollutionListActivity.class);

                break;

            // Turns off the pollution-source check only; pollutionId and pollutionName keep their
            // values and are still sent.
            case R.id.rbWry2:
                relatePollution = false;
                ivWry.setVisibility(View.INVISIBLE);
                break;

            case R.id.rbWry1:
                relatePollution = true;
                ivWry.setVisibility(View.VISIBLE);
                break;

            case R.id.tvSite:
                Intent intent = new Intent(this, SiteActivity.class);

                startActivityForResult(intent, 0);

                break;

            case R.id.btnReport:

                // Snapshots the form into members because submitReport runs later from the dialog
                // and reads these members, not the views.
                title = CommonHelper.trimmedEditText(edtTitle);
                time = tvTime.getText().toString();
                address = tvAddress.getText().toString();
                remark = edtRemark.getText().toString().trim();
                suggest = edtSuggest.getText().toString().trim();

                // Checks run in order and stop at the first failure: title, grid, pollution source
                // only when relatePollution, description, then attachments.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShortToast("标题不能为空!");
                    return;
                }

                if (TextUtils.isEmpty(gridId)) {
                    ToastUtils2.showShortToast("归属网格不能为空!");
                    return;
                }

                if (relatePollution && TextUtils.isEmpty(pollutionName)) {
                    ToastUtils2.showShortToast("请关联污染源!");
                    return;
                }

                if (TextUtils.isEmpty(remark)) {
                    ToastUtils2.showShortToast("事件描述不能为空!");
                    return;
                }

                // Joins every attachment path with a trailing ";", so two items give
                // "a.jpg;b.mp4;"; the string serves only the emptiness check, so an empty list
                // blocks reporting.
                String logPaths = "";
                for (int i = 0; i < reportMediaList.size(); i++) {
                    logPaths += reportMediaList.get(i).getPath() + ";";
                }

                if (TextUtils.isEmpty(logPaths)) {
                    ToastUtils2.showShortToast("附件不能为空!");
                    return;
                }

                // Sending waits for the confirm button; back or a tap outside dismisses the dialog
                // without reporting.
                TipDialog tipDialog = new TipDialog(this, "执行上报", "请确认上报信息无误", "确认", "");
                tipDialog.show();
                tipDialog.setCancelable(true);
                tipDialog.setCanceledOnTouchOutside(true);
                tipDialog.findViewById(R.id.btnSure).setOnClickListener(new ReportClickListener(this, tipDialog));
                tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(this, tipDialog));

                break;
            // 选择问题类型
            case R.id.tvPolluteType: {
                // The chosen type comes back under request code 101 and is read in
                // onActivityResult.
                Intent intent2 = new Intent();
                toActivity(SelectPolluteTypeActivity.class, intent2, 101);
                break;
            }

        }

    }

    @Override
    public void soundResult() {

        Intent intent = new Intent(this, AudioActivity.class);
        // Type "2" here, while onItemClick opens the same activity with type "1" and a path to
        // play a saved recording.
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void CameraResult() {
        // A fresh millisecond name for each take keeps a new recording from overwriting the last
        // file in videoDir.
        videoPath = videoDir + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void VideoResult() {

        long timeStamp = System.currentTimeMillis();
        videoPath = videoDir + timeStamp + ".mp4";

        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void PhotoResult() {

        if (true) {
            AppUtils2.openDocumentPicker(this, photoRequestCode);

        } else {
            AppUtils2.pickImage(this, albumRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Album and document results both pass the picked file through saveRotatedPhoto with 60
        // and add the returned path as a type 0 image.
        if (requestCode == albumRequestCode) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = AppUtils2.getDataColumn(getApplicationContext(), data.getData(), null, null);

                Report_media media = CommonHelper.newReportMediaPath(
                        AppUtils2.saveRotatedPhoto(path, 60),
                        0);
                reportMediaList.add(media);

                mediaAdapter.setMediaList(reportMediaList);
            }

        } else if (requestCode == photoRequestCode) {

            if (resultCode == Activity.RESULT_OK && data != null) {

                String path = AppUtils2.getPathFromUri(getApplicationContext(), data.getData());

                Report_media media = CommonHelper.newReportMediaPath(
                        AppUtils2.saveRotatedPhoto(path, 60),
                        0);
                reportMediaList.add(media);
                mediaAdapter.setMediaList(reportMediaList);
            }

        } else if (requestCode == videoRequestCode) {

            // Result code 1000 adds the TAKE_VIDEO_PATH extra as a type 1 video and 1001 adds
            // TAKE_PHOTO_PATH as a type 0 image; any other code adds nothing.
            if (resultCode == 1000) {

                Report_media media = CommonHelper.newReportMediaPath(
                        data.getStringExtra("TAKE_VIDEO_PATH"),
                        1);
                reportMediaList.add(media);
                mediaAdapter.setMediaList(reportMediaList);

            } else if (resultCode == 1001) {

                Report_media media = CommonHelper.newReportMediaPath(
                        data.getStringExtra("TAKE_PHOTO_PATH"),
                        0);
                reportMediaList.add(media);
                mediaAdapter.setMediaList(reportMediaList);
            }

        } else if (resultCode == toolsRequestCode) {

            Report_media media = CommonHelper.newReportMediaPath(
                    data.getStringExtra("path"),
                    2);
            reportMediaList.add(media);
            mediaAdapter.setMediaList(reportMediaList);

        } else if (requestCode == 101) {
            // Null data leaves the previous type name and id in place.
            if (data != null) {
                polluteType = (PolluteType) data.getSerializableExtra("entity_key");
                tvPolluteType.setText(polluteType.getName());
                pollutionTypeId = polluteType.getId() + "";
            }

        } else if (resultCode == 111111) {

            // Reached only when no earlier branch matched; the returned Ent fills tvSite and sets
            // pollutionName and pollutionId from its name and code.
            Ent ent = (Ent) data.getSerializableExtra("key_entity");

            tvSite.setText(ent.getEntName());
            pollutionName = ent.getEntName();
            pollutionId = ent.getEntCode();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Emptying the static list keeps this screen's attachments out of the next report screen.
        reportMediaList.clear();

        // The client is stopped only if it was started.
        if (locationHelper != null) {
            if (locationHelper.isClientStarted()) {
                locationHelper.client.stop();
            }
        }
    }

    @Override
    public void succeed(BDLocation location) {

        // Coordinates are stored on every fix; the address changes only when at least one of city,
        // district, street or number is non-empty, and the parts are joined with no separators.
        longitude = location.getLongitude();
        latitude = location.getLatitude();

        if (!TextUtils.isEmpty(location.getCity()) || !TextUtils.isEmpty(location.getStreet()) ||
                !TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getStreetNumber()))

            tvAddress.setText(location.getCity() + location.getDistrict()
                    + location.getStreet() + location.getStreetNumber());

    }

    @Override
    public void failed() {

    }

    @Override
    public void detecting() {

    }

    public final void showGridDialog(List<Cause> causes) {

        // A null list shows nothing at all.
        if (causes == null) return;

        List<CommonListDialogEntity> items = new ArrayList<>();
        for (int i = 0; i < causes.size(); i++) {
            // Each row is labelled with a grid name and tagged with its grid id, which the pick
            // copies into gridId.
            items.add(new CommonListDialogEntity(causes.get(i).getGridName(), causes.get(i).getGridId()));
        }

        CommonHelper.showDialogFlags(new ItemPickerDialog(this,
                new ItemPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(int position, String itemName, String itemTag) {
                        gridId = itemTag;
                        tvGrid.setText(itemName);
                    }
                }, items), true, true);
    }

    public final void submitReport() {
//执行上报
        Map<String, String> map = new HashMap<>();
        map.put("user", UserSession.getUserName());
        map.put("title", title);
        if (eventType == "200") {
            if (!TextUtils.isEmpty(pollutionName))
                map.put("desc", remark + "　　(工地名称:" + pollutionName + ")");
            else
                map.put("desc", remark);
        } else {
            map.put("desc", remark);
        }
        // Sent as decimal strings; with no location fix they go out as 0.0.
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("suggest", suggest);//市局执法建议整改要求

        map.put("pcauses", "");//市局援助政策及要求
        map.put("gridId", gridId);
        map.put("time", time);
        map.put("imagePaths", imagePaths);
        map.put("videoPaths", videoPaths);
        map.put("audioPaths", audioPaths);
        map.put("eventType", ""+eventType);
        map.put("eventSource", "" + eventSource);

        map.put("reportPhone", "");
        map.put("address", address);
        map.put("channelId", AppChannel.getChannelId());
        map.put("pollutionId", pollutionId);
        map.put("pollutionName", pollutionName);
        map.put("pollutionTypeId", pollutionTypeId);//问题类型

        // Loaded details turn the request into an edit of their event id answered by
        // ReportEventCallback; otherwise a new report goes out with ReportResultCallback.
        if (taskDetails != null) {
            map.put("eventId", taskDetails.getEventId());
            new RetrofitUtil_String(this, true).sendRequest(
                    CommonHelper.createRetrofitReport(RequestService.class).EditReport(map),
                    new ReportEventCallback(this));

        } else {
            new RetrofitUtil_String(this, true).sendRequest(
                    CommonHelper.createRetrofitReport(RequestService.class).report(map),
                    new ReportResultCallback(this));
        }
    }

    public final void confirmDelete(String path, int position) {
        TipDialog tipDialog = new TipDialog(this,
                "请确认删除！", "", "确认", "");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only local files are deleted; paths containing "http" point at server copies
                    // and are just dropped from the list.
                    if (!path.contains("http"))
                        new File(path).delete();
                    // Removal is by index, so position must still match reportMediaList; any
                    // failure is logged and the dialog is closed anyway.
                    reportMediaList.remove(position);
                    mediaAdapter.setMediaList(reportMediaList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipDialog != null)
                    tipDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads the adapter's own list, then gathers every type 0 path in order so the pager can
        // page through all images.
        Report_media report_media = mediaAdapter.medias.get(position);

        if (report_media.getType() == 0) {

            List<String> imagePaths = new ArrayList<>();

            for (int i = 0; i < mediaAdapter.medias.size(); i++) {

                if (mediaAdapter.medias.get(i).getType() == 0)
                    imagePaths.add(mediaAdapter.medias.get(i).getPath());
            }

            Intent intent = new Intent();
            intent.setClass(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", (ArrayList<String>) imagePaths);

            // The loop has no break, so the pager starts at the last image whose path equals the
            // tapped one; with no match image_index is not set.
            for (int i = 0; i < imagePaths.size(); i++) {

                if (report_media.getPath().equals(imagePaths.get(i))) {
                    intent.putExtra("image_index", i);
                }
            }

            startActivity(intent);

            overridePendingTransition(R.anim.right_in, R.anim.no_move);

        } else if (report_media.getType() == 1) {

            // Type 1 opens a video, type 2 plays a recording, and type 3 opens ToolsActivity after
            // registering this activity in its static resultCallback field.
            AppHelper.openVideoFile(this, report_media.getPath());

        } else if (report_media.getType() == 2) {

            Intent intent = new Intent(this, AudioActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", report_media.getPath());
            startActivity(intent);

            overridePendingTransition(R.anim.right_in, R.anim.no_move);

        } else if (report_media.getType() == 3) {

            ToolsActivity.resultCallback = this;
            AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Report_media mediaPath = reportMediaList.get(position);
            confirmDelete(mediaPath.getPath(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press so no item click follows it.
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Event 100295 carries the chosen pollution source; a null Ent clears the source text and
        // both pollution fields.
        if (event.getMsgWhat() == 100295) {
            Ent ent = (Ent) event.getMsgObj();
            if (ent != null) {
                tvSource.setText(ent.getEntName());
                pollutionId = ent.getEntCode();
                pollutionName = ent.getEntName();
            } else {
                tvSource.setText("");
                pollutionId = "";
                pollutionName = "";
            }
        }
    }

    public final void fillDetails(TaskDetails details) {

        // Copies the stored event into views and members, so a later submit resends these values
        // unless the user changes them.
        edtTitle.setText(details.getEventTitle());

        tvEventSource.setText(AppHelper.getEventTypeName(details.getEventSource()));
        eventSource = details.getEventSource();

        tvPolluteType.setText(details.getPollutionTypeName());
        pollutionTypeId = details.getPollutionTypeId();

        // A null getBaGrid throws here, and the catch in initData only logs it, leaving the rest
        // of the form unfilled.
        tvGrid.setText(details.getBaGrid().getGridName());
        gridId = details.getBaGrid().getGridId() + "";

        tvSource.setText(details.getPollutionName());
        pollutionName = details.getPollutionName();
        pollutionId = details.getPollutionId();

        edtRemark.setText(details.getEventDesc());

        ReportMediaPickAdapter adapter = mediaAdapter;

        // 图片 视频 音频
        String imgs = details.getEventImgPath();
        String videos = details.getEventVideoPath();
        String audios = details.getEventAudioPath();

        String rootPath = "http://www.media-host.example/";

        // A non-empty field is split on ";". "a.jpg;b.jpg;" yields two entries, since split
        // drops the trailing empty piece, and a lone "a.jpg" yields one.
        if (!imgs.isEmpty()) {
            String[] imgArray = imgs.split(";");
            for (int i = 0; i < imgArray.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(0);

                // Entries that already contain "http" are used as they are; others are joined to
                // rootPath by setMediaPath.
                if (imgArray[i].contains("http")) {
                    media.setPath(imgArray[i]);
                } else {
                    CommonHelper.setMediaPath(CommonHelper.newBuilderSingle(rootPath), imgArray[i], media);
                }

                reportMediaList.add(media);
            }
        }

        if (!videos.isEmpty()) {
            String[] videoArray = videos.split(";");
            for (int i = 0; i < videoArray.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(1);

                if (videoArray[i].contains("http")) {
                    media.setPath(videoArray[i]);
                } else {
                    CommonHelper.setMediaPath(CommonHelper.newBuilderSingle(rootPath), videoArray[i], media);
                }

                reportMediaList.add(media);
            }
        }

        if (!audios.isEmpty()) {
            String[] audioArray = audios.split(";");
            for (int i = 0; i < audioArray.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(2);

                if (audioArray[i].contains("http")) {
                    media.setPath(audioArray[i]);
                } else {
                    CommonHelper.setMediaPath(CommonHelper.newBuilderSingle(rootPath), audioArray[i], media);
                }

                reportMediaList.add(media);
            }
        }

        // One refresh after all three groups, so the grid lists images, then videos, then audio,
        // after anything already in the list.
        adapter.setMediaList(reportMediaList);

        // The event remark loads into the suggestion field, which submitReport sends as "suggest".
        edtSuggest.setText(details.getEventRemark());
    }

}
