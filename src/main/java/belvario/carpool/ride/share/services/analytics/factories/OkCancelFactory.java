/*
 * Builds the two outcomes of an OK/cancel choice, Ok_Action and Cancel_Action, neither with
 * parameters, for a factory created with the caller's base name.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class OkCancelFactory extends AnalyticsFactory {
	public OkCancelFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent okAction() {
		return newEvent("Ok_Action");
	}

	public AnalyticsEvent cancelAction() {
		return newEvent("Cancel_Action");
	}
}
