/*
 * Resolves a CreateTripFlow for the second trip-creation step. On each request it reads a
 * FragmentActivity, a Router and a ChromeNavigator from its three providers and passes them, in
 * that order, to SecondStepModule.createSecondStepPresenter. Since that module builds an
 * AlternateFlow per call, every get yields a new instance.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;
import javax.inject.Provider;

public final class SecondStepPresenterProvider implements Factory {
    private final SecondStepModule module;

    private final Provider<FragmentActivity> activityProvider;

    private final Provider<Router> sessionProvider;

    /**
     * Supplies the ChromeNavigator that is passed as the module's third argument.
     */
    private final Provider<ChromeNavigator> tripProvider;

    public SecondStepPresenterProvider(SecondStepModule module, Provider<FragmentActivity> activityProvider, Provider<Router> sessionProvider, Provider<ChromeNavigator> tripProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
        this.tripProvider = tripProvider;
    }

    public static SecondStepPresenterProvider create(SecondStepModule module, Provider<FragmentActivity> activityProvider, Provider<Router> sessionProvider, Provider<ChromeNavigator> tripProvider) {
        return new SecondStepPresenterProvider(module, activityProvider, sessionProvider, tripProvider);
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    /**
     * A null flow from the module is rejected with NullPointerException and the quoted message.
     */
    public CreateTripFlow providePresenter() {
        return Preconditions.checkNotNull(module.createSecondStepPresenter(activityProvider.get(), sessionProvider.get(), tripProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
