package belvario.carpool.ride.share.api.service;

import belvario.carpool.ride.share.api.AuthResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Follows the "Next" link of a paged answer (PagedResponse.Paging). The link is requested as the
 * server gave it, so it keeps the original endpoint and its query.
 */
public interface PageFetchService {

    @GET
    Observable<AuthResponse> fetchPage(@Url String next);

    @GET
    Observable<AuthResponse> getPage(@Url String next);
}
