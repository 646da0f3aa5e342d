/*
 * Creates, lists and deletes search subscriptions through TripRepository, gating creation on login
 * state and on SearchSubscriptionConfig flags. Each public chain subscribes on one scheduler and
 * delivers on another, both set by the constructor. fetchFareWhenValid is the guarded path:
 * shouldShowFare must emit true, then the display name and badge flag are zipped and filtered
 * before fetchFare runs; fetchFareQuick calls fetchFare directly. The display name comes from the
 * profile when the user is logged in and from the saved e-mail otherwise.
 */
package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.UserSession;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class RideInteractorImpl implements RideInteractor {
    private final TripRepository rideService;
    private final SearchSubscriptionConfig rideFlags;
    private final UserSession userSession;
    private final ProfileRepository profileService;
    private final AccountRepository settingsSource;
    /**
     * Despite its name, this scheduler is applied with observeOn, so results are delivered on it;
     * the public constructor sets it to the Android main thread.
     */
    private final Scheduler subscribeScheduler;
    /**
     * Applied with subscribeOn, so upstream work runs on it; the public constructor sets it to the
     * io scheduler.
     */
    private final Scheduler observeScheduler;

    public RideInteractorImpl(TripRepository rideService,
                              SearchSubscriptionConfig rideFlags,
                              UserSession userSession,
                              ProfileRepository profileService,
                              AccountRepository settingsSource) {
        // Argument order matters: mainThread becomes subscribeScheduler and io becomes
        // observeScheduler, which matches how the public methods apply them.
        this(rideService, rideFlags, userSession, profileService, settingsSource,
                rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Package-private variant that takes both schedulers from the caller instead of the Android
     * and io defaults.
     */
    RideInteractorImpl(TripRepository rideService,
                       SearchSubscriptionConfig rideFlags,
                       UserSession userSession,
                       ProfileRepository profileService,
                       AccountRepository settingsSource,
                       Scheduler subscribeScheduler,
                       Scheduler observeScheduler) {
        this.rideService = rideService;
        this.rideFlags = rideFlags;
        this.userSession = userSession;
        this.profileService = profileService;
        this.settingsSource = settingsSource;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Three gates in order: logged in, auto flag on, then hasAccess true. Each false value is
     * filtered out, so the result either emits true or completes empty; for example, a logged-in
     * user with isSearchSubscrAuto false gets completion with no item.
     */
    private Observable<Boolean> shouldShowFare() {
        return userSession.isLoggedIn().toObservable()
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isAuth) {
                        return isAuth;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean isAuth) {
                        return isFeatureEnabled();
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isEnabled) {
                        return isEnabled;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean isEnabled) {
                        return hasAccess();
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasAccess) {
                        return hasAccess;
                    }
                });
    }

    /**
     * Logged-in users pass if any of push, email or SMS is enabled; anonymous users pass only on
     * anonymous email or push, with no SMS term. Example: an anonymous user with both anonymous
     * flags off gets false even when all logged-in flags are on. The flags are read when the login
     * value arrives, not when hasAccess is called.
     */
    public Observable<Boolean> hasAccess() {
        return userSession.isLoggedIn().toObservable()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean isAuth) {
                        boolean fare;
                        if (isAuth) {
                            fare = rideFlags.isSearchSubscrPush() ||
                                    rideFlags.isSearchSubscrEmail() ||
                                    rideFlags.isSearchSubscrSms();
                        } else {
                            fare = rideFlags.isAnonSearchSubscrEmail() ||
                                    rideFlags.isAnonSearchSubscrPush();
                        }
                        return Observable.just(fare);
                    }
                });
    }

    /**
     * Adds the scheduler switch to loadDisplayName; callers inside this class use loadDisplayName
     * directly.
     */
    public Observable<String> getDisplayName() {
        return loadDisplayName()
                .toObservable()
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    /**
     * Logged-in users get the profile's e-mail, looked up by the id from getUserId.
     * Anonymous users get the email from SettingsRepository.
     */
    private Single<String> loadDisplayName() {
        return userSession.isLoggedIn().flatMap(new Func1<Boolean, Single<String>>() {
            @Override
            public Single<String> call(Boolean isAuth) {
                if (isAuth) {
                    return userSession.getUserId()
                            .flatMap(new Func1<Long, Single<Profile>>() {
                                @Override
                                public Single<Profile> call(Long userId) {
                                    // getProfile returns an Observable; last() waits for it to
                                    // complete and keeps the final profile, so a stream that never
                                    // completes yields no name, and one that completes empty fails
                                    // with NoSuchElementException.
                                    return profileService.getProfile(userId)
                                            .last()
                                            .toSingle();
                                }
                            })
                            .map(new Func1<Profile, String>() {
                                @Override
                                public String call(Profile profile) {
                                    // Profile keeps the e-mail behind getAvatarUrl() (getEmail() is the phone).
                                    return profile.getAvatarUrl();
                                }
                            });
                } else {
                    return defaultName();
                }
            }
        });
    }

    /**
     * Called inside shouldShowFare's flatMap, so the auto flag is read only after a logged-in
     * value has been seen.
     */
    private Observable<Boolean> isFeatureEnabled() {
        return Observable.just(rideFlags.isSearchSubscrAuto());
    }

    /**
     * Only the email flag counts: isSearchSubscrEmail when logged in, isAnonSearchSubscrEmail
     * otherwise. fetchFareWhenValid treats a true badge as requiring a non-empty display name.
     */
    public Observable<Boolean> hasBadge() {
        return userSession.isLoggedIn().toObservable().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean isAuth) {
                boolean badged;
                if (isAuth) {
                    badged = rideFlags.isSearchSubscrEmail();
                } else {
                    badged = rideFlags.isAnonSearchSubscrEmail();
                }
                return Observable.just(badged);
            }
        });
    }

    /**
     * Always passes the logged-in channel flags, whatever the login state, and reads them when
     * fetchFare is called; invokeAction is forwarded unchanged to createSearchSubscription.
     */
    private Observable<RouteOptions> fetchFare(long fromId, long toId, long routeId, boolean invokeAction) {
        return rideService.createSearchSubscription(fromId, toId, routeId,
                rideFlags.isSearchSubscrPush(),
                rideFlags.isSearchSubscrEmail(),
                rideFlags.isSearchSubscrSms(),
                invokeAction);
    }

    private Single<String> defaultName() {
        return settingsSource.getSavedEmail();
    }

    @Override
    public Single<List<RouteOptions>> listRides() {
        // The repository Single is switched so that work runs on observeScheduler and the list is
        // delivered on subscribeScheduler.
        return rideService.getSearchSubscriptions()
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    /**
     * No login, flag or name checks here, and invokeAction is false, unlike the guarded path.
     */
    public Observable<RouteOptions> fetchFareQuick(long fromId, long toId, long routeId) {
        return fetchFare(fromId, toId, routeId, false)
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    /**
     * Runs fetchFare with invokeAction true only after every gate passes; if any gate filters its
     * value out, the Observable completes without creating anything.
     */
    public Observable<RouteOptions> fetchFareWhenValid(final long fromId, final long toId, final long routeId) {
        return shouldShowFare()
                .flatMap(new Func1<Boolean, Observable<ValidatedText>>() {
                    @Override
                    public Observable<ValidatedText> call(Boolean isShown) {
                        // loadDisplayName and hasBadge each re-check login and emit one value,
                        // which zip pairs into one ValidatedText per shouldShowFare emission.
                        return Observable.zip(
                                loadDisplayName().toObservable(),
                                hasBadge(),
                                new Func2<String, Boolean, ValidatedText>() {
                                    @Override
                                    public ValidatedText call(String text, Boolean valid) {
                                        return new ValidatedText(text, valid);
                                    }
                                });
                    }
                })
                .filter(new Func1<ValidatedText, Boolean>() {
                    @Override
                    public Boolean call(ValidatedText validated) {
                        // Passes when no badge is set or the name is non-empty. Example: a true
                        // badge with an empty name drops the item, so no subscription is created;
                        // a false badge passes even with a null name.
                        return !validated.valid || !StringUtils.isNullOrEmpty(validated.text);
                    }
                })
                .flatMap(new Func1<ValidatedText, Observable<RouteOptions>>() {
                    @Override
                    public Observable<RouteOptions> call(ValidatedText validatedText) {
                        return fetchFare(fromId, toId, routeId, true);
                    }
                })
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Completable cancelRide(long rideId) {
        // Completes or errors with the repository call, delivered on subscribeScheduler.
        return rideService.deleteSearchSubscription(rideId)
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    /**
     * Private pair used only to carry the name and badge flag from the zip into the filter.
     */
    private static class ValidatedText {
        private final String text;
        private final boolean valid;

        private ValidatedText(String text, boolean valid) {
            this.text = text;
            this.valid = valid;
        }
    }
}
