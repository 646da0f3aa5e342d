/*
 * Holds the SubscribeDialog being set up and provides its dependencies: a ProfileEditEvents built
 * from a string resource, and the dialog itself as its view.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.trips.SubscribeDialog;
import belvario.carpool.ride.share.ui.trips.SubscribeDialogPresenter.SubscribeDialogView;

public class TripsModule {

    private final SubscribeDialog fragment;

    public TripsModule(SubscribeDialog fragment) {
        this.fragment = fragment;
    }

    public ProfileEditEvents provideSubscribeEvent(ResourceProvider resourceProvider) {
        return new ProfileEditEvents(resourceProvider.getString(R.string.subscribe_add_email));
    }

    /**
     * Returns the stored dialog itself, so anything needing a SubscribeDialogView gets that same
     * dialog instance.
     */
    public SubscribeDialogView provideTripsView() {
        return fragment;
    }

}
