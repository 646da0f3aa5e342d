package belvario.carpool.ride.share.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.ApplicationInjector;
import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.api2.ApiServiceProvider;
import belvario.carpool.ride.share.api2.HostProvider;
import belvario.carpool.ride.share.api2.RequestDecorator;
import belvario.carpool.ride.share.data.geo.GeoLocationRepositoryFactory;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.AppLaunchInteractor;
import belvario.carpool.ride.share.interactor.AppLaunchInteractorFactory;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.interactor.SplashInteractorFactory;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.onboarding.OnboardingInteractor;
import belvario.carpool.ride.share.interactor.onboarding.OnboardingInteractorFactory;
import belvario.carpool.ride.share.interactor.permission.LocationMonitor;
import belvario.carpool.ride.share.interactor.permission.LocationPermissionGatewayFactory;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.interactor.permission2.LocationPermissionRequester;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;
import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTrackerFactory;
import belvario.carpool.ride.share.link.deeplink.parser.DeepLinkParser;
import belvario.carpool.ride.share.link.parser.LinkRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.ChromeNavigatorFactory;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.net.interceptor.InterceptorProvider;
import belvario.carpool.ride.share.net.interceptor.InterceptorProviderFactory;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.network.params.RequestParameters;
import belvario.carpool.ride.share.network.signing.NoOpSignerFactory;
import belvario.carpool.ride.share.network.signing.SignerFactory;
import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.pointcache.store.MeetPointStoreFactory;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.BankCardRepository;
import belvario.carpool.ride.share.repository.LocationSource;
import belvario.carpool.ride.share.repository.OrderRepository;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker2;
import belvario.carpool.ride.share.services.analytics.AnalyticsTrackerProvider;
import belvario.carpool.ride.share.services.analytics.UserPropertyService;
import belvario.carpool.ride.share.services.analytics.UserPropertyServiceProvider;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.analytics.UserPropertySetterProvider;
import belvario.carpool.ride.share.services.analytics.UtmParserProvider;
import belvario.carpool.ride.share.services.analytics.factories.AppStartEvents;
import belvario.carpool.ride.share.services.analytics.loggers.AppsFlyerEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.CrashlyticsEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FacebookEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FirebaseEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FlurryEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FlurryLoggerFactory;
import belvario.carpool.ride.share.services.analytics.loggers.LoggingEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.MyTrackerEventsLogger;
import belvario.carpool.ride.share.services.deeplink.DeepLinkClassifier;
import belvario.carpool.ride.share.services.deeplink.DeepLinkClassifierFactory;
import belvario.carpool.ride.share.services.deeplink.DeepLinkResolver;
import belvario.carpool.ride.share.services.deeplink.DeepLinkResolverFactory;
import belvario.carpool.ride.share.services.deeplink.ReferrerHolder;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import belvario.carpool.ride.share.services.device.DeviceInfo;
import belvario.carpool.ride.share.services.device.DeviceInfoFactory;
import belvario.carpool.ride.share.services.location.LocationGate;
import belvario.carpool.ride.share.services.location.ServiceConnector;
import belvario.carpool.ride.share.services.logging.CompositeLoggerFactory;
import belvario.carpool.ride.share.services.logging.ConsoleLogger;
import belvario.carpool.ride.share.services.logging.CrashlyticsLogger;
import belvario.carpool.ride.share.services.logging.CrashlyticsLoggerFactory;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.services.networkstate.NetworkStateProvider;
import belvario.carpool.ride.share.services.networkstate.NetworkStateProviderFactory;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;
import belvario.carpool.ride.share.services.permissions.RxPermissionCheckerFactory;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentConfig;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlags;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlagsProvider;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigCompositeFactory;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider2;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigServiceFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.services.version.AppVersionChecker;
import belvario.carpool.ride.share.splash.di.SplashActivityFactory;
import belvario.carpool.ride.share.splash.di.SplashAnalyticsFactory;
import belvario.carpool.ride.share.splash.di.SplashComponent;
import belvario.carpool.ride.share.splash.di.SplashModule;
import belvario.carpool.ride.share.splash.di.SplashRepositoryFactory;
import belvario.carpool.ride.share.splash.di.SplashRideGatewayFactory;
import belvario.carpool.ride.share.splash.di.SplashServiceFactory;
import belvario.carpool.ride.share.statistics.StatisticsRepositoryProvider;
import belvario.carpool.ride.share.ui.spashscreen.SplashPresenter;
import belvario.carpool.ride.share.ui.spashscreen.SplashPresenterFactory;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivityMembersInjector;
import belvario.carpool.ride.share.util.AndroidScreenMetricsFactory;
import belvario.carpool.ride.share.util.ScreenMetrics;
import belvario.carpool.ride.share.util.UrlValidator;
import belvario.carpool.ride.share.util.UrlValidatorFactory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The ApplicationComponent implementation, written the way Dagger generates one: the root
 * bindings are Provider fields set up in initialize() from the modules' factories (singletons
 * wrapped in DoubleCheck), and each subcomponent is a nested XComponentImpl built by its builder,
 * holding its own activity-level providers on top of the root ones. Built by BelvaRioApplication
 * through ActivityComponent.builder().
 */
