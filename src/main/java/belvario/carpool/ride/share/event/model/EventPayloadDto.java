/*
 * Holds the optional details of an event as Gson deserializes them, and EventMapper fills the
 * domain Event from them. Nearly every field may be absent, and EventMapper checks each reference
 * for null before converting it. The ids use boxed Long, so a missing key stays null instead of
 * becoming 0. The primitives resolved and commentId default to false and 0 and are passed on
 * without checks. Nested PayloadRequestInfo entries pair a request with a status string for the
 * Reviews list.
 */
package belvario.carpool.ride.share.event.model;

import belvario.carpool.ride.share.profile.model.ProfileDto;
import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.model.Trip;
import belvario.carpool.ride.share.model.TripDto;
import belvario.carpool.ride.share.review.payload.ReviewPayload;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventPayloadDto {

    @Expose
    @SerializedName("Status")
    private String          status;
    @Expose
    @SerializedName("Time")
    private String          time;
    /**
     * Null when TripId is missing; EventMapper then falls back to the trip's duration or the
     * request's version.
     */
    @Expose
    @SerializedName("TripId")
    private Long            tripId;
    @Expose
    @SerializedName("RequestId")
    private Long            requestId;
    @Expose
    @SerializedName("PassId")
    private Long            passId;
    @Expose
    @SerializedName("Location")
    private LocationDto     location;
    @Expose
    @SerializedName("Resolved")
    private boolean         resolved;
    @Expose
    @SerializedName("From")
    private LocationDto     from;
    @Expose
    @SerializedName("To")
    private LocationDto     to;
    @Expose
    @SerializedName("Date")
    private String          date;
    /**
     * Trip is read as TripDto, while Request and each PayloadRequestInfo request use Trip, and
     * EventMapper feeds them to different converters.
     */
    @Expose
    @SerializedName("Trip")
    private TripDto            trip;
    @Expose
    @SerializedName("Request")
    private Trip            request;
    @Expose
    @SerializedName("Car")
    private VehicleProfile  car;
    /**
     * Any of these five keys fills the same field; if a payload carries more than one, Gson keeps
     * the last one it reads.
     */
    @Expose
    @SerializedName(value = "Profile", alternate = {"User", "Driver", "Pass", "Claimer"})
    private ProfileDto         profile;
    /**
     * Either key fills url, which EventMapper resolves through its LinkRouter just like DeepLink.
     */
    @Expose
    @SerializedName(value = "URI", alternate = "URL")
    private String          url;
    @Expose
    @SerializedName("ButtonText")
    private String          buttonText;
    @Expose
    @SerializedName("ConfirmationText")
    private String          confirmationText;
    /**
     * Null when absent, in which case EventMapper sets no passengers; an empty array gives an
     * empty list.
     */
    @Expose
    @SerializedName("Reviews")
    private List<PayloadRequestInfo> reviews;
    @Expose
    @SerializedName("CommentId")
    private long            commentId;
    @Expose
    @SerializedName("Review")
    private ReviewPayload   review;
    @Expose
    @SerializedName("AppealType")
    private String          appealType;
    @Expose
    @SerializedName("DeepLink")
    private String          deepLink;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public Long getTripId() {
        return tripId;
    }

    public Long getRequestId() {
        return requestId;
    }

    public Long getPassId() {
        return passId;
    }

    public LocationDto getLocation() {
        return location;
    }

    public boolean isResolved() {
        return resolved;
    }

    public LocationDto getFrom() {
        return from;
    }

    public LocationDto getTo() {
        return to;
    }

    public String getDate() {
        return date;
    }

    public TripDto getTrip() {
        return trip;
    }

    public Trip getRequest() {
        return request;
    }

    public VehicleProfile getCar() {
        return car;
    }

    public ProfileDto getProfile() {
        return profile;
    }

    public String getUrl() {
        return url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<PayloadRequestInfo> getReviews() {
        return reviews;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public long getCommentId() {
        return commentId;
    }

    public ReviewPayload getReview() {
        return review;
    }

    public String getAppealType() {
        return appealType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /**
     * One Reviews entry: EventMapper converts the request and parses the status, and a null or
     * empty status becomes ReviewStatus.NONE.
     */
    public static class PayloadRequestInfo {
        @Expose
        @SerializedName("Request")
        private Trip request;
        @Expose
        @SerializedName("Status")
        private String status;

        public String getStatus() {
            return status;
        }

        public Trip getRequest() {
            return request;
        }
    }

}
