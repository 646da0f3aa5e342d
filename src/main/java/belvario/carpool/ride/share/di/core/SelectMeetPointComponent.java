/*
 * Declares the meet-point selection graph: it injects SelectMeetPointActivity and exposes its
 * ComponentView.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity;

public interface SelectMeetPointComponent {

    void inject(SelectMeetPointActivity activity);

    ComponentView view();

    /**
     * Supply both the map provider and the activity before calling build().
     */
    interface Builder {

        Builder mapProvider(Location.MapProvider provider);

        Builder activity(SelectMeetPointActivity activity);

        SelectMeetPointComponent build();
    }
}
