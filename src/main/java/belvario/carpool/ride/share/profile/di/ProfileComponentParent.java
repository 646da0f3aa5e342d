package belvario.carpool.ride.share.profile.di;

/**
 * Implemented by a parent that hands out builders for ProfileComponent2.
 */
public interface ProfileComponentParent {
  ProfileComponent2.ProfileComponentBuilder profileComponentBuilder();
}
