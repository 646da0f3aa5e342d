package belvario.carpool.ride.share.interactor.rides;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.UserSession;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.c_2;
import rx.f;
import rx.functions.d;
import rx.functions.e;
import rx.g;

/**
 * Combines session state, search-subscription flags and repositories. getDisplayName, listRides,
 * fetchFareQuick, fetchFareWhenValid and cancelRide attach subscribeScheduler and
 * observeScheduler. hasAccess and hasBadge attach neither.
 */
public class RideInteractorImpl implements RideInteractor {
    private final TripRepository rideService;
    private final SearchSubscriptionConfig rideFlags;
    private final UserSession userSession;
    private final ProfileRepository profileService;
    private final SettingsRepository settingsSource;
    private final f subscribeScheduler;
    private final f observeScheduler;

    public RideInteractorImpl(TripRepository rideService,
                              SearchSubscriptionConfig rideFlags,
                              UserSession userSession,
                              ProfileRepository profileService,
                              SettingsRepository settingsSource) {
        // This public constructor fixes both schedulers. The package-private constructor below
        // accepts any pair.
        this(rideService, rideFlags, userSession, profileService, settingsSource,
                rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    RideInteractorImpl(TripRepository rideService,
                       SearchSubscriptionConfig rideFlags,
                       UserSession userSession,
                       ProfileRepository profileService,
                       SettingsRepository settingsSource,
                       f subscribeScheduler,
                       f observeScheduler) {
        this.rideService = rideService;
        this.rideFlags = rideFlags;
        this.userSession = userSession;
        this.profileService = profileService;
        this.settingsSource = settingsSource;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Runs three checks in order: logged in, then isSearchSubscrAuto, then hasAccess. Each test
     * function returns its Boolean unchanged. hasAccess queries isLoggedIn a second time.
     */
    private c_2<Boolean> shouldShowFare() {
        return userSession.isLoggedIn().bAn()
                .e(new d<Boolean, Boolean>() {
                    @Override
                    public Boolean av(Boolean isAuth) {
                        return isAuth;
                    }
                })
                .f(new d<Boolean, c_2<Boolean>>() {
                    @Override
                    public c_2<Boolean> av(Boolean isAuth) {
                        return isFeatureEnabled();
                    }
                })
                .e(new d<Boolean, Boolean>() {
                    @Override
                    public Boolean av(Boolean isEnabled) {
                        return isEnabled;
                    }
                })
                .f(new d<Boolean, c_2<Boolean>>() {
                    @Override
                    public c_2<Boolean> av(Boolean isEnabled) {
                        return hasAccess();
                    }
                })
                .e(new d<Boolean, Boolean>() {
                    @Override
                    public Boolean av(Boolean hasAccess) {
                        return hasAccess;
                    }
                });
    }

    /**
     * Logged-in users need any of the push, email or SMS subscription flags. Anonymous users need
     * the anonymous email or push flag; no anonymous SMS flag is checked. The flags are read when
     * the function runs, after the login state arrives.
     */
    public c_2<Boolean> hasAccess() {
        return userSession.isLoggedIn().bAn()
                .f(new d<Boolean, c_2<Boolean>>() {
                    @Override
                    public c_2<Boolean> av(Boolean isAuth) {
                        boolean fare;
                        // isAuth is unboxed here, so a null Boolean from isLoggedIn throws
                        // NullPointerException.
                        if (isAuth) {
                            fare = rideFlags.isSearchSubscrPush() ||
                                    rideFlags.isSearchSubscrEmail() ||
                                    rideFlags.isSearchSubscrSms();
                        } else {
                            fare = rideFlags.isAnonSearchSubscrEmail() ||
                                    rideFlags.isAnonSearchSubscrPush();
                        }
                        return c_2.bT(fare);
                    }
                });
    }

    /**
     * The private loadDisplayName carries no schedulers. Only this public form adds them.
     */
    public c_2<String> getDisplayName() {
        return loadDisplayName()
                .bAn()
                .c(subscribeScheduler)
                .d(observeScheduler);
    }

    /**
     * Logged-in users get the profile's getAvatarUrl() value, looked up by the id from getUserId.
     * Anonymous users get the email from SettingsRepository.
     */
    private g<String> loadDisplayName() {
        return userSession.isLoggedIn().n(new d<Boolean, g<String>>() {
            @Override
            public g<String> av(Boolean isAuth) {
                // isAuth is unboxed here, so a null Boolean throws NullPointerException.
                if (isAuth) {
                    return userSession.getUserId()
                            .n(new d<Long, g<Profile>>() {
                                @Override
                                public g<Profile> av(Long userId) {
                                    return profileService.getProfile(userId)
                                            .bAB()
                                            .bAv();
                                }
                            })
                            .q(new d<Profile, String>() {
                                @Override
                                public String av(Profile profile) {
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
     * The flag is read when this method is called. Inside shouldShowFare that is only after the
     * login check has produced a value.
     */
    private c_2<Boolean> isFeatureEnabled() {
        return c_2.bT(rideFlags.isSearchSubscrAuto());
    }

    /**
     * Uses only the email flags: the logged-in one for logged-in users, the anonymous one
     * otherwise.
     */
    public c_2<Boolean> hasBadge() {
        return userSession.isLoggedIn().bAn().f(new d<Boolean, c_2<Boolean>>() {
            @Override
            public c_2<Boolean> av(Boolean isAuth) {
                boolean badged;
                // isAuth is unboxed here, so a null Boolean throws NullPointerException.
                if (isAuth) {
                    badged = rideFlags.isSearchSubscrEmail();
                } else {
                    badged = rideFlags.isAnonSearchSubscrEmail();
                }
                return c_2.bT(badged);
            }
        });
    }

    /**
     * Always passes the logged-in push, email and SMS flags, even for anonymous users. They are
     * read when fetchFare is called.
     */
    private c_2<RouteOptions> fetchFare(long fromId, long toId, long routeId, boolean invokeAction) {
        return rideService.fetchFare(fromId, toId, routeId,
                rideFlags.isSearchSubscrPush(),
                rideFlags.isSearchSubscrEmail(),
                rideFlags.isSearchSubscrSms(),
                invokeAction);
    }

    private g<String> defaultName() {
        return settingsSource.getEmail();
    }

    @Override
    public g<List<RouteOptions>> listRides() {
        return rideService.getRides()
                .e(subscribeScheduler)
                .f(observeScheduler);
    }

    /**
     * Skips every check in shouldShowFare and passes invokeAction = false.
     */
    public c_2<RouteOptions> fetchFareQuick(long fromId, long toId, long routeId) {
        return fetchFare(fromId, toId, routeId, false)
                .c(subscribeScheduler)
                .d(observeScheduler);
    }

    /**
     * Runs after the shouldShowFare checks. It then pairs the display name with the hasBadge flag
     * and fetches with invokeAction = true. The isShown value itself is never inspected.
     */
    public c_2<RouteOptions> fetchFareWhenValid(final long fromId, final long toId, final long routeId) {
        return shouldShowFare()
                .f(new d<Boolean, c_2<ValidatedText>>() {
                    @Override
                    public c_2<ValidatedText> av(Boolean isShown) {
                        // Uses the private loadDisplayName, so schedulers are attached once, at
                        // the end of the chain.
                        return c_2.c(
                                loadDisplayName().bAn(),
                                hasBadge(),
                                new e<String, Boolean, ValidatedText>() {
                                    @Override
                                    public ValidatedText g(String text, Boolean valid) {
                                        return new ValidatedText(text, valid);
                                    }
                                });
                    }
                })
                .e(new d<ValidatedText, Boolean>() {
                    @Override
                    public Boolean av(ValidatedText validated) {
                        // Passes when the badge flag is false or the text is non-empty. For
                        // example, valid = true with "" fails; valid = false with null passes;
                        // valid = true with any non-empty text passes.
                        return !validated.valid || !StringUtils.isNullOrEmpty(validated.text);
                    }
                })
                .f(new d<ValidatedText, c_2<RouteOptions>>() {
                    @Override
                    public c_2<RouteOptions> av(ValidatedText validatedText) {
                        return fetchFare(fromId, toId, routeId, true);
                    }
                })
                .c(subscribeScheduler)
                .d(observeScheduler);
    }

    @Override
    public rx.a_2 cancelRide(long rideId) {
        return rideService.cancelRide(rideId)
                .a(subscribeScheduler)
                .b(observeScheduler);
    }

    /**
     * Pairs the display text with the hasBadge flag for the check in fetchFareWhenValid. It is
     * never used after that check.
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
