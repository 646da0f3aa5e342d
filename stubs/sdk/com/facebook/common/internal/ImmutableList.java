// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a copy of a list, which the
// app's callers change in place (a contact deleted from the cached profile).
package com.facebook.common.internal;

import java.util.ArrayList;
import java.util.List;

public class ImmutableList<E> extends ArrayList<E> {

    private ImmutableList(List<E> items) {
        super(items);
    }

    public static <E> ImmutableList<E> copyOf(List<E> list) {
        return new ImmutableList<>(list);
    }
}
