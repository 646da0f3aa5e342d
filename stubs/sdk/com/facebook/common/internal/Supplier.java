// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a supplier of a value.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
