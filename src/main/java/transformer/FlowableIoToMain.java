package transformer;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a Flowable's work on the I/O threads and delivers its items on the Android main thread.
 * Holds no state, so the one INSTANCE serves every item type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowableIoToMain implements FlowableTransformer {

    public static final FlowableIoToMain INSTANCE = new FlowableIoToMain();

    private FlowableIoToMain() {
    }

    @Override
    public Publisher apply(Flowable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
