/*
 * Collects an event report (title, type, description, grid, address, suspected cause, and a
 * proposal or phone) together with photo and video attachments, then submits it to the grid
 * service. initData prepares media folders and the three-column attachment grid, starts location,
 * and quietly preloads event types, grids and causes. Empty pickers reload their data when tapped.
 * New attachments are always inserted before a trailing add-button entry of type 0. On report, the
 * fields are checked in a fixed order and reportParam is filled; upload results arrive as
 * MessageEvent 90001, which rewrites file names to URLs before submitMedia sends the report.
 */
package com.rk.android.module.grid.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.ReportFileNewAdapter;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module.grid.entity.Cause;
import com.rk.android.module.grid.entity.CommonListDialogEntity;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventReportParam;
import com.rk.android.module.grid.entity.EventTypeEntity;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.video_camera.RecordVideoActivity;

import app.grid.dialog.CauseSelectDialog;
import app.grid.dialog.CommonListDialog;
import app.grid.dialog.ToolsPopupWindow;
import app.grid.dialog.TreeDialog;

import listener.EventTypeSelectListener;
import listener.SubmitConfirmListener;

import app.callback.LocationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

import org.greenrobot.eventbus.EventBus;

import storage.StorageUtils;

import app.util4.ToastUtils2;

import upload.MediaUploadTask;

import app.util3.DateUtils;
import app.util3.FileOpenHelper;
import app.util3.LocationHelper;

/**
 * 事件上报
 */
