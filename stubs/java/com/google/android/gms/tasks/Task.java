// Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task): a result that
// completes once, with a value or an exception (see TaskCompletionSource). Listeners run on the
// main thread, posted there once the task is complete. Stand-in tasks are never canceled.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mWaiting = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;

    Task() {
    }

    synchronized void complete(TResult result, Exception exception) {
        if (mComplete) {
            throw new IllegalStateException("Task is already complete");
        }
        mComplete = true;
        mResult = result;
        mException = exception;
        for (Runnable listener : mWaiting) {
            mMainHandler.post(listener);
        }
        mWaiting.clear();
    }

    private synchronized Task<TResult> whenComplete(Runnable listener) {
        if (mComplete) {
            mMainHandler.post(listener);
        } else {
            mWaiting.add(listener);
        }
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (mException == null) {
                listener.onSuccess(mResult);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (mException != null) {
                listener.onFailure(mException);
            }
        });
    }

    /**
     * Stand-in tasks are never canceled, so the listener is never called.
     */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }

    public synchronized boolean isSuccessful() {
        return mComplete && mException == null;
    }

    public synchronized TResult getResult() {
        if (!mComplete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (mException != null) {
            // A failure is wrapped in a plain RuntimeException, whereas the real Task throws
            // RuntimeExecutionException, so a catch for that type misses it here.
            throw new RuntimeException(mException);
        }
        return mResult;
    }

    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(mException)) {
            throw exceptionType.cast(mException);
        }
        return getResult();
    }
}
