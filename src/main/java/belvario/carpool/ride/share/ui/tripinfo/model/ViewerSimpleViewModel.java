/*
 * Value class behind TripViewer.create: it stores the avatar URL and gender, and compares, hashes
 * and prints them by value.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.domain.Profile;

final class ViewerSimpleViewModel extends TripViewer {
    private final String avatarUrl;
    private final Profile.Gender gender;

    ViewerSimpleViewModel(String avatarUrl, Profile.Gender gender) {
        // Each argument is checked as it arrives, so a null avatar URL or gender fails at
        // construction with a named NullPointerException. It cannot fail later inside equals or
        // hashCode.
        if (avatarUrl == null) {
            throw new NullPointerException("Null avatarUrl");
        }
        this.avatarUrl = avatarUrl;
        if (gender == null) {
            throw new NullPointerException("Null gender");
        }
        this.gender = gender;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public Profile.Gender getGender() {
        return gender;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TripViewer with the same avatar URL and an equal gender counts as equal, whatever
        // its concrete class.
        if (o instanceof TripViewer) {
            TripViewer that = (TripViewer) o;
            return this.avatarUrl.equals(that.getAvatarUrl())
                    && this.gender.equals(that.getGender());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= avatarUrl.hashCode();
        h$ *= 1000003;
        h$ ^= gender.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ViewerSimpleViewModel{"
                + "avatarUrl=" + avatarUrl + ", "
                + "gender=" + gender
                + "}";
    }

}
