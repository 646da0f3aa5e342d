/*
 * Converts in both directions between domain Location objects and Meetpoint view models.
 * toViewModels maps a list element by element, and toLocation rebuilds a Location through its
 * builder.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

import java.util.ArrayList;
import java.util.List;

public class LocationMapper {
    /**
     * Passes id, name, the verified flag and the map provider to Meetpoint.create, in that order.
     */
    private Meetpoint toViewModel(Location location) {
        return Meetpoint.create(
                location.getId(),
                location.name(),
                location.isVerified(),
                location.getMapProvider());
    }

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    public List<Meetpoint> toViewModels(List<Location> locations){
        List<Meetpoint> result = new ArrayList<>();

        for (Location location : locations){
            result.add(toViewModel(location));
        }

        return result;
    }

    /**
     * The address comes from name(), and the verified flag is taken from the Meetpoint's
     * isSmokingAllowed value.
     */
    public Location toLocation(Meetpoint model) {
        return Location.newBuilder()
                .setId(model.getId())
                .setAddress(model.name())
                .setVerified(model.isSmokingAllowed())
                .setMapProvider(model.getProvider())
                .build();
    }
}
