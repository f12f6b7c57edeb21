/*
 * Collects a public incident report (media, description, address, suspected cause, optional phone
 * and, unless the stored project setting hides it, a grid) and submits it to the grid service.
 * Location, cause and grid lists are loaded when the page opens, and taps on the cause or grid
 * field reload a list if it is still empty. Submitting validates the form and builds reportParam.
 * If no media path contains "http", the local files are uploaded first. The upload result returns
 * through onMessageEvent with code 90001, which rewrites the media paths and calls submitMedia to
 * send the report.
 */
package com.rk.android.module.grid.ui;

import app.json.CommonHelper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module.grid.entity.Cause;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventReportParam;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.module.grid.entity.Report_media;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.video_camera.RecordVideoActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import app.grid.dialog.CauseSelectDialog;
import app.grid.dialog.ToolsPopupWindow;
import app.grid.dialog.TreeDialog;
import app.nav.AppUtils2;
import app.util3.DateUtils;
import app.util3.DeviceUtil;
import app.util3.LocationHelper;
import app.util4.ToastUtils2;

import app.callback.LocationCallback;

import grid.adapter.ReportMediaAdapter;

import upload.MediaUploadTask;

import listener.DeleteMediaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 公众上报
 */
@SuppressWarnings("all")
public class PublicReportActivity extends BaseActivity implements View.OnClickListener, LocationCallback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public LinearLayout gridSelectLayout;
    public RelativeLayout backLayout;
    public NoScrollGridView gridView;
    public ReportMediaAdapter mediaAdapter;
    public Button reportButton;
    public TextView titleView, gridNameView, causeView;
    public EditText describeEdit, phoneEdit, addressEdit;
    public ToolsPopupWindow photoPopup;
    public EventReportParam reportParam;

    /**
     * Always ends with one type-3 "add" tile that has no path; new media are inserted at size() -
     * 1 so the tile stays last. Types seen here: 0 photo, 1 video, 2 audio, 3 add tile.
     */
    public List<Report_media> mediaList = new ArrayList<>();
    public int photoRequestCode = 1000;
    public int videoRequestCode = 1002;
    public LocationHelper presenter;
    public double longitude, latitude;
    public List<BaGrid> gridList = new ArrayList<>();
    public List<Cause> causeList = new ArrayList<>();
    /**
     * causeId comes from the cause dialog and may hold several comma-separated codes; gridId stays
     * null until a grid is picked.
     */
    public String gridId, causeId;

    /**
     * Creates the folder chain if needed, then opens the recorder with a target such as
     * ".../rk_grid_file/video/<millis>.mp4". The recorder can return either a video or a photo
     * result, handled under videoRequestCode.
     */
    public void CameraResult() {
        File file1 = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file");
        if (!file1.exists()) {
            file1.mkdirs();
        }

        File file = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file/video");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", path);
        startActivityForResult(intent, videoRequestCode);
    }

    public void PhotoResult() {
        AppUtils2.openPictureSelectorGrid(this, null, photoRequestCode, false, false, null);
    }

    /**
     * Same flow as CameraResult: ensure folders, name the file by the current millisecond time,
     * start the recorder for a result.
     */
    public void VideoResult() {
        File file1 = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file");
        if (!file1.exists()) {
            file1.mkdirs();
        }

        File file = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file/video");
        if (!file.exists()) {
            file.mkdirs();
        }

        String path = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";

        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", path);
        startActivityForResult(intent, videoRequestCode);
    }

    public void pickFile() {

    }

    /**
     * isShowDialog both goes to the request helper and, on success, opens the grid dialog; initUI
     * preloads with false so nothing pops up.
     */
    public final void loadGridList(boolean isShowDialog) {
        new RetrofitUtil_Data<List<BaGrid>>(this, isShowDialog) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortMessage(TextUtils.isEmpty(message) ? getString(R.string.str_server_error) : message);
            }

            @Override
            public void success(DataResult<List<BaGrid>> result) {
                if ("success".equals(result.getMessage()) && result.getData() != null && result.getData().size() > 0) {
                    List<BaGrid> gridList = result.getData();
                    if (gridList != null && gridList.size() > 0) {
                        PublicReportActivity.this.gridList.clear();
                        // Only the children of the first top-level grid are kept as the selectable
                        // list.
                        PublicReportActivity.this.gridList.addAll(gridList.get(0).getChildList());
                        if (isShowDialog) {
                            showGridDialog(PublicReportActivity.this.gridList);
                        }

                    } else {
                        failed("获取网格失败");
                    }
                } else {
                    failed("获取归属网格失败");
                }
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).getReportGridList("6df7ed231c3344bda763389e152c8261", "2"));
    }

    /**
     * Code 90001 matches the id given to MediaUploadTask in onClick. Results are matched to
     * mediaList by index and must number exactly one less than mediaList, the trailing add tile;
     * e.g. two photos plus the tile means 3 items and 2 expected results.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 90001) {
            List<PicEntity> entityList = (List<PicEntity>) event.getMsgObj();
            if (entityList == null || entityList.size() == 0) {
                ToastUtils2.showShortToast("文件上传失败");
            } else {
                if (entityList.size() == mediaList.size() - 1) {
                    for (int i = 0; i < entityList.size(); i++) {
                        mediaList.get(i).setPath(entityList.get(i).getUrl());
                    }
                    submitMedia();
                } else {
                    ToastUtils2.showShortToast("文件上传不完整");
                }
            }
        }
    }

    /**
     * The selected code is stored in causeId, which onClick requires before submitting.
     */
    public final void showCauseDialog(List<Cause> causeList) {
        Dialog dialog = new CauseSelectDialog(this, new CauseSelectDialog.CauseSelectListener() {
            @Override
            public void onCauseSelected(String name, String code) {
                causeId = code;
                causeView.setText(name);
            }
        }, causeList);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }


    /**
     * An empty or null list opens nothing; callers load first when the list is empty.
     */
    public final void showGridDialog(List<BaGrid> gridList) {
        if (gridList != null && gridList.size() > 0) {
            Dialog dialog = new TreeDialog(this, new TreeDialog.ResultCallback() {
                @Override
                public void Result(String text, String code) {
                    gridId = code;
                    gridNameView.setText(text);
                }
            }, gridList);
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void initData() {

        // The adapter starts empty and then receives mediaList itself, so later inserts into
        // mediaList show up after setItems is called again.
        mediaAdapter = new ReportMediaAdapter(this, new ArrayList<Report_media>());
        gridView.setAdapter(mediaAdapter);
        if (mediaList != null) {
            mediaList.clear();
        }
        // Seeds the list with the add tile, which opens the media popup when tapped.
        Report_media media = new Report_media();
        media.setType(3);
        mediaList.add(media);
        mediaAdapter.setItems(mediaList);
        // This activity is the location callback; succeed fills the coordinates and address field.
        presenter = new LocationHelper(this, this);
        presenter.startLocation();
        loadCauseList(false);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        causeView.setOnClickListener(this);
        gridNameView.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    @Override
    public void initUI() {
        backLayout = findViewById(R.id.rlBack);
        titleView = findViewById(R.id.tvTitle);
        gridView = findViewById(R.id.gridview);
        reportButton = findViewById(R.id.btn_report);
        describeEdit = findViewById(R.id.edtDescribe);
        phoneEdit = findViewById(R.id.et_phone);
        gridSelectLayout = findViewById(R.id.llSelectGrid);
        gridNameView = findViewById(R.id.tvGridName);
        addressEdit = findViewById(R.id.etAddress);
        causeView = findViewById(R.id.tvCause);
        // One project value hides the grid selector and changes the title; reports then carry grid
        // id "-1". Otherwise the grid list is preloaded silently.
        if ("清徐".equals(SPUtils.getInstance().getString("project"))) {
            gridSelectLayout.setVisibility(View.GONE);
            titleView.setText(getString(R.string.home_sjsb));
        } else {
            gridSelectLayout.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.str_public_report));
            loadGridList(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results are read only on RESULT_OK with non-null data; each selected item
        // becomes a type-0 entry before the add tile.
        if (requestCode == photoRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() ==0){
                        return;
                    }
                    for (int i = 0; i < selectList.size(); i++) {

                        String photoPath = AppUtils2.getMediaPathB(selectList.get(i));
                        Report_media media = new Report_media();
                        media.setPath(photoPath);
                        media.setType(0);
                        mediaList.add(mediaList.size() - 1, media);
                    }
                    mediaAdapter.setItems(mediaList);
                }
            }
        } else if (requestCode == videoRequestCode) {
            // The recorder reports its own result codes, and the path extra differs by code, so a
            // taken photo becomes type 0 and a video type 1.
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                String videoPath = data.getStringExtra("TAKE_VIDEO_PATH");
                Report_media media = new Report_media();
                media.setPath(videoPath);
                media.setType(1);
                mediaList.add(mediaList.size() - 1, media);
                mediaAdapter.setItems(mediaList);
            } else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                String photoPath = data.getStringExtra("TAKE_PHOTO_PATH");
                Report_media media = new Report_media();
                media.setPath(photoPath);
                media.setType(0);
                mediaList.add(mediaList.size() - 1, media);
                mediaAdapter.setItems(mediaList);
            }
        }
    }

    /**
     * Handles both the views registered in initListener and the pick, take and file buttons, whose
     * ids are not registered there.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pick_photo) {
            PhotoResult();
        } else if (v.getId() == R.id.btn_take_photo) {
            CameraResult();
        } else if (v.getId() == R.id.btn_take_video) {
            VideoResult();
        } else if (v.getId() == R.id.btn_file_upload) {
            pickFile();
        } else if (v.getId() == R.id.rlBack) {
            showFinishTip();
        } else if (v.getId() == R.id.btn_report) {
            String describe = describeEdit.getText().toString();
            String phoneString = phoneEdit.getText().toString();
            String address = addressEdit.getText().toString();
            String fileString = "";
            // Joins every non-empty path as "p1;p2;"; the add tile has no path, so a form with
            // only the tile yields "" and is rejected below.
            for (int i = 0; i < mediaList.size(); i++) {
                if (!TextUtils.isEmpty(mediaList.get(i).getPath())) {
                    fileString = CommonHelper.newBuilderSingle(fileString).append(mediaList.get(i).getPath()).append(";").toString();
                }
            }
            // Checks run in this order and stop at the first failure: media, description, address,
            // cause, then the phone, which is optional but must be 11 characters and match
            // isPhoneValid when given.
            if (TextUtils.isEmpty(fileString)) {
                ToastUtils2.showShortToast("现场取证信息不能为空");
                return;
            }
            if (TextUtils.isEmpty(describe)) {
                ToastUtils2.showShortToast("请输入事件描述");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils2.showShortToast("请选择当前地址");
                return;
            }
            if (TextUtils.isEmpty(causeId)) {
                ToastUtils2.showShortToast("请选择疑似原因");
                return;
            }
            if (!TextUtils.isEmpty(phoneString) && phoneString.length() != 11) {
                ToastUtils2.showShortToast(getString(R.string.str_phone_error_tip));
                return;
            }
            if (!TextUtils.isEmpty(phoneString) && !isPhoneValid(phoneString)) {
                ToastUtils2.showShortToast(getString(R.string.str_phone_error_tip));
                return;
            }
            reportParam = new EventReportParam();
            // The title is a compact timestamp followed by a fixed suffix, so each report gets a
            // time-based title.
            String title = DateUtils.getCompactTimestamp() + "-APP公众上报";
            reportParam.setTitle(title);
            reportParam.setDesc(describe);
            reportParam.setReportPhone(phoneString);
            if (TextUtils.isEmpty(gridId)) {
                reportParam.setGridId("-1");
            } else {
                reportParam.setGridId(gridId);
            }
            reportParam.setAddress(address);
            reportParam.setLongitude(longitude);
            reportParam.setLatitude(latitude);
            // A causeId of "a,b" becomes the list ["a","b"].
            List<String> causeList = new ArrayList<>();
            if (!TextUtils.isEmpty(causeId)) {
                String[] causes = causeId.split(",");
                for (int i = 0; i < causes.length; i++) {
                    causeList.add(causes[i]);
                }
            }
            reportParam.setPcauses(causeList);
            reportParam.setDeviceId(DeviceUtil.getDeviceId(this));
            reportParam.setSysCode("1");
            reportParam.setEventType("99");
            reportParam.setBussType("99");
            reportParam.setEventLevel(0);
            reportParam.setProjectId("6df7ed231c3344bda763389e152c8261");

            Log.e("http", "reportInfo = " + new Gson().toJson(reportParam));
            // A single "http" anywhere in the joined paths skips the upload and submits the stored
            // paths as they are. Otherwise the upload runs, and its result comes back via
            // onMessageEvent with code 90001.
            if (!fileString.contains("http")) {
                List<PicEntity> entityList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    entityList.add(new PicEntity(mediaList.get(i).getPath()));
                }
                MediaUploadTask mediaUploadTask = new MediaUploadTask(this, true, entityList, 90001);
                mediaUploadTask.upload();
            } else {
                submitMedia();
            }
        } else if (v.getId() == R.id.tvCause) {
            // Uses the cached cause list if present; otherwise loads it and opens the dialog when
            // it arrives.
            if (causeList != null && causeList.size() > 0) {
                showCauseDialog(causeList);
            } else {
                loadCauseList(true);
            }
        } else if (v.getId() == R.id.tvGridName) {
            if (gridList != null && gridList.size() > 0) {
                showGridDialog(gridList);
            } else {
                loadGridList(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaList.clear();
        // Stops the location client only if it is still running when the page closes.
        if (presenter != null && presenter.isLocating()) {
            presenter.client.stop();
        }
    }

    @Override
    public void detecting() {
    }

    @Override
    public void failed() {

    }


    /**
     * Hides the keyboard before opening a viewer. The action depends on the tapped item's type:
     * photo gallery, video or audio player, or the add popup.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyboardUtils.hideSoftInput(this);
        Report_media media = mediaAdapter.getItem(position);
        if (media.getType() == 0) {
            // Gathers only photo items. curPosition is the photo index of the item whose path
            // equals the tapped one, e.g. [video, A, B, tile] with B tapped gives [A, B] and 1.
            ArrayList<ImageAttr> mList = new ArrayList<>();
            int curPosition = 0;
            for (int i = 0; i < mediaAdapter.items.size(); i++) {
                if (mediaAdapter.items.get(i).getType() == 0) {
                    if (TextUtils.equals(media.getPath(), mediaAdapter.items.get(i).getPath())) {
                        curPosition = mList.size();
                    }
                    mList.add(new ImageAttr(mediaAdapter.items.get(i).getPath()));
                }
            }
            Intent sintent = new Intent();
            sintent.putExtra("image_attr", mList);
            for (int i = 0; i < mList.size(); i++) {
                if (i == curPosition) {
                    sintent.putExtra("cur_position", i);
                }
            }
            AppUtils2.startActivityWithIntentAlt(this, ImagesActivity.class, sintent);
        } else if (media.getType() == 1) {
            String path = media.getPath();
            try {
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                File file = new File(path);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.rk.android.dongchangfu.provider", file);
                    videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = Uri.fromFile(file);
                }
                videoIntent.setDataAndType(uri, "video/*");
                startActivity(videoIntent);
            } catch (Exception e) {
                ToastUtils2.showShortToast("打开失败");
            }
        } else if (media.getType() == 2) {
            String path = media.getPath();
            try {
                Intent voiceIntent = new Intent();
                voiceIntent.setAction(Intent.ACTION_VIEW);
                File file = new File(path);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.rk.android.dongchangfu.provider", file);
                    voiceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                } else {
                    voiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    uri = Uri.fromFile(file);
                }
                voiceIntent.setDataAndType(uri, "audio/*");
                startActivity(voiceIntent);
            } catch (Exception e) {
                ToastUtils2.showShortToast("打开失败");
            }
        } else if (media.getType() == 3) {
            //打开图片选择弹框
            photoPopup = new ToolsPopupWindow(this, this, false);
            // Undoes the 0.4 dimming applied below once the popup closes.
            photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });
            photoPopup.showAtLocation((View) findViewById(R.id.btn_report), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.alpha = 0.4f;
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.getWindow().setAttributes(lp);
        }
    }

    /**
     * The add tile cannot be deleted. Any other item asks for confirmation, and
     * DeleteMediaListener receives the item. Returns false in every case.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Report_media media = mediaAdapter.getItem(position);
        if (media == null) {
            return false;
        }
        if (media.getType() == 3) {
            return false;
        } else {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title("提示")
                    .content("确认删除吗？")
                    .negativeColorRes(R.color.colorTextSecondary)
                    .negativeText("取消")
                    .positiveText("确认")
                    .onPositive(new DeleteMediaListener(this, media)).build();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return false;
        }
    }

    @Override
    public void succeed(final BDLocation location) {
        if (location == null) {
            return;
        }
        // Coordinates are stored right away, and the address text is set on the UI thread.
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The address is filled only if at least one of city, district, street or street
                // number is non-empty, and is their plain concatenation.
                if (!TextUtils.isEmpty(location.getCity()) || !TextUtils.isEmpty(location.getStreet()) || !TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getStreetNumber())) {
                    addressEdit.setText(location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber());
                }
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.module_grid_public_report_activity;
    }

    /**
     * Needs reportParam built in onClick. Splits mediaList by type into three ";"-terminated
     * strings; e.g. photo u1, video u2 and the tile give image "u1;", video "u2;", audio "".
     */
    public final void submitMedia() {
        String imageString = "";
        String videoString = "";
        String audioString = "";
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getType() == 0) {
                imageString = CommonHelper.newBuilderSingle(imageString).append(mediaList.get(i).getPath()).append(";").toString();
            }
            if (mediaList.get(i).getType() == 1) {
                videoString = CommonHelper.newBuilderSingle(videoString).append(mediaList.get(i).getPath()).append(";").toString();
            }
            if (mediaList.get(i).getType() == 2) {
                audioString = CommonHelper.newBuilderSingle(audioString).append(mediaList.get(i).getPath()).append(";").toString();
            }
        }
        reportParam.setImagePaths(imageString);
        reportParam.setVideoPaths(videoString);
        reportParam.setAudioPaths(audioString);
        new RetrofitUtil_Data<String>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void success(DataResult<String> result) {
                ToastUtils2.showShortToast("上报成功");
                if (mediaList != null) {
                    mediaList.clear();
                }
                doFinish();
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).report(reportParam));
    }

    /**
     * 是否手机格式
     */
    private static boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        if (phone.length() != 11)
            return false;

        // The pattern anchors a leading 1, a second digit chosen by the groups listed, and exactly
        // eight more digits.
        String num = "^[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}$";
        return Pattern.compile(num).matcher(phone).matches();
    }

    /**
     * Mirrors loadGridList: an empty or non-"success" response goes through failed with a fixed
     * message, and isShowDialog also decides whether the cause dialog opens after loading.
     */
    public final void loadCauseList(boolean isShowDialog) {
        new RetrofitUtil_Data<List<Cause>>(this, isShowDialog) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortMessage(TextUtils.isEmpty(message) ? getString(R.string.str_server_error) : message);
            }

            @Override
            public void success(DataResult<List<Cause>> result) {
                if ("success".equals(result.getMessage()) && result.getData() != null && result.getData().size() > 0) {
                    List<Cause> causes = result.getData();
                    causeList.clear();
                    causeList.addAll(causes);

                    if (isShowDialog) {
                        showCauseDialog(causeList);
                    }
                } else {
                    failed("获取疑似原因类型失败");
                }
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).getCause());
    }
}
