package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.UserProfile2;

import rx.Completable;

/**
 * Profile access comes in both forms: observed and plain synchronous get and set.
 */
public interface ContactRepository {

    rx.Single<UserProfile2> saveUserProfile(UserProfile2 userProfile);

    void setUserProfile(UserProfile2 userProfile2);

    rx.Single<UserProfile2> observeUserProfile();

    UserProfile2 getUserProfile();

    Completable clearUserProfile();

}
