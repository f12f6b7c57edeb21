package rx;

import disposables.RxDisposable;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import reactive.RxSubscriber;

import rxerrors.RxErrors;

import rxutil.RxChecks;

import streams.RxSubscription;

/**
 * Holds at most one upstream subscription and requests items without limit.
 */
public abstract class DisposableSubscriber<T> implements RxSubscriber<T>,RxDisposable {
    public final AtomicReference<RxSubscription> subscription = new AtomicReference<RxSubscription>();

    @Override
    public final void onSubscribe(RxSubscription s) {
        RxChecks.requireNonNull(s, "next is null");
        // Only the first subscription is kept. Later ones are cancelled, and reported unless this
        // subscriber was already disposed.
        if (this.subscription.compareAndSet(null, s)) {
            this.subscription.get().request(Long.MAX_VALUE);
        } else {
            s.cancel();
            if (this.subscription.get() != SubscriptionHelper.CANCELLED) {
                RxErrors.reportDoubleSubscription(this.getClass());
            }
        }
    }
    
    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
    
	@Override
	public final void dispose() {
		SubscriptionHelper.cancel(subscription);
	}
}
