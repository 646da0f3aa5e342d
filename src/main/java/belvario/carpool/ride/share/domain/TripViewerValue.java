package belvario.carpool.ride.share.domain;

/**
 * Base implementation of {@link ProfileStat} describing a viewer of a trip.
 */
abstract class TripViewerValue extends ProfileStat {
    private final Profile profile;
    private final long lastVisitTime;
    private final int count;

    /**
     * Creates a new instance of TripViewer.
     * @param profile   A profile instance that represents the viewer.
     * @param lastVisit   The time of the last visit of this profile.
     * @param count      A counter number that represents how many times this trip was viewed by this profile.
     */
    TripViewerValue(Profile profile, long lastVisit, int count) {
        // Only profile is required. lastVisit and count take any value, including zero or
        // negatives.
        if (profile == null) {
            throw new NullPointerException("Null profile");
        }
        this.profile = profile;
        this.lastVisitTime = lastVisit;
        this.count = count;
    }

    /**
     * Get the viewer's profile.
     * @return the instance of  {@link Profile}
     */
    @Override
    public Profile getProfile() {
        return profile;
    }

    @Override
    public long getScore() {
        // Returns the last visit time, which equals compares against the other object's
        // getScore().
        return lastVisitTime;
    }

    /**
     * Get a number of how many times this trip was viewed by this profile.
     * @return a total count number.
     */
    @Override
    public int count() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileStat) {
            ProfileStat that = (ProfileStat) o;
            // Accepts any ProfileStat and compares profile, last visit time and count through its
            // getters.
            return (this.profile.equals(that.getProfile()))
                    && (this.lastVisitTime == that.getScore())
                    && (this.count == that.count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= profile.hashCode();
        h *= 1000003;
        // Folds the 64-bit time into 32 bits by XORing the high half into the low half.
        h ^= (lastVisitTime >>> 32) ^ lastVisitTime;
        h *= 1000003;
        h ^= count;
        return h;
    }

    @Override
    public String toString() {
        return "TripViewer{"
                + "profile=" + profile
                + ", lastVisitTime=" + lastVisitTime
                + ", count=" + count
                + "}";
    }
}
