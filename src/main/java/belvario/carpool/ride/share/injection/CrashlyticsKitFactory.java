/*
 * Builds the top-level kit from three parts, each from its own provider: an events object, an
 * answers object and a core handler. CrashlyticsModule.createKit feeds the parts through a builder
 * in that order, and the result is null-checked. get() is the untyped entry point the injection
 * graph calls, and it forwards to provideCrashlyticsKit.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CrashlyticsKitFactory implements Factory
{
    private final CrashlyticsModule module;

    private final Provider<com.crashlytics.android.a.c> eventsProvider;

    private final Provider<com.crashlytics.android.answers.b> answersProvider;

    private final Provider<com.crashlytics.android.core.i> coreProvider;

    public CrashlyticsKitFactory(CrashlyticsModule module, Provider<com.crashlytics.android.a.c> eventsProvider,
        Provider<com.crashlytics.android.answers.b> answersProvider, Provider<com.crashlytics.android.core.i> coreProvider)
    {
        this.module = module;
        this.eventsProvider = eventsProvider;
        this.answersProvider = answersProvider;
        this.coreProvider = coreProvider;
    }

    public static CrashlyticsKitFactory create(CrashlyticsModule module,
        Provider<com.crashlytics.android.a.c> eventsProvider,
        Provider<com.crashlytics.android.answers.b> answersProvider, Provider<com.crashlytics.android.core.i> coreProvider)
    {
        return new CrashlyticsKitFactory(module, eventsProvider, answersProvider, coreProvider);
    }

    public com.crashlytics.android.a_2 provideCrashlyticsKit()
    {
        // Arguments resolve left to right, so the order is events, then answers, then core
        // handler. Every call queries all three providers again. A null kit throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.createKit(eventsProvider.get(), answersProvider.get(), coreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideCrashlyticsKit();
    }
}
