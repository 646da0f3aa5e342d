/*
 * Immutable place prediction made of a place id, a name and a list of type strings. The
 * constructor checks each value for null. getLabel returns the place id and getTags returns the
 * types. equals and hashCode compare against any TagGroup through those accessors and name().
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class PredictionPointValue extends TagGroup {

    private final String placeId;
    private final String name;
    private final List<String> types;

    /**
     * Each argument is checked before it is stored, so a null throws NullPointerException naming
     * that argument and no instance is made. The list reference is stored as passed.
     */
    PredictionPointValue(
            String placeId,
            String name,
            List<String> types) {
        if (placeId == null) {
            throw new NullPointerException("Null placeId");
        }
        this.placeId = placeId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (types == null) {
            throw new NullPointerException("Null types");
        }
        this.types = types;
    }

    @Override
    public List<String> getTags() {
        return types;
    }

    @Override
    public String getLabel() {
        return placeId;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TagGroup implementation is equal when its label, name and tags match the place id,
        // name and types.
        if (o instanceof TagGroup) {
            TagGroup that = (TagGroup) o;
            return (this.placeId.equals(that.getLabel()))
                    && (this.name.equals(that.name()))
                    && (this.types.equals(that.getTags()));
        }
        return false;
    }

    /**
     * Uses the same multiply-then-XOR scheme over placeId, name and types. A List hashCode depends
     * on its elements, so changes to the stored list change this value.
     */
    @Override public int hashCode() {
        int h = 1;
            h *= 1000003;
            h ^= this.placeId.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.types.hashCode();
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override public String toString() {
        return "PredictionPoint{"
                + "placeId=" + placeId
                + ", name=" + name
                + ", types=" + types
                + "}";
    }

}
