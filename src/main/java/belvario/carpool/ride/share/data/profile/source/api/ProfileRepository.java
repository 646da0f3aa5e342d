/*
 * Turns profile, car, contact and appeal operations into calls on ProfileApi and maps the JSON
 * result of each AuthResponse into domain values. Each public method builds a request body where
 * needed, fetches the API from the provider, and chains RxJava 1 operators that parse the result
 * and convert it through the mapper fields. Calls whose response carries nothing needed become
 * Completables. Profile, avatar and field lookups become Singles, and addCar stays an Observable
 * of new car ids. The repository keeps no state of its own beyond these converters, which are
 * created once in the constructor.
 */
package belvario.carpool.ride.share.data.profile.source.api;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.avatar.remote.AvatarMapper;
import belvario.carpool.ride.share.avatar.remote.AvatarParser;
import belvario.carpool.ride.share.avatar.model.AvatarImage;
import belvario.carpool.ride.share.cars.api.mapper.ResponseConverter;
import belvario.carpool.ride.share.vehicle.update.VehicleUpdate;
import belvario.carpool.ride.share.mapper.response.ProfileJsonConverter;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.mapper.response.ResponseJsonConverter;
import belvario.carpool.ride.share.profile.model.ProfileDto;
import belvario.carpool.ride.share.profile.model.ProfileFieldSet;
import belvario.carpool.ride.share.profile.request.ContactWrapper;
import belvario.carpool.ride.share.profile.request.ProfileUpdate;
import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.util.ColorConverter;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.io.File;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class ProfileRepository {
    private final ApiServiceProvider apiProvider;
    private final ProfileMapper profileMapper;
    private final ProfileJsonConverter profileDtoMapper;
    private final AvatarMapper avatarMapper;
    private final ResponseConverter carIdMapper;
    private final IsoDateParser dateConverter;
    private final ResponseJsonConverter profileFieldsMapper;

    /**
     * Only the service provider is passed in; every converter is built here and reused by all
     * calls.
     */
    public ProfileRepository(ApiServiceProvider apiProvider) {
        this.apiProvider = apiProvider;
        this.profileMapper = new ProfileMapper();
        this.profileDtoMapper = new ProfileJsonConverter();
        this.avatarMapper = new AvatarMapper();
        this.carIdMapper = new ResponseConverter();
        this.dateConverter = new IsoDateParser();
        this.profileFieldsMapper = new ResponseJsonConverter();
    }

    /**
     * Copies only the set values of the params into a car body; UNKNOWN sort values, an offset of
     * 0 and a limit of 0 or less are left out. For example, sortKey UNKNOWN, a sortOrder with id
     * 3, offset 0 and limit 2015 yield a body with only modelId 3 and year 2015.
     */
    private VehicleUpdate toCarBody(RideSearchParams params) {
        VehicleUpdate vehicleUpdate = new VehicleUpdate();
        if (params.sortKey() != SortKey.UNKNOWN) {
            vehicleUpdate.setBrandId(params.sortKey().id());
        }
        if (params.sortOrder() != SortOrder.UNKNOWN) {
            vehicleUpdate.setModelId(params.sortOrder().id());
        }
        if (params.offset() != 0) {
            vehicleUpdate.setColor(ColorConverter.toHex(params.offset()));
        }
        if (params.limit() > 0) {
            vehicleUpdate.setYear(params.limit());
        }
        return vehicleUpdate;
    }

    /**
     * Every type other than PHONE becomes an empty string; a null type makes the switch throw
     * NullPointerException.
     */
    private String toContactType(Contact.Type type) {
        switch (type) {
            case PHONE:
                return "phone";
            default:
                return "";
        }
    }

    private MultipartBody.Part createAvatarPart(String filePath) {
        File file = new File(URI.create(filePath));
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * Sets only the fields the caller filled in: null strings are skipped and Long.MIN_VALUE marks
     * an unset timestamp. Timestamps are sent as ISO text from IsoDateParser, and a gender other
     * than MALE or FEMALE leaves the gender field unset.
     */
    private ProfileUpdate toProfileBody(NewProfileData profile) {
        ProfileUpdate body = new ProfileUpdate();
        if (profile.name() != null) {
            body.setName(profile.name());
        }
        if (profile.lastName() != null) {
            body.setSurname(profile.lastName());
        }
        if (profile.createdAt() != Long.MIN_VALUE) {
            String isoForm = dateConverter.formatIso(profile.createdAt());
            body.setBirthDate(isoForm);
        }
        Profile.Gender gender = profile.gender();
        if (gender != null) {
            if (gender == Profile.Gender.MALE) {
                body.setGender("male");
            } else if (gender == Profile.Gender.FEMALE) {
                body.setGender("female");
            }
        }
        if (profile.email() != null) {
            body.setAbout(profile.email());
        }
        if (profile.updatedAt() != Long.MIN_VALUE) {
            String startDrivingDate = dateConverter.formatIso(profile.updatedAt());
            body.setStartDrivingDate(startDrivingDate);
        }
        if (profile.bio() != null) {
            body.setEmail(profile.bio());
        }
        return body;
    }

    /**
     * Asks the provider for the service on every call rather than keeping it in a field.
     */
    private ProfileApi api() {
        return apiProvider.getReviewService();
    }

    /**
     * Parses the result into ProfileDto and then maps it to the domain Profile. toSingle fails
     * unless exactly one item arrives.
     */
    public Single<Profile> getProfile(long userId) {
        return api()
                .getProfile(userId)
                .flatMap(new Func1<AuthResponse, Observable<ProfileDto>>() {
                    @Override
                    public Observable<ProfileDto> call(AuthResponse authResponse) {
                        // getResult() holds the JSON the converter parses; an exception thrown
                        // inside call becomes an error of the stream.
                        return Observable.just(profileDtoMapper.parseProfile(authResponse.getResult()));
                    }
                })
                .flatMap(new Func1<ProfileDto, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(ProfileDto profileDto) {
                        return Observable.just(profileMapper.toProfile(profileDto));
                    }
                })
                .last()
                .toSingle();
    }

    /**
     * The response body is ignored; the Completable only reports success or the request's error.
     */
    public Completable resendEmailVerification(long userId) {
        return api()
                .resendEmailVerification(userId)
                .toCompletable();
    }

    public Completable uploadAvatarAppeal(long profileId) {
        return api()
                .uploadAvatarAppeal(profileId)
                .toCompletable();
    }

    public Completable appealProfileInfo(long profileId) {
        return api()
                .appealProfileInfo(profileId)
                .toCompletable();
    }

    public Completable appealPassport(long profileId) {
        return api()
                .appealPassport(profileId)
                .toCompletable();
    }

    /**
     * The contact is sent as its type string and value; types other than PHONE go out with an
     * empty type.
     */
    public Completable addContact(long userId, Contact contact) {
        ContactWrapper body = new ContactWrapper(
                toContactType(contact.getType()),
                contact.value());
        return api()
                .addContact(userId, body)
                .toCompletable();
    }

    /**
     * A non-null response is mapped to one null item and a null response to an error;
     * toCompletable then drops the item, so callers see only completion or failure.
     */
    public Completable updateProfile(long userId, NewProfileData profile) {
        return api()
                .updateAvatar(userId, toProfileBody(profile))
                .flatMap(new Func1<AuthResponse, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(AuthResponse authResponse) {
                        return authResponse != null
                                ? Observable.<Void>just(null)
                                : Observable.<Void>error(new Exception());
                    }
                })
                .toCompletable();
    }

    /**
     * The multipart part is built as soon as this method is called, so a bad filePath throws here
     * rather than through the returned Single. first() errors if the response stream ends empty.
     * The avatar is parsed from the result and then converted to a LocalizedText.
     */
    public Single<LocalizedText> uploadCarAvatar(long userId, long carId, String filePath){
        return api()
                .updateCarAvatar(userId, carId, createAvatarPart(filePath))
                .flatMap(new Func1<AuthResponse, Observable<AvatarImage>>() {
                    @Override
                    public Observable<AvatarImage> call(AuthResponse authResponse) {
                        return Observable.just(new AvatarParser().parseAvatar(authResponse.getResult()));
                    }
                })
                .flatMap(new Func1<AvatarImage, Observable<LocalizedText>>() {
                    @Override
                    public Observable<LocalizedText> call(AvatarImage avatar) {
                        return Observable.just(avatarMapper.toAvatar(avatar));
                    }
                })
                .first()
                .toSingle();
    }

    /**
     * Emits the car id parsed from each response's result; the car body is built from the params
     * through toCarBody.
     */
    public Observable<Long> addCar(long userId, RideSearchParams params) {
        VehicleUpdate body = toCarBody(params);
        return api()
                .addCar(userId, body)
                .flatMap(new Func1<AuthResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(AuthResponse authResponse) {
                        return Observable.just(carIdMapper.parseCar(authResponse.getResult()).getCarId());
                    }
                });
    }

    /**
     * The car being updated is identified by params.maxResults(), which goes into the URL while
     * the rest of the params form the body.
     */
    public Completable updateCar(long userId, RideSearchParams params) {
        VehicleUpdate body = toCarBody(params);
        long carId = params.maxResults();
        return api().updateCar(userId, carId, body).toCompletable();
    }

    /**
     * Same parsing chain as uploadCarAvatar, but toSingle is applied without first(), so the
     * Single fails if the stream yields no item or more than one.
     */
    public Single<LocalizedText> uploadAvatar(long userId, String filePath) {
        MultipartBody.Part filePart = createAvatarPart(filePath);
        return api()
                .uploadAvatar(userId, filePart)
                .flatMap(new Func1<AuthResponse, Observable<AvatarImage>>() {
                    @Override
                    public Observable<AvatarImage> call(AuthResponse authResponse) {
                        return Observable.just(new AvatarParser().parseAvatar(authResponse.getResult()));
                    }
                })
                .flatMap(new Func1<AvatarImage, Observable<LocalizedText>>() {
                    @Override
                    public Observable<LocalizedText> call(AvatarImage avatar) {
                        return Observable.just(avatarMapper.toAvatar(avatar));
                    }
                })
                .toSingle();
    }

    public Completable deleteCar(long userId, long carId) {
        return api()
                .deleteCar(userId, carId)
                .toCompletable();
    }

    public Completable deleteContact(long userId, long contactId) {
        return api()
                .deleteContact(userId, contactId)
                .toCompletable();
    }

    /**
     * Loads the profile fields through the resetProfileFields request; first() makes the Single
     * take the first response and error if none arrives.
     */
    public Single<Set<ProfileField>> getProfileFields() {
        return api()
                .resetProfileFields()
                .map(new Func1<AuthResponse, ProfileFieldSet>() {
                    @Override
                    public ProfileFieldSet call(AuthResponse authResponse) {
                        return profileFieldsMapper.parseResponse(authResponse.getResult());
                    }
                })
                .map(new Func1<ProfileFieldSet, Set<ProfileField>>() {
                    @Override
                    public Set<ProfileField> call(ProfileFieldSet fields) {
                        // Copying into a HashSet collapses duplicate fields to one and does not
                        // keep their order.
                        return new HashSet<ProfileField>(fields.getProfileFields());
                    }
                })
                .first()
                .toSingle();
    }

}
