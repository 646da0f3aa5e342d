/*
 * Presenter for the first wizard step: a thin BaseCreateTripPresenter over a CreateTripDelegate
 * that passes every dependency to the base class unchanged and only decides what happens once the
 * step completes.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDelegate;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;

public class FirstStepPresenter extends BaseCreateTripPresenter<CreateTripDelegate> {

    public FirstStepPresenter(CreateTripDelegate delegate,
                              StepInfoMapper infoMapper,
                              ExceptionHandler exceptionHandler,
                              Router router,
                              CreateTripView.TripDateListener listener,
                              AnalyticsTracker analytics,
                              CancelFactory cancelFactory) {
        super(delegate, infoMapper, exceptionHandler, router, listener, analytics, cancelFactory);
    }

    @Override
    protected void onStepDone() {
        getRouter().backToRoot();
    }
}
