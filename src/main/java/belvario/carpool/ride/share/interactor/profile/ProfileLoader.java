/*
 * Loads user profiles and wraps single-call repository actions with the loader's schedulers.
 * loadProfile gets the current user id from the superclass and fetches the requested profile. It
 * fails with BlockedContentException when the profile's isPhotoVerified flag is set and the
 * profile belongs to someone else. Otherwise it stores the reviews derived from the profile before
 * emitting it. The remaining checks are pure predicates over a profile or its search params.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.review.mapping.EventReviewCollector;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.Single;

public class ProfileLoader extends ScheduledTimerInteractor {

    private final ProfileRepository userService;
    private final ReviewService profileSource;
    /**
     * Each loader creates its own collector, so it is never shared between loaders.
     */
    private final EventReviewCollector tagMapper;

    public ProfileLoader(ProfileRepository userService, RideRepository rideRepository, ReviewService profileSource) {
        // Uses the Android main thread for delivery and the io scheduler for work.
        this(userService, rideRepository, profileSource, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Package-private so tests in this package can pass their own schedulers.
     */
    ProfileLoader(ProfileRepository userService, RideRepository rideRepository, ReviewService profileSource, rx.Scheduler observeScheduler, rx.Scheduler subscribeScheduler) {
        super(rideRepository, observeScheduler, subscribeScheduler);
        this.userService = userService;
        this.profileSource = profileSource;
        this.tagMapper = new EventReviewCollector();
    }

    /**
     * Null text counts as no details. Otherwise one non-empty part is enough, so a null first text
     * with a non-empty second text still passes.
     */
    private boolean hasContactDetails(LocalizedText strings) {
        return strings != null
                && (!StringUtils.isNullOrEmpty(strings.secondText())
                || !StringUtils.isNullOrEmpty(strings.firstText()));
    }

    private Observable<Profile> loadIfUnblocked(final long userId, final long currentUserId) {
        return userService.getProfile(userId)
                .flatMap(new Func1<Profile, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(Profile response) {
                        // For example, with current user 7, a flagged profile owned by user 9
                        // errors, while a flagged profile owned by user 7 passes through.
                        return response.isPhotoVerified() && response.getUserId() != currentUserId
                                ? Observable.error(new BlockedContentException())
                                : Observable.just(response);
                    }
                });
    }

    public Observable<Profile> loadProfile(final long userId) {
        return getCurrentOrDefault()
                .flatMap(new Func1<Long, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(Long currentUserId) {
                        return loadIfUnblocked(userId, currentUserId);
                    }
                })
                .flatMap(new Func1<Profile, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(Profile profile) {
                        // The profile is emitted only after the derived reviews are saved. If that
                        // save fails, the caller gets the error and no profile.
                        List<ProfileInfo> profileInfoList = tagMapper.reviewsFromProfile(profile);
                        return profileSource.saveReviews(userId, profileInfoList).andThen(Observable.just(profile));
                    }
                })
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Delegates to resendEmailVerification for the given id.
     */
    public rx.Completable followUser(final long userId) {
        return userService.resendEmailVerification(userId)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Delegates to uploadAvatarAppeal for the given id.
     */
    public rx.Completable unfollowUser(final long userId) {
        return userService.uploadAvatarAppeal(userId)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Delegates to appealProfileInfo for the given id.
     */
    public rx.Completable blockUser(final long userId) {
        return userService.appealProfileInfo(userId)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Delegates to appealPassport for the given id.
     */
    public rx.Completable unblockUser(final long userId) {
        return userService.appealPassport(userId)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * The value from getElapsedTime is used as the user id passed to loadProfile. first() takes
     * one profile, and toSingle fails if loadProfile completes empty.
     */
    public Single<Profile> getProfile() {
        return getElapsedTime()
                .flatMapObservable(new Func1<Long, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(Long id) {
                        return loadProfile(id);
                    }
                })
                .first()
                .toSingle()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Package-private access to the repository.
     */
    ProfileRepository getUserService() {
        return userService;
    }

    /**
     * All five conditions must hold. offset is only required to be non-zero, so a negative offset
     * passes. For example, a limit of 10, an offset of -1, known sort values and a label with one
     * non-empty text give true.
     */
    public Observable<Boolean> isOfferOpen(RideSearchParams params) {
        return Observable.just(params.sortKey() != SortKey.UNKNOWN
                && params.sortOrder() != SortOrder.UNKNOWN
                && params.limit() > 0
                && params.offset() != 0
                && hasContactDetails(params.label()));
    }

    /**
     * Wraps the same contact-detail test that isOfferOpen applies to the label, this time on the
     * profile's texts.
     */
    public Observable<Boolean> hasContactInfo(Profile profile) {
        return Observable.just(hasContactDetails(profile.getStrings()));
    }

    /**
     * Reports true when the profile's description is non-empty.
     */
    Single<Boolean> hasPhoto(Profile profile) {
        return Single.just(!StringUtils.isNullOrEmpty(profile.getDescription()));
    }
}
