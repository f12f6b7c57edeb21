package recorder;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * 用 MediaRecorder 录一段 AMR 音频到 rk_grid_file/audio 下。
 * start(秒数) 开始，到时或 stop() 时结束并通知 stopListener；录音中每 100 毫秒报告一次音量。
 */
public class DefaultAudioRecorder implements AudioRecorder {

    public AmplitudeListener amplitudeListener;
    public StopListener stopListener;
    public File outputFile;
    public boolean recording;
    public MediaRecorder mediaRecorder;
    public Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (!recording || mediaRecorder == null) {
                return;
            }
            if (amplitudeListener != null) {
                try {
                    amplitudeListener.onAmplitude(mediaRecorder.getMaxAmplitude());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            handler.postDelayed(this, 100);
        }
    };

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public void start(int maxSeconds) throws IOException {
        if (recording) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file/audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        outputFile = new File(dir, System.currentTimeMillis() + ".amr");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        recording = true;
        handler.post(amplitudeTask);
        if (maxSeconds > 0) {
            handler.postDelayed(timeoutTask, maxSeconds * 1000L);
        }
    }

    public void stop() {
        handler.removeCallbacks(amplitudeTask);
        handler.removeCallbacks(timeoutTask);
        if (mediaRecorder != null) {
            try {
                if (recording) {
                    mediaRecorder.stop();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        boolean wasRecording = recording;
        recording = false;
        if (wasRecording && stopListener != null) {
            stopListener.onStop();
        }
    }
}
