/*
 * Supplies a Router from SuggestedMeetPointsModule.provideStorage, which takes no inputs, so the
 * module is the only field. Each get calls the module again, and checkNotNull turns a null Router
 * into a NullPointerException.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<Router> {
private final belvario.carpool.ride.share.di.core.SuggestedMeetPointsModule module;

    public SettingsFactory(SuggestedMeetPointsModule module) {
        this.module = module;
    }

    @Override
    public Router get() {
        return provideSettings();
    }

    public static SettingsFactory create(SuggestedMeetPointsModule module) {
        return new SettingsFactory(module);
    }

    public Router provideSettings() {
        return Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
