/*
 * Reports whether a deeplink was handled and how long it took. The elapsed milliseconds are
 * bucketed so that the duration parameter takes only a few distinct values.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class DeeplinkFactory extends AnalyticsFactory {
	public DeeplinkFactory(String baseName) {
		super(baseName);
	}

	private int roundTo(long value, int mod) {
		// Divides as a float and multiplies back: 1499 with mod 1000 gives 1.499, which rounds to
		// 1 and returns 1000, while 950 with mod 100 rounds 9.5 up to 10 and gives 1000.
		float coef = value / (float) mod;
		return Math.round(coef) * mod;
	}

	// Elapsed time since startTime, rounded to 100 ms below a second and to 1000 ms above
	private String elapsedBucket(long startTime) {
		long dur = System.currentTimeMillis() - startTime;
		if (dur > 10000) {
			return "10000+";
		}

		int mod = dur < 1000 ? 100 : 1000;
		dur = roundTo(dur, mod);
		return String.valueOf(dur);
	}

	public AnalyticsEvent deeplinkReceived(boolean success, long startTime) {
		return newBuilder("DeeplinkReceived")
				.put("handled", String.valueOf(success))
				.put("duration", elapsedBucket(startTime))
				.build();
	}
}
