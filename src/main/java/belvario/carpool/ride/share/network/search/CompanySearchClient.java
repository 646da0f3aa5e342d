/*
 * Builds a Retrofit-backed TextSearchApi whose JSON replies are turned into PlaceDetails objects.
 * The constructor derives a private OkHttpClient from the given one, adding timeouts from
 * NetworkConfig, a logging interceptor and a network-level RequestSigningInterceptor. Each
 * createCompanyService call wraps that client in a new Retrofit, using the current host and a Gson
 * set up with two custom deserializers. Both deserializers share one feature parser: one handles a
 * single feature, the other a "features" array.
 */
package belvario.carpool.ride.share.network.search;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.places.TextSearchApi;
import belvario.carpool.ride.share.place.details.model.PlaceDetails;
import belvario.carpool.ride.share.model.Bounds;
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

public class CompanySearchClient {

    private final OkHttpClient httpClient;
    private final HostProvider urlProvider;
    private final RequestInterceptorChain configStore;
    private final NetworkConfig remoteConfig;

    public CompanySearchClient(OkHttpClient httpClient, HostProvider urlProvider, RequestInterceptorChain configStore, NetworkConfig remoteConfig) {
        this.urlProvider = urlProvider;
        this.configStore = configStore;
        this.remoteConfig = remoteConfig;
        // Must run after the other fields are set, because buildHttpClient reads remoteConfig and
        // configStore; the timeouts are fixed at construction.
        this.httpClient = buildHttpClient(httpClient);
    }

    private Retrofit buildRetrofit(OkHttpClient httpClient) {

        // Gson matches these adapters by exact type, so bodies declared as List<PlaceDetails> or
        // PlaceDetails use the custom parsing, while other types use Gson's defaults.
        Type listOfCompaniesType = new TypeToken<List<PlaceDetails>>(){}.getType();
        Type companyType = new TypeToken<PlaceDetails>(){}.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(listOfCompaniesType, new CompanyListDeserializer())
                .registerTypeAdapter(companyType, new CompanyDeserializer())
                .create();

        // The base URL is read from urlProvider each time a service is created, so a host change
        // affects only services created afterwards.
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
     * Builds a new Retrofit on every call; callers that want one shared instance must keep the
     * returned service.
     */
    public TextSearchApi createCompanyService() {
        return buildRetrofit(httpClient).create(TextSearchApi.class);
    }

    private static class CompanyFeatureParser {

        /**
         * Every member read here is required: a missing one makes JsonObject.get return null and
         * the chained call throw, and a wrong type makes the getAs call throw. The whole feature
         * is kept as JSON text in raw and passed to PlaceDetails.
         */
        PlaceDetails parseCompany(JsonElement jsonData) {
            String raw = jsonData.toString();
            JsonObject obj = jsonData.getAsJsonObject();
            JsonObject companyMeta = obj.get("properties").getAsJsonObject();

            String id = companyMeta.get("CompanyMetaData")
                    .getAsJsonObject().get("id")
                    .getAsString();
            String name = companyMeta.get("name").getAsString();
            String description = companyMeta.get("description").getAsString();
            String address = companyMeta.get("CompanyMetaData")
                    .getAsJsonObject().get("address")
                    .getAsString();

            Bounds bounds = new Bounds();
            LatLngDto nw = new LatLngDto();
            LatLngDto se = new LatLngDto();

            // Coordinate pairs are ordered [longitude, latitude]
            JsonArray boundedBy = companyMeta.get("boundedBy").getAsJsonArray();
            // Example: boundedBy [[37.5, 55.7], [37.7, 55.8]] gives southwest latitude 55.7,
            // longitude 37.5 and northeast latitude 55.8, longitude 37.7.
            JsonArray lowerCorner = boundedBy.get(0).getAsJsonArray();
            JsonArray upperCorner = boundedBy.get(1).getAsJsonArray();

            nw.setLatitude(lowerCorner.get(1).getAsDouble());
            nw.setLongitude(lowerCorner.get(0).getAsDouble());

            se.setLatitude(upperCorner.get(1).getAsDouble());
            se.setLongitude(upperCorner.get(0).getAsDouble());

            // The lower corner becomes the southwest point and the upper corner the northeast
            // point.
            bounds.setSouthwest(nw);
            bounds.setNortheast(se);

            // The point geometry uses the same pair order, so index 1 is read as latitude.
            JsonArray coordinates = obj.get("geometry")
                    .getAsJsonObject().get("coordinates").getAsJsonArray();

            LatLngDto latLng = new LatLngDto();
            latLng.setLatitude(coordinates.get(1).getAsDouble());
            latLng.setLongitude(coordinates.get(0).getAsDouble());

            return new PlaceDetails(id, name, description, address, latLng, bounds, raw);
        }
    }

    /**
     * Parses a single feature object with the shared parser.
     */
    private static class CompanyDeserializer implements JsonDeserializer<PlaceDetails> {

        private final CompanyFeatureParser parser = new CompanyFeatureParser();

        public PlaceDetails parseCompany(JsonElement jsonData, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parser.parseCompany(jsonData);
        }

        @Override
        public PlaceDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseCompany(json,typeOfT,context);
        }
    }

    /**
     * Returns one PlaceDetails per element of the "features" array, in array order. An empty array
     * gives an empty list; a missing "features" member makes getAsJsonArray return null and the
     * loop throw.
     */
    private static class CompanyListDeserializer implements JsonDeserializer<List<PlaceDetails>> {

        private final CompanyFeatureParser parser = new CompanyFeatureParser();

        public List<PlaceDetails> parseFeatures(JsonElement jsonData, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<PlaceDetails> companies = new ArrayList<>();

            JsonObject jo =  jsonData.getAsJsonObject();
            JsonArray features = jo.getAsJsonArray("features");
            for (JsonElement company : features) {
                companies.add(parser.parseCompany(company));
            }

            return companies;
        }

        @Override
        public List<PlaceDetails> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseFeatures(json,typeOfT,context);
        }
    }
}
