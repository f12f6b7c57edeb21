package reactive;

/**
 * Hands the values of an {@link RxOnSubscribe} source on to whoever subscribed to it.
 */
public interface RxEmitter<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
