/*
 * Holds the recipes the auth factories call. Each method builds a fresh object from its arguments
 * and keeps no state, so the factories decide how often new instances appear.
 */
package belvario.carpool.ride.share.di.auth;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.ui.auth.AuthSmsPresenter;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class AuthModule {

    ComponentView provideSummaryView(AnalyticsTracker analyticsTracker, AuthSmsFactory authSmsFactory) {
        return new ComponentView(analyticsTracker, authSmsFactory);
    }

    /**
     * Each call creates a new PresenterLifecycle around the given presenter.
     */
    PresenterLifecycle provideAccountPanel(AuthSmsPresenter authSmsPresenter) {
        return new PresenterLifecycle(authSmsPresenter);
    }
}
