/*
 * Scheduler and lifecycle transformers for Rx streams, plus a helper that builds a POST body from
 * a parameter map. The io-to-main transformers subscribe upstream on the io scheduler and observe
 * on the Android main thread. The Context overload also passes the stream through composeContext,
 * and the RxFragment overload binds it to the fragment lifecycle, so the stream ends with its
 * owner.
 */
package com.rk.android.library.http.rx;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import transformer.FlowableIoToMain;

public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> flowableIO2Main() {
        return FlowableIoToMain.INSTANCE;
    }
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return observable -> {
            return composeContext(context, observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()));
        };
    }
    /**
     * Unlike the static transformers, this is an instance method with raw types, and it also
     * disposes upstream on the io scheduler.
     */
    public ObservableTransformer schedulersTransformer(){
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    /**
     * Chooses the binding by the runtime type of context. The three RxLifecycle activity types end
     * the stream at DESTROY. Any other context, including null, gets the stream back unbound.
     */
    public static <T> ObservableSource<T> composeContext(Context context, Observable<T> objectObservable) {
        if (context instanceof RxActivity) {
            return objectObservable.compose(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxFragmentActivity) {
            return objectObservable.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxAppCompatActivity) {
            return objectObservable.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return objectObservable;
    }
    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxFragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle());
    }
    /**
     * POST请求中字符串转换成RequestBody类型
     */
    public static RequestBody getRequestBody(HashMap<String, Object> param) {


        // Joins key=value pairs with '&' in the HashMap's iteration order, without URL encoding;
        // e.g. {a=1, b=2} may give "a=1&b=2" or "b=2&a=1".
        StringBuffer strParam = new StringBuffer();

        if (param != null && param.size() > 0) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                final   Object key = entry.getKey();
               final  Object value = entry.getValue();
                strParam.append(key).append("=").append(value).append("&");
            }
        }
        // 去掉末尾的 "&"，没有参数时为空串
        String query = strParam.length() > 0 ? strParam.substring(0, strParam.length() - 1) : "";

        // The query text is sent as the body under a JSON media type with UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), query);
    }
}