public final class ActivityComponent implements ApplicationComponent {

    private AppModule appModule;
    private ProvidersModule providersModule;
    private AnalyticsModule analyticsModule;
    private NetworkModule networkModule;
    private FeatureModule featureModule;
    private RemoteConfigModule remoteConfigModule;
    private CrashlyticsModule crashlyticsModule;
    private ServiceModule serviceModule;
    private InteractorModule interactorModule;
    private RepositoryModule repositoryModule;
    private AuthModule authModule;
    private ErrorModule errorModule;
    private belvario.carpool.ride.share.di.AppModule locationModule;

    private Provider<BelvaRioApplication> applicationProvider;
    private Provider<Application> androidApplicationProvider;
    private Provider<Context> contextProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<AnalyticsEventSink> analyticsEventSinkProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<UserPropertySetter> userPropertySetterProvider;
    private Provider<RemoteConfigProvider> remoteConfigProvider;
    private Provider<ExperimentFlagsProvider> experimentFlagsProvider;
    private Provider<RemoteConfigProvider2> remoteConfigProvider2;
    private Provider<ExperimentFlags> experimentFlagsProvider2;
    private Provider<ExperimentConfig> experimentConfigProvider;
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<SharedPreferences> preferencesProvider;
    private Provider<HostProvider> apiHostProvider;
    private Provider<io.fabric.sdk.android.k> fabricKitProvider;
    private Provider<com.crashlytics.android.a.c> crashlyticsEventsProvider;
    private Provider<com.crashlytics.android.answers.b> answersProvider;
    private Provider<ExecutorService> executorServiceProvider;
    private Provider<com.crashlytics.android.core.j> coreSettingsProvider;
    private Provider<com.crashlytics.android.core.i> coreHandlerProvider;
    private Provider<com.crashlytics.android.a_2> crashlyticsKitProvider;
    private Provider<io.fabric.sdk.android.c> fabricProvider;
    private Provider<com.crashlytics.android.core.b> crashlyticsCoreProvider;
    private Provider<ConsoleLogger> consoleLoggerProvider;
    private Provider<CrashlyticsLogger> crashlyticsLoggerProvider;
    private Provider<java.util.Set<Logger>> setOfLoggerProvider;
    private Provider<Logger> loggerProvider;
    private Provider<DeviceIdProvider> deviceIdProvider;
    private Provider<NetworkStateProvider> networkStateProvider;
    private Provider<ScreenMetrics> screenMetricsProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<RequestDecorator> requestDecoratorProvider;
    private Provider<SignerFactory> signerFactoryProvider;
    private Provider<RequestInterceptorChain> requestInterceptorChainProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<Interceptor> networkInterceptorProvider;
    private Provider<InterceptorProvider> interceptorProvider;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<UtmCampaignTracker> utmCampaignTrackerProvider;
    private Provider<AnalyticsTracker2> analyticsTracker2Provider;
    private Provider<ReferrerHolder> referrerHolderProvider;
    private Provider<MeetPointStore> meetPointStoreProvider;
    private Provider<TripRepository> tripRepositoryProvider;
    private Provider<RideRepository> rideRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<ReviewService> reviewServiceProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<BankCardRepository> bankCardRepositoryProvider;
    private Provider<belvario.carpool.ride.share.accounts.AccountRepository> apiAccountRepositoryProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<belvario.carpool.ride.share.interactor.fare.FareInteractor> fareInteractorProvider;
    private Provider<belvario.carpool.ride.share.interactor.user.RoleLoader> roleLoaderProvider;
    private Provider<UserPropertyService> userPropertyServiceProvider;
    private Provider<AppVersionChecker> appVersionCheckerProvider;
    private Provider<AppLaunchInteractor> appLaunchInteractorProvider;
    private Provider<GeoPermissionConfig> geoPermissionConfigProvider;
    private Provider<LocationGate> locationGateProvider;
    private Provider<ServiceConnector> serviceConnectorProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<LocationMonitor> locationMonitorProvider;
    private Provider<DeepLinkParser> deepLinkParserProvider;
    private Provider<DeepLinkResolver> deepLinkResolverProvider;
    private Provider<DeepLinkClassifier> deepLinkClassifierProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<RideInteractor> trackingRideInteractorProvider;
    private Provider<UrlValidator> urlValidatorProvider;
    private Provider<ChromeNavigator> chromeNavigatorProvider;
    private Provider<ScreenStore> screenStoreProvider;
    private Provider<belvario.carpool.ride.share.interactor.profile.ProfileInteractor> profileInteractorProvider;
    private Provider<belvario.carpool.ride.share.interactor.user.ProfileLoader> profileLoaderProvider;
    private Provider<FacebookEventsLogger> facebookEventsLoggerProvider;
    private Provider<CrashlyticsEventsLogger> crashlyticsEventsLoggerProvider;
    private Provider<LoggingEventsLogger> loggingEventsLoggerProvider;
    private Provider<FlurryEventsLogger> flurryEventsLoggerProvider;
    private Provider<AppsFlyerEventsLogger> appsFlyerEventsLoggerProvider;
    private Provider<MyTrackerEventsLogger> myTrackerEventsLoggerProvider;
    private Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

