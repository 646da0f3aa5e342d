/*
 * Supplies QuestionService via FeatureModule.provideNotifier, which wraps the ApiServiceProvider
 * resolved on each get() in a new QuestionRepository.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.QuestionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareNotifierFactory implements Factory {
    private final FeatureModule module;
    /**
     * Despite the name, it yields ApiServiceProvider instances, read once per call.
     */
    private final Provider<ApiServiceProvider> contextProvider;

    public ProvideShareNotifierFactory(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        this.module = featureModule;
        this.contextProvider = apiServiceProvider;
    }

    public static ProvideShareNotifierFactory create(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        return new ProvideShareNotifierFactory(featureModule, apiServiceProvider);
    }

    @Override
    public Object get() {
        return provideShareNotifier();
    }

    public QuestionService provideShareNotifier() {
        // No instance is kept between calls, so two get() calls give two QuestionRepository
        // objects; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideNotifier(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
