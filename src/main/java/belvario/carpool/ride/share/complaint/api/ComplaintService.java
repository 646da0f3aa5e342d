/*
 * Retrofit description of the two claim endpoints, both keyed by the object tag produced from the
 * complaint type. Both return the shared AuthResponse envelope.
 */
package belvario.carpool.ride.share.complaint.api;

import belvario.carpool.ride.share.complaint.api.request.ComplaintRequest;
import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ComplaintService {

  /**
   * Posts to /v1/claims/{tag}/{targetId} with ComplaintRequest as the body.
   */
  @POST("/v1/claims/{object}/{target}")
  Observable<AuthResponse> postClaim(
      @Path("object") String tag, @Path("target") String target,
      @Body ComplaintRequest request);

  @GET("/v1/claims/reasons/{object}")
  Observable<AuthResponse> getReasons(@Path("object") String tag);
}