    private ActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Casts a factory whose get() is declared untyped to the provider of the type it builds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Provider<T> typed(Provider provider) {
        return (Provider<T>) provider;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        this.providersModule = builder.providersModule;
        this.analyticsModule = builder.analyticsModule;
        this.networkModule = builder.networkModule;
        this.featureModule = builder.featureModule;
        this.remoteConfigModule = builder.remoteConfigModule;
        this.crashlyticsModule = builder.crashlyticsModule;
        this.serviceModule = builder.serviceModule;
        this.interactorModule = builder.interactorModule;
        this.repositoryModule = builder.repositoryModule;
        this.authModule = builder.authModule;
        this.errorModule = builder.errorModule;
        this.locationModule = builder.locationModule;

        this.applicationProvider = ApplicationFactory.create(appModule);
        this.androidApplicationProvider = typed(applicationProvider);
        this.contextProvider = typed(applicationProvider);
        this.resourceProvider = DoubleCheck.provider(SettingsServiceFactory.create(appModule, applicationProvider));

        // Analytics: one sink that every tracker call goes through.
        this.analyticsEventSinkProvider = DoubleCheck.provider(AnalyticsEventsFactory.create(analyticsModule));
        this.analyticsTrackerProvider = AnalyticsTrackerFactory.create(analyticsModule, analyticsEventSinkProvider);
        this.userPropertySetterProvider = DoubleCheck.provider(UserPropertySetterProvider.create(analyticsTrackerProvider));

        // Remote config.
        this.remoteConfigProvider = DoubleCheck.provider(typed(
                RemoteConfigServiceFactory.create(resourceProvider, userPropertySetterProvider)));
        this.experimentFlagsProvider = typed(RemoteConfigAppFactory.create(remoteConfigModule, applicationProvider));
        this.remoteConfigProvider2 = DoubleCheck.provider(typed(
                RemoteConfigCompositeFactory.create(experimentFlagsProvider, remoteConfigProvider)));
        this.experimentFlagsProvider2 = typed(TimeoutConfigFactory.create(remoteConfigModule, remoteConfigProvider));
        this.experimentConfigProvider = typed(PricingConfigFactory.create(remoteConfigModule, remoteConfigProvider));

        // Network basics.
        this.httpClientProvider = HttpClientFactory.create(providersModule);
        this.preferencesProvider = PreferencesFactory.create(providersModule, applicationProvider);
        this.apiHostProvider = DoubleCheck.provider(
                ApiHostFactory.create(providersModule, resourceProvider, remoteConfigProvider, preferencesProvider));

        // Crash reporting.
        this.fabricKitProvider = typed(FabricKitFactory.create(crashlyticsModule));
        this.crashlyticsEventsProvider = typed(CrashlyticsEventsFactory.create(crashlyticsModule));
        this.answersProvider = typed(AnswersFactory.create(crashlyticsModule));
        this.executorServiceProvider = DoubleCheck.provider(typed(ExecutorServiceFactory.create(crashlyticsModule)));
        this.coreSettingsProvider = typed(CoreSettingsFactory.create(crashlyticsModule, executorServiceProvider));
        this.coreHandlerProvider = DoubleCheck.provider(typed(CoreHandlerFactory.create(crashlyticsModule, coreSettingsProvider)));
        this.crashlyticsKitProvider = DoubleCheck.provider(typed(CrashlyticsKitFactory.create(crashlyticsModule,
                crashlyticsEventsProvider, answersProvider, coreHandlerProvider)));
        this.fabricProvider = DoubleCheck.provider(typed(FabricCoreFactory.create(crashlyticsModule,
                applicationProvider, crashlyticsKitProvider, fabricKitProvider)));
        this.crashlyticsCoreProvider = DoubleCheck.provider(typed(CrashlyticsCoreFactory.create(crashlyticsModule,
                coreHandlerProvider, executorServiceProvider, fabricProvider)));

        // Logging: every Logger of the set gets each call.
        this.consoleLoggerProvider = typed(ProvideServiceFactory.create(serviceModule));
        this.crashlyticsLoggerProvider = typed(CrashlyticsLoggerFactory.of(crashlyticsCoreProvider));
        this.setOfLoggerProvider = SetFactory.<Logger>builder(2, 0)
                .addProvider(consoleLoggerProvider)
                .addProvider(crashlyticsLoggerProvider)
                .build();
        this.loggerProvider = DoubleCheck.provider(typed(CompositeLoggerFactory.of(setOfLoggerProvider)));

        // Request signing and decoration shared by every API call.
        this.deviceIdProvider = DoubleCheck.provider(
                PreferencesServiceFactory.create(networkModule, applicationProvider, preferencesProvider, resourceProvider));
        this.networkStateProvider = typed(NetworkStateProviderFactory.getInstance());
        this.screenMetricsProvider = typed(AndroidScreenMetricsFactory.create(androidApplicationProvider));
        this.deviceInfoProvider = typed(DeviceInfoFactory.create(deviceIdProvider, networkStateProvider, screenMetricsProvider));
        this.requestDecoratorProvider = new Provider<RequestDecorator>() {
            @Override
            public RequestDecorator get() {
                return new RequestParameters(deviceInfoProvider.get());
            }
        };
        this.signerFactoryProvider = new Provider<SignerFactory>() {
            @Override
            public SignerFactory get() {
                return new NoOpSignerFactory();
            }
        };
        this.requestInterceptorChainProvider = DoubleCheck.provider(
                LocationFactory.create(networkModule, signerFactoryProvider, requestDecoratorProvider));

        // Accounts and the API.
        this.sessionStoreProvider = DoubleCheck.provider(AccountHelperFactory.create(appModule, applicationProvider,
                resourceProvider, analyticsTrackerProvider, userPropertySetterProvider,
                AccountSettingsFactory.create(appModule)));
        this.networkInterceptorProvider = InstanceFactory.<Interceptor>create(new Interceptor() {
            // Release builds inspect nothing at the network level.
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        });
        this.interceptorProvider = typed(InterceptorProviderFactory.create(requestInterceptorChainProvider,
                sessionStoreProvider, loggerProvider, networkInterceptorProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(providersModule, httpClientProvider,
                remoteConfigProvider, analyticsTrackerProvider, interceptorProvider, apiHostProvider));

        // Stores and repositories (the shared ones live in the application's ServiceLocator).
        this.preferenceStoreProvider = typed(ProvideShareRepositoryFactory.create(featureModule, applicationProvider));
        this.utmCampaignTrackerProvider = UtmCampaignTrackerFactory.create(preferenceStoreProvider,
                UtmParserProvider.getInstance());
        this.analyticsTracker2Provider = DoubleCheck.provider(
                AnalyticsTrackerProvider.create(utmCampaignTrackerProvider, requestInterceptorChainProvider));
        this.referrerHolderProvider = DoubleCheck.provider(ServiceAFactory.create(appModule));
        this.meetPointStoreProvider = DoubleCheck.provider(typed(MeetPointStoreFactory.getInstance()));
        this.tripRepositoryProvider = TripRepositoryFactory.create(featureModule, applicationProvider);
        this.rideRepositoryProvider = typed(ProvideShareAccountStoreFactory.create(featureModule, applicationProvider));
        this.reviewServiceProvider = AppStateFactory.create(featureModule, applicationProvider);
        this.profileRepositoryProvider = new Provider<ProfileRepository>() {
            @Override
            public ProfileRepository get() {
                return Preconditions.checkNotNull(featureModule.provideRideStoreSource(applicationProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(featureModule, applicationProvider));
        this.bankCardRepositoryProvider = DoubleCheck.provider(typed(RepositoryImplFactory.create(repositoryModule,
                typed(UseCaseFactory.create(repositoryModule, apiServiceProvider,
                        typed(ModelFactory.create(repositoryModule)),
                        typed(CacheFactory.create(repositoryModule)),
                        typed(RemoteDataSourceFactory.create(repositoryModule)),
                        typed(LocalDataSourceFactory.create(repositoryModule)))),
                typed(MapperFactory.create(repositoryModule)))));
        this.apiAccountRepositoryProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.accounts.ApiAccountRepositoryFactory.create(apiServiceProvider, resourceProvider)));
        this.authRepositoryProvider = DoubleCheck.provider(typed(InteractorFactory.create(interactorModule,
                rideRepositoryProvider, apiAccountRepositoryProvider, profileRepositoryProvider,
                bankCardRepositoryProvider, tripRepositoryProvider)));
        this.fareInteractorProvider = typed(belvario.carpool.ride.share.interactor.fare.FareInteractorFactory.create(
                rideRepositoryProvider, tripRepositoryProvider, profileRepositoryProvider,
                typed(PendingValueSourceFactory.create(appModule))));
        this.roleLoaderProvider = typed(belvario.carpool.ride.share.interactor.user.RoleLoaderFactory.create(
                fareInteractorProvider, authRepositoryProvider));
        this.userPropertyServiceProvider = DoubleCheck.provider(
                UserPropertyServiceProvider.create(userPropertySetterProvider, roleLoaderProvider));

        // Start-up and location.
        this.appVersionCheckerProvider = LocalStoreFactory.create(appModule);
        this.appLaunchInteractorProvider = AppLaunchInteractorFactory.create(preferenceStoreProvider);
        this.geoPermissionConfigProvider = belvario.carpool.ride.share.di.RemoteConfigFactory.create(locationModule,
                applicationProvider);
        this.locationGateProvider = new Provider<LocationGate>() {
            @Override
            public LocationGate get() {
                return new LocationGate(applicationProvider.get());
            }
        };
        this.serviceConnectorProvider = new Provider<ServiceConnector>() {
            @Override
            public ServiceConnector get() {
                return new ServiceConnector(applicationProvider.get());
            }
        };
        this.locationSourceProvider = typed(GeoLocationRepositoryFactory.create(contextProvider));
        this.locationMonitorProvider = belvario.carpool.ride.share.di.LocationTrackerFactory.create(locationModule,
                serviceConnectorProvider, locationSourceProvider, geoPermissionConfigProvider);

        // Deep links.
        this.deepLinkParserProvider = new Provider<DeepLinkParser>() {
            @Override
            public DeepLinkParser get() {
                return new LinkRouter(resourceProvider.get());
            }
        };
        this.deepLinkResolverProvider = typed(DeepLinkResolverFactory.create(resourceProvider, deepLinkParserProvider,
                referrerHolderProvider));
        this.deepLinkClassifierProvider = DeepLinkClassifierFactory.getInstance();
        this.orderRepositoryProvider = typed(StatisticsRepositoryProvider.create(apiServiceProvider));
        this.trackingRideInteractorProvider = belvario.carpool.ride.share.interactor.tracking.RideInteractorFactory.create(
                orderRepositoryProvider, experimentConfigProvider);

        // Navigation helpers.
        this.urlValidatorProvider = typed(UrlValidatorFactory.getInstance());
        this.screenStoreProvider = UserSessionFactory.create(appModule, applicationProvider);
        this.chromeNavigatorProvider = typed(ChromeNavigatorFactory.create(contextProvider, urlValidatorProvider,
                loggerProvider));

        // Profile.
        this.profileInteractorProvider = new Provider<belvario.carpool.ride.share.interactor.profile.ProfileInteractor>() {
            @Override
            public belvario.carpool.ride.share.interactor.profile.ProfileInteractor get() {
                // The signed-in user's profile comes from the AccountRepository binding.
                final AccountRepository accountRepository = accountRepositoryProvider.get();
                return new belvario.carpool.ride.share.interactor.profile.ProfileInteractor() {
                    @Override
                    public rx.Observable<belvario.carpool.ride.share.domain.Profile> getProfile() {
                        return accountRepository.getProfile();
                    }
                };
            }
        };
        this.profileLoaderProvider = typed(belvario.carpool.ride.share.interactor.user.ProfileLoaderFactory.create(
                profileInteractorProvider, analyticsTrackerProvider, userPropertySetterProvider));

        // The events loggers the application registers with the sink.
        this.facebookEventsLoggerProvider = DoubleCheck.provider(FacebookAnalyticsFactory.create(analyticsModule,
                FacebookLoggerFactory.create(analyticsModule, applicationProvider), deviceIdProvider));
        this.crashlyticsEventsLoggerProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.services.analytics.loggers.CrashlyticsLoggerFactory.of(crashlyticsLoggerProvider)));
        this.loggingEventsLoggerProvider = DoubleCheck.provider(AnalyticsLoggerFactory.create(analyticsModule,
                consoleLoggerProvider));
        this.flurryEventsLoggerProvider = DoubleCheck.provider(typed(FlurryLoggerFactory.getInstance()));
        this.appsFlyerEventsLoggerProvider = DoubleCheck.provider(AnalyticsAdapterFactory.create(analyticsModule,
                applicationProvider));
        this.myTrackerEventsLoggerProvider = DoubleCheck.provider(RemoteConfigAnalyticsFactory.create(analyticsModule,
                remoteConfigProvider2));
        this.firebaseEventsLoggerProvider = DoubleCheck.provider(ApplicationAnalyticsFactory.create(analyticsModule,
                applicationProvider));
    }

