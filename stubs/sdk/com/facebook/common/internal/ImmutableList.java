// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a copy of a list, which Fresco's
// own ImmutableList is too (an ArrayList, so it can still be changed in place).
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
