/*
 * Builds the Retrofit-backed PlacesApi client. The constructor derives one OkHttpClient from the
 * injected one, with read and connect timeouts taken from network config in milliseconds, an HTTP
 * logging interceptor and a network-level signing interceptor. createApiService then wraps that
 * client in a Retrofit with the host from HostProvider, RxJava call adapters and Gson conversion.
 */
package belvario.carpool.ride.share.net.api;

import belvario.carpool.ride.share.places.PlacesApi;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.net.interceptor.RequestSigningInterceptor;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {

    private final RequestInterceptorChain requestSigner;
    private final NetworkConfig remoteConfig;
    private final HostProvider urlProvider;
    private final OkHttpClient httpClient;

    public ApiServiceFactory(OkHttpClient okHttpClient,
                             RequestInterceptorChain requestSigner,
                             NetworkConfig remoteConfig,
                             HostProvider urlProvider) {
        this.requestSigner = requestSigner;
        this.remoteConfig = remoteConfig;
        this.urlProvider = urlProvider;
        // Must run after the fields are assigned, because createHttpClient reads remoteConfig and
        // requestSigner; moving this line above them would dereference null.
        this.httpClient = createHttpClient(okHttpClient);
    }

    private Retrofit createRetrofit(OkHttpClient httpClient) {
        Gson gson = new GsonBuilder()
                .create();

        return new Retrofit.Builder()
                .baseUrl(urlProvider.getHost())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    private OkHttpClient createHttpClient(OkHttpClient okHttpClient) {
        return okHttpClient.newBuilder()
                .readTimeout(remoteConfig.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(remoteConfig.getNetworkConnectTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .addNetworkInterceptor(new RequestSigningInterceptor(requestSigner))
                .build();
    }

    public PlacesApi createApiService() {
        return createRetrofit(httpClient).create(PlacesApi.class);
    }
}
