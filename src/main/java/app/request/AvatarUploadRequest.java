/*
 * RetrofitUtil_Result typed to String replies; its constructor hands only the activity and loading
 * flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * 类描述：头像上传
 */
public class AvatarUploadRequest extends RetrofitUtil_Result<String> {


    public AvatarUploadRequest(AvatarUploadCallback avatarUploadCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
