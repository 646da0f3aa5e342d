/*
 * Builds TripActionInteractor instances from five providers, asking each provider again and
 * constructing a new interactor on every get call. The first three providers feed the step
 * navigator, trip interactor and ready check used by the CreateTripDelegate superclass. The last
 * two feed the share-link interactor and trip repository kept by the subclass. The static create
 * method only stores the providers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripActionInteractorFactory
        implements Factory
{
    private final Provider<EditTripStepNavigator> delegateProvider;

    private final Provider<TripInteractor> tripProvider;

    private final Provider<StepCheck> checkProvider;

    private final Provider<ShareLinkInteractor> actionProvider;

    private final Provider<TripRepository> tripStoreProvider;

    public TripActionInteractorFactory(Provider<EditTripStepNavigator> delegateProvider, Provider<TripInteractor> tripProvider, Provider<StepCheck> checkProvider, Provider<ShareLinkInteractor> actionProvider, Provider<TripRepository> tripStoreProvider){
        this.delegateProvider = delegateProvider;
        this.tripProvider = tripProvider;
        this.checkProvider = checkProvider;
        this.actionProvider = actionProvider;
        this.tripStoreProvider = tripStoreProvider;
    }

    public TripActionInteractor createTripActionInteractor()
    {
        // Each get call goes through here, so no instance is cached.
        return new TripActionInteractor(
                delegateProvider.get(), tripProvider.get(), checkProvider.get(), actionProvider.get(), tripStoreProvider.get());
    }

    @Override
    public Object get() {
        return createTripActionInteractor();
    }


    public static TripActionInteractorFactory create(Provider<EditTripStepNavigator> delegateProvider, Provider<TripInteractor> tripProvider, Provider<StepCheck> checkProvider, Provider<ShareLinkInteractor> actionProvider, Provider<TripRepository> tripStoreProvider){
        return new TripActionInteractorFactory(delegateProvider, tripProvider, checkProvider, actionProvider, tripStoreProvider);
    }
}
