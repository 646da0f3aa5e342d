/*
 * Builds the user's profile by zipping the locally stored current profile with the one fetched
 * from the profile API, merging remote fields over local ones, and optionally replacing the avatar
 * with a value resolved through the image store. Profile edits go to the API first, and the stored
 * current user is rewritten with its verified flag turned off only after that succeeds. The
 * social-signup flag is read straight from remote config. The getProfile and updateProfile chains
 * subscribe on subscribeScheduler and deliver on observeScheduler, which the public constructor
 * sets to the io pool and the Android main thread.
 */
package belvario.carpool.ride.share.interactor.registration;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.services.images.ImageStore;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Calendar;

import rx.Notification;
import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class ProfileInteractorImpl implements ProfileInteractor {

    /**
     * Holds the current user's contact details; clearPendingUpdate reads and rewrites them.
     */
    private final RideRepository profileStore;
    private final ProfileRepository profileApi;
    /**
     * Source of the local profile that getProfile zips with the remote one.
     */
    private final AccountRepository currentProfileStore;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final SocialProvidersConfig remoteConfig;
    /**
     * Resolves a profile's secondText into the string getProfile uses for the avatar.
     */
    private final ImageStore addressResolver;

    /**
     * Runs work on the io pool and delivers results on the Android main thread.
     */
    public ProfileInteractorImpl(RideRepository profileStore,
                                 ProfileRepository profileApi,
                                 AccountRepository currentProfileStore,
                                 SocialProvidersConfig remoteConfig,
                                 ImageStore addressResolver) {
        this(profileStore,
                profileApi,
                currentProfileStore,
                remoteConfig,
                addressResolver,
                rx.schedulers.Schedulers.io(),
                rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Package-private, so only code in this package can pass its own schedulers; the public
     * constructor delegates here.
     */
    ProfileInteractorImpl(RideRepository profileStore,
                          ProfileRepository profileApi,
                          AccountRepository currentProfileStore,
                          SocialProvidersConfig remoteConfig,
                          ImageStore addressResolver,
                          Scheduler subscribeScheduler,
                          Scheduler observeScheduler) {
        this.profileStore = profileStore;
        this.profileApi = profileApi;
        this.currentProfileStore = currentProfileStore;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.remoteConfig = remoteConfig;
        this.addressResolver = addressResolver;
    }

    /**
     * Reads the current user, rebuilds it with verified set to false and saves it. The Completable
     * finishes once the save succeeds, and an error from either the read or the save ends it with
     * that error.
     */
    private Completable clearPendingUpdate() {
        return profileStore.getCurrentUser()
                .flatMap(new Func1<ContactDetails, Single<ContactDetails>>() {
                    @Override
                    public Single<ContactDetails> call(ContactDetails contactDetails) {
                        ContactDetails toUpdate = contactDetails.toBuilder()
                                .verified(false)
                                .build();
                        return profileStore.saveUser(toUpdate);
                    }
                }).toCompletable();
    }


    /**
     * Starts from a copy of local and lets each remote value override only when it is present: a
     * non-empty string, a birthday above Long.MIN_VALUE, or a gender other than UNKNOWN. The
     * pairings are: remote.name() sets the name, remote.getName() the surname,
     * remote.getAvatarUrl() the email, remote.getId() the birthday, and a non-empty location the
     * avatar.
     */
    private Profile mergeProfile(Profile local, Profile remote, String location) {
        Profile.Builder b = local.toBuilder();
        if (!StringUtils.isNullOrEmpty(remote.name())) {
            b.setName(remote.name());
        }
        if (!StringUtils.isNullOrEmpty(remote.getName())) {
            b.setSurname(remote.getName());
        }
        if (!StringUtils.isNullOrEmpty(remote.getAvatarUrl())) {
            b.setEmail(remote.getAvatarUrl());
        }
        // local.getId() is read as a birthday timestamp here. If that timestamp is less than 18
        // years before now by isAdult's rule, the birthday is reset to Long.MIN_VALUE, the value
        // the next check treats as absent.
        if (!isAdult(local.getId())) {
            b.setBirthday(Long.MIN_VALUE);
        }
        // Strict comparison, so a remote value of Long.MIN_VALUE keeps whatever birthday the steps
        // above left; any other remote value replaces it, even one just reset.
        if (remote.getId() > Long.MIN_VALUE) {
            b.setBirthday(remote.getId());
        }

        if (remote.getGender() != Profile.Gender.UNKNOWN) {
            b.setGender(remote.getGender());
        }
        // location is the countryIso2 passed to getProfile; when present it becomes the avatar
        // text, which getProfile may replace again after the address lookup.
        if (!StringUtils.isNullOrEmpty(location)) {
            b.setAvatar(LocalizedText.ofText(location));
        }
        return b.buildWithCopies();
    }

    /**
     * @param birthday timestamp of the user's birthday
     * @return true if the user is at least 18 years old, false otherwise
     */
    private boolean isAdult(long birthday) {
        // Both calendars use the default time zone, so the year and day-of-year split depends on
        // the device setting.
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);

        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(birthday);
        int year = b.get(Calendar.YEAR);
        int day = b.get(Calendar.DAY_OF_YEAR);

        // Compares whole calendar years first and falls back to day of year only at exactly 18.
        // Example: today is day 100 of year Y and the birthday is day 101 of year Y-18, so diff is
        // 18 and 100 >= 101 fails, giving false; a birthday on day 100 gives true.
        int diff = nowYear - year;
        if (diff > 18) {
            return true;
        } else if (diff == 18) {
            return nowDay >= day;
        } else {
            return false;
        }
    }

    @Override
    public Observable<Boolean> isRemoteConfigEnabled() {
        // Observable.just receives a value computed when this method runs, so the flag is read
        // once per call, not per subscription, and no scheduler is applied.
        return Observable.just(remoteConfig.isSocialSignupEnabled());
    }

    @Override
    public Completable updateProfile(long id, NewProfileData userProfile) {
        // The pending-update flag is cleared only after the remote update's notification passes
        // isOnCompleted(). Any other notification becomes Completable.error of its getThrowable() value, and local contact
        // details stay untouched.
        return profileApi.updateProfile(id, userProfile)
                .toObservable()
                .materialize()
                .flatMapCompletable(new Func1<Notification<Object>, Completable>() {
                    @Override
                    public Completable call(Notification<Object> notification) {
                        if (notification.isOnCompleted()) {
                            return clearPendingUpdate();
                        }
                        return Completable.error(notification.getThrowable());
                    }
                })
                .toCompletable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Observable<Profile> getProfile(final long id, final String countryIso2) {
        // zip pairs the n-th local profile with the n-th remote one, so a merged profile is
        // emitted only when both sources have emitted; an error from either source ends the
        // stream.
        return Observable.zip(currentProfileStore.getProfile(),
                profileApi.getProfile(id),
                new Func2<Profile, Profile, Profile>() {
                    @Override
                    public Profile call(Profile local, Profile remote) {
                        return mergeProfile(local, remote, countryIso2);
                    }
                })
                .flatMap(new Func1<Profile, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(final Profile profile) {
                        // The lookup is skipped only when both countryIso2 and secondText are null
                        // or empty; if countryIso2 alone has text, cacheImage is still called with
                        // the empty secondText.
                        if (StringUtils.isNullOrEmpty(countryIso2)
                                && StringUtils.isNullOrEmpty(profile.getStrings().secondText())) {
                            return Observable.just(profile);
                        }
                        return addressResolver.cacheImage(profile.getStrings().secondText())
                                .onErrorReturn(new Func1<Throwable, String>() {
                                    @Override
                                    public String call(Throwable throwable) {
                                        return "";
                                    }
                                })
                                .flatMap(new Func1<String, Observable<? extends Profile>>() {
                                    @Override
                                    public Observable<? extends Profile> call(String s) {
                                        // The resolved string fills both arguments of
                                        // LocalizedText.of, replacing any avatar mergeProfile set
                                        // from location.
                                        return Observable.just(profile.toBuilder()
                                                .setAvatar(LocalizedText.of(s, s))
                                                .buildWithCopies());
                                    }
                                })
                                .subscribeOn(subscribeScheduler)
                                .observeOn(observeScheduler);
                    }
                })
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
