/*
 * Turns a domain Event into an unbuilt notification builder, with one overridden hook for each
 * event kind of the base EventMapper. Every hook starts from createBaseBuilder, which takes the
 * image URL from the event's profile. A hook then either leaves that builder as it is, attaches
 * one action (call or give feedback), attaches an accept and decline pair, or replaces the image
 * with the trip-info note through createWithNote. The ResourceProvider supplies the action labels,
 * and callers add the title and message before calling build.
 */
package belvario.carpool.ride.share.ui.notification;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.push.notification.NotificationAction;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.events.mapper.EventMapper;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventNotificationMapper extends EventMapper<NotificationViewModel.NotificationViewModelBuilder> {

    /**
     * Used only to resolve action labels; images come from the event, not from resources.
     */
    private final ResourceProvider context;

    public EventNotificationMapper(final ResourceProvider context) {
        this.context = context;
    }

    private List<NotificationAction> feedbackActions() {
        // Built fresh on each call as one ADD_REVIEW button with the review icon; singletonList
        // makes the returned list immutable.
        return Collections.singletonList(NotificationAction.create(EventPushAction.ADD_REVIEW,
                context.getString(R.string.event_give_feedback), R.drawable.ic_notification_review));
    }

    private List<NotificationAction> callActions() {
        // Same shape as feedbackActions but for the CALL action, and likewise a new immutable
        // one-item list on each call.
        return Collections.singletonList(NotificationAction.create(EventPushAction.CALL,
                context.getString(R.string.action_call), R.drawable.ic_notification_call));
    }

    // Base builder whose image is replaced by the event's note when one is present.
    private NotificationViewModel.NotificationViewModelBuilder createWithNote(final Event event) {
        // Starting from the base builder means the profile image survives when there is no note;
        // for example, null trip info keeps the profile image, while a non-empty first text
        // replaces it.
        final NotificationViewModel.NotificationViewModelBuilder builder = createBaseBuilder(event);
        final String eventNote = getEventNote(event);
        // isNullOrEmpty covers both the null that getEventNote returns for missing trip info and
        // an empty first text.
        if (!StringUtils.isNullOrEmpty(eventNote)) {
            builder.setImageUrl(eventNote);
        }
        return builder;
    }

    private String getEventNote(final Event event) {
        // Trip info is optional: when it is missing the method returns null instead of throwing,
        // and when it is present only its first text is used.
        final LocalizedText tripInfo = event.getTripInfo();
        if (tripInfo == null) {
            return null;
        }
        return tripInfo.firstText();
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapSearchMotivation(final Event event) {
        // Search-motivation events get the plain base builder: the profile image and no actions.
        return buildProfileForTrip(event);
    }

    /**
     * Being protected, this can be overridden to change only search-motivation notifications; by
     * default it adds nothing to the base builder.
     */
    protected NotificationViewModel.NotificationViewModelBuilder buildProfileForTrip(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapAddTripMotivation(final Event event) {
        // Add-trip-motivation events also get the plain base builder with no actions.
        return buildProfileForPayment(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildProfileForPayment(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapDriverContact(final Event event) {
        // Driver-contact events get the single call button.
        return buildWithCallOnly(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapTripRemind(final Event event) {
        // Trip reminders carry only the profile image.
        return buildProfileOnly(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildProfileOnly(final Event event) {
        return createBaseBuilder(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithCallOnly(final Event event) {
        // setActions receives a new list from callActions, so overriding this method changes only
        // driver-contact notifications.
        return createBaseBuilder(event).setActions(callActions());
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRequestDeclined(final Event event) {
        // Declined requests get no action buttons.
        return buildProfileForInvite(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildProfileForInvite(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRequestApproved(final Event event) {
        // Approved requests also get the call button; buildWithCallAction gives the same result as
        // buildWithCallOnly, but each can be overridden on its own.
        return buildWithCallAction(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithCallAction(final Event event) {
        return createBaseBuilder(event).setActions(callActions());
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapReviewPrompt(final Event event) {
        // Review prompts are the only feedback hook that checks the event's review status.
        return buildWithReviewIfAllowed(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithReviewIfAllowed(final Event event) {
        final NotificationViewModel.NotificationViewModelBuilder builder = createBaseBuilder(event);
        // Only ALLOW adds the feedback button; any other status, including null, which == compares
        // without throwing, leaves a notification with the profile image and no action.
        if (event.getReviewStatus() == Event.ReviewStatus.ALLOW) {
            builder.setActions(feedbackActions());
        }
        return builder;
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRequestProfile(final Event event) {
        // Request-profile events always get the feedback button, with no review-status check.
        return buildWithFeedbackAction(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithFeedbackAction(final Event event) {
        return createBaseBuilder(event).setActions(feedbackActions());
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapTripStatus(final Event event) {
        // Trip-status events get the base builder unchanged.
        return buildBaseForCancel(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForCancel(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapTripCard(final Event event) {
        // Trip-card events get the base builder unchanged.
        return buildBaseForRefund(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForRefund(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRequestResponse(final Event event) {
        // Request responses are the only events here that get two actions.
        return buildWithPassengerDecision(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithPassengerDecision(final Event event) {
        // An ArrayList because two actions are added; ACCEPT goes in first and DECLINE second, and
        // that order is passed to the builder.
        final List<NotificationAction> actions = new ArrayList<>();
        actions.add(NotificationAction.create(EventPushAction.ACCEPT,
                context.getString(R.string.trip_passenger_accept), R.drawable.ic_notification_accept));
        actions.add(NotificationAction.create(EventPushAction.DECLINE,
                context.getString(R.string.trip_passenger_decline), R.drawable.ic_notification_decline));

        // The base builder supplies the profile image, and no note replaces it for this event
        // kind.
        return createBaseBuilder(event).setActions(actions);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRequestAnswer(final Event event) {
        // Request answers get the base builder with no actions.
        return buildBaseForPayout(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForPayout(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapProfileCard(final Event event) {
        // Profile-card events carry the feedback button, the same as request-profile events.
        return buildWithFeedbackOnly(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithFeedbackOnly(final Event event) {
        return createBaseBuilder(event).setActions(feedbackActions());
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapContactPhone(final Event event) {
        // Contact-phone events get no call button, only the base builder.
        return buildBaseForDispute(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForDispute(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapNewPassenger(final Event event) {
        // New-passenger events get the base builder with no actions.
        return buildBaseForSupport(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForSupport(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapChatComment(final Event event) {
        // Chat comments get the base builder with no actions.
        return buildBaseForSchedule(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForSchedule(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapTripSubscription(final Event event) {
        // Trip-subscription events get the base builder with no actions.
        return buildBaseForReceipt(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForReceipt(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapDocumentReview(final Event event) {
        // Document-review events use the trip-info note as their image when one is present, and
        // otherwise the profile image.
        return buildWithNoteForBooking(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForBooking(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapApprovedRequest(final Event event) {
        // Approved-request events take the note image path, unlike mapRequestApproved, which adds
        // a call button instead.
        return buildWithNoteForOffer(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForOffer(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapPendingRequest(final Event event) {
        // Pending-request events use the note image when one is present.
        return buildWithNoteForRequest(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForRequest(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapProfileInfo(final Event event) {
        // Profile-info events get the base builder with no actions.
        return buildBaseForRating(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForRating(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapProfileAvatar(final Event event) {
        // Profile-avatar events keep the profile image from the base builder.
        return buildBaseForMessage(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForMessage(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapInfoAction(final Event event) {
        // Info-action events get no action buttons.
        return buildBaseForProfileCheck(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForProfileCheck(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapPushAction(final Event event) {
        // Push-action events get no action buttons.
        return buildBaseForVehicle(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForVehicle(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapAddPhotoAction(final Event event) {
        // Add-photo-action events get the plain base builder, while mapAddPhoto below takes the
        // note path.
        return buildBaseForRoute(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForRoute(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapEnableOnlinePayment(final Event event) {
        // Online-payment events get the base builder with no actions.
        return buildBaseForCall(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForCall(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapCarNeeded(final Event event) {
        // Car-needed events get the base builder with no actions.
        return buildBaseForAlert(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForAlert(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapCarAvatar(final Event event) {
        // Car-avatar events get the base builder with no actions.
        return buildBaseForBadge(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForBadge(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapMeetPoint(final Event event) {
        // Meet-point events use the note image when one is present.
        return buildWithNoteForAlert(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForAlert(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapNoop(final Event event) {
        // Even the noop hook builds a full notification with the note image rule.
        return buildWithNoteForRide(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForRide(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapHomeScreen(final Event event) {
        // Home-screen events use the note image when one is present.
        return buildWithNoteForLink(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForLink(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapSkipped(final Event event) {
        // Skipped events still get a builder, with the note image rule applied.
        return buildWithNoteForImage(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForImage(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapMessage(final Event event) {
        // Message events use the note image when one is present.
        return buildWithNoteForTitle(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForTitle(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapTripDetails(final Event event) {
        // Trip-detail events use the note image when one is present.
        return buildWithNoteForCost(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForCost(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapAddPhoto(final Event event) {
        // Add-photo events follow the note image rule.
        return buildWithNoteForChat(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForChat(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapCarDetails(final Event event) {
        // Car-detail events follow the note image rule.
        return buildWithNoteForStatus(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForStatus(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapSubscribe(final Event event) {
        // Subscribe events get the plain base builder, while mapSubscribeAlt takes the note path.
        return buildBaseForPromo(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForPromo(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapPassengerProfile(final Event event) {
        // Passenger-profile events follow the note image rule.
        return buildWithNoteForCard(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForCard(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapDriverProfile(final Event event) {
        // Driver-profile events follow the note image rule.
        return buildWithNoteForPlace(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForPlace(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapEmpty(final Event event) {
        // Empty events still get a builder carrying the profile image, if there is one.
        return buildBaseForLicense(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForLicense(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapRateApp(final Event event) {
        // Rate-app events get the base builder with no actions.
        return buildBaseForDocument(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForDocument(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapPassportNeeded(final Event event) {
        // Passport-needed events get the base builder with no actions.
        return buildBaseForPassport(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildBaseForPassport(final Event event) {
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapCallProfile(final Event event) {
        // Call-profile events get the feedback (ADD_REVIEW) action, not the CALL action.
        return buildWithFeedbackForTripEnd(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithFeedbackForTripEnd(final Event event) {
        return createBaseBuilder(event).setActions(feedbackActions());
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapSubscribeAlt(final Event event) {
        // The alternative subscribe hook uses the note image rule.
        return buildWithNoteForTripStart(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithNoteForTripStart(final Event event) {
        return createWithNote(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapDefault(final Event event) {
        // The fallback hook returns the base builder directly, with no intermediate helper to
        // override.
        return createBaseBuilder(event);
    }

    @Override
    protected NotificationViewModel.NotificationViewModelBuilder mapOpenProfile(final Event event) {
        // Open-profile events get the feedback action as well.
        return buildWithFeedbackForRefund(event);
    }

    protected NotificationViewModel.NotificationViewModelBuilder buildWithFeedbackForRefund(final Event event) {
        return createBaseBuilder(event).setActions(feedbackActions());
    }

    protected NotificationViewModel.NotificationViewModelBuilder createBaseBuilder(final Event event) {
        // A new builder is made on each call, so setting actions or an image on one result does
        // not affect another.
        final NotificationViewModel.NotificationViewModelBuilder builder = NotificationViewModel.builder();
        final Profile profile = event.getProfile();
        // Without a profile, the image URL is left unset.
        if (profile != null) {
            // When a profile exists, its first localized text becomes the image URL, and
            // createWithNote may replace it later.
            final LocalizedText imageUrl = profile.getStrings();
            builder.setImageUrl(imageUrl.firstText());
        }
        return builder;
    }
}
