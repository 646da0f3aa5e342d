package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.UserProfile2;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;

/**
 * Converts a UserProfile2 into a ProfileModel; implementations decide the mapping.
 */
public interface ProfileModelMapper {

  ProfileModel toModel(UserProfile2 profile2);
}
