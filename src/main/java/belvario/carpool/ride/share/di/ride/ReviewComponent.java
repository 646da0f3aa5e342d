/*
 * Contract for the review screen's injection graph: the builder binds an AddReviewActivity, and
 * build() yields a component that injects that activity and exposes a set of ComponentBase
 * objects.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.review.AddReviewActivity;

import java.util.Set;

public interface ReviewComponent {

    interface ReviewComponentBuilder {

        ReviewComponentBuilder setActivity(AddReviewActivity activity);

        ReviewComponent build();
    }

    void inject(AddReviewActivity activity);

    Set<ComponentBase> getComponents();
}
