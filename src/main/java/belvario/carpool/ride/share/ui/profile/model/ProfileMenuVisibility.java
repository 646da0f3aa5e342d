/*
 * Immutable implementation behind ProfileMenuViewModel.create that stores the three flags as
 * given. It gives value semantics: two models with the same three flags are equal and hash alike,
 * whatever their implementation class.
 */
package belvario.carpool.ride.share.ui.profile.model;

final class ProfileMenuVisibility extends ProfileMenuViewModel {
    private final boolean editMenuItemVisible;
    private final boolean logoutMenuItemVisible;
    private final boolean complainMenuItemVisible;

    ProfileMenuVisibility(boolean editMenuItemVisible, boolean logoutMenuItemVisible, boolean complainMenuItemVisible) {
        this.editMenuItemVisible = editMenuItemVisible;
        this.logoutMenuItemVisible = logoutMenuItemVisible;
        this.complainMenuItemVisible = complainMenuItemVisible;
    }

    @Override
    public boolean isEditMenuItemVisible() {
        return editMenuItemVisible;
    }

    @Override
    public boolean isLogoutMenuItemVisible() {
        return logoutMenuItemVisible;
    }

    @Override
    public boolean isComplainMenuItemVisible() {
        return complainMenuItemVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProfileMenuViewModel qualifies, and it is compared through its getters, so another
        // implementation with the same flags is equal to this one.
        if (!(o instanceof ProfileMenuViewModel)) {
            return false;
        }
        ProfileMenuViewModel that = (ProfileMenuViewModel) o;
        return this.editMenuItemVisible == that.isEditMenuItemVisible() &&
                this.logoutMenuItemVisible == that.isLogoutMenuItemVisible() &&
                this.complainMenuItemVisible == that.isComplainMenuItemVisible();
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the flags in declaration order, using 1231 for true and 1237 for
        // false, the values Boolean.hashCode uses; for example, edit=true starts as (1 * 1000003)
        // ^ 1231. Reordering the steps changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= this.editMenuItemVisible ? 1231 : 1237;
        h *= 1000003;
        h ^= this.logoutMenuItemVisible ? 1231 : 1237;
        h *= 1000003;
        h ^= this.complainMenuItemVisible ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Prints the abstract type name rather than this class name, with one entry for each flag.
        return "ProfileMenuViewModel{"
                + "editMenuItemVisible=" + this.editMenuItemVisible
                + ", logoutMenuItemVisible=" + this.logoutMenuItemVisible
                + ", complainMenuItemVisible=" + this.complainMenuItemVisible
                + "}";
    }
}