    // ---------------------------------------------------------------------------------------------
    // Root bindings
    // ---------------------------------------------------------------------------------------------

    @Override
    public void inject(BelvaRioApplication carApplication) {
        ApplicationInjector.injectFabricKit(carApplication, fabricProvider.get());
        ApplicationInjector.injectAnalyticsTracker(carApplication, analyticsTrackerProvider.get());
        ApplicationInjector.injectRemoteConfigProvider(carApplication, remoteConfigProvider2.get());
        ApplicationInjector.injectAnalyticsInitializer(carApplication, analyticsTracker2Provider.get());
    }

    @Override
    public ReferrerHolder getServiceA() {
        return referrerHolderProvider.get();
    }

    @Override
    public AuthRepository getInteractorComponent() {
        return authRepositoryProvider.get();
    }

    @Override
    public AnalyticsEventSink getAnalyticsEvents() {
        return analyticsEventSinkProvider.get();
    }

    @Override
    public FacebookEventsLogger getAnalyticsTracker() {
        return facebookEventsLoggerProvider.get();
    }

    @Override
    public CrashlyticsEventsLogger getAnalyticsScreen() {
        return crashlyticsEventsLoggerProvider.get();
    }

    @Override
    public LoggingEventsLogger getAnalyticsEvent() {
        return loggingEventsLoggerProvider.get();
    }

