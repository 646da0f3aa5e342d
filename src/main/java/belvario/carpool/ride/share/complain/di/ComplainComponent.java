/*
 * Declares the injection graph for ComplainActivity. The Builder is given the activity and a
 * ComplainType before build, and the component injects the activity and exposes an ErrorComponent,
 * a RouterLifecycleBinder and a PresenterLifecycle to callers.
 */
package belvario.carpool.ride.share.complain.di;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.complain.ComplainActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public interface ComplainComponent {

    ErrorComponent errorHandler();

    RouterLifecycleBinder carService();

    PresenterLifecycle navigator();

    void inject(ComplainActivity activity);

    interface Builder {

        Builder screen(ComplainActivity activity);

        Builder complainType(ComplainType complainType);

        ComplainComponent build();
    }
}
