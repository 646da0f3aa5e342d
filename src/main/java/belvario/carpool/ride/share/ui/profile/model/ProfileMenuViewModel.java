/*
 * Abstract value type for three menu-item visibility flags. create builds the package-private
 * ProfileMenuVisibility, which supplies the accessors, equality and toString.
 */
package belvario.carpool.ride.share.ui.profile.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileMenuViewModel {

    public static ProfileMenuViewModel create(Boolean editMenuItemVisible,
                                              boolean logoutMenuItemVisible,
                                              boolean complainMenuItemVisible) {
        // editMenuItemVisible is a boxed Boolean that is unboxed for the constructor, so passing
        // null throws NullPointerException.
        return new ProfileMenuVisibility(editMenuItemVisible, logoutMenuItemVisible, complainMenuItemVisible);
    }

    public abstract boolean isEditMenuItemVisible();

    public abstract boolean isLogoutMenuItemVisible();

    public abstract boolean isComplainMenuItemVisible();
}