    @Override
    public FlurryEventsLogger getAnalyticsUser() {
        return flurryEventsLoggerProvider.get();
    }

    @Override
    public Logger getErrorReporter() {
        return loggerProvider.get();
    }

    @Override
    public AppsFlyerEventsLogger getAnalyticsSession() {
        return appsFlyerEventsLoggerProvider.get();
    }

    @Override
    public MyTrackerEventsLogger getAnalyticsCampaign() {
        return myTrackerEventsLoggerProvider.get();
    }

    @Override
    public FirebaseEventsLogger getAnalyticsConfig() {
        return firebaseEventsLoggerProvider.get();
    }

    @Override
    public UserPropertyService getUserProperties() {
        return userPropertyServiceProvider.get();
    }

    @Override
    public RemoteConfigProvider getRemoteConfig() {
        return remoteConfigProvider.get();
    }

    @Override
    public ApiServiceProvider getConfigHelper() {
        return apiServiceProvider.get();
    }

    @Override
    public ResourceProvider getSettingsStore() {
        return resourceProvider.get();
    }

    @Override
    public MeetPointStore getAuthTokenStore() {
        return meetPointStoreProvider.get();
    }

    @Override
    public SessionStore getSessionManager() {
        return sessionStoreProvider.get();
    }

    // ---------------------------------------------------------------------------------------------
    // Subcomponent builders
    // ---------------------------------------------------------------------------------------------

