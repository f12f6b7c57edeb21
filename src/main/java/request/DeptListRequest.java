package request;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedDeptListFragmentNew;
import com.rk.android.library.http.RetrofitUtil_String;

/**
 * Sends one request of the UnifiedDeptListFragmentNew screen; the reply goes to the callback given to sendRequest.
 */
public class DeptListRequest extends RetrofitUtil_String {
    public final UnifiedDeptListFragmentNew owner;

    public DeptListRequest(UnifiedDeptListFragmentNew owner, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.owner = owner;
    }
}
