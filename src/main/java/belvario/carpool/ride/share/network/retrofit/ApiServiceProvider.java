package belvario.carpool.ride.share.network.retrofit;

import belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentUploadService;

/**
 * Hands out the document upload service, which lives on its own host.
 */
public interface ApiServiceProvider {

    DocumentUploadService apiService();
}