    @Override
    public SplashComponent.SplashComponentBuilder getAccountComponentBuilder() {
        return new SplashComponentBuilderImpl();
    }

    //@@SUBCOMPONENT_ACCESSORS@@

    // ---------------------------------------------------------------------------------------------
    // Builder
    // ---------------------------------------------------------------------------------------------

    public static final class Builder {
        private AppModule appModule;
        private ProvidersModule providersModule;
        private AnalyticsModule analyticsModule;
        private NetworkModule networkModule;
        private FeatureModule featureModule;
        private RemoteConfigModule remoteConfigModule;
        private CrashlyticsModule crashlyticsModule;
        private ServiceModule serviceModule;
        private InteractorModule interactorModule;
        private RepositoryModule repositoryModule;
        private AuthModule authModule;
        private ErrorModule errorModule;
        private belvario.carpool.ride.share.di.AppModule locationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(providersModule, ProvidersModule.class);
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (featureModule == null) {
                this.featureModule = new FeatureModule();
            }
            if (remoteConfigModule == null) {
                this.remoteConfigModule = new RemoteConfigModule();
            }
            if (crashlyticsModule == null) {
                this.crashlyticsModule = new CrashlyticsModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (interactorModule == null) {
                this.interactorModule = new InteractorModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (authModule == null) {
                this.authModule = new AuthModule();
            }
            if (errorModule == null) {
                this.errorModule = new ErrorModule();
            }
            if (locationModule == null) {
                this.locationModule = new belvario.carpool.ride.share.di.AppModule();
            }
            return new ActivityComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder providersModule(ProvidersModule providersModule) {
            this.providersModule = Preconditions.checkNotNull(providersModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder featureModule(FeatureModule featureModule) {
            this.featureModule = Preconditions.checkNotNull(featureModule);
            return this;
        }

        public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
            this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
            return this;
        }

        public Builder crashlyticsModule(CrashlyticsModule crashlyticsModule) {
            this.crashlyticsModule = Preconditions.checkNotNull(crashlyticsModule);
            return this;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Splash
    // ---------------------------------------------------------------------------------------------

    private final class SplashComponentBuilderImpl implements SplashComponent.SplashComponentBuilder {
        private SplashModule splashModule;

        @Override
        public SplashComponent build() {
            Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
            return new SplashComponentImpl(this);
        }

        @Override
        public SplashComponent.SplashComponentBuilder setModule(SplashModule module) {
            this.splashModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private final class SplashComponentImpl implements SplashComponent {
        private Provider<SplashScreenActivity> activityProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<Router> routerProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private Provider<AppStartEvents> appStartEventsProvider;
        private Provider<ErrorHandlerSet> errorHandlerSetProvider;
        private Provider<ExceptionHandler> exceptionHandlerProvider;
        private Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private Provider<ErrorComponent> errorComponentProvider;
        private Provider<PermissionChecker> permissionCheckerProvider;
        private Provider<LocationPermissionRequester> locationPermissionRequesterProvider;
        private Provider<SplashInteractor> splashInteractorProvider;
        private Provider<PermissionGateway> permissionGatewayProvider;
        private Provider<OnboardingInteractor> onboardingInteractorProvider;
        private Provider<SplashPresenter> splashPresenterProvider;

        private SplashComponentImpl(SplashComponentBuilderImpl builder) {
            initialize(builder);
        }

        private void initialize(SplashComponentBuilderImpl builder) {
            SplashModule module = builder.splashModule;
            this.activityProvider = SplashActivityFactory.create(module);
            this.fragmentActivityProvider = typed(activityProvider);
            this.routerProvider = DoubleCheck.provider(SplashRepositoryFactory.create(module));
            this.navigatorProvider = SplashServiceFactory.create(module, chromeNavigatorProvider);
            this.routerLifecycleBinderProvider = SplashRideGatewayFactory.create(module, routerProvider, navigatorProvider);
            this.appStartEventsProvider = SplashAnalyticsFactory.create(module);
            this.errorHandlerSetProvider = DoubleCheck.provider(typed(
                    ProvideErrorSourceFactory.create(errorModule, fragmentActivityProvider)));
            this.exceptionHandlerProvider = ExceptionHandlerFactory2.create(errorModule, errorHandlerSetProvider);
            this.errorComponentFactoryProvider = DoubleCheck.provider(typed(ExceptionReporterFactory.create(errorModule,
                    errorHandlerSetProvider, fragmentActivityProvider, routerProvider)));
            this.errorComponentProvider = DoubleCheck.provider(typed(
                    ExceptionHandlerFactory.create(errorModule, errorComponentFactoryProvider)));
            this.permissionCheckerProvider = typed(RxPermissionCheckerFactory.of(fragmentActivityProvider));
            this.locationPermissionRequesterProvider = belvario.carpool.ride.share.di.BookingUseCaseFactory.create(
                    locationModule, permissionCheckerProvider, locationGateProvider, preferenceStoreProvider);
            this.splashInteractorProvider = SplashInteractorFactory.create(preferenceStoreProvider,
                    experimentFlagsProvider2, appLaunchInteractorProvider, locationPermissionRequesterProvider);
            this.permissionGatewayProvider = typed(LocationPermissionGatewayFactory.create(
                    locationPermissionRequesterProvider, locationMonitorProvider, preferenceStoreProvider,
                    geoPermissionConfigProvider, splashInteractorProvider));
            this.onboardingInteractorProvider = typed(OnboardingInteractorFactory.create(accountRepositoryProvider,
                    appVersionCheckerProvider, permissionGatewayProvider, splashInteractorProvider,
                    appLaunchInteractorProvider, deepLinkResolverProvider, deepLinkClassifierProvider,
                    trackingRideInteractorProvider));
            this.splashPresenterProvider = typed(SplashPresenterFactory.create(onboardingInteractorProvider,
                    analyticsTrackerProvider, appStartEventsProvider, exceptionHandlerProvider, profileLoaderProvider,
                    routerProvider));
        }

        @Override
        public RequestInterceptorChain getRouter() {
            return requestInterceptorChainProvider.get();
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            SplashScreenActivityMembersInjector.injectPresenter(activity, splashPresenterProvider.get());
            SplashScreenActivityMembersInjector.injectRouterBinder(activity, routerLifecycleBinderProvider.get());
        }

        @Override
        public ErrorComponent getErrorHandler() {
            return errorComponentProvider.get();
        }

        @Override
        public RouterLifecycleBinder getRideGateway() {
            return routerLifecycleBinderProvider.get();
        }
    }

    //@@SUBCOMPONENT_IMPLS@@
}
