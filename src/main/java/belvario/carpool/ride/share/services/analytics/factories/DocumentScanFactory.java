/*
 * Adds a Scan_Action event with no parameters on top of DocumentEvents, passing the base name and
 * verification config straight through.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class DocumentScanFactory extends DocumentEvents {

	public DocumentScanFactory(String baseName, DocumentVerifyConfig config) {
		super(baseName, config);
	}

	public AnalyticsEvent scanAction() {
		return newEvent("Scan_Action");
	}
}
