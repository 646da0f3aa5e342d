/*
 * Declares the suggested meet points graph: it injects SuggestedMeetPointsActivity and exposes a
 * ComponentView and an ErrorComponent.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;

public interface SuggestedMeetPointsComponent {

    void inject(SuggestedMeetPointsActivity activity);

    ComponentView view();

    ErrorComponent errorReporter();

    /**
     * Only the activity is supplied; unlike SelectMeetPointComponent, no map provider is set.
     */
    interface Builder {

        SuggestedMeetPointsComponent build();

        Builder activity(SuggestedMeetPointsActivity activity);
    }
}
