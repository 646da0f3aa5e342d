/*
 * Hands out Retrofit service implementations for the app's API interfaces, all sharing one
 * OkHttpClient and one ApiCallAdapterFactory. The constructor derives that client from the
 * injected one, adding timeouts and interceptors, and takes the retry count from the same remote
 * network config. service() builds a Retrofit for the current host on demand and caches one
 * implementation per interface. When the host reported by HostProvider differs from the one the
 * Retrofit was built for, it rebuilds the Retrofit and drops the cache. SendCookieInterceptor and
 * the interceptor from cookieInterceptor() share one CookieStore, which lives as long as this
 * provider.
 */
package belvario.carpool.ride.share.api;

import belvario.carpool.ride.share.data.remote.TripApi;
import belvario.carpool.ride.share.api.push.PushApi;
import belvario.carpool.ride.share.api.question.remote.QuestionApi;
import belvario.carpool.ride.share.api.service.AuthApi;
import belvario.carpool.ride.share.api.service.AuthApiService;
import belvario.carpool.ride.share.api.service.PageFetchService;
import belvario.carpool.ride.share.bankcard.remote.BankCardService;
import belvario.carpool.ride.share.cars.api.BrandApi;
import belvario.carpool.ride.share.complaint.api.ComplaintService;
import belvario.carpool.ride.share.data.location.remote.RideLocationApi;
import belvario.carpool.ride.share.data.profile.source.api.ProfileApi;
import belvario.carpool.ride.share.event.remote.EventApi;
import belvario.carpool.ride.share.net.interceptor.AnalyticsInterceptor;
import belvario.carpool.ride.share.net.interceptor.InterceptorProvider;
import belvario.carpool.ride.share.plate.repository.network.BannerService;
import belvario.carpool.ride.share.review.repository.remote.ReviewApi;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UrlEventResolver;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.analytics.factories.ReviewEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.statistics.remote.StatisticsApi;
import belvario.carpool.ride.share.trip.search.impl.TripSearchApi;
import belvario.carpool.ride.share.verification.repository.source.network.DocumentApi;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST API client. It hands out the Retrofit service of each API area, all built on one
 * client: the shared OkHttpClient plus the signing (common parameters), auth, cookie, analytics and
 * logging interceptors, with timeouts and retries from remote config. The host is read from the
 * HostProvider whenever a service is asked for, and the Retrofit is rebuilt when it changed.
 * Every service answers AuthResponse envelopes; failures arrive as the app's exceptions.
 */
public class ApiServiceProvider {

    private final HostProvider hostProvider;
    private final OkHttpClient httpClient;
    private final ApiCallAdapterFactory callAdapterFactory;
    /**
     * Shared by the sending interceptor and the cookie interceptor from the InterceptorProvider;
     * there is one store per provider instance.
     */
    private final CookieStore cookieStore = new CookieStore();

    /**
     * Keyed by service interface; valid only for the current Retrofit and cleared whenever it is
     * replaced.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;
    /**
     * The host the current Retrofit was built for, compared with HostProvider's answer on every
     * service() call.
     */
    private String retrofitHost;

