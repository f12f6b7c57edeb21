/*
 * Wraps Retrofit calls for screens that may show a loading dialog. sendRequest checks
 * connectivity, shows the dialog, enqueues a String call, and on reply hides the dialog. It then
 * parses the body into BaseResponse, whose element type comes from a subclass's type argument, and
 * reports either an RKResponse to success or a string code and message to failed. Both
 * sendDownloadRequest overloads enqueue a ResponseBody call and pass a successful body to a task
 * run on BaseApplication.threadPool. The dialog belongs to this instance and is hidden first in
 * every callback.
 */
package com.rk.android.dongchangfu.http;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.BaseResponse;

import app.nav.AppUtils2;
import dialog.picker.LoadingDialogHelper;
import app.enterprise.FileSaveTask;
import app.request.FileDownloadTask;
import app.util4.ToastUtils2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitUtil_Result<T> {

	/**
	 * When false, hideProgress does nothing and the request methods skip showing the dialog.
	 */
	public boolean showProgress;

	public Activity activity;
	public LoadingDialogHelper loadingDialog;



	/**
	 * Builds the LoadingDialogHelper from the given activity right away, whether or not
	 * showProgress is set.
	 */
	public RetrofitUtil_Result(Activity activity, boolean showProgress) {
		this.showProgress = showProgress;
		this.activity = activity;
		loadingDialog=new LoadingDialogHelper(activity);
	}

	/**
	 * 获取子类声明的泛型类型，取不到时返回Object
	 */
	private Type getSuperClassGenricType() {
		Type type = null;
		try {
			// Succeeds only when this object is a subclass such as new RetrofitUtil_Result<Foo>(a,
			// true){}. A plain instance has Object as its generic superclass, so the cast throws
			// ClassCastException and Object.class is used, which makes Gson produce generic maps.
			ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
			type = parameterizedType.getActualTypeArguments()[0];
		} catch (Exception ignored) {
			type = Object.class;
		}
		return type;
	}

	private void hideProgress() {
		if (!showProgress) {
			return;
		}
		// Any exception from hiding is printed and dropped, so callers still go on to notify
		// responseCallBack.
		try {
			loadingDialog.hideLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 解析服务器返回的结果
	 */
	private <T> BaseResponse<T> parseResult(String result) {
		// Builds the runtime type BaseResponse<X>, with X from getSuperClassGenricType, because
		// Gson needs the full parameterized type to turn data and result into X.
		Type resultType = new ParameterizedType() {
			@Override
			public Type getRawType() {
				return BaseResponse.class;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return new Type[]{getSuperClassGenricType()};
			}
		};

		Gson gson = new Gson();
		// Gson returns null for a null or empty body, and sendRequest reports that as -3;
		// malformed JSON throws, which sendRequest's catch turns into -2.
		return gson.fromJson(result, resultType);
	}

	private void showProgress(Activity activity) {
		loadingDialog.showLoading(false);

	}

	/**
	 * 将对象转换为JSON请求体
	 */
	public RequestBody requestBody(Object object) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(object);
		// The string is encoded with the charset named in the media type, here UTF-8.
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
	}

	/**
	 * 发送请求
	 */
	public void sendRequest(Call<String> call, final ResponseCallBack responseCallBack) {
		try {
			// When offline, failure -1 with a null message is reported synchronously, before any
			// dialog is shown, and the call is never enqueued.
			if (!AppUtils2.isNetworkAvailable()) {
				ToastUtils2.showShortToast("网络连接异常");
				hideProgress();
				responseCallBack.failed("-1",null, null);
				return;
			}
			if(showProgress && activity!=null){
				showProgress(activity);
			}
			// On Android, Retrofit delivers these callbacks on the main thread, so the dialog and
			// responseCallBack are touched from the UI thread.
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
					hideProgress();
					if(response==null){
						responseCallBack.failed("-1",Utils.getApp().getResources().getString(R.string.str_server_error), null);
						return;
					}
					try {
						Log.e("http=",""+response.raw().request().url());
						// Only status 200 is parsed as a normal reply; other 2xx codes fall into
						// the final else and are reported as server errors.
						if (response.code() == 200) {
							RKResponse<T> result = new RKResponse<>();
							result.setCode(""+response.code());
							// val keeps the raw body string, so callers reached through the
							// unparsed branch can read it themselves.
							result.setVal(response.body());
							BaseResponse<T> baseResponse = parseResult(response.body());
							if (baseResponse != null) {
								result.setMessage(baseResponse.getMsgNm());
								result.setMsg(baseResponse.getMsg());

								// When message and msg are both empty, the raw string goes back
								// with only code, val, message and msg set. Otherwise success
								// needs message equal to 1 or success, or msg equal to success,
								// because && binds tighter than ||.
								if(TextUtils.isEmpty(baseResponse.getMessage()) && TextUtils.isEmpty(baseResponse.getMsg())){
									//不解析,直接返回原始字符串
									responseCallBack.success(result);

								}else if (!TextUtils.isEmpty(baseResponse.getMessage()) && (baseResponse.getMessage().equals("1") || baseResponse.getMessage().equals("success"))
										|| !TextUtils.isEmpty(baseResponse.getMsg()) && ( baseResponse.getMsg().equals("success"))) {
									// Data wins over result: a non-empty list goes to valList and
									// result is ignored. An empty or null list falls back to
									// result. Example: message 1 with an empty list and a null
									// result ends as failed -2 with msgNm.
									if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
										result.setValList(baseResponse.getData());
									} else if (baseResponse.getResult() != null) {
										result.setResult(baseResponse.getResult());
									} else if (baseResponse.getResult() == null) {
										responseCallBack.failed("-2", baseResponse.getMsgNm(), baseResponse.getResult());
										return;
									}
									responseCallBack.success(result);
								} else {
									// Any other value, for example message 0, is a business
									// failure reported as -2 with the server's msgNm text and
									// result.
									responseCallBack.failed("-2", baseResponse.getMsgNm(), baseResponse.getResult());
								}
							} else {
								// Reached when Gson returned null, as it does for an empty body.
								responseCallBack.failed("-3", "数据解析异常", null);
							}
						} else if(response.code()==480){
							// Status 480 carries a JSON array of RKResponse objects in the error
							// body, and only the first element is passed on. An empty array or a
							// missing error body throws and ends in the catch below as -2.
							Type listType = new TypeToken<List<RKResponse<String >>>() {}.getType();
							String str_=new String(response.errorBody().bytes(),"UTF-8");
							List<RKResponse<String>> list = (List<RKResponse<String>>)( new Gson().fromJson(str_, listType));
							responseCallBack.failed(list.get(0).getCode(), list.get(0).getMessage(),list.get(0).getResult());
						}else {//其他状态码视为服务器错误
							// Example: status 500 gives failed with code 500 and a message ending
							// in 500.
							RKResponse<String> baseResponse =new RKResponse<>();
							baseResponse.setCode(""+response.code());
							baseResponse.setMessage("服务器发生错误："+response.code());
							responseCallBack.failed(baseResponse.getCode(), baseResponse.getMessage(),null);
						}

					} catch (Exception e) {
						// Exceptions thrown inside responseCallBack.success also land here and are
						// reported as -2.
						responseCallBack.failed("-2", "数据解析异常", null);
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
					hideProgress();
					// Network errors, timeouts and cancellation all share code -3.
					responseCallBack.failed("-3", Utils.getApp().getResources().getString(R.string.str_server_error), null);
				}
			});
		} catch (Exception e) {
			// Reached if the connectivity check or enqueue throws synchronously, for example when
			// the call was already executed.
			e.printStackTrace();
			hideProgress();
			responseCallBack.failed("-3",Utils.getApp().getResources().getString(R.string.str_server_error), null);
		}
	}

	/**
	 * 下载文件并保存到指定路径
	 *
	 * @param call             call
	 * @param responseCallBack callback
	 * @param savePath         save path
	 * @param saveName         save name
	 */
	public void sendDownloadRequest(Call<ResponseBody> call, final ResponseCallBack responseCallBack, final String savePath, final String saveName) {
		// This overload neither checks connectivity nor shows the dialog, though it still hides
		// it; non-success statuses give -5 and transport failures -6.
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
				hideProgress();
				if (response.isSuccessful()) {
					RKResponse<String> result = new RKResponse<>();
					result.setCode("" + response.code());
					// The body is handed to a task on the thread pool rather than read here, since
					// this callback runs on the main thread; result carries only the status code.
					new FileSaveTask(response.body(),savePath,saveName,responseCallBack,result).executeOnExecutor(BaseApplication.threadPool);
				}else{
					responseCallBack.failed("-5", "文件下载失败", null);
				}
			}
			@Override
			public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
				hideProgress();
				responseCallBack.failed("-6", "文件下载遇到错误", null);
			}
		});
	}


	/**
	 * Same flow as the path-based overload, but it checks connectivity (-1 offline), shows the
	 * dialog, and hands the body to FileDownloadTask with fileInfoEntity; a synchronous error
	 * reports -6.
	 */
	public void sendDownloadRequest(Call<ResponseBody> call,
			final ResponseCallBack responseCallBack,final FileInfoEntity fileInfoEntity) {
		try {
			if (!AppUtils2.isNetworkAvailable()) {
				ToastUtils2.showShortToast("网络连接异常");
				hideProgress();
				responseCallBack.failed("-1",null, null);
				return;
			}
			if(showProgress && activity!=null){
				showProgress(activity);
			}
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
					hideProgress();
					if (response.isSuccessful()) {
						RKResponse<String> result = new RKResponse<>();
						result.setCode("" + response.code());
						new FileDownloadTask(response.body(),fileInfoEntity,responseCallBack,result).executeOnExecutor(BaseApplication.threadPool);
					}else{
						responseCallBack.failed("-5", "文件下载失败", null);
					}
				}
				@Override
				public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
					hideProgress();
					responseCallBack.failed("-6", "文件下载遇到错误", null);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			hideProgress();
			responseCallBack.failed("-6", "文件下载遇到错误", null);
		}

	}
}
