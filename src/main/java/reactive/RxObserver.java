package reactive;

import disposable.RxDisposable;

/**
 * Receives the values of a source: first the handle to stop it, then each value, then the end or an error.
 */
public interface RxObserver<T> {

    void onSubscribe(RxDisposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
