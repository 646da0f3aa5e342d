// Stand-in for the Fabric SDK, which cannot be had here (no Fabric server): executor helpers.
package io.fabric.sdk.android.services.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class l {
    private l() {}

    /** A single-thread executor whose daemon threads carry the given name. */
    public static ExecutorService oJ(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }
}
