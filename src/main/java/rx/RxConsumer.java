package rx;

/**
 * Takes each value a source delivers.
 */
public interface RxConsumer extends io.reactivex.functions.Consumer<Object> {

    @Override
    void accept(Object value) throws Exception;
}
