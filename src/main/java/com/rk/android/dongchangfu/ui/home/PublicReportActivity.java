/*
 * Collects a public event report: the user attaches photos, videos and audio, picks an area, fills
 * in description, phone and address, and submits. Attachments gather in the static mediaList
 * through onActivityResult and are shown by the grid adapter. Pressing report uploads their files
 * with FileUploadCallback, and the 100014 event that comes back to onMessageEvent carries the
 * uploaded URLs into submitReport, which validates the form and sends it with RetrofitUtil_String.
 * Location permission and LocationHelper fill the coordinates and address text through succeed,
 * while the 100049 event fills the list behind the area picker. A 100068 event ends the flow by
 * clearing the attachments and closing the screen.
 */
package com.rk.android.dongchangfu.ui.home;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.EventFile;
import com.rk.android.dongchangfu.entity.EventOtherInfo;
import com.rk.android.dongchangfu.entity.EventType;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.request.OtherInfoSubmitTask;
import app.request.FileUploadCallback;

import app.util2.AppHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import app.map.handlers.ItemPickerDialog;
import app.map.handlers.TipDialog;

import action.PermissionCallback;
import permissionkit.PermissionProvider;
import action.RationaleCallback;
import action.RationaleListener;

import permission.MarshmallowRequest;
import permission.RuntimeOption;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.DateUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import app.request.AreaListCallback;

/**
 * 公 众  上  报
 */
