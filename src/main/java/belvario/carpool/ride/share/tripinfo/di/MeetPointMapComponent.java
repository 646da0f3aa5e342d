/*
 * Meet-point map injection contract. The builder collects a map provider, an isOrigin flag and the
 * MeetPointMapFactory view before build(). The component injects that view and exposes its logger.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.components.NamedComponent;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory;

public interface MeetPointMapComponent {
    void inject(MeetPointMapFactory fragment);

    NamedComponent getLogger();

    interface MeetPointMapComponentBuilder {
        MeetPointMapComponentBuilder mapProvider(Location.MapProvider mapProvider);
        MeetPointMapComponentBuilder isOrigin(Boolean isOrigin);
        MeetPointMapComponentBuilder view(MeetPointMapFactory fragment);

        MeetPointMapComponent build();
    }
}
