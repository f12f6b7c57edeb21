package com.rk.android.module.grid.http;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import dialog.picker.LoadingDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 网格模块的请求：返回体按 DataResult&lt;T&gt; 解析，T 取自匿名子类的泛型参数，
 * 结果交给子类的 success / failed。
 */
public abstract class RetrofitUtil_Data<T> {
    public boolean showProgress;
    public LoadingDialogHelper loadingDialog;
    public Activity activity;

    public RetrofitUtil_Data(Activity activity) {
        this(activity, true);
    }

    public RetrofitUtil_Data(Activity activity, boolean showProgress) {
        this.showProgress = showProgress;
        this.activity = activity;
        if (showProgress && activity != null) {
            loadingDialog = new LoadingDialogHelper(activity);
            if (!AppUtils2.isNetworkAvailable()) {
                ToastUtils2.showShortToast(activity.getString(R.string.str_connectivity_failed));
                return;
            }
            loadingDialog.showLoading(false);
        }
    }

    public abstract void success(DataResult<T> result);

    public abstract void failed(String message);

    private void hideProgress() {
        if (!showProgress || loadingDialog == null) {
            return;
        }
        try {
            loadingDialog.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 成功：message / msg 为 "success" 或 "1"，或 code 为 "200"；否则把服务器的提示交给 failed。
     */
    public void sendRequest(Call<String> call) {
        try {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response == null || TextUtils.isEmpty(response.body())) {
                        failed(null);
                        return;
                    }
                    DataResult<T> result;
                    try {
                        result = parseResult(response.body(), getSuperClassGenricType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        failed(null);
                        return;
                    }
                    if (result == null) {
                        failed(null);
                        return;
                    }
                    if (isSuccess(result)) {
                        if (result.getData() == null) {
                            if (result.getResult() != null) {
                                result.setData(result.getResult());
                            } else if (result.getDatas() != null) {
                                result.setData(result.getDatas());
                            }
                        }
                        success(result);
                    } else if (!TextUtils.isEmpty(result.getMsg())) {
                        failed(result.getMsg());
                    } else if (!TextUtils.isEmpty(result.getErrorMsg())) {
                        failed(result.getErrorMsg());
                    } else if (!TextUtils.isEmpty(result.getMessage())) {
                        failed(result.getMessage());
                    } else {
                        failed(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    failed(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            failed(null);
        }
    }

    private boolean isSuccess(DataResult<T> result) {
        return "success".equals(result.getMessage()) || "1".equals(result.getMessage())
                || "success".equals(result.getMsg()) || "1".equals(result.getMsg())
                || "200".equals(result.getCode());
    }

    private Type getSuperClassGenricType() {
        try {
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception ex) {
        }
        return Object.class;
    }

    private <D> DataResult<D> parseResult(String rawJson, final Type typeOfData) {
        ParameterizedType type = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{typeOfData};
            }

            @Override
            public Type getRawType() {
                return DataResult.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        return new Gson().fromJson(rawJson, type);
    }
}
