/*
 * Immutable value type for a meet point shown in the UI. It holds a place id, coordinates, a
 * display name, a selected flag and an optional type. Its equals and hashCode compare every field.
 * The nested Builder checks that required fields are present and always produces a
 * ParcelableMeetPointViewModel, the concrete subclass that adds Parcel support.
 */
package belvario.carpool.ride.share.ui.meetpoint.model;

import belvario.carpool.ride.share.domain.GeoPoint;

/**
 * Abstract because instances are made only as ParcelableMeetPointViewModel.
 */
abstract class AutoValue_MeetPointViewModel extends MeetPointViewModel {
    private final String placeId;
    private final GeoPoint coordinates;
    private final String name;
    private final boolean selected;
    private final String type;

    /**
     * placeId, coordinates and name must be non-null. type may be null and is kept as given.
     */
    AutoValue_MeetPointViewModel(
      String placeId,
      GeoPoint coordinates,
      String name,
      boolean isSelected,
      String type) {
        if (placeId == null) {
            throw new NullPointerException("Null placeId");
        }
        this.placeId = placeId;
        if (coordinates == null) {
            throw new NullPointerException("Null coordinates");
        }
        this.coordinates = coordinates;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.selected = isSelected;
        this.type = type;
    }

    @Override
    public GeoPoint coordinates() {
        return coordinates;
    }

    @Override
    public String placeId() {
        return placeId;
    }

    @Override
    public MeetPointViewModel.MeetPointViewModelBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MeetPointViewModel) {
            MeetPointViewModel that = (MeetPointViewModel) o;
            // Accepts any MeetPointViewModel and compares through its accessors, with type
            // compared null-safely.
            return placeId.equals(that.placeId())
                    && coordinates.equals(that.coordinates())
                    && name.equals(that.name())
                    && selected == that.isSelected()
                    && (type == null ? that.type() == null : type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, so equal models hash alike. 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false. A null type contributes
        // 0.
        return ((((placeId.hashCode() ^ 0xf4243) * 1000003 ^ coordinates.hashCode()) * 1000003 ^ name.hashCode()) * 1000003
                ^ (selected ? 1231 : 1237)) * 1000003 ^ (type == null ? 0 : type.hashCode());
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "MeetPointViewModel{placeId=" + placeId + ", coordinates=" + coordinates + ", name=" + name + ", isSelected="
                + selected + ", type=" + type + "}";
    }

    @Override
    public String type() {
        return type;
    }

    /**
     * selected is a boxed Boolean so that build can tell "never set" from false. type has no
     * setter, so models built from builder() have a null type, while toBuilder keeps the source's
     * type.
     */
    static final class Builder extends MeetPointViewModel.MeetPointViewModelBuilder {
        private String placeId;
        private GeoPoint coordinates;
        private String name;
        private Boolean selected;
        private String type;

        Builder() {}

        /**
         * Used by toBuilder to copy every field, including type, for modification.
         */
        private Builder(MeetPointViewModel source) {
            placeId = source.placeId();
            coordinates = source.coordinates();
            name = source.name();
            selected = source.isSelected();
            type = source.type();
        }

        @Override
        public MeetPointViewModel build() {
            // Collects every missing field before failing. For example, a missing placeId and name
            // gives "Missing required properties: placeId name".
            String missing = "";
            if (placeId == null) {
                missing += " placeId";
            }
            if (coordinates == null) {
                missing += " coordinates";
            }
            if (name == null) {
                missing += " name";
            }
            if (selected == null) {
                missing += " isSelected";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableMeetPointViewModel(placeId, coordinates, name, selected, type);
        }

        @Override
        public MeetPointViewModel.MeetPointViewModelBuilder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        @Override
        public MeetPointViewModel.MeetPointViewModelBuilder setPlaceId(String placeId) {
            // Setters reject null at once, so build only catches fields that were never set.
            if (placeId == null) {
                throw new NullPointerException("Null placeId");
            }
            this.placeId = placeId;
            return this;
        }

        @Override
        public MeetPointViewModel.MeetPointViewModelBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public MeetPointViewModel.MeetPointViewModelBuilder setCoordinates(GeoPoint coordinates) {
            if (coordinates == null) {
                throw new NullPointerException("Null coordinates");
            }
            this.coordinates = coordinates;
            return this;
        }
    }
}
