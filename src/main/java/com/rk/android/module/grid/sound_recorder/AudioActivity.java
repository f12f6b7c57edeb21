/*
 * Records a short audio clip or plays back an existing one, choosing the mode from the "type"
 * intent extra. initUI binds the views and initData, which needs those views, shows either the
 * record or the playback layout. onClick toggles recording or playback: each start runs the record
 * view's countdown and a 20 ms timer task. A finished recording reaches the caller through the
 * recorder's stop listener and returnResult, and onDestroy cancels the timer and releases the
 * local player, the recorder and the shared player.
 */
package com.rk.android.module.grid.sound_recorder;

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

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.ui.BaseActivity;

import app.audio2.ElapsedTimeTask;
import app.audio2.NoOpRecordListener;
import app.audio2.PlaybackCompletionListener;
import app.audio2.RecordFinishListener;
import app.audio2.AudioPlaybackHolder;

import recorder.AudioRecorder;
import recorder.DefaultAudioRecorder;

import app.util4.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout recordLayout;
    public RelativeLayout startRecordLayout;
    public Button recordButton;
    public Button startRecordButton;
    public RecordView recordView;
    public TimerTask recordTask;
    public TimerTask playbackTask;
    /**
     * Any message sets a random volume on the record view: Math.random() * 100 cast to int gives 0
     * to 99, and the message's contents are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int volume = (int) (Math.random() * 100);
            recordView.setVolume(volume);
        }
    };


    /**
     * Both timers run on daemon threads, so they do not keep the process alive.
     */
    public Timer timer = new Timer(true);
    public Timer playbackTimer = new Timer(true);
    public MediaPlayer mediaPlayer;
    public String filePath;
    public boolean recording = false;
    public boolean playing = false;
    public AudioRecorder recorder;

    /**
     * Returns null if the data source cannot be set, and callers treat null as "cannot play". The
     * player is not prepared here, so the caller must call prepare() before start().
     */
    public MediaPlayer createPlayer(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (IllegalArgumentException e1) {
            return null;
        } catch (IllegalStateException e1) {
            return null;
        } catch (IOException e1) {
            return null;
        }
        return mediaPlayer;
    }

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_audio;
    }

    @Override
    public void initData() {
        // The "type" extra must be present. "1" selects playback of the file named by the "path"
        // extra, and any other value selects recording.
        if (getIntent().getStringExtra("type").equals("1")) {
            recordLayout.setVisibility(View.GONE);
            startRecordLayout.setVisibility(View.VISIBLE);
            recordView.setModel(2);
            filePath = getIntent().getStringExtra("path");
        } else {
            recordLayout.setVisibility(View.VISIBLE);
            startRecordLayout.setVisibility(View.GONE);
            recordView.setModel(1);
        }
    }

    @Override
    public void initUI() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.rlBack);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText("录音");
        recordLayout = (RelativeLayout) this.findViewById(R.id.rlRecord);
        startRecordLayout = (RelativeLayout) this.findViewById(R.id.rlStartRecord);
        recordButton = (Button) findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(this);
        startRecordButton = (Button) findViewById(R.id.btnStartRecord);
        startRecordButton.setOnClickListener(this);
        recordView = (RecordView) findViewById(R.id.recordView);
        // This 30-second countdown matches the start(30) limit passed to the recorder in onClick.
        recordView.setCountdownTime(30);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRecord) {
            if (!recording) {
                // The flag is set first so that a second tap takes the stop branch. The task then
                // runs every 20 ms after an initial 20 ms delay.
                recording = true;
                recordButton.setBackgroundResource(R.drawable.ic_media_stop);
                recordView.startCountdown();
                recordTask = new ElapsedTimeTask(this);
                timer.schedule(recordTask, 20, 20);
                recordView.setOnCountDownListener(new RecordFinishListener(this));
                try {
                    ((DefaultAudioRecorder) getRecorder()).start(30);
                } catch (IOException e) {
                    ToastUtils2.showShortToast("录制失败");
                    recording = false;
                    recordTask.cancel();
                    recordView.reset();
                    ((DefaultAudioRecorder) getRecorder()).stop();
                    e.printStackTrace();
                }
            } else {
                // A second tap clears the flag, then stopRecording cancels the task, stops the
                // recorder and resets the view.
                recording = false;
                stopRecording();
            }
        } else if (view.getId() == R.id.btnStartRecord) {
            if (!playing) {
                playing = true;
                startRecordButton.setBackgroundResource(R.drawable.ic_media_stop);
                // A player that is already running is stopped before playback restarts.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // prepare is true only for a player created in this tap. A player kept from an
                // earlier tap is started without calling prepare() again.
                boolean prepare = false;
                if (!TextUtils.isEmpty(filePath)) {
                    if (mediaPlayer == null) {
                        prepare = true;
                        mediaPlayer = createPlayer(filePath);
                    }
                    // createPlayer returned null, so the flag is cleared and nothing is started.
                    if (mediaPlayer == null) {
                        playing = false;
                        return;
                    }
                    recordView.setModel(2);
                    recordView.startCountdown();
                    recordTask = new ElapsedTimeTask(this);
                    timer.schedule(recordTask, 20, 20);
                    recordView.setOnCountDownListener(new NoOpRecordListener(this));
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                    try {
                        // If prepare() or start() throws, the flag, timer task and view are rolled
                        // back, as in the recording branch.
                        if (prepare)
                            mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        playing = false;
                        recordTask.cancel();
                        recordView.reset();

                    } catch (IOException e) {
                        e.printStackTrace();
                        playing = false;
                        recordTask.cancel();
                        recordView.reset();
                    }
                }
            } else {
                playing = false;
                // Stopping playback also finishes the activity.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    doFinish();
                }
                recordView.reset();
            }
        } else if (view.getId() == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer ends every scheduled task, including any that are still running.
        timer.cancel();
        // 释放mediaPlayer
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            recordView.reset();
        }
        try {
            if (recorder != null) {
                DefaultAudioRecorder defaultRecorder = (DefaultAudioRecorder) recorder;
                // The recorder is stopped only while it is still recording, and its stop listener
                // is then cleared.
                if (defaultRecorder.recording) {
                    defaultRecorder.stop();
                    defaultRecorder.stopListener = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            // After messaging the shared handler, the static player is stopped, released and set
            // to null, so later users see no player.
            AudioPlaybackHolder.handler.sendEmptyMessage(2);
            if (AudioPlaybackHolder.player != null) {
                if (AudioPlaybackHolder.player.isPlaying()) {
                    AudioPlaybackHolder.player.stop();
                }
                AudioPlaybackHolder.player.release();
                AudioPlaybackHolder.player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Returns the recorded file's absolute path under the "path" extra with result code 1004.
     */
    public final void returnResult(String path) {
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(1004, data);
        doFinish();
    }

    /**
     * Creates the recorder lazily on the first call and reuses it afterwards. The amplitude
     * listener does nothing. The stop listener returns the output file's path only if that file
     * exists, otherwise the activity stays open.
     */
    public final AudioRecorder getRecorder() {
        if (recorder == null) {
            recorder = new DefaultAudioRecorder();
            ((DefaultAudioRecorder) recorder).amplitudeListener = new AudioRecorder.AmplitudeListener() {

                @Override
                public void onAmplitude(int amplitude) {
                }
            };
            ((DefaultAudioRecorder) recorder).stopListener = new AudioRecorder.StopListener() {

                @Override
                public void onStop() {
                    File f = ((DefaultAudioRecorder) recorder).outputFile;
                    if (f != null && f.exists()) {
                        returnResult(f.getAbsolutePath());
                    }
                }
            };
        }
        return recorder;
    }

    public final void stopRecording() {
        try {
            // This runs even when no recording is active, because getRecorder() creates a recorder
            // if none exists. Exceptions are caught so that the view is always reset.
            recordTask.cancel();
            if (((DefaultAudioRecorder) getRecorder()).recording)
                ((DefaultAudioRecorder) getRecorder()).stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordView.reset();
    }
}
