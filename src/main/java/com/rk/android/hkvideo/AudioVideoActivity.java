/*
 * Plays one camera stream on a landscape screen and drives its controls. onCreate reads the
 * address, camera index code and PTZ flag from the Intent and hands the address to initPlayer.
 * initPlayer picks the HLS player for addresses containing "http"; for "rtsp" it reuses or creates
 * an RtspPlayer and starts a DeviceLoginThread. Button clicks call the RTSP player for stop,
 * snapshot, recording, audio and PTZ moves, tracking isRecording, isAudioOn, isPtzEnabled and
 * ptzDirection in fields. The player reports back on two channels: status codes go through
 * onPlayerStatus to PlayStatusHandler in arg1, and message codes go through onPlayerMessage and
 * postMessage to messageHandler in what, so both reach the main thread.
 */
package com.rk.android.hkvideo;

import rtsp.PlayerCallback;
import app.player.RtspPlayer;
import rtsp.PtzCommandTask;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import app.nav.AppUtils2;

import app.video.DeviceLoginThread;
import app.video.EmptyDialogClickListener;
import app.video.LoginDialogClickListener;

import app.util4.ToastUtils2;

import app.player.HlsPlayer;

/**
 * Serves as listener for both players, every clickable control and the surface lifecycle;
 * rtspPlayer stays null whenever the address took the HLS branch, and the RTSP actions below check
 * for that before using it.
 */
