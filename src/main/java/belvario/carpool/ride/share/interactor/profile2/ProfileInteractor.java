package belvario.carpool.ride.share.interactor.profile2;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.UserProfile2;

import rx.a_2;
import rx.c_2;

/**
 * Profile reads, profile updates and the social-signup flag, each keyed or answered per call.
 */
public interface ProfileInteractor {
    c_2<Profile> getProfile(long id, String countryIso2);

    c_2<Boolean> isRemoteConfigEnabled();

    a_2 updateProfile(long id, UserProfile2 profile);
}
