/*
 * Retrofit multipart endpoint that posts an id document for an applicant, identified by the
 * applicantId path plus userId and token queries. It sends two parts, metadata then photo, and
 * returns an empty body stream.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DocumentUploadService {

    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    Observable<Void> uploadIdDocument(@Path("applicantId") String applicantId,
            @Query("userId") String userId,
            @Query("token") String token,
            @Part MultipartBody.Part metaData,
            @Part MultipartBody.Part photo);

}
