package reactive;

/**
 * A source of values: subscribe runs the work and reports each value to the emitter.
 */
public interface RxOnSubscribe<T> {

    void subscribe(RxEmitter<T> emitter) throws Exception;
}
