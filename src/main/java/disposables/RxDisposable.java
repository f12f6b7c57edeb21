package disposables;

import io.reactivex.disposables.Disposable;

/**
 * A resource or subscription that can be released once: dispose() releases it, isDisposed() tells
 * whether it was.
 */
public interface RxDisposable extends Disposable {
}
