package recorder;

/**
 * 录音机：录音时报告音量，停止时通知
 */
public interface AudioRecorder {

    interface AmplitudeListener {
        void onAmplitude(int amplitude);
    }

    interface StopListener {
        void onStop();
    }
}
