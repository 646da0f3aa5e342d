/*
 * Immutable holder of an address part's long name, short name and list of type strings, read back
 * through the StringPairWithList accessors. The constructor rejects a null for any of the three,
 * and equals and hashCode are both built from those same three values.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class AddressComponent extends StringPairWithList {
    private final String longName;
    private final String shortName;
    private final List<String> types;

    AddressComponent(String longName, String shortName, List<String> types) {
        if (longName == null) {
            throw new NullPointerException("Null longName");
        }
        this.longName = longName;
        if (shortName == null) {
            throw new NullPointerException("Null shortName");
        }
        this.shortName = shortName;
        if (types == null) {
            throw new NullPointerException("Null types");
        }
        // The list is kept by reference, not copied, so later changes made by the caller show up
        // in getValues, equals and hashCode.
        this.types = types;
    }

    @Override
    public String getFirstValue() {
        return longName;
    }

    @Override
    public String getSecondValue() {
        return shortName;
    }

    @Override
    public List<String> getValues() {
        return types;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StringPairWithList can be equal, not only another AddressComponent, when its first
        // value, second value and list all match.
        if (o instanceof StringPairWithList) {
            StringPairWithList other = (StringPairWithList) o;
            return longName.equals(other.getFirstValue()) && shortName.equals(other.getSecondValue())
                    && types.equals(other.getValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xf4243 is 1000003, the multiplier applied to the initial hash of 1
        return ((longName.hashCode() ^ 0xf4243) * 1000003 ^ shortName.hashCode()) * 1000003 ^ types.hashCode();
    }

    @Override
    public String toString() {
        return "AddressComponent{"
                + "longName=" + longName + ", "
                + "shortName=" + shortName + ", "
                + "types=" + types + "}";
    }
}
