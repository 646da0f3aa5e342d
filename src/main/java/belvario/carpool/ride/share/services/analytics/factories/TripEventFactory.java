/*
 * Builds trip and booking events for one base name and can write itself into a Parcel. Most
 * methods emit actions with no parameters; contactSelect and the interface overrides built on it,
 * the two click events, dataLoaded and bookRequestDecline add string parameters.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.Locale;

public class TripEventFactory extends AnalyticsFactory implements AnalyticsEventSet {
	/**
	 * Parcel readers rebuild the factory through the private constructor, which reads back the
	 * single base name string.
	 */
	public static final Parcelable.Creator<TripEventFactory> CREATOR =
			new Parcelable.Creator<TripEventFactory>() {
		@Override
		public TripEventFactory createFromParcel(Parcel source) {
			return new TripEventFactory(source);
		}

		@Override
		public TripEventFactory[] newArray(int size) {
			return new TripEventFactory[size];
		}
	};

	public TripEventFactory(String baseName) {
		super(baseName);
	}

	/**
	 * Reads exactly one string, matching the one written in writeToParcel, so adding fields
	 * requires changing both methods in the same order.
	 */
	private TripEventFactory(Parcel source) {
		super(source.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the base name is stored, since that is all the constructor needs.
		dest.writeString(getBaseName());
	}

	public AnalyticsEvent newPassenger() {
		return newEvent("NewPassenger_Action");
	}

	public AnalyticsEvent newPassengerContact() {
		return newEvent("NewPassengerContact_Action");
	}

	public AnalyticsEvent newMessage() {
		return newEvent("NewMessage_Action");
	}

	public AnalyticsEvent tripOfferBody() {
		return newEvent("TripOffer_Body");
	}

	public AnalyticsEvent tripOfferBookAction() {
		return newEvent("TripOffer_Book_Action");
	}

	/**
	 * The id becomes the type parameter of ContactSelectDlg_Action; the four overrides below pass
	 * fixed labels.
	 */
	public AnalyticsEvent contactSelect(String id) {
		EventBuilder builder = newBuilder("ContactSelectDlg_Action")
				.put("type", id);

		return builder.build();
	}

	/**
	 * The interface's four actions map to contact labels: callAction to Call, cancelAction to SMS,
	 * confirmAction to Email and declineAction to Chat.
	 */
	@Override
	public AnalyticsEvent callAction() {
		return contactSelect("Call");
	}

	@Override
	public AnalyticsEvent cancelAction() {
		return contactSelect("SMS");
	}

	@Override
	public AnalyticsEvent confirmAction() {
		return contactSelect("Email");
	}

	@Override
	public AnalyticsEvent declineAction() {
		return contactSelect("Chat");
	}

	public AnalyticsEvent bookRequestSrc() {
		return newEvent("BookRequestSrc_Action");
	}

	public AnalyticsEvent bookRequestApprove() {
		return newEvent("BookRequestApprove_Action");
	}

	public AnalyticsEvent approvedBookRequestSrc() {
		return newEvent("ApprovedBookRequestSrc_Action");
	}

	public AnalyticsEvent driverApprovedScreen() {
		return newEvent("DriverApprovedScr_Action");
	}

	public AnalyticsEvent driverApprovedContact() {
		return newEvent("DriverApprovedContact_Action");
	}

	public AnalyticsEvent driverDeclinedBookSrc() {
		return newEvent("DriverDeclinedBookSrc_Action");
	}

	public AnalyticsEvent driverDeclinedBookReview() {
		return newEvent("DriverDeclinedBookReview_Action");
	}

	public AnalyticsEvent driverDeclinedBookSearch() {
		return newEvent("DriverDeclinedBookSearch_Action");
	}

	public AnalyticsEvent passengerDeclinedBookSrc() {
		return newEvent("PassengerDeclinedBookSrc_Action");
	}

	public AnalyticsEvent passDeclinedBookReview() {
		return newEvent("PassDeclinedBookReview_Action");
	}

	/**
	 * The enum constant name is lowercased with Locale.ROOT so the result does not depend on
	 * device language; a constant named NEW_TRIP would give new_trip. subtype is omitted when
	 * entityId is null.
	 */
	public AnalyticsEvent buttonClick(Event.Type type, String entityId) {
		EventBuilder builder = newBuilder("BtnClck_Action")
				.put("type", type.name().toLowerCase(Locale.ROOT));

		if (entityId != null) {
			builder.put("subtype", entityId);
		}

		return builder.build();
	}

	/**
	 * Takes the same parameters as buttonClick but uses the EventClck_Action name; a null entityId
	 * likewise leaves out subtype.
	 */
	public AnalyticsEvent eventClick(Event.Type type, String entityId) {
		EventBuilder builder = newBuilder("EventClck_Action")
				.put("type", type.name().toLowerCase(Locale.ROOT));

		if (entityId != null) {
			builder.put("subtype", entityId);
		}

		return builder.build();
	}


	public AnalyticsEvent dataLoaded(boolean isEmpty) {
		return newBuilder("DataLoaded_Event")
				.put("is_empty", isEmpty ? "true" : "false")
				.build();
	}
	/**
	 * confirmNeeded mirrors editContent as the string true or false.
	 */
	public AnalyticsEvent bookRequestDecline(boolean editContent) {
		return newBuilder("BookRequestDecline_Action")
				.put("confirmNeeded", editContent ? "true" : "false")
				.build();
	}
}
