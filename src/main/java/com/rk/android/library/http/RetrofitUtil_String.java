/*
 * Delivers raw results of Retrofit calls to a StringResultCallback without parsing. sendRequest
 * passes the response body string through unchanged. sendDownloadRequest hands a successful binary
 * body to FileDownloadTask on the application thread pool, which saves it under the given path and
 * name. Like its siblings, the constructor may show a loading dialog, and each outcome hides it
 * before calling back.
 */
package com.rk.android.library.http;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rk.android.library.BaseApplication;
import com.rk.android.library.R;

import app.callback.StringResultCallback;

import okhttp3.ResponseBody;

import app.request.FileDownloadTask;

import dialog.picker.LoadingDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 返回正常数据为JSONstring
 */
public class RetrofitUtil_String {
    public boolean showProgress;
    public LoadingDialogHelper loadingDialog;

    /**
     * If the network is unavailable, a toast is shown instead of the dialog, but showProgress
     * stays true, so hideProgress still calls hideLoading later.
     */
    public RetrofitUtil_String( Activity activity, boolean showProgress) {
        this.showProgress = showProgress;
        loadingDialog = new LoadingDialogHelper(activity);
        if (showProgress && activity != null) {
            if (!AppUtils2.isNetworkAvailable()) {
                ToastUtils2.showShortToast(activity.getString(R.string.str_connectivity_failed));
                return;
            }
            showProgress(activity);
        }
    }

    private void showProgress(Activity activity) {
        loadingDialog.showLoading(false);
    }


    /**
     * Errors while hiding are caught so the callback is still reached.
     */
    private void hideProgress() {
        if (!showProgress) {
            return;
        }
        try {
            loadingDialog.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success needs a non-null response with a non-empty body. An empty string body is reported as
     * failed(null), not as success.
     */
    public void sendRequest(Call<String> call,  StringResultCallback  callBack) {
        try {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        try {
                           // An exception thrown by the caller's success handler is caught below
                           // and turned into failed(null). A callback can therefore see success
                           // followed by failed.
                           callBack.success(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.failed(null);
                        }
                    } else {
                        callBack.failed(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    callBack.failed(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            callBack.failed(null);
        }
    }

    /**
     * 下载文件并保存到 savePath/saveName
     */
    public void sendDownloadRequest(Call<ResponseBody> call, StringResultCallback callBack, String savePath, String saveName) {
        // Hides the dialog as soon as the HTTP response arrives, before the file is written, so
        // the file-writing work runs without the dialog. Saving and its outcome are left to
        // FileDownloadTask, which receives the same callback.
        try {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideProgress();
                    // Any non-2xx status fails with the fixed message meaning "file download
                    // failed" and no file is written.
                    if (response.isSuccessful()) {
                        new FileDownloadTask(response.body(), savePath, saveName, callBack)
                                .executeOnExecutor(BaseApplication.threadPool);
                    } else {
                        callBack.failed("文件下载失败");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideProgress();
                    // Network errors and enqueue errors share the message meaning "file download
                    // ran into an error".
                    callBack.failed("文件下载遇到错误");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            callBack.failed("文件下载遇到错误");
        }
    }
}
