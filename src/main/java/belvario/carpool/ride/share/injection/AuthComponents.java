/*
 * Builds the object graph for the registration screen that follows sign-up, layered on an
 * ActivityComponent whose root providers it reads. The builder takes a RegistrationModule and
 * passes it with the root to RegistrationComponentImpl. That constructor chains the module's
 * factories into providers, creating the activity and its ActivityScope at once but the presenter
 * only on first use. Providers wrapped in DoubleCheck give one instance per component, while the
 * others are asked afresh on each get. inject sets the presenter and a new image picker on the
 * activity, and the other methods hand out the binder, view and error handler, or builders for the
 * profile and permission subgraphs.
 */
package belvario.carpool.ride.share.injection;

import static belvario.carpool.ride.share.injection.ActivityComponent.typed;

import belvario.carpool.ride.share.di.registration.AnalyticsServiceFactory;
import belvario.carpool.ride.share.di.registration.ProfileFactory;
import belvario.carpool.ride.share.di.registration.ProfileRouterFactory;
import belvario.carpool.ride.share.di.registration.ProfileScreenFactory;
import belvario.carpool.ride.share.di.registration.ProfileViewFactory;
import belvario.carpool.ride.share.di.registration.RegistrationActivityFactory;
import belvario.carpool.ride.share.di.registration.RegistrationComponent;
import belvario.carpool.ride.share.di.registration.RegistrationDependencyFactory;
import belvario.carpool.ride.share.di.registration.RegistrationModule;
import belvario.carpool.ride.share.di.registration.ScreenAnalyticsFactory;
import belvario.carpool.ride.share.di.registration.SessionFactory;
import belvario.carpool.ride.share.di.registration.TripFactory;
import belvario.carpool.ride.share.di.registration.UserFactory;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.interactor.registration.ProfileInteractorImpl;
import belvario.carpool.ride.share.interactor.profilevalidation.EmailValidator;
import belvario.carpool.ride.share.interactor.profilevalidation.LatinNameValidator;
import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.permissions.module.PermissionsComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditViewExtendedComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditViewMainComponent;
import belvario.carpool.ride.share.services.images.ImageStore;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.image.ImagePickerPresenter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import belvario.carpool.ride.share.ui.registration.RegistrationInjector;
import belvario.carpool.ride.share.ui.registration.RegistrationPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Subcomponents of the sign-in part (registration after sign-up), in the style of the generated
 * ActivityComponent and on its root providers.
 */
final class AuthComponents {

    /**
     * Private, so the class serves only as a holder for the nested component types.
     */
    private AuthComponents() {
    }

    /** The builder behind ApplicationComponent.getVehicleComponentBuilder(). */
    static final class RegistrationComponentBuilderImpl implements RegistrationComponent.RegistrationComponentBuilder {
        /**
         * The parent graph; every component built here draws its shared providers from it.
         */
        private final ActivityComponent root;
        /**
         * Stays null until registrationModule is called, and build refuses to proceed without it.
         */
        private RegistrationModule registrationModule;

        RegistrationComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public RegistrationComponent.RegistrationComponentBuilder registrationModule(RegistrationModule module) {
            // A null module fails here at once rather than later inside a factory; returning this
            // lets the call be chained before build.
            this.registrationModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public RegistrationComponent build() {
            // Throws IllegalStateException if registrationModule was never called, so a component
            // never exists without its module.
            Preconditions.checkBuilderRequirement(registrationModule, RegistrationModule.class);
            return new RegistrationComponentImpl(root, registrationModule);
        }
    }

    /**
     * Each instance owns the providers for one registration activity, and the getters below reuse
     * the same fields, so anything memoized here is shared by every caller of the same component.
     */
    private static final class RegistrationComponentImpl implements RegistrationComponent {
        private final ActivityComponent root;
        private final RegistrationActivity activity;
        private final ActivityComponent.ActivityScope scope;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.ProfileFactory> profileFactoryProvider;
        private final Provider<ComponentView> componentViewProvider;
        private final Provider<ProfileModelMapper> mapperProvider;
        private final Provider<ProfileEditor> profileEditorProvider;

