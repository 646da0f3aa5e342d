package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;

/**
 * Supplies the EditTripStepNavigator from module.provideStepList(). Another class with this simple
 * name lives in di.provider.createtrip, so check imports when editing.
 */
public final class CreateTripInteractorProvider implements c {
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

    public EditTripStepNavigator provideCreateTripInteractor() {
        return f.e(module.provideStepList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
