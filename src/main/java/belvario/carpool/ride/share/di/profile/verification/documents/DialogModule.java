/*
 * Builds a YesEvents from the available_document_dialog string, the same resource that
 * ConfigDialogModule passes to DocumentVerifyYesEvents.
 */
package belvario.carpool.ride.share.di.profile.verification.documents;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.YesEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class DialogModule {

    /**
     * Each call allocates a new YesEvents.
     */
    YesEvents provideDialog(ResourceProvider resourceProvider) {
        return new YesEvents(resourceProvider.getString(R.string.available_document_dialog));
    }
}
