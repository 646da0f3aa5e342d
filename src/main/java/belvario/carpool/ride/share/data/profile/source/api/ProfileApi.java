/*
 * Declares the Retrofit endpoints for reading and changing a user's profile, cars and contacts,
 * and for filing appeals on a profile's avatar, info and passport. Each method returns an RxJava 1
 * Observable of AuthResponse. Retrofit builds each request from the path placeholders, JSON bodies
 * and multipart file parts, and ProfileRepository is the caller that turns these responses into
 * domain values.
 */
package belvario.carpool.ride.share.data.profile.source.api;

import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.vehicle.update.VehicleUpdate;
import belvario.carpool.ride.share.profile.request.ContactWrapper;
import belvario.carpool.ride.share.profile.request.ProfileUpdate;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface ProfileApi {

    @GET("/v1/users/{userId}/profile")
    Observable<AuthResponse> getProfile (
            @Path("userId") long userId);


    @POST("/v1/users/{userId}/email/verify/resend")
    Observable<AuthResponse> resendEmailVerification (
            @Path("userId") long userId);


    @POST("/v1/appeals/profile/{profileId}/avatar")
    Observable<AuthResponse> uploadAvatarAppeal (
            @Path("profileId") long profileId);


    @POST("/v1/appeals/profile/{profileId}/info")
    Observable<AuthResponse> appealProfileInfo (
            @Path("profileId") long profileId);


    @POST("/v1/appeals/profile/{profile_id}/passport")
    Observable<AuthResponse> appealPassport (
            @Path("profile_id") long profileId);


    @PUT("/v1/users/{userId}/profile/cars/{carId}")
    Observable<AuthResponse> updateCar (
            @Path("userId") long userId,
            @Path("carId") long carId,
            @Body VehicleUpdate body);


    /**
     * Multipart request with a single file part; the caller sets the part's form name and
     * filename, not this interface.
     */
    @Multipart
    @PUT("/v2/users/{userId}/profile/cars/{carId}/avatar")
    Observable<AuthResponse> updateCarAvatar (
            @Path("userId") long userId,
            @Path("carId") long carId,
            @Part MultipartBody.Part file);


    @POST("/v1/users/{userId}/profile/cars")
    Observable<AuthResponse> addCar (
            @Path("userId") long profileId,
            @Body VehicleUpdate body);


    @POST("/v1/users/{userId}/profile/contacts")
    Observable<AuthResponse> addContact (
            @Path("userId") long profileId,
            @Body ContactWrapper body);


    /**
     * POSTs a ProfileUpdate JSON body to the profile resource; ProfileRepository.updateProfile
     * uses it to change profile fields.
     */
    @POST("/v1/users/{userId}/profile")
    Observable<AuthResponse> updateAvatar (
            @Path("userId") long profileId,
            @Body ProfileUpdate body);


    @Multipart
    @PUT("/v1/users/{userId}/profile/avatar")
    Observable<AuthResponse> uploadAvatar (
            @Path("userId") long userId,
            @Part MultipartBody.Part file);


    @DELETE("/v1/users/{userId}/profile/cars/{carId}")
    Observable<AuthResponse> deleteCar (
            @Path("userId") long userId,
            @Path("carId") long carId);


    @DELETE("/v1/users/{userId}/profile/contacts/{contactId}")
    Observable<AuthResponse> deleteContact (
            @Path("userId") long userId,
            @Path("contactId") long contactId);


    /**
     * The user id segment is fixed at 0 in the path, so this request takes no arguments.
     */
    @GET("/v1/users/0/documents/profile/reset/fields")
    Observable<AuthResponse> resetProfileFields ();

}
