// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a data source that completes once and tells its subscribers.
package com.facebook.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class b<T> {
    private T result;
    private Throwable failure;
    private boolean finished;
    private final List<Object[]> subscribers = new ArrayList<>();

    /** Subscribes; if already finished, the subscriber is told at once through the executor. */
    @SuppressWarnings("unchecked")
    public void a(DataSubscriber<T> subscriber, Executor executor) {
        synchronized (this) {
            if (!finished) {
                subscribers.add(new Object[]{subscriber, executor});
                return;
            }
        }
        notify(subscriber, executor);
    }

    public synchronized boolean hasFailed() {
        return failure != null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Throwable getFailureCause() {
        return failure;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setFailure(Throwable t) {
        finish(null, t);
    }

    @SuppressWarnings("unchecked")
    private void finish(T value, Throwable t) {
        List<Object[]> toNotify;
        synchronized (this) {
            // Only the first outcome counts and each subscriber is told once; Fresco data sources
            // can also deliver intermediate results before the final one, which this stub never
            // does.
            if (finished) return;
            finished = true;
            result = value;
            failure = t;
            toNotify = new ArrayList<>(subscribers);
            subscribers.clear();
        }
        for (Object[] s : toNotify) notify((DataSubscriber<T>) s[0], (Executor) s[1]);
    }

    private void notify(final DataSubscriber<T> subscriber, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (hasFailed()) subscriber.onFailure(b.this);
                else subscriber.onNewResult(b.this);
            }
        });
    }
}
