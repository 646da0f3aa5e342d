/*
 * Reports Book_Action and Ask_Action events. The base name is read from the masked_phone_dlg
 * string resource through the given ResourceProvider, so callers never choose it.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class PhoneMaskFactory extends AnalyticsFactory {
	public PhoneMaskFactory(ResourceProvider resources) {
		super(resources.getString(R.string.masked_phone_dlg));
	}

	public AnalyticsEvent bookAction() {
		return newEvent("Book_Action");
	}

	public AnalyticsEvent askAction() {
		return newEvent("Ask_Action");
	}
}
