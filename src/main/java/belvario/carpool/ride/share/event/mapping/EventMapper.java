/*
 * Builds domain Event objects from deserialized EventDto records. Every entry point runs through
 * mapEvent. It copies the top-level fields into an Event.Builder, then, only when a payload is
 * present, runs each non-null payload part through its own converter and passes the result to a
 * builder setter; those parts are trips, cars, profiles, locations, reviews, deep links, and
 * appeal and review-status strings. The converters are fields and are reused across calls. Some
 * builder setters receive values from more than one payload field, so the order of the steps
 * decides which call comes last.
 */
package belvario.carpool.ride.share.event.mapping;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.avatar.remote.AvatarMapper;
import belvario.carpool.ride.share.converter.TripDetailsMapper;
import belvario.carpool.ride.share.converter.TripRequestConverter;
import belvario.carpool.ride.share.cars.api.mapper.CarMapper;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewedRequest;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.event.model.EventDto;
import belvario.carpool.ride.share.event.model.EventPayloadDto;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.link.parser.LinkRouter;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.review.mapping.ReviewMapper;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventMapper implements Mapper<Event, EventDto> {

    private final AvatarMapper          attachmentMapper   = new AvatarMapper();
    private final ReviewStatusMapper    reviewStatusMapper = new ReviewStatusMapper();
    private final LocationMapper        fromLocationMapper = new LocationMapper();
    private final TripRequestConverter  tripRequestMapper  = new TripRequestConverter();
    private final TripDetailsMapper     tripMapper         = new TripDetailsMapper();
    private final CarMapper             carMapper          = new CarMapper();
    private final ProfileMapper         profileMapper      = new ProfileMapper();
    private final ReviewMapper          reviewMapper       = new ReviewMapper(Review.Type.RECEIVED);
    private final AppealMapper          appealMapper       = new AppealMapper();
    private final IsoDateParser         timeMapper         = new IsoDateParser();
    private final LocationMapper        toLocationMapper   = new LocationMapper();
    private final DeepLinkResolver      deepLinkMapper;

    /**
     * The resource provider is used only to build the LinkRouter that resolves the payload's URL
     * and DeepLink strings.
     */
    public EventMapper(ResourceProvider resourceProvider) {
        this.deepLinkMapper = new LinkRouter(resourceProvider);
    }

    @Override
    public Event mapOne(EventDto object) {
        return mapEvent(object);
    }

    @Override
    public List<Event> mapList(List<EventDto> objectsList) {
        List<Event> events = new ArrayList<>();
        for (EventDto eventDto : objectsList) {
            events.add(mapEvent(eventDto));
        }
        return events;
    }

    private Event.Type parseType(String type) {
        // Null or empty types give UNKNOWN. Otherwise the name is uppercased with Locale.ROOT, so
        // device locale rules cannot change letters, and must match a constant name exactly: "abc"
        // is looked up as "ABC", and an unknown name is caught and mapped to UNKNOWN.
        if (TextUtils.isEmpty(type)) {
            return Event.Type.UNKNOWN;
        }
        try {
            return Event.Type.valueOf(type.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return Event.Type.UNKNOWN;
        }
    }

    /**
     * Pairs each converted request with its parsed status and keeps list order; a null or empty
     * status yields ReviewStatus.NONE. The only caller passes a non-null list.
     */
    private List<ReviewedRequest> mapTripRequests(List<EventPayloadDto.PayloadRequestInfo> eventRequests) {
        List<ReviewedRequest> payRequests = new ArrayList<>();
        for (EventPayloadDto.PayloadRequestInfo eventRequest : eventRequests) {
            payRequests.add(ReviewedRequest.of(tripRequestMapper.toTripRequest(eventRequest.getRequest()),
                    reviewStatusMapper.parseReviewStatus(eventRequest.getStatus())));
        }
        return payRequests;
    }

    public Event mapEvent(EventDto eventJSON) {
        Event.Builder eventBuilder = Event.newBuilder();
        eventBuilder.setId(eventJSON.getId());
        // The visible flag takes the DTO's unread value as is.
        eventBuilder.setVisible(eventJSON.isUnread());
        eventBuilder.setType(parseType(eventJSON.getType()));
        if (eventJSON.getTime() != null) {
            eventBuilder.setStartTime(timeMapper.parseIsoDateTimeCompat(eventJSON.getTime()));
        }

        // Title goes to the comment and text goes to the title. The comment is set only when a
        // title exists, while setTitle is called even when text is null.
        if (eventJSON.getTitle() != null) {
            eventBuilder.setComment(eventJSON.getTitle());
        }

        eventBuilder.setTitle(eventJSON.getText());
        if (eventJSON.getImage() != null) {
            eventBuilder.setTripInfo(attachmentMapper.toAvatar(eventJSON.getImage()));
        }

        EventPayloadDto eventPayload = eventJSON.getPayload();
        if (eventPayload != null) {
            // Falls back to the trip's or the request's value when the payload has no TripId
            long duration = 0;
            // A TripId of 0 also counts as absent, since the fallbacks below test duration == 0.
            // With no TripId and a trip whose duration is 42, the event gets 42; if the trip also
            // gives 0, the request's version is tried.
            if (eventPayload.getTripId() != null) {
                duration = eventPayload.getTripId();
            }

            if (eventPayload.getTrip() != null) {
                TripRecord paymentInfo = tripMapper.toTripDetails(eventPayload.getTrip());
                eventBuilder.setPaymentType(paymentInfo);
                if (duration == 0) {
                    duration = paymentInfo.getDuration();
                }
            }
            if (eventPayload.getCar() != null) {
                eventBuilder.setDriver(carMapper.toSearchParams(eventPayload.getCar()));
            }
            // setCreatedTime is called again further down with the converted request's id, after
            // this call, when a Request is present.
            if (eventPayload.getRequestId() != null) {
                eventBuilder.setCreatedTime(eventPayload.getRequestId());
            }

            // setUpdatedTime is called again right below with the profile's user id when a profile
            // is present, so that call comes last.
            if (eventPayload.getPassId() != null) {
                eventBuilder.setUpdatedTime(eventPayload.getPassId());
            }

            if (eventPayload.getProfile() != null) {
                Profile profile = profileMapper.toProfile(eventPayload.getProfile());
                eventBuilder.setUpdatedTime(profile.getUserId());
                eventBuilder.setProfile(profile);
            }

            if (eventPayload.getStatus() != null) {
                eventBuilder.setReviewStatus(reviewStatusMapper.parseReviewStatus(eventPayload.getStatus()));
            }

            // resolved is a primitive, so a payload without a Resolved key passes false to
            // setHidden.
            boolean resolved = eventPayload.isResolved();
            eventBuilder.setHidden(resolved);

            if (eventPayload.getFrom() != null) {
                eventBuilder.setFromLocation(fromLocationMapper.toLocation(eventPayload.getFrom()));
            }

            if (eventPayload.getTo() != null) eventBuilder.setToLocation(fromLocationMapper.toLocation(eventPayload.getTo()));
            // Payload Time and Date go through parseIsoDateTime, while the top-level time uses
            // parseIsoDateTimeCompat.
            if (eventPayload.getTime() != null) eventBuilder.setRequestId(timeMapper.parseIsoDateTime(eventPayload.getTime()));
            if (eventPayload.getDate() != null) eventBuilder.setEndTime(timeMapper.parseIsoDateTime(eventPayload.getDate()));
            if (eventPayload.getRequest() != null) {
                TripRequest tripRequest = tripRequestMapper.toTripRequest(eventPayload.getRequest());
                eventBuilder.setTripRequest(tripRequest);
                eventBuilder.setCreatedTime(tripRequest.getId());
                if (duration == 0) {
                    duration = tripRequest.getVersion();
                }
            }

            if (eventPayload.getUrl() != null) {
                eventBuilder.setDriverAvatar(deepLinkMapper.resolveString(eventPayload.getUrl()));
            }

            // Both texts are passed without a check, so a missing ButtonText or ConfirmationText
            // reaches the builder as null.
            eventBuilder.setSubtitle(eventPayload.getButtonText());
            eventBuilder.setTripName(eventPayload.getConfirmationText());

            if (eventPayload.getReviews() != null) {
                eventBuilder.setPassengers(mapTripRequests(eventPayload.getReviews()));
            }

            // This runs after both fallbacks above, so the value follows the priority TripId, then
            // the trip, then the request.
            eventBuilder.setTripId(duration);
            // CommentId is a primitive long, so a missing key yields 0.
            eventBuilder.setTimestamp(eventPayload.getCommentId());
            if (eventPayload.getReview() != null) {
                eventBuilder.setReview(reviewMapper.mapOne(eventPayload.getReview()));
            }

            if (eventPayload.getAppealType() != null) {
                eventBuilder.setAppealType(appealMapper.parseAppealType(eventPayload.getAppealType()));
            }

            if (eventPayload.getDeepLink() != null) {
                eventBuilder.setPassengerAvatar(deepLinkMapper.resolveString(eventPayload.getDeepLink()));
            }
            if (eventPayload.getLocation() != null) {
                eventBuilder.setMeetPoint(toLocationMapper.toLocation(eventPayload.getLocation()));
            }
        }

        // Without a payload, only the id, flags, type, time, texts and image set above reach the
        // builder.
        return eventBuilder.build();
    }

}
