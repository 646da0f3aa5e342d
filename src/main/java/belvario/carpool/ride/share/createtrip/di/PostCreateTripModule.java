/*
 * Supplies the objects the post-create trip screen is wired from: a step navigator over a fixed
 * step list, a session-backed route repository, an activity-bound fragment manager and navigator,
 * a Router with its lifecycle binder, the presenter, and a cancel event factory labelled from a
 * string resource. The step list and edit action are fixed when the module is constructed. Every
 * provide method builds a new object from its arguments on each call. The Provide*Factory classes
 * in this package call these methods and null-check the results. Several methods are
 * package-private, so those factories must stay in this package.
 */
package belvario.carpool.ride.share.createtrip.di;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.data.trip.SessionRepository;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigatorImpl;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DelegatingNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.SecondStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;

import java.util.List;

public class PostCreateTripModule {
    private final List<EditTripStep> stepList;
    private TripEditAction editAction;

    public PostCreateTripModule(List<EditTripStep> stepList, TripEditAction editAction) {
        this.stepList = stepList;
        this.editAction = editAction;
    }

    TripEditAction getEditAction() {
        return editAction;
    }

    /**
     * Each call creates a new navigator, and every one of them reads the same list instance passed
     * to the constructor.
     */
    public EditTripStepNavigator provideStepList() {
        return new EditTripStepNavigatorImpl(stepList);
    }

    RouteRepository provideRouteRepository(ApiServiceProvider serviceProvider) {
        return new SessionRepository(serviceProvider);
    }

    /**
     * The manager belongs to the given activity, so it lives as long as that activity does. A null
     * activity fails here with NullPointerException.
     */
    FragmentManager provideFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * The DelegatingNavigator constructor takes activity, ChromeNavigator, fragment manager and
     * flow, so the arguments are reordered from this method's parameter list.
     */
    Navigator provideDelegatingNavigator(FragmentManager fragmentManager, FragmentActivity activity, CreateTripFlow presenter, ChromeNavigator key) {
        return new DelegatingNavigator(activity, key, fragmentManager, presenter);
    }

    /**
     * Returns the given ErrorComponent unchanged, only widened to ComponentBase.
     */
    ComponentBase provideComponent(ErrorComponent errorComponent) {
        return errorComponent;
    }

    /**
     * The parameter named stepInfoMapper holds the TripActionInteractor and tripPresenter holds
     * the StepInfoMapper. All nine values go to SecondStepPresenter in the order they arrive.
     */
    public CreateTripView provideTripPresenter(TripActionInteractor stepInfoMapper,
                                               StepInfoMapper tripPresenter,
                                               ExceptionHandler errorHandler,
                                               Router navigator,
                                               CreateTripView.TripDateListener tripDateListener,
                                               AnalyticsTracker analyticsTracker,
                                               CancelFactory cancelFactory,
                                               ResourceProvider resourceProvider,
                                               PerformanceMonitor performanceMonitor) {
        return new SecondStepPresenter(stepInfoMapper, tripPresenter, errorHandler, navigator, tripDateListener, analyticsTracker, cancelFactory, resourceProvider, performanceMonitor);
    }

    /**
     * Each call creates a separate Router with no arguments.
     */
    Router provideNavigator() {
        return new Router();
    }

    /**
     * Pairs the Router with whatever Navigator is supplied, which provideDelegatingNavigator
     * builds as a DelegatingNavigator.
     */
    ComponentBase provideRouterLifecycleBinder(Router navigator, Navigator fragmentManager) {
        return new RouterLifecycleBinder(navigator, fragmentManager);
    }

    public CancelFactory provideCancelFactory(ResourceProvider resourceProvider) {
        // The trip_create string is read through the ResourceProvider on every call and becomes
        // the CancelFactory's only constructor argument.
        return new CancelFactory(resourceProvider.getString(R.string.trip_create));
    }
}
