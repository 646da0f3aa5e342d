package belvario.carpool.ride.share.a.remote;

import belvario.carpool.ride.share.trip.request.AutoConfirmationSettings;
import belvario.carpool.ride.share.trip.request.CancelReason;
import belvario.carpool.ride.share.trip.request.ConfirmationDecision;
import belvario.carpool.ride.share.trip.request.ReasonRequest;
import belvario.carpool.ride.share.trip.request.SubscriptionSettings;
import belvario.carpool.ride.share.trip.request.TextPayload;
import belvario.carpool.ride.share.trip.request.TripOfferRequest;
import belvario.carpool.ride.share.trip.request.TripRequest2;
import belvario.carpool.ride.share.api2.AuthResponse;

import org.json.JSONObject;

import retrofit2.b.a_2;
import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.h;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;
import retrofit2.b.t;

/**
 * Retrofit resolves paths with a leading slash from the host root and the rest against the base
 * URL's path, so both forms are kept as written.
 */
public interface TripApi {

    /**
     * signatureKeys fills the mode query, separate from sort_mode.
     */
    @f("v1/trips/search")
    rx.c_2<AuthResponse> searchTrips(@t("from_location_id") long origin,
                                             @t("to_location_id") long destination,
                                             @t("departure_time") String time,
                                             @t("sort_mode") String mode,
                                             @t("sort_order") String order,
                                             @t("limit") int limit,
                                             @t("mode") String signatureKeys);

    /**
     * The whole JSONObject is sent as the value of the req query.
     */
    @f("/v1/trips/plan")
    rx.c_2<AuthResponse> planTrip(@t("req") JSONObject jsonObject);

    /**
     * track and payload are boxed and fill from_location_id and to_location_id, not path values.
     */
    @f("v1/trips/{tripId}")
    rx.c_2<AuthResponse> getTripByLocations(@s("tripId") long id,
                                                    @t("from_location_id") Long track,
                                                    @t("to_location_id") Long payload);

    @f("/v1/users/{userId}/requests/future")
    rx.c_2<AuthResponse> getUserFutureRequests(@s("userId") long userId);

    @f("/v1/users/{userId}/trips/all")
    rx.c_2<AuthResponse> getUserAllTrips(@s("userId") long userId);

    @f("v1/trips/{tripId}/viewers/history")
    rx.c_2<AuthResponse> getTripViewHistory(@s("tripId") long tripId);

    @f("/v1/users/{userId}/trips/future")
    rx.c_2<AuthResponse> getUserFutureTrips(@s("userId") long userId);

    /**
     * DELETE is spelled out as a string here and in deleteRequest, each with a body argument
     * alongside.
     */
    @h(boF = "DELETE", bvN = "v1/trips/{tripId}", bvO = true)
    rx.c_2<AuthResponse> deleteTrip(@s("tripId") long tripId, @a_2 ReasonRequest reasonRequest);

    @p("v2/trips/{tripId}")
    rx.c_2<AuthResponse> updateTrip(@s("tripId") long tripId, @a_2 TripOfferRequest tripOffer);

    /**
     * The parameter is named driver but fills group_filter.
     */
    @f("/v1/trips/rejection/reasons")
    rx.c_2<AuthResponse> getRejectionReasons(@t("group_filter") String driver);

    @h(boF = "DELETE", bvN = "/v1/trips/{tripId}/requests/{requestId}", bvO = true)
    rx.c_2<AuthResponse> deleteRequest(@s("tripId") long tripId,
                                               @s("requestId") long requestId, @a_2 CancelReason reason);

    /**
     * The annotation strings, not the Java names, decide the URL: activityId fills tripId.
     */
    @p("/v1/trips/{tripId}/requests/{requestId}")
    rx.c_2<AuthResponse> updateRequest(@s("tripId") long activityId,
                                               @s("requestId") long requestId,
                                               @a_2 ConfirmationDecision decision);

    /**
     * couponId is a String path value, unlike the numeric ids elsewhere; TripRepository passes
     * getNote() into it.
     */
    @f("/v1/trips/{tripId}/coupons/{couponId}")
    rx.c_2<AuthResponse> checkCoupon(@s("tripId") long tripId,
                                             @s("couponId") String couponId,
                                             @t("n_seats") int seats,
                                             @t("from_location_id") long origin,
                                             @t("to_location_id") long destination);

    @f("/v1/trips/{tripId}/payment/options")
    rx.c_2<AuthResponse> getTripPaymentOptions(@s("tripId") long tripId);

    @f("/v1/trips/search/subscriptions")
    rx.c_2<AuthResponse> getSearchSubscriptions();

    @o("/v1/trips/search/subscriptions")
    rx.c_2<AuthResponse> createSearchSubscription(@a_2 SubscriptionSettings settings);

    @o("v2/trips")
    rx.c_2<AuthResponse> createTrip(@a_2 TripOfferRequest createTripData);

    @o("v1/trips/{tripId}/copy")
    rx.c_2<AuthResponse> copyTrip(@s("tripId") long tripId,
                                          @a_2 AutoConfirmationSettings autoConfirmationSettings);

    /**
     * Same path as getSearchSubscriptions and createSearchSubscription, plus the subscription id.
     */
    @b("/v1/trips/search/subscriptions/{id}")
    rx.c_2<AuthResponse> deleteSearchSubscription(@s("id") long id);

    /**
     * The trailing slash is part of the path here and in both comment endpoints; keep it as
     * written.
     */
    @o("/v1/trips/{tripId}/requests/")
    rx.c_2<AuthResponse> createRequest(@s("tripId") long activityId,
                                               @a_2 TripRequest2 request);

    @f("/v1/users/{userId}/profile/settings")
    rx.c_2<AuthResponse> getUserProfileSettings(@s("userId") long userId);

    @f("/v1/trips/{tripId}/comments/")
    rx.c_2<AuthResponse> getTripComments(@s("tripId") long activityId);

    @o("/v1/trips/{tripId}/comments/")
    rx.c_2<AuthResponse> createComment(@s("tripId") long activityId, @a_2 TextPayload payload);

    /**
     * Both itemId and activityId are path values; the request body carries only the text payload.
     */
    @o("/v1/trips/{tripId}/comments/{commentId}")
    rx.c_2<AuthResponse> editComment(@s("tripId") long activityId, @s("commentId") long itemId,
                                             @a_2 TextPayload payload);

    @o("v1/appeals/trip/{tripId}/car")
    rx.c_2<AuthResponse> appealCar(@s("tripId") long tripId);

    @o("v1/appeals/trip/{tripId}/car/avatar")
    rx.c_2<AuthResponse> appealCarAvatar(@s("tripId") long tripId);

    @o("v1/appeals/trip/{tripId}/onlinepayment")
    rx.c_2<AuthResponse> appealOnlinePayment(@s("tripId") long tripId);

    @o("v1/appeals/trip/{tripId}/locations/{locationId}/meetpoint")
    rx.c_2<AuthResponse> appealMeetpoint(@s("tripId") long tripId,
                                                 @s("locationId") long locationId);

    @f("/v1/coupons")
    rx.c_2<AuthResponse> getCoupons();

}
