package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import android.support.v4.app.i;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;
import javax.a.a_2;

/**
 * Builds the second-step CreateTripFlow. Nothing is cached: each get() pulls fresh values from all
 * three providers, and the module creates a new AlternateFlow.
 */
public final class SecondStepPresenterProvider implements c {
    private final SecondStepModule module;

    private final a_2<i> activityProvider;

    private final a_2<Router> sessionProvider;

    private final a_2<ChromeNavigator> tripProvider;

    public SecondStepPresenterProvider(SecondStepModule module, a_2<i> activityProvider, a_2<Router> sessionProvider, a_2<ChromeNavigator> tripProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
        this.tripProvider = tripProvider;
    }

    public static SecondStepPresenterProvider create(SecondStepModule module, a_2<i> activityProvider, a_2<Router> sessionProvider, a_2<ChromeNavigator> tripProvider) {
        return new SecondStepPresenterProvider(module, activityProvider, sessionProvider, tripProvider);
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public CreateTripFlow providePresenter() {
        // Argument order must match createSecondStepPresenter: activity, Router, then the
        // ChromeNavigator held in tripProvider.
        return f.e(module.createSecondStepPresenter(activityProvider.get(), sessionProvider.get(), tripProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
