/*
 * Builds navigable Screens from a string tag and an argument Bundle. The Bundle comes from the
 * target screen's own static helper, or is null when the screen takes no arguments. Several
 * factories share one tag and differ only in arguments, for example TRIP_DETAILS with different
 * TripAction values. A second form nests a screen inside the SEARCH host: tagBundle stores the
 * inner tag under EXTRA_TAG, the inner arguments are merged in, and getTag later reads that tag
 * back. The constants at the end are the names these factories use.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.auth.AuthChooserActivity;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;
import belvario.carpool.ride.share.ui.comments.CommentSelection;
import belvario.carpool.ride.share.ui.comments.TripCommentsFragment;
import belvario.carpool.ride.share.ui.complain.ComplainActivity;
import belvario.carpool.ride.share.ui.createtrip.EditTripActivity;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.events.EventsFragment;
import belvario.carpool.ride.share.ui.mytrips.MyTripsFragment;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import belvario.carpool.ride.share.ui.profile.ProfileFragment;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import belvario.carpool.ride.share.ui.review.AddReviewActivity;
import belvario.carpool.ride.share.ui.review.RideConfirmActivity;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonActivity;
import belvario.carpool.ride.share.ui.search.TripSearchFragment;
import belvario.carpool.ride.share.ui.settings.FeedbackWebViewActivity;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.trips.TripsFragment;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

import java.util.List;

public class Screens {

    public static Screen questionsScreen(long userId, long tripId) {
        return Screen.create(Screens.QUESTIONS, QuestionsActivity.newIntent(userId, tripId));
    }

    public static Screen tutorialScreen() {
        // Passes null, not Bundle.EMPTY as Screen.EMPTY does, so this screen carries no arguments;
        // the same holds for every factory below that passes null.
        return Screen.create(Screens.TUTORIAL, null);
    }

    public static Screen searchRequestScreen() {
        return Screen.create(Screens.SEARCH_REQUEST, null);
    }

    public static Screen searchScreen() {
        return Screen.create(Screens.SEARCH, null);
    }

    public static Screen settingsScreen() {
        return Screen.create(Screens.SETTINGS, null);
    }

    public static Screen editProfileScreen() {
        // Both edit-profile factories share the EDIT_PROFILE tag; only the boolean given to
        // ProfileEditActivity.createArguments differs, false here and true in
        // editProfileScreenWithFlag.
        return Screen.create(Screens.EDIT_PROFILE, ProfileEditActivity.createArguments(false));
    }

    public static Screen editProfileScreenWithFlag() {
        return Screen.create(Screens.EDIT_PROFILE, ProfileEditActivity.createArguments(true));
    }

    public static Screen defaultAuthScreen() {
        // Produces an AUTH screen through authScreen, not an AUTH_CHOOSER screen.
        return authScreen(AuthChooserViewType.DEFAULT);
    }

    public static Screen verifyPhoneScreen() {
        return Screen.create(Screens.VERIFY_PHONE, null);
    }

    public static Screen verifyCodeScreen() {
        return Screen.create(Screens.VERIFY_CODE, null);
    }

    public static Screen addPhoneScreen() {
        return Screen.create(Screens.ADD_PHONE, null);
    }

    public static Screen createTripScreen() {
        return Screen.create(Screens.CREATE_TRIP, null);
    }

    public static Screen complainScreen(long tripId, ComplainType type) {
        return Screen.create(Screens.COMPLAIN, ComplainActivity.createArguments(tripId, type));
    }

    public static Screen addReviewScreen(long tripId, ReviewInfo.ReviewStatus status) {
        return Screen.create(Screens.ADD_REVIEW, AddReviewActivity.createArguments(tripId, status));
    }

    public static Screen rideDeclinedReasonScreen(long userId, ReviewInfo reviewInfo) {
        return Screen.create(RIDE_DECLINED_REASON, RideDeclinedReasonActivity.newArguments(userId, reviewInfo));
    }

    public static Screen repeatTripScreen(long tripId, RouterProvider destination, RepeatTripEventFactory.From from) {
        // RouterProvider extends Parcelable, which is what allows the destination to be carried in
        // the argument Bundle.
        return Screen.create(Screens.REPEAT_TRIP, RepeatTripActivity.createArguments(tripId, destination, from));
    }

    public static Screen eventsScreen(Event event, EventPushAction eventPushAction) {
        // EVENTS is shared by three factories: this one with an event and a push action,
        // eventsListScreen with null arguments, and eventsBundleScreen with a caller-supplied
        // Bundle.
        return Screen.create(EVENTS, EventsFragment.createArguments(event, eventPushAction));
    }

    public static Screen authChooserScreen(SocialAuthScreenType socialAuthScreenType, AuthChooserViewType authChooserViewType) {
        return Screen.create(Screens.AUTH_CHOOSER, AuthChooserActivity.createArguments(socialAuthScreenType, authChooserViewType));
    }

    public static Screen editTripScreen(TripRecord tripRecord, EditTripStep currentStep) {
        // Delegates with TripEditAction.NONE, so a plain edit and an edit with an action share the
        // EDIT_TRIP tag and one argument builder.
        return editTripWithActionScreen(tripRecord, currentStep, TripEditAction.NONE);
    }

    public static Screen editTripWithActionScreen(TripRecord tripRecord, EditTripStep currentStep, TripEditAction action) {
        return Screen.create(EDIT_TRIP, EditTripActivity.createArguments(tripRecord, currentStep, action));
    }

    public static Screen tripCommentsScreen(TripRecord tripRecord, CommentSelection commentSelection, boolean shouldFocus) {
        return Screen.create(TRIP_COMMENTS, TripCommentsFragment.createArguments(tripRecord, commentSelection, shouldFocus));
    }

    public static Screen authScreen(AuthChooserViewType viewType) {
        return Screen.create(Screens.AUTH, AuthenticatorActivity.createArguments(viewType));
    }

    public static Screen bankCardWebViewScreen(String url, BankCardEventFactory.From from) {
        return Screen.create(Screens.BANK_CARD_WEB_VIEW, BankCardBindActivity.buildArgs(url, from));
    }

    public static Screen createTripPointsScreen() {
        return Screen.create(Screens.CREATE_TRIP_POINTS, null);
    }

    public static Screen createTripPriceScreen() {
        return Screen.create(Screens.CREATE_TRIP_PRICE, null);
    }

    public static Screen editTripPaymentScreen() {
        return Screen.create(Screens.EDIT_TRIP_PAYMENT, null);
    }

    public static Screen createTripDetailsScreen() {
        return Screen.create(Screens.CREATE_TRIP_DETAILS, null);
    }

    public static Screen createTripDescriptionScreen() {
        return Screen.create(Screens.CREATE_TRIP_DESCRIPTION, null);
    }

    public static Screen createTripCarsScreen() {
        return Screen.create(Screens.CREATE_TRIP_CARS, null);
    }

    public static Screen createTripConfirmationScreen() {
        return Screen.create(Screens.CREATE_TRIP_CONFIRMATION, null);
    }

    public static Screen myTripsScreen() {
        // MY_TRIPS also backs myTripsShareScreen, myTripsRepeatScreen and myTripsBundleScreen;
        // this variant carries no arguments.
        return Screen.create(Screens.MY_TRIPS, null);
    }

    public static Screen eventsListScreen() {
        return Screen.create(Screens.EVENTS, null);
    }

    public static Screen addCarScreen() {
        return Screen.create(Screens.ADD_CAR, null);
    }

    public static Screen editCarScreen() {
        // Shares EDIT_CAR with editCarStandaloneScreen, which adds search parameters and passes
        // true to CarEditStandaloneActivity.createArguments.
        return Screen.create(Screens.EDIT_CAR, null);
    }

    public static Screen addPassportScreen() {
        return Screen.create(Screens.ADD_PASSPORT, null);
    }

    public static Screen addLicenceScreen() {
        return Screen.create(Screens.ADD_LICENCE, null);
    }

    public static Screen deprecateErrorScreen() {
        return Screen.create(Screens.DEPRECATE_ERROR, null);
    }

    public static Screen developerSettingsScreen() {
        return Screen.create(Screens.DEVELOPER_SETTINGS, null);
    }

    public static Screen profileTabScreen() {
        return Screen.create(Screens.PROFILE_TAB, null);
    }

    public static Screen aboutScreen() {
        return Screen.create(Screens.ABOUT, null);
    }

    public static Screen myPromoCodesScreen() {
        return Screen.create(Screens.MY_PROMO_CODES, null);
    }

    public static Screen tripSubscriptionsScreen() {
        return Screen.create(Screens.TRIP_SUBSCRIPTIONS, null);
    }

    public static Screen createTripFirstStepScreen(long source, long destination, long startTime, long timespan) {
        // Same CREATE_TRIP tag as createTripScreen, but here the arguments carry source,
        // destination, start time and timespan.
        return Screen.create(Screens.CREATE_TRIP, CreateTripFirstStepFragment.createArguments(source, destination, startTime, timespan));
    }

    public static Screen editTripStepsScreen(TripRecord tripRecord, List<EditTripStep> steps) {
        // Takes a whole list of steps via createStepsArguments, whereas editTripWithActionScreen
        // passes one current step and an action; both use EDIT_TRIP.
        return Screen.create(Screens.EDIT_TRIP, EditTripActivity.createStepsArguments(tripRecord, steps));
    }

    public static Screen myTripsShareScreen(TripCriteria tripCriteria) {
        return Screen.create(Screens.MY_TRIPS, MyTripsFragment.createArguments(MyTripsAction.SHARE, tripCriteria));
    }

    public static Screen tripEditCarAvatarScreen(long tripId) {
        // This and tripOnlinePaymentScreen pass -1 in the two positions that tripBookScreen fills
        // with pointA and pointB, and differ only in the TripAction.
        return Screen.create(Screens.TRIP_DETAILS, TripInfoActivity.createArguments(tripId, -1, -1, TripAction.EDIT_CAR_AVATAR));
    }

    public static Screen tripOnlinePaymentScreen(long tripId) {
        return Screen.create(Screens.TRIP_DETAILS, TripInfoActivity.createArguments(tripId, -1, -1, TripAction.ADD_ONLINE_PAYMENT));
    }

    public static Screen tripDetailsScreen(long tripId) {
        // Same as tripInfoScreen(tripId, -1, -1); no TripAction is set because
        // createArgumentsWithoutAction is used.
        return tripInfoScreen(tripId, -1, -1);
    }

    public static Screen profileScreen(long userId) {
        return Screen.create(Screens.PROFILE, ProfileFragment.createUserArguments(userId));
    }

    public static Screen myTripsRepeatScreen(long tripId) {
        // Uses the same MyTripsFragment.createArguments helper as myTripsShareScreen, but with
        // REPEAT and a trip id instead of SHARE and a TripCriteria.
        return Screen.create(Screens.MY_TRIPS, MyTripsFragment.createArguments(MyTripsAction.REPEAT, tripId));
    }

    public static Screen rideConfirmScreen(long tripId) {
        return Screen.create(RIDE_CONFIRM, RideConfirmActivity.createArguments(tripId));
    }

    public static Screen profileActionScreen(ProfileAction action) {
        // PROFILE is shared with profileScreen and profileWithIdScreen; this variant passes 0 and
        // the action to ProfileFragment.buildArguments.
        return Screen.create(Screens.PROFILE, ProfileFragment.buildArguments(0, action));
    }

    public static Screen chromeCustomTabsScreen(String url) {
        // The argument Bundle is built by ChromeNavigator.createUrlBundle rather than by an
        // activity helper.
        return Screen.create(Screens.CHROME_CUSTOM_TABS, ChromeNavigator.createUrlBundle(url));
    }

    public static Screen webViewScreen(String url) {
        // Delegates to webViewWithTitleScreen with an empty title, so both produce a WEB_VIEW
        // screen.
        return webViewWithTitleScreen(url, "");
    }

    // Bundle that carries the tag of the screen to open inside the host screen
    private static Bundle tagBundle(String tag) {
        // A new Bundle on each call, so callers can merge their own arguments into it with putAll
        // without touching other screens.
        Bundle bundle = new Bundle();
        // getTag reads the inner tag back from this same key.
        bundle.putString(Screens.EXTRA_TAG, tag);
        return bundle;
    }

    public static Screen avatarViewerScreen(String avatarUrl) {
        return Screen.create(Screens.AVATAR_VIEWER, AvatarViewerActivity.newArguments(avatarUrl));
    }

    public static Screen tripBookScreen(long tripId, long pointA, long pointB) {
        // Takes the same three ids as tripInfoScreen but also sets TripAction.BOOK.
        return Screen.create(Screens.TRIP_DETAILS, TripInfoActivity.createArguments(tripId, pointA, pointB, TripAction.BOOK));
    }

    public static Screen tripInfoScreen(long tripId, long pointA, long pointB) {
        return Screen.create(Screens.TRIP_DETAILS, TripInfoActivity.createArgumentsWithoutAction(tripId, pointA, pointB));
    }

    public static Screen searchResultBundleScreen(Bundle arguments) {
        // Produces a SEARCH screen, not a SEARCH_RESULT one. EXTRA_TAG is written first and the
        // caller's arguments are copied over it, so an EXTRA_TAG key inside arguments would
        // replace the inner tag.
        Bundle tagBundle = tagBundle(Screens.SEARCH_RESULT);
        tagBundle.putAll(arguments);
        return Screen.create(SEARCH, tagBundle);
    }

    public static Screen searchResultScreen(long startTime, long timespan, long tripId) {
        // Standalone SEARCH_RESULT screen; searchResultWithTripsScreen builds the same round-trip
        // arguments but wraps them in the SEARCH host.
        return Screen.create(Screens.SEARCH_RESULT, TripsFragment.createRoundTripArguments(startTime, timespan, tripId));
    }

    public static Screen myTripsBundleScreen(Bundle arguments) {
        // The caller's Bundle is used as the MY_TRIPS arguments without any tag wrapping.
        return Screen.create(Screens.MY_TRIPS, arguments);
    }

    public static Screen searchRequestWithFiltersScreen(long startTime, long timespan, long tripId) {
        // Example: searchRequestWithFiltersScreen(t, s, id) yields a Screen named search whose
        // Bundle holds extra_tag set to search_request plus the TripSearchFragment arguments, and
        // getTag on that Bundle returns search_request.
        Bundle tagBundle = tagBundle(Screens.SEARCH_REQUEST);
        tagBundle.putAll(TripSearchFragment.createArguments(startTime, timespan, tripId));
        return Screen.create(SEARCH, tagBundle);
    }

    public static Screen eventsBundleScreen(Bundle arguments) {
        return Screen.create(Screens.EVENTS, arguments);
    }

    public static Screen mainScreen(Screen defaultScreen) {
        // The default Screen is packed into the MAIN screen's Bundle by
        // NavigationActivity.createScreenBundle, so one Screen travels inside another.
        return Screen.create(Screens.MAIN, NavigationActivity.createScreenBundle(defaultScreen));
    }

    public static Screen searchResultWithTripsScreen(long startTime, long timespan, long tripId) {
        Bundle tagBundle = tagBundle(Screens.SEARCH_RESULT);
        tagBundle.putAll(TripsFragment.createRoundTripArguments(startTime, timespan, tripId));
        return Screen.create(SEARCH, tagBundle);
    }

    public static String getTag(Bundle arguments) {
        // Bundle.getString returns null when EXTRA_TAG is absent. A null Bundle throws
        // NullPointerException, as with the arguments of searchScreen(), which passes null.
        return arguments.getString(Screens.EXTRA_TAG);
    }

    public static Screen searchResultDetailsScreen(long source, long destination, long time) {
        // Unlike the round-trip variants, this takes source, destination and a single time, and
        // passes false as the last argument to TripsFragment.createArguments.
        Bundle tagBundle = tagBundle(Screens.SEARCH_RESULT);
        tagBundle.putAll(TripsFragment.createArguments(source, destination, time, false));
        return Screen.create(SEARCH, tagBundle);
    }

    public static Screen finishCreateTripScreen(Bundle successBundle) {
        // The success Bundle is used unchanged and gets no tag.
        return Screen.create(FINISH_CREATE_TRIP, successBundle);
    }

    public static Screen editCarStandaloneScreen(RideSearchParams searchParams) {
        return Screen.create(EDIT_CAR, CarEditStandaloneActivity.createArguments(searchParams, true));
    }

    public static Screen registrationScreen(long tripId, String authEmail) {
        return Screen.create(REGISTRATION, RegistrationActivity.createArguments(tripId, authEmail));
    }

    public static Screen webViewWithTitleScreen(String url, String title) {
        // The third argument to WebViewActivity.createArguments is always an empty string here;
        // feedbackWebViewScreen does the same with FeedbackWebViewActivity.
        return Screen.create(WEB_VIEW, WebViewActivity.createArguments(url, title, ""));
    }

    public static Screen feedbackWebViewScreen(String email, String tripNumber) {
        return Screen.create(FEEDBACK_WEB_VIEW, FeedbackWebViewActivity.createArguments(email, tripNumber, ""));
    }

    public static Screen tripAddMeetPointScreen(long tripId, long pointsId) {
        // Like the other TRIP_DETAILS action factories, this passes -1 for both points, but uses
        // createArgumentsWithLocation to add pointsId.
        return Screen.create(TRIP_DETAILS, TripInfoActivity.createArgumentsWithLocation(tripId, -1, -1, TripAction.ADD_MEET_POINT, pointsId));
    }

    public static Screen profileWithIdScreen(long userId, long tripId) {
        return Screen.create(PROFILE, ProfileFragment.createArguments(userId, tripId));
    }

    /**
     * This is the Bundle key under which tagBundle stores the inner tag; the constants below are
     * screen names, not Bundle keys.
     */
    public final static String EXTRA_TAG = "extra_tag";
    /**
     * Host tag for nested screens. SEARCH_RESULT and SEARCH_REQUEST are used both as standalone
     * screen names and as inner tags stored under EXTRA_TAG.
     */
    public static final String SEARCH    = "search";
    public static final String SEARCH_RESULT = "search_result";
    public static final String SEARCH_REQUEST = "search_request";
    public static final String CREATE_TRIP = "create_trip";
    public static final String MY_TRIPS = "my_trips";
    public static final String EVENTS = "events";
    public static final String MAIN = "main";
    public static final String SETTINGS = "Settings";
    public static final String EDIT_TRIP = "edit_trip";
    public static final String COMPLAIN = "complain";
    public static final String ADD_REVIEW = "add_review";
    public static final String RIDE_DECLINED_REASON = "ride_declined_reason";
    public static final String REPEAT_TRIP = "repeat_trip";
    public static final String TRIP_DETAILS = "trip_details";
    public static final String AUTH = "auth";
    public static final String AUTH_CHOOSER = "auth_chooser";
    public static final String TRIP_COMMENTS = "trip_comments";

    public static final String CREATE_TRIP_POINTS = "create_trip_points";
    public static final String CREATE_TRIP_PRICE = "create_trip_price";
    public static final String EDIT_TRIP_PAYMENT = "edit_trip_payment";
    public static final String CREATE_TRIP_DETAILS = "create_trip_details";
    public static final String CREATE_TRIP_DESCRIPTION = "create_trip_description";
    public static final String CREATE_TRIP_CARS = "create_trip_cars";
    public static final String CREATE_TRIP_CONFIRMATION = "create_trip_confirmation";
    public static final String FINISH_CREATE_TRIP = "finish_create_trip";
    public static final String ADD_PHONE = "add_phone";
    public static final String VERIFY_PHONE = "verify_phone";
    public static final String VERIFY_CODE = "verify_code";
    public static final String EDIT_PROFILE = "edit_profile";
    public static final String ADD_CAR = "add_car";
    public static final String EDIT_CAR = "edit_car";
    public static final String ADD_PASSPORT = "add_passport";
    public static final String ADD_LICENCE = "add_licence";
    public static final String DEVELOPER_SETTINGS = "developerSettings";
    public static final String REGISTRATION = "registration";
    public static final String PROFILE = "profile";
    public static final String BANK_CARD_WEB_VIEW = "bank_card_web_view";
    public static final String DEPRECATE_ERROR = "deprecate_error";
    public static final String PROFILE_TAB = "profile_tab";
    public static final String ABOUT = "about";
    public static final String MY_PROMO_CODES = "my_promo_codes";
    public static final String CHROME_CUSTOM_TABS = "chrome_custom_tabs";
    public static final String TRIP_SUBSCRIPTIONS = "trip_subscriptions";
    public static final String AVATAR_VIEWER = "avatar_viewer";
    public static final String WEB_VIEW = "web_view";
    public static final String FEEDBACK_WEB_VIEW = "feedback_web_view";
    /**
     * Private, so code outside this class gets this tag only as the name of a Screen built by
     * rideConfirmScreen.
     */
    private static final String RIDE_CONFIRM = "ride_confirm";

    public static final String QUESTIONS = "questions";

    /**
     * Private like RIDE_CONFIRM; tutorialScreen is its only use in this class.
     */
    private static final String TUTORIAL = "tutorial";
}
