// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): an unmodifiable copy of a list.
package com.facebook.common.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ImmutableList<E> extends AbstractList<E> {
    private final List<E> items;

    private ImmutableList(List<E> items) {
        this.items = items;
    }

    public static <E> ImmutableList<E> copyOf(List<E> list) {
        return new ImmutableList<>(new ArrayList<>(list));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
