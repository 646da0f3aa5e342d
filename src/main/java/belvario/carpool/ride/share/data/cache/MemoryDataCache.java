package belvario.carpool.ride.share.data.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the values in memory for the life of the process.
 */
public class MemoryDataCache implements DataCache {

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /**
     * Null when nothing is stored under key or the stored value is not of the asked type.
     */
    @Override
    public <T> T get(String key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * A null value removes the entry.
     */
    @Override
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public void clear() {
        values.clear();
    }
}
