package app.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import callback.ResultCallback;

/** Hands the response body to the callback; a failed request reports -1 with the error's message. */
public class ResponseObserver implements Observer<String> {

    public final ResultCallback callback;

    public ResponseObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(String s) {
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
