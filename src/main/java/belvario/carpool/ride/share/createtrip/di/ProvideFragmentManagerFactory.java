package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Factory for PostCreateTripModule.provideFragmentManager.
 */
public final class ProvideFragmentManagerFactory implements c {
    private final PostCreateTripModule module;
    private final javax.a.a_2<FragmentActivity> activityProvider;

    public ProvideFragmentManagerFactory(PostCreateTripModule module, javax.a.a_2<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * Returns the activity's support FragmentManager. It is looked up on each call, so it follows
     * whatever activity activityProvider returns at that moment.
     */
    public FragmentManager provideFragmentManager() {
        return f.e(this.module.provideFragmentManager(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideFragmentManagerFactory create(PostCreateTripModule module, javax.a.a_2<FragmentActivity> activityProvider) {
        return new ProvideFragmentManagerFactory(module, activityProvider);
    }

    @Override
    public Object get() {
        return this.provideFragmentManager();
    }
}
