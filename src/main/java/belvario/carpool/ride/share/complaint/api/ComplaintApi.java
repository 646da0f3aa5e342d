/*
 * Wraps the route service's claim endpoints: builds the request body for a complaint and turns the
 * reasons response into ComplaintTarget objects. A single ClaimsConverter with its own Gson is
 * created per instance and reused for every fetch.
 */
package belvario.carpool.ride.share.complaint.api;

import belvario.carpool.ride.share.complaint.api.impl.ClaimsConverter;
import belvario.carpool.ride.share.complaint.api.request.ComplaintRequest;
import belvario.carpool.ride.share.complaint.api.response.ComplaintTarget;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;
import rx.Completable;
import rx.functions.Func1;

public class ComplaintApi {

  private final ApiServiceProvider apiClient;
  private ClaimsConverter converter;

  public ComplaintApi(ApiServiceProvider apiClient) {
    this.apiClient = apiClient;
    this.converter = new ClaimsConverter(new Gson());
  }

  public Completable sendComplaint(final String tag, final IdLabel target, final long objectId,
                             final String reasonTag, final String message) {
    // The object id and reason tag are always sent; the message is attached only when it is
    // neither null nor empty, otherwise the field stays null.
    final ComplaintRequest request = new ComplaintRequest(objectId, reasonTag);
    if (!StringUtils.isNullOrEmpty(message)) {
      request.setMessage(message);
    }
    // toCompletable drops the response body, so callers learn only whether the request succeeded
    // or failed.
    return apiClient.getRouteService()
        .postClaim(tag, target.id(), request)
        .toCompletable();
  }

  public Observable<List<ComplaintTarget>> fetchReasons(final String tag) {
    return apiClient.getRouteService()
        .getReasons(tag)
        .flatMap(new Func1<AuthResponse, Observable<List<ComplaintTarget>>>() {

          @Override
          public Observable<List<ComplaintTarget>> call(AuthResponse remoteResult) {
            JsonObject result = remoteResult.getResult();
            // The response's result object is parsed as a wrapper holding a "Claims" list, which
            // is emitted as one list per response.
            return Observable.just(converter.parseResult(result)
                .getItems());
          }
        });
  }
}
