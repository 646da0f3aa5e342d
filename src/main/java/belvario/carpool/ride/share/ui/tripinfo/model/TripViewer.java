/*
 * Immutable viewer entry holding an avatar URL and a gender; create() is the only factory, and
 * both arguments must be non-null.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.domain.Profile;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripViewer {
    public abstract String getAvatarUrl();

    public static TripViewer create(String avatarUrl, Profile.Gender gender) {
        return new ViewerSimpleViewModel(avatarUrl, gender);
    }

    public abstract Profile.Gender getGender();
}
