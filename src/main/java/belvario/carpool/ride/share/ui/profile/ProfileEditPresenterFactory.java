/*
 * Builds ProfileEditPresenter instances for dependency injection from thirteen providers, one per
 * presenter constructor argument. create and the constructor only store the providers. Each
 * createPresenter call, and get, which delegates to it, calls get on every provider and passes the
 * results in constructor order, so every call yields a new presenter. Whether the dependencies
 * themselves are new or shared depends on the providers supplied.
 */
package belvario.carpool.ride.share.ui.profile;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.OkFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.AffectedFieldsFormatter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object; callers use createPresenter for a typed
 * result or cast the value.
 */
public final class ProfileEditPresenterFactory implements Factory {
    private final Provider<ProfileEditContract.View> view;
    private final Provider<ProfileEditor> profileInteractor;
    private final Provider<RideDataSource> itemInteractor;
    /**
     * Supplies the argument that the presenter constructor names authInteractor and passes up to
     * AuthPresenter.
     */
    private final Provider<AuthRepository> authRepository;
    private final Provider<Router> navigator;
    private final Provider<ExceptionHandler> exceptionHandler;
    private final Provider<ProfileFactory> eventFactory;
    private final Provider<AnalyticsTracker> analytics;
    private final Provider<OkFactory> profileEventFactory;
    private final Provider<AffectedFieldsFormatter> formatter;
    private final Provider<ValidationMapper> validationFormatter;
    private final Provider<ProfileModelMapper> profileMapper;
    private final Provider<ResourceProvider> profileConfig;

    /**
     * Stores the providers without calling them, so no dependency is resolved until a presenter is
     * built.
     */
    public ProfileEditPresenterFactory(Provider<ProfileEditContract.View> view, Provider<ProfileEditor> profileInteractor, Provider<RideDataSource> itemInteractor, Provider<AuthRepository> authRepository, Provider<Router> navigator, Provider<ExceptionHandler> exceptionHandler, Provider<ProfileFactory> eventFactory, Provider<AnalyticsTracker> analytics, Provider<OkFactory> profileEventFactory, Provider<AffectedFieldsFormatter> formatter, Provider<ValidationMapper> validationFormatter, Provider<ProfileModelMapper> profileMapper, Provider<ResourceProvider> profileConfig) {
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.itemInteractor = itemInteractor;
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.exceptionHandler = exceptionHandler;
        this.eventFactory = eventFactory;
        this.analytics = analytics;
        this.profileEventFactory = profileEventFactory;
        this.formatter = formatter;
        this.validationFormatter = validationFormatter;
        this.profileMapper = profileMapper;
        this.profileConfig = profileConfig;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same arguments in the same
     * order.
     */
    public static ProfileEditPresenterFactory create(Provider<ProfileEditContract.View> view, Provider<ProfileEditor> profileInteractor, Provider<RideDataSource> itemInteractor, Provider<AuthRepository> authRepository, Provider<Router> navigator, Provider<ExceptionHandler> exceptionHandler, Provider<ProfileFactory> eventFactory, Provider<AnalyticsTracker> analytics, Provider<OkFactory> profileEventFactory, Provider<AffectedFieldsFormatter> formatter, Provider<ValidationMapper> validationFormatter, Provider<ProfileModelMapper> profileMapper, Provider<ResourceProvider> profileConfig) {
        return new ProfileEditPresenterFactory(
                view, profileInteractor, itemInteractor, authRepository, navigator, exceptionHandler, eventFactory, analytics, profileEventFactory, formatter, validationFormatter, profileMapper, profileConfig
        );
    }

    public ProfileEditPresenter createPresenter() {
        // Reads each provider once per call, in the constructor's parameter order. All thirteen
        // types differ, so a misordered argument fails to compile rather than wiring the wrong
        // dependency.
        return new ProfileEditPresenter(
                view.get(), profileInteractor.get(), itemInteractor.get(), authRepository.get(), navigator.get(), exceptionHandler.get(), eventFactory.get(), analytics.get(), profileEventFactory.get(), formatter.get(), validationFormatter.get(), profileMapper.get(), profileConfig.get()
        );
    }

    @Override
    public Object get() {
        // Delegates so that injection through get and direct calls build presenters the same way.
        return createPresenter();
    }
}
