/*
 * Flowable subscriber base that keeps its one upstream subscription in an atomic reference,
 * requests items without limit, and treats cancelling that subscription as disposal.
 */
package rx;

import disposables.RxDisposable;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>,RxDisposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    @Override
    public final void onSubscribe(Subscription s) {
        ObjectHelper.requireNonNull(s, "next is null");
        // The first subscription wins and is asked for Long.MAX_VALUE items, so no backpressure
        // applies.
        if (this.subscription.compareAndSet(null, s)) {
            this.subscription.get().request(Long.MAX_VALUE);
        } else {
            // Any later subscription is cancelled, and it is reported as a double subscription
            // unless this subscriber was already disposed.
            s.cancel();
            if (this.subscription.get() != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(this.getClass());
            }
        }
    }
    
    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
    
	@Override
	public final void dispose() {
		// Swaps in the cancelled marker and cancels the held subscription, after which isDisposed
		// returns true.
		SubscriptionHelper.cancel(subscription);
	}
}
