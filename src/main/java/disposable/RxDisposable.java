package disposable;

/**
 * Handle to a running subscription: dispose stops it.
 */
public interface RxDisposable extends io.reactivex.disposables.Disposable {
}
