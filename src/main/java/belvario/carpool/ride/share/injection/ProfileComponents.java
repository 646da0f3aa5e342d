/*
 * Wires by hand the dependency graphs for the profile screens that ActivityComponent hands out:
 * the edit-profile activity with its two field views and car editor, and the document-verification
 * activity with its intro, edit, scan, send, availability and sent-state subcomponents. Each
 * component implementation holds the ActivityComponent root for app-wide providers and builds an
 * ActivityScope around its activity, and its child subcomponents draw their router,
 * exception-handler and error providers from that scope. Every builder has one required argument,
 * and build() throws IllegalStateException if it was never set. Providers wrapped in DoubleCheck
 * are resolved once per component and then shared, so one profile draft serves a screen's
 * presenter and its field views. Presenters created with new inside inject methods are fresh on
 * each call.
 */
package belvario.carpool.ride.share.injection;

import static belvario.carpool.ride.share.injection.ActivityComponent.typed;

import belvario.carpool.ride.share.caredit.di.CarEditComponent;
import belvario.carpool.ride.share.caredit.di.CarEditInteractorFactory;
import belvario.carpool.ride.share.caredit.di.CarEditModule;
import belvario.carpool.ride.share.caredit.di.CarEditPresenterFactory;
import belvario.carpool.ride.share.caredit.di.CarEditViewFactory;
import belvario.carpool.ride.share.car.di.CarComponent;
import belvario.carpool.ride.share.di.profile.verification.available.ConfigDialogFactory;
import belvario.carpool.ride.share.di.profile.verification.available.ConfigDialogModule;
import belvario.carpool.ride.share.di.profile.verification.available.ConfigDialogSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.edit.BadProfileFactory;
import belvario.carpool.ride.share.di.profile.verification.edit.EditDocumentFactory;
import belvario.carpool.ride.share.di.profile.verification.edit.EditModule;
import belvario.carpool.ride.share.di.profile.verification.edit.EditSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.edit.ProfileBundleFactory;
import belvario.carpool.ride.share.di.profile.verification.edit.ProfilePassportFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.ImagePickerFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.InteractorFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.InteractorModelFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroConfigFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroModule;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroNoteFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroViewFactory;
import belvario.carpool.ride.share.di.profile.verification.intro.ProfileStepFactory;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigMessageListenerFactory;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigModule;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigPresenterFactory;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigVerificationDialogsFactory;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanEngineFactory;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanEventFactory;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanModule;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanPermissionRequesterFactory;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanPhotoSaverFactory;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.send.SendDocumentModule;
import belvario.carpool.ride.share.di.profile.verification.send.SendDocumentSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.send.SendDocumentUploadServiceFactory;
import belvario.carpool.ride.share.di.profile.verification.send.SendEventFactory;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.di.verification.VerificationConfigFactory;
import belvario.carpool.ride.share.di.verification.VerificationErrorFactory;
import belvario.carpool.ride.share.di.verification.VerificationFlowFactory;
import belvario.carpool.ride.share.di.verification.VerificationFormFactory;
import belvario.carpool.ride.share.di.verification.VerificationFragmentFactory;
import belvario.carpool.ride.share.di.verification.VerificationModule;
import belvario.carpool.ride.share.di.verification.VerificationPolicyFactory;
import belvario.carpool.ride.share.di.verification.VerificationPresenterFactory;
import belvario.carpool.ride.share.di.verification.VerificationRepositoryFactory;
import belvario.carpool.ride.share.di.verification.VerificationRepositoryProvider;
import belvario.carpool.ride.share.di.verification.VerificationScanFactory;
import belvario.carpool.ride.share.di.verification.VerificationServiceFactory;
import belvario.carpool.ride.share.di.verification.VerificationServiceModule;
import belvario.carpool.ride.share.di.verification.VerificationStateFactory;
import belvario.carpool.ride.share.di.verification.VerificationViewFactory;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.photo.UriProvider;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.interactor.profile.ProfileEditorFactory;
import belvario.carpool.ride.share.interactor.profile.ProfileUpdateInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileUpdateInteractorFactory;
import belvario.carpool.ride.share.interactor.profilevalidation.EmailValidator;
import belvario.carpool.ride.share.interactor.profilevalidation.LatinNameValidator;
import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.permissions.module.PermissionsComponent;
import belvario.carpool.ride.share.profile.di.ApplicationFactory;
import belvario.carpool.ride.share.profile.di.ProfileAnalyticsFactory;
import belvario.carpool.ride.share.profile.di.ProfileEditAnalyticsFactory;
import belvario.carpool.ride.share.profile.di.ProfileDataFactory;
import belvario.carpool.ride.share.profile.di.ProfileEditActivityFactory;
import belvario.carpool.ride.share.profile.di.ProfileEditComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditDataFactory;
import belvario.carpool.ride.share.profile.di.ProfileEditFactory;
import belvario.carpool.ride.share.profile.di.ProfileEditModule;
import belvario.carpool.ride.share.profile.di.ProfileEditViewExtendedComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditViewMainComponent;
import belvario.carpool.ride.share.profile.di.ProfileModule;
import belvario.carpool.ride.share.profile.di.ProfileModuleAnalyticsFactory;
import belvario.carpool.ride.share.profile.di.ProfilePresenterFactory;
import belvario.carpool.ride.share.profile.di.ProfileRepositoryFactory;
import belvario.carpool.ride.share.profile.di.ProfileModelMapperFactory;
import belvario.carpool.ride.share.profile.di.ProfileSettingsViewFactory;
import belvario.carpool.ride.share.profile.di.ProfileTrackingFactory;
import belvario.carpool.ride.share.profile.di.AffectedFieldsFormatterFactory;
import belvario.carpool.ride.share.profile.di.RemoteConfigValuesFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.face.ImageFaceChecker;
import belvario.carpool.ride.share.services.face.ImageFaceCheckerImpl;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.ui.car.CarEditFragment;
import belvario.carpool.ride.share.ui.car.CarEditFragmentInjector;
import belvario.carpool.ride.share.ui.car.CarRemovePresenter;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.image.ImagePickerPresenter;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivityInjector;
import belvario.carpool.ride.share.ui.profile.ProfileEditContract;
import belvario.carpool.ride.share.ui.profile.ProfileEditPresenterFactory;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditPresenter;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditPresenterImpl;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewExtended;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewExtendedBinder;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMain;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMainBinder;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileWidget;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The profile part's subcomponents of ActivityComponent, in the style of the generated code: the
 * edit-profile screen (ProfileEditComponent with its two field views and the car editor).
 */
