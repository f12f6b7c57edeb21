/*
 * Enqueues a Retrofit string call and Gson-parses the body into ResultEnvelope, whose payload
 * field is result. It reports through a DataResultCallback. The constructor may show a loading
 * dialog, and every response or failure path hides it before calling back. The payload's concrete
 * type is read from the subclass's declared type argument. The activity is not kept after
 * construction, so all failures are reported with null or a server-supplied message.
 */
package com.rk.android.library.http;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.library.R;
import com.rk.android.library.entity.ResultEnvelope;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.callback.DataResultCallback;

import dialog.picker.LoadingDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 返回result
 * <p>
 * 传入String 自己用Gson解析Type
 */
public abstract class RetrofitUtil_Result<T> {
    /**
     * Checked by hideProgress, so the dialog is dismissed only when it was requested at
     * construction.
     */
    public boolean showProgress;
    public LoadingDialogHelper loadingDialog;

    public RetrofitUtil_Result(Activity activity) {
        this(activity, true);
    }

    /**
     * With no network, only a toast is shown and the dialog is skipped. The flag stays true, so
     * hideProgress still calls hideLoading.
     */
    public RetrofitUtil_Result(Activity activity, boolean showProgress) {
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
     * Swallows dialog errors so the callback after it still runs.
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
     * The body must already be a complete envelope. A message or msg of "success" or "1", or a
     * code of "200", means success. Fields are compared in that order, and a null field before a
     * match throws into the catch, which reports failed(null).
     */
    public void sendRequest(Call<String> call, final DataResultCallback<T> callBack) {
        try {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        try {

                            ResultEnvelope<T> result = parseResult(
                                    response.body(), getSuperClassGenricType());
                            if (result != null) {
                                if (result.getMessage().equals("success") || result.getMessage().equals("1") || result.getMsg().equals("success") || result.getMsg().equals("1") || result.getCode().equals("200")) {
                                    callBack.success(result);
                                } else {
                                    // For a failure status, a non-empty result string is preferred
                                    // as the error text over errorMsg. For example
                                    // {"code":"500","result":"bad id"} reports "bad id".
                                    if (result.getResult() != null
                                            && !TextUtils.isEmpty(result.getResult().toString())) {
                                        callBack.failed(result.getResult().toString());
                                    } else if (!TextUtils.isEmpty(result.getErrorMsg())) {
                                        callBack.failed(result.getErrorMsg());
                                    } else {
                                        callBack.failed(null);
                                    }
                                }
                            } else {
                                callBack.failed(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.failed(null);
                        }
                    } else {
                        // Covers a null response and an empty or absent body.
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
            // Reached when enqueue throws, for example when the Call was already used.
            e.printStackTrace();
            hideProgress();
            callBack.failed(null);
        }
    }


    /**
     * An anonymous subclass like new RetrofitUtil_Result<User>(act){} yields User. When the
     * superclass is not parameterized, the cast fails and Object.class is returned.
     */
    private Type getSuperClassGenricType() {
        try {
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception ex) {
        }
        return Object.class;
    }

    /**
     * Builds ResultEnvelope<typeOfData> so Gson fills the generic result field with the real type.
     */
    private <T> ResultEnvelope<T> parseResult(String rawJson,
                                           final Type typeOfData) {
        ParameterizedType type = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[] { typeOfData };
            }

            @Override
            public Type getRawType() {
                return ResultEnvelope.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        return new Gson().fromJson(rawJson, type);
    }
}
