/*
 * Immutable configuration value pairing a long (exposed as getTimeout), a required map provider,
 * an optional meet point and a flag (exposed as isAutoRefresh). The constructor rejects a null map
 * provider but accepts a null meet point, and equals and hashCode handle that null case.
 */
package belvario.carpool.ride.share.domain;

final class SelectMeetPointHolder extends MeetPointConfig {
    private final long locationId;
    private final Location.MapProvider mapProvider;
    private final MeetPoint meetPoint;
    private final boolean hasSuggestions;

    SelectMeetPointHolder(long locationId, Location.MapProvider mapProvider, MeetPoint meetPoint,
            boolean hasSuggestions) {
        this.locationId = locationId;
        // The check runs after locationId is stored, but throwing abandons the whole object, so
        // the order has no visible effect.
        if (mapProvider == null) {
            throw new NullPointerException("Null mapProvider");
        }
        this.mapProvider = mapProvider;
        this.meetPoint = meetPoint;
        this.hasSuggestions = hasSuggestions;
    }

    @Override
    public Location.MapProvider getMapProvider() {
        return mapProvider;
    }

    @Override
    public long getTimeout() {
        return locationId;
    }

    @Override
    public MeetPoint getMeetPoint() {
        return meetPoint;
    }

    @Override
    public boolean isAutoRefresh() {
        return hasSuggestions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MeetPointConfig through its getters. meetPoint is compared
        // null-safely, so two configs that both lack a meet point are equal when the other fields
        // match.
        if (o instanceof MeetPointConfig) {
            MeetPointConfig other = (MeetPointConfig) o;
            return locationId == other.getTimeout() && mapProvider.equals(other.getMapProvider())
                    && (meetPoint == null ? other.getMeetPoint() == null : meetPoint.equals(other.getMeetPoint()))
                    && hasSuggestions == other.isAutoRefresh();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null meet point contributes 0 to the hash, which keeps hashCode consistent with the
        // null case in equals.
        return ((((int) (locationId >>> 32 ^ locationId) ^ 0xf4243) * 1000003 ^ mapProvider.hashCode()) * 1000003
                ^ (meetPoint == null ? 0 : meetPoint.hashCode())) * 1000003 ^ (hasSuggestions ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "SelectMeetPointHolder{locationId=" + locationId + ", mapProvider=" + mapProvider + ", meetPoint="
                + meetPoint + ", hasSuggestions=" + hasSuggestions + "}";
    }
}
