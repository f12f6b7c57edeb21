package request;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedChildDeptListActivity;
import com.rk.android.library.http.RetrofitUtil_String;

/**
 * Sends one request of the UnifiedChildDeptListActivity screen; the reply goes to the callback given to sendRequest.
 */
public class VideoListRequest extends RetrofitUtil_String {
    public final UnifiedChildDeptListActivity owner;

    public VideoListRequest(UnifiedChildDeptListActivity owner, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.owner = owner;
    }
}
