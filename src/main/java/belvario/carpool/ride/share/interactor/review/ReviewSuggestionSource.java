/*
 * Declares a source of review suggestion lists that can also dismiss a suggestion and report
 * whether one is allowed.
 */
package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface ReviewSuggestionSource {
    Observable<List<ProfileInfo>> getSuggestions();

    Completable dismiss(ProfileInfo p);

    Single<Boolean> isAllowed(ProfileInfo p);
}
