/*
 * Reports trip list actions. Apart from Auth_Action, which has no parameters, each event carries a
 * type of last when isLast is true and future otherwise, so past and upcoming trips share one
 * event name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class TripActionFactory extends AnalyticsFactory {
	public TripActionFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent auth() {
		return newEvent("Auth_Action");
	}

	/**
	 * For example, tripAction(true) yields Trip_Action with type last.
	 */
	public AnalyticsEvent tripAction(boolean isLast) {
		return newBuilder("Trip_Action")
				.put("type", isLast ? "last" : "future")
				.build();
	}

	public AnalyticsEvent passengerAction(boolean isLast) {
		return newBuilder("Passenger_Action")
				.put("type", isLast ? "last" : "future")
				.build();
	}

	public AnalyticsEvent ratePassAction(boolean isLast) {
		return newBuilder("RatePass_Action")
				.put("type", isLast ? "last" : "future")
				.build();
	}

	public AnalyticsEvent rateDriverAction(boolean isLast) {
		return newBuilder("RateDriv_Action")
				.put("type", isLast ? "last" : "future")
				.build();
	}


	public AnalyticsEvent copyAction(boolean isLast) {
		return newBuilder("Copy_Action")
				.put("type", isLast ? "last" : "future")
				.build();
	}
}
