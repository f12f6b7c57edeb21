/*
 * Shows the detail of one observation project and lets the user open its documents, play recorded
 * results and join a live video room. initData reads the project summary from the intent, fills
 * the header according to the other_key mode and requests the full detail with an
 * ObserveRespCallback tied to this activity. bindResp fills the detail views and both lists from
 * such a response. onResume starts a 5-second timer task only in mode "0", and pause, stop and
 * destroy each cancel it through stopTimer. Tapping the video area checks runtime permissions,
 * then either launches TRTCVideoRoomActivity with the held roomInfo or requests that info first,
 * while message events dismiss the room, reset it or open a downloaded file.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project.adapter.ObserveFileAdapter;
import com.rk.android.dongchangfu.ui.service.major_project.adapter.ObserveResultAdapter;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;
import com.rk.android.dongchangfu.ui.service.major_project.bean.RoomInfo;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import app.request.FileDownloadCallback;

import app.util2.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.callback.DataCallback;

import app.util3.FileOpenHelper;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import app.major.callback.ObserveBooleanRequest;
import app.major.callback.ObserveRoomTimerTask;
import app.major.callback.ObserveRespCallback;
import app.major.callback.ObserveRespRequest;
import app.major.callback.RoomInfoCallback;
import app.major.callback.RoomInfoRequest;
import app.major.callback.ObserveBooleanCallback;

public class ObserveActivity extends BaseActivity {
    @Override
    public int setLayout() {
        return R.layout.activity_major_project_observe;
    }

    /**
     * Both are created again in each onResume and set back to null by stopTimer, because a
     * cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice.
     */
    public Timer timer;//定时5秒
    public TimerTask timerTask;

    /**
     * Credentials for the live room. Null means none is held: tapping llVideoStart then requests
     * them, and exitRoom and event 400002 set this back to null.
     */
    public RoomInfo roomInfo;

    @BindView(R.id.ivVideo)
    public ImageView ivVideo;
    @BindView(R.id.rvFile)
    public RecyclerView rvFile;
    @BindView(R.id.rvResult)
    public RecyclerView rvResult;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvLeader)
    public TextView tvLeader;
    @BindView(R.id.tvPersonLiable)
    public TextView tvPersonLiable;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.tvResponsibleUnit)
    public TextView tvResponsibleUnit;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvTimeCountDown)
    public TextView tvTimeCountDown;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvVideoDescribe)
    public TextView tvVideoDescribe;

    /**
     * Display mode from the other_key extra. "0" is a session not yet started, which is the only
     * mode the timer polls. "1" is an ended session shown with a start-end range. Any other value
     * sets neither the time nor the description text.
     */
    public String otherKey;

    public ObserveFileAdapter fileAdapter;
    public ObserveResultAdapter resultAdapter;


    public String userId;
    /**
     * Sent unchanged as the file_path extra of the video room. The filePath inside the file-click
     * listener is a separate local variable.
     */
    public String filePath = "";
    public int audioVolumeType = 0; //设置自动调整音量类型
    public boolean handFreeMode = true; //设置免提模式
    public boolean autoReceivedVideo = true; //设置是否自动接收视频流
    public boolean autoReceivedAudio = true; //设置是否自动接收音频流

    /**
     * Starts as the summary passed in the intent and is replaced by bindResp with the detail
     * response. Its id and roomId key every request made here.
     */
    public ObserveResp observeResp;

     /**
     * Immersion bar 初始化沉浸式状态栏
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarView(R.id.statusBarView).transparentBar()    //透明状态栏，不写默认透明色
                .init();
    }




    @Override
    public void initData() {
        // Without the entity extra the method returns before the adapters exist, and no detail
        // request is made.
        observeResp = (ObserveResp) getIntent().getSerializableExtra("entity_key");
        otherKey = getIntent().getStringExtra("other_key");
        if (observeResp == null)
            return;

        userId = UserSession.getUserId();

        tvTitle.setText(observeResp.getBasicInfoName());

        if ("0".equals(otherKey)) {
            String viewTime = observeResp.getViewTime();
            if (!TextUtils.isEmpty(viewTime)) {
                String time = CommonHelper.substringTrimEnd(viewTime, 3, 5);
                tvTime.setText(time);
            }
            tvVideoDescribe.setText("观摩未开始");
        } else if ("1".equals(otherKey)) {
            String start = observeResp.getBeginTime();
            String end = observeResp.getEndTime();
            if (!TextUtils.isEmpty(end)) {
                // Only end is checked for emptiness, so start must also be non-null, and both
                // strings need a date part and a time part separated by a space. Trimming three
                // characters drops the seconds. A start time of 09:30:00 and an end time of
                // 11:00:00 give 09:30-11:00, and the date part of start goes to tvTime.
                String[] startArray = start.split(" ");
                String[] endArray = end.split(" ");
                String time = startArray[1].substring(0, startArray[1].length() - 3) + "-" + endArray[1].substring(0, endArray[1].length() - 3);
                tvTime.setText(startArray[0]);
                tvTimeCountDown.setText(time);
            }
            tvVideoDescribe.setText("观摩已结束");
        }

        // Both lists start empty and are filled by bindResp. Results are laid out three per row.
        fileAdapter = new ObserveFileAdapter(new ArrayList<PicEntity>());
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        rvFile.setAdapter(fileAdapter);

        resultAdapter = new ObserveResultAdapter(new ArrayList<ObserveResp.ObserveResult>());
        rvResult.setLayoutManager(new GridLayoutManager(this, 3));
        rvResult.setAdapter(resultAdapter);

        RequestService requestService = CommonHelper.createService(RequestService.class);
        // The detail arrives asynchronously, so the detail views and lists stay empty until a
        // response is bound.
        new ObserveRespRequest(this, this, true).sendRequest(requestService.getProjectDetail(observeResp.getId()), new ObserveRespCallback(this));
    }

    @Override
    public void initListener() {
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PicEntity model = fileAdapter.getItem(position);
                if (model == null)
                    return;

                // The extension is appended directly, with no separator added here. The local copy
                // is keyed only by this name under the app's doc directory, so files with the same
                // name and extension share one path.
                String fileName = model.getFileName() + model.getExtName();
                String sdFilePath = AppUtils2.resolveAppFilePath("/rk_air_dongchangfu/doc");

                File fDir = new File(sdFilePath);
                if (!fDir.exists()) {
                    fDir.mkdirs();
                }

                String filePath = CommonHelper.concat(sdFilePath, "/", fileName);
                File file = new File(filePath);

                // A file already on disk opens at once without a network call. Otherwise it is
                // downloaded to the same directory and name. The code 100015 given to the download
                // matches the case in onMessageEvent that opens the file whose path the event
                // carries.
                if (file.exists()) {
                    FileOpenHelper.openFile(ObserveActivity.this, file);
                } else {
                    FileDownloadCallback callback = new FileDownloadCallback(ObserveActivity.this, true, model.getUrl(), new FileInfoEntity(sdFilePath, fileName), 100015, 100016);
                    callback.startDownload();
                }
            }
        });

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ObserveResp.ObserveResult model = resultAdapter.getItem(position);
                if (model == null)
                    return;

                // Each result item carries its own video URL, which is handed to AppHelper for
                // playback.
                AppHelper.openVideo(ObserveActivity.this, model.getTxUrl());
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llVideoStart})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack: {
                doFinish();
            }
            break;
            case R.id.llVideoStart: {
                // Below API 23 permissions are granted at install time, so the flag stays true and
                // the room path runs directly.
                boolean hasPermission = true;
                // 如果版本大于等于23
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // 当前需要的权限
                    List<String> permissions = new ArrayList<>();

                    // 判断是否有写权限
                    if (ContextCompat.checkSelfPermission(ObserveActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // 判断相机权限
                    if (ContextCompat.checkSelfPermission(ObserveActivity.this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.CAMERA);
                    }

                    // 判断录音权限
                    if (ContextCompat.checkSelfPermission(ObserveActivity.this, Manifest.permission.RECORD_AUDIO) !=
                            PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    }

                    // 判断读取权限
                    if (ContextCompat.checkSelfPermission(ObserveActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                            .PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    //如果没有授予该权限，就去提示用户请求
                    if (permissions.size() != 0) {
                        ActivityCompat.requestPermissions(ObserveActivity.this, permissions.toArray(new String[0]), 4096);

                        hasPermission = false;
                    }
                }

                if (hasPermission) {
                    // A room already held is reused. Otherwise its info is requested for this
                    // project and user, with a RoomInfoCallback tied to this activity.
                    if (roomInfo != null)
                        startVideoRoom();
                    else {
                        RequestService requestService = CommonHelper.createService(RequestService.class);
                        new RoomInfoRequest(this, this, false).sendRequest(requestService.getRoomInfo(observeResp.getId(), userId), new RoomInfoCallback(this));
                    }
                }
            }
            break;
        }
    }

    @Override
    public void initUI() {
        initImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Calling stopTimer in onPause, onStop and onDestroy does no harm when repeated, because
        // it skips fields that are already null.
        stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();

        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d("ObserveActivity开启循环");

        // Only a session that has not started is polled. The task first runs 5 seconds after
        // resume and then every 5 seconds until stopTimer. If construction throws, the null check
        // below skips scheduling.
        if ("0".equals(otherKey)) {
            try {
                timer = new Timer();
                timerTask = new ObserveRoomTimerTask(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (timer != null && timerTask != null) {
                timer.schedule(timerTask, 5000, 5000);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // roomInfo is read without a null check, so this event must only arrive while a room
            // is held. The id is turned into a string for the dismissRoom call.
            case 400001: {//关闭房间
                String roomId = roomInfo.getRoomId() + "";
                RequestService requestService = CommonHelper.createService(RequestService.class);
                new ObserveBooleanRequest(this, this, false).sendRequest(requestService.dismissRoom(roomId, userId), new ObserveBooleanCallback(this));
            }
            break;
            case 400002: {//清除房间信息并重置视频图标
                roomInfo = null;
                if (ivVideo != null) {
                    ivVideo.setImageResource(R.drawable.icon_major_project_video);
                }
            }
            break;
            case 100015: {//打开文件
                FileOpenHelper.openFile(ObserveActivity.this, new File(event.getMsgObj().toString()));
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // One toast is shown for each denied entry, so denying three permissions shows the same
        // message three times.
        if (requestCode == 4096) {
            for (int index = 0; index < grantResults.length; index++) {
                int status = grantResults[index];
                if (status != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils2.showShortToast("用户没有允许需要的权限，使用可能会受到限制！");
                }
            }
        }
    }

    //停止循环
    public final void stopTimer() {
        // Timer and task are both cancelled and nulled so onResume can build fresh ones.
        // Cancelling the Timer discards its scheduled tasks and ends its thread once any running
        // task finishes.
        if (timer != null) {
            LogUtils.d("ObserveActivity暂停循环");
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

    }

    /**
     * Resets the video area to the ended state. The text and icon change only while the views are
     * still bound, but roomInfo is cleared either way, so the next tap fetches a new room.
     */
    public void exitRoom() {
        ToastUtils2.showShortToast("退出房间");
        if (ivVideo != null) {
            tvVideoDescribe.setText("观摩已结束");
            ivVideo.setImageResource(R.drawable.icon_major_project_video);
        }

        roomInfo = null;
    }

    public final void refreshVideoState() {
        RequestService requestService = CommonHelper.createService(RequestService.class);
        // Asks whether the room of observeResp is live and switches the text and icon between
        // in-progress and not-started. A failure leaves the previous state on screen.
        new RetrofitUtil_Data<Boolean>(this, false) {}.sendRequest(requestService.openIng(observeResp.getRoomId()), new DataCallback<Boolean>() {
            @Override
            public void success(DataResult_<Boolean> response) {
                if (response.getData()) {
                    tvVideoDescribe.setText("观摩进行中");
                    ivVideo.setImageResource(R.drawable.icon_major_project_video_play);
                } else {
                    tvVideoDescribe.setText("观摩未开始");
                    ivVideo.setImageResource(R.drawable.icon_major_project_video);
                }
            }

            @Override
            public void failed(String error) {

            }
        });
    }

    public final void startVideoRoom() {
        int roomId;
        try {
            // A room id that cannot be converted shows 房间不存在 and stops here. intValue keeps only
            // the low 32 bits, so an id above Integer.MAX_VALUE wraps.
            roomId = Long.valueOf(roomInfo.getRoomId()).intValue();
        } catch (Exception e) {
            ToastUtils2.showShortToast("房间不存在");
            return;
        }

        // An empty user id stops here, before any extra is built.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils2.showShortToast("没有权限");
            return;
        }


        String userID = userId;
        int sdkAppId = roomInfo.getSdkAppId();
        String userSign = roomInfo.getUserSig();

        Intent intent = new Intent(this, TRTCVideoRoomActivity.class);
        intent.putExtra("sdk_app_id", sdkAppId);
        intent.putExtra("user_sig", userSign);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", userID);
        intent.putExtra("app_scene", 0);
        intent.putExtra("custom_capture", false);
        intent.putExtra("file_path", filePath);
        // 自动调整音量
        audioVolumeType = -1;
        intent.putExtra("auto_audio_volumeType", audioVolumeType);
        // 开启免提模式
        handFreeMode = true;
        intent.putExtra("HandFreeMode", handFreeMode);
        autoReceivedVideo = true;
        autoReceivedAudio = true;
        intent.putExtra("auto_received_video", autoReceivedVideo);
        intent.putExtra("auto_received_audio", autoReceivedAudio);
        intent.putExtra("role", 20);
        startActivity(intent);
    }


    /**
     * Static entry point that forwards to bindResp on the given activity.
     */
    public static void bindActivityResp(ObserveActivity activity, ObserveResp resp) {
        activity.bindResp(resp);
    }

    /**
     * A null response is ignored and leaves the current views unchanged.
     */
    public final void bindResp(ObserveResp resp) {
        if (resp == null)
            return;

        this.observeResp = resp;

        tvLeader.setText(observeResp.getLeaderName());
        tvResponsibleUnit.setText(observeResp.getDistrictDeptName());
        tvAddress.setText(observeResp.getAddress());
        tvPhone.setText(observeResp.getPhone());
        tvPersonLiable.setText(observeResp.getLocaleUserName());
        tvRemark.setText(observeResp.getRemark());

        // files holds a JSON array of PicEntity objects. When it is empty, the file list keeps
        // what it showed before, which on the first bind is the initial empty list.
        if (!TextUtils.isEmpty(observeResp.getFiles())) {
            Gson gson = new Gson();

            PicEntity[] filesArray = gson.fromJson(observeResp.getFiles(), PicEntity[].class);
            fileAdapter.setNewData(Arrays.asList(filesArray));
        }

        // The result list is replaced on every bind, unlike the file list.
        resultAdapter.setNewData(observeResp.getResultList());
    }
}
