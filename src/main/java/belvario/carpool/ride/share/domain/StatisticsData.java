/*
 * Immutable statistics record of a string key, a string value and a map of extra string
 * parameters, all three required and null-checked in the constructor. Equality against any
 * StringAttributes goes through getKey, value and getAttributes, and the map takes part in both
 * equals and hashCode.
 */
package belvario.carpool.ride.share.domain;

import java.util.Map;

final class StatisticsData extends StringAttributes {
    private final String key;
    private final String value;
    private final Map<String, String> extraParams;

    StatisticsData(String key, String value, Map<String, String> extraParams) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (extraParams == null) {
            throw new NullPointerException("Null extraParams");
        }
        // The map reference is kept as given, so equals and hashCode reflect its entries at the
        // moment they are called.
        this.extraParams = extraParams;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Map<String, String> getAttributes() {
        return extraParams;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StringAttributes) {
            StringAttributes other = (StringAttributes) o;
            // Map equality compares entries, not instances, so two records holding different map
            // objects with the same entries are equal.
            return key.equals(other.getKey()) && value.equals(other.value())
                    && extraParams.equals(other.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((key.hashCode() ^ 0xf4243) * 1000003 ^ value.hashCode()) * 1000003 ^ extraParams.hashCode();
    }

    @Override
    public String toString() {
        return "StatisticsData{key=" + key + ", value=" + value + ", extraParams=" + extraParams + "}";
    }

    @Override
    public String value() {
        return value;
    }
}
