package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;

/**
 * Factory for the DelegatingNavigator, returned as a Navigator. keyProvider supplies the
 * ChromeNavigator and presenterProvider supplies the CreateTripFlow.
 */
public final class ProvideTripEditorFactory implements c {
    private final PostCreateTripModule module;
    private final javax.a.a_2<FragmentManager> fragmentManagerProvider;
    private final javax.a.a_2<FragmentActivity> activityProvider;
    private final javax.a.a_2<CreateTripFlow> presenterProvider;
    private final javax.a.a_2<ChromeNavigator> keyProvider;

    public ProvideTripEditorFactory(PostCreateTripModule module, javax.a.a_2<FragmentManager> fragmentManagerProvider, javax.a.a_2<FragmentActivity> activityProvider, javax.a.a_2<CreateTripFlow> presenterProvider, javax.a.a_2<ChromeNavigator> keyProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * Provider order matches provideDelegatingNavigator(fragment manager, activity,
     * CreateTripFlow, ChromeNavigator), which reorders them for the DelegatingNavigator
     * constructor. The FragmentManager and the FragmentActivity come from separate providers, and
     * nothing here checks that the manager belongs to that activity.
     */
    public Navigator provideTripEditor() {
        return f.e(this.module.provideDelegatingNavigator(this.fragmentManagerProvider.get(), this.activityProvider.get(), this.presenterProvider.get(), this.keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideTripEditorFactory create(PostCreateTripModule module, javax.a.a_2<FragmentManager> fragmentManagerProvider, javax.a.a_2<FragmentActivity> activityProvider, javax.a.a_2<CreateTripFlow> presenterProvider, javax.a.a_2<ChromeNavigator> keyProvider) {
        return new ProvideTripEditorFactory(module, fragmentManagerProvider, activityProvider, presenterProvider, keyProvider);
    }

    @Override
    public Object get() {
        return this.provideTripEditor();
    }
}
