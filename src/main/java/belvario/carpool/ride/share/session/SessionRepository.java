/*
 * Implements the profile repository with a local ProfileCache, a remote API source and a gender
 * detector, all created in the constructor. Profile reads come from the cache first and then from
 * the server. Writes that change cached data go to the server first and update the cache only
 * after the server step completes. Other calls go straight to the remote source, and clearCache
 * touches only the local store.
 */
package belvario.carpool.ride.share.session;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.data.profile.source.cache.GenderDetector;
import belvario.carpool.ride.share.data.profile.source.cache.ProfileCache;

import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.Single;

public class SessionRepository implements ProfileRepository {

    private final ProfileCache localStore;
    /**
     * Fully qualified because its simple name clashes with the ProfileRepository interface this
     * class implements.
     */
    private final belvario.carpool.ride.share.data.profile.source.api.ProfileRepository remoteStore;
    private final GenderDetector genderResolver;

    public SessionRepository(ApiServiceProvider apiServiceProvider,
                             ResourceProvider resourceProvider) {
        localStore = new ProfileCache();
        remoteStore = new belvario.carpool.ride.share.data.profile.source.api.ProfileRepository(apiServiceProvider);
        genderResolver = new GenderDetector(resourceProvider);
    }

    // Emits the cached profile if there is a usable one, then the remote profile after caching it.
    @Override
    public Observable<Profile> getProfile(final long profileId) {
        // concat subscribes to the remote source only after the cached stream completes, so a
        // subscriber can get two profiles in that order. An empty cache (null or Profile.DEFAULT)
        // yields only the remote one.
        return Observable.concat(localStore.getProfile(profileId).filter(new Func1<Profile, Boolean>() {
            @Override
            public Boolean call(Profile profile) {
                return profile != null && profile != Profile.DEFAULT;
            }
        }), remoteStore.getProfile(profileId).flatMap(new Func1<Profile, Single<Profile>>() {
            @Override
            public Single<Profile> call(final Profile profile) {
                // The profile is emitted only after the cache write completes. If the write fails,
                // the error reaches the subscriber and the fresh profile is not emitted.
                return saveProfile(profileId, profile).andThen(Single.just(profile));
            }
        }).toObservable());
    }

    @Override
    public Completable resendEmailVerification(long profileId) {
        return remoteStore.resendEmailVerification(profileId);
    }

    @Override
    public Completable uploadAvatarAppeal(long profileId) {
        return remoteStore.uploadAvatarAppeal(profileId);
    }

    @Override
    public Completable appealProfileInfo(long profileId) {
        return remoteStore.appealProfileInfo(profileId);
    }

    @Override
    public Completable appealPassport(long profileId) {
        return remoteStore.appealPassport(profileId);
    }

    @Override
    public Completable addContact(long profileId, Contact contact) {
        // The contact goes only to the server. The cache changes the next time getProfile saves a
        // remote profile.
        return remoteStore.addContact(profileId, contact);
    }

    @Override
    public Completable saveProfile(long profileId, Profile profile) {
        return localStore.saveProfile(profileId, profile);
    }

    @Override
    public Completable updateProfile(long profileId, NewProfileData profile) {
        return remoteStore.updateProfile(profileId, profile);
    }

    @Override
    public Single<LocalizedText> uploadCarAvatar(long profileId, long carId, String filePath) {
        return remoteStore.uploadCarAvatar(profileId, carId, filePath);
    }

    // The car id assigned by the server is stored with the cached car.
    @Override
    public Observable<Long> addCar(final long profileId, final RideSearchParams params) {
        return remoteStore.addCar(profileId, params).flatMap(new Func1<Long, Observable<Long>>() {
            @Override
            public Observable<Long> call(Long carId) {
                // The cache write runs only after the server returns an id, so a remote error
                // leaves the cache untouched. The values emitted are those from the cache's
                // addCar.
                return localStore.addCar(profileId, params.toBuilder().maxResults(carId).build());
            }
        });
    }

    @Override
    public Completable updateCar(final long profileId, RideSearchParams car) {
        // andThen orders the steps, so a failed server update leaves the cached car as it was.
        return remoteStore.updateCar(profileId, car).andThen(localStore.updateCar(profileId, car));
    }

    @Override
    public Completable uploadAvatar(final long profileId, String filePath) {
        // The cache stores the avatar text returned by the server, not the local file path.
        return remoteStore.uploadAvatar(profileId, filePath).flatMapCompletable(new Func1<LocalizedText, Completable>() {
            @Override
            public Completable call(LocalizedText avatar) {
                return localStore.updateAvatar(profileId, avatar);
            }
        });
    }

    @Override
    public Completable removeCar(long profileId, long carId) {
        // The cached car is removed only after the server deletion completes, so a server error
        // leaves the cache unchanged.
        return remoteStore.deleteCar(profileId, carId).andThen(localStore.removeCar(profileId, carId));
    }

    @Override
    public Completable removeContact(long profileId, long contactId) {
        return remoteStore.deleteContact(profileId, contactId).andThen(localStore.removeContact(profileId, contactId));
    }

    @Override
    public Completable clearCache() {
        // Clears only local cached data. The server profile is not affected.
        return localStore.clearProfiles();
    }

    @Override
    public Single<Set<ProfileField>> getProfileFields() {
        return remoteStore.getProfileFields();
    }

    @Override
    public Single<Profile.Gender> detectGender(String name) {
        return genderResolver.detectGender(name);
    }
}
