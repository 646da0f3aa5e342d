/*
 * Hands out the EditTripStepNavigator built by PostCreateTripModule.provideStepList, with no other
 * inputs. get returns the same object as provideCreateTripInteractor, typed as Object for the raw
 * Factory interface.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;

public final class CreateTripInteractorProvider implements Factory {
    private final PostCreateTripModule module;

    public CreateTripInteractorProvider(PostCreateTripModule module) {
        this.module = module;
    }

    public static CreateTripInteractorProvider create(PostCreateTripModule module) {
        return new CreateTripInteractorProvider(module);
    }

    @Override
    public Object get() {
        return provideCreateTripInteractor();
    }

    /**
     * A null from the module fails fast with NullPointerException carrying the quoted message.
     */
    public EditTripStepNavigator provideCreateTripInteractor() {
        return Preconditions.checkNotNull(module.provideStepList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
