/*
 * Screen for filing a supervision report: the user picks a special item and a handling unit from
 * lists loaded from the server, types a title, attaches photos, videos and recordings, and
 * submits. The tools screen, registered through ToolsActivity.resultCallback, calls back into
 * soundResult, CameraResult, PhotoResult or VideoResult, and each result comes back in
 * onActivityResult, which appends it to the static reportMediaList that the grid adapter draws.
 * Submitting uploads every attachment as multipart through a callback created with code 100014.
 * onMessageEvent handles that same code by building the save parameters, including the coordinates
 * last stored by succeed, and sending the save request. The two picker lists load on the first tap
 * and also arrive through onMessageEvent.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.EventFile;
import com.rk.android.dongchangfu.entity.HandleEnt;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.SpecialInfo;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.request.StringResultRequest;
import app.request.SubmitCallback;
import app.request.TextRequest;
import app.request.SpecialInfoCallback;
import app.request.HandleRequest;
import app.request.HandleCallback;
import app.request.PicListRequest;
import app.request.SpecialFileUploadCallback;

import app.util2.AppHelper;
import app.util2.CancelClickListener;
import app.util2.ConfirmClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import app.nav.ConfirmCallback;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.map.handlers.ItemPickerDialog;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 监管上报
 */
public class SuperviseReportActivity extends BaseActivity implements View.OnClickListener,
        LocationCallback, AdapterView.OnItemClickListener, ToolsActivity.ResultCallback,
        AdapterView.OnItemLongClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSpecial)
    public TextView tvSpecial;
    @BindView(R.id.tvEnt)
    public TextView tvEnt;
    @BindView(R.id.etEventTitle)
    public EditText etEventTitle;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.gridview)
    public NoScrollGridView gridview;
    @BindView(R.id.btn_report)
    public Button btn_report;
    /**
     * Cache for the special-info picker, filled by event 100103; while it is empty, a tap on
     * tvSpecial fetches it instead of opening the dialog.
     */
    public List<SpecialInfo.SpecialInfoBean> specialInfos = new ArrayList<>();
    /**
     * Cache for the handling-unit picker, filled by event 100105 and used the same way for tvEnt.
     */
    public List<HandleEnt.HandleEntBean> handleEnts = new ArrayList<>();

    /**
     * Both ids stay null until the user picks from a dialog; the report button refuses to submit
     * while either is empty.
     */
    public String specialId;
    public String taskTypeId;
    public ReportMediaPickAdapter reportMediaAdapter;
    /**
     * Static, so one list is shared by every instance of this screen; onDestroy clears it so the
     * next report starts with no attachments.
     */
    public static List<Report_media> reportMediaList = new ArrayList<Report_media>();
    /**
     * Folder for recorded video, set in initData and ending with a separator so a file name can be
     * appended directly.
     */
    public String videoDir = "";
    public long videoTimestamp = System.currentTimeMillis();
    /**
     * Target file handed to RecordVideoActivity; VideoResult rebuilds it from a fresh timestamp so
     * each recording gets its own name.
     */
    public String videoPath;
    /**
     * Request codes that onActivityResult uses to tell which picker or recorder is returning.
     */
    public int pickImageRequest = 1000;
    public int pickDocumentRequest = 1001;
    public int recordRequest = 1002;
    /**
     * Matched against the result code, not the request code, to recognise a returned audio
     * recording.
     */
    public int audioResultCode = 1004;
    public LocationHelper locationHelper;
    /**
     * Stay at 0.0 until succeed receives a fix, and are sent as "lon"/"lat" whenever the report is
     * submitted.
     */
    public double longitude;
    public double latitude;

    @Override
    public int setLayout() {
        return R.layout.supervise_report_fragment;
    }

    @Override
    public void initData() {
        // Passing null gives the adapter its starting contents before any media has been added.
        reportMediaAdapter = new ReportMediaPickAdapter(this);
        gridview.setAdapter(reportMediaAdapter);
        reportMediaAdapter.setMediaList(null);

        // Creates the shared video folder under external storage if it is missing, so
        // RecordVideoActivity has somewhere to write.
        File videoFile = new File(Environment.getExternalStorageDirectory(),
                "/rk_air_dongchangfu/airreport/" + "video" + "/");
        if (!videoFile.exists())
            videoFile.mkdirs();
        videoDir = videoFile.getAbsolutePath() + File.separator;
        videoTimestamp = System.currentTimeMillis();
        // Default path made from videoDir, the current millisecond timestamp and ".mp4";
        // CameraResult reuses it unchanged.
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDir), videoTimestamp, ".mp4");

        //初始化定位组件
        locationHelper = new LocationHelper(BaseApplication.getInstance(), this);

        //判断是否打开GPS
        if (LocationHelper.isLocationEnabled(this)) {
            PermissionRequester requester = new PermissionRequester(this);
            requester.requestPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .subscribe(isPermissions -> {
                        // On grant, locating starts and fixes arrive in succeed; on denial, the
                        // app settings page opens so the user can grant location access.
                        if (isPermissions) {
                            locationHelper.startLocating();
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        tvSpecial.setOnClickListener(this);
        tvEnt.setOnClickListener(this);
        btn_report.setOnClickListener(this);
        // A tap opens or plays an attachment, and a long press offers to delete it.
        gridview.setOnItemClickListener(this);
        gridview.setOnItemLongClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("督察上报");
    }

    /**
     * 录音上报
     */
    @Override
    public void soundResult() {
        // Type "2" starts AudioActivity in recording mode, while onItemClick uses type "1" with a
        // path to play a file back.
        Intent intent = new Intent(SuperviseReportActivity.this, AudioActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    /**
     * 拍照上报
     */
    @Override
    public void CameraResult() {
        Intent intent = new Intent(SuperviseReportActivity.this, RecordVideoActivity.class);
        // Takes the existing videoPath, so a capture here writes to the path from initData or from
        // the last VideoResult; the result code tells onActivityResult whether a photo or a video
        // came back.
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, recordRequest);
    }

    /**
     * 上报相册图片
     */
    @Override
    public void PhotoResult() {
        // From KitKat on, the document picker is used and its result is read with getPathFromUri;
        // older versions use the plain image picker, whose result goes through getDataColumn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils2.selectImageDocument(SuperviseReportActivity.this, pickDocumentRequest);
        } else {
            AppUtils2.selectImage(SuperviseReportActivity.this, pickImageRequest);
        }
    }

    /**
     * 录像上报
     */
    @Override
    public void VideoResult() {
        // A new timestamp gives each recording its own file, so earlier attachments in the folder
        // are not overwritten.
        videoTimestamp = System.currentTimeMillis();
        videoPath = CommonHelper.appendLongString(new StringBuilder().append(videoDir), videoTimestamp, ".mp4");
        Intent intent = new Intent(SuperviseReportActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, recordRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All branches build a Report_media with a type code (0 photo, 1 video, 2 audio), append
        // it to reportMediaList and hand the list back to the adapter to refresh the grid.
        if (requestCode == pickImageRequest) {//是否选择，没选择就不会继续
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String picturePath;
                    picturePath = AppUtils2.getDataColumn(getApplicationContext(), data.getData(), null, null);
                    // The picked image goes through saveRotatedPhoto, and the path it returns is
                    // stored as the attachment.
                    String newPath = AppUtils2.saveRotatedPhoto(picturePath, 60);
                    Report_media report_img = CommonHelper.newReportMediaPath(newPath, 0);
                    reportMediaList.add(report_img);
                    reportMediaAdapter.setMediaList(reportMediaList);
                }
            }
        } else if (requestCode == pickDocumentRequest) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String picturePath;
                    picturePath = AppUtils2.getPathFromUri(getApplicationContext(), data.getData());
                    String newPath = AppUtils2.saveRotatedPhoto(picturePath, 60);
                    Report_media report_img = CommonHelper.newReportMediaPath(newPath, 0);
                    reportMediaList.add(report_img);
                    reportMediaAdapter.setMediaList(reportMediaList);
                }
            }
        } else if (requestCode == recordRequest) {
            // RecordVideoActivity can return either kind of capture; the result code picks the
            // intent extra to read and the type to store.
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                String videoPath = data.getStringExtra("TAKE_VIDEO_PATH");
                Report_media report_video = CommonHelper.newReportMediaPath(videoPath, 1);
                reportMediaList.add(report_video);
                reportMediaAdapter.setMediaList(reportMediaList);
            } else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                String img_path = data.getStringExtra("TAKE_PHOTO_PATH");
                Report_media report_model = CommonHelper.newReportMediaPath(img_path, 0);
                reportMediaList.add(report_model);
                reportMediaAdapter.setMediaList(reportMediaList);
            }
        } else if (resultCode == audioResultCode) {
            String audio_path = data.getStringExtra("path");
            Report_media audio_model = CommonHelper.newReportMediaPath(audio_path, 2);
            reportMediaList.add(audio_model);
            reportMediaAdapter.setMediaList(reportMediaList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvSpecial:
                // The list is fetched only when the cache is empty; once event 100103 fills it,
                // later taps open the dialog straight from the cache.
                if (specialInfos.size() <= 0) {
                    SpecialInfoCallback specialInfoCallback = new SpecialInfoCallback(this, true);
                    try {
                        TextRequest textRequest = new TextRequest(specialInfoCallback, specialInfoCallback.activity,
                                specialInfoCallback.showProgress);
                        textRequest.sendRequest(RequestUtil.getInstance().requestService().
                                create(RequestService.class).getSpecialList(), specialInfoCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building or sending the request throws, the callback's failure path
                        // runs with an empty message.
                        specialInfoCallback.failed("");
                    }
                } else {
                    showSpecialDialog();
                }

                break;
            case R.id.tvEnt:
                // Same lazy load as the special list, answered by event 100105.
                if (handleEnts.size() <= 0) {
                    HandleCallback handleCallback = new HandleCallback(this, true);
                    try {
                        HandleRequest handleRequest = new HandleRequest(handleCallback, handleCallback.activity,
                                handleCallback.showLoading);
                        handleRequest.sendRequest(RequestUtil.getInstance().requestService().
                                create(RequestService.class).getHandleEntList(), handleCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handleCallback.failed("");
                    }
                } else {
                    showEntDialog();
                }
                break;
            case R.id.btn_report:
                // Checks run in order (special item, handling unit, title, then at least one
                // attachment), and only the first missing field is reported.
                if (TextUtils.isEmpty(specialId)) {
                    ToastUtils2.showShortToast("请选择专项信息！");
                } else if (TextUtils.isEmpty(taskTypeId)) {
                    ToastUtils2.showShortToast("请选择办理单位！");
                } else if (TextUtils.isEmpty(etEventTitle.getText().toString())) {
                    ToastUtils2.showShortToast("请输入标题！");
                } else {
                    if (reportMediaList != null && reportMediaList.size() != 0) {
                        List<PicEntity> pics = new ArrayList<>();
                        // Only the file paths are sent to the upload; the type codes are worked
                        // out again later from the returned URLs.
                        for (int n = 0; n < reportMediaList.size(); n++) {
                            pics.add(new PicEntity(reportMediaList.get(n).getPath()));
                        }
                        SpecialFileUploadCallback picCallback = new SpecialFileUploadCallback(this, true, pics,
                                100014);
                        try {
                            if (AppUtils2.isNetworkAvailable()) {
                                List<MultipartBody.Part> mPartList = picCallback.buildParts(picCallback.pictures);
                                // If no parts could be built, the completion event is posted at
                                // once with no network call.
                                if (mPartList.size() == 0) {
                                    EventBus.getDefault().post(new MessageEvent(picCallback.messageCode));
                                } else {
                                    // Copies the parts into an array for the uploadSpecialFiles
                                    // varargs call, with "special" as the plain-text description
                                    // part.
                                    MultipartBody.Part[] partArray = new MultipartBody.Part[mPartList.size()];
                                    for (int n = 0; n < mPartList.size(); n++) {
                                        partArray[n] = mPartList.get(n);
                                    }
                                    RetrofitUtil_Result<List<PicEntity>> picRequest = new PicListRequest(picCallback,
                                            picCallback.activity, picCallback.showProgress);
                                    RequestBody description = RequestBody.create(
                                            MediaType.parse("text/plain"), "special");
                                    picRequest.sendRequest(RequestUtil.getInstance().requestService()
                                            .create(RequestService.class)
                                            .uploadSpecialFiles(description, partArray), picCallback);
                                }
                            } else {
                                // With no network, the error is shown through the callback and
                                // nothing is uploaded.
                                picCallback.showError("网络暂时无法链接");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            picCallback.showError(e.getMessage());
                        }
                    } else {
                        ToastUtils2.showShortMessage("取证信息不能为空！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static list here keeps the next instance of the screen from showing these
        // attachments.
        reportMediaList.clear();
        // Stops the location client only if it was started, since a GPS or permission refusal in
        // initData leaves it unstarted.
        if (locationHelper != null && locationHelper.isClientStarted())
            locationHelper.client.stop();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter's own medias list, which is what the grid shows.
        Report_media report_media = reportMediaAdapter.medias.get(i);
        if (report_media.getType() == 0) {//照片
            // Only photos (type 0) are collected for the pager, so the viewer's index is counted
            // among photos alone. Example: medias [video, photoA, photoB] with photoB tapped gives
            // imageUrls [A, B] and image_index 1.
            ArrayList<String> imageUrls = new ArrayList<String>();
            for (int n = 0; n < reportMediaAdapter.medias.size(); n++) {
                if (reportMediaAdapter.medias.get(n).getType() == 0)//只往数组中添加图片
                    imageUrls.add(reportMediaAdapter.medias.get(n).getPath());
            }
            Intent intent = new Intent();
            intent.setClass(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", imageUrls);
            for (int n = 0; n < imageUrls.size(); n++) {
                // If the path occurs more than once, the last match sets the index; if none
                // matches, no image_index extra is added.
                if (report_media.getPath().equals(imageUrls.get(n))) {
                    intent.putExtra("image_index", n);
                }
            }
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else if (report_media.getType() == 1) {//视频
            AppHelper.openVideoFile(this, report_media.getPath());
        } else if (report_media.getType() == 2) {//录音文件
            Intent intent = new Intent(SuperviseReportActivity.this, AudioActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", report_media.getPath());
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else if (report_media.getType() == 3) {//工具箱
            // Registers this screen statically so the tools screen can call the four result
            // methods above.
            ToolsActivity.resultCallback = this;
            AppUtils2.startActivityWithBundle(SuperviseReportActivity.this, null, ToolsActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The type 3 tools entry cannot be deleted; returning true consumes the long press without
        // opening a dialog.
        if (reportMediaAdapter.medias.get(i).getType() == 3) {
            return true;
        }
        ConfirmCallback confirmCallback = new ConfirmCallback() {
            @Override
            public void onConfirmClick() {
                // The deletion uses the grid position as the index into reportMediaList, then
                // refreshes the adapter from that list.
                reportMediaList.remove(i);
                reportMediaAdapter.setMediaList(reportMediaList);
            }

            @Override
            public void onCancleClick() {
            }
        };
        new MaterialDialog.Builder(this).
                backgroundColorRes(R.color.white).//背景颜色
                        negativeColorRes(R.color.common_title_color).//取消键的颜色
                        positiveColorRes(R.color.common_title_color).//确定键的颜色
                        theme(Theme.LIGHT).//主题
                        contentColorRes(R.color.common_font_color).
                title("提示").//标题
                        content("确定删除吗").//提示语
                        positiveText("确定").onPositive(new ConfirmClickListener(confirmCallback)).//确定
                        negativeText("取消").onNegative(new CancelClickListener(confirmCallback)).//取消
                        cancelable(true).
                canceledOnTouchOutside(true).
                show();
        // Returning true stops the long press from also counting as a normal item click.
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // The payload is cast to a list of handling units, replaces the cache and opens the
            // picker at once, so the first tap on tvEnt ends with the dialog open.
            case 100105:
                handleEnts.clear();
                List<HandleEnt.HandleEntBean> receivedEnts = (List<HandleEnt.HandleEntBean>) event.getMsgObj();
                handleEnts.addAll(receivedEnts);
                showEntDialog();
                break;
            // The same flow for the special-info list fetched by the tvSpecial tap.
            case 100103:
                specialInfos.clear();
                List<SpecialInfo.SpecialInfoBean> specialInfoEntList = (List<SpecialInfo.SpecialInfoBean>) event.getMsgObj();
                specialInfos.addAll(specialInfoEntList);
                showSpecialDialog();
                break;
            // Upload finished: the payload is the list of stored files, whose URLs are turned into
            // the attachment JSON for the save request.
            case 100014:
                List<PicEntity> picList = (List<PicEntity>) event.getMsgObj();
                List<String> picspath = new ArrayList<>();
                for (int n = 0; n < picList.size(); n++) {
                    picspath.add(picList.get(n).getUrl());
                }
                //事件路径附件集合
                List<EventFile> filePaths = new ArrayList<>();
                AppHelper.wakeLock();
                // Submits only when the server returned as many URLs as there are local
                // attachments; for example, 3 attachments and 2 URLs gives the "incomplete upload"
                // toast and nothing is saved.
                if (picspath.size() == reportMediaList.size()) {//上传图片成功标志，才能进行
                    Map<String, String> params;
                    for (int n = 0; n < picspath.size(); n++) {
                        EventFile eventFile = new EventFile();
                        String url = picspath.get(n);
                        // The type is worked out from the URL: ".mp3" gives "2", ".mp4" gives "1",
                        // and anything else "0". Relative URLs get AppUtils2.baseUrl prepended, so
                        // "x/a.mp4" is stored as baseUrl + "x/a.mp4" with type "1".
                        if (url.contains(".mp3"))
                            eventFile.setType("2");
                        else if (url.contains(".mp4"))
                            eventFile.setType("1");
                        else
                            eventFile.setType("0");
                        if (url.contains("http://"))
                            eventFile.setFujianPath(url);
                        else
                            eventFile.setFujianPath(AppUtils2.baseUrl + url);
                        filePaths.add(eventFile);
                    }
                    Gson gson = new Gson();
                    // The whole attachment list is sent as one JSON string in the "eventPath"
                    // parameter.
                    String fileList = gson.toJson(filePaths);//附件list，转为json
                    params = new HashMap<>();
                    params.put("citySpecialInfo.specialId", specialId);
                    params.put("cityTaskType.typeId", taskTypeId);
                    params.put("eventTitle", etEventTitle.getText().toString().trim());
                    // Coordinates are whatever succeed last stored, or 0.0 if no fix has come in.
                    params.put("lon", CommonHelper.appendDoubleString(new StringBuilder(), longitude, ""));
                    params.put("lat", CommonHelper.appendDoubleString(new StringBuilder(), latitude, ""));
                    params.put("eventPath", fileList);
                    // The reporter's name and id come from the current UserSession.
                    params.put("eventUser", UserSession.getUserName());
                    params.put("eventUserId", UserSession.getUserId());
                    SubmitCallback submitCallback = new SubmitCallback(this, true, params);
                    try {
                        StringResultRequest submitRequest = new StringResultRequest(submitCallback, submitCallback.activity, submitCallback.showProgress);
                        submitRequest.sendRequest(RequestUtil.getInstance().
                                requestService().create(RequestService.class).SaveSpecial(submitCallback.params), submitCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        submitCallback.failed("");
                    }
                } else {
                    ToastUtils2.showShortMessage("文件上传不完整");
                }
                break;
        }
    }

    public final void showEntDialog() {
        // Each handling unit becomes a (name, id) row; choosing one stores the id in taskTypeId
        // and shows the name on tvEnt.
        List<CommonListDialogEntity> itemList = new ArrayList<CommonListDialogEntity>();
        for (int i = 0; i < handleEnts.size(); i++) {
            CommonListDialogEntity item = new CommonListDialogEntity(handleEnts.get(i).getTypeName(),
                    handleEnts.get(i).getTypeId());
            itemList.add(item);
        }
        ItemPickerDialog typeDialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position, String name, String value) {
                taskTypeId = value;
                tvEnt.setText(name);
            }
        }, itemList);
        CommonHelper.showDialogFlags(typeDialog, true, true);
    }

    public final void showSpecialDialog() {
        List<CommonListDialogEntity> itemList = new ArrayList<CommonListDialogEntity>();
        for (int i = 0; i < specialInfos.size(); i++) {
            // The special id is turned into a string by concatenation so it can go in the row's
            // value; choosing a row sets specialId and the label on tvSpecial.
            CommonListDialogEntity item = new CommonListDialogEntity(specialInfos.get(i).getSpecialTitle(),
                    specialInfos.get(i).getSpecialId() + "");
            itemList.add(item);
        }
        ItemPickerDialog typeDialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position, String name, String value) {
                specialId = value;
                tvSpecial.setText(name);
            }
        }, itemList);
        CommonHelper.showDialogFlags(typeDialog, true, true);
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        // A null fix is ignored, so the last coordinates and label stay as they were.
        if (location == null) {
            return;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        // The coordinates are stored on the calling thread, but the label is changed only on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The label is rewritten only if at least one address part is present; missing
                // parts become "" through nonNull, so a city "A" with a district "B" and no street
                // shows "AB".
                if ((!TextUtils.isEmpty(location.getCity())) || (!TextUtils.isEmpty(location.getStreet()))
                        || (!TextUtils.isEmpty(location.getDistrict()))
                        || (!TextUtils.isEmpty(location.getStreetNumber()))) {
                    tvLocation.setText(nonNull(location.getCity()) + nonNull(location.getDistrict())
                            + nonNull(location.getStreet()) + nonNull(location.getStreetNumber()));
                }
            }
        });
    }

    /**
     * Keeps the text "null" out of the concatenated address.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void failed() {

    }
}
