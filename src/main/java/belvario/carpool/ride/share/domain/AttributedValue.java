/*
 * Base for a keyed value of type V with a string attribute map; IntAttributes and StringAttributes
 * fix V.
 */
package belvario.carpool.ride.share.domain;

import java.util.Map;

public abstract class AttributedValue<V> {
    public abstract String getKey();

    public abstract Map<String, String> getAttributes();

    public abstract V value();
}
