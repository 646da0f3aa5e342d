/*
 * Provides the parts of the document sending step: the upload service taken from the shared API
 * provider, and an analytics event factory built from the send_document string and the document
 * config.
 */
package belvario.carpool.ride.share.di.profile.verification.send;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentUploadService;
import belvario.carpool.ride.share.network.retrofit.ApiServiceProvider;
import belvario.carpool.ride.share.services.analytics.factories.DocumentSendEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class SendDocumentModule {

    DocumentUploadService provideDocumentUploadService(ApiServiceProvider serviceProvider) {
        // Hands back the API provider's service as the upload service; nothing is built here.
        return serviceProvider.apiService();
    }

    DocumentSendEventFactory provideSendEventFactory(ResourceProvider resourceProvider,
                                                     DocumentVerifyConfig documentVerifyConfig) {
        return new DocumentSendEventFactory(resourceProvider.getString(R.string.send_document),
                documentVerifyConfig);
    }
}
