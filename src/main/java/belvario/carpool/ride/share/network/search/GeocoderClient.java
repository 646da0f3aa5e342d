/*
 * Builds a Retrofit-backed GeocodingApi whose list replies are parsed into PlaceSummary objects.
 * The constructor derives a private OkHttpClient with timeouts from NetworkConfig, request logging
 * and a network-level RequestSigningInterceptor. Each createGeocoderService call wraps that client
 * in a new Retrofit, using the host current at that moment and a Gson with one custom deserializer
 * for List<PlaceSummary>.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.places.GeocodingApi;
import belvario.carpool.ride.share.place.details.model.PlaceSummary;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.net.interceptor.RequestSigningInterceptor;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GeocoderClient {

    private final OkHttpClient httpClient;
    private final HostProvider urlProvider;
    private final RequestInterceptorChain configStore;
    private final NetworkConfig remoteConfig;

    public GeocoderClient(OkHttpClient httpClient, HostProvider urlProvider, RequestInterceptorChain configStore, NetworkConfig remoteConfig) {
        this.urlProvider = urlProvider;
        this.configStore = configStore;
        this.remoteConfig = remoteConfig;
        // Placed last because buildHttpClient reads remoteConfig and configStore, so those fields
        // must already be set; the timeouts are fixed here.
        this.httpClient = buildHttpClient(httpClient);
    }

    private Retrofit buildRetrofit(OkHttpClient httpClient) {

        Type geocoderListType = new TypeToken<List<PlaceSummary>>(){}.getType();
        // Registered for the exact type List<PlaceSummary>, so only bodies declared with that type
        // use GeocoderDeserializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(geocoderListType, new GeocoderDeserializer())
                .create();

        return new Retrofit.Builder()
                .baseUrl(urlProvider.getHost())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    private OkHttpClient buildHttpClient(OkHttpClient httpClient) {
        return httpClient.newBuilder()
                .readTimeout(remoteConfig.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(remoteConfig.getNetworkConnectTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .addNetworkInterceptor(new RequestSigningInterceptor(configStore))
                .build();
    }

    /**
     * A new Retrofit is built on each call, picking up urlProvider.getHost() at that time.
     */
    public GeocodingApi createGeocoderService() {
        return buildRetrofit(httpClient).create(GeocodingApi.class);
    }

    private static class GeocoderDeserializer implements JsonDeserializer<List<PlaceSummary>> {

        /**
         * An absent member becomes "" rather than null; a present member that is not a primitive
         * makes getAsString throw.
         */
        private String readStringOrEmpty(JsonObject obj, String memberName) {
            return obj.has(memberName) ? obj.get(memberName).getAsString() : "";
        }

        public List<PlaceSummary> parseFeatures(JsonElement jsonData, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<PlaceSummary> result = new ArrayList<>();

            // The path response, then GeoObjectCollection, then featureMember is required; any
            // missing step makes get return null and the chained call throw.
            JsonObject jo = jsonData.getAsJsonObject().get("response")
                    .getAsJsonObject().get("GeoObjectCollection")
                    .getAsJsonObject();

            JsonArray candidates = jo.get("featureMember").getAsJsonArray();
            for (int i = 0; i < candidates.size(); i++) {

                // Each featureMember entry wraps its data in a "GeoObject" object.
                JsonObject founded = candidates.get(i).getAsJsonObject().getAsJsonObject("GeoObject");
                String name = readStringOrEmpty(founded, "name");
                String description = readStringOrEmpty(founded, "description");
                // Only "pos" is optional here; the "Point" object itself must exist, because a
                // null object would fail inside readStringOrEmpty.
                String pos = readStringOrEmpty(founded.getAsJsonObject("Point"), "pos");
                // The formatted address is required, unlike name, description and pos.
                String formatted = founded.get("metaDataProperty")
                        .getAsJsonObject().get("GeocoderMetaData")
                        .getAsJsonObject().get("Address")
                        .getAsJsonObject().get("formatted").getAsString();

                // Constructor order is formatted address, description, name, then pos; pos is kept
                // as one unsplit string.
                result.add(new PlaceSummary(formatted, description, name,pos));
            }

            return result;
        }

        @Override
        public List<PlaceSummary> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseFeatures(json,typeOfT,context);
        }
    }
}
