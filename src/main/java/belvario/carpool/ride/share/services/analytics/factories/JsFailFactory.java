/*
 * Builds a single JS_Failed analytics event with no parameters, from a factory created with the
 * caller's base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class JsFailFactory extends AnalyticsFactory {
	public JsFailFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent jsFailed() {
		return newEvent("JS_Failed");
	}
}
