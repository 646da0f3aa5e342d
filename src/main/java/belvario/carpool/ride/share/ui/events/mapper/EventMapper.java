/*
 * Turns a domain Event into a value of type T chosen by a subclass. mapEvent switches on the event
 * type. Some types go straight to an abstract hook. Others pass through a private helper that
 * picks a hook from the event's review status, visibility flag, trip request, appeal type, avatars
 * and title, or the profile's document status. The class holds no state, so the hook chosen
 * depends only on the event passed in. Several hooks, such as mapDriverContact, mapTripCard and
 * mapMeetPoint, have no case of their own and are reached only through these helpers.
 */
package belvario.carpool.ride.share.ui.events.mapper;

import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.util.StringUtils;

/**
 * Each abstract hook receives the event unchanged and returns whatever T the subclass builds for
 * it. A subclass must implement every hook, including those reached only through the private
 * helpers below.
 */
public abstract class EventMapper<T> {

    /**
     * Reached only from mapCorrectProfileAvatar, when the event is visible.
     */
    protected abstract T mapNoop(Event event);

    protected abstract T mapAddPhoto(Event event);

    protected abstract T mapAddPhotoAction(Event event);

    protected abstract T mapHomeScreen(Event event);

    protected abstract T mapSkipped(Event event);

    protected abstract T mapMessage(Event event);

    protected abstract T mapTripDetails(Event event);

    protected abstract T mapCarDetails(Event event);

    protected abstract T mapDriverProfile(Event event);

    protected abstract T mapPassengerProfile(Event event);

    protected abstract T mapSubscribe(Event event);

    protected abstract T mapCallProfile(Event event);

    protected abstract T mapSubscribeAlt(Event event);

    protected abstract T mapOpenProfile(Event event);

    protected abstract T mapRateApp(Event event);

    /**
     * Shared fallback reached from many places: the four REQUEST_NOT_ANSWERED types, a null or
     * unlisted appeal type, the DEFAULT trip request, an information event with no avatars, and a
     * review status other than ALLOW, RESOLVED or OVERDUE in mapGotReview and
     * mapReviewAboutDriver.
     */
    protected abstract T mapEmpty(Event event);

    /**
     * Reached only for event types that have no case in mapEvent's switch, so a new event type
     * lands here until a case is added.
     */
    protected abstract T mapDefault(Event event);

    protected abstract T mapPushAction(Event event);

    protected abstract T mapInfoAction(Event event);

    protected abstract T mapPendingRequest(Event event);

    protected abstract T mapApprovedRequest(Event event);

    protected abstract T mapDocumentReview(Event event);

    /**
     * The event and its type must be non-null, because a Java switch on a null enum throws
     * NullPointerException before any case runs.
     */
    public T mapEvent(Event event) {
        switch (event.getType()) {
            // Both passport event types share one routing, decided by the profile's document
            // status rather than by which type arrived.
            case PASSPORT_CHECK_FAIL:
            case NEED_PASSPORT_CHECK:
                return mapPassportCheck(event);
            case INFORMATION:
                return mapInformation(event);
            case NEED_REVIEW_ABOUT_DRIVER:
                return mapReviewAboutDriver(event);
            case GOT_REVIEW:
                return mapGotReview(event);
            case CORRECT_REVIEW:
                return mapCorrectReview(event);
            case CORRECT_TRIP:
                return mapCorrectTrip(event);
            case CORRECT_CAR_AVATAR:
                return mapCorrectCarAvatar(event);
            case CORRECT_PROFILE:
                return mapCorrectProfile(event);
            case CORRECT_PROFILE_AVATAR:
                return mapCorrectProfileAvatar(event);
            // A deleted trip and a declined approved request are routed the same way, by review
            // status.
            case TRIP_DELETED:
            case APPROVED_REQUEST_DECLINED:
                return mapTripDeletedAction(event);
            case REQUEST_DELETED:
                return mapRequestDeletedAction(event);
            case NEW_REQUEST:
                return mapNewRequest(event);
            case ADD_CHAT_COMMENT:
                return mapChatComment(event);
            case TRIP_SUBSCRIPTION_OFFER:
                return mapTripSubscription(event);
            case NEW_APPROVED_PASSENGER:
                return mapNewPassenger(event);
            // All four not-answered types produce the empty result, so none of them leads to an
            // action.
            case REQUEST_NOT_ANSWERED_DRIVER_NOTIFY:
                return mapEmpty(event);
            case REQUEST_NOT_ANSWERED_DRIVER_DELETION:
                return mapEmpty(event);
            case REQUEST_NOT_ANSWERED_PASSENGER_NOTIFY:
                return mapEmpty(event);
            case REQUEST_NOT_ANSWERED_PASSENGER_DELETION:
                return mapEmpty(event);
            case REQUEST_APPROVED:
                return mapRequestApproved(event);
            case REQUEST_DECLINED:
                return mapRequestDeclined(event);
            case TRIP_REMIND:
                return mapTripRemind(event);
            case SEARCH_MOTIVATION:
                return mapSearchMotivation(event);
            case ADD_TRIP_MOTIVATION:
                return mapAddTripMotivation(event);
            case NEED_REVIEW_ABOUT_PASSENGERS:
                return mapReviewPrompt(event);
            case NEW_APPEAL:
                return mapNewAppeal(event);
            case RATE_APP:
                return mapRateApp(event);
            default:
                return mapDefault(event);
        }
    }

