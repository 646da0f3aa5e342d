/*
 * Produces two analytics events with no parameters, Next_ActionV2 and Comment_Action, through the
 * inherited newEvent helper; the base name is simply handed to the parent.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class CommentFactory extends AnalyticsFactory {
	public CommentFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent nextV2() {
		return newEvent("Next_ActionV2");
	}

	public AnalyticsEvent comment() {
		return newEvent("Comment_Action");
	}
}