final class ProfileComponents {

    /**
     * Only static helpers and nested component classes live here, so the private constructor keeps
     * the class from being instantiated.
     */
    private ProfileComponents() {
    }

    /** The profile draft of one screen (ProfileEditorFactory), with the avatar uploader and its face check. */
    static Provider<ProfileEditor> profileEditor(final ActivityComponent root,
                                                 Provider<belvario.carpool.ride.share.repository.ContactRepository> contactRepositoryProvider,
                                                 Provider<ProfileValidatorBase> validatorProvider) {
        // A fresh ProfileModule is made on each call, so two drafts built by two calls share no
        // module instance. The three module factories below (face-check analytics, update
        // analytics and remote config values) all read from it.
        final ProfileModule profileModule = new ProfileModule();
        // This provider is not memoized here. It is handed to ProfileEditorFactory, so how often
        // an update interactor gets built depends on that factory and
        // ProfileUpdateInteractorFactory, not on this method.
        final Provider<ProfileUpdateInteractor> updateInteractorProvider = typed(ProfileUpdateInteractorFactory.create(
                new Provider<ImageFaceChecker>() {
                    @Override
                    public ImageFaceChecker get() {
                        // Each get() builds a new ImageFaceCheckerImpl and, with it, a new
                        // ProfileAnalyticsFactory provider that is resolved once. The checker
                        // therefore reads the root's application and analytics tracker when it is
                        // asked for, not when profileEditor ran.
                        return new ImageFaceCheckerImpl(root.applicationProvider.get(),
                                root.analyticsTrackerProvider.get(), ActivityComponent.<PhotoRecognitionFactory>typed(
                                        ProfileAnalyticsFactory.create(profileModule, root.resourceProvider)).get());
                    }
                },
                root.resourceProvider, root.analyticsTrackerProvider,
                typed(ProfileModuleAnalyticsFactory.create(profileModule, root.resourceProvider)),
                root.profileRepositoryProvider,
                typed(RemoteConfigValuesFactory.create(profileModule, root.compositeRemoteConfigProvider))));
        // DoubleCheck memoizes the editor: the first get() builds it, and every later get() on
        // this provider returns that same object. That is how one draft is shared by everyone who
        // holds the returned provider. Each call to profileEditor makes a new DoubleCheck, so
        // separate calls give separate drafts. For example, the edit screen and each verification
        // intro get their own.
        return DoubleCheck.provider(ActivityComponent.<ProfileEditor>typed(ProfileEditorFactory.of(
                root.profileRepositoryProvider, contactRepositoryProvider,
                root.carStoreProvider, root.rideRepositoryProvider, root.accountRepositoryProvider,
                root.reviewServiceProvider, updateInteractorProvider, validatorProvider)));
    }

