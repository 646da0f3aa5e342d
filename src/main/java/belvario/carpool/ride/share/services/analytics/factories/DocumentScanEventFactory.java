/*
 * Adds a ScanOk_Event to the document events base, passing both the base name and the document
 * verification config unchanged to DocumentEvents.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class DocumentScanEventFactory extends DocumentEvents {
    public DocumentScanEventFactory(final String baseName, final DocumentVerifyConfig docConfig) {
        super(baseName, docConfig);
    }

    public AnalyticsEvent scanOkEvent() {
        return newEvent("ScanOk_Event");
    }
}