        RegistrationComponentImpl(final ActivityComponent root, RegistrationModule module) {
            this.root = root;
            final Provider<RegistrationActivity> activityProvider = typed(RegistrationActivityFactory.create(module));
            // The activity is taken from the module once, eagerly, and reused by the scope and by
            // the fragment-manager lookup in inject.
            this.activity = activityProvider.get();
            // ActivityScope is an inner class of ActivityComponent, so it is created through root;
            // its Router comes from SessionFactory, fed by a user provider and the same activity
            // provider.
            this.scope = root.new ActivityScope(activity, ActivityComponent.<Router>typed(SessionFactory.create(module,
                    typed(UserFactory.create(module)), activityProvider)));
            // DoubleCheck memoizes, so registrationRepository returns one binder per component,
            // built from the scope's router and a Navigator made from the activity and the root's
            // chrome navigator.
            this.routerLifecycleBinderProvider = DoubleCheck.provider(ActivityComponent.<RouterLifecycleBinder>typed(
                    TripFactory.create(module, scope.routerProvider, ActivityComponent.<Navigator>typed(
                            ProfileRouterFactory.create(module, activityProvider, root.chromeNavigatorProvider)))));
            // Not memoized, so each get may yield a separate analytics factory; the provider is
            // handed to the view, the presenter and both profile builders.
            this.profileFactoryProvider = typed(ScreenAnalyticsFactory.create(module, root.resourceProvider));
            this.componentViewProvider = DoubleCheck.provider(ActivityComponent.<ComponentView>typed(
                    ProfileViewFactory.create(module, root.analyticsTrackerProvider, profileFactoryProvider)));
            this.mapperProvider = typed(ProfileFactory.create(module));
            // A new validator is built on every get and reads the phone config from remote config
            // at that moment, so validators made later see later config values.
            final Provider<ProfileValidatorBase> validatorProvider = new Provider<ProfileValidatorBase>() {
                @Override
                public ProfileValidatorBase get() {
                    return new LatinNameValidator(root.compositeRemoteConfigProvider.get().getPhoneConfig(), new EmailValidator());
                }
            };
            // Built by ProfileComponents from the root, the module's dependency and the validator
            // provider above; this one provider is shared by the presenter and both profile
            // subcomponent builders.
            this.profileEditorProvider = ProfileComponents.profileEditor(root,
                    typed(RegistrationDependencyFactory.create(module)), validatorProvider);
            final Provider<ImageStore> imageStoreProvider = typed(AnalyticsServiceFactory.create(module,
                    root.applicationProvider));
            final Provider<ValidationMapper> validationMapperProvider = typed(ProfileScreenFactory.create(module,
                    root.resourceProvider));
            // Memoized, so the presenter and everything its get pulls (interactor, router,
            // exception handler, mappers, login analytics factory) are created once, on the first
            // call, which inject normally triggers.
            this.presenterProvider = DoubleCheck.provider(new Provider<RegistrationPresenter>() {
                @Override
                public RegistrationPresenter get() {
                    // The ProfileInteractorImpl is constructed inline rather than taken from a
                    // provider, and its social config is read from remote config at the time of
                    // that first call.
                    return new RegistrationPresenter(activity,
                            new ProfileInteractorImpl(root.rideRepositoryProvider.get(), root.profileRepositoryProvider.get(),
                                    root.accountRepositoryProvider.get(), root.compositeRemoteConfigProvider.get().getSocialConfig(),
                                    imageStoreProvider.get()),
                            profileEditorProvider.get(), scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                            root.analyticsTrackerProvider.get(), profileFactoryProvider.get(), validationMapperProvider.get(),
                            mapperProvider.get(), root.profileLoaderProvider.get(),
                            ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.LoginFactory>typed(
                                    belvario.carpool.ride.share.services.analytics.factories.LoginFactoryProvider.create(
                                            root.resourceProvider)).get());
                }
            });
        }

        /**
         * Final yet declared after the constructor; Java still requires its single assignment
         * there, which the constructor makes.
         */
        private final Provider<RegistrationPresenter> presenterProvider;

        /**
         * Injecting twice through the same component gives the same presenter but a fresh
         * ImagePickerPresenter each time.
         */
        @Override
        public void inject(RegistrationActivity target) {
            RegistrationInjector.injectImageLoader(target, presenterProvider.get());
            RegistrationInjector.injectImagePicker(target, new ImagePickerPresenter(target,
                    root.imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                        @Override
                        public android.support.v4.app.FragmentManager get() {
                            return activity.getSupportFragmentManager();
                        }
                    }).get(), scope.exceptionHandlerProvider.get()));
        }

        /**
         * Passes the shared providers, so the profile edit subgraph works on the same
         * ProfileEditor provider as this component's presenter.
         */
        @Override
        public ProfileEditViewExtendedComponent.Builder profileComponent() {
            return ProfileComponents.editViewExtendedBuilder(root, profileFactoryProvider, scope.exceptionHandlerProvider,
                    mapperProvider, profileEditorProvider);
        }

        /**
         * Takes the same providers as profileComponent, so both subgraphs share one profile editor
         * provider and one mapper provider.
         */
        @Override
        public ProfileEditViewMainComponent.Builder questionsComponent() {
            return ProfileComponents.editViewMainBuilder(root, profileFactoryProvider, scope.exceptionHandlerProvider,
                    mapperProvider, profileEditorProvider);
        }

        /**
         * Returns the memoized binder built in the constructor, the same object on every call.
         */
        @Override
        public RouterLifecycleBinder registrationRepository() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent errorHandler() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public ComponentView registrationView() {
            return componentViewProvider.get();
        }

        /**
         * Creates a new builder on each call, carrying this scope's exception handler and error
         * component factory providers.
         */
        @Override
        public PermissionsComponent.Builder getBuilder() {
            return root.new PermissionsComponentBuilderImpl(scope.exceptionHandlerProvider,
                    scope.errorComponentFactoryProvider);
        }
    }
}