    /**
     * Returns a fresh builder for the extended field view. The providers passed in are captured,
     * not resolved, so each inject() of the built component reads them at that time. Passing the
     * same profileEditorProvider that the screen's presenter uses is what puts this view's edits
     * into that screen's draft.
     */
    static ProfileEditViewExtendedComponent.Builder editViewExtendedBuilder(final ActivityComponent root,
            final Provider<belvario.carpool.ride.share.services.analytics.factories.ProfileFactory> profileFactoryProvider,
            final Provider<ExceptionHandler> exceptionHandlerProvider,
            final Provider<belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper> mapperProvider,
            final Provider<ProfileEditor> profileEditorProvider) {
        return new ProfileEditViewExtendedComponent.Builder() {
            // Set by setView; build() refuses to run while it is still null.
            private ProfileEditViewExtended view;

            @Override
            public ProfileEditViewExtendedComponent.Builder setView(ProfileEditViewExtended view) {
                // checkNotNull throws NullPointerException right away on a null view, so the
                // failure shows at the setter's call site.
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ProfileEditViewExtendedComponent build() {
                // Throws IllegalStateException when setView was never called on this builder.
                Preconditions.checkBuilderRequirement(view, ProfileEditViewExtended.class);
                // Copied into a final local so the anonymous component can capture it. A later
                // setView on the same builder does not change components already built.
                final ProfileEditViewExtended bound = view;
                return new ProfileEditViewExtendedComponent() {
                    @Override
                    public void inject(ProfileEditViewExtended view) {
                        // A new ProfileEditPresenterImpl is made on each inject. It is constructed
                        // with the view given to setView, while the binder attaches it to the view
                        // passed to inject. The editor comes from the shared provider, and the
                        // exception handler and profile analytics factory come from the callers'
                        // providers, all resolved at this moment.
                        ProfileEditViewExtendedBinder.bind(view, new ProfileEditPresenterImpl(bound,
                                profileEditorProvider.get(), mapperProvider.get(),
                                root.analyticsTrackerProvider.get(), profileFactoryProvider.get(),
                                exceptionHandlerProvider.get(), root.resourceProvider.get()));
                    }
                };
            }
        };
    }

    /** The ProfileEditViewMain field view (name, birthday, gender, photo) on a shared draft. */
    static ProfileEditViewMainComponent.Builder editViewMainBuilder(final ActivityComponent root,
            final Provider<belvario.carpool.ride.share.services.analytics.factories.ProfileFactory> profileFactoryProvider,
            final Provider<ExceptionHandler> exceptionHandlerProvider,
            final Provider<belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper> mapperProvider,
            final Provider<ProfileEditor> profileEditorProvider) {
        return new ProfileEditViewMainComponent.Builder() {
            private ProfileEditViewMain view;

            @Override
            public ProfileEditViewMainComponent.Builder setView(ProfileEditViewMain view) {
                // A null view fails here with NullPointerException rather than later at build().
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ProfileEditViewMainComponent build() {
                // Throws IllegalStateException if setView was skipped.
                Preconditions.checkBuilderRequirement(view, ProfileEditViewMain.class);
                // Captured by the component below; changing the builder afterwards does not affect
                // it.
                final ProfileEditViewMain bound = view;
                return new ProfileEditViewMainComponent() {
                    @Override
                    public void inject(ProfileEditViewMain view) {
                        // A new ProfilePresenterFactory is created on each inject and resolved
                        // once, giving the ProfileWidget that the binder attaches to the injected
                        // view. InstanceFactory wraps the setView view so the factory can take it
                        // as a provider alongside the shared editor, mapper and analytics
                        // providers.
                        ProfileEditViewMainBinder.bind(view, ActivityComponent.<ProfileWidget>typed(
                                belvario.carpool.ride.share.ui.profile.widgets.ProfilePresenterFactory.create(
                                        InstanceFactory.create(bound), root.analyticsTrackerProvider,
                                        profileFactoryProvider, root.commonDialogFactoryProvider,
                                        exceptionHandlerProvider, new Provider<ProfileConfig>() {
                                            @Override
                                            public ProfileConfig get() {
                                                // Reads the phone config from the composite remote
                                                // config on every get(), so the presenter sees the
                                                // config current at that moment rather than when the
                                                // builder was created.
                                                return root.compositeRemoteConfigProvider.get().getPhoneConfig();
                                            }
                                        }, mapperProvider, profileEditorProvider, root.resourceProvider)).get());
                    }
                };
            }
        };
    }

    /** The builder behind ApplicationComponent.getSettingsComponent(). */
    static final class ProfileEditComponentBuilderImpl implements ProfileEditComponent.Builder {
        /**
         * The source of the app-wide providers, and the outer instance for the ActivityScope, car
         * and permission builders created with root.new.
         */
        private final ActivityComponent root;
        /**
         * Null until bindModule is called; build() requires it.
         */
        private ProfileEditModule module;

        ProfileEditComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public ProfileEditComponent.Builder bindModule(ProfileEditModule module) {
            // A null module fails at once with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ProfileEditComponent build() {
            // Throws IllegalStateException if bindModule was never called.
            Preconditions.checkBuilderRequirement(module, ProfileEditModule.class);
            // Each build() makes a new component, so each activity built this way gets its own
            // scope, draft, router binder and memoized presenter.
            return new ProfileEditComponentImpl(root, module);
        }
    }

    /**
     * Component for one ProfileEditActivity. The constructor wires every provider in dependency
     * order. The getters then hand out either memoized objects or per-call builders that share
     * those providers.
     */
    private static final class ProfileEditComponentImpl implements ProfileEditComponent {
        private final ActivityComponent root;
        private final ProfileEditModule module;
        /**
         * Taken from the module once, in the constructor. The activity scope is bound to this
         * instance.
         */
        private final ProfileEditActivity activity;
        private final ActivityComponent.ActivityScope scope;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<ComponentView> componentViewProvider;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.ProfileFactory> profileFactoryProvider;
        private final Provider<belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper> mapperProvider;
        /**
         * A memoized provider shared by the presenter and both field-view builders, so they all
         * work on one ProfileEditor.
         */
        private final Provider<ProfileEditor> profileEditorProvider;
        private final Provider<ProfileEditContract> presenterProvider;

        private ProfileEditComponentImpl(final ActivityComponent root, ProfileEditModule module) {
            this.root = root;
            this.module = module;
            // Created first because the activity itself, the scope's router and the router
            // binder's presenter factory all read from it.
            final Provider<ProfileEditActivity> activityProvider = ProfileEditActivityFactory.create(module);
            // Resolved eagerly because ActivityScope takes the activity object itself, not a
            // provider of it.
            this.activity = activityProvider.get();
            // The scope must exist before the router binder, presenter and child builders, since
            // they all take its router or exception-handler providers. root.new creates
            // ActivityScope as an inner instance of this root.
            this.scope = root.new ActivityScope(activity, ActivityComponent.<Router>typed(ProfileDataFactory.create(module,
                    ProfileEditDataFactory.create(module), activityProvider)));
            // Memoized so router() returns one binder for the whole life of this component.
            this.routerLifecycleBinderProvider = DoubleCheck.provider(ActivityComponent.<RouterLifecycleBinder>typed(
                    ProfileRepositoryFactory.create(module, scope.routerProvider,
                            ProfilePresenterFactory.create(module, activityProvider, root.chromeNavigatorProvider))));
            // Assigned before componentViewProvider and presenterProvider, because both are built
            // from it.
            this.profileFactoryProvider = typed(ProfileEditAnalyticsFactory.create(module, root.resourceProvider));
            // Memoized; eventTracker() returns the same ComponentView on every call.
            this.componentViewProvider = DoubleCheck.provider(ActivityComponent.<ComponentView>typed(
                    ProfileEditFactory.create(module, root.analyticsTrackerProvider, profileFactoryProvider)));
            this.mapperProvider = typed(ProfileModelMapperFactory.create(module));
            // Names are checked as Latin names here, with the email rule (the Cyrillic one is the passport's).
            final Provider<ProfileValidatorBase> validatorProvider = new Provider<ProfileValidatorBase>() {
                @Override
                public ProfileValidatorBase get() {
                    // Each get() builds a new LatinNameValidator with a fresh EmailValidator and
                    // the phone config read at that moment.
                    return new LatinNameValidator(root.compositeRemoteConfigProvider.get().getPhoneConfig(), new EmailValidator());
                }
            };
            // One draft for the screen and its two field views.
            this.profileEditorProvider = profileEditor(root,
                    typed(ApplicationFactory.create(module, root.applicationProvider)), validatorProvider);
            // Memoized so repeated inject() calls hand the activity the same presenter. The
            // activity is wrapped as the contract's View. The presenter takes the shared editor,
            // the scope's router and exception handler, the profile analytics factory and several
            // module factories built on root resources.
            this.presenterProvider = DoubleCheck.provider(ActivityComponent.<ProfileEditContract>typed(
                    ProfileEditPresenterFactory.create(InstanceFactory.<ProfileEditContract.View>create(activity),
                            profileEditorProvider, root.rideDataSourceProvider, root.authRepositoryProvider,
                            scope.routerProvider, scope.exceptionHandlerProvider, profileFactoryProvider,
                            root.analyticsTrackerProvider, typed(ProfileTrackingFactory.create(module, root.resourceProvider)),
                            typed(AffectedFieldsFormatterFactory.create(module, root.resourceProvider)),
                            typed(ProfileSettingsViewFactory.create(module, root.resourceProvider)),
                            mapperProvider, root.resourceProvider)));
        }

        @Override
        public void inject(final ProfileEditActivity activity) {
            // The presenter comes from the memoized provider, so a second inject into the same
            // activity reuses it; the image picker below is built anew on each call.
            ProfileEditActivityInjector.injectPresenter(activity, presenterProvider.get());
            // Uses the inject argument, not the activity stored in the field, both for the picker
            // and for its fragment manager. The URI provider is resolved immediately. The fragment
            // manager provider calls getSupportFragmentManager() only when it is asked, not at
            // this point.
            ProfileEditActivityInjector.injectImagePicker(activity, new ImagePickerPresenter(activity,
                    root.imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                        @Override
                        public android.support.v4.app.FragmentManager get() {
                            return activity.getSupportFragmentManager();
                        }
                    }).get(), scope.exceptionHandlerProvider.get()));
        }

        @Override
        public RouterLifecycleBinder router() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent exceptionHandler() {
            // Delegates to the activity scope, so this component reports through the same error
            // component source that its child subcomponents' scope providers use.
            return scope.errorComponentProvider.get();
        }

        @Override
        public ComponentView eventTracker() {
            return componentViewProvider.get();
        }

        @Override
        public ProfileEditViewExtendedComponent.Builder screenBuilder() {
            // Each call returns a new builder, but one wired with this component's providers, so
            // every extended field view joins the same draft, mapper and exception handler.
            return editViewExtendedBuilder(root, profileFactoryProvider, scope.exceptionHandlerProvider,
                    mapperProvider, profileEditorProvider);
        }

        @Override
        public ProfileEditViewMainComponent.Builder profileBuilder() {
            // Works like screenBuilder, for the main field view. Both builders get the same
            // profileEditorProvider, so changes made in either view land in one draft.
            return editViewMainBuilder(root, profileFactoryProvider, scope.exceptionHandlerProvider, mapperProvider,
                    profileEditorProvider);
        }

        @Override
        public CarEditComponent.Builder fieldBuilder() {
            return new CarEditComponent.Builder() {
                // Required before build(); stays null until carEditModule is called.
                private CarEditModule carEditModule;

                @Override
                public CarEditComponent.Builder carEditModule(CarEditModule module) {
                    this.carEditModule = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public CarEditComponent build() {
                    // Throws IllegalStateException if carEditModule was never called.
                    Preconditions.checkBuilderRequirement(carEditModule, CarEditModule.class);
                    final CarEditModule carModule = carEditModule;
                    // Built once per CarEditComponent from the module and the root's car store. It
                    // is passed, unresolved, to every CarComponent builder this component hands
                    // out.
                    final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider = typed(
                            CarEditInteractorFactory.create(carModule, root.carStoreProvider));
                    // Memoized per CarEditComponent, so injecting the fragment twice gives it the
                    // same CarRemovePresenter. Its view factory and the scope's exception handler
                    // are read only on the first get().
                    final Provider<CarRemovePresenter> removePresenterProvider = DoubleCheck.provider(
                            ActivityComponent.<CarRemovePresenter>typed(CarEditPresenterFactory.create(carModule,
                                    typed(CarEditViewFactory.create(carModule)), scope.exceptionHandlerProvider)));
                    return new CarEditComponent() {
                        @Override
                        public void inject(CarEditFragment fragment) {
                            CarEditFragmentInjector.injectPresenter(fragment, removePresenterProvider.get());
                        }

                        @Override
                        public CarComponent.CarComponentBuilder carBuilder() {
                            // Makes a new CarComponentBuilderImpl on each call, as an inner
                            // instance of root. It shares this car editor's draft provider and the
                            // activity scope's router, exception-handler and error-factory
                            // providers.
                            return root.new CarComponentBuilderImpl(carDraftProvider, scope.routerProvider,
                                    scope.exceptionHandlerProvider, scope.errorComponentFactoryProvider);
                        }
                    };
                }
            };
        }

        @Override
        public PermissionsComponent.Builder getBuilder() {
            // A new permissions builder on each call, reusing the activity scope's exception
            // handler and error-component factory.
            return root.new PermissionsComponentBuilderImpl(scope.exceptionHandlerProvider,
                    scope.errorComponentFactoryProvider);
        }
    }
    // Document verification (PassportVerifyActivity, LicenceVerifyActivity): one graph, told apart by
    // the document's config, its screens (the licence has its own edit fragment), its scan parser
    // and its upload metadata.

    static final class VerificationComponentBuilderImpl
            implements belvario.carpool.ride.share.di.profile.verification.passport.PassportVerificationComponent.Builder,
            belvario.carpool.ride.share.di.profile.verification.licence.LicenceVerificationComponent.Builder {
        private final ActivityComponent root;
        /**
         * Fixed at construction: true builds the licence graph, false the passport graph.
         */
        private final boolean licence;
        /**
         * Set through setView; build() fails without it.
         */
        private belvario.carpool.ride.share.ui.profile.verification.VerifyActivity view;

        VerificationComponentBuilderImpl(ActivityComponent root, boolean licence) {
            this.root = root;
            this.licence = licence;
        }

        @Override
        public VerificationComponent.VerificationComponentBuilder setView(
                belvario.carpool.ride.share.ui.profile.verification.VerifyActivity verifyActivity) {
            // A null activity throws NullPointerException here.
            this.view = Preconditions.checkNotNull(verifyActivity);
            return this;
        }

        @Override
        public VerificationComponent build() {
            // Throws IllegalStateException if setView was never called.
            Preconditions.checkBuilderRequirement(view, belvario.carpool.ride.share.ui.profile.verification.VerifyActivity.class);
            // The two branches differ only in four arguments: the document config, the screens
            // provider, the field mapper used as scan result parser, and the upload metadata
            // builder. For example, licence=true passes LicenceConfigFactory,
            // LicenceFragmentProvider, LicenceFieldMapper and DriverLicenseMetadataBuilder.
            if (licence) {
                return new VerificationComponentImpl(root, view,
                        ActivityComponent.<DocumentVerifyConfig>typed(
                                belvario.carpool.ride.share.di.profile.verification.licence.LicenceConfigFactory.create(
                                        new belvario.carpool.ride.share.di.profile.verification.licence.LicenceConfigModule())),
                        ActivityComponent.<belvario.carpool.ride.share.ui.profile.verification.navigation.VerificationComponent>typed(
                                belvario.carpool.ride.share.ui.profile.verification.licence.LicenceFragmentProvider.getInstance()),
                        new belvario.carpool.ride.share.ui.profile.verification.licence.LicenceFieldMapper(),
                        new belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.DriverLicenseMetadataBuilder());
            }
            // The passport branch, taken whenever licence is false. Each build() creates a new
            // config module, field mapper and metadata builder.
            return new VerificationComponentImpl(root, view,
                    ActivityComponent.<DocumentVerifyConfig>typed(
                            belvario.carpool.ride.share.di.profile.verification.passport.PassportConfigFactory.create(
                                    new belvario.carpool.ride.share.di.profile.verification.passport.PassportConfigModule())),
                    ActivityComponent.<belvario.carpool.ride.share.ui.profile.verification.navigation.VerificationComponent>typed(
                            belvario.carpool.ride.share.ui.profile.verification.navigation.VerificationComponentProvider.getInstance()),
                    new belvario.carpool.ride.share.ui.profile.verification.passport.PassportFieldMapper(),
                    new belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.PassportMetadataBuilder());
        }
    }

    /**
     * One graph serves both document types. The subcomponents reach the document-specific parts
     * only through configProvider, the screens provider, parser and metadataBuilder, so nothing
     * below branches on the document type itself.
     */
    private static final class VerificationComponentImpl implements
            belvario.carpool.ride.share.di.profile.verification.passport.PassportVerificationComponent,
            belvario.carpool.ride.share.di.profile.verification.licence.LicenceVerificationComponent {
        private final ActivityComponent root;
        /**
         * Created once per component and handed to the factories of this component and its
         * subcomponents.
         */
        private final VerificationModule module = new VerificationModule();
        /**
         * Used only by the send-document subcomponent, for its API, response parser and mapper
         * factories.
         */
        private final VerificationServiceModule serviceModule = new VerificationServiceModule();
        /**
         * The document config provider chosen by the builder, passed unresolved into many
         * factories below.
         */
        private final Provider<DocumentVerifyConfig> configProvider;
        /**
         * The document's field mapper, passed to every DocumentScanPresenter this component
         * builds.
         */
        private final belvario.carpool.ride.share.ui.profile.verification.scan.ScanResultParser parser;
        /**
         * The document's upload metadata builder, used only on the send path.
         */
        private final belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.MetadataBuilder metadataBuilder;
        private final ActivityComponent.ActivityScope scope;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<belvario.carpool.ride.share.ui.profile.verification.BackPressHandler> backPressHandlerProvider;

        private VerificationComponentImpl(ActivityComponent root,
                belvario.carpool.ride.share.ui.profile.verification.VerifyActivity activity,
                Provider<DocumentVerifyConfig> configProvider,
                Provider<belvario.carpool.ride.share.ui.profile.verification.navigation.VerificationComponent> screensProvider,
                belvario.carpool.ride.share.ui.profile.verification.scan.ScanResultParser parser,
                belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.MetadataBuilder metadataBuilder) {
            this.root = root;
            this.configProvider = configProvider;
            this.parser = parser;
            this.metadataBuilder = metadataBuilder;
            // The scope's router comes from VerificationStateFactory on this component's module.
            // It must exist before the binder and back-press handler below, which take its
            // providers.
            this.scope = root.new ActivityScope(activity, ActivityComponent.<Router>typed(VerificationStateFactory.create(module)));
            // Memoized. The navigator inside it takes the screens provider chosen by the builder,
            // so the flow navigates among that document type's screens.
            this.routerLifecycleBinderProvider = DoubleCheck.provider(ActivityComponent.<RouterLifecycleBinder>typed(
                    VerificationFlowFactory.create(module, scope.routerProvider, ActivityComponent.<belvario.carpool.ride.share.navigation.Navigator>typed(
                            VerificationViewFactory.create(module, scope.activityProvider, root.chromeNavigatorProvider,
                                    screensProvider)))));
            // Memoized. inject() gives the activity this one handler, built from the scope's
            // exception handler and router.
            this.backPressHandlerProvider = DoubleCheck.provider(
                    ActivityComponent.<belvario.carpool.ride.share.ui.profile.verification.BackPressHandler>typed(
                            VerificationErrorFactory.create(module, scope.exceptionHandlerProvider, scope.routerProvider)));
        }

        /** The document upload host's client (RetrofitApiService on the app's API host). */
        private Provider<belvario.carpool.ride.share.network.retrofit.ApiServiceProvider> documentHostProvider() {
            // Builds a new provider on every call, and nothing here caches it. The NetworkConfig
            // provider reads getProfileConfig on each get(), and the URL mapper provider makes a
            // new PassportDocUrlMapper each time, whichever document type this graph serves.
            return RideRepositoryFactory.create(root.providersModule, root.httpClientProvider,
                    new Provider<belvario.carpool.ride.share.services.remoteconfig.NetworkConfig>() {
                        @Override
                        public belvario.carpool.ride.share.services.remoteconfig.NetworkConfig get() {
                            return root.compositeRemoteConfigProvider.get().getProfileConfig();
                        }
                    }, root.apiHostProvider, root.analyticsTrackerProvider,
                    new Provider<belvario.carpool.ride.share.services.analytics.UrlMapper>() {
                        @Override
                        public belvario.carpool.ride.share.services.analytics.UrlMapper get() {
                            return new belvario.carpool.ride.share.services.analytics.PassportDocUrlMapper();
                        }
                    });
        }

        /**
         * Resolves a factory once. The argument is cast to a raw Provider (a non-Provider throws
         * ClassCastException), passed through typed, and asked for one value of the type named at
         * the call site. The cast is unchecked, so a wrong type argument fails only where the
         * value is used.
         */
        private <T> T get(Object factory) {
            return ActivityComponent.<T>typed((Provider) factory).get();
        }

        @Override
        public void inject(belvario.carpool.ride.share.ui.profile.verification.VerifyActivity view) {
            // Injects only the back-press handler. The router binder and error component are
            // reached through the getters below.
            belvario.carpool.ride.share.ui.profile.verification.VerifyActivityInjector.injectBackHandler(view,
                    backPressHandlerProvider.get());
        }

        @Override
        public RouterLifecycleBinder routerLifecycleBinder() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent errorComponent() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public IntroSubcomponent.IntroSubcomponentBuilder introSubcomponentBuilder() {
            return new IntroSubcomponent.IntroSubcomponentBuilder() {
                private IntroModule introModule;

                @Override
                public IntroSubcomponent.IntroSubcomponentBuilder setModule(IntroModule introModule) {
                    // A null module fails with NullPointerException here.
                    this.introModule = Preconditions.checkNotNull(introModule);
                    return this;
                }

                @Override
                public IntroSubcomponent build() {
                    // Throws IllegalStateException if setModule was never called.
                    Preconditions.checkBuilderRequirement(introModule, IntroModule.class);
                    final IntroModule im = introModule;
                    // A new draft per IntroSubcomponent, with its contact source from the
                    // component module and its validator from the intro module. The presenter's
                    // validator and the embedded field view both use it.
                    final Provider<ProfileEditor> editorProvider = profileEditor(root,
                            ActivityComponent.<belvario.carpool.ride.share.repository.ContactRepository>typed(
                                    VerificationFragmentFactory.create(module)),
                            ActivityComponent.<ProfileValidatorBase>typed(InteractorModelFactory.create(im)));
                    // Shared by the presenter and the main field view of this intro, so both map
                    // the same draft the same way.
                    final Provider<belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper> mapperProvider =
                            typed(ProfileStepFactory.create(im));
                    // Memoized, so every dependency inside is resolved only on the first get(),
                    // and later injects of the same subcomponent reuse that presenter.
                    final Provider<belvario.carpool.ride.share.ui.profile.verification.intro.PassportPresenter> presenterProvider =
                            DoubleCheck.provider(new Provider<belvario.carpool.ride.share.ui.profile.verification.intro.PassportPresenter>() {
                                @Override
                                public belvario.carpool.ride.share.ui.profile.verification.intro.PassportPresenter get() {
                                    // Each helper get(...) resolves one factory right away.
                                    // configProvider feeds the scan analytics factory and the
                                    // intro config, and these are the presenter's
                                    // document-specific inputs.
                                    return new belvario.carpool.ride.share.ui.profile.verification.intro.PassportPresenterImpl(
                                            scope.exceptionHandlerProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment>get(IntroViewFactory.create(im)),
                                            scope.routerProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidator>get(
                                                    InteractorFactory.create(im, editorProvider)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper>get(
                                                    belvario.carpool.ride.share.di.profile.verification.intro.ProfilePresenterFactory.create(im, root.resourceProvider)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentScanFactory>get(
                                                    IntroConfigFactory.create(im, root.resourceProvider, configProvider)),
                                            root.analyticsTrackerProvider.get(), mapperProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.intro.IntroConfig>get(
                                                    VerificationPolicyFactory.create(module, configProvider)),
                                            root.resourceProvider.get());
                                }
                            });
                    return new IntroSubcomponent() {
                        @Override
                        public void inject(final belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment fragment) {
                            // The presenter comes from the memoized provider, while the image
                            // picker is new on each inject.
                            belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragmentInjector.injectPresenter(
                                    fragment, presenterProvider.get());
                            // The pick listener comes from the intro module around this fragment.
                            // The URI provider's fragment manager provider reads the fragment's
                            // child fragment manager on each get().
                            belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragmentInjector.injectImagePicker(
                                    fragment, new ImagePickerPresenter(
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.image.ImagePicker.ImagePickListener>get(
                                                    ImagePickerFactory.create(im, InstanceFactory.create(fragment))),
                                            root.imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                                                @Override
                                                public android.support.v4.app.FragmentManager get() {
                                                    return fragment.getChildFragmentManager();
                                                }
                                            }).get(), scope.exceptionHandlerProvider.get()));
                        }

                        @Override
                        public ProfileEditViewMainComponent.Builder getViewComponent() {
                            // Reuses the edit-profile main field view builder, but with the
                            // intro's analytics factory and this intro's draft and mapper. The
                            // embedded field view therefore edits the same draft the presenter's
                            // validator was built on.
                            return editViewMainBuilder(root,
                                    ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.ProfileFactory>typed(
                                            IntroNoteFactory.create(im, root.resourceProvider)),
                                    scope.exceptionHandlerProvider, mapperProvider, editorProvider);
                        }

                        @Override
                        public PermissionsComponent.Builder getBuilder() {
                            // A new permissions builder per call, using the activity scope's
                            // exception handler and error-component factory.
                            return root.new PermissionsComponentBuilderImpl(scope.exceptionHandlerProvider,
                                    scope.errorComponentFactoryProvider);
                        }
                    };
                }
            };
        }

        @Override
        public EditSubcomponent.EditSubcomponentBuilder editSubcomponentBuilder() {
            return new EditSubcomponent.EditSubcomponentBuilder() {
                private belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment view;

                @Override
                public EditSubcomponent.EditSubcomponentBuilder setView(
                        belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment view) {
                    // A null fragment throws NullPointerException here.
                    this.view = Preconditions.checkNotNull(view);
                    return this;
                }

                @Override
                public EditSubcomponent build() {
                    Preconditions.checkBuilderRequirement(view, belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment.class);
                    final belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment bound = view;
                    // EditModule is created once per build and used by every inject of this
                    // subcomponent.
                    final EditModule editModule = new EditModule();
                    return new EditSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment fragment) {
                            // The document is resolved anew on each inject, from a bundle built
                            // around the setView fragment rather than the inject argument.
                            belvario.carpool.ride.share.domain.ProfileDocument document = get(ProfilePassportFactory.create(
                                    editModule, typed(ProfileBundleFactory.create(editModule, InstanceFactory.create(bound)))));
                            // The presenter is new on each inject. Two separate
                            // DefaultDocumentValidator instances go to the mapper and the
                            // interactor. The phone config is read at inject time. The analytics
                            // and label factories take configProvider, which is where the two
                            // document types differ on this screen.
                            belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragmentInjector.inject(fragment,
                                    new belvario.carpool.ride.share.ui.profile.verification.edit.VerificationPresenter(
                                            scope.exceptionHandlerProvider.get(), bound,
                                            new belvario.carpool.ride.share.ui.profile.verification.mapper.ProfileDocumentMapper(
                                                    new belvario.carpool.ride.share.ui.profile.verification.validation.DefaultDocumentValidator(),
                                                    new belvario.carpool.ride.share.util.DateFormatter()),
                                            new belvario.carpool.ride.share.interactor.documentverification.DocumentInteractorImpl(document,
                                                    new belvario.carpool.ride.share.ui.profile.verification.validation.DefaultDocumentValidator(),
                                                    root.profileCacheLoaderProvider.get()),
                                            scope.routerProvider.get(), root.compositeRemoteConfigProvider.get().getPhoneConfig(),
                                            root.analyticsTrackerProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyFactory>get(
                                                    EditDocumentFactory.create(editModule, root.resourceProvider, configProvider)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentEditEvents>get(
                                                    BadProfileFactory.create(editModule, root.resourceProvider, configProvider)),
                                            root.performanceMonitorProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.edit.PassportLabels>get(
                                                    VerificationPresenterFactory.create(module, configProvider)),
                                            root.resourceProvider.get()));
                        }
                    };
                }
            };
        }

        @Override
        public CameraScanSubcomponent.Builder scanSubcomponentBuilder() {
            return new CameraScanSubcomponent.Builder() {
                private belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment fragment;

                @Override
                public CameraScanSubcomponent.Builder cameraScanFragment(
                        belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment fragment) {
                    // A null fragment throws NullPointerException here.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public CameraScanSubcomponent build() {
                    Preconditions.checkBuilderRequirement(fragment, belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment.class);
                    // A new CameraScanModule per build, shared by every inject of this
                    // subcomponent.
                    final CameraScanModule scanModule = new CameraScanModule();
                    // The scan step config is built from the document config. It is asked twice
                    // per inject: once for the recognizer and once for the presenter.
                    final Provider<belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig> scanConfigProvider =
                            typed(VerificationScanFactory.create(module, configProvider));
                    return new CameraScanSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment fragment) {
                            // The builder's fragment only gates build(); the presenter uses the
                            // inject argument. It gets a scan engine, a recognizer combining photo
                            // saver, permission requester and scan config, and the parser chosen
                            // by document type.
                            belvario.carpool.ride.share.ui.profile.verification.scan.ScanFragmentInjector.injectPresenter(fragment,
                                    new belvario.carpool.ride.share.ui.profile.verification.scan.DocumentScanPresenter(fragment,
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.scan.ScanEngine>get(
                                                    CameraScanEngineFactory.create(scanModule, root.applicationProvider, scanConfigProvider)),
                                            new belvario.carpool.ride.share.interactor.recognition.DocumentRecognizer(
                                                    VerificationComponentImpl.this.<belvario.carpool.ride.share.services.photo.PhotoSaver>get(
                                                            CameraScanPhotoSaverFactory.create(scanModule, scope.contextProvider)),
                                                    VerificationComponentImpl.this.<belvario.carpool.ride.share.interactor.permission.PermissionRequester>get(
                                                            CameraScanPermissionRequesterFactory.create(scanModule,
                                                                    typed(belvario.carpool.ride.share.services.permissions.RxPermissionCheckerFactory.of(
                                                                            scope.activityProvider)),
                                                                    root.preferenceStoreProvider)),
                                                    scanConfigProvider.get()),
                                            parser, scope.exceptionHandlerProvider.get(), scope.routerProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentScanEventFactory>get(
                                                    CameraScanEventFactory.create(scanModule, root.resourceProvider, configProvider)),
                                            root.analyticsTrackerProvider.get(), root.performanceMonitorProvider.get(),
                                            scanConfigProvider.get(), root.resourceProvider.get()));
                        }
                    };
                }
            };
        }

        @Override
        public SendDocumentSubcomponent.Builder formSubcomponentBuilder() {
            return new SendDocumentSubcomponent.Builder() {
                private belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog dialog;

                @Override
                public SendDocumentSubcomponent.Builder sendDocumentDialog(
                        belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog dialog) {
                    // A null dialog throws NullPointerException here.
                    this.dialog = Preconditions.checkNotNull(dialog);
                    return this;
                }

                @Override
                public SendDocumentSubcomponent build() {
                    Preconditions.checkBuilderRequirement(dialog, belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog.class);
                    // A new SendDocumentModule per build, used by the upload-service and analytics
                    // factories on each inject.
                    final SendDocumentModule sendModule = new SendDocumentModule();
                    return new SendDocumentSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog dialog) {
                            // The network source is built on each inject from the service module's
                            // API, response parser and mapper. It is tagged with a DocumentTag
                            // from the document config.
                            belvario.carpool.ride.share.verification.repository.source.network.NetworkDocumentSource source =
                                    new belvario.carpool.ride.share.verification.repository.source.network.NetworkDocumentSource(
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.verification.repository.source.network.DocumentApi>get(
                                                    VerificationRepositoryFactory.create(serviceModule, root.apiServiceProvider)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.api.ResponseParser>get(
                                                    VerificationRepositoryProvider.create(serviceModule)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.api.Mapper>get(
                                                    VerificationServiceFactory.create(serviceModule)),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.send.DocumentTag>get(
                                                    VerificationFormFactory.create(module, configProvider)));
                            // The upload chain, from inner to outer: the upload service on the
                            // document host and the document-specific metadata builder go into
                            // DocumentMetadataBuilder. With the source, that makes the
                            // DocumentRepository, which ProfileDocumentSaverImpl wraps for the
                            // presenter. documentHostProvider() is called anew on each inject.
                            belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialogInjector.injectPresenter(dialog,
                                    new belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentPresenter(
                                            scope.exceptionHandlerProvider.get(), scope.routerProvider.get(), dialog,
                                            new belvario.carpool.ride.share.interactor.profile.edit.draft.documents.ProfileDocumentSaverImpl(
                                                    new belvario.carpool.ride.share.verification.repository.DocumentRepository(source,
                                                            new belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentMetadataBuilder(
                                                                    VerificationComponentImpl.this.<belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentUploadService>get(
                                                                            SendDocumentUploadServiceFactory.create(sendModule,
                                                                                    documentHostProvider())),
                                                                    metadataBuilder))),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentSendEventFactory>get(
                                                    SendEventFactory.create(sendModule, root.resourceProvider, configProvider)),
                                            root.analyticsTrackerProvider.get()));
                        }
                    };
                }
            };
        }

        @Override
        public ConfigDialogSubcomponent.ConfigDialogSubcomponentBuilder configSubcomponentBuilder() {
            return new ConfigDialogSubcomponent.ConfigDialogSubcomponentBuilder() {
                private belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog view;

                @Override
                public ConfigDialogSubcomponent.ConfigDialogSubcomponentBuilder carEditModule(
                        belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog view) {
                    // Stores the AvailableDialog that build() requires; a null one throws
                    // NullPointerException.
                    this.view = Preconditions.checkNotNull(view);
                    return this;
                }

                @Override
                public ConfigDialogSubcomponent build() {
                    Preconditions.checkBuilderRequirement(view, belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog.class);
                    return new ConfigDialogSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.profile.verification.available.AvailableDialog view) {
                            // A new presenter on each inject, with a new ConfigDialogModule for
                            // its analytics factory. Its AvailableConfig comes from the component
                            // module and the document config.
                            belvario.carpool.ride.share.ui.profile.verification.available.AvailablePresenterInjector.injectPresenter(view,
                                    new belvario.carpool.ride.share.ui.profile.verification.available.AvailablePresenterImpl(
                                            scope.exceptionHandlerProvider.get(), scope.routerProvider.get(), view,
                                            root.profileCacheLoaderProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyYesEvents>get(
                                                    ConfigDialogFactory.create(new ConfigDialogModule(), root.resourceProvider, configProvider)),
                                            root.analyticsTrackerProvider.get(),
                                            VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.available.AvailableConfig>get(
                                                    VerificationConfigFactory.create(module, configProvider))));
                        }
                    };
                }
            };
        }

        @Override
        public RemoteConfigSubcomponent.Builder fragmentSubcomponentBuilder() {
            return new RemoteConfigSubcomponent.Builder() {
                private RemoteConfigModule remoteConfigModule;

                @Override
                public RemoteConfigSubcomponent.Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
                    // A null module throws NullPointerException here.
                    this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
                    return this;
                }

                @Override
                public RemoteConfigSubcomponent build() {
                    Preconditions.checkBuilderRequirement(remoteConfigModule, RemoteConfigModule.class);
                    final RemoteConfigModule rm = remoteConfigModule;
                    return new RemoteConfigSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment fragment) {
                            // The presenter factory is given unresolved providers for the
                            // exception handler, message listener, router and dialogs, and is
                            // resolved once per inject through the helper. The dialogs factory
                            // reads the composite remote config.
                            belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragmentInjector.injectPresenter(fragment,
                                    VerificationComponentImpl.this.<belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigView>get(
                                            RemoteConfigPresenterFactory.create(rm, scope.exceptionHandlerProvider,
                                                    RemoteConfigMessageListenerFactory.create(rm), scope.routerProvider,
                                                    RemoteConfigVerificationDialogsFactory.create(rm, root.compositeRemoteConfigProvider))));
                        }
                    };
                }
            };
        }
    }
}
