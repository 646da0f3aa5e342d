/*
 * Groups trip-related events behind one object without extending AnalyticsFactory. Accept and
 * decline map to the booking result factory's ok and fail events, and draft and publish map to the
 * review event factory's ok and fail events. The four creation and copy events are built directly
 * as EventRecord values named only by their event string.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class TripAnalyticsFactory {
	private final ReviewEventFactory tripEvents;
	private final BookingResultFactory requestEvents;

	public TripAnalyticsFactory(ReviewEventFactory tripEvents, BookingResultFactory requestEvents) {
		this.tripEvents = tripEvents;
		this.requestEvents = requestEvents;
	}

	public AnalyticsEvent offerAccepted() {
		return requestEvents.okEvent();
	}

	public AnalyticsEvent offerDeclined() {
		return requestEvents.failEvent();
	}

	public AnalyticsEvent tripCreationOk() {
		return new AnalyticsFactory.EventRecord("TripCreationOk_Event");
	}

	public AnalyticsEvent tripCreationFail() {
		return new AnalyticsFactory.EventRecord("TripCreationFail_Event");
	}

	public AnalyticsEvent tripCopy() {
		return new AnalyticsFactory.EventRecord("TripCopy_Event");
	}

	public AnalyticsEvent tripCopyFail() {
		return new AnalyticsFactory.EventRecord("TripCopyFail_Event");
	}

	public AnalyticsEvent tripDraft() {
		return tripEvents.okEvent();
	}

	public AnalyticsEvent tripPublish() {
		return tripEvents.failEvent();
	}
}
