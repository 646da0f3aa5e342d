/*
 * Builds one Ok_Action analytics event with no parameters, for a factory created with the caller's
 * base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class OkFactory extends AnalyticsFactory {
	public OkFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent okAction() {
		return newEvent("Ok_Action");
	}
}
