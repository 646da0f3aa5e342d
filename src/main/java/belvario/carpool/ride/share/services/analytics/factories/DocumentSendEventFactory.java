/*
 * Extends DocumentEvents with three parameterless events for sending a document: the request, its
 * success and its failure. The base name and the document verification config go unchanged to the
 * superclass.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class DocumentSendEventFactory extends DocumentEvents {
    public DocumentSendEventFactory(final String baseName, final DocumentVerifyConfig docConfig) {
        super(baseName, docConfig);
    }

    public AnalyticsEvent sendOkEvent() {
        return newEvent("SendOk_Event");
    }

    public AnalyticsEvent sendRequestAction() {
        return newEvent("Send_Request");
    }

    public AnalyticsEvent sendFailedAction() {
        return newEvent("Send_Failed");
    }
}
