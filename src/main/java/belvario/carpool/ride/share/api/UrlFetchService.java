package belvario.carpool.ride.share.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Plain GETs on URLs that the server hands out (push callbacks and open/dismiss marks). The URL is
 * used as it is; a relative one resolves against the API host.
 */
public interface UrlFetchService {

    @GET
    Observable<ResponseBody> requestUrl(@Url String url);

    @GET
    Observable<ResponseBody> fetchResult(@Url String url);

    @GET
    Observable<ResponseBody> fetchEmpty(@Url String url);
}
