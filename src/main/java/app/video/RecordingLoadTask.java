/*
 * Runnable that queries recordings for the fragment's camera, storage type, record type, time
 * range and query type, and stores the result on the fragment. It reports code 0 with the list, or
 * code 1 when the query returns null.
 */
package app.video;

import com.rk.android.hkvideo.RecordingListFragment;

import app.sdk.VmsManager;

public class RecordingLoadTask implements Runnable {
    public final RecordingListFragment fragment;

    public RecordingLoadTask(RecordingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recordings = VmsManager.getInstance().queryRecordings(fragment.cameraId, fragment.storageType, fragment.recordType, fragment.beginTime, fragment.endTime, fragment.queryType);
        if (fragment.recordings != null) {
            fragment.sendResult(0, null, fragment.recordings);
        } else {
            fragment.sendResult(1, null, null);
        }
    }
}
