package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

import com.rk.android.dongchangfu.entity.ecological.Report_media;

import java.util.List;

/**
 * Upload of an event's media under the name the event detail screens use; UploadFilesTask does the
 * work (100274 with the returned URLs in file order, 100275 when cancelled).
 */
public class FileUploadTask extends UploadFilesTask {

    public FileUploadTask(Activity activity, boolean showLoading, List<Report_media> files, Handler handler) {
        super(activity, showLoading, files, handler);
    }
}
