/*
 * Shares one factory instance through getInstance, while get and create both build a new
 * DescriptionStore per call, so stores made here never share their saved text.
 */
package belvario.carpool.ride.share.description;

import dagger.internal.Factory;

public final class DescriptionStoreFactory implements Factory {

    private static final DescriptionStoreFactory instance = new DescriptionStoreFactory();

    public static DescriptionStoreFactory getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return create();
    }

    public DescriptionStore create() {
        return new DescriptionStore();
    }
}
