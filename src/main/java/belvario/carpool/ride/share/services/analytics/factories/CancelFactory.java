/*
 * Builds the Cancel_Action analytics event and tags it with the screen name that the caller passes
 * in.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class CancelFactory extends AnalyticsFactory {
	public CancelFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent cancel(String name) {
		return newBuilder("Cancel_Action")
				.put("screen", name)
				.build();
	}
}
