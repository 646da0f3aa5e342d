package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;

/**
 * Converts a NewProfileData into a ProfileModel; implementations decide the mapping.
 */
public interface ProfileModelMapper {

  ProfileModel toModel(NewProfileData profile);
}
