/*
 * Sends a Retrofit string call and hands back a Gson-parsed DataResult_ through a DataCallback.
 * The constructor may show a loading dialog at once, so the request should be sent right after
 * construction. Each enqueue callback first calls hideProgress, then parses the body into
 * DataResult_. The type argument of DataResult_ comes from the concrete subclass's declared type
 * argument, found by getSuperClassGenricType. sendRequest expects the body to be a full envelope
 * with status fields. sendRequestData expects a bare payload and wraps it under a data key before
 * parsing.
 */
package com.rk.android.library.http;

import android.app.Activity;
import android.text.TextUtils;

import app.json.CommonHelper;

import com.google.gson.Gson;
import com.rk.android.library.R;
import com.rk.android.library.entity.DataResult_;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.callback.DataCallback;

import dialog.picker.LoadingDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 返回data
 * <p>
 * 传入String 自己用Gson解析Type
 */
public abstract class RetrofitUtil_Data<T> {
    /**
     * Read again by hideProgress, so it must keep the value given at construction for the dialog
     * to be dismissed.
     */
    public boolean showProgress;
    public LoadingDialogHelper loadingDialog;
    /**
     * Used by sendRequestData to load the error_no_data string, so it must be non-null when that
     * method reports a failure.
     */
    public Activity activity;

    /**
     * Defaults to showing the loading dialog.
     */
    public RetrofitUtil_Data(Activity activity) {
        this(activity, true);
        this.activity = activity;
    }

    /**
     * If the network check fails, a toast is shown and the dialog is skipped. showProgress stays
     * true, so hideProgress will still call hideLoading later.
     */
    public RetrofitUtil_Data(Activity activity, boolean showProgress) {
        this.showProgress = showProgress;
        this.activity = activity;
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
     * Exceptions from hideLoading are swallowed so that the response handling after it still
     * reaches the callback.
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
     * Puts the raw body under a data key so a bare payload fits DataResult_, for example [1,2]
     * becomes {"data":[1,2]}.
     */
    private String getFull(String data){
        return CommonHelper.concatThree("{\"data\":",data,"}");
    }

    /**
     * Success needs a status match in the parsed envelope. Every failure path reports through
     * callBack.failed, with null unless the envelope supplies a message.
     */
    public void sendRequest(Call<String> call, final DataCallback<T> callBack) {
        try {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        try {

                            DataResult_<T> result = parseResult(
                                    response.body(), getSuperClassGenricType());
                            if (result != null) {
                                // The checks run left to right, so {"message":"1"} succeeds at
                                // once. If a field is null before any check matches, equals
                                // throws, the catch below handles it, and the result is
                                // failed(null).
                                if (result.getMessage().equals("success") || result.getMessage().equals("1") || result.getMsg().equals("success") || result.getMsg().equals("1") || result.getCode().equals("200")) {
                                    callBack.success(result);
                                } else {
                                    // On a non-success status, a non-empty data string becomes the
                                    // failure text, then errorMsg is tried, and otherwise null is
                                    // passed.
                                    if (result.getData() != null
                                            && !TextUtils.isEmpty(result.getData().toString())) {
                                        callBack.failed(result.getData().toString());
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
                            // Covers malformed JSON and null status fields alike.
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
            // enqueue itself can throw, for example when the same Call was already executed. The
            // dialog is still hidden and the caller still gets a failure.
            e.printStackTrace();
            hideProgress();
            callBack.failed(null);
        }
    }
    /**
     * Does no status check: a parsed result with non-null data counts as success. Failures carry
     * error_no_data text or the parse exception's message instead of null.
     */
    public void sendRequestData(Call<String> call, final DataCallback<T> callBack) {
        try {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        try {
                            DataResult_<T> result = parseResult(
                                    getFull( response.body()), getSuperClassGenricType());
                            if (result != null && result.getData()!=null) {
                                callBack.success(result);
                            } else {
                                // This needs the activity field, so a null activity here throws
                                // inside the try and is reported through the catch with the
                                // exception's message.
                                callBack.failed(activity.getResources().getString(R.string.error_no_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.failed(e.getMessage());
                        }
                    } else {
                        callBack.failed(activity.getResources().getString(R.string.error_no_data));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    callBack.failed(activity.getResources().getString(R.string.error_no_data));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            callBack.failed(null);
        }
    }

    /**
     * For an anonymous subclass such as new RetrofitUtil_Data<List<User>>(act){} this returns
     * List<User>. A raw or unparameterized subclass makes the cast fail, and Object.class is used,
     * so data parses as generic maps and lists.
     */
    private Type getSuperClassGenricType() {
        try {
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception ex) {
        }
        return Object.class;
    }

    /**
     * Builds DataResult_<typeOfData> by hand, because type erasure leaves Gson no other way to
     * know the element type of the generic data field. The owner type is null because DataResult_
     * is not nested.
     */
    private <T> DataResult_<T> parseResult(String rawJson,
                                           final Type typeOfData) {
        ParameterizedType type = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[] { typeOfData };
            }

            @Override
            public Type getRawType() {
                return DataResult_.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        return new Gson().fromJson(rawJson, type);
    }
}
