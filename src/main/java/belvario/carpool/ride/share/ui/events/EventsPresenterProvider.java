/*
 * Supplies EventsListPresenter instances for dependency injection. It holds sixteen providers, one
 * for each presenter constructor argument, and each get() call builds a new presenter that
 * requests every dependency from its provider anew. The static create method builds the same
 * presenter from objects that are already resolved and never touches the providers. The
 * constructor, create and createPresenter all share one argument order, which differs from the
 * order the fields are declared in.
 */
package belvario.carpool.ride.share.ui.events;

import dagger.internal.Factory;
import javax.inject.Provider;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.AppRateInteractor;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.ui.events.mapper.EventBinderMapper;
import belvario.carpool.ride.share.ui.events.mapper.EventPushMapper;

public final class EventsPresenterProvider implements Factory {
  /**
   * Each field is tied to a presenter argument by its Provider type argument. When adding or
   * removing a dependency, keep the declaration, the constructor assignment and the
   * createPresenter argument list in step.
   */
  private Provider<EventsNavigator.EventsView> eventsProvider;

  private Provider<ExceptionHandler> exceptionHandlerProvider;

  private Provider<EventsInteractor> eventsInteractorProvider;

  private Provider<InitialStepSource> interactorFactoryProvider;

  private Provider<SupportLinks> tripRequestInteractorProvider;

  private Provider<TripRepository> tripInteractorProvider;

  private Provider<RideInteractor> sessionInteractorProvider;

  private Provider<BankCardBindInteractor> dialogInteractorProvider;

  /**
   * Supplies the Router that goes in as the tenth presenter argument.
   */
  private Provider<Router> reviewRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<AuthRepository> requestInteractorProvider;

  /**
   * Supplies the EventBinderMapper from the mapper package that the presenter receives as its
   * eleventh argument.
   */
  private Provider<EventBinderMapper> mapperProvider;

  private Provider<CommonDialogFactory> analyticsFactoryProvider;

  private Provider<ShareLinkInteractor> subscriptionInteractorProvider;

  private Provider<AppRateInteractor> interactorProvider;

  /**
   * Supplies the EventPushMapper, the last presenter argument.
   */
  private Provider<EventPushMapper> binderProvider;

  /**
   * Takes the providers in the EventsListPresenter constructor order, like create.
   */
  public EventsPresenterProvider(
      Provider<EventsNavigator.EventsView> eventsProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<TripRepository> tripInteractorProvider,
      Provider<AuthRepository> requestInteractorProvider,
      Provider<RideInteractor> sessionInteractorProvider,
      Provider<ShareLinkInteractor> subscriptionInteractorProvider,
      Provider<AppRateInteractor> interactorProvider,
      Provider<SupportLinks> tripRequestInteractorProvider,
      Provider<InitialStepSource> interactorFactoryProvider,
      Provider<Router> reviewRepositoryProvider,
      Provider<EventBinderMapper> mapperProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonDialogFactory> analyticsFactoryProvider,
      Provider<BankCardBindInteractor> dialogInteractorProvider,
      Provider<EventPushMapper> binderProvider) {
    // The constructor only stores the providers and never calls get(), so no dependency is
    // resolved until createPresenter runs.
    this.eventsProvider = eventsProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.tripRequestInteractorProvider = tripRequestInteractorProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.dialogInteractorProvider = dialogInteractorProvider;
    this.binderProvider = binderProvider;
  }

  /**
   * Builds a presenter directly from already-resolved objects. It reads no field, so it works
   * without an instance of this factory, and it passes the arguments straight through in the same
   * order.
   */
  public static EventsListPresenter create(
          EventsNavigator.EventsView events,
      EventsInteractor eventsInteractor,
      TripRepository tripInteractor,
      AuthRepository requestInteractor,
      RideInteractor sessionInteractor,
      ShareLinkInteractor subscriptionInteractor,
      AppRateInteractor interactor,
      SupportLinks tripRequestInteractor,
      InitialStepSource interactorFactory,
      Router reviewRepository,
      EventBinderMapper mapper,
      ExceptionHandler exceptionHandler,
      AnalyticsTracker tracker,
      CommonDialogFactory analyticsFactory,
      BankCardBindInteractor dialogInteractor,
      EventPushMapper binder) {
    return new EventsListPresenter(
            events,
        eventsInteractor,
        tripInteractor,
        requestInteractor,
        sessionInteractor,
        subscriptionInteractor,
        interactor,
        tripRequestInteractor,
        interactorFactory,
        reviewRepository,
        mapper,
        exceptionHandler,
        tracker,
        analyticsFactory,
        dialogInteractor,
        binder);
  }

  /**
   * Calls get() once on each of the sixteen providers per call, in presenter argument order. Java
   * evaluates arguments left to right before the constructor runs, so a provider that throws stops
   * creation before any presenter exists. Whether two presenters share a dependency depends only
   * on what that provider returns.
   */
  public EventsListPresenter createPresenter() {
    return new EventsListPresenter(
        eventsProvider.get(),
        eventsInteractorProvider.get(),
        tripInteractorProvider.get(),
        requestInteractorProvider.get(),
        sessionInteractorProvider.get(),
        subscriptionInteractorProvider.get(),
        interactorProvider.get(),
        tripRequestInteractorProvider.get(),
        interactorFactoryProvider.get(),
        reviewRepositoryProvider.get(),
        mapperProvider.get(),
        exceptionHandlerProvider.get(),
        analyticsProvider.get(),
        analyticsFactoryProvider.get(),
        dialogInteractorProvider.get(),
        binderProvider.get());
  }

  /**
   * This is the entry point reached through the raw Factory interface, hence the Object return
   * type. Callers cast the result to EventsListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
