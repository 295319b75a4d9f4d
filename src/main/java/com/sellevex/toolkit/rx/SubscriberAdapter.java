/*
 * Subscriber base that maps onCompleted to onTerminated(true) and onError to onTerminated(false),
 * with an empty onNext to override.
 */
package com.sellevex.toolkit.rx;

import rx.Subscriber;

public abstract class SubscriberAdapter<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        onTerminated(true);
    }

    @Override
    public void onError(Throwable e) {
        onTerminated(false);
    }

    @Override
    public void onNext(T t) {
    }

    public void onTerminated(boolean success) {
    }
}
