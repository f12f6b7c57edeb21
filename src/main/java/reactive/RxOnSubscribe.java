package reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source of values: subscribe runs the work and reports each value to the emitter. It is an
 * RxJava ObservableOnSubscribe, so Observable.create takes it.
 */
public interface RxOnSubscribe<T> extends ObservableOnSubscribe<T> {

    void subscribe(RxEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(RxEmitter.of(emitter));
    }
}
