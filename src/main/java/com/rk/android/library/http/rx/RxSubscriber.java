/*
 * Base observer for requests that shows a loading dialog while in flight and passes results to
 * onSuccess or onFailure. onStart shows the dialog when showDialog is set, and onNext, onError and
 * onComplete each hide it. A null item in onNext is turned into onError. Subclasses therefore get
 * onSuccess only with non-null values, and onFailure with the error and the text from
 * ApiExceptionUtil.exceptionHandler.
 */
package com.rk.android.library.http.rx;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.rk.android.library.R;

import dialog.picker.LoadingDialogHelper;

import io.reactivex.observers.DisposableObserver;

public abstract class RxSubscriber<T> extends DisposableObserver<T> {
	public static final String TAG = "RxSubscriber";

	public Context mContext;
	public String msg;
	public boolean showDialog = true;
	public LoadingDialogHelper loadingDialog;

	public RxSubscriber(Context context) {
		this(context, Utils.getApp().getString(R.string.loading), true);
	}

	public RxSubscriber(Context context, boolean showDialog) {
		this(context, context.getString(R.string.loading), showDialog);
	}

	public RxSubscriber(Context context, String msg, boolean showDialog) {
		this.mContext = context;
		this.msg = msg;
		this.showDialog = showDialog;

		loadingDialog = new LoadingDialogHelper(context);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (showDialog) {

			// A failure to show the dialog is only printed, so the request still proceeds.
			try {

				loadingDialog.showLoadingWithMessage(msg, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onComplete() {

		if (showDialog) {
			loadingDialog.hideLoading();
		}
	}

	@Override
	public void onError(Throwable t) {

		if (showDialog) {
			loadingDialog.hideLoading();
		}

		this.onFailure(t, ApiExceptionUtil.exceptionHandler(t));
		LogUtils.d(ApiExceptionUtil.exceptionHandler(t));
	}

	@Override
	public void onNext(T result) {

		if (showDialog) {
			loadingDialog.hideLoading();
		}

		if (result == null) {
			onError(new Exception());
			return;
		}

		this.onSuccess(result);
	}

	public abstract void onSuccess(T result);

	public abstract void onFailure(Throwable e, String errorMsg);
}
