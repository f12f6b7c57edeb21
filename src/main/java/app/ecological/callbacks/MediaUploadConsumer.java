/*
 * Takes the list of uploaded paths from the upload step, sorts each into the activity's audio,
 * video or image path string by its extension, and submits the report only when every media item
 * produced a path.
 */
package app.ecological.callbacks;

import java.util.List;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import functions.RxConsumer;

import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;

public class MediaUploadConsumer implements RxConsumer {

    public final AirReportActivity activity;

    public MediaUploadConsumer(AirReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object reportNames) throws Exception {
        List<String> reportPaths = (List<String>) reportNames;
        // Compared with the shared media list; a size mismatch means some items have no path, so a
        // toast is shown and nothing is submitted.
        if (reportPaths.size() == AirReportActivity.reportMediaList.size()) {
            for (int i = 0; i < reportPaths.size(); i++) {
                String path = reportPaths.get(i);
                // These are substring checks, so "a.mp4" goes to video and any path with neither
                // ".mp3" nor ".mp4", such as "b.jpg", goes to images.
                if (path.contains(".mp3")) {
                    activity.audioPaths = CommonHelper.appendThreeBuild(new StringBuilder(), activity.audioPaths, path, ";");
                } else if (path.contains(".mp4")) {
                    activity.videoPaths = CommonHelper.appendThreeBuild(new StringBuilder(), activity.videoPaths, path, ";");
                } else {
                    activity.imagePaths = CommonHelper.appendThreeBuild(new StringBuilder(), activity.imagePaths, path, ";");
                }
            }
            // Called only after every path has been sorted into one of the three strings.
            activity.submitReport();
        } else {
            ToastUtils2.showShortMessage("文件上传不完整");
        }
    }
}