    /**
     * The null check comes first because switching on a null appeal type would throw. Both a null
     * appeal type and one with no case yield mapEmpty.
     */
    private T mapNewAppeal(Event event) {
        if (event.getAppealType() != null) {
            switch (event.getAppealType()) {
                case NEED_MEET_POINT:
                    return mapMeetPoint(event);
                case NEED_CAR_AVATAR:
                    return mapCarAvatar(event);
                case NEED_CAR:
                    return mapCarNeeded(event);
                case NEED_PASSPORT:
                    return mapPassportNeeded(event);
                case NEED_ONLINE_PAYMENT:
                    return mapEnableOnlinePayment(event);
                case NEED_PROFILE_INFO:
                    return mapProfileInfo(event);
                case NEED_PROFILE_AVATAR:
                    return mapProfileAvatar(event);
                default:
                    return mapEmpty(event);
            }
        }

        return mapEmpty(event);
    }

    protected abstract T mapEnableOnlinePayment(Event event);

    protected abstract T mapMeetPoint(Event event);

    protected abstract T mapCarAvatar(Event event);

    protected abstract T mapCarNeeded(Event event);

    protected abstract T mapPassportNeeded(Event event);

    protected abstract T mapProfileInfo(Event event);

    protected abstract T mapProfileAvatar(Event event);

    protected abstract T mapTripSubscription(Event event);

    protected abstract T mapChatComment(Event event);

    protected abstract T mapNewPassenger(Event event);

    protected abstract T mapDriverContact(Event event);

    protected abstract T mapContactPhone(Event event);

    protected abstract T mapProfileCard(Event event);

    protected abstract T mapRequestAnswer(Event event);

    protected abstract T mapRequestResponse(Event event);

    protected abstract T mapTripCard(Event event);

    protected abstract T mapTripStatus(Event event);

    protected abstract T mapRequestProfile(Event event);

    protected abstract T mapReviewPrompt(Event event);

    protected abstract T mapRequestApproved(Event event);

    protected abstract T mapRequestDeclined(Event event);

    protected abstract T mapSearchMotivation(Event event);

    protected abstract T mapAddTripMotivation(Event event);

    protected abstract T mapTripRemind(Event event);

    /**
     * Three-way split on review status: ALLOW goes to mapProfileCard, RESOLVED or OVERDUE to
     * mapContactPhone, and anything else, null included, to mapDriverContact. The == comparisons
     * let a null status reach the else branch without throwing.
     */
    private T mapRequestDeletedAction(Event event) {
        if (event.getReviewStatus() == Event.ReviewStatus.ALLOW) {
            return mapProfileCard(event);
        } else if (event.getReviewStatus() == Event.ReviewStatus.RESOLVED || event.getReviewStatus() == Event.ReviewStatus.OVERDUE) {
            return mapContactPhone(event);
        } else {
            return mapDriverContact(event);
        }
    }

    /**
     * Same three-way split as mapRequestDeletedAction, but the hooks are mapRequestProfile,
     * mapTripStatus and mapTripCard. Here too the final branch also catches a null status.
     */
    private T mapTripDeletedAction(Event event) {
        if (event.getReviewStatus() == Event.ReviewStatus.ALLOW) {
            return mapRequestProfile(event);
        } else if (event.getReviewStatus() == Event.ReviewStatus.RESOLVED || event.getReviewStatus() == Event.ReviewStatus.OVERDUE) {
            return mapTripStatus(event);
        } else {
            return mapTripCard(event);
        }
    }

