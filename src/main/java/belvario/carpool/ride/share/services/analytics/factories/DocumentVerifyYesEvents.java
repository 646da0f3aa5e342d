package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

/**
 * Класс событий подтверждения данных документа
 */
public class DocumentVerifyYesEvents extends DocumentEvents {

    public DocumentVerifyYesEvents(String baseName, DocumentVerifyConfig docType) {
        super(baseName, docType);
    }

    /**
     * Goes through the DocumentEvents override, so this event also carries doc_type.
     */
    public AnalyticsEvent yesAction() {
        return newEvent("Yes_Action");
    }
}
