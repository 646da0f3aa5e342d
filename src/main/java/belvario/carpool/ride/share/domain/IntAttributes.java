/*
 * AttributedValue with an Integer value; of boxes the int and keeps the key and attribute map
 * alongside it.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class IntAttributes extends AttributedValue<Integer> {
    public static IntAttributes of(String key, int value, Map<String, String> attributes) {
        return new StatisticsGraphiteData(key, value, attributes);
    }
}
