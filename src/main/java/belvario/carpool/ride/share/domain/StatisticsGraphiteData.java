/*
 * Immutable statistics record with a string key, an Integer value and a map of extra parameters,
 * all required and null-checked in the constructor. value() delegates to getValue, and equality
 * against any IntAttributes goes through its getters.
 */
package belvario.carpool.ride.share.domain;

import java.util.Map;

final class StatisticsGraphiteData extends IntAttributes {
    private final String key;
    /**
     * Boxed because other.value() returns Integer. equals uses Integer.equals, since == on boxed
     * values would compare references.
     */
    private final Integer value;
    private final Map<String, String> extraParams;

    StatisticsGraphiteData(String key, Integer value, Map<String, String> extraParams) {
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

    public Integer getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntAttributes) {
            IntAttributes other = (IntAttributes) o;
            return key.equals(other.getKey()) && value.equals(other.value())
                    && extraParams.equals(other.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int itself, so a value of 5 contributes 5 at the middle XOR
        // step.
        return ((key.hashCode() ^ 0xf4243) * 1000003 ^ value.hashCode()) * 1000003 ^ extraParams.hashCode();
    }

    @Override
    public String toString() {
        return "StatisticsGraphiteData{key=" + key + ", value=" + value + ", extraParams=" + extraParams + "}";
    }

    /**
     * Returns the same object as getValue, so subclasses of IntAttributes and callers of either
     * method see one value.
     */
    @Override
    public Integer value() {
        return getValue();
    }
}
