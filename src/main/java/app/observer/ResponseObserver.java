package app.observer;

import callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/** Hands a String response to its ResultCallback; an HTTP error reports its status code, any other -1. */
public class ResponseObserver implements Observer<String> {
    public final ResultCallback<String> callback;

    public ResponseObserver(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback == null) {
            return;
        }
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        callback.onFailure(code, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
