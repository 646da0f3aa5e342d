package belvario.carpool.ride.share.session;

import belvario.carpool.ride.share.api2.ApiServiceProvider;
import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.UserProfile2;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.data.profile.source.cache.GenderDetector;
import belvario.carpool.ride.share.data.profile.source.cache.ProfileCache;

import java.util.Set;

import rx.a_2;
import rx.c_2;
import rx.functions.d;
import rx.g;

public class SessionRepository implements ProfileRepository {

    private final ProfileCache localStore;
    private final belvario.carpool.ride.share.session.remote.ProfileRepository remoteStore;
    private final GenderDetector genderResolver;

    /**
     * Builds its own cache, remote store and gender detector instead of receiving them, so each
     * instance has a separate ProfileCache object.
     */
    public SessionRepository(ApiServiceProvider apiServiceProvider,
                             ResourceProvider resourceProvider) {
        localStore = new ProfileCache();
        remoteStore = new belvario.carpool.ride.share.session.remote.ProfileRepository(apiServiceProvider);
        genderResolver = new GenderDetector(resourceProvider);
    }

    // Emits the cached profile if there is a usable one, then the remote profile after caching it.
    @Override
    public c_2<Profile> getProfile(final long profileId) {
        return c_2.b(localStore.getProfile(profileId).e(new d<Profile, Boolean>() {
            @Override
            public Boolean av(Profile profile) {
                // Compared by identity: null and the DEFAULT instance itself are skipped, but an
                // equal copy is not.
                return profile != null && profile != Profile.DEFAULT;
            }
        }), remoteStore.getProfile(profileId).n(new d<Profile, g<Profile>>() {
            @Override
            public g<Profile> av(final Profile profile) {
                // The profile is cached under the requested profileId, not an id taken from the
                // profile.
                return saveProfile(profileId, profile).c(g.bV(profile));
            }
        }).bAn());
    }

    @Override
    public a_2 resendEmailVerification(long profileId) {
        return remoteStore.resendEmailVerification(profileId);
    }

    @Override
    public a_2 uploadAvatarAppeal(long profileId) {
        return remoteStore.uploadAvatarAppeal(profileId);
    }

    @Override
    public a_2 appealProfileInfo(long profileId) {
        return remoteStore.appealProfileInfo(profileId);
    }

    @Override
    public a_2 appealPassport(long profileId) {
        return remoteStore.appealPassport(profileId);
    }

    @Override
    public a_2 addContact(long profileId, Contact contact) {
        return remoteStore.addContact(profileId, contact);
    }

    @Override
    public a_2 saveProfile(long profileId, Profile profile) {
        // Writes only to the local cache; nothing is sent to the server.
        return localStore.saveProfile(profileId, profile);
    }

    @Override
    public a_2 updateProfile(long profileId, UserProfile2 profile) {
        // Only the server is updated here; the cached profile is left as it was.
        return remoteStore.updateProfile(profileId, profile);
    }

    @Override
    public g<LocalizedText> uploadCarAvatar(long profileId, long carId, String filePath) {
        return remoteStore.uploadCarAvatar(profileId, carId, filePath);
    }

    // The car id assigned by the server is stored with the cached car.
    @Override
    public c_2<Long> addCar(final long profileId, final RideSearchParams params) {
        return remoteStore.addCar(profileId, params).f(new d<Long, c_2<Long>>() {
            @Override
            public c_2<Long> av(Long carId) {
                return localStore.addCar(profileId, params.toBuilder().setCarId(carId).build());
            }
        });
    }

    @Override
    public a_2 updateCar(final long profileId, RideSearchParams car) {
        // localStore.updateCar is called now, while this method runs; only its result is chained
        // after the remote call. The same holds for removeCar and removeContact.
        return remoteStore.updateCar(profileId, car).c(localStore.updateCar(profileId, car));
    }

    @Override
    public a_2 uploadAvatar(final long profileId, String filePath) {
        return remoteStore.uploadAvatar(profileId, filePath).p(new d<LocalizedText, a_2>() {
            @Override
            public a_2 av(LocalizedText avatar) {
                // The cache gets the avatar value the server returned, not the local file path.
                return localStore.updateAvatar(profileId, avatar);
            }
        });
    }

    @Override
    public a_2 removeCar(long profileId, long carId) {
        return remoteStore.deleteCar(profileId, carId).c(localStore.removeCar(profileId, carId));
    }

    @Override
    public a_2 removeContact(long profileId, long contactId) {
        return remoteStore.deleteContact(profileId, contactId).c(localStore.removeContact(profileId, contactId));
    }

    @Override
    public a_2 clearProfiles() {
        // Clears only the local cache.
        return localStore.clearProfiles();
    }

    @Override
    public g<Set<ProfileField>> getProfileFields() {
        return remoteStore.getProfileFields();
    }

    @Override
    public g<Profile.Gender> detectGender(String name) {
        return genderResolver.detectGender(name);
    }
}
