/*
 * Describes the object graph for the trip list screen. It fills the injected members of a
 * MyTripsListFragment and exposes an ErrorComponent and a set of ComponentBase views.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.mytrips.MyTripsListFragment;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;

import java.util.Set;

public interface MyTripsComponent  {

    void inject(MyTripsListFragment fragment);

    ErrorComponent getErrorReporter();

    Set<ComponentBase> getViews();


    /**
     * A Builder collects the action, trip id, criteria model and fragment, and build then returns
     * the component. Each setter returns the Builder, so the calls can be chained before build.
     */
    public interface Builder {
        public MyTripsComponent build();

        public Builder setAction(MyTripsAction action);

        public Builder setTripId(long tripId);

        public Builder setModel(TripCriteria model);

        public Builder setFragment(MyTripsListFragment fragment);

    }
}
