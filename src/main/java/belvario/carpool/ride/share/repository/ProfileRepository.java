/*
 * Profile operations keyed by a profile id: loading, saving and updating, appeals, contacts, cars,
 * avatars, gender detection, and the set of profile fields. Most writes return Completable. addCar
 * returns an Observable of Long, and uploadCarAvatar returns a Single of LocalizedText. Cache
 * clearing comes from BaseRepository.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.NewProfileData;

import java.util.Set;

import rx.Completable;
import rx.Observable;

public interface ProfileRepository extends BaseRepository {

    Observable<Profile> getProfile(long profileId);


    Completable resendEmailVerification(long mProfileId);
    Completable uploadAvatarAppeal(long mProfileId);
    Completable appealProfileInfo(long mProfileId);

    Completable appealPassport(long mProfileId);

    Completable addContact(long mProfileId, Contact newContact);

    /**
     * saveProfile takes a full Profile, while updateProfile takes a NewProfileData, both for the
     * given id.
     */
    Completable saveProfile(long id, Profile profile);

    Completable updateProfile(long id, NewProfileData userProfile);

    rx.Single<LocalizedText> uploadCarAvatar(long profileId, long directionTypeId, String language);

    rx.Single<Profile.Gender> detectGender(String source);

    Observable<Long> addCar(long sourceProfileId, RideSearchParams params);

    Completable updateCar(long id, RideSearchParams rideSearchParams);

    Completable uploadAvatar(long id, String name);
    /**
     * removeCar and removeContact each take a second id under the name transport_type_id.
     */
    Completable removeCar(long id, long transport_type_id);
    Completable removeContact(long id, long transport_type_id);

    /**
     * Answers once with a Set, so each ProfileField appears in it at most once.
     */
    rx.Single<Set<ProfileField>> getProfileFields();

}
