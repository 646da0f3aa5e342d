/*
 * Configures the trip-editing flow as a subclass of PostCreateTripModule. The constructor hands
 * the edit steps and the edit action to the parent. Two overrides then supply what editing needs:
 * a FirstStepPresenter built from the supplied interactor, mapper, handler, router, date listener,
 * tracker and cancel factory, and a CancelFactory labelled with the trip_edit string.
 */
package belvario.carpool.ride.share.createtrip.module;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.createtrip.di.PostCreateTripModule;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;

import java.util.List;

public class EditTripModule extends PostCreateTripModule{
    /**
     * The steps list and the TripEditAction go straight to the parent unchanged, so the parent
     * decides how they are used.
     */
    public EditTripModule(List<EditTripStep> steps, TripEditAction editType) {
        super(steps, editType);
    }

    /**
     * FirstStepPresenter takes its arguments by position, and the CancelFactory parameter is
     * passed in as analyticsScreen.
     */
    @Override
    public CreateTripView provideTripPresenter(TripActionInteractor tripActionInteractor, StepInfoMapper stepInfoMapper, ExceptionHandler errorHandler, Router navigator, CreateTripView.TripDateListener tripDateListener, AnalyticsTracker analyticsTracker, CancelFactory analyticsScreen, ResourceProvider resourceProvider, PerformanceMonitor performanceMonitor) {
        return new FirstStepPresenter(tripActionInteractor,stepInfoMapper,errorHandler,navigator, tripDateListener,analyticsTracker,analyticsScreen);
    }

    @Override
    public CancelFactory provideCancelFactory(ResourceProvider resourceProvider) {
        // The trip_edit text is read through resourceProvider when this method runs and is stored
        // in the new CancelFactory.
        return new CancelFactory(resourceProvider.getString(R.string.trip_edit));
    }
}
