/*
 * Reports permission prompts. The from value fixed at construction is attached to both the View
 * and Granted events, so each instance serves one request origin.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class PermissionFactory extends AnalyticsFactory {
	private final String from;

	public PermissionFactory(String baseName, String from) {
		super(baseName);
		this.from = from;
	}

	public AnalyticsEvent view() {
		return newBuilder("View").put("from", from).build();
	}

	public AnalyticsEvent granted() {
		return newBuilder("Granted").put("from", from).build();
	}
}
