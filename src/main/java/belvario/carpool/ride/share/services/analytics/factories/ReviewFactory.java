/*
 * Reports the add-review flow (star taps, sending a review and send success), with the base name
 * read from the add_review_screen string resource.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class ReviewFactory extends AnalyticsFactory {
	public ReviewFactory(ResourceProvider resources) {
		super(resources.getString(R.string.add_review_screen));
	}

	public AnalyticsEvent stars(int stars) {
		return newBuilder("Stars_Action")
				.put("rate", String.valueOf(stars))
				.build();
	}

	/**
	 * isEmpty is the inverse of hasComment, so a review with text sends "false", whereas sendOk
	 * takes isEmpty directly without inverting it. Both events send id as none.
	 */
	public AnalyticsEvent send(int stars, boolean hasComment) {
		return newBuilder("Send_Action")
				.put("rate", String.valueOf(stars))
				.put("isEmpty", hasComment ? "false" : "true")
				.put("id", "none")
				.build();
	}

	public AnalyticsEvent sendOk(int stars, boolean isEmpty) {
		return newBuilder("SendOk_Event")
				.put("rate", String.valueOf(stars))
				.put("isEmpty", isEmpty ? "true" : "false")
                .put("id", "none")
				.build();
	}
}
