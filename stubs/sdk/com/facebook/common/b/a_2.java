// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): an executor that runs each task on the calling thread.
package com.facebook.common.b;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {}

    public static a_2 aXi() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
