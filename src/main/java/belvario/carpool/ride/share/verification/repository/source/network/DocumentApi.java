/*
 * Retrofit declarations for two endpoints, both answering with an AuthResponse stream:
 * postDocument posts an inspection id body under a user and document type path, and
 * fetchUploadToken asks for an upload token by doc_type query.
 */
package belvario.carpool.ride.share.verification.repository.source.network;

import belvario.carpool.ride.share.api.auth.inspection.InspectionIdBody;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DocumentApi {

    @POST("/v1/users/{userId}/documents/{documentType}")
    Observable<AuthResponse> postDocument(@Path("userId") String userId, @Path("documentType") String docType, @Body InspectionIdBody body);

    @GET("/v1/documents/token")
    Observable<AuthResponse> fetchUploadToken(@Query("doc_type") String docType);

}
