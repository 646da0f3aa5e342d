/*
 * Turns route search DTOs into SearchRoute domain objects through SearchRoute's builder,
 * converting each endpoint with LocationMapper.
 */
package belvario.carpool.ride.share.trip.route.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.trip.route.model.RouteRequest;

import java.util.ArrayList;
import java.util.List;

public class RouteResponseMapper implements Mapper<SearchRoute, RouteRequest> {
    private final LocationMapper converter = new LocationMapper();

    public SearchRoute toDomain(final RouteRequest request) {
        final SearchRoute.Builder builder = SearchRoute.newBuilder();
        // A missing From or To leaves that end unset on the builder instead of passing null to the
        // converter.
        if (request.getFrom() != null) {
            builder.setOrigin(converter.toLocation(request.getFrom()));
        }
        if (request.getTo() != null) {
            builder.setDestination(converter.toLocation(request.getTo()));
        }
        return builder.build();
    }

    @Override
    public SearchRoute mapOne(RouteRequest record) {
        return toDomain(record);
    }

    @Override
    public List<SearchRoute> mapList(List<RouteRequest> records) {
        final List<SearchRoute> arr = new ArrayList<>();
        for (RouteRequest request : records) {
            arr.add(toDomain(request));
        }
        return arr;
    }
}
