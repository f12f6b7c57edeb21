package disposable;

import io.reactivex.disposables.Disposable;

/**
 * Handle to a running subscription: dispose stops it.
 */
public interface RxDisposable extends Disposable {

    /** An RxDisposable that passes on to the given RxJava disposable. */
    static RxDisposable of(final Disposable d) {
        if (d instanceof RxDisposable) {
            return (RxDisposable) d;
        }
        return new RxDisposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
