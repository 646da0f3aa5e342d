/*
 * Turns domain Event objects into EventData binders for the events list, pairing each event with a
 * BinderDelegate constant and a binding class such as ReviewedEvent, ProfileEvent or CountEvent.
 * Every map hook overridden from EventMapper forwards to one builder method in this class, and
 * toBinders runs the inherited mapEvent over a list. Several builders choose their delegate from
 * the event's state: the trip request status, whether a profile has an email or avatar, whether
 * the event is visible, and the trip record's role and passenger count. The single injected field,
 * the trip-info config, is read in one subscription case.
 */
package belvario.carpool.ride.share.ui.events.mapper;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;
import belvario.carpool.ride.share.ui.events.binding.RideStatusEvent;
import belvario.carpool.ride.share.ui.events.binding.AvatarEvent;
import belvario.carpool.ride.share.ui.events.binding.ChargeEvent;
import belvario.carpool.ride.share.ui.events.binding.CountEvent;
import belvario.carpool.ride.share.ui.events.binding.ScheduledEvent;
import belvario.carpool.ride.share.ui.events.binding.MessageListEvent;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.events.binding.NotedEvent;
import belvario.carpool.ride.share.ui.events.binding.DualTimeEvent;
import belvario.carpool.ride.share.ui.events.binding.LocationEvent;
import belvario.carpool.ride.share.ui.events.binding.ExtendedEvent;
import belvario.carpool.ride.share.ui.events.binding.ParticipantsEvent;
import belvario.carpool.ride.share.ui.events.binding.TextEvent;
import belvario.carpool.ride.share.ui.events.binding.PricedEvent;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;
import belvario.carpool.ride.share.ui.events.binding.TripStatusEvent;
import belvario.carpool.ride.share.ui.events.binding.RequestEvent;
import belvario.carpool.ride.share.ui.events.binding.StatusEvent;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;
import belvario.carpool.ride.share.ui.events.binding.RideEventItem;
import belvario.carpool.ride.share.ui.events.binding.TripEventItem;
import belvario.carpool.ride.share.ui.events.binding.RideEventSummary;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EventBinderMapper extends EventMapper {
    /**
     * Read only in tripSubscription, where its trip title is passed as the third argument to the
     * booking binder.
     */
    @NonNull
    private final TripInfoConfigProvider tripInfoConfig;

    public EventBinderMapper(@NonNull TripInfoConfigProvider tripInfoConfig) {
        this.tripInfoConfig = tripInfoConfig;
    }

    /**
     * Returns true when the profile has a non-empty email or a non-empty avatar URL; null and
     * empty strings both count as missing. Phone numbers are not checked, so a profile with only
     * phone numbers yields false.
     */
    private boolean hasContacts(@NonNull Profile profile) {
        String email = profile.getEmail();
        String avatarUrl = profile.getAvatarUrl();
        return (email != null && !email.isEmpty()) || (avatarUrl != null && !avatarUrl.isEmpty());
    }

    @NonNull
    protected EventData correctProfileAvatarDone(@NonNull Event e) {
        return PricedEvent.create(e, BinderDelegate.CORRECT_PROFILE_AVATAR_DONE);
    }

    @NonNull
    public EventData tripRemind(@NonNull Event e) {
        return RideEventSummary.createSummary(e, BinderDelegate.TRIP_REMIND);
    }

    @NonNull
    public EventData createTrip(@NonNull Event e) {
        return ExtendedEvent.create(e, BinderDelegate.CREATE_TRIP);
    }

    @NonNull
    public EventData searchTrip(@NonNull Event e) {
        return ExtendedEvent.create(e, BinderDelegate.SEARCH_TRIP);
    }

    @NonNull
    public List<EventData> toBinders(@NonNull List<Event> es) {
        List datas = new ArrayList<>();
        for (Event e : es)
            datas.add(mapEvent(e));
        return datas;
    }

    @NonNull
    public EventData requestDeclined(@NonNull Event e) {
        return RequestEvent.create(e, BinderDelegate.REQUEST_DECLINED);
    }

    @NonNull
    public EventData requestApproved(@NonNull Event e) {
        return e.getTripRequest().getStatus() == TripRequest.Status.APPROVED
                ? (hasContacts(e.getPaymentType().getProfile()) ? RideStatusEvent.create(e, BinderDelegate.REQUEST_APPROVED)
                : RideStatusEvent.create(e, BinderDelegate.REQUEST_APPROVED_PLANE_BINDER))
                : TripStatusEvent.create(e, BinderDelegate.REQUEST_APPROVED_REJECTED_BINDER);
    }

    @NonNull
    public EventData needReviewPassengers(@NonNull Event e) {
        return ParticipantsEvent.create(e, BinderDelegate.NEED_REVIEW_PASSENGERS);
    }

    @NonNull
    public EventData approvedRequestDeclinedReview(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.APPROVED_REQUEST_DECLINED_REVIEW);
    }

    @NonNull
    public EventData approvedRequestDeclinedResolved(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.APPROVED_REQUEST_DECLINED_RESOLVED);
    }

    @NonNull
    public EventData approvedRequestDeclined(@NonNull Event e) {
        return RequestEvent.create(e, BinderDelegate.APPROVED_REQUEST_DECLINED);
    }

    @NonNull
    public EventData newRequestPending(@NonNull Event e) {
        return StatusEvent.create(e, BinderDelegate.NEW_REQUEST_PENDING);
    }

    @NonNull
    public EventData newRequest(@NonNull Event e) {
        return StatusEvent.create(e, BinderDelegate.NEW_REQUEST);
    }

    @NonNull
    public EventData requestDeletedReview(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.REQUEST_DELETED_REVIEW);
    }

    @NonNull
    public EventData requestDeletedReviewResolved(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.REQUEST_DELETED_REVIEW_RESOLVED);
    }

    @NonNull
    public EventData requestDeleted(@NonNull Event e) {
        return CountEvent.create(e, BinderDelegate.REQUEST_DELETED);
    }

    @NonNull
    protected EventData newApprovedPassenger(@NonNull Event e) {
        if (e.getTripRequest().getStatus() == TripRequest.Status.APPROVED) {
            Profile profile = e.getTripRequest().getProfile();
            List<String> phoneNumbers = profile.getPhoneNumbers();
            String avatarUrl = profile.getAvatarUrl();
            // This is the negation of the hasContacts test, written here with StringUtils on the
            // request's own profile.
            return StringUtils.isNullOrEmpty(profile.getEmail()) && StringUtils.isNullOrEmpty(avatarUrl)
                    ? CountEvent.create(e, BinderDelegate.NEW_APPROVED_PASSENGER)
                    : MessageListEvent.create(e, BinderDelegate.NEW_APPROVED_PASSENGER_WITH_CONTACTS, phoneNumbers);
        } else
            return StatusEvent.create(e, BinderDelegate.NEW_REQUEST);
    }

    @NonNull
    protected EventData addChatComment(@NonNull Event e) {
        return ScheduledEvent.create(e, BinderDelegate.ADD_CHAT_COMMENT);
    }

    @NonNull
    protected EventData tripSubscription(@NonNull Event e) {
        TripRecord tripRecord = e.getPaymentType();
        return tripRecord.getRole() == Profile.Role.PASSENGER && !tripRecord.isFinished()
                && tripRecord.getPassengerCount() > 0
                ? (tripRecord.getStatusInfo().getStatus() != TripRequest.Status.NONE
                ? TripEventItem.createTimestamped(e, BinderDelegate.TRIP_SUBSCRIPTION_RESULT)
                : RideEventItem.create(e, BinderDelegate.TRIP_SUBSCRIPTION_BOOK, tripInfoConfig.getTripTitle()))
                : TripEventItem.createTimestamped(e, BinderDelegate.TRIP_SUBSCRIPTION_OFFER);
    }

    @NonNull
    protected EventData passportValidationFailed(@NonNull Event e) {
        return TextEvent.create(e, BinderDelegate.PASSPORT_VALIDATION_FAILED);
    }

    @NonNull
    protected EventData passportValidationFailedVerified(@NonNull Event e) {
        return AvatarEvent.create(e, BinderDelegate.PASSPORT_VALIDATION_FAILED_VERIFIED);
    }

    @NonNull
    protected EventData passportValidationFailedPending(@NonNull Event e) {
        return AvatarEvent.create(e, BinderDelegate.PASSPORT_VALIDATION_FAILED_PENDING);
    }

    @NonNull
    protected EventData appealProfileAvatar(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_PROFILE_AVATAR_RESOLVED
                : BinderDelegate.APPEAL_PROFILE_AVATAR);
    }

    @NonNull
    protected EventData appealProfileInfo(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_PROFILE_INFO_RESOLVED : BinderDelegate.APPEAL_PROFILE_INFO);
    }

    @NonNull
    protected EventData appealPassport(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_PASSPORT_RESOLVED : BinderDelegate.APPEAL_PASSPORT);
    }

    @NonNull
    protected EventData appealTripCar(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_TRIP_CAR_RESOLVED : BinderDelegate.APPEAL_TRIP_CAR);
    }

    @NonNull
    protected EventData appealTripCarAvatar(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_TRIP_CAR_AVATAR_RESOLVED
                : BinderDelegate.APPEAL_TRIP_CAR_AVATAR);
    }

    @Override
    @NonNull
    protected Object mapNoop(@NonNull Event e) {
        return correctProfileAvatarDone(e);
    }

    @Override
    @NonNull
    protected Object mapAddPhoto(@NonNull Event e) {
        return correctProfileAvatar(e);
    }

    @NonNull
    @Override
    public Object mapAddPhotoAction(@NonNull Event e) {
        return correctProfileDone(e);
    }

    @NonNull
    @Override
    public Object mapHomeScreen(@NonNull Event e) {
        return correctProfile(e);
    }

    @Override
    @NonNull
    protected Object mapSkipped(@NonNull Event e) {
        return correctCarAvatarDone(e);
    }

    @Override
    @NonNull
    protected Object mapMessage(@NonNull Event e) {
        return correctCarAvatar(e);
    }

    @NonNull
    @Override
    public Object mapTripDetails(@NonNull Event e) {
        return correctTripDone(e);
    }

    @NonNull
    @Override
    public Object mapCarDetails(@NonNull Event e) {
        return correctTrip(e);
    }

    @NonNull
    @Override
    public Object mapDriverProfile(@NonNull Event e) {
        return correctReviewDone(e);
    }

    @NonNull
    @Override
    public Object mapPassengerProfile(@NonNull Event e) {
        return correctReview(e);
    }

    @NonNull
    @Override
    public Object mapSubscribe(@NonNull Event e) {
        return gotReviewDone(e);
    }

    @NonNull
    @Override
    public Object mapCallProfile(@NonNull Event e) {
        return gotReview(e);
    }

    @NonNull
    @Override
    public Object mapSubscribeAlt(@NonNull Event e) {
        return needReviewDriverDone(e);
    }

    @NonNull
    @Override
    public Object mapOpenProfile(@NonNull Event e) {
        return needReviewDriver(e);
    }

    @Override
    @NonNull
    public Object mapRateApp(@NonNull Event e) {
        return rateApp(e);
    }

    @Override
    @NonNull
    protected Object mapEmpty(@NonNull Event e) {
        return planeAvatar(e);
    }

    @NonNull
    @Override
    public Object mapDefault(@NonNull Event e) {
        return plane(e);
    }

    @Override
    @NonNull
    protected Object mapPushAction(@NonNull Event e) {
        return informationPlane(e);
    }

    @NonNull
    @Override
    public Object mapInfoAction(@NonNull Event e) {
        return informationAction(e);
    }

    @Override
    @NonNull
    protected Object mapPendingRequest(@NonNull Event e) {
        return passportValidationFailedPending(e);
    }

    @Override
    @NonNull
    protected Object mapApprovedRequest(@NonNull Event e) {
        return passportValidationFailedVerified(e);
    }

    @Override
    @NonNull
    protected Object mapDocumentReview(@NonNull Event e) {
        return passportValidationFailed(e);
    }

    @NonNull
    protected EventData appealTripOnlinePayment(@NonNull Event e) {
        return ProfileEvent.create(e, e.isVisible() ? BinderDelegate.APPEAL_TRIP_ONLINE_PAYMENT_RESOLVED
                : BinderDelegate.APPEAL_TRIP_ONLINE_PAYMENT);
    }

    @NonNull
    protected EventData appealTripMeetPoint(@NonNull Event e) {
        return e.isVisible()
                ? ProfileEvent.create(e, BinderDelegate.APPEAL_TRIP_MEET_POINT_RESOLVED)
                : LocationEvent.create(e, BinderDelegate.APPEAL_TRIP_MEET_POINT);
    }

    @NonNull
    @Override
    protected Object mapEnableOnlinePayment(@NonNull Event e) {
        return appealTripOnlinePayment(e);
    }

    @NonNull
    @Override
    protected Object mapMeetPoint(@NonNull Event e) {
        return appealTripMeetPoint(e);
    }

    @NonNull
    @Override
    protected Object mapCarAvatar(@NonNull Event e) {
        return appealTripCarAvatar(e);
    }

    @NonNull
    @Override
    protected Object mapCarNeeded(@NonNull Event e) {
        return appealTripCar(e);
    }

    @NonNull
    @Override
    protected Object mapPassportNeeded(@NonNull Event e) {
        return appealPassport(e);
    }

    @NonNull
    @Override
    protected Object mapProfileInfo(@NonNull Event e) {
        return appealProfileInfo(e);
    }

    @NonNull
    @Override
    protected Object mapProfileAvatar(@NonNull Event e) {
        return appealProfileAvatar(e);
    }

    @NonNull
    @Override
    protected Object mapTripSubscription(@NonNull Event e) {
        return tripSubscription(e);
    }

    @NonNull
    @Override
    protected Object mapChatComment(@NonNull Event e) {
        return addChatComment(e);
    }

    @NonNull
    @Override
    protected Object mapNewPassenger(@NonNull Event e) {
        return newApprovedPassenger(e);
    }

    @NonNull
    @Override
    public Object mapDriverContact(@NonNull Event e) {
        return requestDeleted(e);
    }

    @NonNull
    @Override
    public Object mapContactPhone(@NonNull Event e) {
        return requestDeletedReviewResolved(e);
    }

    @NonNull
    @Override
    public Object mapProfileCard(@NonNull Event e) {
        return requestDeletedReview(e);
    }

    @NonNull
    @Override
    public Object mapRequestAnswer(@NonNull Event e) {
        return newRequest(e);
    }

    @NonNull
    @Override
    public Object mapRequestResponse(@NonNull Event e) {
        return newRequestPending(e);
    }

    @NonNull
    @Override
    public Object mapTripCard(@NonNull Event e) {
        return approvedRequestDeclined(e);
    }

    @NonNull
    @Override
    public Object mapTripStatus(@NonNull Event e) {
        return approvedRequestDeclinedResolved(e);
    }

    @NonNull
    @Override
    public Object mapRequestProfile(@NonNull Event e) {
        return approvedRequestDeclinedReview(e);
    }

    @NonNull
    @Override
    public Object mapReviewPrompt(@NonNull Event e) {
        return needReviewPassengers(e);
    }

    @NonNull
    @Override
    public Object mapRequestApproved(@NonNull Event e) {
        return requestApproved(e);
    }

    @NonNull
    @Override
    public Object mapRequestDeclined(@NonNull Event e) {
        return requestDeclined(e);
    }

    @NonNull
    @Override
    public Object mapSearchMotivation(@NonNull Event e) {
        return searchTrip(e);
    }

    @NonNull
    @Override
    public Object mapAddTripMotivation(@NonNull Event e) {
        return createTrip(e);
    }

    @NonNull
    @Override
    public Object mapTripRemind(@NonNull Event e) {
        return tripRemind(e);
    }

    @NonNull
    public Event toEvent(@NonNull EventData eventData) {
        return Event.newBuilder()
                .setId(eventData.getId())
                .setHidden(eventData.isActive())
                .setTripName(eventData.getTitle())
                .setTitle(eventData.getMessage())
                .setRequestId(eventData.getDate())
                .build();
    }

    @NonNull
    public EventData informationAction(@NonNull Event e) {
        return NotedEvent.create(e, BinderDelegate.INFORMATION_ACTION);
    }

    @NonNull
    protected EventData informationPlane(@NonNull Event e) {
        return DualTimeEvent.create(e, BinderDelegate.INFORMATION_PLANE);
    }

    @NonNull
    public EventData plane(@NonNull Event e) {
        return EventData.create(e, BinderDelegate.PLANE);
    }

    @NonNull
    protected EventData planeAvatar(@NonNull Event e) {
        return AvatarEvent.create(e, BinderDelegate.PLANE_AVATAR);
    }

    @NonNull
    public EventData rateApp(@NonNull Event e) {
        return EventData.create(e, BinderDelegate.RATE_APP);
    }

    @NonNull
    public EventData needReviewDriver(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.NEED_REVIEW_DRIVER);
    }

    @NonNull
    public EventData needReviewDriverDone(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.NEED_REVIEW_DRIVER_DONE);
    }

    @NonNull
    public EventData gotReview(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.GOT_REVIEW);
    }

    @NonNull
    public EventData gotReviewDone(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.GOT_REVIEW_DONE);
    }

    @NonNull
    public EventData correctReview(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.CORRECT_REVIEW, ReviewInfo.ReviewStatus.EDIT);
    }

    @NonNull
    public EventData correctReviewDone(@NonNull Event e) {
        return ReviewedEvent.create(e, BinderDelegate.CORRECT_REVIEW_DONE, ReviewInfo.ReviewStatus.EDIT);
    }

    @NonNull
    public EventData correctTrip(@NonNull Event e) {
        return RideEventSummary.createSummary(e, BinderDelegate.CORRECT_TRIP);
    }

    @NonNull
    public EventData correctTripDone(@NonNull Event e) {
        return RideEventSummary.createSummary(e, BinderDelegate.CORRECT_TRIP_DONE);
    }

    @NonNull
    protected EventData correctCarAvatar(@NonNull Event e) {
        return ChargeEvent.create(e, BinderDelegate.CORRECT_CAR_AVATAR);
    }

    @NonNull
    protected EventData correctCarAvatarDone(@NonNull Event e) {
        return ChargeEvent.create(e, BinderDelegate.CORRECT_CAR_AVATAR_DONE);
    }

    @NonNull
    public EventData correctProfile(@NonNull Event e) {
        return CountEvent.create(e, BinderDelegate.CORRECT_PROFILE);
    }

    @NonNull
    public EventData correctProfileDone(@NonNull Event e) {
        return CountEvent.create(e, BinderDelegate.CORRECT_PROFILE_DONE);
    }

    @NonNull
    protected EventData correctProfileAvatar(@NonNull Event e) {
        return PricedEvent.create(e, BinderDelegate.CORRECT_PROFILE_AVATAR);
    }
}
