/*
 * Holds a NewProfileData through reactive save and observe calls as well as plain synchronous set
 * and get calls; clearUserProfile reports only completion.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.NewProfileData;

import rx.Completable;

public interface ContactRepository {

    rx.Single<NewProfileData> saveUserProfile(NewProfileData userProfile);

    void setUserProfile(NewProfileData userProfile);

    rx.Single<NewProfileData> observeUserProfile();

    NewProfileData getUserProfile();

    Completable clearUserProfile();

}
