package reactive;

import io.reactivex.functions.Consumer;

/**
 * A consumer of any event object; subclasses do the work in accept.
 */
public abstract class RxConsumer implements Consumer<Object> {
}
