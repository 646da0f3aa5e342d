/*
 * Builds analytics events for the trip details screen, named from a screen string resource plus a
 * fixed suffix, and carries that base name and an event prefix through a Parcel. Most methods emit
 * a parameterless event through newEvent. The rest fill a builder: from a trip view model in the
 * data-loaded events, from a fixed object tag in the car events that splice EVENT_PREFIX into the
 * name, or from a caller value. Enum-like values are lowercased with Locale.ROOT, and missing ones
 * become none. writeToParcel and the private Parcel constructor must keep the same field order.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewModelBase;

import java.util.Locale;

public class TripDetailsEvents extends AnalyticsFactory
        implements AnalyticsEventSet, Parcelable {

    /**
     * Spliced between the base name and the suffix of the four car events, and kept through
     * parceling along with the base name.
     */
    private final String EVENT_PREFIX;

    /**
     * Reads in the order writeToParcel writes, base name first and then prefix; swapping either
     * side would swap the two values.
     */
    private TripDetailsEvents(Parcel in) {
        super(in.readString());
        EVENT_PREFIX = in.readString();
    }

    public TripDetailsEvents(ResourceProvider resProvider, String eventPrefix) {
        super(resProvider.getString(R.string.trip_details_screen));
        EVENT_PREFIX = eventPrefix;
    }

    private String formatAvailability(final DriverInfo summary) {
        // Gives "true" only when the summary and its social network info are both present, so a
        // null summary yields "false" rather than throwing.
        return String.valueOf(summary != null
                && summary.getSocialNetworkInfo() != null);
    }

    private String formatRideStatus(final TripViewModelBase viewModel) {
        // A null status becomes none. Otherwise the value's toString is lowercased, and
        // Locale.ROOT keeps the text the same on every device locale.
        return viewModel.getRequestStatus() != null
                ? viewModel.getRequestStatus().toString().toLowerCase(Locale.ROOT) : "none";
    }

    private EventBuilder buildDataLoaded(
            final TripViewModelBase viewModel, TripBookWarning type) {
        // Returned unbuilt so that dataLoadedWithSupport can add has_support before build. is_full
        // is "true" only when getDurationMinutes is zero, and a null type throws
        // NullPointerException.
        return newBuilder("DataLoaded_Event")
                .put("role", formatRole(viewModel))
                .put("ride_status", formatRideStatus(viewModel))
                .put("is_full", String.valueOf(viewModel.getDurationMinutes() == 0))
                .put("type", type.toString().toLowerCase(Locale.ROOT))
                .put(
                        "driver_social_network",
                        formatAvailability(viewModel.getSummary())
                )
                .put("booking_auto_confirmation", String.valueOf(viewModel.isShared()))
                .put("driver_license_verified", String.valueOf(viewModel.isReviewed()))
                .put("driver_passport_verified", String.valueOf(viewModel.isActive()))
                .put("driver_social_verified", String.valueOf(viewModel.isOwnTrip()))
                .put("driver_has_additional_phone", String.valueOf(viewModel.isCancelled()));
    }

    private String formatRole(final TripViewModelBase viewModel) {
        // Uses the same null handling as formatRideStatus: a missing role is reported as none.
        return viewModel.getRole() != null
                ? viewModel.getRole().toString().toLowerCase(Locale.ROOT) : "none";
    }

    private AnalyticsEvent contactSelectEvent(String status) {
        // The four contact overrides below all emit ContactSelectDlg_Action and differ only in
        // this type value.
        return newBuilder("ContactSelectDlg_Action")
                    .put("type", status)
                    .build();
    }

    public AnalyticsEvent addCardEvent(final Boolean isOnlPay) {
        // isOnlPay is boxed, so String.valueOf takes the Object overload, and a null becomes the
        // text "null" rather than failing.
        return newBuilder("AddCard_Action")
                .put("approved_onlpay_passengers", String.valueOf(isOnlPay))
                .build();
    }

    public AnalyticsEvent wantGoEvent(int seatsNum, TripBookWarning rideType) {
        // rideType must be non-null; its toString is lowercased under Locale.ROOT.
        return newBuilder("WantGo_Action")
                .put("seats_count", String.valueOf(seatsNum))
                .put("type", rideType.toString().toLowerCase(Locale.ROOT))
                .build();
    }

    public AnalyticsEvent dataLoadedEvent(final TripViewModelBase viewModel,
                                          final TripBookWarning warnType) {
        return buildDataLoaded(viewModel, warnType).build();
    }

    public AnalyticsEvent dataLoadedWithSupport(
            final TripViewModelBase viewModel, final TripBookWarning warnType, boolean hasSupport) {
        // Adds has_support on top of every parameter of dataLoadedEvent.
        return buildDataLoaded(viewModel, warnType)
                .put("has_support", String.valueOf(hasSupport))
                .build();
    }

    @Override
    public AnalyticsEvent callAction() {
        return contactSelectEvent("Call");
    }

    @Override
    public AnalyticsEvent cancelAction() {
        return contactSelectEvent("SMS");
    }

    @Override
    public AnalyticsEvent confirmAction() {
        return contactSelectEvent("Email");
    }

    @Override
    public AnalyticsEvent declineAction() {
        return contactSelectEvent("Chat");
    }

    public AnalyticsEvent chatBlockEvent() {
        return newEvent("ChatBlock_Action");
    }

    public AnalyticsEvent viewersAllEvent() {
            return newEvent("ViewersAll_Action");
    }

    public AnalyticsEvent ratePassEvent() {
        return newEvent("RatePass_Action");
    }

    public AnalyticsEvent carAction() {
            // With prefix P, the name is the base name followed by P_Action, with object=car;
            // carPhotoAction reuses that name with object=car_photo.
            return newBuilder(EVENT_PREFIX + "_Action")
                    .put("object", "car").build();
    }

    public AnalyticsEvent carPhotoAction() {
        return newBuilder(EVENT_PREFIX + "_Action")
                .put("object", "car_photo").build();
    }

    public AnalyticsEvent carShowEvent() {
        // The show events put Show_Event after the prefix, so they stay distinct from the prefix
        // actions while using the same object values.
        return newBuilder(EVENT_PREFIX + "Show_Event")
                .put("object", "car").build();
    }

    public AnalyticsEvent carPhotoShowEvent() {
        return newBuilder(EVENT_PREFIX + "Show_Event")
                .put("object", "car_photo").build();
    }

    public AnalyticsEvent askDriverPhotoEvent() {
        return newEvent("AskDriverPhoto_Action");
    }

    public AnalyticsEvent askPassportEvent() {
        return newEvent("AskPassport_Action");
    }

    public AnalyticsEvent askOnlinePaymentEvent() {
        return newEvent("AskOnlinePaym_Action");
    }

    public AnalyticsEvent emptyBlockedView() {
        return newEvent("EmptyBlocked_View");
    }

    public AnalyticsEvent currViewersStartEvent() {
        return newEvent("CurrViewersStart_Event");
    }

    public AnalyticsEvent turnOnlinePaymentEvent() {
        return newEvent("TurnOnlPaym_Action");
    }

    public AnalyticsEvent supportAction() {
        return newEvent("Support_action");
    }

    public AnalyticsEvent meetPointAction() {
        return newEvent("MeetPoint_Action");
    }

    public AnalyticsEvent mapAction() {
        return newEvent("Map_Action");
    }

    public AnalyticsEvent cancelRequestAction() {
        return newEvent("CancelRequest_Action");
    }

    public AnalyticsEvent chatWriteAction() {
        return newEvent("ChatWrite_Action");
    }

    /**
     * Follow and unfollow are the two taps on the trip's follow toggle.
     */
    public AnalyticsEvent followClicked() {
        return newEvent("Follow_Action");
    }

    public AnalyticsEvent unfollowClicked() {
        return newEvent("Unfollow_Action");
    }

    public AnalyticsEvent contactEvent(boolean hasAdditional) {
        return newBuilder("Contact_Action")
                .put("has_additional", String.valueOf(hasAdditional)).build();
    }

    public AnalyticsEvent phoneAction(boolean vcIsMain) {
        return newBuilder("Phone_Action")
                .put("type", vcIsMain ? "main" : "additional").build();
    }

    public AnalyticsEvent currViewersEndEvent(long startedTrips) {
        // Counts up to 10 are sent as numbers and larger ones as long: 10 gives "10" and 11 gives
        // "long".
        String tripsNumGroup = startedTrips <= 10 ? String.valueOf(startedTrips) : "long";

        return newBuilder("CurrViewersEnd_Event")
                .put("duration", tripsNumGroup).build();
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public AnalyticsEvent reportAction(String actionSource) {
        // reportAction, editAction, deleteAction and copyAction share one shape: a fixed suffix
        // plus the caller's source under from.
        return newBuilder("Report_Action").put("from", actionSource).build();
    }

    public AnalyticsEvent editAction(String actionSource) {
        return newBuilder("Edit_Action").put("from", actionSource).build();
    }

    public AnalyticsEvent deleteAction(String actionSource) {
        return newBuilder("Delete_Action").put("from", actionSource).build();
    }

    public AnalyticsEvent copyAction(String actionSource) {
        return newBuilder("Copy_Action").put("from", actionSource).build();
    }

    public AnalyticsEvent askLocationAction(String requestType) {
        // askLocationAction and setLocationAction pass requestType through unchanged under type.
        return newBuilder("AskLocation_Action").put("type", requestType).build();
    }

    public AnalyticsEvent setLocationAction(String requestType) {
        return newBuilder("SetLocation_Action").put("type", requestType).build();
    }

    public AnalyticsEvent cancelRqstConfirmAction(int numPassengers) {
        return newBuilder("CancelRqstConfirm_Action")
                .put("id", String.valueOf(numPassengers)).build();
    }

    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * typed array for the framework.
     */
    public static final Creator<TripDetailsEvents> CREATOR = new Creator<TripDetailsEvents>() {
        @Override
        public TripDetailsEvents createFromParcel(Parcel in) {
            return new TripDetailsEvents(in);
        }

        @Override
        public TripDetailsEvents[] newArray(int size) {
            return new TripDetailsEvents[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two strings are written because the parent's state is the base name alone, and
        // the read order must stay the same.
        dest.writeString(getBaseName());
        dest.writeString(EVENT_PREFIX);
    }
}
