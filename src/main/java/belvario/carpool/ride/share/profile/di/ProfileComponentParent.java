package belvario.carpool.ride.share.profile.di;

/**
 * Implemented by a parent that hands out builders for ProfileFragmentComponent.
 */
public interface ProfileComponentParent {
  ProfileFragmentComponent.ProfileComponentBuilder profileComponentBuilder();
}
