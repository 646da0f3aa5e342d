/*
 * Extends the document event set with an edit action and a validation-failure event that lists
 * mismatched and non-Cyrillic fields as comma-separated text. Both go through the doc_type-adding
 * hooks, so each carries doc_type.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.text.TextUtils;

import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс событий редактирования данных документа
 * Отличается от родительского класса событием ошибки в документе
 */
public class DocumentEditEvents extends DocumentEvents {

    public DocumentEditEvents(String baseName, DocumentVerifyConfig docType) {
        super(baseName, docType);
    }

    public AnalyticsEvent wrongFieldsEvent(DocumentInteractor.DocumentValidationResult validationResult) {
        List<String> wrongFields = new ArrayList<>();
        List<String> nonCyrillicFields = new ArrayList<>();
        if (!validationResult.isNameMatch())
            wrongFields.add("name");
        if (!validationResult.isSurnameMatch())
            wrongFields.add("surname");
        if (!validationResult.isBirthdayMatch())
            wrongFields.add("birthday");
        if (!validationResult.isNameCyrillic())
            nonCyrillicFields.add("name");
        if (!validationResult.isSurnameCyrillic())
            nonCyrillicFields.add("surname");

        // The view event already holds doc_type from the overridden newEvent, so it is copied into
        // a plain builder rather than made through newBuilder. An empty list joins to an empty
        // value, and mismatches in only name and birthday give wrong_fields "name, birthday".
        return new EventBuilder(super.viewAction())
                .put("wrong_fields", TextUtils.join(", ", wrongFields))
                .put("non_cyrillic_fields", TextUtils.join(", ", nonCyrillicFields))
                .build();
    }

    public AnalyticsEvent editAction() {
        return newEvent("Edit_Action");
    }
}
