/*
 * Common contract for sources that supply UserProfile lists as an Observable.
 */
package belvario.carpool.ride.share.profile;

import belvario.carpool.ride.share.user.UserProfile;

import java.util.List;

import rx.Observable;

public interface ProfileSource {
    Observable<List<UserProfile>> fetchProfiles();
}
