package consumers;

import io.reactivex.functions.Consumer;

/**
 * A consumer of any event object (an RxJava Consumer); subclasses do the work in accept.
 */
public abstract class RxConsumer implements Consumer<Object> {
}
