/*
 * AttributedValue whose value is a String.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class StringAttributes extends AttributedValue<String> {

    public static StringAttributes of(String key, String value, Map<String, String> attributes) {
        return new StatisticsData(key, value, attributes);
    }

    /**
     * Supplies a new HashMap on each call, so no two instances made here share one attribute map.
     */
    public static StringAttributes createEmpty(String key, String value) {
        return of(key, value, new HashMap<>());
    }
}
