/*
 * Declares the application-wide injection surface: one inject method for the application object,
 * accessors that expose single services, and accessors that hand out subcomponents or their
 * builders for feature screens. Accessor names often differ from what they return, so the return
 * type is the reliable guide. For example, getDateBuilder yields an AvatarComponent.Builder and
 * getSettingsStore yields a ResourceProvider. Several exposed types, such as ResourceProvider and
 * SessionStore, are ones that AppModule builds.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.about.di.AboutComponent;
import belvario.carpool.ride.share.auth.AuthComponent;
import belvario.carpool.ride.share.di.avatar.AvatarComponent;
import belvario.carpool.ride.share.di.bankcard.BankCardComponent;
import belvario.carpool.ride.share.booking.di.BookingComponent;
import belvario.carpool.ride.share.booking.di.PayRideComponent;
import belvario.carpool.ride.share.di.auth.phone.CountriesComponent;
import belvario.carpool.ride.share.complain.di.ComplainComponent;
import belvario.carpool.ride.share.di.profile.verification.licence.LicenceVerificationComponent;
import belvario.carpool.ride.share.di.profile.verification.passport.PassportVerificationComponent;
import belvario.carpool.ride.share.injection.location.LocationInjector;
import belvario.carpool.ride.share.injection.push.PushInjector;
import belvario.carpool.ride.share.injection.utm.UtmInjector;
import belvario.carpool.ride.share.di.locations.LocationsComponent;
import belvario.carpool.ride.share.di.core.SelectMeetPointComponent;
import belvario.carpool.ride.share.di.core.SuggestedMeetPointsComponent;
import belvario.carpool.ride.share.di.picker.DateAndTimePickerComponent;
import belvario.carpool.ride.share.di.picker.WidgetPickerComponent;
import belvario.carpool.ride.share.profile.di.ProfileComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditComponent;
import belvario.carpool.ride.share.di.profile.ride.details.component.RideDetailsComponent;
import belvario.carpool.ride.share.di.profile.ride.flow.component.RideFlowComponent;
import belvario.carpool.ride.share.injection.push.PushComponent;
import belvario.carpool.ride.share.injection.questions.QuestionsComponent;
import belvario.carpool.ride.share.di.registration.RegistrationComponent;
import belvario.carpool.ride.share.di.ride.ReviewComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmComponent;
import belvario.carpool.ride.share.di.ride.RideDeclinedReasonComponent;
import belvario.carpool.ride.share.di.settings.SettingsActivityComponent;
import belvario.carpool.ride.share.di.settings.SettingsComponent;
import belvario.carpool.ride.share.di.promocodes.PromoCodesComponent;
import belvario.carpool.ride.share.di.subscribe.TripSubscriptionsComponent;
import belvario.carpool.ride.share.splash.di.SplashComponent;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.injection.search.TripsComponent;
import belvario.carpool.ride.share.di.trips.TripsListComponent;
import belvario.carpool.ride.share.di.tutorial.TutorialComponent;
import belvario.carpool.ride.share.caradd.di.CarAddComponent;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneComponent;
import belvario.carpool.ride.share.di.webview.WebViewSubcomponent;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;
import belvario.carpool.ride.share.services.analytics.UserPropertyService;
import belvario.carpool.ride.share.services.analytics.loggers.AppsFlyerEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.CrashlyticsEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FacebookEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FirebaseEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.FlurryEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.LoggingEventsLogger;
import belvario.carpool.ride.share.services.analytics.loggers.MyTrackerEventsLogger;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.services.deeplink.ReferrerHolder;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public interface ApplicationComponent {

    /**
     * Populates the application's injected members; they stay unset until this call is made.
     */
    void inject(BelvaRioApplication carApplication);

    /**
     * ReferrerHolder is the type AppModule.provideServiceA constructs, with a new instance per
     * module call.
     */
    ReferrerHolder getServiceA();

    /**
     * This accessor and getRideDetailsComponent return the subcomponent itself rather than a
     * builder, so the caller supplies no values before use.
     */
    RideFlowComponent getRideFlowComponent();

    RideDetailsComponent getRideDetailsComponent();

    /**
     * From here on, most accessors return a builder. The caller sets the subcomponent's inputs on
     * it and then calls build(), as the setView and build methods of the picker builders show.
     */
    ProfileEditComponent.Builder getSettingsComponent();

    AvatarComponent.Builder getDateBuilder();

    ProfileComponent.Builder getLoginComponentBuilder();

    NavigationComponent.NavigationComponentBuilder getSearchComponent();

    CreateTripComponent.CreateTripComponentBuilder getNotificationComponent();

    RegistrationComponent.RegistrationComponentBuilder getVehicleComponentBuilder();

    SplashComponent.SplashComponentBuilder getAccountComponentBuilder();

    SelectMeetPointComponent.Builder getPaymentComponent();

    TripInfoActivityComponent.Builder getProfileComponent();

    BookingComponent.BookingComponentBuilder getHomeComponentBuilder();

    WebViewSubcomponent.WebViewSubcomponentBuilder getRatingComponent();

    BankCardComponent.Builder getMessageComponentBuilder();

    PayRideComponent.PayRideComponentBuilder getMapComponent();

    SettingsComponent.Builder getTripComponentBuilder();

    TripsComponent.Builder getWalletComponent();

    /**
     * Exposes AuthRepository directly, so code that is not an injection target can still reach it.
     */
    AuthRepository getInteractorComponent();

    /**
     * Exposes the event sink; the next four accessors expose the Facebook, Crashlytics, logging
     * and Flurry loggers, each by its own type.
     */
    AnalyticsEventSink getAnalyticsEvents();

    FacebookEventsLogger getAnalyticsTracker();

    CrashlyticsEventsLogger getAnalyticsScreen();

    LoggingEventsLogger getAnalyticsEvent();

    FlurryEventsLogger getAnalyticsUser();

    PromoCodesComponent.Builder getRideComponentBuilder();

    TripSubscriptionsComponent.Builder getRideHistoryComponentBuilder();

    AuthComponent.Builder getMapSearchComponentBuilder();

    CountriesComponent.Builder getDriverComponentBuilder();

    Logger getErrorReporter();

    QuestionsComponent.QuestionsComponentBuilder getProfileEditComponentBuilder();

    RideConfirmComponent.RideConfirmComponentBuilder getInviteComponent();

    TutorialComponent.TutorialComponentBuilder getCommentComponentBuilder();

    RideDeclinedReasonComponent.RideDeclinedReasonComponentBuilder getNotificationsComponent();

    /**
     * Three more logger types and UserPropertyService follow, and each of these types has exactly
     * one accessor in this interface.
     */
    AppsFlyerEventsLogger getAnalyticsSession();

    MyTrackerEventsLogger getAnalyticsCampaign();

    FirebaseEventsLogger getAnalyticsConfig();

    UserPropertyService getUserProperties();

    /**
     * RemoteConfigProvider is exposed by type, whereas AppModule.providePerformanceTracer takes a
     * RemoteConfig, which is a different type.
     */
    RemoteConfigProvider getRemoteConfig();

    RepeatTripComponent.RepeatTripComponentBuilder getSplashComponentBuilder();

    ReviewComponent.ReviewComponentBuilder getLoginFlowComponentBuilder();

    CarAddComponent.CarAddComponentBuilder getAddressComponentBuilder();

    CarEditStandaloneComponent.Builder getFareComponent();

    /**
     * Fully qualified because the AuthComponent from the auth package is also imported and the two
     * simple names would clash; this one is from the di.auth.authenticator package.
     */
    belvario.carpool.ride.share.di.auth.authenticator.AuthComponent.Builder getCarComponentBuilder();

    SuggestedMeetPointsComponent.Builder getPoolComponent();

    PushComponent.PushComponentBuilder getPlacesComponentBuilder();

    /**
     * Returns the builder declared in DateAndTimePickerComponent; setView supplies the
     * DateAndTimePickerTextView before build().
     */
    DateAndTimePickerComponent.Builder getDateAndTimePickerComponentBuilder();

    /**
     * Same pattern for a DateTimePresenter, through WidgetPickerComponent.Builder.
     */
    WidgetPickerComponent.Builder getWidgetPickerComponent();

    SettingsActivityComponent.Builder getRouteComponent();

    ComplainComponent.Builder getSignupComponentBuilder();

    AboutComponent.AboutComponentBuilder getOnboardingComponentBuilder();

    LocationInjector.Builder getPaymentMethodComponentBuilder();

    PushInjector.Builder getCouponComponentBuilder();

    /**
     * This ApiServiceProvider comes from the api package, not the network.retrofit one that
     * RideRepositoryFactory produces, so the two are distinct types.
     */
    ApiServiceProvider getConfigHelper();

    /**
     * ResourceProvider is the type AppModule.provideSettingsService builds, as an
     * AndroidResourceProvider over the application.
     */
    ResourceProvider getSettingsStore();

    MeetPointStore getAuthTokenStore();

    /**
     * SessionStore is the type AppModule.provideAccountHelper builds, as an AccountSessionStore.
     */
    SessionStore getSessionManager();

    LocationsComponent.Builder getRouteBuilder();

    UtmInjector.Builder getVehicleSearchComponentBuilder();

    TripsListComponent.Builder getBookingComponentBuilder();

    PassportVerificationComponent.Builder getPassportVerificationComponent();

    LicenceVerificationComponent.Builder getLicenceVerificationComponent();

}
