/*
 * Screen that either records a clip of up to 30 seconds or plays back an existing one. The "type"
 * extra chooses the mode: "1" plays the file named by the "path" extra. A RecordView shows a
 * countdown, and TimerTasks from app.recorder are scheduled every 20 ms on recordTimer while
 * recording or playing. Listeners from the same package are attached to the countdown and to the
 * player's completion. A recording that stops with an existing output file returns its absolute
 * path with result code 1004. Every exit goes through doFinish, which finishes the activity and
 * then kills the whole process.
 */
package com.rk.android.dongchangfu.sound_recorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recorder.StartMessageTask;
import app.recorder.RecordCompleteListener;
import app.recorder.IdleRecordListener;
import app.recorder.PlaybackCompletionListener;
import app.recorder.PlayerHolder;
import app.recorder.StopMessageTask;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import com.rk.android.module.grid.sound_recorder.RecordView;

import recorder.AudioRecorder;
import recorder.DefaultAudioRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import app.util4.ToastUtils2;

/**
 * 录音界面
 */
public class AudioActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout recordLayout;
    public RelativeLayout startRecordLayout;
    public Button recordButton;
    public Button startRecordButton;
    public RecordView recordView;
    /**
     * Path of the clip to play; only set in playback mode.
     */
    public String filePath;
    /**
     * Built on the first play tap, reused on later taps, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds whichever 20 ms task was scheduled last, for recording or for playback, so it can be
     * cancelled.
     */
    public TimerTask recordTask;
    public TimerTask  countdownTask;
    /**
     * Stays null until getRecorder creates it.
     */
    public AudioRecorder recorder;

    @SuppressLint("HandlerLeak")
    public Handler volumeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int ran =  (int) (Math.random() * 100);
            recordView.setVolume(ran);
        }
    };
    @Override
    public int setLayout() {
        return R.layout.activity_audio;
    }

    @Override
    public void initUI() {
        findViewById(R.id.rlBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("录音");
        recordLayout = findViewById(R.id.rlRecord);
        startRecordLayout = findViewById(R.id.rlStartRecord);
        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(this);
        startRecordButton = findViewById(R.id.btnStartRecord);
        startRecordButton.setOnClickListener(this);
        recordView = findViewById(R.id.recordView);
        // 30 matches the limit passed to the recorder's start(30).
        recordView.setCountdownTime(30);//录音倒计时
        // The "type" extra must be present; any value other than "1" selects recording.
        if (getIntent().getStringExtra("type").equals("1")){  //1，录音播放  其他，录制音频
            recordLayout.setVisibility(View.GONE);
            startRecordLayout.setVisibility(View.VISIBLE);
            // Model 2 is used for playback and model 1 for recording; model 2 is set again before
            // each play.
            recordView.setModel(2);
            filePath = getIntent().getStringExtra("path");
        } else {
            recordLayout.setVisibility(View.VISIBLE);
            startRecordLayout.setVisibility(View.GONE);
            recordView.setModel(1);

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through doFinish, so it also ends the process.
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlBack:{
                doFinish();
                break;
            }
            case R.id.btnRecord:{ //录音
                // The same button toggles: the first tap starts recording and the second tap stops
                // it.
                if (!isRecording){
                    isRecording = true;
                    recordButton.setBackgroundResource(R.drawable.ic_media_stop);
                    recordView.startCountdown();
                    recordTask = new StartMessageTask(this);
                    // The task first runs after 20 ms and then every 20 ms until recordTask is
                    // cancelled.
                    recordTimer.schedule(recordTask, 20, 20);
                    recordView.setOnCountDownListener(new RecordCompleteListener(this));
                    // If start throws, a toast is shown and the flag, task and view are rolled
                    // back to idle.
                    try {
                        //录制音频
                        AudioRecorder recorder = getRecorder();
                        ((DefaultAudioRecorder)recorder).start(30);
                    } catch (IOException e) {
                        ToastUtils2.showShortToast("录制失败");
                        ((DefaultAudioRecorder)getRecorder()).stop();
                        e.printStackTrace();
                        isRecording = false;
                        recordTask.cancel();
                        recordView.reset();
                    }
                } else {
                    isRecording = false;
                    // Stopping leads to the recorder's stop listener, which calls finishWithPath
                    // if an output file exists.
                    stopRecording();
                }
                break;
            }
            case R.id.btnStartRecord:{ //播放录音
                if (!isPlaying){
                    isPlaying = true;
                    startRecordButton.setBackgroundResource(R.drawable.ic_media_stop);
                    // A player still running from an earlier tap is stopped before it is used
                    // again.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }
                    if(!TextUtils.isEmpty(filePath)){
                        // create tracks whether this tap built the player, because only a newly
                        // built player is prepared below.
                        boolean create = false;
                        if (mediaPlayer == null){
                            mediaPlayer = createPlayer(filePath);
                            create = true;
                        }
                        // createPlayer returns null when the source cannot be set; the tap then
                        // only resets isPlaying.
                        if (mediaPlayer == null){
                            isPlaying = false;
                            break;
                        }
                        recordView.setModel(2);
                        recordView.startCountdown();
                        recordTask = new StopMessageTask(this);
                        recordTimer.schedule(recordTask, 20, 20);
                        recordView.setOnCountDownListener(new IdleRecordListener(this));
                        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                        try {
                            if (create){
                                mediaPlayer.prepare();
                            }
                            mediaPlayer.start();
                        } catch (IllegalStateException | IOException e) {
                            // On failure the player is released and cleared, so the next tap
                            // builds a new one.
                            e.printStackTrace();
                            isPlaying = false;
                            recordTask.cancel();
                            recordView.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            ToastUtils2.showShortToast("播放失败");
                        }
                    }
                } else {
                    isPlaying = false;
                    // A second tap during playback stops it and, when a player exists, closes the
                    // screen through doFinish.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        doFinish();
                    }
                    recordView.reset();
                }
                break;
            }
            default:
        }

    }
    /**
     * Both timers run on daemon threads and are cancelled in onDestroy.
     */
    public Timer recordTimer = new Timer(true);
    public Timer playTimer = new Timer(true);

    /**
     * Returns an unprepared player that has the given source, or null if setting the source
     * throws.
     */
    public MediaPlayer createPlayer(String path) {
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            return null;
        }
        return mPlayer;
    }

    @Override
    public void onDestroy() {
        // Teardown order: this screen's player, then the recorder (stopped, with its stop listener
        // cleared afterwards), then the shared PlayerHolder player, then both timers.
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            recordView.reset();
        }
        try {
            if(recorder != null && ((DefaultAudioRecorder)recorder).recording){
                ((DefaultAudioRecorder)recorder).stop();  //先停止录音
                ((DefaultAudioRecorder)recorder).stopListener = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Message 2 is sent to PlayerHolder's handler before its player is stopped and
            // released.
            PlayerHolder.handler.sendEmptyMessage(2);
            if(PlayerHolder.player != null){
                if (PlayerHolder.player.isPlaying()){
                    PlayerHolder.player.stop();
                }
                PlayerHolder.player.release();
                PlayerHolder.player = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        recordTimer.cancel();
        playTimer.cancel();
        super.onDestroy();
    }

    /**
     * Builds the recorder only once; its stop listener returns the output file's path through
     * finishWithPath when that file exists, so a completed recording closes the screen.
     */
    public final AudioRecorder getRecorder(){
        if(recorder == null){
            recorder = new DefaultAudioRecorder();
            ((DefaultAudioRecorder)recorder).amplitudeListener = new AudioRecorder.AmplitudeListener() {
                @Override
                public void onAmplitude(int amplitude) {
                }
            };
            //录制结束方法
            ((DefaultAudioRecorder)recorder).stopListener = new AudioRecorder.StopListener() {
                @Override
                public void onStop() {
                    File file =  ((DefaultAudioRecorder)recorder).outputFile;
                    if(file != null && file.exists()){
                        finishWithPath(file.getAbsolutePath());
                    }
                }
            };
        }
        return recorder;
    }

    /**
     * 停止录制音频
     */
    public final void stopRecording(){
        // Errors from cancelling or stopping are only printed; the view is reset in every case.
        try {
            recordTask.cancel();
            AudioRecorder recorder = getRecorder();
            // Stops only while the recorder reports that it is recording, so a repeated stop call
            // is skipped.
            if(((DefaultAudioRecorder)recorder).recording){
                //停止当前录音
                ((DefaultAudioRecorder)recorder).stop();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        recordView.reset();
    }

    /**
     * Toggle flags for the two buttons; each tap checks its flag before acting.
     */
    public boolean isRecording = false;
    public boolean isPlaying = false;

    public final void finishWithPath(String path){
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // The caller receives result code 1004, with the path under "path".
        setResult(1004, intent);
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
        // The process is killed after finish, so the whole app ends here, not just this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
