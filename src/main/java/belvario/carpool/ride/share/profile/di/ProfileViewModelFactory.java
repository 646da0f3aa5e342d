/*
 * Assembles a SocialItemsSource from three item sources, reading each Provider at call time and
 * passing the results to the profile module, which decides how they are combined. Nothing is
 * cached, so every get() builds from fresh provider reads.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.ui.profile.mapping.EmailItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.PhoneItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemsSource;
import belvario.carpool.ride.share.ui.profile.mapping.SocialProviderItemsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Combines the phone, email and social provider item builders into one SocialItemsSource through
 * ProfileModule.provideProfileScreenState.
 */
public final class ProfileViewModelFactory implements Factory {
    private final ProfileModule module;
    /**
     * Supplies the PhoneItemsBuilder, the module's first argument.
     */
    private final javax.inject.Provider<PhoneItemsBuilder> infoProvider;
    /**
     * Supplies the EmailItemsBuilder, the second argument.
     */
    private final javax.inject.Provider<EmailItemsBuilder> gateProvider;
    /**
     * Supplies the SocialProviderItemsMapper, the third argument.
     */
    private final javax.inject.Provider<SocialProviderItemsMapper> editProvider;

    /**
     * Argument order follows the module's parameter order: phone, email, social provider. The
     * Provider types differ, so a swap fails to compile rather than misrouting data.
     */
    public ProfileViewModelFactory(ProfileModule profileComponent, javax.inject.Provider<PhoneItemsBuilder> infoProvider, javax.inject.Provider<EmailItemsBuilder> gateProvider, javax.inject.Provider<SocialProviderItemsMapper> editProvider) {
        this.module = profileComponent;
        this.infoProvider = infoProvider;
        this.gateProvider = gateProvider;
        this.editProvider = editProvider;
    }

    public static ProfileViewModelFactory create(ProfileModule profileComponent, javax.inject.Provider<PhoneItemsBuilder> infoProvider, javax.inject.Provider<EmailItemsBuilder> gateProvider, javax.inject.Provider<SocialProviderItemsMapper> editProvider) {
        return new ProfileViewModelFactory(profileComponent, infoProvider, gateProvider, editProvider);
    }

    /**
     * All three providers are read on every call, in the order phone, email, social; a null result
     * from the module throws NullPointerException.
     */
    public SocialItemsSource provideProfileViewModel() {
        // If one provider throws, the later ones are not read and the module is not called.
        return Preconditions.checkNotNull(this.module.provideProfileScreenState(this.infoProvider.get(), this.gateProvider.get(), this.editProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideProfileViewModel();
    }
}
