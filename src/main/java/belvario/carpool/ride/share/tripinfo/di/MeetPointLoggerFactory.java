/*
 * Provides the NamedComponent from MeetPointMapModule.createMeetPointLogger. Each get() creates a
 * new one labelled "MeetPointMapFragment", and no inputs are needed.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.components.NamedComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetPointLoggerFactory implements Factory<NamedComponent> {

    private final MeetPointMapModule module;

    public MeetPointLoggerFactory(MeetPointMapModule module) {
        this.module = module;
    }

    public static MeetPointLoggerFactory create(MeetPointMapModule module) {
        return new MeetPointLoggerFactory(module);
    }

    @Override
    public NamedComponent get() {
        return provideMeetPointLogger();
    }

    public NamedComponent provideMeetPointLogger() {
        // Throws NullPointerException with the message below if the module yields null.
        return Preconditions.checkNotNull(
                module.createMeetPointLogger(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
