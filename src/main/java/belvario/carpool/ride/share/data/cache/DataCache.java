package belvario.carpool.ride.share.data.cache;

/**
 * An app-wide key-value cache for data that is cheap to lose (it is not persisted).
 */
public interface DataCache {

    <T> T get(String key, Class<T> type);

    void put(String key, Object value);

    void remove(String key);

    void clear();
}
