/*
 * Adds the model's meet point to a ProfileEvent. create builds the ProfileEvent first, and the
 * constructor carries over its profile, detail and appeal type before storing the location.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class LocationEvent extends ProfileEvent {

    private final Location location;

    private LocationEvent(ProfileEvent event, Location location) {
        super(event, event.getProfile(), event.getDetail(), event.getAppealType());
        this.location = location;
    }

    public static LocationEvent create(Event model, BinderDelegate delegate) {
        return new LocationEvent(ProfileEvent.create(model, delegate), model.getMeetPoint());
    }

    public Location getLocation() {
        return location;
    }


}
