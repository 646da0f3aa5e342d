package belvario.carpool.ride.share.interactor.review;

import belvario.carpool.ride.share.domain.ProfileInfo;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.g;

/**
 * Implemented by the Active, Recent and Shown suggestion sources through BaseReviewSuggestions.
 */
public interface ReviewSuggestionSource {
    c_2<List<ProfileInfo>> getSuggestions();

    a_2 dismiss(ProfileInfo p);

    g<Boolean> isAllowed(ProfileInfo p);
}
