/*
 * Reports a photo recognition result with its success flag and a confidence percentage.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class PhotoRecognitionFactory extends AnalyticsFactory {
	public PhotoRecognitionFactory(String baseName) {
		super(baseName);
	}

	/**
	 * Confidence is degree times 100 cast to an int, so 0.875 gives 87; the fraction is dropped,
	 * not rounded.
	 */
	public AnalyticsEvent photoRecognized(boolean succeeded, double degree) {
		return newBuilder("PhotoRecognized_Event")
				.put("result", String.valueOf(succeeded))
				.put("confidence", String.valueOf((int)(100 * degree)))
				.build();
	}
}