public class EventReportActivity extends BaseActivity implements View.OnClickListener,
        LocationCallback {
    public RelativeLayout rlBack;
    public TextView tvTitle;
    public EditText edtTitle;
    public LinearLayout lyReportType;
    public EditText edtPhone;
    public LinearLayout llPhone;
    public TextView tvReportType;
    public EditText edtDescribe;
    public EditText edtProposal;
    public LinearLayout llProposal;
    public TextView tvTime;
    public TextView tvCause;
    public TextView tvGridName;
    public EditText etAddress;
    /**
     * Code string from the cause dialog; on submit it is split on commas into the pcauses list,
     * and it must be non-empty to pass validation.
     */
    public String causeCode;
    /**
     * Set only by the tree dialog callback; an empty value blocks submission with the grid toast.
     */
    public String gridCode;
    /**
     * Filled by succeed(); if no location fix has arrived before submission, 0.0 is sent for both
     * coordinates.
     */
    public double longitude;
    public double latitude;
    public Button btnReport;
    public LocationHelper locationHelper;
    /**
     * Rebuilt on every report click and read later by submitMedia, so submitMedia needs a
     * completed report click before it runs.
     */
    public EventReportParam reportParam;
    /**
     * 选择图片请求码
     */
    public int pickPhotoRequestCode = 1000;
    /**
     * 拍摄请求码
     */
    public int takeMediaRequestCode = 1002;
    /**
     * Caches filled by requestCauseList and requestGridList; an empty cache makes the matching
     * picker refetch instead of opening.
     */
    public List<Cause> causes = new ArrayList<>();
    public List<BaGrid> grids = new ArrayList<>();
    /**
     * Zero means no event type is chosen, and validation rejects it; requestEventTypes sets it to
     * the first type's numeric code.
     */
    public int eventSourceType = 0;
    /**
     * Read from the launching intent in initData; sent with the report and used as a filter in the
     * grid list request.
     */
    public String bussType;

    public RecyclerView rvFile;
    public ReportFileNewAdapter fileAdapter; // 附件集合适配器
    /**
     * Attachment entries in display order: type 1 photos and type 2 videos, followed by the
     * add-button entry.
     */
    public List<FileInfo> fileList; // 附件集合
    /**
     * Type 0 entry; tapping it opens the tools popup instead of a viewer.
     */
    public FileInfo addButtonItem; // 最后一个添加按钮

    public File imageDir; // 图片文件夹
    public File videoDir; // 视频文件夹
    public ToolsPopupWindow toolsPopup;

    /**
     * Static entry that uploads every attachment of the given activity through submitMediaTask.
     */
    public static void startSubmitMediaTask(EventReportActivity activity) {
        activity.submitMediaTask();
    }

    @Override
    public int setLayout() {
        return R.layout.module_grid_event_report_activity;
    }

    /**
     * Starts the recorder with a millisecond-timestamped .mp4 target inside videoDir, so initData
     * must have run first. The recorder can return either a photo or a video, and onActivityResult
     * tells them apart by result code.
     */
    public void CameraResult() {
        String path = videoDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", path);
        startActivityForResult(intent, takeMediaRequestCode);
    }

    /**
     * Opens the gallery picker; the chosen items come back to onActivityResult under
     * pickPhotoRequestCode.
     */
    public void PhotoResult() {
        AppUtils2.openPictureSelectorGrid(this, null, pickPhotoRequestCode, false, false, null);
    }

    /**
     * Same recorder launch as CameraResult, but it resolves and creates the folders directly under
     * the external storage root instead of using videoDir.
     */
    public void VideoResult() {
        File Imagefiles = new File(Environment.getExternalStorageDirectory(),
                "/rk_grid_file");
        if (!Imagefiles.exists()) {
            Imagefiles.mkdirs();
        }
        File Imagefile = new File(Environment.getExternalStorageDirectory(),
                "/rk_grid_file/video");
        if (!Imagefile.exists()) {
            Imagefile.mkdirs();
        }

        String path = Imagefile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", path);
        startActivityForResult(intent, takeMediaRequestCode);
    }

    @Override
    public void onMessageEvent(final MessageEvent event) {
        // Receives the upload result for the request code that submitMediaTask passes to
        // MediaUploadTask. A null or empty result stops here with a failure toast.
        if (event.getMsgWhat() == 90001) {
            List<PicEntity> result = (List<PicEntity>) event.getMsgObj();
            if (result == null || result.size() == 0) {
                ToastUtils2.showShortToast("文件上传失败");
                return;
            }

            //文件全都上传就进行下步
            if (result.size() == fileList.size() - 1) {
                // Results are matched to entries by index. With [photoA, photoB, add] and results
                // [u1, u2], photoA's name becomes u1 and photoB's becomes u2, and submitMedia then
                // sends these URLs.
                for (int i = 0; i < result.size(); i++) {
                    fileList.get(i).setName(result.get(i).getUrl());
                }

                submitMedia();
            } else {
                ToastUtils2.showShortToast("文件上传不完整");
            }
        }
    }

    /**
     * Picking a cause stores its code and shows its label. Cancelling leaves the previous choice
     * in place.
     */
    public final void showCauseDialog(List<Cause> Causes) {
        Dialog dialog = new CauseSelectDialog(this, new CauseSelectDialog.CauseSelectListener() {
            @Override
            public void onCauseSelected(String value, String code) {
                causeCode = code;
                tvCause.setText(value);
            }
        }, Causes);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public final void showGridDialog(List<BaGrid> Grids) {
        // A null or empty grid list opens no dialog.
        if (Grids != null && Grids.size() > 0) {
            Dialog dialog = new TreeDialog(this, new TreeDialog.ResultCallback() {
                @Override
                public void Result(String value, String code) {
                    gridCode = code;
                    tvGridName.setText(value);
                }
            }, Grids);
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void initData() {
        // Both media folders are created up front; imageDir is built from the same StorageUtils
        // base path as videoDir.
        imageDir = new File(StorageUtils.getPath("/rk_grid_file"));
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        videoDir = new File(StorageUtils.getPath("/rk_grid_file/video"));
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        // Must be read before requestGridList below, because that request sends bussType.
        bussType = getIntent().getStringExtra("bussType");

        // 初始化
        fileAdapter = new ReportFileNewAdapter(new ArrayList<FileInfo>(), true);
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(fileAdapter);

        fileList = new ArrayList<>();
        // Type 0 marks the add button; no name is set on it here.
        addButtonItem = new FileInfo(0);
        fileList.add(addButtonItem);
        fileAdapter.setNewData(fileList);

        // Location callbacks (detecting, failed, succeed) come back to this activity.
        locationHelper = new LocationHelper(this, this);
        locationHelper.startLocation();

        // Passing false loads the caches without opening any dialog, so the screen does not pop a
        // picker on start.
        requestEventTypes(false);
        requestGridList(false);
        requestCauseList(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picked item is inserted just before the add entry as type 1. Picking A and then B
        // turns [add] into [A, add] and then [A, B, add].
        if (requestCode == pickPhotoRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> mediaResults = PictureSelector.obtainMultipleResult(data);
                    // If nothing was selected, the list stays unchanged and the adapter is not
                    // reset.
                    if (mediaResults == null || mediaResults.size() == 0) {
                        return;
                    }

                    for (int i = 0; i < mediaResults.size(); i++) {
                        String path = AppUtils2.getMediaPath(mediaResults.get(i));
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setName(path);
                        fileInfo.setType(1);
                        fileList.add(fileList.size() - 1, fileInfo);
                    }

                    fileAdapter.setNewData(fileList);
                }
            }
        } else if (requestCode == takeMediaRequestCode) {
            // The recorder returns either a video (stored as type 2) or a photo (stored as type
            // 1). Any other result code leaves the list untouched.
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");

                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(path);
                fileInfo.setType(2);
                fileList.add(fileList.size() - 1, fileInfo);
                fileAdapter.setNewData(fileList);
            } else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                String path = data.getStringExtra("TAKE_PHOTO_PATH");

                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(path);
                fileInfo.setType(1);
                fileList.add(fileList.size() - 1, fileInfo);
                fileAdapter.setNewData(fileList);
            }
        }
    }

    @Override
    public void initUI() {
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("事件上报");
        edtTitle = (EditText) findViewById(R.id.edtTitle);
        lyReportType = (LinearLayout) findViewById(R.id.lyReportType);
        llPhone = (LinearLayout) findViewById(R.id.llPhone);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        tvReportType = (TextView) findViewById(R.id.tvReportType);
        edtDescribe = (EditText) findViewById(R.id.edt_describe);
        llProposal = (LinearLayout) findViewById(R.id.llProposal);
        edtProposal = (EditText) findViewById(R.id.edt_proposal);
        tvTime = (TextView) findViewById(R.id.tv_time);
        LinearLayout llGrid = (LinearLayout) findViewById(R.id.llGrid);
        tvCause = (TextView) findViewById(R.id.tvCause);
        tvGridName = (TextView) findViewById(R.id.tvGridName);
        etAddress = (EditText) findViewById(R.id.etAddress);
        rvFile = (RecyclerView)findViewById(R.id.rvFile);
        // Pre-filled with the current date and time when the screen opens.
        tvTime.setText(DateUtils.getCurrentDateTime());
        btnReport = (Button) findViewById(R.id.btn_report);

        // The stored project preference decides whether the proposal row or the phone row is
        // visible. Submit reads both fields whichever one is shown.
        if ("清徐".equals(SPUtils.getInstance().getString("project"))) {
            llProposal.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llProposal.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnReport.setOnClickListener(this);
        lyReportType.setOnClickListener(this);
        tvCause.setOnClickListener(this);
        tvGridName.setOnClickListener(this);

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = fileAdapter.getItem(position);
                handleFileItemClick(fileInfo);
            }
        });

        // Only the delete icon inside an item is handled here. Removal still goes through a
        // confirmation dialog.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final FileInfo fileInfo = fileAdapter.getItem(position);
                if (fileInfo == null) {
                    return;
                }

                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlBack) {
            doFinish();
        } else if (view.getId() == R.id.tvCause) {
            // With no causes cached, the list is fetched with showDialog true, so the dialog opens
            // once the data arrives.
            if (causes == null || causes.size() <= 0) {
                requestCauseList(true);
                return;
            }

            showCauseDialog(causes);
        } else if (view.getId() == R.id.tvGridName) {
            if (grids == null || grids.size() <= 0) {
                requestGridList(true);
                return;
            }

            showGridDialog(grids);
        } else if (view.getId() == R.id.lyReportType) {
            // eventTypes is never null because it is initialized where it is declared. An empty
            // list only triggers a reload here, and the user must tap again to see the list.
            if (eventTypes.size() <= 0) {
                requestEventTypes(true);
                return;
            }

            // Builds name and code pairs from the cached types for the list dialog;
            // EventTypeSelectListener handles the selection.
            List<CommonListDialogEntity> dialogEntities = new ArrayList<>();
            for (int i = 0; i < eventTypes.size(); i++) {
                dialogEntities.add(new CommonListDialogEntity(eventTypes.get(i).getSourceName(), eventTypes.get(i).getSourceCode()));
            }
            Dialog dialog = new CommonListDialog(this, new EventTypeSelectListener(EventReportActivity.this), dialogEntities);
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        } else if (view.getId() == R.id.btn_pick_photo) {
            PhotoResult();
        } else if (view.getId() == R.id.btn_take_photo) {
            CameraResult();
        } else if (view.getId() == R.id.btn_take_video) {
            VideoResult();
        } else if (view.getId() == R.id.btn_report) {
            // 检查上传内容
            reportParam = new EventReportParam();

            String title = CommonHelper.trimmedEditText(edtTitle);
            String desc = CommonHelper.trimmedEditText(edtDescribe);
            String suggest = CommonHelper.trimmedEditText(edtProposal);
            String time = tvTime.getText().toString();
            String address = etAddress.getText().toString();
            String phone = edtPhone.getText().toString();

            // Checks run in order, and only the first missing field is reported. The proposal,
            // phone and time fields are not checked.
            if (TextUtils.isEmpty(title)) {
                ToastUtils2.showShortToast("请输入事件名称");
            } else if (eventSourceType == 0) {
                ToastUtils2.showShortToast("请选择事件类型");
            } else if (TextUtils.isEmpty(desc)) {
                ToastUtils2.showShortToast("请输入事件描述");
            } else if (TextUtils.isEmpty(gridCode)) {
                ToastUtils2.showShortToast("请选择归属网格");
            } else if (TextUtils.isEmpty(address)) {
                ToastUtils2.showShortToast("请选择当前地址");
            } else if (TextUtils.isEmpty(causeCode)) {
                ToastUtils2.showShortToast("请选择疑似原因");
            } else {
                // 检查是否拍照
                String path = "";
                for(int i = 0; i < fileList.size(); i++) {
                    if (!TextUtils.isEmpty(fileList.get(i).getName())) {
                        StringBuilder builder = CommonHelper.newBuilderSingle(path);
                        path = CommonHelper.appendFileName(fileList.get(i), builder, ";");
                        Log.e("http", "path" + path);
                    }
                }

                if (TextUtils.isEmpty(path)) {
                    ToastUtils2.showShortToast("现场取证信息不能为空");
                } else {
                    reportParam.setUserId(SPUtils.getInstance().getString("user_id"));
                    reportParam.setTitle(title);
                    reportParam.setDesc(desc);
                    reportParam.setLongitude(longitude);
                    reportParam.setLatitude(latitude);
                    reportParam.setAddress(address);
                    reportParam.setSuggest(suggest);

                    List<String> causeList = new ArrayList<>();
                    if (!TextUtils.isEmpty(causeCode)) {
                        // The code is split on commas; for example "a,b" becomes the list [a, b].
                        // Validation above has already made causeCode non-empty.
                        String[] strings = causeCode.split(",");
                        for (int i = 0; i < strings.length; i++) {
                            causeList.add(strings[i]);
                        }
                    }

                    reportParam.setReportPhone(phone);
                    reportParam.setPcauses(causeList);
                    reportParam.setGridId(gridCode);
                    // The numeric type code is sent as a string; for example 3 is sent as "3".
                    reportParam.setEventSource("" + eventSourceType);
                    reportParam.setSysCode("1");
                    reportParam.setEventType("1");
                    reportParam.setBussType(bussType);
                    reportParam.setEventLevel(0);
                    reportParam.setProjectId("6df7ed231c3344bda763389e152c8261");

                    // A name containing "http" means the files are treated as already uploaded, so
                    // the report is sent at once. The test checks the whole joined string, so a
                    // single URL entry is enough to take this branch. Otherwise a confirmation
                    // dialog opens, and SubmitConfirmListener handles its positive button.
                    if (path.contains("http")) {
                        submitMedia();
                    } else {
                        MaterialDialog dialog = new MaterialDialog.Builder(EventReportActivity.this)
                                .theme(Theme.LIGHT)
                                .title("提示")
                                .content("执行上报")
                                .positiveText("确认")
                                .onPositive(new SubmitConfirmListener(EventReportActivity.this))
                                .build();
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client only while it is still locating.
        if (locationHelper != null && locationHelper.isLocating()) {
            locationHelper.client.stop();
        }
    }


    /**
     * The position is captured when the dialog is built, and the entry is removed only after the
     * user confirms.
     */
    public final void removeItem(final int position) {

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        fileList.remove(position);
                        Log.e("http", "--->" + new Gson().toJson(fileList));
                        fileAdapter.setNewData(fileList);
                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Splits attachments by type, with type 1 going to image paths and type 2 to video paths, each
     * joined with ";". The type 0 add entry goes to neither. The report is then posted using the
     * reportParam prepared by the report click.
     */
    public final void submitMedia() {
        String images = "";
        String videos = "";
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).getType() == 1) {
                StringBuilder builder = CommonHelper.newBuilderSingle(images);
                images = CommonHelper.appendFileName(fileList.get(i), builder, ";");
            }

            if (fileList.get(i).getType() == 2) {
                StringBuilder builder = CommonHelper.newBuilderSingle(videos);
                videos = CommonHelper.appendFileName(fileList.get(i), builder, ";");
            }
        }

        reportParam.setImagePaths(images);
        reportParam.setVideoPaths(videos);

        Log.e("Http", "reportInfo = " + new Gson().toJson(reportParam));
        new RetrofitUtil_Data<String>(this, true) {
            @Override
            public void success(final DataResult<String> data) {
                ToastUtils2.showShortToast("上报成功");
                // On success, event 90011 is broadcast for other screens before this one closes.
                // On failure, only a toast is shown and the form stays open for a retry.
                EventBus.getDefault().post(new MessageEvent<>(90011));
                doFinish();
            }

            @Override
            public void failed(String msg) {
                ToastUtils2.showShortToast(msg);
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).report(reportParam));
    }

    public final void submitMediaTask() {
        // Wraps each fileList entry's name in a PicEntity in list order. The upload reports back
        // through event 90001, whose results onMessageEvent maps back to entries by index.
        List<PicEntity> s = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            PicEntity entity = new PicEntity(fileList.get(i).getName());
            s.add(entity);
        }

        new MediaUploadTask(this, true, s, 90001).upload();
    }

    /**
     * Neither the in-progress callback nor the failure callback does anything. The address field
     * stays editable, so it can be typed in by hand.
     */
    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    /**
     * Stores the coordinates and builds the address from city, district, street and street number
     * when at least one of them is non-empty. For example, city "A", district "B", street "C" and
     * number "5" give "ABC5".
     */
    @Override
    public void succeed(BDLocation location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();

        if (!TextUtils.isEmpty(location.getCity()) || !TextUtils.isEmpty(location.getStreet())
                || !TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getStreetNumber())) {
            etAddress.setText(location.getCity() + location.getDistrict() + location.getStreet()
                    + location.getStreetNumber());
        }
    }

    /**
     * 点击条目
     */
    public final void handleFileItemClick(FileInfo fileInfo) {
        // Hides the soft keyboard so it does not cover the popup or the viewer that opens next.
        KeyboardUtils.hideSoftInput(this);

        // While the tools popup is shown, the window is dimmed to alpha 0.4, and the dismiss
        // listener restores it to 1.
        if (fileInfo.getType() == 0) {
            // 点击加号button
            toolsPopup = new ToolsPopupWindow(this, EventReportActivity.this, false);
            toolsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });
            toolsPopup.showAtLocation((View) this.findViewById(R.id.btn_report), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            return;
        }
        if (fileInfo.getType() == 1) {
            // 点击图片
            // 跳转显示
            ArrayList<ImageAttr> images = new ArrayList<>();
            for (int i = 0; i < fileAdapter.getData().size(); i++) {
                if (fileAdapter.getData().get(i).getType() == 1) {
                    images.add(new ImageAttr(fileAdapter.getData().get(i).getName()));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr", images);
            for (int i = 0; i < images.size(); i++) {
                if (fileInfo.getName().equals(images.get(i).getUrlOrPath())) {
                    intent.putExtra("cur_position", i);
                }
            }
            AppUtils2.startActivityWithIntent(EventReportActivity.this,
                    ImagesActivity.class, intent);
        } else {
            // 视频
            File file = new File(fileInfo.getName());
            if (file.exists()) FileOpenHelper.openFile(this, file);
        }
    }

    public final void requestCauseList(final boolean showDialog) {
        new RetrofitUtil_Data<List<Cause>>(this, showDialog) {
            @Override
            public void success(DataResult<List<Cause>> data) {
                // Only a "success" message with non-empty data replaces the cache. Anything else
                // goes to failed with a fixed message.
                if("success".equals(data.getMessage())
                        && data.getData() != null
                        && data.getData().size() > 0){
                    causes.clear();
                    causes.addAll(data.getData());

                    if (showDialog) {
                        showCauseDialog(causes);
                    } 
                } else {
                    failed("获取疑似原因类型失败");
                }
            }

            @Override
            public void failed(String msg) {
                // An empty message falls back to the generic server error string.
                ToastUtils2.showShortMessage(TextUtils.isEmpty(msg) ? getString(R.string.str_server_error) : msg);
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).getCause());
    }

    public List<EventTypeEntity> eventTypes = new ArrayList<>();

    public final void requestEventTypes(final Boolean isShowDialog) {
        new RetrofitUtil_Data<List<EventTypeEntity>>(this, isShowDialog) {
            @Override
            public void success(DataResult<List<EventTypeEntity>> data) {
                // Empty data shows a no-data toast and leaves both the cache and the current
                // selection unchanged.
                if (data.getData() == null || data.getData().isEmpty()) {
                    ToastUtils2.showShortMessage(getString(R.string.error_not_data));
                    return;
                }

                eventTypes.clear();
                eventTypes.addAll(data.getData());

                // Preselects the first type. parseInt throws NumberFormatException if its code is
                // not numeric.
                eventSourceType = Integer.parseInt(eventTypes.get(0).getSourceCode());
                tvReportType.setText(eventTypes.get(0).getSourceName());
            }

            @Override
            public void failed(String msg) {
                ToastUtils2.showShortMessage(TextUtils.isEmpty(msg) ? getString(R.string.str_server_error) : msg);
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).getEventTypeList());
    }

    public final void requestGridList(final boolean showDialog) {
        new RetrofitUtil_Data<List<BaGrid>>(this, showDialog) {
            @Override
            public void success(DataResult<List<BaGrid>> data) {
                // Accepts only a "success" message with non-empty data. Otherwise a fixed message
                // is shown through failed.
                if("success".equals(data.getMessage())
                        && data.getData() != null
                        && data.getData().size() > 0){
                    List<BaGrid> genGrids = data.getData();
                    if (genGrids != null && genGrids.size() > 0) {
                        List<BaGrid> baGrids = genGrids;
                        grids.clear();
                        // Only the children of the first top-level grid are kept as choices. Any
                        // further top-level grids are ignored.
                        grids.addAll(baGrids.get(0).getChildList());

                        if (showDialog) {
                            showGridDialog(grids);
                        }
                    } else {
                        failed("获取网格失败");
                    }
                } else {
                    failed("获取归属网格失败");
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils2.showShortMessage(TextUtils.isEmpty(msg) ? getString(R.string.str_server_error) : msg);
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class))
                .getReportGridList("6df7ed231c3344bda763389e152c8261", bussType));
    }
}
