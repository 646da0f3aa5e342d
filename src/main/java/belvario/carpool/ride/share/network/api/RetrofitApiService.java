/*
 * Builds the document upload client. The constructor derives one OkHttpClient from the injected
 * one, adding timeouts from NetworkConfig plus analytics and logging interceptors. apiService then
 * builds a fresh Retrofit on every call from that client and the host current at that moment, so a
 * host change takes effect on the next call without rebuilding the client.
 */
package belvario.carpool.ride.share.network.api;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.net.interceptor.AnalyticsInterceptor;
import belvario.carpool.ride.share.network.retrofit.ApiServiceProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UrlMapper;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.analytics.factories.ReviewEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentUploadService;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the document upload host. Timeouts come from NetworkConfig, read once here;
 * the host is read from hostProvider each time the service is asked for.
 */
public class RetrofitApiService implements ApiServiceProvider {

    private final OkHttpClient httpClient;
    private final HostProvider hostProvider;

    public RetrofitApiService(OkHttpClient httpClient,
                              NetworkConfig networkConfig,
                              HostProvider hostProvider,
                              AnalyticsTracker analyticsTracker,
                              UrlMapper urlMapper) {
        this.hostProvider = hostProvider;
        // newBuilder derives a separate client, so these timeouts and interceptors do not alter
        // the injected one. The write timeout reuses the read timeout value, so a read timeout of
        // 30000 sets both to 30000 ms. The analytics interceptor is added first, so it runs before
        // the logging one.
        this.httpClient = httpClient.newBuilder()
                .connectTimeout(networkConfig.getNetworkConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(networkConfig.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(networkConfig.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new AnalyticsInterceptor(analyticsTracker, urlMapper,
                        new ReviewEventFactory(), new BookingResultFactory()))
                .addInterceptor(new HttpLoggingInterceptor())
                .build();
    }

    private Retrofit createRetrofit() {
        String host = hostProvider.getHost();
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing:
        // "example/api" becomes "example/api/", while "example/api/" stays unchanged.
        return new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
    }

    @Override
    public DocumentUploadService apiService() {
        // Each call creates a new Retrofit and service proxy, and a caller holding the returned
        // service keeps the host read at that time.
        return createRetrofit().create(DocumentUploadService.class);
    }
}
