/*
 * Registry mapping a class key to one object, reached through a Context that implements
 * LocatorProvider. Registering the same key again replaces the earlier entry.
 */
package belvario.carpool.ride.share.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    private final Map<Class<?>, Object> locators = new HashMap<>();

    public synchronized <T, I extends T> void register(Class<T> key, I locatable) {
        locators.put(key, locatable);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> key) {
        // A missing key throws IllegalStateException instead of returning null.
        Object result = locators.get(key);
        if (result == null) {
            throw new IllegalStateException("cant find locatable for " + key);
        }
        return (T) result;
    }

    public static ServiceLocator from(Context context) {
        // The context itself is tried first, then its application context; if neither implements
        // LocatorProvider, IllegalArgumentException is thrown.
        if (!(context instanceof LocatorProvider)) {
            if (!(context.getApplicationContext() instanceof LocatorProvider)) {
                throw new IllegalArgumentException();
            } else {
                context = context.getApplicationContext();
            }
        }
        return ((LocatorProvider) context).getLocator();
    }

}
