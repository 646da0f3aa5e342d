/*
 * Gives view code one object for profile, trip, photo and suggestion operations. Most methods pass
 * straight through to ProfileDocumentInteractor, ProfileUpdateInteractor, TripRepository or
 * ReviewSuggestionSource. The branching methods first read profileInteractor.isRunning() and
 * choose a source from that Boolean. Document status and pending trips fall back to fixed values
 * when it is false. loadProfileState chooses between a combined current view, an AuthException for
 * user id 0, and a plain profile load, and ProfileResult pairs a profile with its current flag.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.interactor.trip.TripRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TripRequestInteractor {

    /**
     * Serves most reads, including the isRunning check behind every branching method.
     */
    private final ProfileDocumentInteractor profileInteractor;

    private final TripRepository tripInteractor;

    private final ProfileUpdateInteractor updateInteractor;

    private final ReviewSuggestionSource documentRepository;

    /**
     * Package-private; built by TripRequestInteractorFactory. Parameter order differs from field
     * order, so factories must match this signature.
     */
    TripRequestInteractor(ProfileUpdateInteractor updateInteractor,
                          ProfileDocumentInteractor profileInteractor,
                          TripRepository tripInteractor,
                          ReviewSuggestionSource documentRepository) {
        this.profileInteractor = profileInteractor;
        this.tripInteractor = tripInteractor;
        this.updateInteractor = updateInteractor;
        this.documentRepository = documentRepository;
    }

    /**
     * The single isRunning value picks a stream that is then followed to its end: profile-driven
     * statuses keep flowing when true, while false gives one fixed item and completes.
     */
    public Observable<DocumentVerification> getDocumentStatus() {
        return profileInteractor.isRunning()
                .flatMapObservable(new rx.functions.Func1<Boolean, Observable<? extends DocumentVerification>>() {
                    @Override
                    public Observable<? extends DocumentVerification> call(Boolean isLoggedIn) {
                        if (isLoggedIn) {
                            return loadDocumentStatus();
                        }
                        // Both parts are NONE and no profile is loaded.
                        return Observable.just(DocumentVerification.of(DocumentStatus.NONE, DocumentStatus.NONE));
                    }
                });
    }

    private Observable<DocumentVerification> loadDocumentStatus() {
        // Emits one status per profile emission of loadProfile(0L), so status changes follow
        // profile updates.
        return profileInteractor.loadProfile(0L)
                .map(new rx.functions.Func1<Profile, DocumentVerification>() {
                    @Override
                    public DocumentVerification call(Profile profile) {
                        return profile.getDocumentStatus();
                    }
                });
    }

    public Observable<List<Reason>> getTripReasons() {
        return tripInteractor.observePassengerRemovedReasons();
    }

    public rx.Completable createTrip(long paidAmount,
                          long requestId,
                          String remark) {
        return tripInteractor.setRemark(paidAmount, requestId, remark);
    }

    public Observable<Boolean> canRequestTrip(final TripRequest request) {
        return profileInteractor.getProfile()
                .map(new rx.functions.Func1<Profile, Boolean>() {
                    @Override
                    public Boolean call(Profile profile) {
                        // A null request gives false rather than an error; a non-null request must
                        // have a non-null offer. Example: a round-trip offer with a profile that
                        // is not a favorite yields true.
                        return request != null &&
                                request.getOffer().isRoundTrip() &&
                                !profile.isFavorite();
                    }
                })
                .toObservable();
    }

    public Observable<List<TripRequest>> loadPendingTrips(final long userId) {
        // False yields one empty list and completes. True forwards every list observeTripRequests
        // emits for the PENDING and APPROVED statuses.
        return profileInteractor.isRunning()
                .toObservable()
                .flatMap(new rx.functions.Func1<Boolean, Observable<List<TripRequest>>>() {
                    @Override
                    public Observable<List<TripRequest>> call(Boolean isLoggedIn) {
                        if (isLoggedIn) {
                            return tripInteractor.observeTripRequests(
                                    userId,
                                    TripRequest.Status.PENDING,
                                    TripRequest.Status.APPROVED);
                        }
                        return Observable.just(new ArrayList<TripRequest>());
                    }
                });
    }

    public Observable<Boolean> hasTrip(long paidAmount) {
        return tripInteractor.isRecent(paidAmount);
    }

    public Observable<ProfileResult> loadProfileState(final long userId) {
        return profileInteractor.isRunning()
                .toObservable()
                .flatMap(new rx.functions.Func1<Boolean, Observable<ProfileResult>>() {
                    @Override
                    public Observable<ProfileResult> call(Boolean isRunning) {
                        return chooseLoader(isRunning);
                    }

                    // Traced cases: isRunning true gives the combined view for any userId. False
                    // with userId 0 gives an AuthException. False with userId 42 gives a plain
                    // load marked not current.
                    private Observable<ProfileResult> chooseLoader(Boolean isRunning) {
                        if (isRunning) {
                            return loadCurrentState(userId);
                        }
                        if (userId == 0L) {
                            return Observable.error(new AuthException());
                        }
                        return loadNonCurrentState(userId);
                    }
                });
    }

    /**
     * Wraps each loaded profile with current false; flatMap over just acts like a map here.
     */
    private Observable<ProfileResult> loadNonCurrentState(final long userId) {
        return profileInteractor.loadProfile(userId)
                .flatMap(new rx.functions.Func1<Profile, Observable<ProfileResult>>() {
                    @Override
                    public Observable<ProfileResult> call(Profile profile) {
                        return wrapProfile(profile);
                    }

                    private Observable<ProfileResult> wrapProfile(Profile profile) {
                        return Observable.just(
                                new ProfileResult(
                                        profile, false));
                    }
                });
    }

    private Observable<ProfileResult> loadCurrentState(long userId) {
        // combineLatest emits nothing until both sources have emitted. After that it emits again
        // on each profile emission, paired with the single elapsed-time value.
        return Observable.combineLatest(
                profileInteractor.loadProfile(userId),
                profileInteractor.getElapsedTime().toObservable(),
                new rx.functions.Func2<Profile, Long, ProfileResult>() {
                    @Override
                    public ProfileResult call(Profile profile, Long requestStartTime) {
                        return toResult(profile, requestStartTime);
                    }

                    // current is true only when the elapsed-time value equals profile.getUserId().
                    public ProfileResult toResult(Profile profile, Long spendedTime) {
                        return new ProfileResult(
                                profile,
                                spendedTime == profile.getUserId());
                    }
                });
    }

    public rx.Completable deactivateProfile(long timeSpent) {
        return profileInteractor.followUser(timeSpent);
    }

    public rx.Completable activateProfile(long paidAmount) {
        return profileInteractor.unfollowUser(paidAmount);
    }

    public rx.Completable blockProfile(long paidAmount) {
        return profileInteractor.blockUser(paidAmount);
    }

    public rx.Completable unblockProfile(long paidAmount) {
        return profileInteractor.unblockUser(paidAmount);
    }

    /**
     * Runs setCurrentProfile, which calls removeContact on io and delivers on the main thread
     * whatever schedulers were injected.
     */
    public rx.Completable clearProfile(long paidAmount) {
        return profileInteractor.setCurrentProfile(paidAmount);
    }

    public rx.Single<Profile> observeProfile() {
        return profileInteractor.getProfile();
    }

    /**
     * Runs the whole display-name flow: account-repository call, then the partial update and the
     * full save.
     */
    public rx.Completable updateDisplayName(final String displayName) {
        return profileInteractor.updateDisplayName(displayName);
    }

    /**
     * Emits true without any face check when the remote flag is off.
     */
    public rx.Single<Boolean> checkAvailability(String url) {
        return updateInteractor.isFeatureEnabled(url);
    }

    /**
     * A null or empty url completes at once without an upload.
     */
    public rx.Completable updateProfileDetails(long id, String url) {
        return updateInteractor.updateProfile(id, url);
    }

    public Observable<Boolean> saveConsent(RideSearchParams searchCriteria) {
        return profileInteractor.isOfferOpen(searchCriteria);
    }

    public Observable<Boolean> checkProfile(Profile profile) {
        return profileInteractor.hasContactInfo(profile);
    }

    public rx.Completable updateTripStatus(long paymentId, long amount) {
        return tripInteractor.confirmTrip(paymentId, amount);
    }

    public rx.Single<Boolean> isProfileVerified(Profile profile) {
        return profileInteractor.hasPhoto(profile);
    }

    public Observable<List<ProfileInfo>> getDocuments() {
        return documentRepository.getSuggestions();
    }

    /**
     * Immutable pair; the current flag is fixed when the result is built, and later profile
     * changes produce new instances.
     */
    public static class ProfileResult {
        private final Profile profile;
        private final boolean current;

        public ProfileResult(Profile profile, boolean current) {
            this.profile = profile;
            this.current = current;
        }

        public Profile getProfile() {
            return profile;
        }

        public boolean isCurrent() {
            return current;
        }
    }
}
