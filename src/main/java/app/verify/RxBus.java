package app.verify;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Topic bus between the Weex login module and the screens. Every post goes out as a BusEvent, so
 * a null content can be posted too; observe(tag) delivers the events of one topic.
 */
public class RxBus {
    public static volatile RxBus instance;

    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(String tag, Object content) {
        bus.onNext(new BusEvent(tag, content));
    }

    public Observable<Object> observe(final String tag) {
        return bus.filter(o -> o instanceof BusEvent && tag.equals(((BusEvent) o).getTag()));
    }
}
