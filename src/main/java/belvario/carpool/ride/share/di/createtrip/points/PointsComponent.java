/*
 * Defines the points-screen injection contract: the Builder takes the fragment and a PointsModule,
 * and the built component injects that fragment and exposes its ComponentView.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.BaseTripFragment;

public interface PointsComponent {

    void inject(BaseTripFragment fragment);

    ComponentView getView();

    interface Builder {

        Builder withView(BaseTripFragment view);

        Builder withModule(PointsModule module);

        PointsComponent build();
    }

}