    public ApiServiceProvider(InterceptorProvider interceptorProvider,
                              RemoteConfigProvider remoteConfig,
                              AnalyticsTracker analyticsTracker,
                              OkHttpClient httpClient,
                              HostProvider hostProvider,
                              UrlEventResolver urlEventResolver) {
        this.hostProvider = hostProvider;
        NetworkConfig networkConfig = remoteConfig.getNetworkConfig();
        // The retry count and the timeouts below come from the same NetworkConfig, read once at
        // construction, so later config changes do not reach this provider.
        this.callAdapterFactory = new ApiCallAdapterFactory(networkConfig.getNetworkRetryCount());

        // newBuilder() keeps the injected client's settings and shares its connection pool, adding
        // to them while leaving the injected client itself unchanged. Timeouts are in
        // milliseconds. Application interceptors see the request in the order they are added, so
        // signing and auth run before cookies are attached, and the one from
        // bodyLoggingInterceptor() runs after all the others.
        OkHttpClient.Builder builder = httpClient.newBuilder()
                .connectTimeout(networkConfig.getNetworkConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(networkConfig.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(interceptorProvider.signingInterceptor())
                .addInterceptor(interceptorProvider.authInterceptor())
                .addInterceptor(new SendCookieInterceptor(cookieStore))
                .addInterceptor(interceptorProvider.cookieInterceptor(cookieStore))
                .addInterceptor(new AnalyticsInterceptor(analyticsTracker, urlEventResolver,
                        new ReviewEventFactory(), new BookingResultFactory()))
                .addInterceptor(interceptorProvider.bodyLoggingInterceptor());
        Interceptor networkInterceptor = interceptorProvider.networkInterceptor();
        // The network interceptor is optional; a null one is skipped rather than added.
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        this.httpClient = builder.build();
    }

    /**
     * Retrofit requires a base URL that ends in a slash, so one is appended when it is missing; a
     * host that already ends in one is kept as it is.
     */
    private static String baseUrl(String host) {
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * Synchronized because it reads and replaces the Retrofit and the cache together. Service
     * objects handed out before a host change keep pointing at the old host; only later calls get
     * the new one.
     */
    private synchronized <T> T service(Class<T> type) {
        String host = hostProvider.getHost();
        // The Retrofit is null only before the first call; after that it is rebuilt only when the
        // host string changes.
        if (retrofit == null || !host.equals(retrofitHost)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl(host))
                    .client(httpClient)
                    .addCallAdapterFactory(callAdapterFactory)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .build();
            retrofitHost = host;
            // Services built by the old Retrofit would still use the old base URL, so they are
            // dropped.
            services.clear();
        }
        Object service = services.get(type);
        if (service == null) {
            service = retrofit.create(type);
            services.put(type, service);
        }
        // The cast cannot fail, because each entry was created by retrofit.create for the same
        // class that keys it.
        return type.cast(service);
    }

    /**
     * Wraps the cached AuthApi in a new AuthApiService on each call; the wrapper holds no state
     * beyond the API and a Gson.
     */
    public AuthApiService getAuthRepository() {
        return new AuthApiService(service(AuthApi.class));
    }

    public TripApi getBookingService() {
        return service(TripApi.class);
    }

    public PageFetchService getPageFetchService() {
        return service(PageFetchService.class);
    }

    public EventApi getPaymentService() {
        return service(EventApi.class);
    }

    public TripSearchApi getRatingService() {
        return service(TripSearchApi.class);
    }

    public StatisticsApi getUploadService() {
        return service(StatisticsApi.class);
    }

    public ReviewApi getProfileService() {
        return service(ReviewApi.class);
    }

    public QuestionApi getCarService() {
        return service(QuestionApi.class);
    }

    public BrandApi getVehicleService() {
        return service(BrandApi.class);
    }

    public ProfileApi getReviewService() {
        return service(ProfileApi.class);
    }

    public RideLocationApi getNotificationService() {
        return service(RideLocationApi.class);
    }

    public BankCardService getUserService() {
        return service(BankCardService.class);
    }

    public DocumentApi getTripService() {
        return service(DocumentApi.class);
    }

    public ComplaintService getRouteService() {
        return service(ComplaintService.class);
    }

    public BannerService getWalletService() {
        return service(BannerService.class);
    }

    public PushApi getContactsService() {
        return service(PushApi.class);
    }

    public UrlFetchService getUrlFetchService() {
        return service(UrlFetchService.class);
    }

    /**
     * Sends the cookies the API set earlier with each request.
     */
    private static final class SendCookieInterceptor implements Interceptor {

        private final CookieStore cookieStore;

        SendCookieInterceptor(CookieStore cookieStore) {
            this.cookieStore = cookieStore;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cookie = cookieStore.getSessionCookie();
            // A Cookie header already on the request is left as it is; the stored cookies are
            // added only when none is set and the store is not empty.
            if (cookie != null && request.header("Cookie") == null) {
                request = request.newBuilder().header("Cookie", cookie).build();
            }
            return chain.proceed(request);
        }
    }
}