    /**
     * Only the TripRequest.DEFAULT instance counts as missing, since the check is by identity.
     * Otherwise a PENDING status goes to mapRequestResponse and every other status to
     * mapRequestAnswer.
     */
    private T mapNewRequest(Event event) {
        if (event.getTripRequest() == TripRequest.DEFAULT) {
            return mapEmpty(event);
        }
        if (event.getTripRequest().getStatus() == TripRequest.Status.PENDING) {
            return mapRequestResponse(event);
        } else {
            return mapRequestAnswer(event);
        }
    }

    /**
     * This helper and the four after it split only on isVisible(), each pairing a visible hook
     * with a hidden one. Here, visible gives mapNoop and hidden gives mapAddPhoto.
     */
    private T mapCorrectProfileAvatar(Event event) {
        if (event.isVisible()) {
            return mapNoop(event);
        } else {
            return mapAddPhoto(event);
        }
    }

    private T mapCorrectProfile(Event event) {
        if (event.isVisible()) {
            return mapAddPhotoAction(event);
        } else {
            return mapHomeScreen(event);
        }
    }

    private T mapCorrectCarAvatar(Event event) {
        if (event.isVisible()) {
            return mapSkipped(event);
        } else {
            return mapMessage(event);
        }
    }

    private T mapCorrectTrip(Event event) {
        if (event.isVisible()) {
            return mapTripDetails(event);
        } else {
            return mapCarDetails(event);
        }
    }

    private T mapCorrectReview(Event event) {
        if (event.isVisible()) {
            return mapDriverProfile(event);
        } else {
            return mapPassengerProfile(event);
        }
    }

    /**
     * Unlike the deleted-request and deleted-trip helpers, a status other than ALLOW, RESOLVED or
     * OVERDUE gives mapEmpty here rather than a third hook.
     */
    private T mapGotReview(Event event) {
        if (event.getReviewStatus() == Event.ReviewStatus.ALLOW) {
            return mapCallProfile(event);
        } else if (event.getReviewStatus() == Event.ReviewStatus.RESOLVED || event.getReviewStatus() == Event.ReviewStatus.OVERDUE) {
            return mapSubscribe(event);
        } else {
            return mapEmpty(event);
        }
    }

    /**
     * Same status split as mapGotReview, but with mapOpenProfile and mapSubscribeAlt in place of
     * mapCallProfile and mapSubscribe.
     */
    private T mapReviewAboutDriver(Event event) {
        if (event.getReviewStatus() == Event.ReviewStatus.ALLOW) {
            return mapOpenProfile(event);
        } else if (event.getReviewStatus() == Event.ReviewStatus.RESOLVED || event.getReviewStatus() == Event.ReviewStatus.OVERDUE) {
            return mapSubscribeAlt(event);
        } else {
            return mapEmpty(event);
        }
    }

    private T mapInformation(Event event) {
        // The result is empty only when both avatars are null; one present avatar is enough to
        // continue.
        if (event.getDriverAvatar() == null && event.getPassengerAvatar() == null) {
            return mapEmpty(event);
        }
        // A non-empty title selects mapInfoAction, while a null or empty title selects
        // mapPushAction. For example, a title of "" with a driver avatar present goes to
        // mapPushAction.
        if (!StringUtils.isNullOrEmpty(event.getTitle())) {
            return mapInfoAction(event);
        } else {
            return mapPushAction(event);
        }
    }

    private T mapPassportCheck(Event event) {
        Profile profile = event.getProfile();
        DocumentVerification verification;
        // A missing profile is treated as both document sides NONE, so the event falls into
        // document review below.
        if (profile != null) {
            verification = profile.getDocumentStatus();
        } else {
            verification = DocumentVerification.of(DocumentStatus.NONE, DocumentStatus.NONE);
        }
        // The checks are ordered so that a side needing action outranks a pending side. Front
        // PENDING with back FAILED gives mapDocumentReview. Front PENDING with back any other
        // status gives mapPendingRequest. Only when neither side is NONE, NOT_VERIFIED, FAILED or
        // PENDING does the event reach mapApprovedRequest.
        if (verification.getFrontStatus() == DocumentStatus.NONE
                || verification.getFrontStatus() == DocumentStatus.NOT_VERIFIED
                || verification.getFrontStatus() == DocumentStatus.FAILED
                || verification.getBackStatus() == DocumentStatus.NONE
                || verification.getBackStatus() == DocumentStatus.NOT_VERIFIED
                || verification.getBackStatus() == DocumentStatus.FAILED) {
            return mapDocumentReview(event);
        } else if (verification.getFrontStatus() == DocumentStatus.PENDING
                || verification.getBackStatus() == DocumentStatus.PENDING) {
            return mapPendingRequest(event);
        } else {
            return mapApprovedRequest(event);
        }
    }
}
