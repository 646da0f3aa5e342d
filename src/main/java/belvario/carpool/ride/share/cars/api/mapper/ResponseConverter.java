/*
 * Parses JSON into vehicle objects with Gson. The outer class reads one VehicleProfile or a paged
 * list of them, and the nested BrandListConverter does the same for Reference items. Both list
 * parsers read items from the JSON key List and keep the paging data of PagedResponse. Each parse
 * turns the JsonObject into a string and deserializes that string.
 */
package belvario.carpool.ride.share.cars.api.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile.Reference;
import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseConverter implements ResponseParser {

    public static class BrandListConverter implements ResponseParser {
        private final Gson gson = new Gson();

        private static class BrandListResponse extends PagedResponse {
            @Expose
            @SerializedName("List")
            private List<Reference> brands = new ArrayList();
        }

        @Override
        public Object parse(JsonObject json) {
            // Returns a single Reference, not a list.
            return parseBrands(json);
        }

        @Override
        public ListResult<Reference> parseResult(JsonObject json) {
            BrandListResponse response = this.gson.fromJson(json.toString(), BrandListResponse.class);
            // Items and paging are returned together; BrandRemoteSource keeps only the items.
            return new ListResult<>(response.brands, response.getPaging());
        }

        public Reference parseBrands(JsonObject json) {
            return this.gson.fromJson(json.toString(), Reference.class);
        }
    }

    private static class CarListResponse extends PagedResponse {
        @Expose
        @SerializedName("List")
        private List<VehicleProfile> vehicles = new ArrayList();

        public List<VehicleProfile> getVehicles() {
            return this.vehicles;
        }
    }

    private final Gson gson = new Gson();

    @Override
    public Object parse(JsonObject json) {
        return parseCar(json);
    }

    @Override
    public ListResult<VehicleProfile> parseResult(JsonObject json) {
        // Vehicles and paging are returned together as one ListResult.
        CarListResponse response = this.gson.fromJson(json.toString(), CarListResponse.class);
        return new ListResult<>(response.getVehicles(), response.getPaging());
    }

    public VehicleProfile parseCar(JsonObject json) {
        return this.gson.fromJson(json.toString(), VehicleProfile.class);
    }
}