public class PublicReportActivity extends BaseActivity implements View.OnClickListener, LocationCallback,
        AdapterView.OnItemClickListener, ToolsActivity.ResultCallback, AdapterView.OnItemLongClickListener {

    /**
     * Grid adapter. setMediaList is called after every change to mediaList so the grid shows the
     * current attachments, and onItemClick reads entries by position from its medias list.
     */
    private ReportMediaPickAdapter adapter;
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult: pickPhotoCode
     * for the pre-KitKat image picker, choosePhotoCode for the document picker, and
     * videoRequestCode for RecordVideoActivity.
     */
    public int pickPhotoCode = 1000;
    public int choosePhotoCode = 1001;
    public int videoRequestCode = 1002;
    public int audioRequestCode = 1004;
    /**
     * Target file for the next recording. It is rebuilt with a fresh timestamp each time
     * RecordVideoActivity is launched, so each recording gets its own name.
     */
    private String videoPath;

    private List<EventType> eventTypes;
    /**
     * Static, so one list is shared by every instance of this activity. It is emptied in onDestroy
     * and after a successful report so attachments don't carry over. Entry types are 0 photo, 1
     * video, 2 audio and 3 tools entry.
     */
    public static List<Report_media> mediaList = new ArrayList<>();
    /**
     * Set by succeed from the latest location fix and sent as the event coordinates. Both stay 0.0
     * if no fix arrives before submitting.
     */
    private double longitude;
    private double latitude;
    private LocationHelper locator;

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)     TextView tvTitle;
    @BindView(R.id.gridview)    NoScrollGridView gridview;
    @BindView(R.id.btn_report)   Button btn_report;
    @BindView(R.id.tv_time)     TextView tvTime;              //事件发生时间
    @BindView(R.id.etAddress) TextView etAddress;
    @BindView(R.id.edt_describe) EditText etDescribe;
    @BindView(R.id.et_phone)    EditText etPhone;
    @BindView(R.id.tv_address)  TextView tv_address;
    /**
     * Id of the area chosen in the picker; submitReport refuses to send while it is empty.
     */
    private String areaId;
    @BindView(R.id.etReason)      EditText etReason;


    private String videoDir = "";
    private long videoTimestamp = System.currentTimeMillis();


    /**
     * Filled only by the 100049 event in onMessageEvent. While it is empty, tapping the area row
     * requests the areas instead of opening the picker.
     */
    private List<AreaList> areaList = new ArrayList<>();

    public PublicReportActivity() {
        // 创建消息处理器（未保存引用）
        new ActivityHandler(this);
    }

    @Override
    public int setLayout() {
        return R.layout.public_report_activity;
    }

    @Override
    public void initUI() {
        tvTitle.setText(getString(R.string.home_sjsb));
    }

    @Override
    public void initListener() {
        // Back and report are wired here through onClick, whereas the address views get their
        // clicks from @OnClick through the view binding.
        rlBack.setOnClickListener(this);
        gridview.setOnItemClickListener(this);
        gridview.setOnItemLongClickListener(this);
        btn_report.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Pre-fills the event time with the current time; submitReport sends this text exactly as
        // shown.
        tvTime.setText(DateUtils.nowDateTimeText());
        adapter = new ReportMediaPickAdapter(this);
        gridview.setAdapter(adapter);
        adapter.setMediaList(null);
        //新建视频存储目录与拍摄时间
        File f = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/airreport/video/");
        // Recordings go to a fixed folder on external storage, which is created along with its
        // parents if it is missing.
        if (!f.exists()) {
            f.mkdirs();
        }
        // The trailing separator lets a file name be appended directly: videoPath is this folder,
        // then the current millisecond count, then .mp4.
        videoDir = f.getAbsolutePath() + File.separator;
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDir), videoTimestamp, ".mp4");

        //获取地址->定位
        locator = new LocationHelper(this, this);
        // Locating starts at once so the address field can be filled before the user types one.
        requestLocationPermission();
        //获取区域
        AreaListCallback callback = new AreaListCallback(this, false);
        callback.loadAreas();

        // Fixed list of five type id and label pairs.
        eventTypes = new ArrayList<>();
        eventTypes.add(new EventType("2", "环保"));
        eventTypes.add(new EventType("3", "城管"));
        eventTypes.add(new EventType("7", "违建"));
        eventTypes.add(new EventType("8", "公共"));
        eventTypes.add(new EventType("6", "其他"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                showFinishTip();
                break;
            case R.id.btn_report:
                // Attachments are mandatory, so an empty list stops here with a toast. Otherwise
                // each path is wrapped in a PicEntity and uploaded. The code 100014 passed to the
                // upload is the one onMessageEvent matches before it continues with submitReport.
                if (mediaList != null&&mediaList.size()!=0) {
                    List<PicEntity> fileList = new ArrayList<>();
                    for (int i = 0; i < mediaList.size(); i++) {
                        fileList.add(new PicEntity(mediaList.get(i).getPath()));
                    }
                    FileUploadCallback uploadCallback = new FileUploadCallback(this, true, fileList, 100014);
                    uploadCallback.upload();
                }else {
                    ToastUtils2.showShortMessage("取证信息不能为空！");
                }
                break;
        }
    }


    @OnClick({R.id.etAddress, R.id.llAddress})
    public void doAddressClick(View view) {
        switch (view.getId()) {

            // Opens the area picker. With no areas loaded yet it only requests them and returns,
            // so the user must tap again after the list arrives.
            case R.id.llAddress: {
                //获取区域
                if (areaList == null || areaList.size() == 0) {
                    AreaListCallback callback = new AreaListCallback(this, true);
                    callback.loadAreas();
                    return;
                }
                List<CommonListDialogEntity> items = new ArrayList<>();
                for (int i = 0; i < areaList.size(); i++) {
                    // Each item pairs the area name that is shown with its id, which comes back as
                    // value.
                    items.add(new CommonListDialogEntity(areaList.get(i).getName(), areaList.get(i).getId()));
                }
                ItemPickerDialog dialog;
                dialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(int index, String text, String value) {
                        // Stores the id for submitReport and shows the name, which submitReport
                        // also sends as the area name.
                        areaId = value;
                        tv_address.setText(text);
                    }
                }, items);

                CommonHelper.showDialogFlags(dialog, true, true);

                break;
            }

            case R.id.etAddress: {
                // Tapping the address runs locating again; a successful fix overwrites the address
                // text.
                requestLocationPermission();
                break;
            }
        }
    }




    /**
     * Asks for coarse and fine location. When they are granted and location services are on, it
     * starts the locator, recreating it if it is null; with services off it only shows a toast.
     * When they are denied, a permanently denied permission opens the app settings; otherwise a
     * toast warns that reporting is affected. If the library asks for a rationale,
     * showLocationPermissionDialog is shown.
     */
    private void requestLocationPermission() {
        RuntimeOption runtime = PermissionProvider.with(this).runtime();
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        RuntimeOption.requestFactory.create(runtime.source).permissions(permissions).onGranted(new PermissionCallback() {
            @Override
            public void onAction(Object extra) {
                if (LocationHelper.isLocationEnabled(PublicReportActivity.this)) {
                    if (getLocator(PublicReportActivity.this) == null) {
                        locator = new LocationHelper(PublicReportActivity.this, PublicReportActivity.this);
                    }
                    getLocator(PublicReportActivity.this).startLocating();
                } else {
                    ToastUtils2.showShortToast("请打开GPS!");
                }
            }
        }).onDenied(new PermissionCallback() {
            @Override
            public void onAction(Object extra) {
                // extra is cast to the list of denied permission names.
                if (PermissionProvider.hasAlwaysDeniedPermission(PublicReportActivity.this, (List<String>) extra)) {
                    PermissionProvider.with(PublicReportActivity.this).runtime().openSetting();
                } else {
                    ToastUtils2.showLongToast("拒绝该权限将会影响事件的上报！");
                }
            }
        }).rationale(new RationaleListener() {
            @Override
            public void showRationale(Context context, Object extra, RationaleCallback rationaleCallBack) {
                showPermissionDialog(PublicReportActivity.this,rationaleCallBack);
            }
        }).start();

    }


    private void onLocationRetry() {

    }

    /**
     * Holds the activity only through a WeakReference so it can be garbage-collected. Messages
     * that arrive after that are dropped by the null checks below.
     */
    private static class ActivityHandler extends Handler {

        private WeakReference<PublicReportActivity> activityRef;

        ActivityHandler(PublicReportActivity activity) {
            this.activityRef = new WeakReference<PublicReportActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.activityRef == null) {
                return;
            }
            PublicReportActivity ctx  = this.activityRef.get();
            if (ctx == null) {
                return;
            }
            // 100274 passes msg.obj, a list of uploaded URLs, to submitReport; 100275 calls
            // onLocationRetry; any other code is ignored.
            switch (msg.what) {
                case 100274:
                    uploadReport(ctx, (List) msg.obj);
                    break;
                case 100275:
                    notifyLocationRetry(ctx);
                    break;
                default:
                    break;
            }
         }
    }

    /**
     * Static forwarders that reach instance members through an explicit activity reference, used
     * by the handler and the permission callbacks.
     */
    private static void uploadReport(PublicReportActivity ctx, List urlArray) {
        ctx.submitReport(urlArray);
    }

    private static void showPermissionDialog(PublicReportActivity activity, RationaleCallback cb) {
        activity.showLocationPermissionDialog(cb);
    }

    private static LocationHelper getLocator(PublicReportActivity activity ) {
        return activity.locator;
    }

    private static void notifyLocationRetry(PublicReportActivity activity) {
        activity.onLocationRetry();
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose a button.
     * Positive launches the permission request; negative reports back through onRequestCallback.
     * cb must be a MarshmallowRequest, because both buttons cast to it.
     */
    private void showLocationPermissionDialog(final RationaleCallback cb) {
        MaterialDialog dialog = new MaterialDialog.Builder(PublicReportActivity.this)
                .theme(Theme.LIGHT)
                .title(getString(R.string.str_tip))
                .content("请开启定位权限!")
                .positiveText(getString(R.string.str_open))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ((MarshmallowRequest) cb).launchPermissionActivity();
                    }
                })
                .negativeText(getString(R.string.str_exit))
                .negativeColor(getResources().getColor(R.color.gray))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ((MarshmallowRequest) cb).onRequestCallback();
                    }
                })
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result from the pre-KitKat picker started in PhotoResult; a content query turns
        // the Uri into a file path.
        if (requestCode == pickPhotoCode) {
            // Cancelled or empty results add nothing.
            if (resultCode == Activity.RESULT_OK && null != data) {
                Uri u = data.getData();
                String path = AppUtils2.getDataColumn(getApplicationContext(), u, null, null);
                //旋转
                path = AppUtils2.saveRotatedPhoto(path, 60);
                // The path returned by saveRotatedPhoto, not the picked one, is what gets stored
                // as a type 0 photo.
                Report_media report_media = CommonHelper.newReportMediaPath(path, 0);
                mediaList.add(report_media);
                adapter.setMediaList(mediaList);
            }
        }//选择像册
        else if (requestCode == choosePhotoCode) {
            // Document picker result from KitKat on. It gets the same rotation and photo entry as
            // above, but uses getPathFromUri for the Uri.
            if (resultCode == Activity.RESULT_OK && null != data) {
                Uri u = data.getData();
                String path = AppUtils2.getPathFromUri(getApplicationContext(), u);
                path = AppUtils2.saveRotatedPhoto(path, 60);
                Report_media report_media = CommonHelper.newReportMediaPath(path, 0);
                mediaList.add(report_media);
                adapter.setMediaList(mediaList);
            }
        }//拍照或录视频
        else if (requestCode == videoRequestCode) {
            // 录像
            if (resultCode == 1000) {
                // RecordVideoActivity answers with result code 1000 for a video (type 1, path in
                // TAKE_VIDEO_PATH) or 1001 for a photo (type 0, path in TAKE_PHOTO_PATH). Any
                // other result code adds nothing.
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Report_media report_media = CommonHelper.newReportMediaPath(path, 1);
                mediaList.add(report_media);
                adapter.setMediaList(mediaList);
                // 照相
            } else if (resultCode == 1001) {
                String path = data.getStringExtra("TAKE_PHOTO_PATH");
                Report_media report_media = CommonHelper.newReportMediaPath(path, 0);
                mediaList.add(report_media);
                adapter.setMediaList(mediaList);
            }
        }
        //获取摄音路径
        else if (resultCode == audioRequestCode) {
            String path = data.getStringExtra("path");
            Report_media report_media = CommonHelper.newReportMediaPath(path, 2);
            mediaList.add(report_media);
            adapter.setMediaList(mediaList);
        }
    }

    @Override
    public void CameraResult() {//录视频
        // A new timestamp gives each recording its own file name: videoDir, then the current
        // millisecond count, then .mp4.
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDir), videoTimestamp, ".mp4");
        Intent intent = new Intent(PublicReportActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequestCode);

    }

    @Override
    public void PhotoResult() {//选择像册
        // Below KitKat the plain image picker is used with pickPhotoCode; from KitKat on the
        // document picker is used with choosePhotoCode, so onActivityResult can apply the matching
        // path conversion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            AppUtils2.pickImage(PublicReportActivity.this, pickPhotoCode);
        } else {
            AppUtils2.openDocumentPicker(PublicReportActivity.this, choosePhotoCode);
        }
    }

    @Override
    public void VideoResult() {//拍照
        // Same launch as CameraResult: a fresh video path and RecordVideoActivity under
        // videoRequestCode, whose result code tells a photo from a video.
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDir), videoTimestamp, ".mp4");
        //拍照摄视频
        Intent intent = new Intent(PublicReportActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void soundResult() {//获取音频
        Intent intent = new Intent(PublicReportActivity.this, AudioActivity.class);
        // The type extra is 2 here, against 1 plus a path when onItemClick opens an existing audio
        // entry.
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaList is static, so it is cleared here or the next report screen would start with
        // these attachments. The location client is stopped only if it was started.
        mediaList.clear();
        if (locator != null && locator.isClientStarted() ) {
            locator.client.stop();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped entry according to its type. For a photo, the viewer gets every photo
        // path in grid order plus the index of the tapped one: with medias [photo a, video v,
        // photo b], tapping b sends [a, b] and index 1. The index loop does not stop at the first
        // match, so duplicate paths give the last index.
        Report_media data = adapter.medias.get(position);
        if (data.getType() == 0) {//照片
            //获取图片列表
            final ArrayList<String> imageUrls = new ArrayList<String>();
            for (int i = 0; i < adapter.medias.size(); i++) {
                if (adapter.medias.get(i).getType() == 0) {
                    imageUrls.add(adapter.medias.get(i).getPath());
                }
            }
            Intent intent = new Intent();
            intent.setClass(PublicReportActivity.this, ImagePagerActivity.class);
            intent.putExtra("image_urls", imageUrls);
            for (int i = 0; i < imageUrls.size(); i++) {
                if (data.getPath().equals(imageUrls.get(i))) {
                    intent.putExtra("image_index", i);
                }
            }
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);

        } else if (data.getType() == 1) {//视频
            AppUtils2.playVideo(PublicReportActivity.this, data.getPath());
        } else if (data.getType() == 2) {//摄音
            Intent intent = new Intent(PublicReportActivity.this, AudioActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", data.getPath());
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else if (data.getType() == 3) {//工具箱
            // ToolsActivity gets this activity through a static field so it can call back the
            // capture methods above.
            ToolsActivity.resultCallback = this;
            AppUtils2.startActivityWithBundle(PublicReportActivity.this, null, ToolsActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Deletion is confirmed in a dialog first. Returning true consumes the long click, so the
        // item click does not also run.
        try {
            confirmDeleteMedia(mediaList.get(position).getPath(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100014:
                // Upload finished: collects each uploaded entry's URL in order and submits them.
                // submitReport checks that the count matches the attachments.
                List<PicEntity> picEntities = (List<PicEntity>) event.getMsgObj();
                List<String> urlArray = new ArrayList<>();
                for (int i =0 ;i < picEntities.size() ;i++) {
                    urlArray.add(picEntities.get(i).getUrl());
                }
                submitReport(urlArray);
                break;
            case 100068://上传成功

                // Report accepted: the shared attachment list is cleared before closing so it is
                // empty for the next report.
                ToastUtils2.showShortToast("上报成功");
                if (mediaList != null) {
                    mediaList.removeAll(mediaList);
                }
                doFinish();
                break;
            case 100049:
                List<AreaList> list = (List<AreaList>) event.getMsgObj();
                // Replaces the list rather than appending, so a repeated load does not duplicate
                // areas.
                areaList.clear();
                areaList.addAll(list);
                break;
        }

    }


    /**
     * 定位回调
     */

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(final BDLocation location) {
        if (location == null) {
            return;
        }
        // Coordinates are stored even when the fix carries no address text.
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        //从定位信息里获取地址
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because it changes a view. The address is overwritten
                // only if at least one of city, district, street or street number is non-empty,
                // and the parts are joined in that order with no separators.
                if (!TextUtils.isEmpty(location.getCity()) || !TextUtils.isEmpty(location.getStreet()) || !TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getStreetNumber())) {
                    etAddress.setText(location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber());
                }
            }
        });
    }

    @Override
    public void failed() {

    }



    /**
     *   上传服务器
     * @param urlArray
     */
    private void submitReport(final List<String> urlArray) {
        // Builds and sends the report from the uploaded URLs; a null list does nothing.
        if (urlArray == null) {
            return;
        }
        List<EventFile> files = new ArrayList<>();
        // The loading indicator is dismissed before any check, so it also closes when validation
        // fails.
        AppHelper.dismissLoading();
        // Every attachment must have a URL: if 3 were picked but 2 URLs came back, nothing is sent
        // and a toast reports an incomplete upload.
        if (urlArray.size() == mediaList.size()) {
            for (int i = 0; i < urlArray.size(); i++) {
                EventFile eventFile = new EventFile();
                String url = urlArray.get(i);
                // The file type comes from the URL text: containing .mp3 gives 2, .mp4 gives 1,
                // and anything else gives 0, matching the media type codes.
                if (url.contains(".mp3")) {
                    eventFile.setType("2");
                } else if (url.contains(".mp4")) {
                    eventFile.setType("1");
                } else {
                    eventFile.setType("0");

                }

                if (url.contains("http://")) {
                    eventFile.setFujianPath(url);
                }else {
                    eventFile.setFujianPath(AppUtils2.rootDir + url);
                }

                files.add(eventFile);
            }
            String eventInfo = etDescribe.getText().toString(); //事件内容
            String eventPhone = etPhone.getText().toString();// 电话号码
            String eventTime = tvTime.getText().toString();

            String areaName = tv_address.getText().toString();// 区域名称
            String eventAddress = etAddress.getText().toString();//详细地址
            String reasonInfo = etReason.getText().toString();

            // Checks run in this order, and the first failure shows its toast and returns:
            // description, phone present, area chosen, phone format, address.
            if (TextUtils.isEmpty(eventInfo)) {
                ToastUtils2.showShortToast("事件描述不能为空");
                return;
            }
            if (TextUtils.isEmpty(eventPhone)) {
                ToastUtils2.showShortToast("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(areaId)) {
                ToastUtils2.showShortToast("请选择归属区域");
                return;
            }
            if (!RegexUtils.isMobileSimple(eventPhone)) {
                ToastUtils2.showShortToast("请输入正确的手机号!");
                return;
            }
            if (TextUtils.isEmpty(eventAddress)) {
                ToastUtils2.showShortToast("地址不能为空");
                return;
            }
            //发起人userId       有：账号id    无：IMEI
            String senderId =(TextUtils.isEmpty(UserSession.getUserId())?PhoneUtils.getIMEI(): UserSession.getUserId());
            // senderId above falls back to the device IMEI when no user id is stored. The sender
            // name stays 公众 unless login info is complete and a user name is set.
            String senderName = "公众";
            if (AppHelper.isLoginInfoComplete()) {
                if (!TextUtils.isEmpty(UserSession.getUserName())) {
                    senderName = UserSession.getUserName();
                }
            }

            // The attachment list is serialized with Gson and sent as one JSON string field.
            EventOtherInfo otherInfo = new EventOtherInfo(
                    senderId, "", eventInfo, eventPhone, eventTime, areaId, areaName, eventAddress, reasonInfo,
                    longitude, latitude, "1", new Gson().toJson(files), senderName);
            OtherInfoSubmitTask task = new OtherInfoSubmitTask(this, true,otherInfo);
            // The OtherInfoSubmitTask holds the fields and is also passed to sendRequest as its
            // callback. An exception while building the request is only logged and shown as 上报失败.
            try {
                new RetrofitUtil_String(task.activity, task.showProgress)
                        .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                        .reportOther(task.otherInfo.getSenderUserid(), task.otherInfo.getTaskType(), task.otherInfo.getEventInfo(),
                        task.otherInfo.getEventPhone(), task.otherInfo.getEventTime(), task.otherInfo.getAreaId(), task.otherInfo.getAreaName(),
                        task.otherInfo.getEventAddress(), task.otherInfo.getReasonInfo(), task.otherInfo.getEventXaxes(),
                        task.otherInfo.getEventYaxes(), task.otherInfo.getEventMethod(), task.otherInfo.getEventFile(), task.otherInfo.getSenderName()),
                        task);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showShortToast("上报失败");
            }

        } else {
            ToastUtils2.showShortMessage("文件上传不完整");
        }
    }

    /**
     * Asks before removing. Confirm deletes the file on disk, removes the entry at pos from
     * mediaList and refreshes the grid; cancel only closes the dialog. Any exception during the
     * delete is logged, and the dialog still closes.
     */
    private void confirmDeleteMedia(final String path, final int pos) {//取消&确定 对话框
        final TipDialog dialog = new TipDialog(this, "请确认删除！", "", "确认", "");
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View v=dialog.findViewById(R.id.btnSure);
        v.setOnClickListener(view -> {
            try {
                File file = new File(path);
                // The result of delete is not checked; the entry is removed either way.
                file.delete();
                mediaList.remove(pos);
                adapter.setMediaList(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dialog!=null) {
                dialog.dismiss();
            }
        });
           dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            if (dialog!=null) {
                dialog.dismiss();
            }
        });
    }



}
