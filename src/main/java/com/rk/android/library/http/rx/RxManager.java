/*
 * Per-owner holder for RxBus event registrations and disposables, cleared once when its owner
 * ends. on registers a new subject on the shared RxBus under a string tag. It then subscribes the
 * callback on the main thread and keeps the Disposable in the composite. clear disposes that
 * composite and unregisters every subject this instance registered, including those replaced by a
 * later on call with the same tag.
 */
package com.rk.android.library.http.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxManager {
    public RxBus mRxBus = RxBus.getInstance();
    public Map<String, Observable<?>> mObservables = new HashMap<>();
    public CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    /**
     * The map keeps only the newest subject per tag, so older ones are kept here for clear to
     * unregister.
     */
    private final List<Map.Entry<String, Observable<?>>> mReplacedObservables = new ArrayList<>();

    //管理订阅者
    public void add(Disposable subscription){
        mCompositeSubscription.add(subscription);
    }
    //取消所有事件注册，取消所有订阅者
    public void clear() {
        // A disposed CompositeDisposable stays disposed, so anything added after clear is disposed
        // at once.
        mCompositeSubscription.dispose();// 取消所有订阅
        for (Map.Entry<String, Observable<?>> err : mObservables.entrySet()) {
            mRxBus.unregister(err.getKey(), err.getValue());
        }
        for (Map.Entry<String, Observable<?>> err : mReplacedObservables) {
            mRxBus.unregister(err.getKey(), err.getValue());
        }
    }
   // 注册事件，在主线程回调
    public <T> void on(String content, final Consumer<T> next) {
        Observable<T> mObservable = mRxBus.register(content);
        Observable<?> previous = mObservables.put(content, mObservable);
        if (previous != null) {
            mReplacedObservables.add(new AbstractMap.SimpleEntry<String, Observable<?>>(content, previous));
        }
        mCompositeSubscription.add(mObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    public void post(Object tag, Object content) {

        mRxBus.post(tag, content);

    }



}
