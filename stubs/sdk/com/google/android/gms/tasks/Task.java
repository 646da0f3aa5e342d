// Stand-in for the Google Play services Tasks API, which can't be had here: the result of an operation; success listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Concrete here, unlike the abstract Task of Play services; finish sets the outcome once, and
 * success listeners run on the main looper.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final CountDownLatch done = new CountDownLatch(1);
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();

    Task() {}

    void finish(TResult value, Exception e) {
        List<OnSuccessListener<? super TResult>> listeners;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        done.countDown();
        for (OnSuccessListener<? super TResult> l : listeners) dispatchSuccess(l);
    }

    private void dispatchSuccess(final OnSuccessListener<? super TResult> l) {
        if (exception != null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onSuccess(result);
            }
        });
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws the failure if it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) {
                if (type.isInstance(exception)) throw type.cast(exception);
                // Play services throws RuntimeExecutionException here, while this stub wraps the
                // failure in an IllegalStateException.
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        dispatchSuccess(listener);
        return this;
    }

    void await() throws InterruptedException {
        done.await();
    }

    boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }
}
