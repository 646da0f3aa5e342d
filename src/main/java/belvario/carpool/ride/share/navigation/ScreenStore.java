/*
 * Lazily creates one Router per name and returns that same instance on every later call with the
 * name.
 */
package belvario.carpool.ride.share.navigation;

import java.util.HashMap;
import java.util.Map;

public class ScreenStore {
    private final Map<String, Router> stores = new HashMap<>();

    public Router getStore(String name) {
        if (!stores.containsKey(name)) {
            stores.put(name, new Router());
        }
        return stores.get(name);
    }
}
