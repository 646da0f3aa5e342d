/*
 * Dagger factory for the events screen's EventPushMapper, wrapping
 * EventsPresenterModule.provideEventsPresenter. It holds providers for the EventFragmentFactory,
 * the EventsInteractor and the InitialStepSource. All three are resolved on every get, so each
 * call builds a new mapper from whatever those providers return at that time.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.ui.events.EventFragmentFactory;
import belvario.carpool.ride.share.ui.events.mapper.EventPushMapper;

public final class EventsPresenterFactory implements dagger.internal.Factory {
  private final EventsPresenterModule module;

  private final javax.inject.Provider<EventFragmentFactory> viewProvider;

  private final javax.inject.Provider<EventsInteractor> interactorProvider;

  private final javax.inject.Provider<InitialStepSource> useCaseProvider;

  public EventsPresenterFactory(
      EventsPresenterModule module,
      javax.inject.Provider<EventFragmentFactory> viewProvider,
      javax.inject.Provider<EventsInteractor> interactorProvider,
      javax.inject.Provider<InitialStepSource> useCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The providers are read in the order view, interactor, source, which matches the module
   * method's parameters. If the module returns null, this throws a NullPointerException with the
   * quoted message instead of handing null to the injection site.
   */
  public EventPushMapper getEventPushMapper() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventsPresenter(
            viewProvider.get(), interactorProvider.get(), useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getEventPushMapper();
  }

  public static EventsPresenterFactory create(
      EventsPresenterModule module,
      javax.inject.Provider<EventFragmentFactory> viewProvider,
      javax.inject.Provider<EventsInteractor> interactorProvider,
      javax.inject.Provider<InitialStepSource> useCaseProvider) {
    return new EventsPresenterFactory(module, viewProvider, interactorProvider, useCaseProvider);
  }
}
