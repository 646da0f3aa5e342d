/*
 * Builds a DocumentVerifyYesEvents from the string resource available_document_dialog, looked up
 * through ResourceProvider, together with the given config.
 */
package belvario.carpool.ride.share.di.profile.verification.available;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyYesEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class ConfigDialogModule {

    /**
     * Creates a new instance on every call and resolves the string at that moment.
     */
    DocumentVerifyYesEvents provideConfigDialog(ResourceProvider resourceProvider, DocumentVerifyConfig config) {
        return new DocumentVerifyYesEvents(resourceProvider.getString(R.string.available_document_dialog), config);
    }
}
