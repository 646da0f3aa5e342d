/*
 * Dagger-style factory whose get, create and createInstance each construct a fresh
 * DefaultActionEvents, so no instance is shared between callers.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import dagger.internal.Factory;

public final class DefaultActionFactory implements Factory {
    private static final DefaultActionFactory instance = new DefaultActionFactory();

    public static DefaultActionEvents create() {
        return new DefaultActionEvents();
    }

    public DefaultActionEvents createInstance() {
        return new DefaultActionEvents();
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
