// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a closeable reference to a decoded image.
package com.facebook.common.references;

import java.io.Closeable;

public final class a_2<T> implements Closeable, Cloneable {
    private T value;

    public a_2(T value) {
        this.value = value;
    }

    public synchronized T get() {
        return value;
    }

    @Override
    public synchronized void close() {
        value = null;
    }
}
