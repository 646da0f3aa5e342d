/*
 * Builds an analytics event with no parameters, named by the caller, so one factory instance can
 * report any number of ad hoc actions.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class GenericActionFactory extends AnalyticsFactory {
	public GenericActionFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent action(String name) {
		return newEvent(name);
	}
}