public class AudioVideoActivity extends AppCompatActivity implements HlsPlayer.HlsPlayerListener,
        View.OnClickListener, SurfaceHolder.Callback, PlayerCallback {

    /**
     * Set only on the HLS branch of initPlayer; no code in this class stops or releases it.
     */
    public HlsPlayer player;
    public String url = "";
    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler binds
     * to the main looper and its toasts and view changes run there, whatever thread reported the
     * status.
     */
    public Handler playHandler = new PlayStatusHandler();
    public View hlsView;
    public View rtspView;
    public Button startButton;
    public Button stopButton;
    public SurfaceView surfaceView;
    public Button captureButton;
    public Button recordButton;
    public Button audioButton;

    public RtspPlayer rtspPlayer;
    /**
     * Set only after startRecording returns true, and cleared by the stop click or by
     * surfaceDestroyed; the record button label follows it.
     */
    public boolean isRecording;  //当前是否正在录像
    public boolean isAudioOn = false;   //当前音频是否开启
    /**
     * Camera index code from the Intent; passed to controlPtz, PtzCommandTask and the search
     * screen.
     */
    public String indexCode; //视频编号
    public ProgressBar progressBar;

    public boolean showPTZ;
    public LinearLayout cloudArea;

    /**
     * 云台控制相关控件
     */
    public ImageView leftUpArrow;
    public ImageView upArrow;
    public ImageView upRightArrow;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public ImageView downLeftArrow;
    public ImageView downArrow;
    public ImageView downRightArrow;
    /**
     * Arrow clicks index this array: 0 LEFT, 1 RIGHT, 2 UP, 3 DOWN, 4 LEFT_UP, 5 LEFT_DOWN, 6
     * RIGHT_UP, 7 RIGHT_DOWN; indexes 8 and 9 are not used by any button in this class.
     */
    public final String[] ptzDirections = {"LEFT", "RIGHT", "UP", "DOWN", "LEFT_UP", "LEFT_DOWN", "RIGHT_UP", "RIGHT_DOWN", "ZOOMIN", "ZOOMOUT"};
    public RelativeLayout controlLayout;
    /**
     * Flipped only by a 999 message carrying "success"; while false, arrow clicks store a
     * direction and call controlPtz, while true they go through sendPtzCommand.
     */
    public boolean isPtzEnabled = false;
    /**
     * Last direction stored by an arrow click made while isPtzEnabled was false; null until the
     * first such click, and reused as it stands by sendPtzCommand.
     */
    public String ptzDirection;
    public Button controlToggleButton;
    public Button searchButton;
    public Button playBackButton;
    public EditText beginTimeEdit;
    public EditText endTimeEdit;
    public EditText cascadeEdit;

    /**
     * Receives message codes in msg.what from postMessage; it is built with the activity on the
     * main thread, so the UI work below runs there.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //云台开关结果
                case 999:
                    if (null != msg.obj) {
                        if (msg.obj.equals("success")) {
                            // Each successful reply inverts the flag rather than setting it, so
                            // two successful replies in a row bring it back to its starting value.
                            isPtzEnabled = !isPtzEnabled;
                            if (isPtzEnabled) {
                                Log.e("ww------", "开启");
                            } else {
                                Log.e("ww------", "停止");
                            }
                        } else {
                            ToastUtils2.showShortToast("暂不支持云台！");
                        }
                    }
                    break;
                case 888:

                    if (null != msg.obj) {
                        String getUrl = String.valueOf(msg.obj);
                        if (getUrl.contains("rtsp")) {
                            // Opens another instance of this activity for the playback stream with
                            // showPTZ false, so its PTZ area is hidden; indexCode is not passed,
                            // so that instance's indexCode is null.
                            Intent intent = new Intent(AudioVideoActivity.this, AudioVideoActivity.class);
                            intent.putExtra("URL", getUrl);
                            intent.putExtra("showPTZ", false);
                            startActivity(intent);

                        } else {
                            AppUtils2.showToast(AudioVideoActivity.this, "获取录像回放RTSP失败");
                        }
                    } else {
                        AppUtils2.showToast(AudioVideoActivity.this, "获取录像回放RTSP失败");
                    }

                    break;

                case 10014:
                    // Posted by sendPtzCommand when the player's status is not 2.
                    AppUtils2.showToast(AudioVideoActivity.this, "非播放状态不能云台控制");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 播放视频
     *
     * @param path
     */
    public void initPlayer(final String path) {

        url = path;
        //http 地址用 HLS 播放器，rtsp 地址用 RTSP 播放器
        if (path.contains("http")) {
            player = new HlsPlayer(this);
            player.setFullScreen(true);

            player.setScaleMode("fillParent");
            player.setShowController(true);

            player.setListener(this);

            player.setPath(path);

            // Exactly one of the two player views is left visible by each branch.
            hlsView.setVisibility(View.VISIBLE);
            rtspView.setVisibility(View.GONE);

        } else if (path.contains("rtsp")) {

            hlsView.setVisibility(View.GONE);
            rtspView.setVisibility(View.VISIBLE);
            // The RTSP player is created once and kept, so a later call reuses it with its
            // callback already set.
            if (null == rtspPlayer) {
                rtspPlayer = new RtspPlayer();
                rtspPlayer.setCallback(this);
            }

            // The spinner stays up until PlayStatusHandler receives 10002, 10001 or 10006.
            progressBar.setVisibility(View.VISIBLE);

            // The login runs on its own thread and is given this activity; no code in this class
            // starts RTSP playback directly.
            DeviceLoginThread deviceLoginThread = new DeviceLoginThread(this);
            deviceLoginThread.start();

        }
    }

    /**
     * Packs a player message into a pooled Message so messageHandler processes it on its own
     * thread; data and obj are set only when non-null, leaving the cleared defaults from obtain
     * otherwise.
     */
    public void postMessage(int what, Bundle data, Object obj) {
        if (messageHandler == null) {
            Log.e("AudioVideoActivity", "sentMessage,param error,msgHandler is null");
            return;
        }

        Message msg = Message.obtain();
        msg.what = what;

        if (null != data) {
            msg.setData(data);
        }

        if (null != obj) {
            msg.obj = obj;
        }

        messageHandler.sendMessage(msg);
    }

    /**
     * The HLS player callbacks only show short toasts; they leave the progress bar alone, which
     * the HLS branch never shows.
     */
    @Override
    public void onLoading() {
        Toast.makeText(this, "loading...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlay() {
        Toast.makeText(this, "play", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        Toast.makeText(this, "complete", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("AudioVideoActivity", "onCreate");
        // Locks the screen to landscape before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_video);

        hlsView = this.findViewById(R.id.hls_view);
        rtspView = this.findViewById(R.id.rtsp_view);
        startButton = (Button) this.findViewById(R.id.liveStartBtn);
        startButton.setOnClickListener(this);

        stopButton = (Button) this.findViewById(R.id.liveStopBtn);
        stopButton.setOnClickListener(this);

        captureButton = (Button) this.findViewById(R.id.liveCaptureBtn);
        captureButton.setOnClickListener(this);

        recordButton = (Button) this.findViewById(R.id.liveRecordBtn);
        recordButton.setOnClickListener(this);

        audioButton = (Button) this.findViewById(R.id.liveAudioBtn);
        audioButton.setOnClickListener(this);

        controlToggleButton = (Button) this.findViewById(R.id.start_ctrl);
        controlToggleButton.setOnClickListener(this);

        searchButton = (Button) this.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(this);

        playBackButton = (Button) this.findViewById(R.id.playBackBtn);
        playBackButton.setOnClickListener(this);

        surfaceView = (SurfaceView) this.findViewById(R.id.surfaceView);
        // Registers this activity for the surface lifecycle; surfaceDestroyed is where recording
        // and playback are stopped.
        surfaceView.getHolder().addCallback(this);

        progressBar = (ProgressBar) this.findViewById(R.id.liveProgressBar);
        // Stays hidden until initPlayer or the start button begins an RTSP login.
        progressBar.setVisibility(View.INVISIBLE);

        //云台按钮
        cloudArea = (LinearLayout) this.findViewById(R.id.ll_cloud_area);
        leftUpArrow = (ImageView) findViewById(R.id.btnLEFT_UP);
        leftUpArrow.setOnClickListener(this);

        upArrow = (ImageView) findViewById(R.id.btnUP);
        upArrow.setOnClickListener(this);

        upRightArrow = (ImageView) findViewById(R.id.btnRIGHT_UP);
        upRightArrow.setOnClickListener(this);

        leftArrow = (ImageView) findViewById(R.id.btnLEFT);
        leftArrow.setOnClickListener(this);

        rightArrow = (ImageView) findViewById(R.id.btnRIGHT);
        rightArrow.setOnClickListener(this);

        downLeftArrow = (ImageView) findViewById(R.id.btnLEFT_DOWN);
        downLeftArrow.setOnClickListener(this);

        downArrow = (ImageView) findViewById(R.id.btnDOWN);
        downArrow.setOnClickListener(this);

        downRightArrow = (ImageView) findViewById(R.id.btnRIGHT_DOWN);
        downRightArrow.setOnClickListener(this);

        controlLayout = (RelativeLayout) findViewById(R.id.rlControl);

        Intent intent = getIntent();
        // URL and indexCode give null when absent; showPTZ defaults to true, and the only caller
        // here that passes false is the 888 playback path.
        url = intent.getStringExtra("URL");
        indexCode = intent.getStringExtra("indexCode");
        showPTZ = intent.getBooleanExtra("showPTZ", true);

        if (showPTZ) {
            cloudArea.setVisibility(View.VISIBLE);
        } else {
            cloudArea.setVisibility(View.GONE);

        }

        // Runs last so every view that initPlayer toggles has already been found.
        initPlayer(url);
    }

    /**
     * The lifecycle overrides only log; playback and recording are stopped in surfaceDestroyed,
     * not here.
     */
    @Override
    public void onDestroy() {
        Log.d("AudioVideoActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("AudioVideoActivity", "onPause");
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.d("AudioVideoActivity", "onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.d("AudioVideoActivity", "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("AudioVideoActivity", "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("AudioVideoActivity", "onStop");
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveStartBtn:
                // This repeats the RTSP login path of initPlayer but does not create rtspPlayer.
                // That happens only in initPlayer's rtsp branch, so an HTTP address starts nothing.
                if (rtspPlayer == null) {
                    break;
                }
                progressBar.setVisibility(View.VISIBLE);

                DeviceLoginThread deviceLoginThread = new DeviceLoginThread(this);
                deviceLoginThread.start();
                break;
            // Stops playback only; isRecording and isAudioOn keep their values and the button
            // labels do not change.
            case R.id.liveStopBtn:
                if (rtspPlayer != null) {
                    rtspPlayer.stopPlay();
                }
                break;
            case R.id.liveCaptureBtn:
                if (rtspPlayer != null) {
                    Random rand = new Random();
                    // nextInt(10000) yields 0 to 9999, so the file is named Picture0.jpg through
                    // Picture9999.jpg, and the same number can come up again.
                    int count = rand.nextInt(10000);
                    RtspPlayer activePlayer = rtspPlayer;
                    File tempFile = null;
                    String saveDirPath = null;
                    try {
                        // Snapshots and recordings share one folder named HIKVISION at the root of
                        // external storage.
                        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        saveDirPath = sdPath + File.separator + "HIKVISION";
                        tempFile = new File(saveDirPath);
                        if (!tempFile.exists()) {
                            tempFile.mkdir();
                            tempFile.createNewFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace(); // 记录错误信息
                    }
                    // The toast depends only on the boolean the player returns.
                    boolean mbCapPicture = activePlayer.capturePicture(tempFile.getAbsolutePath(), "Picture" + count + ".jpg");
                    if (!mbCapPicture) {
                        AppUtils2.showToast(AudioVideoActivity.this, "抓拍失败");
                        Log.e("AudioVideoActivity", "captureBtnOnClick():: 抓拍失败");
                    } else {
                        AppUtils2.showToast(AudioVideoActivity.this, "抓拍成功");
                    }
                }
                break;

            case R.id.liveRecordBtn:
                if (rtspPlayer != null) {
                    // Start and stop alternate on isRecording; a failed start leaves it false, so
                    // the next click tries to start again.
                    if (!isRecording) {

                        Random rand = new Random();
                        int count = rand.nextInt(10000);
                        final RtspPlayer activePlayer = rtspPlayer;
                        File tempFile = null;
                        try {

                            File path = Environment.getExternalStorageDirectory();
                            String sdPath = path.getAbsolutePath() + File.separator + "HIKVISION";
                            tempFile = new File(sdPath);
                            if (!tempFile.exists()) {
                                tempFile.mkdir();
                                tempFile.createNewFile();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // For example, count 42 gives Video42.mp4 in the HIKVISION folder.
                        boolean bRecord = activePlayer.startRecording(tempFile.getAbsolutePath(), "Video" + count + ".mp4");
                        if (!bRecord) {
                            AppUtils2.showToast(AudioVideoActivity.this, "启动录像失败");
                            Log.e("AudioVideoActivity", "recordBtnOnClick():: 启动录像失败");
                        } else {
                            AppUtils2.showToast(AudioVideoActivity.this, "启动录像成功");
                            isRecording = true;
                            recordButton.setText("停止录像");
                        }
                    } else {
                        // Stopping checks no result; the flag and label are reset regardless.
                        rtspPlayer.stopRecording();
                        isRecording = false;
                        AppUtils2.showToast(AudioVideoActivity.this, "停止录像成功");
                        recordButton.setText("开始录像");
                    }
                }
                break;
            case R.id.liveAudioBtn:
                if (rtspPlayer != null) {
                    // A failed start leaves isAudioOn false and sets the neutral label, so the
                    // next click tries to start again.
                    if (isAudioOn) {
                        rtspPlayer.stopAudio();
                        isAudioOn = false;
                        AppUtils2.showToast(AudioVideoActivity.this, "关闭音频");
                        audioButton.setText("开启音频");
                    } else {
                        boolean bStartAudio = rtspPlayer.startAudio();
                        if (!bStartAudio) {
                            isAudioOn = false;
                            AppUtils2.showToast(AudioVideoActivity.this, "开启音频失败");
                            audioButton.setText("音频");
                        } else {
                            isAudioOn = true;
                            AppUtils2.showToast(AudioVideoActivity.this, "开启音频成功");
                            audioButton.setText("关闭音频");
                        }
                    }
                }
                break;
            case R.id.start_ctrl://显示/隐藏云台控制
                // Hiding the panel resends the stored direction through sendPtzCommand when one
                // has been chosen; showing it sends nothing.
                if (controlLayout.getVisibility() == View.VISIBLE) {
                    controlLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(ptzDirection)) {
                        sendPtzCommand();
                    }
                } else {
                    controlLayout.setVisibility(View.VISIBLE);

                }
                break;

            case R.id.searchBtn:
                // Only indexCode is passed to the search screen.
                Intent searchIntent = new Intent(this, SearchRecordingActivity.class);
                searchIntent.putExtra("indexCode", indexCode);
                startActivity(searchIntent);
                break;

            case R.id.playBackBtn:
                // The confirm asks rtspPlayer for the address, which an HTTP address lacks.
                if (rtspPlayer == null) {
                    break;
                }
                // The three dialog inputs are kept in public fields rather than locals; both
                // button listeners are given only this activity.
                RelativeLayout telPasswordSetLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_playback, null);
                AlertDialog.Builder telPasswordDialog = new AlertDialog.Builder(this);
                telPasswordDialog.setView(telPasswordSetLayout);

                beginTimeEdit = (EditText) telPasswordSetLayout.findViewById(R.id.et_begin_time);
                endTimeEdit = (EditText) telPasswordSetLayout.findViewById(R.id.et_end_time);
                cascadeEdit = (EditText) telPasswordSetLayout.findViewById(R.id.et_bCascade);
                telPasswordDialog.setPositiveButton("确定", new LoginDialogClickListener(AudioVideoActivity.this));
                telPasswordDialog.setNegativeButton("取消", new EmptyDialogClickListener(AudioVideoActivity.this));

                AlertDialog alertDialog = telPasswordDialog.create();
                alertDialog.show();
                break;

            // Every arrow follows this pattern with its own index into ptzDirections: while
            // isPtzEnabled is false it stores the direction and calls controlPtz with indexCode;
            // while true it calls sendPtzCommand, which uses the stored ptzDirection and does not
            // change it to this arrow's direction.
            case R.id.btnLEFT_UP:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[4];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }
                break;
            case R.id.btnUP:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[2];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }


                break;
            case R.id.btnRIGHT_UP:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[6];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }

                break;
            case R.id.btnLEFT:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[0];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }

                break;
            case R.id.btnRIGHT:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[1];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }

                break;
            case R.id.btnLEFT_DOWN:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[5];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }

                break;
            case R.id.btnDOWN:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[3];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }


                break;
            case R.id.btnRIGHT_DOWN:
                if (!isPtzEnabled) {
                    ptzDirection = ptzDirections[7];
                    if (rtspPlayer != null) {
                        rtspPlayer.controlPtz(ptzDirection, indexCode);
                    }
                } else {
                    sendPtzCommand();
                }

                break;
        }
    }

    /**
     * Nothing is done when the surface is created or resized, so a new surface does not restart
     * playback.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    /**
     * SurfaceView销毁
     *
     * @param surfaceHolder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        // Recording is stopped before playback, and isRecording and its label are reset so the
        // next record click starts afresh; isAudioOn and the audio label are left as they are.
        if (rtspPlayer != null) {
            if (isRecording) {
                recordButton.setText("开始录像");
                rtspPlayer.stopRecording();
                isRecording = false;
            }

            rtspPlayer.stopPlay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * The status goes in arg1 while what stays at its cleared value, and PlayStatusHandler
     * switches on arg1, keeping status codes apart from the message codes that messageHandler
     * reads from what.
     */
    @Override
    public void onPlayerStatus(int iStatus) {
        if (null != playHandler) {
            Message msg = Message.obtain();
            msg.arg1 = iStatus;
            playHandler.sendMessage(msg);
        }
    }

    @Override
    public void onPlayerMessage(int what, Bundle data, Object obj) {
        // Message codes such as 999, 888 and 10014 reach messageHandler this way.
        postMessage(what, data, obj);
    }

    /**
     * 播放状态回调处理
     */
    public final class PlayStatusHandler extends Handler {

        public PlayStatusHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 10001, 10002 and 10006 end a login attempt and hide the spinner; the other
            // codes only show a toast.
            switch (msg.arg1) {
                case 10002:
                    AppUtils2.showToast(AudioVideoActivity.this, "播放成功");
                    if (null != progressBar) {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 10001:
                    AppUtils2.showToast(AudioVideoActivity.this, "开启播放库失败");
                    if (null != progressBar) {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 10003:
                    AppUtils2.showToast(AudioVideoActivity.this, "停止成功");

                    break;

                case 10000:
                    AppUtils2.showToast(AudioVideoActivity.this, "启动取流成功");
                    break;

                case 10008:
                    AppUtils2.showToast(AudioVideoActivity.this, "SD卡不可用");
                    break;

                case 10009:
                    AppUtils2.showToast(AudioVideoActivity.this, "SD卡空间不足");
                    break;

                case 10011:
                    AppUtils2.showToast(AudioVideoActivity.this, "非播放状态不能录像");

                    break;

                case 10010:
                    AppUtils2.showToast(AudioVideoActivity.this, "非播放状态不能抓拍");

                    break;

                case 10012:
                    AppUtils2.showToast(AudioVideoActivity.this, "非播放状态不能开启音频");

                    break;
                case 10006:
                    AppUtils2.showToast(AudioVideoActivity.this, "RTSP链接失败");
                    if (null != progressBar) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // On a link failure the RTSP player is also stopped, in addition to hiding the
                    // spinner.
                    if (null != rtspPlayer) {
                        rtspPlayer.stopPlay();
                    }
                    break;

                case 10007:
                    AppUtils2.showToast(AudioVideoActivity.this, "获取OSD时间失败");

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 云台控制
     */
    public final void sendPtzCommand() {
        // Copies the player, direction and index code into locals, so the task gets the values
        // held at this moment even if the fields change later.
        final RtspPlayer activePlayer = rtspPlayer;
        String ptzCommand = ptzDirection;
        String lvideoIndexCode = indexCode;

        // An HTTP address plays in the HLS player, which has no RTSP player to steer.
        if (null == activePlayer) {
            return;
        }

        // 2 表示正在播放
        if (2 != activePlayer.getPlayStatus()) {
            // Reports 10014 through the player's callback (initPlayer registers this activity),
            // which reaches messageHandler through onPlayerMessage and shows a toast.
            activePlayer.getCallback().onPlayerMessage(10014, null, null);
            return;
        }

        // Each call starts a new thread for the command, and nothing waits for or joins it.
        PtzCommandTask ptzTask = new PtzCommandTask(activePlayer, ptzCommand, lvideoIndexCode);
        Thread ptzThread = new Thread(ptzTask);
        ptzThread.start();
    }
}
