package reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * Hands the values of an {@link RxOnSubscribe} source on to whoever subscribed to it (an RxJava
 * ObservableEmitter under the app's name).
 */
public interface RxEmitter<T> extends ObservableEmitter<T> {

    /** An RxEmitter that passes everything on to the given RxJava emitter. */
    static <T> RxEmitter<T> of(final ObservableEmitter<T> emitter) {
        if (emitter instanceof RxEmitter) {
            return (RxEmitter<T>) emitter;
        }
        return new RxEmitter<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void setDisposable(Disposable d) {
                emitter.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                emitter.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public ObservableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return emitter.tryOnError(t);
            }
        };
    }
}
