/*
 * Adds a doc_type parameter, the lowercased name of the document config, to every event an
 * instance makes, by overriding both creation hooks of the parent.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import java.util.Locale;

/**
 * Класс событий, общих для форм подтверждения данных документа, просмотра данных документа
 * и редактирования данных документа
 * Отличается наличием параметра "doc_type"
 */
public class DocumentEvents extends AnalyticsFactory {
    private final String docType;

    public DocumentEvents(String baseName, DocumentVerifyConfig docType) {
        super(baseName);
        // Locale.ROOT keeps the value the same whatever the device locale is.
        this.docType = docType.name().toLowerCase(Locale.ROOT);
    }

    @Override
    AnalyticsEvent newEvent(String name) {
        // The parent's parameterless record is copied into a builder so that doc_type can be
        // added, then built again.
        return addDocType(new EventBuilder(super.newEvent(name))).build();
    }

    @Override
    EventBuilder newBuilder(String name) {
        return addDocType(super.newBuilder(name));
    }

    private EventBuilder addDocType(EventBuilder builder) {
        return builder.put("doc_type", docType);
    }
}
