/*
 * Chains two profile-service sources so that the second is queried only after the first has
 * answered with an empty list.
 */
package belvario.carpool.ride.share.profile;

import belvario.carpool.ride.share.user.UserProfile;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

// Falls back to the second source when the first one returns no profiles.
public class CompositeProfileSource implements ProfileSource {

    private final ProfileServiceSource primary;
    private final ProfileServiceSource fallback;

    public CompositeProfileSource(ProfileServiceSource primary, ProfileServiceSource fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<List<UserProfile>> fetchProfiles() {
        // The fallback is subscribed lazily inside flatMap, so it is never bound when the first
        // list has entries; an error from the primary is passed on rather than triggering the
        // fallback.
        return primary.fetchProfiles().flatMap(new Func1<List<UserProfile>, Observable<List<UserProfile>>>() {
            @Override
            public Observable<List<UserProfile>> call(List<UserProfile> userProfiles) {
                if (userProfiles.isEmpty()) {
                    return fallback.fetchProfiles();
                }
                return Observable.just(userProfiles);
            }
        });
    }
}
