/*
 * Calls RideLocationApi through the api provider and turns each AuthResponse into domain objects
 * in two steps. A ResponseParser reads the response result into a DTO, then a Mapper converts that
 * DTO into the domain type. Single lookups and the current location use LocationParser and
 * LocationMapper. Search and default suggestions parse a list of LocationDto items and map each
 * one. Between suggestions parse a LocationsResponse and map it to NearbyLocations. Exceptions
 * thrown by a parser or mapper inside these operators reach subscribers as onError.
 */
package belvario.carpool.ride.share.data.location.remote;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.locations.mapper.LocationParser;
import belvario.carpool.ride.share.locations.mapper.LocationsResponseMapper;
import belvario.carpool.ride.share.locations.mapper.LocationsResponseParser;
import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.locations.model.LocationsResponse;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.NearbyLocations;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class RemoteLocationSource {

    private final ApiServiceProvider api;

    /**
     * parse yields one LocationDto; parseResult serves the list endpoints, whose getItems gives
     * the DTO list.
     */
    private final ResponseParser<LocationDto> locationIdMapper = new LocationParser();
    private final ResponseParser<LocationsResponse> suggestionMapper = new LocationsResponseParser();

    /**
     * Converts LocationDto to the domain Location, one at a time or as a list.
     */
    private final Mapper<Location, LocationDto> locationCache = new LocationMapper();
    private final Mapper<NearbyLocations, LocationsResponse> suggestionListMapper = new LocationsResponseMapper();

    public RemoteLocationSource(ApiServiceProvider api) {
        this.api = api;
    }

    // Negative ids are sent as absent query parameters.
    private Long toNullableId(long id) {
        // Zero counts as a real id; only values below zero become null. For example, -1 is omitted
        // from the query while 0 is sent.
        if(id >= 0) {
            return id;
        }
        return null;
    }

    /**
     * Each flatMap wraps one synchronous conversion in Observable.just, so every response yields
     * exactly one NearbyLocations.
     */
    private Observable<NearbyLocations> toLocationSuggestions(Observable<AuthResponse> authResponse) {
        return authResponse
                .flatMap(new Func1<AuthResponse, Observable<LocationsResponse>>() {
                    @Override
                    public Observable<LocationsResponse> call(AuthResponse authResponse) {
                        return parseSuggestions(authResponse);
                    }
                    public Observable<LocationsResponse> parseSuggestions(AuthResponse response) {
                        return Observable.just(suggestionMapper.parse(response.getResult()));
                    }
                })
                .flatMap(new Func1<LocationsResponse, Observable<NearbyLocations>>() {
                    @Override
                    public Observable<NearbyLocations> call(LocationsResponse response) {
                        return mapToNearby(response);
                    }
                    public Observable<NearbyLocations> mapToNearby(LocationsResponse response) {
                        return Observable.just(suggestionListMapper.mapOne(response));
                    }
        });
    }

    /**
     * Each response becomes one list emission: parse to DTO items, then map the whole list at
     * once.
     */
    private Observable<List<Location>> toLocationList(Observable<AuthResponse> authResponse) {
        return authResponse
                .flatMap(new Func1<AuthResponse, Observable<List<LocationDto>>>() {
                    @Override
                    public Observable<List<LocationDto>> call(AuthResponse authResponse) {
                        return parseLocationDtos(authResponse);
                    }
                    public Observable<List<LocationDto>> parseLocationDtos(AuthResponse response) {
                        return Observable.just(locationIdMapper.parseResult(response.getResult()).getItems());
                    }
                })
                .flatMap(new Func1<List<LocationDto>, Observable<List<Location>>>() {
                    @Override
                    public Observable<List<Location>> call(List<LocationDto> locationDtos) {
                        return mapToLocations(locationDtos);
                    }
                    public Observable<List<Location>> mapToLocations(List<LocationDto> list) {
                        return Observable.just(locationCache.mapList(list));
                    }
                });
    }

    /**
     * Looked up from the provider on every call rather than held in a field.
     */
    private RideLocationApi getApi() {
        return api.getNotificationService();
    }

    public Single<Location> getLocationById(long locationId) {
        // getLocationInfo returns an Observable, and toSingle needs exactly one item, so an empty
        // stream or a second item ends in an error.
        return getApi().getLocationInfo(locationId)
                .map(new Func1<AuthResponse, Location>() {
                    @Override
                    public Location call(AuthResponse response) {
                        return toLocation(response);
                    }

                    public Location toLocation(AuthResponse response) {
                        LocationDto location = locationIdMapper.parse(response.getResult());
                        return locationCache.mapOne(location);
                    }
                }).toSingle();
    }

    public Observable<List<Location>> searchSuggestions(String input, long fromId, long toId) {
        // The input goes through StringUtils.encode because the query is declared encoded = true,
        // so Retrofit inserts it without encoding it again.
        return toLocationList(
                getApi().getSearchSuggestions(StringUtils.encode(input), toNullableId(fromId), toNullableId(toId))
        );
    }

    public Observable<List<Location>> suggestLocations(long fromId, long toId) {
        return toLocationList(
                getApi().getDefaultSuggestions(toNullableId(fromId), toNullableId(toId))
        );
    }

    public Observable<NearbyLocations> suggestBetween(long startId, long endId) {
        // Unlike the other suggestion calls, these ids are primitives, so negative values reach
        // the server instead of being omitted.
        return toLocationSuggestions(
                getApi().getSuggestionsBetween(startId, endId)
        );
    }

    public Observable<Location> observeCurrentLocation() {
        // Parses each response as one LocationDto and maps it, emitting one Location per response.
        return getApi().getMyLocations()
                .flatMap(new Func1<AuthResponse, Observable<LocationDto>>() {
                    @Override
                    public Observable<LocationDto> call(AuthResponse authResponse) {
                        return parseResponse(authResponse);
                    }
                    public Observable<LocationDto> parseResponse(AuthResponse response) {
                        return Observable.just(locationIdMapper.parse(response.getResult()));
                    }
                })
                .flatMap(new Func1<LocationDto, Observable<Location>>() {
                    @Override
                    public Observable<Location> call(LocationDto dto) {
                        return toLocationObservable(dto);
                    }
                    public Observable<Location> toLocationObservable(LocationDto dto) {
                        return Observable.just(locationCache.mapOne(dto));
                    }
                });
    }

}
