/*
 * Turns response streams into streams of their payloads. handleDataResult unwraps each
 * BaseResponse_Data into its data, or fails with an ApiException carrying the response message.
 * handleResult checks each item for null. Both use concatMap, so each upstream item becomes a
 * one-item inner source from createData, in order. Both then compose RxSchedulers.io_main, so
 * upstream is subscribed on the io scheduler and results arrive on the Android main thread.
 */
package com.rk.android.library.http.rx;

import com.rk.android.library.http.BaseResponse_Data;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxHelper {
	/**
	 * Emits data once and then completes, anew for each subscriber; anything thrown while emitting
	 * is routed to onError.
	 */
	public static <T> ObservableSource<T> createData(final T data) {
		return Observable.create(new ObservableOnSubscribe<T>() {
			@Override
			public void subscribe(ObservableEmitter<T> emitter) throws Exception {
				try {
					emitter.onNext(data);
					emitter.onComplete();
				} catch (Exception e) {
					emitter.onError(e);
				}
			}
		});

	}

	/**
	 * 拆包 BaseResponse_Data：成功时发出 data，否则以 msg 抛出 ApiException
	 *
	 * @param <T> data 的类型
	 */
	public static <T> ObservableTransformer<BaseResponse_Data<T>, T> handleDataResult() {
		return new ObservableTransformer<BaseResponse_Data<T>, T>() {
			@Override
			public ObservableSource<T> apply(Observable<BaseResponse_Data<T>> upstream) {
				return upstream.concatMap(new Function<BaseResponse_Data<T>, ObservableSource<T>>() {
					@Override
					public ObservableSource<T> apply(BaseResponse_Data<T> result) throws Exception {
						if (result.success()) {
							return createData(result.getData());
						} else {
							return Observable.error(new ApiException(result.getMsg()));
						}
					}
				}).compose(RxSchedulers.<T>io_main());
			}
		};
	}

	/**
	 * 结果为空时抛出 ApiException，否则原样发出
	 *
	 * @param <T> 结果的类型
	 */
	public static <T> ObservableTransformer<T, T> handleResult() {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> upstream) {
				return upstream.concatMap(new Function<T, ObservableSource<T>>() {
					@Override
					public ObservableSource<T> apply(T result) {

						if (result == null) {
							return Observable.error(new ApiException("暂无数据"));
						}
						return createData(result);
					}
				}).compose(RxSchedulers.<T>io_main());
			}
		};
	}
}
