package reactive;

import disposable.RxDisposable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the values of a source: first the handle to stop it, then each value, then the end or
 * an error. It is an RxJava Observer, so Observable.subscribe takes it.
 */
public interface RxObserver<T> extends Observer<T> {

    void onSubscribe(RxDisposable d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(RxDisposable.of(d));
    }
}
