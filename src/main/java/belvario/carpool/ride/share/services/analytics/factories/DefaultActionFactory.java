package belvario.carpool.ride.share.services.analytics.factories;

import a.a.c;

public final class DefaultActionFactory implements c {
    private static final DefaultActionFactory instance = new DefaultActionFactory();

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static DefaultActionEvents create() {
        return new DefaultActionEvents();
    }

    public DefaultActionEvents createInstance() {
        return new DefaultActionEvents();
    }

    /**
     * Delegates to createInstance, so each call also yields a new object.
     */
    @Override
    public Object get() {
        return createInstance();
    }
}
