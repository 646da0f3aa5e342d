package belvario.carpool.ride.share.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.ApplicationInjector;
import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.data.geo.GeoLocationRepositoryFactory;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.mytrips.MyTripsComponent;
import belvario.carpool.ride.share.di.mytrips.MyTripsModule;
import belvario.carpool.ride.share.di.mytrips.RepeatDialogNameFactory;
import belvario.carpool.ride.share.di.mytrips.ScreenNameFactory;
import belvario.carpool.ride.share.di.mytrips.TripItemFactory;
import belvario.carpool.ride.share.di.mytrips.TripsAdapterFactory;
import belvario.carpool.ride.share.di.mytrips.TripsArgsFactory;
import belvario.carpool.ride.share.di.mytrips.TripsControllerFactory;
import belvario.carpool.ride.share.di.mytrips.TripsPresenterFactory;
import belvario.carpool.ride.share.di.mytrips.TripsViewFactory;
import belvario.carpool.ride.share.di.profile.ContactComponent;
import belvario.carpool.ride.share.di.profile.ContactModule;
import belvario.carpool.ride.share.di.profile.ContactModuleFactory;
import belvario.carpool.ride.share.dialog.component.DialogPresenterComponent;
import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.events.module.EventsComponent;
import belvario.carpool.ride.share.injection.search.SearchComponent;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.profile.di.ProfileFragmentComponent;
import belvario.carpool.ride.share.services.analytics.factories.DatesEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.services.location.LocationSettingsChecker;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.NavigationActivityMembersInjector;
import belvario.carpool.ride.share.ui.NavigationPresenter;
import belvario.carpool.ride.share.ui.NavigationPresenterImpl;
import belvario.carpool.ride.share.ui.NavigationRouter;
import belvario.carpool.ride.share.ui.NavigationRouterFactory;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.mytrips.MyTripsFactory;
import belvario.carpool.ride.share.ui.mytrips.MyTripsFragmentInjector;
import belvario.carpool.ride.share.ui.mytrips.MyTripsListFragment;
import belvario.carpool.ride.share.ui.mytrips.MyTripsPresenter;
import belvario.carpool.ride.share.ui.mytrips.mapping.TripListMapper;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.profile.navigation.NoAuthProfileContract;
import belvario.carpool.ride.share.ui.profile.navigation.NoAuthProfileFragmentInjector;
import belvario.carpool.ride.share.ui.profile.navigation.NoAuthProfilePresenter_Factory;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationContract;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationFragment;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationFragmentInjector;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNavigationPresenter_Factory;
import belvario.carpool.ride.share.ui.profile.navigation.ProfileNoAuthFragment;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatterFactory;
import belvario.carpool.ride.share.di.tutorial.AnalyticsComponentFactory;
import belvario.carpool.ride.share.di.tutorial.ContainerFactory;
import belvario.carpool.ride.share.di.tutorial.PermissionsComponentFactory;
import belvario.carpool.ride.share.di.tutorial.PermissionsEventFactory;
import belvario.carpool.ride.share.di.tutorial.PermissionsEventModule;
import belvario.carpool.ride.share.di.tutorial.TutorialComponent;
import belvario.carpool.ride.share.di.tutorial.TutorialFactoryProvider;
import belvario.carpool.ride.share.di.tutorial.TutorialFragmentInjector;
import belvario.carpool.ride.share.di.tutorial.TutorialModule;
import belvario.carpool.ride.share.di.tutorial.TutorialPageInjector;
import belvario.carpool.ride.share.di.tutorial.TutorialPresenterFactory;
import belvario.carpool.ride.share.di.tutorial.TutorialViewFactory;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.ui.components.TutorialAnalyticsComponent;
import belvario.carpool.ride.share.ui.location.LocationPresenter;
import belvario.carpool.ride.share.ui.tutorial.PermissionResultRelay;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivityInjector;
import belvario.carpool.ride.share.ui.tutorial.TutorialMotivationFragment;
import belvario.carpool.ride.share.ui.tutorial.TutorialMotivationFragmentInjector;
import belvario.carpool.ride.share.ui.tutorial.TutorialMotivationPresenterFactory;
import belvario.carpool.ride.share.ui.tutorial.TutorialNavigationPresenter;
import belvario.carpool.ride.share.ui.tutorial.TutorialNavigationPresenterFactory;
import belvario.carpool.ride.share.ui.tutorial.TutorialPermissionFragment;
import belvario.carpool.ride.share.ui.tutorial.TutorialPermissionFragmentInjector;
import belvario.carpool.ride.share.ui.tutorial.TutorialPermissionPresenter;
import belvario.carpool.ride.share.ui.tutorial.TutorialPermissionPresenterFactory;
import belvario.carpool.ride.share.ui.tutorial.TutorialPresenter;
import belvario.carpool.ride.share.appindex.SearchIndexItemFactory;
import belvario.carpool.ride.share.appindex.SearchIndexItemFactoryProvider;
import belvario.carpool.ride.share.booking.di.PromoCodeViewComponent;
import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.injection.search.DeepLinkFactory;
import belvario.carpool.ride.share.injection.search.SearchArgumentsFactory;
import belvario.carpool.ride.share.injection.search.SearchFragmentFactory;
import belvario.carpool.ride.share.injection.search.SearchInteractorFactory;
import belvario.carpool.ride.share.injection.search.SearchModule;
import belvario.carpool.ride.share.injection.search.SearchNavigatorFactory;
import belvario.carpool.ride.share.injection.search.SearchRequestComponentFactory;
import belvario.carpool.ride.share.injection.search.SearchRequestViewFactory;
import belvario.carpool.ride.share.injection.search.SearchWhereFactory;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.rides.SearchFacade;
import belvario.carpool.ride.share.interactor.rides.SearchFacadeFactory;
import belvario.carpool.ride.share.plate.PlateComponent;
import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.RideParticipantEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.ui.booking.PromoCodeListPresenter;
import belvario.carpool.ride.share.ui.booking.PromoCodePlatePresenter;
import belvario.carpool.ride.share.ui.booking.PromoCodeView;
import belvario.carpool.ride.share.ui.booking.PromoCodesViewGroup;
import belvario.carpool.ride.share.ui.booking.PromoCodesViewGroupMembersInjector;
import belvario.carpool.ride.share.ui.plate.PlateCardPresenter;
import belvario.carpool.ride.share.ui.plate.PlateCardPresenterFactory;
import belvario.carpool.ride.share.ui.plate.PlateItemClickPresenterFactory;
import belvario.carpool.ride.share.ui.plate.PlateView;
import belvario.carpool.ride.share.ui.plate.PlateViewGroup;
import belvario.carpool.ride.share.ui.plate.PlateViewGroupInjector;
import belvario.carpool.ride.share.ui.plate.PlateViewInjector;
import belvario.carpool.ride.share.ui.review.BaseReviewPresenter_Factory;
import belvario.carpool.ride.share.ui.review.ReviewView;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroup;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroupInjector;
import belvario.carpool.ride.share.ui.search.PresenterInjector;
import belvario.carpool.ride.share.ui.search.SearchPresenter;
import belvario.carpool.ride.share.ui.search.SearchRequestPresenterFactory;
import belvario.carpool.ride.share.ui.search.TripSearchFragment;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.PhoneChoiceDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.PhoneChoiceDialogInjector;
import belvario.carpool.ride.share.ui.widgets.dialog.PhoneChoicePresenter;
import belvario.carpool.ride.share.di.promocodes.PromoCodeWhereFactory;
import belvario.carpool.ride.share.di.promocodes.PromoCodesAdapterFactory;
import belvario.carpool.ride.share.di.promocodes.PromoCodesComponent;
import belvario.carpool.ride.share.di.promocodes.PromoCodesInteractorFactory;
import belvario.carpool.ride.share.di.promocodes.PromoCodesModule;
import belvario.carpool.ride.share.di.promocodes.PromoCodesPresenterFactory;
import belvario.carpool.ride.share.di.promocodes.PromoCodesStateFactory;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.ui.settings.promocodes.MyPromocodesActivity;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesInjector;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenter;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenterFactory;
import belvario.carpool.ride.share.di.picker.DateAndTimePickerComponent;
import belvario.carpool.ride.share.di.picker.WidgetPickerComponent;
import belvario.carpool.ride.share.injection.push.PushInjector;
import belvario.carpool.ride.share.injection.utm.UtmInjector;
import belvario.carpool.ride.share.services.analytics.UtmHandlingService;
import belvario.carpool.ride.share.services.analytics.UtmHandlingServiceInjector;
import belvario.carpool.ride.share.services.push.PushStatisticsJob;
import belvario.carpool.ride.share.services.push.PushStatisticsJobInjector;
import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextView;
import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextViewInjector;
import belvario.carpool.ride.share.ui.widgets.DateTimePresenter;
import belvario.carpool.ride.share.ui.widgets.DateTimePresenterInjector;
import belvario.carpool.ride.share.ui.widgets.presenter.TimeRangePresenter;
import belvario.carpool.ride.share.di.profile.verification.documents.DialogFactory;
import belvario.carpool.ride.share.di.profile.verification.documents.DialogModule;
import belvario.carpool.ride.share.di.profile.verification.documents.DialogSubcomponent;
import belvario.carpool.ride.share.events.module.EventsChildFragmentManagerFactory;
import belvario.carpool.ride.share.events.module.EventsComponentFactory;
import belvario.carpool.ride.share.events.module.EventsListComponentFactory;
import belvario.carpool.ride.share.events.module.EventsModule;
import belvario.carpool.ride.share.events.module.EventsPresenterFactory;
import belvario.carpool.ride.share.events.module.EventsPresenterModule;
import belvario.carpool.ride.share.events.module.EventsStoreFactory;
import belvario.carpool.ride.share.events.module.EventsSubcomponent;
import belvario.carpool.ride.share.interactor.InitialStepInteractor;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractorImpl;
import belvario.carpool.ride.share.services.analytics.factories.YesEvents;
import belvario.carpool.ride.share.ui.events.BundleHandler;
import belvario.carpool.ride.share.ui.events.BundleHandlerFactory;
import belvario.carpool.ride.share.ui.events.EventFragmentFactory;
import belvario.carpool.ride.share.ui.events.EventsFragment;
import belvario.carpool.ride.share.ui.events.EventsFragmentInjector;
import belvario.carpool.ride.share.ui.events.EventsListPresenter;
import belvario.carpool.ride.share.ui.events.EventsNavigator;
import belvario.carpool.ride.share.ui.events.EventsPresenterInjector;
import belvario.carpool.ride.share.ui.events.EventsPresenterProvider;
import belvario.carpool.ride.share.ui.events.mapper.EventBinderMapper;
import belvario.carpool.ride.share.ui.events.mapper.EventPushMapper;
import belvario.carpool.ride.share.ui.profile.verification.documents.AvailableDocumentsDialog;
import belvario.carpool.ride.share.ui.profile.verification.documents.DocumentsDialogInjector;
import belvario.carpool.ride.share.ui.profile.verification.documents.DocumentsPresenterImpl;
import belvario.carpool.ride.share.createtrip.inject.CreateTripModule;
import belvario.carpool.ride.share.createtrip.inject.ProvideAnalyticsComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideCreateTripComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideFirstStepComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideFirstStepNavigatorFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideFirstStepPresenterFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideMeetPointPresenterFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvidePriceComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvidePricePresenterFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideRepeatComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideStateComponentFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideTripDataSourceFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideTripScreenAnalyticsFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideTripScreenEventsFactory;
import belvario.carpool.ride.share.createtrip.inject.ProvideTripStateFactory;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripInteractorImpl;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractorImpl;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TripMerger;
import belvario.carpool.ride.share.interactor.createtrip.TripMergerFactory;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.analytics.factories.TripCreateFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripCreateFactoryProvider;
import belvario.carpool.ride.share.ui.createtrip.CreateTripContract;
import belvario.carpool.ride.share.ui.createtrip.CreateTripPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragmentInjector;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenterImpl;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.suggestions.TripSuggestionsPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.suggestions.TripSuggestionsView;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapperFactory;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DateFormatterFactory;
import belvario.carpool.ride.share.di.avatar.AvatarComponent;
import belvario.carpool.ride.share.di.avatar.AvatarModule;
import belvario.carpool.ride.share.di.locations.LocationsComponent;
import belvario.carpool.ride.share.di.locations.LocationsHelperFactory;
import belvario.carpool.ride.share.di.locations.LocationsModule;
import belvario.carpool.ride.share.di.locations.LocationsScreenEventFactory;
import belvario.carpool.ride.share.di.locations.LocationsStateStoreFactory;
import belvario.carpool.ride.share.di.locations.LocationsStorageFactory;
import belvario.carpool.ride.share.di.locations.LocationsViewFactory;
import belvario.carpool.ride.share.ui.avatar.AvatarPresenter;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivityInjector;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;
import belvario.carpool.ride.share.ui.locations.LocationsActivityInjector;
import belvario.carpool.ride.share.ui.locations.LocationsContract;
import belvario.carpool.ride.share.ui.locations.LocationsPresenter_Factory;
import android.webkit.WebViewClient;
import belvario.carpool.ride.share.di.settings.SettingsComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.di.webview.WebViewContainerFactory;
import belvario.carpool.ride.share.di.webview.WebViewInjector;
import belvario.carpool.ride.share.di.webview.WebViewModule;
import belvario.carpool.ride.share.di.webview.WebViewPresenterFactory;
import belvario.carpool.ride.share.di.webview.WebViewSubcomponent;
import belvario.carpool.ride.share.interactor.web.DefaultUrlGate;
import belvario.carpool.ride.share.services.analytics.factories.DefaultActionFactory;
import belvario.carpool.ride.share.ui.webview.PageWebViewClientFactory;
import belvario.carpool.ride.share.ui.webview.WebErrorMapper;
import belvario.carpool.ride.share.ui.webview.WebViewFragment;
import belvario.carpool.ride.share.ui.webview.WebViewFragmentInjector;
import belvario.carpool.ride.share.ui.webview.WebViewPresenter;
import belvario.carpool.ride.share.ui.webview.WebViewPresenterProvider;
import belvario.carpool.ride.share.di.trips.GeoPermissionsEventProvider;
import belvario.carpool.ride.share.di.trips.LocationPermissionProvider;
import belvario.carpool.ride.share.di.trips.PromoEnabledProvider;
import belvario.carpool.ride.share.di.trips.SubscribeEventFactoryProvider;
import belvario.carpool.ride.share.di.trips.TripsListComponent;
import belvario.carpool.ride.share.di.trips.TripsListEventFactoryProvider;
import belvario.carpool.ride.share.di.trips.TripsListModule;
import belvario.carpool.ride.share.di.trips.TripsListPresenterProvider;
import belvario.carpool.ride.share.di.trips.TripsListViewProvider;
import belvario.carpool.ride.share.di.trips.TripsPromoCodeWhereProvider;
import belvario.carpool.ride.share.services.analytics.factories.SubscribeEventsFactory;
import belvario.carpool.ride.share.ui.trips.TripsFragment;
import belvario.carpool.ride.share.ui.trips.TripsFragmentInjector;
import belvario.carpool.ride.share.ui.trips.TripsPresenter;
import belvario.carpool.ride.share.ui.trips.TripsPresenterProvider;
import belvario.carpool.ride.share.complain.di.ComplainComponent;
import belvario.carpool.ride.share.complain.di.ComplainModule;
import belvario.carpool.ride.share.complain.di.ComplainNavigatorFactory;
import belvario.carpool.ride.share.complain.di.ComplainServiceFactory;
import belvario.carpool.ride.share.complain.di.ComplainStoreFactory;
import belvario.carpool.ride.share.complaint.ComplaintRepository;
import belvario.carpool.ride.share.country.CountryRepositoryFactory;
import belvario.carpool.ride.share.di.auth.phone.CountriesComponent;
import belvario.carpool.ride.share.di.auth.phone.CountriesComponentFactory;
import belvario.carpool.ride.share.di.auth.phone.CountriesDataFactory;
import belvario.carpool.ride.share.di.auth.phone.CountriesModule;
import belvario.carpool.ride.share.di.auth.phone.CountriesSessionFactory;
import belvario.carpool.ride.share.di.ride.RideComponentFactory;
import belvario.carpool.ride.share.di.ride.RideConfirmComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmDataFactory;
import belvario.carpool.ride.share.di.ride.RideConfirmModule;
import belvario.carpool.ride.share.di.ride.RideConfirmTripFactory;
import belvario.carpool.ride.share.di.ride.RideDeclinedReasonComponent;
import belvario.carpool.ride.share.di.ride.RideDeclinedReasonModule;
import belvario.carpool.ride.share.di.ride.RideDeclinedTripFactory;
import belvario.carpool.ride.share.di.ride.ReviewComponent;
import belvario.carpool.ride.share.di.ride.ReviewModule;
import belvario.carpool.ride.share.di.ride.TripComponentFactory;
import belvario.carpool.ride.share.di.ride.TripDataFactory;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.injection.questions.InterviewScreenFactory;
import belvario.carpool.ride.share.injection.questions.QuestionsComponent;
import belvario.carpool.ride.share.injection.questions.QuestionsModule;
import belvario.carpool.ride.share.injection.questions.QuestionsRepositoryFactory;
import belvario.carpool.ride.share.injection.questions.QuestionsStorageFactory;
import belvario.carpool.ride.share.injection.questions.QuestionsViewFactory;
import belvario.carpool.ride.share.interactor.complain.ComplainInteractorFactory;
import belvario.carpool.ride.share.repository.ComplainRepository;
import belvario.carpool.ride.share.interactor.review.ReviewReasonInteractorImplFactory;
import belvario.carpool.ride.share.services.analytics.factories.AuthEventFactoryProvider;
import belvario.carpool.ride.share.ui.auth.AuthCountriesActivity;
import belvario.carpool.ride.share.ui.auth.AuthCountriesActivityInjector;
import belvario.carpool.ride.share.ui.auth.CountryPicker;
import belvario.carpool.ride.share.ui.auth.CountryPresenterFactory;
import belvario.carpool.ride.share.ui.complain.ComplainActivity;
import belvario.carpool.ride.share.ui.complain.ComplainActivityInjector;
import belvario.carpool.ride.share.ui.complain.ComplainPresenter;
import belvario.carpool.ride.share.ui.complain.ComplainPresenterFactory;
import belvario.carpool.ride.share.ui.questions.QuestionsActivity;
import belvario.carpool.ride.share.ui.questions.QuestionsActivityInjector;
import belvario.carpool.ride.share.ui.questions.QuestionsPresenter;
import belvario.carpool.ride.share.ui.questions.QuestionsPresenterFactory;
import belvario.carpool.ride.share.ui.review.AddReviewActivity;
import belvario.carpool.ride.share.ui.review.AddReviewActivityInjector;
import belvario.carpool.ride.share.ui.review.AddReviewPresenter_Factory;
import belvario.carpool.ride.share.ui.review.DeclinedReasonPresenterImpl_Factory;
import belvario.carpool.ride.share.ui.review.ReviewActionHandler;
import belvario.carpool.ride.share.ui.review.ReviewActionHandlerImpl_Factory;
import belvario.carpool.ride.share.ui.review.ReviewListPresenter;
import belvario.carpool.ride.share.ui.review.ReviewListPresenterFactory;
import belvario.carpool.ride.share.ui.review.ReviewPresenter;
import belvario.carpool.ride.share.ui.review.RideConfirmActivity;
import belvario.carpool.ride.share.ui.review.RideConfirmInjector;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonActivity;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonInjector;
import belvario.carpool.ride.share.ui.review.navigation.ReviewLinkHandlerFactory;
import belvario.carpool.ride.share.ui.review.rating.RatingDescriptionProviderFactory;
import belvario.carpool.ride.share.injection.search.SubscribeEventFactory;
import belvario.carpool.ride.share.injection.search.TripsComponent;
import belvario.carpool.ride.share.injection.search.TripsModule;
import belvario.carpool.ride.share.interactor.profilevalidation.EmailValidatorFactory;
import belvario.carpool.ride.share.ui.trips.SubscribeDialog;
import belvario.carpool.ride.share.ui.trips.SubscribeDialogInjector;
import belvario.carpool.ride.share.ui.trips.SubscribeDialogPresenter;
import belvario.carpool.ride.share.ui.trips.SubscribeDialogPresenterImpl_Factory;
import belvario.carpool.ride.share.booking.di.PayRideComponent;
import belvario.carpool.ride.share.di.bankcard.BankCardComponent;
import belvario.carpool.ride.share.di.bankcard.BankCardFlowComponent;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.di.subscribe.SubscriptionAdapterFactory;
import belvario.carpool.ride.share.di.subscribe.SubscriptionInteractorFactory;
import belvario.carpool.ride.share.di.subscribe.SubscriptionLabelFactory;
import belvario.carpool.ride.share.di.subscribe.SubscriptionPresenterFactory;
import belvario.carpool.ride.share.di.subscribe.SubscriptionStateFactory;
import belvario.carpool.ride.share.di.subscribe.TripSubscriptionsComponent;
import belvario.carpool.ride.share.di.subscribe.TripSubscriptionsModule;
import belvario.carpool.ride.share.services.analytics.factories.ConfirmRemoveEvents;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsActivity;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsInjector;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenterImpl;
import belvario.carpool.ride.share.di.settings.SettingsActivityComponent;
import belvario.carpool.ride.share.di.settings.SettingsAdapterFactory;
import belvario.carpool.ride.share.di.settings.SettingsInteractorFactory;
import belvario.carpool.ride.share.di.settings.SettingsModule;
import belvario.carpool.ride.share.di.settings.SettingsStateFactory;
import belvario.carpool.ride.share.di.settings.SettingsViewFactory;
import belvario.carpool.ride.share.injection.location.LocationInjector;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEvents;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEventsFactory;
import belvario.carpool.ride.share.services.auth.GoogleCredentialsProviderFactory;
import belvario.carpool.ride.share.services.location.RefreshLocationService;
import belvario.carpool.ride.share.services.location.RefreshLocationServiceMembersInjector;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.settings.SettingsActivityInjector;
import belvario.carpool.ride.share.ui.settings.SettingsView;
import belvario.carpool.ride.share.di.auth.AccountPanelFactory;
import belvario.carpool.ride.share.di.auth.SummaryViewFactory;
import belvario.carpool.ride.share.di.auth.phone.PhoneComponent;
import belvario.carpool.ride.share.di.auth.phone.PhoneComponentFactory;
import belvario.carpool.ride.share.di.auth.phone.PhoneConfigFactory;
import belvario.carpool.ride.share.di.auth.phone.PhoneModule;
import belvario.carpool.ride.share.di.auth.social.SocialAuthComponent;
import belvario.carpool.ride.share.di.auth.social.SocialAuthComponentFactory;
import belvario.carpool.ride.share.di.auth.social.SocialAuthModule;
import belvario.carpool.ride.share.di.auth.authenticator.ModuleCodeFactory;
import belvario.carpool.ride.share.di.auth.authenticator.ModuleComponentFactory;
import belvario.carpool.ride.share.di.auth.authenticator.ModuleDataFactory;
import belvario.carpool.ride.share.di.auth.authenticator.ModuleModelFactory;
import belvario.carpool.ride.share.di.auth.authenticator.ModuleSessionFactory;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.interactor.contact.ContactLookupFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactoryProvider;
import belvario.carpool.ride.share.services.auth.GoogleSignOutControllerFactory;
import belvario.carpool.ride.share.services.auth.SignOutController;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.services.verification.VerificationCompleteHandler;
import belvario.carpool.ride.share.services.verification.VerificationCompleteHandlerFactory;
import belvario.carpool.ride.share.services.verification.VerificationControllerWrapperFactory;
import belvario.carpool.ride.share.ui.auth.AuthChooserActivity;
import belvario.carpool.ride.share.ui.auth.AuthChooserActivityInjector;
import belvario.carpool.ride.share.ui.auth.AuthChooserContract;
import belvario.carpool.ride.share.ui.auth.AuthChooserPresenterFactory;
import belvario.carpool.ride.share.ui.auth.AuthPresenterFactory;
import belvario.carpool.ride.share.ui.auth.AuthSessionReleaser;
import belvario.carpool.ride.share.ui.auth.AuthSmsFragment;
import belvario.carpool.ride.share.ui.auth.AuthSmsFragmentInjector;
import belvario.carpool.ride.share.ui.auth.AuthSmsPresenter;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivityInjector;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.auth.CodeVerificationPresenter;
import belvario.carpool.ride.share.ui.auth.CodeVerificationPresenterFactory;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.HintPickerFactory;
import belvario.carpool.ride.share.ui.auth.PhoneVerificationPresenterFactory;
import belvario.carpool.ride.share.ui.auth.QueryPresenter;
import belvario.carpool.ride.share.ui.auth.QueryPresenterFactory;
import belvario.carpool.ride.share.ui.auth.QueryRelay;
import belvario.carpool.ride.share.ui.auth.QueryRelayFactory;
import belvario.carpool.ride.share.ui.auth.SessionReleaserFactory;
import belvario.carpool.ride.share.ui.auth.factory.AuthModelFactoryProvider;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;
import belvario.carpool.ride.share.ui.auth.router.AuthRouterFactory;
import belvario.carpool.ride.share.ui.auth.social.FacebookLogin;
import belvario.carpool.ride.share.ui.auth.social.FacebookLoginFactory;
import belvario.carpool.ride.share.ui.auth.social.GoogleLogin;
import belvario.carpool.ride.share.ui.auth.social.GoogleLoginFactory;
import belvario.carpool.ride.share.ui.auth.social.MailRuLogin;
import belvario.carpool.ride.share.ui.auth.social.MailRuLoginFactory;
import belvario.carpool.ride.share.ui.auth.social.OkLogin;
import belvario.carpool.ride.share.ui.auth.social.OkLoginFactory;
import belvario.carpool.ride.share.ui.auth.social.VkLogin;
import belvario.carpool.ride.share.ui.auth.social.VkLoginFactory;
import belvario.carpool.ride.share.ui.phone.AddPhoneNumberPresenterFactory;
import belvario.carpool.ride.share.ui.phone.PhoneNumberPresenter;
import belvario.carpool.ride.share.ui.phone.PhoneVerificationFragment;
import belvario.carpool.ride.share.ui.phone.PhoneVerificationPresenterImpl_Factory;
import belvario.carpool.ride.share.ui.phone.PhoneVerificationPresenterInjector;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import belvario.carpool.ride.share.di.bankcard.BankCardModule;
import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.dialog.component.DialogComponent;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.permissions.module.CameraPermissionInteractorFactory;
import belvario.carpool.ride.share.permissions.module.PermissionsAnalyticsFactory;
import belvario.carpool.ride.share.permissions.module.PermissionsComponent;
import belvario.carpool.ride.share.permissions.module.PermissionsModule;
import belvario.carpool.ride.share.permissions.module.PermissionsPresenterFactory;
import belvario.carpool.ride.share.permissions.module.StoragePermissionInteractorFactory;
import belvario.carpool.ride.share.profile.di.AddTooDialogFactory;
import belvario.carpool.ride.share.profile.di.BankCardEventFromFactory;
import belvario.carpool.ride.share.profile.di.BankCardFactory;
import belvario.carpool.ride.share.profile.di.InfoDialogFactory;
import belvario.carpool.ride.share.profile.di.ProfileAnalyticsFactory;
import belvario.carpool.ride.share.profile.di.ProfileDialogFactory;
import belvario.carpool.ride.share.profile.di.ProfileModule;
import belvario.carpool.ride.share.profile.di.ProfileModuleAnalyticsFactory;
import belvario.carpool.ride.share.profile.di.ProfileViewModelFactory;
import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.images.ImagePickerFragment;
import belvario.carpool.ride.share.services.images.ImagePickerInjector;
import belvario.carpool.ride.share.services.images.ImagePickerView;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemView;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemViewInjector;
import belvario.carpool.ride.share.ui.bankcard.BankCardPresenterProvider;
import belvario.carpool.ride.share.ui.bankcard.BankCardScreen;
import belvario.carpool.ride.share.ui.profile.ProfileEditView;
import belvario.carpool.ride.share.ui.profile.ProfileFragment;
import belvario.carpool.ride.share.ui.profile.ProfileMembersInjector;
import belvario.carpool.ride.share.ui.profile.ProfilePresenterFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialogBinder;
import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialogPresenterImpl;
import belvario.carpool.ride.share.ui.profile.ProfileActivity;
import belvario.carpool.ride.share.di.core.AnalyticsFactoryFactory;
import belvario.carpool.ride.share.di.core.SuggestedMeetPointsComponent;
import belvario.carpool.ride.share.di.core.SuggestedMeetPointsModule;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivityInjector;
import belvario.carpool.ride.share.injection.push.PushComponent;
import belvario.carpool.ride.share.injection.push.PushModule;
import belvario.carpool.ride.share.injection.push.PushServiceFactory;
import belvario.carpool.ride.share.services.push.NotificationPresenterFactory;
import belvario.carpool.ride.share.services.push.PushMessageHandler;
import belvario.carpool.ride.share.services.push.PushMessagingService;
import belvario.carpool.ride.share.services.push.PushMessagingServiceInjector;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.car.di.CarComponent;
import belvario.carpool.ride.share.car.di.CarImageLoaderFactory;
import belvario.carpool.ride.share.car.di.CarModule;
import belvario.carpool.ride.share.caradd.di.CarAddComponent;
import belvario.carpool.ride.share.caradd.di.CarAddCoordinatorFactory;
import belvario.carpool.ride.share.caradd.di.CarAddModule;
import belvario.carpool.ride.share.caradd.di.CarAddRouterFactory;
import belvario.carpool.ride.share.caradd.di.CarAddStoreFactory;
import belvario.carpool.ride.share.caradd.di.CarFragmentComponent;
import belvario.carpool.ride.share.caradd.di.CarFragmentInteractorFactory;
import belvario.carpool.ride.share.caradd.di.CarFragmentModule;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneComponent;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneDialogsFactory;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneInteractorFactory;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneModule;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneServiceFactory;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneStoreFactory;
import belvario.carpool.ride.share.interactor.photo.ServiceUriProvider;
import belvario.carpool.ride.share.interactor.photo.UriProvider;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarAddActivity;
import belvario.carpool.ride.share.ui.car.CarAddFragment;
import belvario.carpool.ride.share.ui.car.CarAddFragmentInjector;
import belvario.carpool.ride.share.ui.car.CarAddPresenter;
import belvario.carpool.ride.share.ui.car.CarDetailPresenter;
import belvario.carpool.ride.share.ui.car.CarEditPresenter;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneInjector;
import belvario.carpool.ride.share.ui.car.CarEditStandalonePresenter;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneView;
import belvario.carpool.ride.share.ui.car.CarFragment;
import belvario.carpool.ride.share.ui.car.CarFragmentInjector;
import belvario.carpool.ride.share.ui.car.CarView;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.phone.PhoneNumberActivity;
import belvario.carpool.ride.share.about.di.AboutComponent;
import belvario.carpool.ride.share.about.di.AboutModule;
import belvario.carpool.ride.share.about.di.AboutViewFactory;
import belvario.carpool.ride.share.about.di.RepositoryFactory;
import belvario.carpool.ride.share.about.di.RideGatewayFactory;
import belvario.carpool.ride.share.ui.about.AboutActivity;
import belvario.carpool.ride.share.ui.about.AboutActivityInjector;
import belvario.carpool.ride.share.ui.about.AboutPresenter;
import belvario.carpool.ride.share.ui.about.AboutPresenterImpl_Factory;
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
import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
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
import belvario.carpool.ride.share.services.analytics.UtmRequestTagger;
import belvario.carpool.ride.share.services.analytics.UtmRequestTaggerProvider;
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
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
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

    AppModule appModule;
    ProvidersModule providersModule;
    AnalyticsModule analyticsModule;
    NetworkModule networkModule;
    FeatureModule featureModule;
    RemoteConfigModule remoteConfigModule;
    CrashlyticsModule crashlyticsModule;
    ServiceModule serviceModule;
    InteractorModule interactorModule;
    RepositoryModule repositoryModule;
    ReviewSuggestionsModule reviewSuggestionsModule;
    ApplicationInteractorModule applicationInteractorModule;
    AuthModule authModule;
    ErrorModule errorModule;
    belvario.carpool.ride.share.di.AppModule locationModule;

    Provider<BelvaRioApplication> applicationProvider;
    Provider<Application> androidApplicationProvider;
    Provider<Context> contextProvider;
    Provider<ResourceProvider> resourceProvider;
    Provider<AnalyticsEventSink> analyticsEventSinkProvider;
    Provider<AnalyticsTracker> analyticsTrackerProvider;
    Provider<UserPropertySetter> userPropertySetterProvider;
    Provider<RemoteConfigProvider> remoteConfigProvider;
    Provider<ExperimentFlagsProvider> experimentFlagsProvider;
    Provider<RemoteConfig> compositeRemoteConfigProvider;
    Provider<ExperimentFlags> configExperimentFlagsProvider;
    Provider<ExperimentConfig> experimentConfigProvider;
    Provider<OkHttpClient> httpClientProvider;
    Provider<SharedPreferences> preferencesProvider;
    Provider<HostProvider> apiHostProvider;
    Provider<io.fabric.sdk.android.k> fabricKitProvider;
    Provider<com.crashlytics.android.a.c> crashlyticsEventsProvider;
    Provider<com.crashlytics.android.answers.b> answersProvider;
    Provider<ExecutorService> executorServiceProvider;
    Provider<com.crashlytics.android.core.j> coreSettingsProvider;
    Provider<com.crashlytics.android.core.i> coreHandlerProvider;
    Provider<com.crashlytics.android.a_2> crashlyticsKitProvider;
    Provider<io.fabric.sdk.android.c> fabricProvider;
    Provider<com.crashlytics.android.core.b> crashlyticsCoreProvider;
    Provider<ConsoleLogger> consoleLoggerProvider;
    Provider<CrashlyticsLogger> crashlyticsLoggerProvider;
    Provider<java.util.Set<Logger>> setOfLoggerProvider;
    Provider<Logger> loggerProvider;
    Provider<DeviceIdProvider> deviceIdProvider;
    Provider<NetworkStateProvider> networkStateProvider;
    Provider<ScreenMetrics> screenMetricsProvider;
    Provider<DeviceInfo> deviceInfoProvider;
    Provider<RequestDecorator> requestDecoratorProvider;
    Provider<SignerFactory> signerFactoryProvider;
    Provider<RequestInterceptorChain> requestInterceptorChainProvider;
    Provider<SessionStore> sessionStoreProvider;
    Provider<Interceptor> networkInterceptorProvider;
    Provider<InterceptorProvider> interceptorProvider;
    Provider<ApiServiceProvider> apiServiceProvider;
    Provider<PreferenceStore> preferenceStoreProvider;
    Provider<UtmCampaignTracker> utmCampaignTrackerProvider;
    Provider<UtmRequestTagger> utmRequestTaggerProvider;
    Provider<ReferrerHolder> referrerHolderProvider;
    Provider<MeetPointStore> meetPointStoreProvider;
    Provider<TripRepository> tripRepositoryProvider;
    Provider<RideRepository> rideRepositoryProvider;
    Provider<ProfileRepository> profileRepositoryProvider;
    Provider<ReviewService> reviewServiceProvider;
    Provider<AccountRepository> accountRepositoryProvider;
    Provider<BankCardRepository> bankCardRepositoryProvider;
    Provider<belvario.carpool.ride.share.accounts.AccountRepository> apiAccountRepositoryProvider;
    Provider<AuthRepository> authRepositoryProvider;
    Provider<belvario.carpool.ride.share.interactor.fare.FareInteractor> fareInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.user.RoleLoader> roleLoaderProvider;
    Provider<UserPropertyService> userPropertyServiceProvider;
    Provider<AppVersionChecker> appVersionCheckerProvider;
    Provider<AppLaunchInteractor> appLaunchInteractorProvider;
    Provider<GeoPermissionConfig> geoPermissionConfigProvider;
    Provider<LocationGate> locationGateProvider;
    Provider<ServiceConnector> serviceConnectorProvider;
    Provider<LocationSource> locationSourceProvider;
    Provider<LocationMonitor> locationMonitorProvider;
    Provider<DeepLinkParser> deepLinkParserProvider;
    Provider<DeepLinkResolver> deepLinkResolverProvider;
    Provider<DeepLinkClassifier> deepLinkClassifierProvider;
    Provider<OrderRepository> orderRepositoryProvider;
    Provider<RideInteractor> trackingRideInteractorProvider;
    Provider<UrlValidator> urlValidatorProvider;
    Provider<ChromeNavigator> chromeNavigatorProvider;
    Provider<ScreenStore> screenStoreProvider;
    Provider<belvario.carpool.ride.share.interactor.profile.ProfileInteractor> profileInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.user.ProfileLoader> profileLoaderProvider;
    Provider<belvario.carpool.ride.share.interactor.profile.ProfileLoader> profileCacheLoaderProvider;
    Provider<belvario.carpool.ride.share.repository.LocationRepository> locationRepositoryProvider;
    Provider<belvario.carpool.ride.share.repository.EventRepository> eventRepositoryProvider;
    Provider<belvario.carpool.ride.share.interactor.events.EventsInteractor> eventsInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.question.QuestionInteractor> questionInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.review.ReviewInteractor> reviewInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource> shownSuggestionsProvider;
    Provider<belvario.carpool.ride.share.interactor.rides.SearchListInteractor> searchListInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.TripListInteractor> tripListInteractorProvider;
    Provider<belvario.carpool.ride.share.repository.PlateRepository> plateRepositoryProvider;
    Provider<belvario.carpool.ride.share.interactor.PlateInteractor> plateInteractorProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig> promiseAlertConfigProvider;
    Provider<belvario.carpool.ride.share.appindex.AppIndexer> appIndexerProvider;
    Provider<belvario.carpool.ride.share.services.performance.PerformanceMonitor> performanceMonitorProvider;
    Provider<belvario.carpool.ride.share.util.DateTimeCombiner> dateTimeCombinerProvider;
    Provider<belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider> timeSlotProviderProvider;
    private final belvario.carpool.ride.share.di.profile.ride.flow.component.RideFlowComponent rideFlowComponent =
            new belvario.carpool.ride.share.di.profile.ride.flow.component.RideFlowComponent() {
            };
    private final belvario.carpool.ride.share.di.profile.ride.details.component.RideDetailsComponent rideDetailsComponent =
            new belvario.carpool.ride.share.di.profile.ride.details.component.RideDetailsComponent() {
            };
    Provider<belvario.carpool.ride.share.interactor.trip.TripRepository> tripInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor> shareLinkInteractorProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.TimingConfig> timingConfigProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider> tripInfoConfigProvider;
    Provider<belvario.carpool.ride.share.interactor.AppRateInteractor> appRateInteractorProvider;
    Provider<belvario.carpool.ride.share.interactor.SupportLinks> supportLinksProvider;
    Provider<belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory> commonDialogFactoryProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider> tripCreateConfigProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.ReviewConfig> reviewConfigProvider;
    Provider<belvario.carpool.ride.share.services.remoteconfig.HostConfig> libVerifyHostConfigProvider;
    Provider<belvario.carpool.ride.share.services.auth.PhoneVerificationBuilder> phoneVerificationBuilderProvider;
    Provider<belvario.carpool.ride.share.services.auth.PhoneVerificationController> phoneVerificationControllerProvider;
    Provider<belvario.carpool.ride.share.repository.SettingsRepository> carStoreProvider;
    Provider<belvario.carpool.ride.share.interactor.ride.RideDataSource> rideDataSourceProvider;
    Provider<FacebookEventsLogger> facebookEventsLoggerProvider;
    Provider<CrashlyticsEventsLogger> crashlyticsEventsLoggerProvider;
    Provider<LoggingEventsLogger> loggingEventsLoggerProvider;
    Provider<FlurryEventsLogger> flurryEventsLoggerProvider;
    Provider<AppsFlyerEventsLogger> appsFlyerEventsLoggerProvider;
    Provider<MyTrackerEventsLogger> myTrackerEventsLoggerProvider;
    Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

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
    static <T> Provider<T> typed(Provider provider) {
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
        this.reviewSuggestionsModule = builder.reviewSuggestionsModule;
        this.applicationInteractorModule = builder.applicationInteractorModule;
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
        this.compositeRemoteConfigProvider = DoubleCheck.provider(typed(
                RemoteConfigCompositeFactory.create(experimentFlagsProvider, remoteConfigProvider)));
        this.configExperimentFlagsProvider = typed(TimeoutConfigFactory.create(remoteConfigModule, compositeRemoteConfigProvider));
        this.experimentConfigProvider = typed(PricingConfigFactory.create(remoteConfigModule, compositeRemoteConfigProvider));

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
        this.utmRequestTaggerProvider = DoubleCheck.provider(
                UtmRequestTaggerProvider.create(utmCampaignTrackerProvider, requestInterceptorChainProvider));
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

        // Events.
        this.profileCacheLoaderProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.interactor.profile.ProfileLoaderFactory.of(profileRepositoryProvider,
                        rideRepositoryProvider, reviewServiceProvider)));
        this.locationRepositoryProvider = typed(ProvideShareMapSourceFactory.create(featureModule, apiServiceProvider));
        this.eventRepositoryProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.event.EventManagerFactory.create(apiServiceProvider, resourceProvider)));
        this.eventsInteractorProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.interactor.events.EventsInteractorImplFactory.create(profileCacheLoaderProvider,
                        rideRepositoryProvider, eventRepositoryProvider, locationRepositoryProvider,
                        tripRepositoryProvider, profileRepositoryProvider, reviewServiceProvider)));

        // Reviews, search lists and banners.
        this.questionInteractorProvider = typed(belvario.carpool.ride.share.interactor.question.QuestionInteractorFactory.create(
                ProvideShareNotifierFactory.create(featureModule, apiServiceProvider)));
        this.reviewInteractorProvider = typed(belvario.carpool.ride.share.interactor.review.ReviewInteractorFactory.create(
                reviewServiceProvider, tripRepositoryProvider, questionInteractorProvider));
        this.shownSuggestionsProvider = typed(ReviewInteractorFactory.create(reviewSuggestionsModule, reviewServiceProvider,
                rideRepositoryProvider));
        this.searchListInteractorProvider = typed(belvario.carpool.ride.share.interactor.rides.SearchListInteractorFactory.create(
                SettingsFactory.create(featureModule, apiServiceProvider), locationRepositoryProvider,
                typed(RemoteConfigPolicyFactory.create(remoteConfigModule, compositeRemoteConfigProvider))));
        this.tripListInteractorProvider = typed(belvario.carpool.ride.share.interactor.TripListInteractorFactory.create(
                authRepositoryProvider, typed(ProvideShareSearchSourceFactory.create(featureModule, apiServiceProvider))));
        this.plateRepositoryProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.plate.repository.CombinedPlateRepositoryFactory.create(
                        typed(belvario.carpool.ride.share.plate.repository.network.NetworkPlateSourceFactory.create(
                                apiServiceProvider,
                                typed(belvario.carpool.ride.share.banner.mapping.BannerMapperFactory.of(
                                        new Provider<belvario.carpool.ride.share.link.parser.DeepLinkResolver>() {
                                            @Override
                                            public belvario.carpool.ride.share.link.parser.DeepLinkResolver get() {
                                                return new LinkRouter(resourceProvider.get());
                                            }
                                        })),
                                typed(belvario.carpool.ride.share.banner.mapping.BannerParserFactory.getInstance()),
                                typed(belvario.carpool.ride.share.banner.mapping.ScreenNameMapperFactory.getInstance()))),
                        typed(belvario.carpool.ride.share.plate.repository.cache.PlateCacheFactory.getInstance()))));
        this.plateInteractorProvider = typed(belvario.carpool.ride.share.interactor.PlateInteractorFactory.create(
                plateRepositoryProvider));
        this.promiseAlertConfigProvider = typed(RemoteConfigSectionFactory.create(remoteConfigModule, compositeRemoteConfigProvider));
        this.appIndexerProvider = typed(belvario.carpool.ride.share.appindex.AppIndexerProvider.create(
                typed(AppIndexerFactory.create(appModule)), typed(AppIndexingActionFactory.create(appModule))));
        this.performanceMonitorProvider = DoubleCheck.provider(typed(PerformanceServiceFactory.create(appModule,
                typed(FirebasePerfFactory.create(appModule)), compositeRemoteConfigProvider)));

        // Trips, sharing and support.
        this.tripInteractorProvider = DoubleCheck.provider(typed(
                belvario.carpool.ride.share.interactor.trip.TripRepositoryFactory.create(tripRepositoryProvider,
                        rideRepositoryProvider, profileCacheLoaderProvider)));
        this.shareLinkInteractorProvider = typed(belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractorFactory.create(
                typed(RemoteConfigDefaultsFactory.create(remoteConfigModule, compositeRemoteConfigProvider)), resourceProvider));
        this.timingConfigProvider = typed(TripInfoConfigFactory.create(remoteConfigModule, compositeRemoteConfigProvider));
        this.tripInfoConfigProvider = typed(TripInfoConfigProviderFactory.create(remoteConfigModule, compositeRemoteConfigProvider));
        this.appRateInteractorProvider = new Provider<belvario.carpool.ride.share.interactor.AppRateInteractor>() {
            @Override
            public belvario.carpool.ride.share.interactor.AppRateInteractor get() {
                return ProvideShareInteractorFactory.create(applicationInteractorModule, applicationProvider.get(),
                        preferenceStoreProvider.get(), appLaunchInteractorProvider.get(), timingConfigProvider.get());
            }
        };
        this.supportLinksProvider = typed(belvario.carpool.ride.share.interactor.SupportLinksFactory.create(
                resourceProvider, timingConfigProvider));
        this.commonDialogFactoryProvider = typed(
                belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactoryProvider.create(resourceProvider));

        this.tripCreateConfigProvider = typed(ConfigAccessorFactory.create(remoteConfigModule, compositeRemoteConfigProvider));

        this.reviewConfigProvider = typed(RemoteConfigKeyFactory.create(remoteConfigModule, compositeRemoteConfigProvider));

        // Phone verification (one controller for the whole app, it keeps the session).
        this.libVerifyHostConfigProvider = RemoteConfigFactory.create(authModule, compositeRemoteConfigProvider);
        this.phoneVerificationBuilderProvider = typed(
                belvario.carpool.ride.share.services.auth.PhoneVerificationBuilderFactory.create(applicationProvider,
                        libVerifyHostConfigProvider));
        this.phoneVerificationControllerProvider = DoubleCheck.provider(AuthServiceFactory.create(authModule,
                phoneVerificationBuilderProvider));

        // Cars: one in-memory draft store for the whole app.
        this.carStoreProvider = DoubleCheck.provider(typed(ProvideShareCatalogFactory.create(featureModule)));
        this.rideDataSourceProvider = typed(belvario.carpool.ride.share.interactor.ride.RideDataSourceImplFactory.create(
                typed(ProvideShareUserStoreFactory.create(featureModule, applicationProvider)), rideRepositoryProvider,
                profileRepositoryProvider));

        // Date and time.
        this.dateTimeCombinerProvider = RideHelperFactory.create(appModule);
        this.timeSlotProviderProvider = typed(belvario.carpool.ride.share.interactor.createtrip.TimeSlotProviderFactory.of(
                RideStateFactory.create(appModule), dateTimeCombinerProvider));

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
                compositeRemoteConfigProvider));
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
        ApplicationInjector.injectRemoteConfigProvider(carApplication, compositeRemoteConfigProvider.get());
        ApplicationInjector.injectAnalyticsInitializer(carApplication, utmRequestTaggerProvider.get());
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

    @Override
    public NavigationComponent.NavigationComponentBuilder getSearchComponent() {
        return new NavigationComponentBuilderImpl();
    }

    @Override
    public TutorialComponent.TutorialComponentBuilder getCommentComponentBuilder() {
        return new TutorialComponentBuilderImpl();
    }

    @Override
    public PromoCodesComponent.Builder getRideComponentBuilder() {
        return new PromoCodesComponentBuilderImpl();
    }

    @Override
    public PushInjector.Builder getCouponComponentBuilder() {
        return new PushInjectorBuilderImpl();
    }

    @Override
    public UtmInjector.Builder getVehicleSearchComponentBuilder() {
        return new UtmInjectorBuilderImpl();
    }

    @Override
    public DateAndTimePickerComponent.Builder getDateAndTimePickerComponentBuilder() {
        return new DateAndTimePickerComponentBuilderImpl();
    }

    @Override
    public WidgetPickerComponent.Builder getWidgetPickerComponent() {
        return new WidgetPickerComponentBuilderImpl();
    }

    @Override
    public belvario.carpool.ride.share.di.profile.ride.flow.component.RideFlowComponent getRideFlowComponent() {
        return rideFlowComponent;
    }

    @Override
    public belvario.carpool.ride.share.di.profile.ride.details.component.RideDetailsComponent getRideDetailsComponent() {
        return rideDetailsComponent;
    }

    @Override
    public AvatarComponent.Builder getDateBuilder() {
        return new AvatarComponentBuilderImpl();
    }

    @Override
    public LocationsComponent.Builder getRouteBuilder() {
        return new LocationsComponentBuilderImpl();
    }

    @Override
    public WebViewSubcomponent.WebViewSubcomponentBuilder getRatingComponent() {
        return new WebViewSubcomponentBuilderImpl();
    }

    @Override
    public SettingsComponent.Builder getTripComponentBuilder() {
        return new SettingsComponentBuilderImpl();
    }

    @Override
    public TripsListComponent.Builder getBookingComponentBuilder() {
        return new TripsListComponentBuilderImpl();
    }

    @Override
    public QuestionsComponent.QuestionsComponentBuilder getProfileEditComponentBuilder() {
        return new QuestionsComponentBuilderImpl();
    }

    @Override
    public ComplainComponent.Builder getSignupComponentBuilder() {
        return new ComplainComponentBuilderImpl();
    }

    @Override
    public RideConfirmComponent.RideConfirmComponentBuilder getInviteComponent() {
        return new RideConfirmComponentBuilderImpl();
    }

    @Override
    public RideDeclinedReasonComponent.RideDeclinedReasonComponentBuilder getNotificationsComponent() {
        return new RideDeclinedReasonComponentBuilderImpl();
    }

    @Override
    public ReviewComponent.ReviewComponentBuilder getLoginFlowComponentBuilder() {
        return new ReviewComponentBuilderImpl();
    }

    @Override
    public CountriesComponent.Builder getDriverComponentBuilder() {
        return new CountriesComponentBuilderImpl();
    }

    @Override
    public TripsComponent.Builder getWalletComponent() {
        return new TripsComponentBuilderImpl();
    }

    @Override
    public BankCardComponent.Builder getMessageComponentBuilder() {
        return new BankCardComponentBuilderImpl();
    }

    @Override
    public PayRideComponent.PayRideComponentBuilder getMapComponent() {
        return new PayRideComponentBuilderImpl();
    }

    @Override
    public TripSubscriptionsComponent.Builder getRideHistoryComponentBuilder() {
        return new TripSubscriptionsComponentBuilderImpl();
    }

    @Override
    public SettingsActivityComponent.Builder getRouteComponent() {
        return new SettingsActivityComponentBuilderImpl();
    }

    @Override
    public LocationInjector.Builder getPaymentMethodComponentBuilder() {
        return new LocationInjectorBuilderImpl();
    }

    @Override
    public belvario.carpool.ride.share.di.auth.authenticator.AuthComponent.Builder getCarComponentBuilder() {
        return new AuthComponentBuilderImpl();
    }

    @Override
    public belvario.carpool.ride.share.profile.di.ProfileComponent.Builder getLoginComponentBuilder() {
        return new ProfileActivityComponentBuilderImpl();
    }

    @Override
    public SuggestedMeetPointsComponent.Builder getPoolComponent() {
        return new SuggestedMeetPointsComponentBuilderImpl();
    }

    @Override
    public PushComponent.PushComponentBuilder getPlacesComponentBuilder() {
        return new PushComponentBuilderImpl();
    }

    @Override
    public CarAddComponent.CarAddComponentBuilder getAddressComponentBuilder() {
        return new CarAddComponentBuilderImpl();
    }

    @Override
    public CarEditStandaloneComponent.Builder getFareComponent() {
        return new CarEditStandaloneComponentBuilderImpl();
    }

    @Override
    public belvario.carpool.ride.share.auth.AuthComponent.Builder getMapSearchComponentBuilder() {
        return new PhoneNumberComponentBuilderImpl();
    }

    @Override
    public AboutComponent.AboutComponentBuilder getOnboardingComponentBuilder() {
        return new AboutComponentBuilderImpl();
    }

    @Override
    public belvario.carpool.ride.share.di.profile.verification.passport.PassportVerificationComponent.Builder getPassportVerificationComponent() {
        return new ProfileComponents.VerificationComponentBuilderImpl(this, false);
    }

    @Override
    public belvario.carpool.ride.share.di.profile.verification.licence.LicenceVerificationComponent.Builder getLicenceVerificationComponent() {
        return new ProfileComponents.VerificationComponentBuilderImpl(this, true);
    }

    // Subcomponents not wired yet: their screens' presenters or interactors still lack a class or
    // a factory in this tree (see each build() message). The builders take their inputs so callers
    // compile; build() says what is missing.
    @Override
    public belvario.carpool.ride.share.profile.di.ProfileEditComponent.Builder getSettingsComponent() {
        return new ProfileComponents.ProfileEditComponentBuilderImpl(this);
    }


    @Override
    public belvario.carpool.ride.share.createtrip.di.CreateTripComponent.CreateTripComponentBuilder getNotificationComponent() {
        return new CreateTripComponents.WizardComponentBuilderImpl(this);
    }

    @Override
    public belvario.carpool.ride.share.di.registration.RegistrationComponent.RegistrationComponentBuilder getVehicleComponentBuilder() {
        return new AuthComponents.RegistrationComponentBuilderImpl(this);
    }

    @Override
    public belvario.carpool.ride.share.di.core.SelectMeetPointComponent.Builder getPaymentComponent() {
        return new TripInfoComponents.SelectMeetPointComponentBuilderImpl(this);
    }

    @Override
    public belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent.Builder getProfileComponent() {
        return new TripInfoComponents.TripInfoActivityComponentBuilderImpl(this);
    }

    @Override
    public belvario.carpool.ride.share.booking.di.BookingComponent.BookingComponentBuilder getHomeComponentBuilder() {
        return new TripInfoComponents.BookingComponentBuilderImpl(this);
    }





    @Override
    public belvario.carpool.ride.share.repeattrip.di.RepeatTripComponent.RepeatTripComponentBuilder getSplashComponentBuilder() {
        return new CreateTripComponents.RepeatTripComponentBuilderImpl(this);
    }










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
    ReviewSuggestionsModule reviewSuggestionsModule;
    ApplicationInteractorModule applicationInteractorModule;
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
            if (reviewSuggestionsModule == null) {
                this.reviewSuggestionsModule = new ReviewSuggestionsModule();
            }
            if (applicationInteractorModule == null) {
                this.applicationInteractorModule = new ApplicationInteractorModule();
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
            this.exceptionHandlerProvider = DefaultExceptionHandlerFactory.create(errorModule, errorHandlerSetProvider);
            this.errorComponentFactoryProvider = DoubleCheck.provider(typed(ExceptionReporterFactory.create(errorModule,
                    errorHandlerSetProvider, fragmentActivityProvider, routerProvider)));
            this.errorComponentProvider = DoubleCheck.provider(typed(
                    ExceptionHandlerFactory.create(errorModule, errorComponentFactoryProvider)));
            this.permissionCheckerProvider = typed(RxPermissionCheckerFactory.of(fragmentActivityProvider));
            this.locationPermissionRequesterProvider = belvario.carpool.ride.share.di.BookingUseCaseFactory.create(
                    locationModule, permissionCheckerProvider, locationGateProvider, preferenceStoreProvider);
            this.splashInteractorProvider = SplashInteractorFactory.create(preferenceStoreProvider,
                    configExperimentFlagsProvider, appLaunchInteractorProvider, locationPermissionRequesterProvider);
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

    // ---------------------------------------------------------------------------------------------
    // Main screen (NavigationActivity) and its tabs
    // ---------------------------------------------------------------------------------------------

    private final class NavigationComponentBuilderImpl implements NavigationComponent.NavigationComponentBuilder {
        private NavigationActivity activity;

        @Override
        public NavigationComponent.NavigationComponentBuilder setActivity(NavigationActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public NavigationComponent build() {
            Preconditions.checkBuilderRequirement(activity, NavigationActivity.class);
            return new NavigationComponentImpl(this);
        }
    }

    private final class NavigationComponentImpl implements NavigationComponent {
        private final belvario.carpool.ride.share.di.ErrorModule navigationErrorModule =
                new belvario.carpool.ride.share.di.ErrorModule();
        private Provider<NavigationActivity> activityProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<Context> activityContextProvider;
        private Provider<Router> routerProvider;
        private Provider<ErrorHandlerSet> errorHandlerSetProvider;
        private Provider<ExceptionHandler> exceptionHandlerProvider;
        private Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private Provider<ErrorComponent> errorComponentProvider;
        private Provider<NavigationPresenter> navigationPresenterProvider;
        private Provider<NavigationRouter> navigationRouterProvider;
        private Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private Provider<LocationSettingsChecker> locationSettingsCheckerProvider;
        private Provider<PermissionChecker> permissionCheckerProvider;
        private Provider<LocationPermissionRequester> locationPermissionRequesterProvider;
        private Provider<SplashInteractor> splashInteractorProvider;
        private Provider<PermissionGateway> permissionGatewayProvider;
        private Provider<belvario.carpool.ride.share.interactor.permission.PermissionFacade> permissionFacadeProvider;
        private Provider<LocationInteractor> locationInteractorProvider;

        private NavigationComponentImpl(NavigationComponentBuilderImpl builder) {
            initialize(builder);
        }

        private void initialize(NavigationComponentBuilderImpl builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            this.fragmentActivityProvider = typed(activityProvider);
            this.activityContextProvider = typed(activityProvider);
            // The main screen drives the application-wide Router that the tabs navigate with.
            this.routerProvider = typed(AppServiceFactory.create(appModule, applicationProvider));
            this.errorHandlerSetProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.di.ErrorSourceFactory.create(navigationErrorModule, fragmentActivityProvider)));
            this.exceptionHandlerProvider = typed(
                    belvario.carpool.ride.share.di.ErrorMapperFactory.create(navigationErrorModule, errorHandlerSetProvider));
            this.errorComponentFactoryProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.di.ErrorReporterFactory.create(navigationErrorModule,
                            errorHandlerSetProvider, fragmentActivityProvider, routerProvider)));
            this.errorComponentProvider = typed(
                    belvario.carpool.ride.share.di.ErrorHandlerFactory.create(navigationErrorModule, errorComponentFactoryProvider));
            this.navigationPresenterProvider = DoubleCheck.provider(new Provider<NavigationPresenter>() {
                @Override
                public NavigationPresenter get() {
                    return new NavigationPresenterImpl(activityProvider.get(), routerProvider.get(),
                            eventsInteractorProvider.get());
                }
            });
            this.navigationRouterProvider = DoubleCheck.provider(typed(NavigationRouterFactory.create(activityProvider,
                    navigationPresenterProvider, chromeNavigatorProvider)));
            this.routerLifecycleBinderProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.di.NavigatorFactory.create(navigationErrorModule, routerProvider,
                            navigationRouterProvider)));
            this.locationSettingsCheckerProvider = DoubleCheck.provider(new Provider<LocationSettingsChecker>() {
                @Override
                public LocationSettingsChecker get() {
                    return new LocationSettingsChecker(activityProvider.get(), locationGateProvider.get());
                }
            });
            this.permissionCheckerProvider = typed(RxPermissionCheckerFactory.of(fragmentActivityProvider));
            this.locationPermissionRequesterProvider = belvario.carpool.ride.share.di.BookingUseCaseFactory.create(
                    locationModule, permissionCheckerProvider, locationGateProvider, preferenceStoreProvider);
            this.splashInteractorProvider = SplashInteractorFactory.create(preferenceStoreProvider,
                    configExperimentFlagsProvider, appLaunchInteractorProvider, locationPermissionRequesterProvider);
            this.permissionGatewayProvider = DoubleCheck.provider(typed(LocationPermissionGatewayFactory.create(
                    locationPermissionRequesterProvider, locationMonitorProvider, preferenceStoreProvider,
                    geoPermissionConfigProvider, splashInteractorProvider)));
            this.permissionFacadeProvider = DoubleCheck.provider(belvario.carpool.ride.share.di.RideUseCaseFactory.create(
                    locationModule, locationPermissionRequesterProvider, locationMonitorProvider, locationSourceProvider));
            this.locationInteractorProvider = DoubleCheck.provider(belvario.carpool.ride.share.di.SummaryUseCaseFactory.create(
                    locationModule, locationRepositoryProvider, permissionFacadeProvider));
        }

        @Override
        public void inject(NavigationActivity activity) {
            NavigationActivityMembersInjector.injectPresenter(activity, navigationPresenterProvider.get());
        }

        @Override
        public SearchComponent.Builder getRideSubcomponentBuilder() {
            return new SearchComponentBuilderImpl(this);
        }

        @Override
        public belvario.carpool.ride.share.createtrip.inject.CreateTripComponent.Builder getHistorySubcomponentBuilder() {
            return new FirstStepComponentBuilderImpl(this);
        }

        @Override
        public MyTripsComponent.Builder getPaymentSubcomponentBuilder() {
            return new MyTripsComponentBuilderImpl(this);
        }

        @Override
        public EventsComponent.Builder getProfileSubcomponentBuilder() {
            return new EventsComponentBuilderImpl(this);
        }

        @Override
        public belvario.carpool.ride.share.di.profile.navigation.ProfileComponent.ProfileComponentBuilder getSupportSubcomponentBuilder() {
            return new ProfileTabComponentBuilderImpl(this);
        }

        @Override
        public ErrorComponent getErrorHandler() {
            return errorComponentProvider.get();
        }

        @Override
        public RouterLifecycleBinder getNavigator() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public LocationSettingsChecker getLocationState() {
            return locationSettingsCheckerProvider.get();
        }

        @Override
        public Router getSession() {
            return routerProvider.get();
        }

        @Override
        public PermissionGateway getRideEvents() {
            return permissionGatewayProvider.get();
        }

        @Override
        public DialogPresenterComponent.Builder dialogPresenterComponentBuilder() {
            return new DialogPresenterComponentBuilderImpl(this);
        }
    }

    // My trips tab.

    private final class MyTripsComponentBuilderImpl implements MyTripsComponent.Builder {
        private final NavigationComponentImpl parent;
        private MyTripsListFragment fragment;
        private MyTripsAction action;
        private Long tripId;
        private TripCriteria model;

        private MyTripsComponentBuilderImpl(NavigationComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public MyTripsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, MyTripsListFragment.class);
            Preconditions.checkBuilderRequirement(tripId, Long.class);
            return new MyTripsComponentImpl(this);
        }

        @Override
        public MyTripsComponent.Builder setAction(MyTripsAction action) {
            this.action = action;
            return this;
        }

        @Override
        public MyTripsComponent.Builder setTripId(long tripId) {
            this.tripId = tripId;
            return this;
        }

        @Override
        public MyTripsComponent.Builder setModel(TripCriteria model) {
            this.model = model;
            return this;
        }

        @Override
        public MyTripsComponent.Builder setFragment(MyTripsListFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    private final class MyTripsComponentImpl implements MyTripsComponent {
        private final NavigationComponentImpl parent;
        private final MyTripsModule myTripsModule = new MyTripsModule();
        private Provider<MyTripsListFragment> fragmentProvider;
        private Provider<MyTripsAction> actionProvider;
        private Provider<Long> tripIdProvider;
        private Provider<TripCriteria> modelProvider;
        private Provider<FragmentArgs> fragmentArgsProvider;
        private Provider<Router> routerProvider;
        private Provider<TripActionFactory> tripActionFactoryProvider;
        private Provider<DatesEventFactory> datesEventFactoryProvider;
        private Provider<TripListMapper> tripListMapperProvider;
        private Provider<RouterProvider> destinationProvider;
        private Provider<ComponentBase> tripItemProvider;
        private Provider<java.util.Set<ComponentBase>> setOfComponentBaseProvider;
        private Provider<MyTripsPresenter> presenterProvider;

        private MyTripsComponentImpl(MyTripsComponentBuilderImpl builder) {
            this.parent = builder.parent;
            initialize(builder);
        }

        private void initialize(MyTripsComponentBuilderImpl builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.actionProvider = InstanceFactory.createNullable(builder.action);
            this.tripIdProvider = InstanceFactory.create(builder.tripId);
            this.modelProvider = InstanceFactory.createNullable(builder.model);
            this.fragmentArgsProvider = DoubleCheck.provider(typed(TripsArgsFactory.create(myTripsModule, fragmentProvider)));
            this.routerProvider = DoubleCheck.provider(typed(TripsViewFactory.create(myTripsModule, fragmentArgsProvider,
                    parent.fragmentActivityProvider)));
            this.tripActionFactoryProvider = typed(ScreenNameFactory.create(myTripsModule, resourceProvider));
            this.datesEventFactoryProvider = typed(RepeatDialogNameFactory.create(myTripsModule, resourceProvider));
            this.tripListMapperProvider = typed(TripsControllerFactory.create(myTripsModule,
                    typed(TripsAdapterFactory.create(myTripsModule,
                            typed(TripsPresenterFactory.create(myTripsModule,
                                    typed(TripLabelFormatterFactory.getInstance())))))));
            this.destinationProvider = typed(belvario.carpool.ride.share.di.mytrips.NavigatorFactory.create(myTripsModule));
            this.tripItemProvider = typed(TripItemFactory.create(myTripsModule, analyticsTrackerProvider,
                    tripActionFactoryProvider));
            this.setOfComponentBaseProvider = SetFactory.<ComponentBase>builder(2, 0)
                    .addProvider(typed(fragmentArgsProvider))
                    .addProvider(tripItemProvider)
                    .build();
            this.presenterProvider = DoubleCheck.provider(typed(MyTripsFactory.create(
                    typed(fragmentProvider), fareInteractorProvider, routerProvider, actionProvider, modelProvider,
                    tripIdProvider, parent.exceptionHandlerProvider, tripListMapperProvider, analyticsTrackerProvider,
                    tripActionFactoryProvider, datesEventFactoryProvider, destinationProvider)));
        }

        @Override
        public void inject(MyTripsListFragment fragment) {
            MyTripsFragmentInjector.injectPresenter(fragment, presenterProvider.get());
        }

        @Override
        public ErrorComponent getErrorReporter() {
            return parent.errorComponentFactoryProvider.get().createComponent();
        }

        @Override
        public java.util.Set<ComponentBase> getViews() {
            return setOfComponentBaseProvider.get();
        }
    }

    // Profile tab.

    private final class ProfileTabComponentBuilderImpl
            implements belvario.carpool.ride.share.di.profile.navigation.ProfileComponent.ProfileComponentBuilder {
        private final NavigationComponentImpl parent;
        private ProfileNavigationFragment fragment;

        private ProfileTabComponentBuilderImpl(NavigationComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public belvario.carpool.ride.share.di.profile.navigation.ProfileComponent.ProfileComponentBuilder fragment(
                ProfileNavigationFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.di.profile.navigation.ProfileComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ProfileNavigationFragment.class);
            return new ProfileTabComponentImpl(this);
        }
    }

    private final class ProfileTabComponentImpl implements belvario.carpool.ride.share.di.profile.navigation.ProfileComponent {
        private final NavigationComponentImpl parent;
        private final ProfileNavigationFragment fragment;
        private Provider<ProfileNavigationContract> presenterProvider;
        private Provider<ComponentBase> presenterLifecycleProvider;

        private ProfileTabComponentImpl(ProfileTabComponentBuilderImpl builder) {
            this.parent = builder.parent;
            this.fragment = builder.fragment;
            initialize();
        }

        private void initialize() {
            this.presenterProvider = DoubleCheck.provider(typed(ProfileNavigationPresenter_Factory.create(
                    parent.exceptionHandlerProvider, authRepositoryProvider,
                    InstanceFactory.<ProfileNavigationContract.NavigationListener>create(fragment))));
            this.presenterLifecycleProvider = new Provider<ComponentBase>() {
                @Override
                public ComponentBase get() {
                    return new PresenterLifecycle<ProfileNavigationContract>(presenterProvider.get());
                }
            };
        }

        @Override
        public void injectProfile(ProfileNavigationFragment fragment) {
            ProfileNavigationFragmentInjector.injectPresenter(fragment, presenterProvider.get());
        }

        @Override
        public ComponentBase provideView() {
            return presenterLifecycleProvider.get();
        }

        @Override
        public ContactComponent.ContactComponentBuilder contactBuilder() {
            return new ContactComponentBuilderImpl(this);
        }

        @Override
        public ProfileFragmentComponent.ProfileComponentBuilder profileComponentBuilder() {
            return new ProfileFragmentComponentBuilderImpl(parent);
        }
    }

    private final class ContactComponentBuilderImpl implements ContactComponent.ContactComponentBuilder {
        private final ProfileTabComponentImpl parent;
        private ProfileNoAuthFragment view;

        private ContactComponentBuilderImpl(ProfileTabComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public ContactComponent.ContactComponentBuilder setView(ProfileNoAuthFragment profileNoAuthFragment) {
            this.view = Preconditions.checkNotNull(profileNoAuthFragment);
            return this;
        }

        @Override
        public ContactComponent contactComponent() {
            Preconditions.checkBuilderRequirement(view, ProfileNoAuthFragment.class);
            return new ContactComponentImpl(parent.parent);
        }
    }

    private final class ContactComponentImpl implements ContactComponent {
        private final ContactModule contactModule = new ContactModule();
        private Provider<NoAuthProfileContract> presenterProvider;
        private Provider<PresenterLifecycle> contactViewProvider;

        private ContactComponentImpl(NavigationComponentImpl navigation) {
            this.presenterProvider = DoubleCheck.provider(typed(NoAuthProfilePresenter_Factory.create(
                    navigation.exceptionHandlerProvider, navigation.routerProvider, analyticsTrackerProvider,
                    new Provider<ProfileEventFactory>() {
                        @Override
                        public ProfileEventFactory get() {
                            return new ProfileEventFactory(resourceProvider.get());
                        }
                    })));
            this.contactViewProvider = typed(ContactModuleFactory.create(contactModule, presenterProvider));
        }

        @Override
        public PresenterLifecycle provideContactView() {
            return contactViewProvider.get();
        }

        @Override
        public void inject(ProfileNoAuthFragment view) {
            NoAuthProfileFragmentInjector.injectPresenter(view, presenterProvider.get());
        }
    }

    // Search tab.

    private final class SearchComponentBuilderImpl implements SearchComponent.Builder {
        private final NavigationComponentImpl parent;
        private SearchModule searchModule;

        private SearchComponentBuilderImpl(NavigationComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public SearchComponent.Builder setModule(SearchModule module) {
            this.searchModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchComponent build() {
            Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
            return new SearchComponentImpl(this);
        }
    }

    private final class SearchComponentImpl implements SearchComponent {
        private final NavigationComponentImpl parent;
        private final SearchModule searchModule;
        private Provider<TripSearchFragment> fragmentProvider;
        private Provider<FragmentArgs> fragmentArgsProvider;
        private Provider<Router> routerProvider;
        private Provider<SearchRequestFactory> searchRequestFactoryProvider;
        private Provider<java.util.Set<ComponentBase>> setOfComponentBaseProvider;
        private Provider<FlagSource> flagSourceProvider;
        private Provider<LocationInteractor> locationInteractorProvider;
        private Provider<SearchFacade> searchFacadeProvider;
        private Provider<SearchIndexItemFactory> searchIndexItemFactoryProvider;
        private Provider<PromoCodeEventFactory.Where> whereProvider;
        private Provider<SearchPresenter> presenterProvider;

        private SearchComponentImpl(SearchComponentBuilderImpl builder) {
            this.parent = builder.parent;
            this.searchModule = builder.searchModule;
            initialize();
        }

        private void initialize() {
            this.fragmentProvider = SearchFragmentFactory.create(searchModule);
            this.fragmentArgsProvider = DoubleCheck.provider(SearchArgumentsFactory.create(searchModule, fragmentProvider));
            this.routerProvider = DoubleCheck.provider(SearchNavigatorFactory.create(searchModule, fragmentArgsProvider,
                    parent.fragmentActivityProvider));
            this.searchRequestFactoryProvider = new Provider<SearchRequestFactory>() {
                @Override
                public SearchRequestFactory get() {
                    return new SearchRequestFactory(resourceProvider.get());
                }
            };
            this.setOfComponentBaseProvider = SetFactory.<ComponentBase>builder(3, 0)
                    .addProvider(typed(fragmentArgsProvider))
                    .addProvider(SearchRequestComponentFactory.create(searchModule))
                    .addProvider(SearchRequestViewFactory.create(searchModule, analyticsTrackerProvider,
                            searchRequestFactoryProvider))
                    .build();
            this.flagSourceProvider = SearchInteractorFactory.create(searchModule, compositeRemoteConfigProvider);
            this.locationInteractorProvider = parent.locationInteractorProvider;
            this.searchFacadeProvider = DoubleCheck.provider(typed(SearchFacadeFactory.create(locationInteractorProvider,
                    searchListInteractorProvider, tripListInteractorProvider, shownSuggestionsProvider,
                    plateInteractorProvider)));
            this.searchIndexItemFactoryProvider = typed(SearchIndexItemFactoryProvider.create(
                    DeepLinkFactory.create(searchModule, resourceProvider), resourceProvider));
            this.whereProvider = SearchWhereFactory.create(searchModule);
            this.presenterProvider = DoubleCheck.provider(typed(SearchRequestPresenterFactory.create(
                    ActivityComponent.<SearchPresenter.SearchView>typed(fragmentProvider), searchFacadeProvider,
                    flagSourceProvider, routerProvider, parent.exceptionHandlerProvider, analyticsTrackerProvider,
                    searchRequestFactoryProvider, appIndexerProvider, searchIndexItemFactoryProvider,
                    performanceMonitorProvider)));
        }

        @Override
        public void inject(TripSearchFragment fragment) {
            PresenterInjector.inject(fragment, presenterProvider.get());
        }

        @Override
        public java.util.Set<ComponentBase> getComponents() {
            return setOfComponentBaseProvider.get();
        }

        @Override
        public RideConfirmViewComponent.RideConfirmViewComponentBuilder getFormComponent() {
            return new RideConfirmViewComponentBuilderImpl(routerProvider, parent.exceptionHandlerProvider,
                    ActivityComponent.<RideParticipantEventFactory>typed(searchRequestFactoryProvider));
        }

        @Override
        public PlateViewGroupComponent.Builder getStateComponent() {
            return new PlateViewGroupComponentBuilderImpl(routerProvider, parent.exceptionHandlerProvider, whereProvider);
        }

        @Override
        public PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder getSessionComponent() {
            return new PromoCodesViewGroupComponentBuilderImpl(routerProvider, parent.exceptionHandlerProvider,
                    whereProvider);
        }

        @Override
        public ErrorComponent getErrorReporter() {
            return parent.errorComponentFactoryProvider.get().createComponent();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Shared widget components (review suggestions, banner plates, promo codes). Each host hands in
    // its Router, ExceptionHandler and analytics screen.
    // ---------------------------------------------------------------------------------------------

    private final class RideConfirmViewComponentBuilderImpl implements RideConfirmViewComponent.RideConfirmViewComponentBuilder {
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<RideParticipantEventFactory> eventFactoryProvider;
        private RideConfirmViewGroup view;

        private RideConfirmViewComponentBuilderImpl(Provider<Router> routerProvider,
                                                    Provider<ExceptionHandler> exceptionHandlerProvider,
                                                    Provider<RideParticipantEventFactory> eventFactoryProvider) {
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.eventFactoryProvider = eventFactoryProvider;
        }

        @Override
        public RideConfirmViewComponent.RideConfirmViewComponentBuilder setView(RideConfirmViewGroup view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public RideConfirmViewComponent build() {
            Preconditions.checkBuilderRequirement(view, RideConfirmViewGroup.class);
            final Provider<ReviewView> presenterProvider = typed(BaseReviewPresenter_Factory.create(
                    InstanceFactory.<ReviewView.ReviewPresenter>create(view), reviewInteractorProvider,
                    shownSuggestionsProvider, routerProvider, exceptionHandlerProvider));
            return new RideConfirmViewComponent() {
                @Override
                public void inject(RideConfirmViewGroup view) {
                    RideConfirmViewGroupInjector.injectView(view, presenterProvider.get());
                }

                @Override
                public RideParticipantEventFactory getViewFactory() {
                    return eventFactoryProvider.get();
                }

                @Override
                public AnalyticsTracker getAnalytics() {
                    return analyticsTrackerProvider.get();
                }
            };
        }
    }

    final class PlateViewGroupComponentBuilderImpl implements PlateViewGroupComponent.Builder {
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<PromoCodeEventFactory> eventFactoryProvider;
        private PlateViewGroup plateViewGroup;

        PlateViewGroupComponentBuilderImpl(Provider<Router> routerProvider,
                                                   Provider<ExceptionHandler> exceptionHandlerProvider,
                                                   final Provider<PromoCodeEventFactory.Where> whereProvider) {
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.eventFactoryProvider = new Provider<PromoCodeEventFactory>() {
                @Override
                public PromoCodeEventFactory get() {
                    return new PromoCodeEventFactory(resourceProvider.get(), whereProvider.get());
                }
            };
        }

        @Override
        public PlateViewGroupComponent.Builder bindPlateViewGroup(PlateViewGroup plateViewGroup) {
            this.plateViewGroup = Preconditions.checkNotNull(plateViewGroup);
            return this;
        }

        @Override
        public PlateViewGroupComponent build() {
            Preconditions.checkBuilderRequirement(plateViewGroup, PlateViewGroup.class);
            final PlateViewGroup group = plateViewGroup;
            return new PlateViewGroupComponent() {
                @Override
                public PlateComponent.Builder plateBuilder() {
                    return new PlateComponent.Builder() {
                        private PlateView plateView;

                        @Override
                        public PlateComponent.Builder bindPlateView(PlateView plateView) {
                            this.plateView = Preconditions.checkNotNull(plateView);
                            return this;
                        }

                        @Override
                        public PlateComponent build() {
                            Preconditions.checkBuilderRequirement(plateView, PlateView.class);
                            final PlateView bound = plateView;
                            return new PlateComponent() {
                                @Override
                                public void inject(PlateView view) {
                                    PlateViewInjector.injectPresenter(view, ActivityComponent.<PlateCardPresenter<ServiceDescriptor>>typed(
                                            PlateCardPresenterFactory.create(
                                                    InstanceFactory.<PlateCardPresenter.PlateCardView>create(bound),
                                                    routerProvider, plateInteractorProvider, analyticsTrackerProvider,
                                                    eventFactoryProvider, promiseAlertConfigProvider)).get());
                                }
                            };
                        }
                    };
                }

                @Override
                public void inject(PlateViewGroup plateViewGroup) {
                    PlateViewGroupInjector.injectPresenter(plateViewGroup, PlateItemClickPresenterFactory.create(
                            group, eventFactoryProvider.get(), analyticsTrackerProvider.get(),
                            exceptionHandlerProvider.get(), promiseAlertConfigProvider.get()));
                }
            };
        }
    }

    final class PromoCodesViewGroupComponentBuilderImpl
            implements PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder {
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<PromoCodeEventFactory> eventFactoryProvider;
        private PromoCodesViewGroup promoCodesViewGroup;

        PromoCodesViewGroupComponentBuilderImpl(Provider<Router> routerProvider,
                                                        Provider<ExceptionHandler> exceptionHandlerProvider,
                                                        final Provider<PromoCodeEventFactory.Where> whereProvider) {
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.eventFactoryProvider = new Provider<PromoCodeEventFactory>() {
                @Override
                public PromoCodeEventFactory get() {
                    return new PromoCodeEventFactory(resourceProvider.get(), whereProvider.get());
                }
            };
        }

        @Override
        public PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder promoCodesViewGroup(
                PromoCodesViewGroup promoCodesViewGroup) {
            this.promoCodesViewGroup = Preconditions.checkNotNull(promoCodesViewGroup);
            return this;
        }

        @Override
        public PromoCodesViewGroupComponent build() {
            Preconditions.checkBuilderRequirement(promoCodesViewGroup, PromoCodesViewGroup.class);
            final PromoCodesViewGroup group = promoCodesViewGroup;
            return new PromoCodesViewGroupComponent() {
                @Override
                public void inject(PromoCodesViewGroup view) {
                    PromoCodesViewGroupMembersInjector.injectPresenter(view, new PromoCodeListPresenter(group,
                            eventFactoryProvider.get(), analyticsTrackerProvider.get(),
                            promiseAlertConfigProvider.get(), exceptionHandlerProvider.get()));
                }

                @Override
                public PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeViewBuilder() {
                    return promoCodeViewBuilderForHost();
                }
            };
        }

        /**
         * The single promo code card of this host.
         */
        PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeViewBuilderForHost() {
            return new PromoCodeViewComponent.PromoCodeViewComponentBuilder() {
                private PromoCodeView promoCodeView;

                @Override
                public PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeView(PromoCodeView promoCodeView) {
                    this.promoCodeView = Preconditions.checkNotNull(promoCodeView);
                    return this;
                }

                @Override
                public PromoCodeViewComponent build() {
                    Preconditions.checkBuilderRequirement(promoCodeView, PromoCodeView.class);
                    final PromoCodeView bound = promoCodeView;
                    return new PromoCodeViewComponent() {
                        @Override
                        public void inject(PromoCodeView view) {
                            PlateViewInjector.injectPresenter(view, new PromoCodePlatePresenter(bound,
                                    routerProvider.get(), eventFactoryProvider.get(),
                                    analyticsTrackerProvider.get(), resourceProvider.get(),
                                    promiseAlertConfigProvider.get()));
                        }
                    };
                }
            };
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Screen-level bindings that every activity component repeats: the activity, its Router and the
    // error handling built on them (ErrorModule).
    // ---------------------------------------------------------------------------------------------

    final class ActivityScope {
        final Provider<FragmentActivity> activityProvider;
        final Provider<Context> contextProvider;
        final Provider<Router> routerProvider;
        final Provider<ErrorHandlerSet> errorHandlerSetProvider;
        final Provider<ExceptionHandler> exceptionHandlerProvider;
        final Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        final Provider<ErrorComponent> errorComponentProvider;

        ActivityScope(FragmentActivity activity, Provider<Router> routerProvider) {
            this.activityProvider = InstanceFactory.create(activity);
            this.contextProvider = typed(activityProvider);
            this.routerProvider = DoubleCheck.provider(routerProvider);
            this.errorHandlerSetProvider = DoubleCheck.provider(typed(
                    ProvideErrorSourceFactory.create(errorModule, activityProvider)));
            this.exceptionHandlerProvider = DefaultExceptionHandlerFactory.create(errorModule, errorHandlerSetProvider);
            this.errorComponentFactoryProvider = DoubleCheck.provider(typed(ExceptionReporterFactory.create(errorModule,
                    errorHandlerSetProvider, activityProvider, this.routerProvider)));
            this.errorComponentProvider = DoubleCheck.provider(typed(
                    ExceptionHandlerFactory.create(errorModule, errorComponentFactoryProvider)));
        }

        Provider<LocationPermissionRequester> locationPermissionRequesterProvider;
        Provider<PermissionGateway> permissionGatewayProvider;
        Provider<LocationInteractor> locationInteractorProvider;
        Provider<LocationSettingsChecker> locationSettingsCheckerProvider;

        /**
         * The location permission flow of this screen (the permission dialogs need the activity).
         */
        Provider<LocationPermissionRequester> locationPermissionRequester() {
            if (locationPermissionRequesterProvider == null) {
                locationPermissionRequesterProvider = DoubleCheck.provider(
                        belvario.carpool.ride.share.di.BookingUseCaseFactory.create(locationModule,
                                ActivityComponent.<PermissionChecker>typed(RxPermissionCheckerFactory.of(activityProvider)),
                                locationGateProvider, preferenceStoreProvider));
            }
            return locationPermissionRequesterProvider;
        }

        Provider<PermissionGateway> permissionGateway() {
            if (permissionGatewayProvider == null) {
                Provider<SplashInteractor> splashInteractorProvider = SplashInteractorFactory.create(
                        preferenceStoreProvider, configExperimentFlagsProvider, appLaunchInteractorProvider,
                        locationPermissionRequester());
                permissionGatewayProvider = DoubleCheck.provider(ActivityComponent.<PermissionGateway>typed(
                        LocationPermissionGatewayFactory.create(locationPermissionRequester(), locationMonitorProvider,
                                preferenceStoreProvider, geoPermissionConfigProvider, splashInteractorProvider)));
            }
            return permissionGatewayProvider;
        }

        Provider<LocationInteractor> locationInteractor() {
            if (locationInteractorProvider == null) {
                locationInteractorProvider = DoubleCheck.provider(belvario.carpool.ride.share.di.SummaryUseCaseFactory.create(
                        locationModule, locationRepositoryProvider,
                        belvario.carpool.ride.share.di.RideUseCaseFactory.create(locationModule,
                                locationPermissionRequester(), locationMonitorProvider, locationSourceProvider)));
            }
            return locationInteractorProvider;
        }

        Provider<LocationSettingsChecker> locationSettingsChecker() {
            if (locationSettingsCheckerProvider == null) {
                locationSettingsCheckerProvider = DoubleCheck.provider(new Provider<LocationSettingsChecker>() {
                    @Override
                    public LocationSettingsChecker get() {
                        return new LocationSettingsChecker(activityProvider.get(), locationGateProvider.get());
                    }
                });
            }
            return locationSettingsCheckerProvider;
        }

        /**
         * A navigator that finishes the activity on back and opens other screens as activities.
         */
        Provider<Navigator> activityRouter() {
            return new Provider<Navigator>() {
                @Override
                public Navigator get() {
                    return new DefaultActivityRouter(activityProvider.get(), chromeNavigatorProvider.get());
                }
            };
        }
    }

    // My promo codes.

    private final class PromoCodesComponentBuilderImpl implements PromoCodesComponent.Builder {
        private MyPromocodesActivity activity;

        @Override
        public PromoCodesComponent.Builder activity(MyPromocodesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public PromoCodesComponent build() {
            Preconditions.checkBuilderRequirement(activity, MyPromocodesActivity.class);
            return new PromoCodesComponentImpl(activity);
        }
    }

    private final class PromoCodesComponentImpl implements PromoCodesComponent {
        private final PromoCodesModule promoCodesModule = new PromoCodesModule();
        private final ActivityScope scope;
        private final Provider<Navigator> navigatorProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<PromocodesPresenter> presenterProvider;
        private final Provider<PresenterLifecycle> presenterLifecycleProvider;
        private final Provider<PromoCodeEventFactory.Where> whereProvider;

        private PromoCodesComponentImpl(MyPromocodesActivity activity) {
            this.scope = new ActivityScope(activity, PromoCodesStateFactory.create(promoCodesModule));
            this.navigatorProvider = PromoCodesPresenterFactory.create(promoCodesModule, scope.activityProvider,
                    chromeNavigatorProvider);
            this.routerLifecycleBinderProvider = PromoCodesInteractorFactory.create(promoCodesModule,
                    scope.routerProvider, navigatorProvider);
            this.presenterProvider = DoubleCheck.provider(typed(PromocodesPresenterFactory.create(
                    InstanceFactory.<PromocodesPresenter.PromocodesView>create(activity),
                    scope.exceptionHandlerProvider, scope.routerProvider, tripListInteractorProvider)));
            this.presenterLifecycleProvider = PromoCodesAdapterFactory.create(promoCodesModule, presenterProvider);
            this.whereProvider = PromoCodeWhereFactory.create(promoCodesModule);
        }

        @Override
        public PromoCodeViewComponent.PromoCodeViewComponentBuilder getSubcomponentBuilder() {
            return new PromoCodesViewGroupComponentBuilderImpl(scope.routerProvider, scope.exceptionHandlerProvider,
                    whereProvider).promoCodeViewBuilderForHost();
        }

        @Override
        public void inject(MyPromocodesActivity myPromocodesActivity) {
            PromocodesInjector.injectPresenter(myPromocodesActivity, presenterProvider.get());
        }

        @Override
        public ErrorComponent getExceptionHandler() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public RouterLifecycleBinder getInteractor() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public PresenterLifecycle getAdapter() {
            return presenterLifecycleProvider.get();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Services and widgets injected straight from the root.
    // ---------------------------------------------------------------------------------------------

    private final class PushInjectorBuilderImpl implements PushInjector.Builder {
        @Override
        public PushInjector build() {
            return new PushInjector() {
                @Override
                public void inject(PushStatisticsJob pushStatisticsJob) {
                    PushStatisticsJobInjector.injectInteractor(pushStatisticsJob, trackingRideInteractorProvider.get());
                }
            };
        }
    }

    private final class UtmInjectorBuilderImpl implements UtmInjector.Builder {
        @Override
        public UtmInjector build() {
            return new UtmInjector() {
                @Override
                public void inject(UtmHandlingService service) {
                    UtmHandlingServiceInjector.injectInteractor(service, trackingRideInteractorProvider.get());
                    UtmHandlingServiceInjector.injectSubscriptionInteractor(service, utmCampaignTrackerProvider.get());
                    UtmHandlingServiceInjector.injectTracker(service, utmRequestTaggerProvider.get());
                }
            };
        }
    }

    private final class DateAndTimePickerComponentBuilderImpl implements DateAndTimePickerComponent.Builder {
        private DateAndTimePickerTextView view;

        @Override
        public DateAndTimePickerComponent.Builder setView(DateAndTimePickerTextView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DateAndTimePickerComponent build() {
            Preconditions.checkBuilderRequirement(view, DateAndTimePickerTextView.class);
            final DateAndTimePickerTextView bound = view;
            return new DateAndTimePickerComponent() {
                @Override
                public void inject(DateAndTimePickerTextView view) {
                    DateAndTimePickerTextViewInjector.bindListener(view, new TimeRangePresenter(
                            timeSlotProviderProvider.get(), bound, dateTimeCombinerProvider.get()));
                }
            };
        }
    }

    private final class WidgetPickerComponentBuilderImpl implements WidgetPickerComponent.Builder {
        private DateTimePresenter view;

        @Override
        public WidgetPickerComponent.Builder setView(DateTimePresenter view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public WidgetPickerComponent build() {
            Preconditions.checkBuilderRequirement(view, DateTimePresenter.class);
            final DateTimePresenter bound = view;
            return new WidgetPickerComponent() {
                @Override
                public void inject(DateTimePresenter view) {
                    DateTimePresenterInjector.injectPicker(view, new TimeRangePresenter(
                            timeSlotProviderProvider.get(), bound, dateTimeCombinerProvider.get()));
                }
            };
        }
    }

    // Events tab.

    private final class EventsComponentBuilderImpl implements EventsComponent.Builder {
        private final NavigationComponentImpl parent;
        private EventsFragment view;

        private EventsComponentBuilderImpl(NavigationComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public EventsComponent.Builder setView(EventsFragment view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public EventsComponent build() {
            Preconditions.checkBuilderRequirement(view, EventsFragment.class);
            return new EventsComponentImpl(this);
        }
    }

    private final class EventsComponentImpl implements EventsComponent {
        private final NavigationComponentImpl parent;
        private final EventsModule eventsModule = new EventsModule();
        private final EventsPresenterModule eventsPresenterModule = new EventsPresenterModule();
        private Provider<EventsFragment> fragmentProvider;
        private Provider<RouterProvider> destinationProvider;
        private Provider<Router> routerProvider;
        private Provider<android.support.v4.app.FragmentManager> childFragmentManagerProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<BundleHandler> bundleHandlerProvider;
        private Provider<java.util.Set<ComponentBase>> setOfComponentBaseProvider;

        private EventsComponentImpl(EventsComponentBuilderImpl builder) {
            this.parent = builder.parent;
            initialize(builder);
        }

        private void initialize(EventsComponentBuilderImpl builder) {
            this.fragmentProvider = InstanceFactory.create(builder.view);
            this.destinationProvider = typed(EventsStoreFactory.create(eventsModule));
            this.routerProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.events.module.EventsNavigatorFactory.create(eventsModule,
                            destinationProvider, fragmentProvider)));
            this.childFragmentManagerProvider = typed(EventsChildFragmentManagerFactory.create(eventsModule,
                    fragmentProvider));
            // Screens inside the tab go to its child container; replaces leave through the main
            // screen's Router.
            this.navigatorProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.ui.events.EventsNavigatorFactory.create(parent.activityContextProvider,
                            chromeNavigatorProvider, childFragmentManagerProvider, parent.routerProvider,
                            destinationProvider)));
            this.bundleHandlerProvider = DoubleCheck.provider(typed(BundleHandlerFactory.create(routerProvider,
                    parent.exceptionHandlerProvider)));
            this.setOfComponentBaseProvider = SetFactory.<ComponentBase>builder(2, 0)
                    .addProvider(typed(EventsComponentFactory.create(eventsModule, bundleHandlerProvider)))
                    .addProvider(typed(EventsListComponentFactory.create(eventsModule, routerProvider, navigatorProvider)))
                    .build();
        }

        @Override
        public EventsSubcomponent.Builder getEventsComponentBuilder() {
            return new EventsSubcomponentBuilderImpl(this);
        }

        @Override
        public void inject(EventsFragment view) {
            EventsPresenterInjector.injectPresenter(view, bundleHandlerProvider.get());
        }

        @Override
        public java.util.Set<ComponentBase> getComponents() {
            return setOfComponentBaseProvider.get();
        }
    }

    private final class EventsSubcomponentBuilderImpl implements EventsSubcomponent.Builder {
        private final EventsComponentImpl parent;
        private EventFragmentFactory eventsView;

        private EventsSubcomponentBuilderImpl(EventsComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public EventsSubcomponent.Builder setEventsView(EventFragmentFactory eventsView) {
            this.eventsView = Preconditions.checkNotNull(eventsView);
            return this;
        }

        @Override
        public EventsSubcomponent build() {
            Preconditions.checkBuilderRequirement(eventsView, EventFragmentFactory.class);
            return new EventsSubcomponentImpl(this);
        }
    }

    private final class EventsSubcomponentImpl implements EventsSubcomponent {
        private final EventsComponentImpl parent;
        private final EventsPresenterModule eventsPresenterModule = new EventsPresenterModule();
        private Provider<EventFragmentFactory> viewProvider;
        private Provider<InitialStepSource> initialStepSourceProvider;
        private Provider<EventsListPresenter> presenterProvider;

        private EventsSubcomponentImpl(EventsSubcomponentBuilderImpl builder) {
            this.parent = builder.parent;
            initialize(builder);
        }

        private void initialize(EventsSubcomponentBuilderImpl builder) {
            this.viewProvider = InstanceFactory.create(builder.eventsView);
            this.initialStepSourceProvider = new Provider<InitialStepSource>() {
                @Override
                public InitialStepSource get() {
                    return new InitialStepInteractor(profileCacheLoaderProvider.get());
                }
            };
            final Provider<EventPushMapper> eventPushMapperProvider = typed(EventsPresenterFactory.create(
                    eventsPresenterModule, viewProvider, eventsInteractorProvider, initialStepSourceProvider));
            this.presenterProvider = DoubleCheck.provider(new Provider<EventsListPresenter>() {
                @Override
                public EventsListPresenter get() {
                    return EventsPresenterProvider.create(
                            (EventsNavigator.EventsView) viewProvider.get(),
                            eventsInteractorProvider.get(),
                            tripInteractorProvider.get(),
                            authRepositoryProvider.get(),
                            trackingRideInteractorProvider.get(),
                            shareLinkInteractorProvider.get(),
                            appRateInteractorProvider.get(),
                            supportLinksProvider.get(),
                            initialStepSourceProvider.get(),
                            parent.routerProvider.get(),
                            new EventBinderMapper(tripInfoConfigProvider.get()),
                            parent.parent.exceptionHandlerProvider.get(),
                            analyticsTrackerProvider.get(),
                            commonDialogFactoryProvider.get(),
                            new BankCardBindInteractorImpl(bankCardRepositoryProvider.get()),
                            eventPushMapperProvider.get());
                }
            });
        }

        @Override
        public void inject(EventFragmentFactory view) {
            EventsFragmentInjector.injectPresenter((EventsFragment.EventsListFragment) view, presenterProvider.get());
        }

        @Override
        public DialogSubcomponent.DialogSubcomponentBuilder dialogSubcomponentBuilder() {
            return new DialogSubcomponentBuilderImpl(parent.routerProvider, parent.parent.exceptionHandlerProvider);
        }
    }

    /**
     * The "documents for verification" chooser dialog.
     */
    final class DialogSubcomponentBuilderImpl implements DialogSubcomponent.DialogSubcomponentBuilder {
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private AvailableDocumentsDialog view;

        DialogSubcomponentBuilderImpl(Provider<Router> routerProvider,
                                              Provider<ExceptionHandler> exceptionHandlerProvider) {
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
        }

        @Override
        public DialogSubcomponent.DialogSubcomponentBuilder setView(AvailableDocumentsDialog view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DialogSubcomponent build() {
            Preconditions.checkBuilderRequirement(view, AvailableDocumentsDialog.class);
            final AvailableDocumentsDialog bound = view;
            final Provider<YesEvents> yesEventsProvider = typed(DialogFactory.create(new DialogModule(), resourceProvider));
            return new DialogSubcomponent() {
                @Override
                public void inject(AvailableDocumentsDialog dialog) {
                    DocumentsDialogInjector.inject(dialog, new DocumentsPresenterImpl(exceptionHandlerProvider.get(),
                            routerProvider.get(), bound, yesEventsProvider.get(), analyticsTrackerProvider.get(),
                            resourceProvider.get()));
                }
            };
        }
    }

    // Create trip tab (first step: route, price, repeat and suggestions on one screen).

    private final class FirstStepComponentBuilderImpl
            implements belvario.carpool.ride.share.createtrip.inject.CreateTripComponent.Builder {
        private final NavigationComponentImpl parent;
        private CreateTripFirstStepFragment fragment;

        private FirstStepComponentBuilderImpl(NavigationComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public belvario.carpool.ride.share.createtrip.inject.CreateTripComponent.Builder setView(
                CreateTripFirstStepFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.createtrip.inject.CreateTripComponent build() {
            Preconditions.checkBuilderRequirement(fragment, CreateTripFirstStepFragment.class);
            return new FirstStepComponentImpl(this);
        }
    }

    private final class FirstStepComponentImpl implements belvario.carpool.ride.share.createtrip.inject.CreateTripComponent {
        private final NavigationComponentImpl parent;
        private final CreateTripModule createTripModule = new CreateTripModule();
        private Provider<CreateTripFirstStepFragment> fragmentProvider;
        private Provider<Router> routerProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<RoutePointEvents> routePointEventsProvider;
        private Provider<PriceEvents> priceEventsProvider;
        private Provider<RouteRepository> routeRepositoryProvider;
        private Provider<TripPointsMapper> tripPointsMapperProvider;
        private Provider<FirstStepPresenter> firstStepPresenterProvider;
        private Provider<PricePresenter> pricePresenterProvider;
        private Provider<CreateTripRepeatPresenter> repeatPresenterProvider;
        private Provider<CreateTripContract> createTripPresenterProvider;
        private Provider<TripSuggestionsView> suggestionsPresenterProvider;
        private Provider<java.util.Set<ComponentBase>> setOfComponentBaseProvider;

        private FirstStepComponentImpl(FirstStepComponentBuilderImpl builder) {
            this.parent = builder.parent;
            initialize(builder);
        }

        private void initialize(FirstStepComponentBuilderImpl builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.routerProvider = DoubleCheck.provider(typed(ProvideTripStateFactory.create(createTripModule)));
            this.navigatorProvider = DoubleCheck.provider(typed(ProvideFirstStepNavigatorFactory.create(createTripModule,
                    parent.fragmentActivityProvider, chromeNavigatorProvider, fragmentProvider, parent.routerProvider)));
            this.routePointEventsProvider = typed(ProvideTripScreenAnalyticsFactory.create(createTripModule,
                    resourceProvider));
            this.priceEventsProvider = typed(ProvideTripScreenEventsFactory.create(createTripModule, resourceProvider));
            this.routeRepositoryProvider = DoubleCheck.provider(typed(ProvideTripDataSourceFactory.create(createTripModule,
                    apiServiceProvider)));
            this.tripPointsMapperProvider = typed(TripPointsMapperFactory.create(typed(
                    ProvideMeetPointPresenterFactory.create(createTripModule, resourceProvider,
                            typed(RemoteConfigEntryFactory.create(remoteConfigModule, compositeRemoteConfigProvider))))));
            final Provider<CreateTripPointsInteractor> pointsInteractorProvider = new Provider<CreateTripPointsInteractor>() {
                @Override
                public CreateTripPointsInteractor get() {
                    return new CreateTripPointsInteractorImpl(locationRepositoryProvider.get(),
                            routeRepositoryProvider.get(), dateTimeCombinerProvider.get(),
                            parent.locationInteractorProvider.get());
                }
            };
            this.firstStepPresenterProvider = DoubleCheck.provider(typed(ProvideFirstStepPresenterFactory.create(
                    createTripModule, ActivityComponent.<FirstStepPresenter.FirstStepView>typed(fragmentProvider),
                    pointsInteractorProvider, parent.locationInteractorProvider, analyticsTrackerProvider,
                    routePointEventsProvider, parent.exceptionHandlerProvider, tripPointsMapperProvider,
                    timeSlotProviderProvider, performanceMonitorProvider)));
            this.pricePresenterProvider = DoubleCheck.provider(typed(ProvidePricePresenterFactory.create(createTripModule,
                    ActivityComponent.<PricePresenter.PriceView>typed(fragmentProvider),
                    new Provider<CreateTripPriceInteractor>() {
                        @Override
                        public CreateTripPriceInteractor get() {
                            return new belvario.carpool.ride.share.interactor.createtrip.TripInteractor(
                                    routeRepositoryProvider.get());
                        }
                    }, parent.exceptionHandlerProvider, analyticsTrackerProvider, priceEventsProvider)));
            this.repeatPresenterProvider = DoubleCheck.provider(new Provider<CreateTripRepeatPresenter>() {
                @Override
                public CreateTripRepeatPresenter get() {
                    return new CreateTripRepeatPresenterImpl(parent.exceptionHandlerProvider.get(), fragmentProvider.get(),
                            fareInteractorProvider.get(), analyticsTrackerProvider.get(), routePointEventsProvider.get(),
                            tripCreateConfigProvider.get(), parent.routerProvider.get());
                }
            });
            this.createTripPresenterProvider = DoubleCheck.provider(new Provider<CreateTripContract>() {
                @Override
                public CreateTripContract get() {
                    return new CreateTripPresenter(authRepositoryProvider.get(), fragmentProvider.get(),
                            routerProvider.get(), parent.exceptionHandlerProvider.get(),
                            new CreateTripInteractorImpl(rideRepositoryProvider.get(), routeRepositoryProvider.get(),
                                    tripRepositoryProvider.get(),
                                    ActivityComponent.<TripMerger>typed(TripMergerFactory.getInstance()).get(),
                                    profileRepositoryProvider.get(), tripCreateConfigProvider.get()),
                            analyticsTrackerProvider.get(),
                            ActivityComponent.<TripCreateFactory>typed(TripCreateFactoryProvider.getInstance()).get(),
                            performanceMonitorProvider.get());
                }
            });
            this.suggestionsPresenterProvider = DoubleCheck.provider(new Provider<TripSuggestionsView>() {
                @Override
                public TripSuggestionsView get() {
                    return new TripSuggestionsPresenter(fragmentProvider.get(), shownSuggestionsProvider.get(),
                            parent.exceptionHandlerProvider.get());
                }
            });
            this.setOfComponentBaseProvider = SetFactory.<ComponentBase>builder(6, 0)
                    .addProvider(typed(ProvideRepeatComponentFactory.create(createTripModule, repeatPresenterProvider)))
                    .addProvider(typed(ProvideFirstStepComponentFactory.create(createTripModule, firstStepPresenterProvider)))
                    .addProvider(typed(ProvidePriceComponentFactory.create(createTripModule, pricePresenterProvider)))
                    .addProvider(typed(ProvideCreateTripComponentFactory.create(createTripModule, createTripPresenterProvider)))
                    .addProvider(typed(ProvideStateComponentFactory.create(createTripModule, routerProvider, navigatorProvider)))
                    .addProvider(typed(ProvideAnalyticsComponentFactory.create(createTripModule, analyticsTrackerProvider,
                            routePointEventsProvider)))
                    .build();
        }

        @Override
        public void inject(CreateTripFirstStepFragment fragment) {
            CreateTripFirstStepFragmentInjector.injectCreateTripPresenter(fragment, createTripPresenterProvider.get());
            CreateTripFirstStepFragmentInjector.injectConfirmationPresenter(fragment, suggestionsPresenterProvider.get());
            CreateTripFirstStepFragmentInjector.injectRepeatPresenter(fragment, repeatPresenterProvider.get());
            CreateTripFirstStepFragmentInjector.injectFirstStepPresenter(fragment, firstStepPresenterProvider.get());
            CreateTripFirstStepFragmentInjector.injectPricePresenter(fragment, pricePresenterProvider.get());
            CreateTripFirstStepFragmentInjector.injectDateFormatter(fragment,
                    ActivityComponent.<DateFormatter>typed(DateFormatterFactory.getInstance()).get());
        }

        @Override
        public java.util.Set<ComponentBase> getComponents() {
            return setOfComponentBaseProvider.get();
        }

        @Override
        public RideConfirmViewComponent.RideConfirmViewComponentBuilder getTripRepository() {
            return new RideConfirmViewComponentBuilderImpl(parent.routerProvider, parent.exceptionHandlerProvider,
                    ActivityComponent.<RideParticipantEventFactory>typed(routePointEventsProvider));
        }
    }

    // Avatar viewer.

    private final class AvatarComponentBuilderImpl implements AvatarComponent.Builder {
        private AvatarModule avatarModule;

        @Override
        public AvatarComponent.Builder setModule(AvatarModule module) {
            this.avatarModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AvatarComponent build() {
            Preconditions.checkBuilderRequirement(avatarModule, AvatarModule.class);
            return new AvatarComponentImpl(avatarModule);
        }
    }

    private final class AvatarComponentImpl implements AvatarComponent {
        private final Provider<AvatarViewerActivity> activityProvider;
        private final ActivityScope scope;
        private final Provider<Navigator> navigatorProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<AvatarPresenter> presenterProvider;

        private AvatarComponentImpl(AvatarModule avatarModule) {
            this.activityProvider = belvario.carpool.ride.share.di.avatar.ActivityFactory.create(avatarModule);
            this.scope = new ActivityScope(activityProvider.get(),
                    belvario.carpool.ride.share.di.avatar.SettingsFactory.create(avatarModule));
            this.navigatorProvider = belvario.carpool.ride.share.di.avatar.UploaderFactory.create(avatarModule,
                    activityProvider, chromeNavigatorProvider);
            this.routerLifecycleBinderProvider = belvario.carpool.ride.share.di.avatar.SyncServiceFactory.create(
                    avatarModule, scope.routerProvider, navigatorProvider);
            this.presenterProvider = DoubleCheck.provider(belvario.carpool.ride.share.di.avatar.PresenterFactory.create(
                    avatarModule, scope.exceptionHandlerProvider,
                    belvario.carpool.ride.share.di.avatar.AvatarViewFactory.create(avatarModule, activityProvider),
                    scope.routerProvider));
        }

        @Override
        public void inject(AvatarViewerActivity activity) {
            AvatarViewerActivityInjector.injectPresenter(activity, presenterProvider.get());
        }

        @Override
        public RouterLifecycleBinder getSyncService() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent getErrorReporter() {
            return scope.errorComponentProvider.get();
        }
    }

    // Places list (choose a city / location).

    private final class LocationsComponentBuilderImpl implements LocationsComponent.Builder {
        private LocationsActivity activity;

        @Override
        public LocationsComponent.Builder activity(LocationsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public LocationsComponent build() {
            Preconditions.checkBuilderRequirement(activity, LocationsActivity.class);
            return new LocationsComponentImpl(activity);
        }
    }

    private final class LocationsComponentImpl implements LocationsComponent {
        private final LocationsModule locationsModule = new LocationsModule();
        private final ActivityScope scope;
        private final Provider<LocationsActivity> activityProvider;
        private final Provider<Navigator> navigatorProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<LocationsContract> presenterProvider;
        private final Provider<LocationView> locationViewProvider;
        private final Provider<LocationSettingsChecker> locationSettingsCheckerProvider;

        private LocationsComponentImpl(LocationsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.scope = new ActivityScope(activity, typed(LocationsStorageFactory.create(locationsModule)));
            this.navigatorProvider = typed(LocationsHelperFactory.create(locationsModule, scope.activityProvider,
                    chromeNavigatorProvider));
            this.routerLifecycleBinderProvider = typed(LocationsStateStoreFactory.create(locationsModule,
                    scope.routerProvider, navigatorProvider));
            this.presenterProvider = DoubleCheck.provider(typed(LocationsPresenter_Factory.create(
                    ActivityComponent.<LocationsContract.LocationsView>typed(activityProvider), scope.routerProvider,
                    scope.locationInteractor(), typed(RemoteConfigPolicyFactory.create(remoteConfigModule,
                            compositeRemoteConfigProvider)), scope.permissionGateway(), performanceMonitorProvider,
                    typed(belvario.carpool.ride.share.interactor.DeferredFetcherFactory.create(
                            new Provider<belvario.carpool.ride.share.api.UrlQueryBuilder>() {
                                @Override
                                public belvario.carpool.ride.share.api.UrlQueryBuilder get() {
                                    return new belvario.carpool.ride.share.api.UrlQueryBuilder();
                                }
                            })),
                    scope.exceptionHandlerProvider)));
            this.locationViewProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.di.locations.LocationsPresenterFactory.create(locationsModule,
                            ActivityComponent.<LocationView.PermissionView>typed(activityProvider),
                            scope.permissionGateway(), scope.exceptionHandlerProvider, analyticsTrackerProvider,
                            typed(LocationsScreenEventFactory.create(locationsModule, resourceProvider)))));
            this.locationSettingsCheckerProvider = scope.locationSettingsChecker();
        }

        @Override
        public void inject(LocationsActivity activity) {
            LocationsActivityInjector.injectPresenter(activity, presenterProvider.get());
            LocationsActivityInjector.injectNavigator(activity, locationViewProvider.get());
        }

        @Override
        public RouterLifecycleBinder stateStore() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public LocationSettingsChecker locationService() {
            return locationSettingsCheckerProvider.get();
        }

        @Override
        public ErrorComponent errorReporter() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public PresenterLifecycle locationsView() {
            return LocationsViewFactory.create(locationsModule, presenterProvider).get();
        }
    }

    // Web view screens (in-app web page, feedback form). The bound strings, as the activities pass
    // them: title = the page URL, key = the exit URL, source = the exit message, tag = the title.

    private class WebViewComponentBuilderBase implements WebViewComponent.WebViewComponentBuilder {
        FragmentActivity activity;
        String key;
        String source;
        String title;
        String tag;
        String identifier;
        BankCardEventFactory.From eventSource;

        @Override
        public WebViewComponent.WebViewComponentBuilder setFragment(FragmentActivity fragment) {
            this.activity = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public WebViewComponent.WebViewComponentBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        @Override
        public WebViewComponent.WebViewComponentBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public WebViewComponent.WebViewComponentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public WebViewComponent.WebViewComponentBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        WebViewComponentImpl buildImpl() {
            Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
            return new WebViewComponentImpl(this);
        }
    }

    private final class WebViewSubcomponentBuilderImpl extends WebViewComponentBuilderBase
            implements WebViewSubcomponent.WebViewSubcomponentBuilder {
        @Override
        public WebViewSubcomponent build() {
            return buildImpl();
        }
    }

    private final class BankCardComponentBuilderImpl extends WebViewComponentBuilderBase
            implements BankCardComponent.Builder {
        @Override
        public BankCardComponent.Builder setEventSource(BankCardEventFactory.From type) {
            this.eventSource = type;
            return this;
        }

        @Override
        public BankCardFlowComponent.Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        @Override
        public BankCardComponent build() {
            return buildImpl();
        }
    }

    private final class PayRideComponentBuilderImpl extends WebViewComponentBuilderBase
            implements PayRideComponent.PayRideComponentBuilder {
        @Override
        public BankCardFlowComponent.Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        @Override
        public PayRideComponent build() {
            return buildImpl();
        }
    }

    private final class SettingsComponentBuilderImpl extends WebViewComponentBuilderBase
            implements SettingsComponent.Builder {
        @Override
        public SettingsComponent build() {
            return buildImpl();
        }
    }

    private final class WebViewComponentImpl implements WebViewSubcomponent, SettingsComponent, BankCardComponent,
            PayRideComponent {
        private final WebViewModule webViewModule = new WebViewModule();
        private final ActivityScope scope;
        private final String url;
        private final String exitUrl;
        private final String exitMessage;
        private final String title;
        private final BankCardEventFactory.From eventSource;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final boolean feedback;

        private WebViewComponentImpl(WebViewComponentBuilderBase builder) {
            this.eventSource = builder.eventSource;
            this.feedback = builder instanceof SettingsComponentBuilderImpl;
            this.scope = new ActivityScope(builder.activity, WebViewContainerFactory.create(webViewModule,
                    screenStoreProvider));
            this.url = builder.title;
            this.exitUrl = builder.key;
            this.exitMessage = builder.source;
            this.title = builder.tag;
            this.routerLifecycleBinderProvider = DoubleCheck.provider(WebViewPresenterFactory.create(webViewModule,
                    scope.routerProvider, ActivityComponent.<DefaultActivityRouter>typed(scope.activityRouter())));
        }

        @Override
        public ErrorComponent getErrorHandler() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public WebViewInjector.WebViewInjectorBuilder getInjectorBuilder() {
            return new WebViewInjector.WebViewInjectorBuilder() {
                private WebViewFragment webView;

                @Override
                public WebViewInjector.WebViewInjectorBuilder setWebView(WebViewFragment webView) {
                    this.webView = Preconditions.checkNotNull(webView);
                    return this;
                }

                @Override
                public WebViewInjector build() {
                    Preconditions.checkBuilderRequirement(webView, WebViewFragment.class);
                    final WebViewPresenter presenter = WebViewPresenterProvider.create(webView,
                            feedback ? SettingsComponents.feedbackUrlGate(ActivityComponent.this, exitUrl) : new DefaultUrlGate(new LinkRouter(resourceProvider.get()), exitUrl),
                            scope.routerProvider.get(), scope.exceptionHandlerProvider.get(), url, exitMessage, title,
                            analyticsTrackerProvider.get(), eventSource != null
                                    ? new BankCardEventFactory(eventSource) : DefaultActionFactory.create());
                    return new WebViewInjector() {
                        @Override
                        public WebViewClient getWebViewClient() {
                            return PageWebViewClientFactory.create(presenter, new WebErrorMapper());
                        }

                        @Override
                        public void inject(WebViewFragment webView) {
                            WebViewFragmentInjector.injectPresenter(webView, presenter);
                        }
                    };
                }
            };
        }

        @Override
        public RouterLifecycleBinder getPresenter() {
            return routerLifecycleBinderProvider.get();
        }
    }

    // Search results list.

    private final class TripsListComponentBuilderImpl implements TripsListComponent.Builder {
        private FragmentActivity activity;
        private TripsFragment view;
        private TripsListModule tripsListModule;

        @Override
        public TripsListComponent build() {
            Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
            Preconditions.checkBuilderRequirement(view, TripsFragment.class);
            Preconditions.checkBuilderRequirement(tripsListModule, TripsListModule.class);
            return new TripsListComponentImpl(this);
        }

        @Override
        public TripsListComponent.Builder setActivity(FragmentActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public TripsListComponent.Builder setView(TripsFragment view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TripsListComponent.Builder setModule(TripsListModule module) {
            this.tripsListModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private final class TripsListComponentImpl implements TripsListComponent {
        private final TripsListModule tripsListModule;
        private final Provider<TripsFragment> fragmentProvider;
        private final ActivityScope scope;
        private final Provider<PromoCodeEventFactory.Where> whereProvider;
        private final Provider<TripsPresenter> presenterProvider;
        private final Provider<LocationView> locationViewProvider;

        private TripsListComponentImpl(TripsListComponentBuilderImpl builder) {
            this.tripsListModule = builder.tripsListModule;
            this.fragmentProvider = InstanceFactory.create(builder.view);
            this.scope = new ActivityScope(builder.activity, typed(LocationPermissionProvider.create(tripsListModule,
                    fragmentProvider)));
            this.whereProvider = typed(TripsPromoCodeWhereProvider.create(tripsListModule));
            final Provider<belvario.carpool.ride.share.repository.UserSession> userSessionProvider =
                    new Provider<belvario.carpool.ride.share.repository.UserSession>() {
                        @Override
                        public belvario.carpool.ride.share.repository.UserSession get() {
                            return new belvario.carpool.ride.share.accounts.SessionRepository(sessionStoreProvider.get());
                        }
                    };
            Provider<belvario.carpool.ride.share.interactor.overview.TripOverviewInteractor> overviewProvider = typed(
                    belvario.carpool.ride.share.interactor.overview.TripOverviewInteractorFactory.create(
                            typed(belvario.carpool.ride.share.interactor.rides.RideListInteractorFactory.create(
                                    tripRepositoryProvider)),
                            scope.locationInteractor(),
                            typed(belvario.carpool.ride.share.interactor.profile.ProfileDocumentInteractorFactory.create(
                                    profileRepositoryProvider, rideRepositoryProvider, reviewServiceProvider,
                                    accountRepositoryProvider)),
                            typed(belvario.carpool.ride.share.interactor.rides.RideInteractorImplFactory.create(
                                    tripRepositoryProvider,
                                    typed(RemoteConfigPolicyFactory.create(remoteConfigModule, compositeRemoteConfigProvider)),
                                    userSessionProvider, profileRepositoryProvider,
                                    accountRepositoryProvider)),
                            scope.permissionGateway(), tripListInteractorProvider, plateInteractorProvider,
                            tripRepositoryProvider));
            this.presenterProvider = DoubleCheck.provider(typed(TripsPresenterProvider.create(
                    ActivityComponent.<TripsPresenter.TripsView>typed(fragmentProvider), authRepositoryProvider,
                    overviewProvider, scope.routerProvider, typed(TripsListViewProvider.create(tripsListModule)),
                    scope.exceptionHandlerProvider, analyticsTrackerProvider,
                    typed(TripsListEventFactoryProvider.create(tripsListModule, resourceProvider)),
                    typed(SubscribeEventsFactory.getInstance()),
                    typed(SubscribeEventFactoryProvider.create(tripsListModule, resourceProvider)),
                    performanceMonitorProvider, resourceProvider,
                    typed(PromoEnabledProvider.create(tripsListModule)))));
            this.locationViewProvider = DoubleCheck.provider(typed(TripsListPresenterProvider.create(tripsListModule,
                    ActivityComponent.<LocationView.PermissionView>typed(fragmentProvider), scope.permissionGateway(),
                    scope.exceptionHandlerProvider, analyticsTrackerProvider,
                    typed(GeoPermissionsEventProvider.create(tripsListModule, resourceProvider)))));
        }

        @Override
        public void inject(TripsFragment tripsFragment) {
            TripsFragmentInjector.injectPresenter(tripsFragment, presenterProvider.get());
            TripsFragmentInjector.injectNavigator(tripsFragment, locationViewProvider.get());
        }

        @Override
        public PlateViewGroupComponent.Builder provideRouter() {
            return new PlateViewGroupComponentBuilderImpl(scope.routerProvider, scope.exceptionHandlerProvider,
                    whereProvider);
        }

        @Override
        public PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder provideDataManager() {
            return new PromoCodesViewGroupComponentBuilderImpl(scope.routerProvider, scope.exceptionHandlerProvider,
                    whereProvider);
        }

        @Override
        public ErrorComponent provideErrorHandler() {
            return scope.errorComponentProvider.get();
        }
    }

    // Interview questions.

    private final class QuestionsComponentBuilderImpl implements QuestionsComponent.QuestionsComponentBuilder {
        private Long screenId;
        private Long questionId;
        private QuestionsActivity activity;

        @Override
        public QuestionsComponent.QuestionsComponentBuilder screenId(long screenId) {
            this.screenId = screenId;
            return this;
        }

        @Override
        public QuestionsComponent.QuestionsComponentBuilder questionId(long questionId) {
            this.questionId = questionId;
            return this;
        }

        @Override
        public QuestionsComponent.QuestionsComponentBuilder questionsActivity(QuestionsActivity questionsActivity) {
            this.activity = Preconditions.checkNotNull(questionsActivity);
            return this;
        }

        @Override
        public QuestionsComponent build() {
            Preconditions.checkBuilderRequirement(screenId, Long.class);
            Preconditions.checkBuilderRequirement(questionId, Long.class);
            Preconditions.checkBuilderRequirement(activity, QuestionsActivity.class);
            return new QuestionsComponentImpl(this);
        }
    }

    private final class QuestionsComponentImpl implements QuestionsComponent {
        private final QuestionsModule questionsModule = new QuestionsModule();
        private final ActivityScope scope;
        private final Provider<QuestionsPresenter> presenterProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;

        private QuestionsComponentImpl(QuestionsComponentBuilderImpl builder) {
            this.scope = new ActivityScope(builder.activity, typed(QuestionsStorageFactory.create(questionsModule,
                    screenStoreProvider)));
            this.presenterProvider = DoubleCheck.provider(typed(QuestionsPresenterFactory.create(
                    InstanceFactory.<QuestionsPresenter.QuestionsView>create(builder.activity), questionInteractorProvider,
                    scope.exceptionHandlerProvider, scope.routerProvider, analyticsTrackerProvider,
                    typed(InterviewScreenFactory.create(questionsModule, resourceProvider)),
                    InstanceFactory.create(builder.screenId), InstanceFactory.create(builder.questionId))));
            this.routerLifecycleBinderProvider = typed(QuestionsRepositoryFactory.create(questionsModule,
                    scope.routerProvider, ActivityComponent.<DefaultActivityRouter>typed(scope.activityRouter())));
        }

        @Override
        public void inject(QuestionsActivity activity) {
            QuestionsActivityInjector.injectPresenter(activity, presenterProvider.get());
        }

        @Override
        public PresenterLifecycle questionsView() {
            return ActivityComponent.<PresenterLifecycle>typed(QuestionsViewFactory.create(questionsModule,
                    presenterProvider)).get();
        }

        @Override
        public RouterLifecycleBinder questionsRepository() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent errorHandler() {
            return scope.errorComponentProvider.get();
        }
    }

    // Complaint about a trip or a user.

    private final class ComplainComponentBuilderImpl implements ComplainComponent.Builder {
        private ComplainActivity activity;
        private ComplainType complainType;

        @Override
        public ComplainComponent.Builder screen(ComplainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ComplainComponent.Builder complainType(ComplainType complainType) {
            this.complainType = Preconditions.checkNotNull(complainType);
            return this;
        }

        @Override
        public ComplainComponent build() {
            Preconditions.checkBuilderRequirement(activity, ComplainActivity.class);
            Preconditions.checkBuilderRequirement(complainType, ComplainType.class);
            return new ComplainComponentImpl(this);
        }
    }

    private final class ComplainComponentImpl implements ComplainComponent {
        private final ComplainModule complainModule = new ComplainModule();
        private final ActivityScope scope;
        private final Provider<ComplainPresenter> presenterProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;

        private ComplainComponentImpl(ComplainComponentBuilderImpl builder) {
            this.scope = new ActivityScope(builder.activity, typed(ComplainStoreFactory.create(complainModule)));
            this.presenterProvider = DoubleCheck.provider(typed(ComplainPresenterFactory.create(
                    InstanceFactory.<ComplainPresenter.ComplainScreen>create(builder.activity),
                    InstanceFactory.create(builder.complainType),
                    typed(ComplainInteractorFactory.create(new Provider<ComplainRepository>() {
                        @Override
                        public ComplainRepository get() {
                            return new ComplaintRepository(applicationProvider.get());
                        }
                    })), scope.exceptionHandlerProvider)));
            this.routerLifecycleBinderProvider = typed(ComplainServiceFactory.create(complainModule, scope.routerProvider,
                    scope.activityRouter()));
        }

        @Override
        public ErrorComponent errorHandler() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public RouterLifecycleBinder carService() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public PresenterLifecycle navigator() {
            return ActivityComponent.<PresenterLifecycle>typed(ComplainNavigatorFactory.create(complainModule,
                    presenterProvider)).get();
        }

        @Override
        public void inject(ComplainActivity activity) {
            ComplainActivityInjector.injectPresenter(activity, presenterProvider.get());
        }
    }

    // Ride confirmation ("was there a ride?").

    private final class RideConfirmComponentBuilderImpl implements RideConfirmComponent.RideConfirmComponentBuilder {
        private RideConfirmActivity activity;
        private Long rideId;

        @Override
        public RideConfirmComponent.RideConfirmComponentBuilder setActivity(RideConfirmActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public RideConfirmComponent.RideConfirmComponentBuilder setRideId(long id) {
            this.rideId = id;
            return this;
        }

        @Override
        public RideConfirmComponent build() {
            Preconditions.checkBuilderRequirement(activity, RideConfirmActivity.class);
            Preconditions.checkBuilderRequirement(rideId, Long.class);
            return new RideConfirmComponentImpl(this);
        }
    }

    private final class RideConfirmComponentImpl implements RideConfirmComponent {
        private final RideConfirmModule rideConfirmModule = new RideConfirmModule();
        private final ActivityScope scope;
        private final Provider<ReviewListPresenter> presenterProvider;
        private final Provider<ReviewActionHandler> actionHandlerProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;

        private RideConfirmComponentImpl(RideConfirmComponentBuilderImpl builder) {
            this.scope = new ActivityScope(builder.activity, typed(RideConfirmDataFactory.create(rideConfirmModule,
                    screenStoreProvider)));
            final long rideId = builder.rideId;
            this.presenterProvider = DoubleCheck.provider(typed(ReviewListPresenterFactory.create(
                    InstanceFactory.<ReviewView.ReviewPresenter>create(builder.activity), reviewInteractorProvider,
                    new Provider<belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource>() {
                        @Override
                        public belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource get() {
                            // The suggestions of this ride only.
                            return reviewSuggestionsModule.provideRideInteractor(reviewServiceProvider.get(), rideId);
                        }
                    }, scope.routerProvider, scope.exceptionHandlerProvider)));
            this.actionHandlerProvider = typed(ReviewActionHandlerImpl_Factory.create(
                    InstanceFactory.<ReviewActionHandler.QuestionCallback>create(builder.activity), scope.routerProvider));
            this.routerLifecycleBinderProvider = typed(RideConfirmTripFactory.create(rideConfirmModule,
                    scope.routerProvider, ActivityComponent.<DefaultActivityRouter>typed(
                            ReviewLinkHandlerFactory.create(scope.activityProvider, chromeNavigatorProvider))));
        }

        @Override
        public void inject(RideConfirmActivity activity) {
            RideConfirmInjector.injectPresenter(activity, presenterProvider.get());
            RideConfirmInjector.injectListener(activity, actionHandlerProvider.get());
        }

        @Override
        public PresenterLifecycle getRideComponent() {
            return ActivityComponent.<PresenterLifecycle>typed(RideComponentFactory.create(rideConfirmModule,
                    ActivityComponent.<ReviewView>typed(presenterProvider))).get();
        }

        @Override
        public RouterLifecycleBinder getTrip() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent getExceptionHandler() {
            return scope.errorComponentProvider.get();
        }
    }

    // Reason of a declined ride.

    private final class RideDeclinedReasonComponentBuilderImpl
            implements RideDeclinedReasonComponent.RideDeclinedReasonComponentBuilder {
        private RideDeclinedReasonActivity activity;

        @Override
        public RideDeclinedReasonComponent.RideDeclinedReasonComponentBuilder setActivity(RideDeclinedReasonActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public RideDeclinedReasonComponent build() {
            Preconditions.checkBuilderRequirement(activity, RideDeclinedReasonActivity.class);
            final RideDeclinedReasonActivity bound = activity;
            final ActivityScope scope = new ActivityScope(bound, typed(RideDeclinedTripFactory.create(
                    new RideDeclinedReasonModule())));
            return new RideDeclinedReasonComponent() {
                @Override
                public void inject(RideDeclinedReasonActivity activity) {
                    RideDeclinedReasonInjector.injectView(activity, DeclinedReasonPresenterImpl_Factory.create(bound,
                            ReviewReasonInteractorImplFactory.create(reviewInteractorProvider.get()),
                            reviewConfigProvider.get(), scope.exceptionHandlerProvider.get()));
                }

                @Override
                public ErrorComponent getExceptionHandler() {
                    return scope.errorComponentProvider.get();
                }
            };
        }
    }

    // Add a review.

    private final class ReviewComponentBuilderImpl implements ReviewComponent.ReviewComponentBuilder {
        private AddReviewActivity activity;

        @Override
        public ReviewComponent.ReviewComponentBuilder setActivity(AddReviewActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ReviewComponent build() {
            Preconditions.checkBuilderRequirement(activity, AddReviewActivity.class);
            final ReviewModule reviewModule = new ReviewModule();
            final ActivityScope scope = new ActivityScope(activity, typed(TripDataFactory.create(reviewModule)));
            final Provider<ReviewPresenter> presenterProvider = DoubleCheck.provider(typed(AddReviewPresenter_Factory.create(
                    InstanceFactory.<ReviewPresenter.ReviewView>create(activity), reviewInteractorProvider,
                    profileRepositoryProvider, profileCacheLoaderProvider, reviewConfigProvider,
                    typed(RatingDescriptionProviderFactory.create(resourceProvider)), scope.routerProvider,
                    scope.exceptionHandlerProvider)));
            final Provider<java.util.Set<ComponentBase>> componentsProvider = SetFactory.<ComponentBase>builder(2, 0)
                    .addProvider(typed(TripComponentFactory.create(reviewModule, scope.routerProvider,
                            ActivityComponent.<Navigator>typed(ReviewLinkHandlerFactory.create(
                                    scope.activityProvider, chromeNavigatorProvider)))))
                    .addProvider(typed(belvario.carpool.ride.share.di.ride.AnalyticsComponentFactory.create(reviewModule,
                            analyticsTrackerProvider, typed(AuthEventFactoryProvider.of(resourceProvider)))))
                    .build();
            return new ReviewComponent() {
                @Override
                public void inject(AddReviewActivity activity) {
                    AddReviewActivityInjector.injectPresenter(activity, presenterProvider.get());
                }

                @Override
                public java.util.Set<ComponentBase> getComponents() {
                    return componentsProvider.get();
                }
            };
        }
    }

    // Country code chooser of the phone sign-in.

    private final class CountriesComponentBuilderImpl implements CountriesComponent.Builder {
        private AuthCountriesActivity view;

        @Override
        public CountriesComponent.Builder setView(AuthCountriesActivity view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public CountriesComponent build() {
            Preconditions.checkBuilderRequirement(view, AuthCountriesActivity.class);
            final CountriesModule countriesModule = new CountriesModule();
            final ActivityScope scope = new ActivityScope(view, typed(CountriesDataFactory.create(countriesModule,
                    screenStoreProvider)));
            final Provider<CountryPicker> presenterProvider = DoubleCheck.provider(typed(CountryPresenterFactory.create(
                    InstanceFactory.<CountryPicker.CountryPickerView>create(view),
                    typed(belvario.carpool.ride.share.interactor.auth.CountryRepositoryImplFactory.create(typed(CountryRepositoryFactory.getInstance()))), scope.exceptionHandlerProvider)));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = typed(CountriesSessionFactory.create(
                    countriesModule, scope.routerProvider, scope.activityRouter()));
            return new CountriesComponent() {
                @Override
                public ErrorComponent getErrorComponent() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public PresenterLifecycle getPresenterLifecycle() {
                    return ActivityComponent.<PresenterLifecycle>typed(CountriesComponentFactory.create(countriesModule,
                            presenterProvider)).get();
                }

                @Override
                public RouterLifecycleBinder getRouterLifecycleBinder() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public void inject(AuthCountriesActivity countriesActivity) {
                    AuthCountriesActivityInjector.injectPresenter(countriesActivity, presenterProvider.get());
                }
            };
        }
    }

    // "Subscribe to this route" dialog of the search results.

    private final class TripsComponentBuilderImpl implements TripsComponent.Builder {
        private TripsModule tripsModule;

        @Override
        public TripsComponent.Builder setModule(TripsModule module) {
            this.tripsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public TripsComponent build() {
            Preconditions.checkBuilderRequirement(tripsModule, TripsModule.class);
            final Provider<SubscribeDialogPresenter> presenterProvider = DoubleCheck.provider(typed(
                    SubscribeDialogPresenterImpl_Factory.create(typed(
                            belvario.carpool.ride.share.injection.search.TripsViewFactory.create(tripsModule)),
                            analyticsTrackerProvider, typed(SubscribeEventFactory.create(tripsModule, resourceProvider)),
                            typed(EmailValidatorFactory.getInstance()), resourceProvider)));
            return new TripsComponent() {
                @Override
                public void inject(SubscribeDialog fragment) {
                    SubscribeDialogInjector.injectPresenter(fragment, presenterProvider.get());
                }
            };
        }
    }

    // Saved route (search) subscriptions.

    private final class TripSubscriptionsComponentBuilderImpl implements TripSubscriptionsComponent.Builder {
        private TripSubscriptionsActivity activity;

        @Override
        public TripSubscriptionsComponent.Builder activity(TripSubscriptionsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public TripSubscriptionsComponent build() {
            Preconditions.checkBuilderRequirement(activity, TripSubscriptionsActivity.class);
            final TripSubscriptionsActivity bound = activity;
            final TripSubscriptionsModule module = new TripSubscriptionsModule();
            final ActivityScope scope = new ActivityScope(bound, typed(SubscriptionStateFactory.create(module,
                    screenStoreProvider)));
            final Provider<belvario.carpool.ride.share.interactor.rides.RideInteractor> rideInteractorProvider = typed(
                    belvario.carpool.ride.share.interactor.rides.RideInteractorImplFactory.create(tripRepositoryProvider,
                            typed(RemoteConfigPolicyFactory.create(remoteConfigModule, compositeRemoteConfigProvider)),
                            new Provider<belvario.carpool.ride.share.repository.UserSession>() {
                                @Override
                                public belvario.carpool.ride.share.repository.UserSession get() {
                                    return new belvario.carpool.ride.share.accounts.SessionRepository(
                                            sessionStoreProvider.get());
                                }
                            }, profileRepositoryProvider, accountRepositoryProvider));
            final Provider<ConfirmRemoveEvents> eventsProvider = typed(SubscriptionLabelFactory.create(module,
                    resourceProvider));
            final Provider<TripSubscriptionsPresenter> presenterProvider = DoubleCheck.provider(
                    new Provider<TripSubscriptionsPresenter>() {
                        @Override
                        public TripSubscriptionsPresenter get() {
                            return new TripSubscriptionsPresenterImpl(bound, rideInteractorProvider.get(),
                                    scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                                    new belvario.carpool.ride.share.ui.settings.subscribe.mapper.SubscriptionMapper(),
                                    analyticsTrackerProvider.get(), eventsProvider.get());
                        }
                    });
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = typed(
                    SubscriptionInteractorFactory.create(module, scope.routerProvider,
                            typed(SubscriptionPresenterFactory.create(module, scope.activityProvider,
                                    chromeNavigatorProvider))));
            return new TripSubscriptionsComponent() {
                @Override
                public void inject(TripSubscriptionsActivity tripSubscriptionsActivity) {
                    TripSubscriptionsInjector.injectPresenter(tripSubscriptionsActivity, presenterProvider.get());
                }

                @Override
                public ErrorComponent getExceptionHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public RouterLifecycleBinder getInteractor() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public PresenterLifecycle getAdapter() {
                    return ActivityComponent.<PresenterLifecycle>typed(SubscriptionAdapterFactory.create(module,
                            presenterProvider)).get();
                }
            };
        }
    }

    // Settings screen.

    private final class SettingsActivityComponentBuilderImpl implements SettingsActivityComponent.Builder {
        private SettingsActivity activity;

        @Override
        public SettingsActivityComponent.Builder activity(SettingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public SettingsActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, SettingsActivity.class);
            final SettingsActivity bound = activity;
            final SettingsModule module = new SettingsModule();
            final GoogleSignInModule googleSignInModule = new GoogleSignInModule();
            final ActivityScope scope = new ActivityScope(bound, typed(SettingsStateFactory.create(module)));
            final Provider<SettingsEvents> settingsEventsProvider = typed(SettingsEventsFactory.create(resourceProvider));
            final Provider<SettingsView> presenterProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.ui.settings.SettingsPresenterFactory.create(
                            InstanceFactory.<SettingsView.Callbacks>create(bound), scope.exceptionHandlerProvider,
                            scope.routerProvider, analyticsTrackerProvider,
                            ActivityComponent.<ru.pelraro.libverify.controls.VerificationController>typed(
                                    phoneVerificationControllerProvider),
                            typed(belvario.carpool.ride.share.interactor.TripEditInteractorFactory.create(
                                    authRepositoryProvider,
                                    typed(ProvideSettingsInteractorFactory.create(applicationInteractorModule, applicationProvider)),
                                    supportLinksProvider)),
                            settingsEventsProvider,
                            typed(GoogleCredentialsProviderFactory.create(typed(GoogleSignInClientFactory.create(
                                    googleSignInModule, scope.activityProvider,
                                    typed(GoogleSignInOptionsFactory.create(googleSignInModule, resourceProvider)))))),
                            loggerProvider)));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = typed(SettingsInteractorFactory.create(
                    module, scope.routerProvider, typed(belvario.carpool.ride.share.di.settings.SettingsPresenterFactory.create(
                            module, InstanceFactory.create(bound), chromeNavigatorProvider))));
            return new SettingsActivityComponent() {
                @Override
                public void inject(SettingsActivity settingsActivity) {
                    SettingsActivityInjector.injectView(settingsActivity, presenterProvider.get());
                }

                @Override
                public ComponentView getTracker() {
                    return ActivityComponent.<ComponentView>typed(SettingsViewFactory.create(module,
                            analyticsTrackerProvider, settingsEventsProvider)).get();
                }

                @Override
                public ErrorComponent getExceptionHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public RouterLifecycleBinder getInteractor() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public PresenterLifecycle getAdapter() {
                    return ActivityComponent.<PresenterLifecycle>typed(SettingsAdapterFactory.create(module,
                            presenterProvider)).get();
                }
            };
        }
    }

    // The one-shot location refresh service.

    private final class LocationInjectorBuilderImpl implements LocationInjector.Builder {
        private RefreshLocationService service;

        @Override
        public LocationInjector.Builder setService(RefreshLocationService service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public LocationInjector build() {
            Preconditions.checkBuilderRequirement(service, RefreshLocationService.class);
            return new LocationInjector() {
                @Override
                public void inject(RefreshLocationService service) {
                    RefreshLocationServiceMembersInjector.injectLocationSource(service, locationSourceProvider.get());
                    RefreshLocationServiceMembersInjector.injectRideInteractor(service, trackingRideInteractorProvider.get());
                }
            };
        }
    }

    // Sign-in host (AuthenticatorActivity) and its screens: social chooser, phone, SMS code.

    private final class AuthComponentBuilderImpl implements belvario.carpool.ride.share.di.auth.authenticator.AuthComponent.Builder {
        private AuthenticatorActivity activity;

        @Override
        public belvario.carpool.ride.share.di.auth.authenticator.AuthComponent.Builder setActivity(AuthenticatorActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.di.auth.authenticator.AuthComponent build() {
            Preconditions.checkBuilderRequirement(activity, AuthenticatorActivity.class);
            return new AuthComponentImpl(activity);
        }
    }

    private final class AuthComponentImpl implements belvario.carpool.ride.share.di.auth.authenticator.AuthComponent {
        private final belvario.carpool.ride.share.di.auth.authenticator.AuthModule authenticatorModule =
                new belvario.carpool.ride.share.di.auth.authenticator.AuthModule();
        private final GoogleSignInModule googleSignInModule = new GoogleSignInModule();
        private final ActivityScope scope;
        private final Provider<Router> outerRouterProvider;
        private final Provider<Navigator> navigatorProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<AuthEventSubject> authEventSubjectProvider;
        private final Provider<QueryRelay> queryRelayProvider;
        private final Provider<Integer> requestCodeProvider;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.LoginFactory> loginFactoryProvider;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory> authSmsFactoryProvider;
        private final Provider<AuthenticatorContract> presenterProvider;
        private final Provider<GoogleSignInClient> googleSignInClientProvider;
        private final Provider<SignOutController> signOutControllerProvider;
        private final Provider<CodeVerificationPresenter> codeVerificationPresenterProvider;
        private final Provider<HintPicker> hintPickerProvider;
        private final Provider<QueryPresenter> queryPresenterProvider;
        private final Provider<AuthSessionReleaser> sessionReleaserProvider;
        private final Provider<VkLogin> vkLoginProvider;
        private final Provider<FacebookLogin> facebookLoginProvider;
        private final Provider<OkLogin> okLoginProvider;
        private final Provider<GoogleLogin> googleLoginProvider;
        private final Provider<MailRuLogin> mailRuLoginProvider;
        private final Provider<VerificationCompleteHandler> verificationCompleteHandlerProvider;

        private AuthComponentImpl(AuthenticatorActivity activity) {
            this.scope = new ActivityScope(activity, typed(ModuleDataFactory.create(authenticatorModule)));
            // Screens other than the sign-in steps leave through the application Router.
            this.outerRouterProvider = typed(AppServiceFactory.create(appModule, applicationProvider));
            this.navigatorProvider = DoubleCheck.provider(typed(AuthRouterFactory.create(scope.activityProvider,
                    outerRouterProvider, chromeNavigatorProvider)));
            this.routerLifecycleBinderProvider = DoubleCheck.provider(typed(ModuleSessionFactory.create(authenticatorModule,
                    scope.routerProvider, navigatorProvider)));
            this.authEventSubjectProvider = DoubleCheck.provider(typed(ModuleModelFactory.create(authenticatorModule)));
            this.queryRelayProvider = DoubleCheck.provider(typed(QueryRelayFactory.getInstance()));
            this.requestCodeProvider = typed(ModuleCodeFactory.create(authenticatorModule));
            this.loginFactoryProvider = typed(
                    belvario.carpool.ride.share.services.analytics.factories.LoginFactoryProvider.create(resourceProvider));
            this.authSmsFactoryProvider = typed(
                    belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactoryProvider.create(resourceProvider));
            this.presenterProvider = DoubleCheck.provider(typed(AuthPresenterFactory.create(
                    InstanceFactory.<AuthenticatorContract.AuthenticatorScreen>create(activity),
                    typed(belvario.carpool.ride.share.interactor.auth.LoginUseCaseFactory.create(authRepositoryProvider,
                            typed(ProvideSettingsInteractorFactory.create(applicationInteractorModule, applicationProvider)),
                            typed(RemoteConfigLimitFactory.create(remoteConfigModule, compositeRemoteConfigProvider)),
                            typed(RemoteConfigMapFactory.create(remoteConfigModule, compositeRemoteConfigProvider)))),
                    scope.routerProvider, scope.exceptionHandlerProvider, profileLoaderProvider,
                    analyticsTrackerProvider, loginFactoryProvider, authSmsFactoryProvider,
                    typed(belvario.carpool.ride.share.services.analytics.factories.AuthSocialEventsFactory.create(
                            resourceProvider)),
                    phoneVerificationControllerProvider, authEventSubjectProvider, queryRelayProvider)));
            this.googleSignInClientProvider = DoubleCheck.provider(typed(GoogleSignInClientFactory.create(
                    googleSignInModule, scope.activityProvider,
                    typed(GoogleSignInOptionsFactory.create(googleSignInModule, resourceProvider)))));
            this.signOutControllerProvider = typed(GoogleSignOutControllerFactory.create(scope.activityProvider,
                    googleSignInClientProvider));
            this.codeVerificationPresenterProvider = DoubleCheck.provider(typed(CodeVerificationPresenterFactory.create(
                    authEventSubjectProvider,
                    ActivityComponent.<ru.pelraro.libverify.controls.VerificationController>typed(
                            phoneVerificationControllerProvider),
                    authRepositoryProvider, scope.exceptionHandlerProvider)));
            this.hintPickerProvider = DoubleCheck.provider(typed(HintPickerFactory.create(
                    typed(GoogleApiClientFactory.create(googleSignInModule, scope.activityProvider)),
                    scope.activityProvider, requestCodeProvider)));
            this.queryPresenterProvider = DoubleCheck.provider(typed(QueryPresenterFactory.create(queryRelayProvider,
                    requestCodeProvider)));
            this.sessionReleaserProvider = DoubleCheck.provider(typed(SessionReleaserFactory.create(
                    signOutControllerProvider)));
            this.vkLoginProvider = DoubleCheck.provider(typed(VkLoginFactory.create(presenterProvider)));
            this.facebookLoginProvider = DoubleCheck.provider(typed(FacebookLoginFactory.create(presenterProvider)));
            this.okLoginProvider = DoubleCheck.provider(typed(OkLoginFactory.create(presenterProvider)));
            this.googleLoginProvider = DoubleCheck.provider(typed(GoogleLoginFactory.create(presenterProvider,
                    loggerProvider)));
            this.mailRuLoginProvider = DoubleCheck.provider(typed(MailRuLoginFactory.create(presenterProvider,
                    resourceProvider)));
            this.verificationCompleteHandlerProvider = DoubleCheck.provider(typed(VerificationCompleteHandlerFactory.of(
                    ActivityComponent.<ru.pelraro.libverify.controls.VerificationController>typed(
                            phoneVerificationControllerProvider))));
        }

        @Override
        public PhoneComponent.Builder authComponent() {
            return new PhoneComponentBuilderImpl(scope, loginFactoryProvider, codeVerificationPresenterProvider,
                    hintPickerProvider, queryRelayProvider);
        }

        @Override
        public belvario.carpool.ride.share.di.auth.AuthComponent.Builder getAuthStepComponentBuilder() {
            return new belvario.carpool.ride.share.di.auth.AuthComponent.Builder() {
                private AuthSmsFragment fragment;

                @Override
                public belvario.carpool.ride.share.di.auth.AuthComponent.Builder setActivity(AuthSmsFragment activityModule) {
                    this.fragment = Preconditions.checkNotNull(activityModule);
                    return this;
                }

                @Override
                public belvario.carpool.ride.share.di.auth.AuthComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, AuthSmsFragment.class);
                    final belvario.carpool.ride.share.di.auth.AuthModule stepModule =
                            new belvario.carpool.ride.share.di.auth.AuthModule();
                    final Provider<AuthSmsPresenter> stepPresenterProvider = DoubleCheck.provider(typed(
                            PhoneVerificationPresenterFactory.create(
                                    InstanceFactory.<AuthSmsPresenter.PhoneVerificationScreen>create(fragment),
                                    scope.routerProvider, scope.exceptionHandlerProvider, analyticsTrackerProvider,
                                    authSmsFactoryProvider, phoneVerificationControllerProvider,
                                    codeVerificationPresenterProvider, loginFactoryProvider)));
                    return new belvario.carpool.ride.share.di.auth.AuthComponent() {
                        @Override
                        public void inject(AuthSmsFragment rideRequestFragment) {
                            AuthSmsFragmentInjector.injectPresenter(rideRequestFragment, stepPresenterProvider.get());
                        }

                        @Override
                        public ComponentView getSummaryView() {
                            return ActivityComponent.<ComponentView>typed(SummaryViewFactory.create(stepModule,
                                    analyticsTrackerProvider, authSmsFactoryProvider)).get();
                        }

                        @Override
                        public PresenterLifecycle provideComponent() {
                            return ActivityComponent.<PresenterLifecycle>typed(AccountPanelFactory.create(stepModule,
                                    stepPresenterProvider)).get();
                        }
                    };
                }
            };
        }

        @Override
        public SocialAuthComponent.Builder getSocialAuthComponentBuilder() {
            return new SocialAuthComponent.Builder() {
                private AuthChooserActivity view;
                private SocialAuthScreenType type;

                @Override
                public SocialAuthComponent.Builder setView(AuthChooserActivity authChooserActivity) {
                    this.view = Preconditions.checkNotNull(authChooserActivity);
                    return this;
                }

                @Override
                public SocialAuthComponent.Builder setType(SocialAuthScreenType type) {
                    this.type = type;
                    return this;
                }

                @Override
                public SocialAuthComponent build() {
                    Preconditions.checkBuilderRequirement(view, AuthChooserActivity.class);
                    final SocialAuthModule socialModule = new SocialAuthModule();
                    final Provider<AuthChooserContract> chooserPresenterProvider = DoubleCheck.provider(typed(
                            AuthChooserPresenterFactory.create(
                                    InstanceFactory.<AuthChooserContract.AuthChooserScreen>create(view),
                                    new Provider<belvario.carpool.ride.share.interactor.auth.SocialInteractor>() {
                                        @Override
                                        public belvario.carpool.ride.share.interactor.auth.SocialInteractor get() {
                                            return new belvario.carpool.ride.share.interactor.auth.SocialInteractorImpl(
                                                    ActivityComponent.<belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig>typed(
                                                            RemoteConfigLimitFactory.create(remoteConfigModule, compositeRemoteConfigProvider)).get(),
                                                    ActivityComponent.<belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig>typed(
                                                            RemoteConfigMapFactory.create(remoteConfigModule, compositeRemoteConfigProvider)).get());
                                        }
                                    },
                                    scope.routerProvider, scope.exceptionHandlerProvider,
                                    typed(AuthModelFactoryProvider.getInstance()), signOutControllerProvider,
                                    analyticsTrackerProvider,
                                    typed(belvario.carpool.ride.share.services.analytics.factories.MenuEventsFactory.create(
                                            resourceProvider)),
                                    InstanceFactory.createNullable(type), loginFactoryProvider)));
                    return new SocialAuthComponent() {
                        @Override
                        public PresenterLifecycle getPresenterLifecycle() {
                            return ActivityComponent.<PresenterLifecycle>typed(SocialAuthComponentFactory.create(
                                    socialModule, chooserPresenterProvider)).get();
                        }

                        @Override
                        public void inject(AuthChooserActivity authChooserActivity) {
                            AuthChooserActivityInjector.injectPresenter(authChooserActivity, chooserPresenterProvider.get());
                        }
                    };
                }
            };
        }

        @Override
        public QueryPresenter getQueryPresenter() {
            return queryPresenterProvider.get();
        }

        @Override
        public ErrorComponent getErrorComponent() {
            return scope.errorComponentProvider.get();
        }

        @Override
        public PresenterLifecycle getPresenterLifecycle() {
            return ActivityComponent.<PresenterLifecycle>typed(ModuleComponentFactory.create(authenticatorModule,
                    presenterProvider)).get();
        }

        @Override
        public RouterLifecycleBinder getRouterLifecycleBinder() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public AuthSessionReleaser getSessionReleaser() {
            return sessionReleaserProvider.get();
        }

        @Override
        public VkLogin getVkLogin() {
            return vkLoginProvider.get();
        }

        @Override
        public FacebookLogin getFacebookLogin() {
            return facebookLoginProvider.get();
        }

        @Override
        public OkLogin getOkLogin() {
            return okLoginProvider.get();
        }

        @Override
        public GoogleLogin getGoogleLogin() {
            return googleLoginProvider.get();
        }

        @Override
        public MailRuLogin getMailRuLogin() {
            return mailRuLoginProvider.get();
        }

        @Override
        public VerificationCompleteHandler getVerificationCompleteHandler() {
            return verificationCompleteHandlerProvider.get();
        }

        @Override
        public void inject(AuthenticatorActivity authActivity) {
            AuthenticatorActivityInjector.injectPresenter(authActivity, presenterProvider.get());
        }
    }

    /**
     * The phone number screen: verify a phone for sign-in (VERIFY) or add one to the profile (ADD).
     */
    private final class PhoneComponentBuilderImpl implements PhoneComponent.Builder {
        private final ActivityScope scope;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.LoginFactory> loginFactoryProvider;
        private final Provider<CodeVerificationPresenter> codeVerificationPresenterProvider;
        private final Provider<HintPicker> hintPickerProvider;
        private final Provider<QueryRelay> queryRelayProvider;
        private PhoneVerificationFragment fragment;
        private PhoneNumberPresenter.Type type;

        private PhoneComponentBuilderImpl(ActivityScope scope,
                                          Provider<belvario.carpool.ride.share.services.analytics.factories.LoginFactory> loginFactoryProvider,
                                          Provider<CodeVerificationPresenter> codeVerificationPresenterProvider,
                                          Provider<HintPicker> hintPickerProvider,
                                          Provider<QueryRelay> queryRelayProvider) {
            this.scope = scope;
            this.loginFactoryProvider = loginFactoryProvider;
            this.codeVerificationPresenterProvider = codeVerificationPresenterProvider;
            this.hintPickerProvider = hintPickerProvider;
            this.queryRelayProvider = queryRelayProvider;
        }

        @Override
        public PhoneComponent.Builder setFragment(PhoneVerificationFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public PhoneComponent.Builder setType(PhoneNumberPresenter.Type type) {
            this.type = Preconditions.checkNotNull(type);
            return this;
        }

        @Override
        public PhoneComponent build() {
            Preconditions.checkBuilderRequirement(fragment, PhoneVerificationFragment.class);
            Preconditions.checkBuilderRequirement(type, PhoneNumberPresenter.Type.class);
            final PhoneModule phoneModule = new PhoneModule();
            final Provider<PhoneNumberPresenter.View2> viewProvider =
                    InstanceFactory.<PhoneNumberPresenter.View2>create(fragment);
            final Provider<belvario.carpool.ride.share.interactor.auth.CountryRepository> countryRepositoryProvider =
                    typed(belvario.carpool.ride.share.interactor.auth.CountryRepositoryImplFactory.create(typed(CountryRepositoryFactory.getInstance())));
            final Provider<belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory> eventsProvider =
                    typed(belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactoryProvider.create(
                            resourceProvider));
            final Provider<PhoneVerificationConfigProvider> configProvider = typed(PhoneConfigFactory.create(phoneModule,
                    typed(remoteConfigProvider)));
            java.util.Map<PhoneNumberPresenter.Type, javax.inject.Provider<PhoneNumberPresenter>> presenters =
                    new java.util.LinkedHashMap<>();
            presenters.put(PhoneNumberPresenter.Type.VERIFY, ActivityComponent.<PhoneNumberPresenter>typed(
                    PhoneVerificationPresenterImpl_Factory.create(viewProvider, countryRepositoryProvider,
                            typed(VerificationControllerWrapperFactory.of(
                                    ActivityComponent.<ru.pelraro.libverify.controls.VerificationController>typed(
                                            phoneVerificationControllerProvider))),
                            loginFactoryProvider, scope.routerProvider, scope.exceptionHandlerProvider,
                            analyticsTrackerProvider, codeVerificationPresenterProvider, eventsProvider,
                            hintPickerProvider, queryRelayProvider, configProvider)));
            presenters.put(PhoneNumberPresenter.Type.ADD, ActivityComponent.<PhoneNumberPresenter>typed(
                    AddPhoneNumberPresenterFactory.create(viewProvider, countryRepositoryProvider,
                            typed(ContactLookupFactory.of(profileRepositoryProvider, countryRepositoryProvider)),
                            scope.routerProvider, analyticsTrackerProvider, eventsProvider,
                            scope.exceptionHandlerProvider, hintPickerProvider, queryRelayProvider, configProvider,
                            typed(ProfileEventFactoryProvider.of(resourceProvider)))));
            final Provider<PhoneNumberPresenter> presenterProvider = DoubleCheck.provider(
                    presenters.get(type));
            final Provider<ComponentView> phoneComponentProvider = typed(PhoneComponentFactory.create(phoneModule,
                    analyticsTrackerProvider, eventsProvider));
            return new PhoneComponent() {
                @Override
                public ComponentView getPhoneComponent() {
                    return phoneComponentProvider.get();
                }

                @Override
                public void inject(PhoneVerificationFragment fragment) {
                    PhoneVerificationPresenterInjector.injectPresenter(fragment, presenterProvider.get());
                }
            };
        }
    }

    // Profile screen (own profile in the profile tab, or another user's in ProfileActivity).

    private final class ProfileFragmentComponentBuilderImpl implements ProfileFragmentComponent.ProfileComponentBuilder {
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private ProfileFragment view;
        private Long userId;
        private ProfileAction action;

        private ProfileFragmentComponentBuilderImpl(NavigationComponentImpl parent) {
            this(parent.routerProvider, parent.exceptionHandlerProvider, parent.errorComponentFactoryProvider);
        }

        private ProfileFragmentComponentBuilderImpl(Provider<Router> routerProvider,
                                             Provider<ExceptionHandler> exceptionHandlerProvider,
                                             Provider<ErrorComponentFactory> errorComponentFactoryProvider) {
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.errorComponentFactoryProvider = errorComponentFactoryProvider;
        }

        @Override
        public ProfileFragmentComponent.ProfileComponentBuilder setView(ProfileFragment view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ProfileFragmentComponent.ProfileComponentBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public ProfileFragmentComponent.ProfileComponentBuilder setAction(ProfileAction action) {
            this.action = action;
            return this;
        }

        @Override
        public ProfileFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, ProfileFragment.class);
            return new ProfileFragmentComponentImpl(this);
        }
    }

    private final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
        private final ProfileModule profileModule = new ProfileModule();
        private final ProfileFragment fragment;
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private final Provider<belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory> profileEventFactoryProvider;
        private final Provider<InfoDialogEventFactory> infoDialogEventFactoryProvider;
        private final Provider<CardEvents> cardEventsProvider;
        private final Provider<ProfileEditView> presenterProvider;

        private ProfileFragmentComponentImpl(ProfileFragmentComponentBuilderImpl builder) {
            this.fragment = builder.view;
            this.routerProvider = builder.routerProvider;
            this.exceptionHandlerProvider = builder.exceptionHandlerProvider;
            this.errorComponentFactoryProvider = builder.errorComponentFactoryProvider;
            this.profileEventFactoryProvider = typed(ProfileEventFactoryProvider.of(resourceProvider));
            this.infoDialogEventFactoryProvider = typed(InfoDialogFactory.create(profileModule, resourceProvider));
            this.cardEventsProvider = typed(belvario.carpool.ride.share.profile.di.ProfileEventFactory.create(profileModule,
                    resourceProvider));
            Provider<belvario.carpool.ride.share.interactor.profile.ProfileUpdateInteractor> updateInteractorProvider =
                    typed(belvario.carpool.ride.share.interactor.profile.ProfileUpdateInteractorFactory.create(
                            new Provider<belvario.carpool.ride.share.services.face.ImageFaceChecker>() {
                                @Override
                                public belvario.carpool.ride.share.services.face.ImageFaceChecker get() {
                                    return new belvario.carpool.ride.share.services.face.ImageFaceCheckerImpl(
                                            applicationProvider.get(), analyticsTrackerProvider.get(),
                                            ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory>typed(
                                                    ProfileAnalyticsFactory.create(profileModule, resourceProvider)).get());
                                }
                            },
                            resourceProvider, analyticsTrackerProvider,
                            typed(ProfileModuleAnalyticsFactory.create(profileModule, resourceProvider)),
                            profileRepositoryProvider,
                            typed(belvario.carpool.ride.share.profile.di.RemoteConfigValuesFactory.create(profileModule,
                                    compositeRemoteConfigProvider))));
            Provider<belvario.carpool.ride.share.interactor.profile.TripRequestInteractor> tripRequestInteractorProvider =
                    typed(belvario.carpool.ride.share.interactor.profile.TripRequestInteractorFactory.create(
                            updateInteractorProvider,
                            typed(belvario.carpool.ride.share.interactor.profile.ProfileDocumentInteractorFactory.create(
                                    profileRepositoryProvider, rideRepositoryProvider, reviewServiceProvider,
                                    accountRepositoryProvider)),
                            tripInteractorProvider, shownSuggestionsProvider));
            this.presenterProvider = DoubleCheck.provider(typed(ProfilePresenterFactory.create(
                    InstanceFactory.<ProfileEditView.ProfileEditScreenView>create(fragment), tripRequestInteractorProvider,
                    authRepositoryProvider, routerProvider,
                    typed(belvario.carpool.ride.share.profile.di.RemoteConfigFactory.create(profileModule,
                            compositeRemoteConfigProvider)),
                    typed(RemoteConfigUnitFactory.create(remoteConfigModule, compositeRemoteConfigProvider)),
                    exceptionHandlerProvider, resourceProvider, infoDialogEventFactoryProvider,
                    typed(AddTooDialogFactory.create(profileModule, resourceProvider)), profileEventFactoryProvider,
                    commonDialogFactoryProvider, analyticsTrackerProvider,
                    typed(belvario.carpool.ride.share.ui.profile.mapping.SocialItemMapperFactory.create(resourceProvider)),
                    typed(belvario.carpool.ride.share.ui.profile.mapping.DocumentItemMapperProvider.create(resourceProvider)),
                    typed(ProfileDialogFactory.create(profileModule, resourceProvider)),
                    typed(ProfileViewModelFactory.create(profileModule,
                            typed(belvario.carpool.ride.share.ui.profile.mapping.PhoneItemsBuilderProvider.getInstance()),
                            typed(belvario.carpool.ride.share.ui.profile.mapping.EmailItemsBuilderProvider.getInstance()),
                            typed(belvario.carpool.ride.share.ui.profile.mapping.SocialProviderItemsMapperFactory.create(
                                    resourceProvider)))),
                    typed(belvario.carpool.ride.share.ui.profile.mapping.ProfileItemsBuilderProvider.create(
                            typed(belvario.carpool.ride.share.ui.bankcard.BankCardItemFactoryProvider.create(
                                    resourceProvider)))),
                    new Provider<belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor>() {
                        @Override
                        public belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor get() {
                            return new BankCardBindInteractorImpl(bankCardRepositoryProvider.get());
                        }
                    },
                    InstanceFactory.createNullable(builder.action))));
        }

        @Override
        public RideConfirmViewComponent.RideConfirmViewComponentBuilder getTripRepository() {
            return new RideConfirmViewComponentBuilderImpl(routerProvider, exceptionHandlerProvider,
                    ActivityComponent.<RideParticipantEventFactory>typed(profileEventFactoryProvider));
        }

        @Override
        public AnalyticsTracker analytics() {
            return analyticsTrackerProvider.get();
        }

        @Override
        public belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory analyticsFactory() {
            return profileEventFactoryProvider.get();
        }

        @Override
        public ExceptionHandler exceptionHandler() {
            return exceptionHandlerProvider.get();
        }

        @Override
        public ErrorComponent getErrorHandler() {
            return errorComponentFactoryProvider.get().createComponent();
        }

        @Override
        public Router profileRepository() {
            return routerProvider.get();
        }

        @Override
        public void inject(final ProfileFragment view) {
            ProfileMembersInjector.injectPresenter(view, presenterProvider.get());
            ProfileMembersInjector.injectImageLoader(view, new belvario.carpool.ride.share.ui.image.ImagePickerPresenter(
                    view, imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                        @Override
                        public android.support.v4.app.FragmentManager get() {
                            return view.getChildFragmentManager();
                        }
                    }).get(), exceptionHandlerProvider.get()));
        }

        @Override
        public BankCardViewComponent.Builder getViewBuilder() {
            return new BankCardViewComponent.Builder() {
                private BankCardModule bankCardModule;

                @Override
                public BankCardViewComponent.Builder setWebView(BankCardModule module) {
                    this.bankCardModule = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public BankCardViewComponent build() {
                    Preconditions.checkBuilderRequirement(bankCardModule, BankCardModule.class);
                    final Provider<BankCardScreen> cardPresenterProvider = DoubleCheck.provider(typed(
                            BankCardPresenterProvider.create(
                                    typed(belvario.carpool.ride.share.di.bankcard.ViewContractFactory.create(bankCardModule)),
                                    new Provider<belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor>() {
                                        @Override
                                        public belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor get() {
                                            return new BankCardBindInteractorImpl(bankCardRepositoryProvider.get());
                                        }
                                    },
                                    typed(belvario.carpool.ride.share.di.bankcard.PresenterFactory.create(bankCardModule)),
                                    resourceProvider, routerProvider, exceptionHandlerProvider,
                                    typed(belvario.carpool.ride.share.ui.bankcard.BankCardItemFactoryProvider.create(
                                            resourceProvider)),
                                    typed(BankCardFactory.create(profileModule)), analyticsTrackerProvider,
                                    cardEventsProvider, infoDialogEventFactoryProvider,
                                    typed(BankCardEventFromFactory.create(profileModule)))));
                    return new BankCardViewComponent() {
                        @Override
                        public void inject(BankCardItemView bankCardView) {
                            BankCardItemViewInjector.injectPresenter(bankCardView, cardPresenterProvider.get());
                        }
                    };
                }
            };
        }

        @Override
        public DialogComponent.Builder dialogComponentBuilder() {
            return new DialogComponent.Builder() {
                private ContactDialog dialog;

                @Override
                public DialogComponent build() {
                    Preconditions.checkBuilderRequirement(dialog, ContactDialog.class);
                    final ContactDialog bound = dialog;
                    return new DialogComponent() {
                        @Override
                        public void inject(ContactDialog dialog) {
                            ContactDialogBinder.bindPresenter(dialog, new ContactDialogPresenterImpl(bound,
                                    routerProvider.get(), profileEventFactoryProvider.get(),
                                    analyticsTrackerProvider.get()));
                        }
                    };
                }

                @Override
                public DialogComponent.Builder setDialog(ContactDialog dialog) {
                    this.dialog = Preconditions.checkNotNull(dialog);
                    return this;
                }
            };
        }

        @Override
        public PermissionsComponent.Builder getBuilder() {
            return new PermissionsComponentBuilderImpl(exceptionHandlerProvider, errorComponentFactoryProvider);
        }

        @Override
        public DialogSubcomponent.DialogSubcomponentBuilder dialogSubcomponentBuilder() {
            return new DialogSubcomponentBuilderImpl(routerProvider, exceptionHandlerProvider);
        }
    }

    /**
     * Camera / gallery permission flow of the image picker (avatar, car photo).
     */
    final class PermissionsComponentBuilderImpl implements PermissionsComponent.Builder {
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private ImagePickerFragment fragment;

        PermissionsComponentBuilderImpl(Provider<ExceptionHandler> exceptionHandlerProvider,
                                                Provider<ErrorComponentFactory> errorComponentFactoryProvider) {
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.errorComponentFactoryProvider = errorComponentFactoryProvider;
        }

        @Override
        public PermissionsComponent.Builder activity(ImagePickerFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public PermissionsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ImagePickerFragment.class);
            final PermissionsModule permissionsModule = new PermissionsModule();
            final ImagePickerFragment bound = fragment;
            final Provider<PermissionChecker> permissionCheckerProvider = typed(RxPermissionCheckerFactory.of(
                    new Provider<FragmentActivity>() {
                        @Override
                        public FragmentActivity get() {
                            return bound.getActivity();
                        }
                    }));
            final Provider<ImagePickerView> pickerPresenterProvider = DoubleCheck.provider(typed(
                    PermissionsPresenterFactory.create(permissionsModule,
                            InstanceFactory.<ImagePickerView.PickerCallbacks>create(bound),
                            typed(CameraPermissionInteractorFactory.create(permissionsModule, permissionCheckerProvider,
                                    preferenceStoreProvider)),
                            typed(StoragePermissionInteractorFactory.create(permissionsModule, permissionCheckerProvider,
                                    preferenceStoreProvider)),
                            exceptionHandlerProvider,
                            typed(PermissionsAnalyticsFactory.create(permissionsModule, resourceProvider)),
                            analyticsTrackerProvider)));
            return new PermissionsComponent() {
                @Override
                public void inject(ImagePickerFragment fragment) {
                    ImagePickerInjector.injectPresenter(fragment, pickerPresenterProvider.get());
                }

                @Override
                public ErrorComponent getErrorHandler() {
                    return errorComponentFactoryProvider.get().createComponent();
                }
            };
        }
    }

    // Another user's profile (ProfileActivity hosting ProfileFragment).

    private final class ProfileActivityComponentBuilderImpl
            implements belvario.carpool.ride.share.profile.di.ProfileComponent.Builder {
        private ProfileActivity activity;

        @Override
        public belvario.carpool.ride.share.profile.di.ProfileComponent.Builder bindActivity(ProfileActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.profile.di.ProfileComponent build() {
            Preconditions.checkBuilderRequirement(activity, ProfileActivity.class);
            final ActivityScope scope = new ActivityScope(activity, new Provider<Router>() {
                @Override
                public Router get() {
                    return new Router();
                }
            });
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = DoubleCheck.provider(
                    new Provider<RouterLifecycleBinder>() {
                        @Override
                        public RouterLifecycleBinder get() {
                            return new RouterLifecycleBinder(scope.routerProvider.get(), scope.activityRouter().get());
                        }
                    });
            return new belvario.carpool.ride.share.profile.di.ProfileComponent() {
                @Override
                public RouterLifecycleBinder router() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public ErrorComponent exceptionHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public DialogPresenterComponent.Builder dialogPresenterComponentBuilder() {
                    return new DialogPresenterComponentBuilderImpl(this);
                }

                @Override
                public ProfileFragmentComponent.ProfileComponentBuilder profileComponentBuilder() {
                    return new ProfileFragmentComponentBuilderImpl(scope.routerProvider, scope.exceptionHandlerProvider,
                            scope.errorComponentFactoryProvider);
                }
            };
        }
    }

    // Suggested meet points of a trip.

    private final class SuggestedMeetPointsComponentBuilderImpl implements SuggestedMeetPointsComponent.Builder {
        private SuggestedMeetPointsActivity activity;

        @Override
        public SuggestedMeetPointsComponent.Builder activity(SuggestedMeetPointsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public SuggestedMeetPointsComponent build() {
            Preconditions.checkBuilderRequirement(activity, SuggestedMeetPointsActivity.class);
            final SuggestedMeetPointsActivity bound = activity;
            final SuggestedMeetPointsModule module = new SuggestedMeetPointsModule();
            final ActivityScope scope = new ActivityScope(bound, typed(
                    belvario.carpool.ride.share.di.core.SettingsFactory.create(module)));
            final Provider<ChooseEvents> chooseEventsProvider = typed(AnalyticsFactoryFactory.create(module,
                    resourceProvider));
            final Provider<belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints> rideMeetPointsProvider =
                    typed(belvario.carpool.ride.share.interactor.meetpoint.RideMeetPointsImplFactory.create(
                            typed(CombinedFactory.create(featureModule,
                                    typed(ProvideShareRouteDetailFactory.create(featureModule)),
                                    typed(DataSourceFactory.create(featureModule, apiServiceProvider))))));
            final Provider<belvario.carpool.ride.share.ui.meetpoint.MeetPointView> presenterProvider = DoubleCheck.provider(
                    new Provider<belvario.carpool.ride.share.ui.meetpoint.MeetPointView>() {
                        @Override
                        public belvario.carpool.ride.share.ui.meetpoint.MeetPointView get() {
                            return belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsPresenterFactory.create(bound,
                                    rideMeetPointsProvider.get(), scope.exceptionHandlerProvider.get(),
                                    analyticsTrackerProvider.get(), chooseEventsProvider.get(),
                                    performanceMonitorProvider.get());
                        }
                    });
            return new SuggestedMeetPointsComponent() {
                @Override
                public void inject(SuggestedMeetPointsActivity activity) {
                    SuggestedMeetPointsActivityInjector.injectPresenter(activity, presenterProvider.get());
                }

                @Override
                public ComponentView view() {
                    return ActivityComponent.<ComponentView>typed(
                            belvario.carpool.ride.share.di.core.ComponentFactory.create(module, analyticsTrackerProvider,
                                    chooseEventsProvider)).get();
                }

                @Override
                public ErrorComponent errorReporter() {
                    return scope.errorComponentProvider.get();
                }
            };
        }
    }

    // Push messages (PushMessagingService).

    private final class PushComponentBuilderImpl implements PushComponent.PushComponentBuilder {
        private PushMessagingService service;

        @Override
        public PushComponent build() {
            Preconditions.checkBuilderRequirement(service, PushMessagingService.class);
            final PushMessagingService bound = service;
            final Provider<belvario.carpool.ride.share.services.events.EventStream> eventStreamProvider = typed(
                    PushServiceFactory.create(new PushModule(), applicationProvider));
            final Provider<PushMessageHandler> handlerProvider = DoubleCheck.provider(typed(
                    NotificationPresenterFactory.create(
                            InstanceFactory.<PushMessageHandler.NotificationRouter>create(bound),
                            new Provider<belvario.carpool.ride.share.interactor.push.NotificationParser>() {
                                @Override
                                public belvario.carpool.ride.share.interactor.push.NotificationParser get() {
                                    return new belvario.carpool.ride.share.interactor.push.NotificationParserImpl(
                                            eventsInteractorProvider.get(), eventRepositoryProvider.get(),
                                            eventStreamProvider.get());
                                }
                            },
                            typed(belvario.carpool.ride.share.interactor.push.PushNotificationReporterProvider.create(
                                    trackingRideInteractorProvider, apiServiceProvider,
                                    new Provider<belvario.carpool.ride.share.services.push.PushDispatcher>() {
                                        @Override
                                        public belvario.carpool.ride.share.services.push.PushDispatcher get() {
                                            return new belvario.carpool.ride.share.services.push.JobPushDispatcher(
                                                    applicationProvider.get());
                                        }
                                    })),
                            typed(belvario.carpool.ride.share.ui.notification.PushNotificationConverterFactory.create(
                                    typed(belvario.carpool.ride.share.ui.notification.EventNotificationMapperFactory.create(
                                            resourceProvider)))),
                            analyticsTrackerProvider,
                            typed(belvario.carpool.ride.share.services.analytics.factories.PushEventFactoryProvider.of(
                                    resourceProvider)),
                            profileLoaderProvider)));
            return new PushComponent() {
                @Override
                public void inject(PushMessagingService service) {
                    PushMessagingServiceInjector.setHandler(service, handlerProvider.get());
                }
            };
        }

        @Override
        public PushComponent.PushComponentBuilder pushService(PushMessagingService service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    // Cars: the car form (CarFragment) inside "add car" and "edit car" screens.

    /**
     * CarFragment's component; the host supplies the car draft (RideRepository), its Router and
     * error handling.
     */
    final class CarComponentBuilderImpl implements CarComponent.CarComponentBuilder {
        private final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider;
        private final Provider<Router> routerProvider;
        private final Provider<ExceptionHandler> exceptionHandlerProvider;
        private final Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private CarFragment carFragment;

        CarComponentBuilderImpl(Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider,
                                        Provider<Router> routerProvider,
                                        Provider<ExceptionHandler> exceptionHandlerProvider,
                                        Provider<ErrorComponentFactory> errorComponentFactoryProvider) {
            this.carDraftProvider = carDraftProvider;
            this.routerProvider = routerProvider;
            this.exceptionHandlerProvider = exceptionHandlerProvider;
            this.errorComponentFactoryProvider = errorComponentFactoryProvider;
        }

        @Override
        public CarComponent.CarComponentBuilder carFragment(CarFragment carFragment) {
            this.carFragment = Preconditions.checkNotNull(carFragment);
            return this;
        }

        @Override
        public CarComponent build() {
            Preconditions.checkBuilderRequirement(carFragment, CarFragment.class);
            final CarFragment bound = carFragment;
            final CarModule carModule = new CarModule();
            final Provider<CarView> presenterProvider = DoubleCheck.provider(new Provider<CarView>() {
                @Override
                public CarView get() {
                    return new CarDetailPresenter(bound, authRepositoryProvider.get(), carDraftProvider.get(),
                            profileCacheLoaderProvider.get(), rideDataSourceProvider.get(), routerProvider.get(),
                            exceptionHandlerProvider.get(), analyticsTrackerProvider.get(),
                            new TripCreationFactory(resourceProvider.get().getString(R.string.car_create_screen)),
                            resourceProvider.get());
                }
            });
            final Provider<ImagePicker> imagePickerProvider = DoubleCheck.provider(typed(CarImageLoaderFactory.create(
                    carModule, InstanceFactory.create(bound), imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                        @Override
                        public android.support.v4.app.FragmentManager get() {
                            return bound.getChildFragmentManager();
                        }
                    }), exceptionHandlerProvider)));
            return new CarComponent() {
                @Override
                public void inject(CarFragment carFragment) {
                    CarFragmentInjector.injectPresenter(carFragment, presenterProvider.get());
                    CarFragmentInjector.injectImageLoader(carFragment, imagePickerProvider.get());
                }

                @Override
                public PermissionsComponent.Builder getBuilder() {
                    return new PermissionsComponentBuilderImpl(exceptionHandlerProvider, errorComponentFactoryProvider);
                }
            };
        }
    }

    /**
     * Camera or gallery image for a screen, through the headless picker fragment of the given
     * fragment manager.
     */
    Provider<UriProvider> imageUriProvider(final Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider) {
        final Provider<belvario.carpool.ride.share.services.images.ImagePickerService> serviceProvider = typed(
                belvario.carpool.ride.share.services.images.ImagePickerServiceFactory.create(fragmentManagerProvider));
        return new Provider<UriProvider>() {
            @Override
            public UriProvider get() {
                return new ServiceUriProvider(serviceProvider.get());
            }
        };
    }

    private final class CarAddComponentBuilderImpl implements CarAddComponent.CarAddComponentBuilder {
        private CarAddActivity activity;

        @Override
        public CarAddComponent.CarAddComponentBuilder carAddActivity(CarAddActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CarAddComponent build() {
            Preconditions.checkBuilderRequirement(activity, CarAddActivity.class);
            final CarAddModule carAddModule = new CarAddModule();
            final CarFragmentModule carFragmentModule = new CarFragmentModule();
            final ActivityScope scope = new ActivityScope(activity, CarAddStoreFactory.create(carAddModule));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = DoubleCheck.provider(
                    CarAddRouterFactory.create(carAddModule, scope.routerProvider,
                            CarAddCoordinatorFactory.create(carAddModule, scope.activityProvider, chromeNavigatorProvider)));
            // A new car: draft id -1 in the shared car store.
            final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider = typed(
                    CarFragmentInteractorFactory.create(carFragmentModule, carStoreProvider));
            return new CarAddComponent() {
                @Override
                public CarFragmentComponent.CarFragmentComponentBuilder carFragmentBuilder() {
                    return new CarFragmentComponent.CarFragmentComponentBuilder() {
                        private CarAddFragment view;

                        @Override
                        public CarFragmentComponent.CarFragmentComponentBuilder setView(CarAddFragment view) {
                            this.view = Preconditions.checkNotNull(view);
                            return this;
                        }

                        @Override
                        public CarFragmentComponent build() {
                            Preconditions.checkBuilderRequirement(view, CarAddFragment.class);
                            final CarAddFragment bound = view;
                            final Provider<CarAddPresenter> presenterProvider = DoubleCheck.provider(
                                    new Provider<CarAddPresenter>() {
                                        @Override
                                        public CarAddPresenter get() {
                                            return new CarEditPresenter(bound, authRepositoryProvider.get(),
                                                    carDraftProvider.get(), rideDataSourceProvider.get(),
                                                    scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                                                    analyticsTrackerProvider.get(), new TripCreationFactory(
                                                            bound.getString(R.string.car_create_screen)));
                                        }
                                    });
                            return new CarFragmentComponent() {
                                @Override
                                public void inject(CarAddFragment carFragment) {
                                    CarAddFragmentInjector.injectPresenter(carFragment, presenterProvider.get());
                                }

                                @Override
                                public CarComponent.CarComponentBuilder carBuilder() {
                                    return new CarComponentBuilderImpl(carDraftProvider, scope.routerProvider,
                                            scope.exceptionHandlerProvider, scope.errorComponentFactoryProvider);
                                }
                            };
                        }
                    };
                }

                @Override
                public void inject(CarAddActivity carAddActivity) {
                    // The screen's parts come through router() and errorHandler(); no field to fill.
                }

                @Override
                public ErrorComponent errorHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public RouterLifecycleBinder router() {
                    return routerLifecycleBinderProvider.get();
                }
            };
        }
    }

    private final class CarEditStandaloneComponentBuilderImpl implements CarEditStandaloneComponent.Builder {
        private CarEditStandaloneActivity activity;

        @Override
        public CarEditStandaloneComponent.Builder activity(CarEditStandaloneActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CarEditStandaloneComponent build() {
            Preconditions.checkBuilderRequirement(activity, CarEditStandaloneActivity.class);
            final CarEditStandaloneActivity bound = activity;
            final CarEditStandaloneModule module = new CarEditStandaloneModule();
            final ActivityScope scope = new ActivityScope(bound, typed(CarEditStandaloneStoreFactory.create(module)));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = DoubleCheck.provider(typed(
                    CarEditStandaloneServiceFactory.create(module, scope.routerProvider,
                            typed(CarEditStandaloneDialogsFactory.create(module, scope.activityProvider,
                                    chromeNavigatorProvider)))));
            // The car of a trip being created: draft id -2 in the shared car store.
            final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider = typed(
                    CarEditStandaloneInteractorFactory.create(module, carStoreProvider));
            final Provider<CarEditStandaloneView> presenterProvider = DoubleCheck.provider(
                    new Provider<CarEditStandaloneView>() {
                        @Override
                        public CarEditStandaloneView get() {
                            return new CarEditStandalonePresenter(bound, authRepositoryProvider.get(),
                                    carDraftProvider.get(), rideDataSourceProvider.get(), scope.routerProvider.get(),
                                    scope.exceptionHandlerProvider.get(), resourceProvider.get());
                        }
                    });
            return new CarEditStandaloneComponent() {
                @Override
                public void inject(CarEditStandaloneActivity activity) {
                    CarEditStandaloneInjector.injectPresenter(activity, presenterProvider.get());
                }

                @Override
                public ErrorComponent errorHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public RouterLifecycleBinder carService() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public CarComponent.CarComponentBuilder carBuilder() {
                    return new CarComponentBuilderImpl(carDraftProvider, scope.routerProvider,
                            scope.exceptionHandlerProvider, scope.errorComponentFactoryProvider);
                }
            };
        }
    }

    // Add a phone number to the profile (PhoneNumberActivity hosting PhoneVerificationFragment, ADD).

    private final class PhoneNumberComponentBuilderImpl implements belvario.carpool.ride.share.auth.AuthComponent.Builder {
        private PhoneNumberActivity activity;

        @Override
        public belvario.carpool.ride.share.auth.AuthComponent.Builder bindActivity(PhoneNumberActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.auth.AuthComponent build() {
            Preconditions.checkBuilderRequirement(activity, PhoneNumberActivity.class);
            final belvario.carpool.ride.share.auth.AuthModule phoneAuthModule = new belvario.carpool.ride.share.auth.AuthModule();
            final GoogleSignInModule googleSignInModule = new GoogleSignInModule();
            final ActivityScope scope = new ActivityScope(activity, typed(
                    belvario.carpool.ride.share.auth.RequestFactory.create(phoneAuthModule)));
            final Provider<Integer> requestCodeProvider = typed(
                    belvario.carpool.ride.share.auth.CodeLengthFactory.create(phoneAuthModule));
            final Provider<QueryRelay> queryRelayProvider = DoubleCheck.provider(typed(QueryRelayFactory.getInstance()));
            final Provider<AuthEventSubject> authEventSubjectProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.auth.AuthModelFactory.create(phoneAuthModule)));
            final Provider<CodeVerificationPresenter> codeVerificationPresenterProvider = DoubleCheck.provider(typed(
                    CodeVerificationPresenterFactory.create(authEventSubjectProvider,
                            ActivityComponent.<ru.pelraro.libverify.controls.VerificationController>typed(
                                    phoneVerificationControllerProvider),
                            authRepositoryProvider, scope.exceptionHandlerProvider)));
            final Provider<HintPicker> hintPickerProvider = DoubleCheck.provider(typed(HintPickerFactory.create(
                    typed(GoogleApiClientFactory.create(googleSignInModule, scope.activityProvider)),
                    scope.activityProvider, requestCodeProvider)));
            final Provider<belvario.carpool.ride.share.services.analytics.factories.LoginFactory> loginFactoryProvider =
                    typed(belvario.carpool.ride.share.services.analytics.factories.LoginFactoryProvider.create(
                            resourceProvider));
            final Provider<QueryPresenter> queryPresenterProvider = DoubleCheck.provider(typed(
                    QueryPresenterFactory.create(queryRelayProvider, requestCodeProvider)));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.auth.RouteFactory.create(phoneAuthModule, scope.routerProvider,
                            scope.activityRouter())));
            return new belvario.carpool.ride.share.auth.AuthComponent() {
                @Override
                public QueryPresenter authRouter() {
                    return queryPresenterProvider.get();
                }

                @Override
                public RouterLifecycleBinder router() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public ErrorComponent exceptionHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public PhoneComponent.Builder authComponent() {
                    return new PhoneComponentBuilderImpl(scope, loginFactoryProvider, codeVerificationPresenterProvider,
                            hintPickerProvider, queryRelayProvider);
                }
            };
        }
    }

    // About screen.

    private final class AboutComponentBuilderImpl implements AboutComponent.AboutComponentBuilder {
        private AboutActivity activity;

        @Override
        public AboutComponent.AboutComponentBuilder setActivity(AboutActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AboutComponent build() {
            Preconditions.checkBuilderRequirement(activity, AboutActivity.class);
            final AboutActivity bound = activity;
            final AboutModule aboutModule = new AboutModule();
            final ActivityScope scope = new ActivityScope(bound, typed(RepositoryFactory.create(aboutModule)));
            final Provider<AboutPresenter> presenterProvider = DoubleCheck.provider(typed(AboutPresenterImpl_Factory.create(
                    scope.exceptionHandlerProvider, InstanceFactory.<AboutPresenter.AboutView>create(bound),
                    scope.routerProvider,
                    new Provider<belvario.carpool.ride.share.services.appversion.AppVersionProvider>() {
                        @Override
                        public belvario.carpool.ride.share.services.appversion.AppVersionProvider get() {
                            return new belvario.carpool.ride.share.services.appversion.PackageAppVersionProvider(
                                    applicationProvider.get());
                        }
                    }, resourceProvider)));
            final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider = DoubleCheck.provider(typed(
                    RideGatewayFactory.create(aboutModule, scope.routerProvider, scope.activityRouter())));
            return new AboutComponent() {
                @Override
                public void inject(AboutActivity activity) {
                    AboutActivityInjector.injectPresenter(activity, presenterProvider.get());
                }

                @Override
                public RouterLifecycleBinder getRideGateway() {
                    return routerLifecycleBinderProvider.get();
                }

                @Override
                public ErrorComponent getErrorHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public PresenterLifecycle getAboutView() {
                    return ActivityComponent.<PresenterLifecycle>typed(AboutViewFactory.create(aboutModule,
                            presenterProvider)).get();
                }
            };
        }
    }

    /**
     * The phone chooser dialog, shared by every screen whose component is a
     * DialogPresenterComponentProvider.
     */
    final class DialogPresenterComponentBuilderImpl implements DialogPresenterComponent.Builder {
        private PhoneChoiceDialog dialog;
        private PhonePickerEventFactory eventFactory;

        DialogPresenterComponentBuilderImpl(Object parent) {
        }

        @Override
        public DialogPresenterComponent.Builder setAlertDialog(PhoneChoiceDialog mAlertDialog) {
            this.dialog = Preconditions.checkNotNull(mAlertDialog);
            return this;
        }

        @Override
        public DialogPresenterComponent.Builder setAnalyticsFactory(PhonePickerEventFactory mAnalyticsFactory) {
            this.eventFactory = Preconditions.checkNotNull(mAnalyticsFactory);
            return this;
        }

        @Override
        public DialogPresenterComponent build() {
            Preconditions.checkBuilderRequirement(dialog, PhoneChoiceDialog.class);
            Preconditions.checkBuilderRequirement(eventFactory, PhonePickerEventFactory.class);
            final PhoneChoiceDialog boundDialog = dialog;
            final PhonePickerEventFactory boundFactory = eventFactory;
            return new DialogPresenterComponent() {
                @Override
                public void inject(PhoneChoiceDialog dialog) {
                    PhoneChoiceDialogInjector.injectPresenter(dialog, new PhoneChoicePresenter(boundDialog,
                            analyticsTrackerProvider.get(), boundFactory));
                }
            };
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Tutorial
    // ---------------------------------------------------------------------------------------------

    private final class TutorialComponentBuilderImpl implements TutorialComponent.TutorialComponentBuilder {
        private TutorialActivity activity;

        @Override
        public TutorialComponent.TutorialComponentBuilder setActivity(TutorialActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public TutorialComponent build() {
            Preconditions.checkBuilderRequirement(activity, TutorialActivity.class);
            return new TutorialComponentImpl(this);
        }
    }

    private final class TutorialComponentImpl implements TutorialComponent {
        private final TutorialModule tutorialModule = new TutorialModule();
        private final PermissionsEventModule permissionsEventModule = new PermissionsEventModule();
        private Provider<TutorialActivity> activityProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<Router> routerProvider;
        private Provider<ErrorHandlerSet> errorHandlerSetProvider;
        private Provider<ExceptionHandler> exceptionHandlerProvider;
        private Provider<ErrorComponentFactory> errorComponentFactoryProvider;
        private Provider<ErrorComponent> errorComponentProvider;
        private Provider<TutorialNavigationPresenter> navigationPresenterProvider;
        private Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private Provider<PermissionResultRelay> permissionResultRelayProvider;
        private Provider<TutorialFactory> tutorialFactoryProvider;
        private Provider<PermissionChecker> permissionCheckerProvider;
        private Provider<LocationPermissionRequester> locationPermissionRequesterProvider;
        private Provider<SplashInteractor> splashInteractorProvider;
        private Provider<PermissionGateway> permissionGatewayProvider;
        private Provider<TutorialPresenter> tutorialPresenterProvider;
        private Provider<PresenterLifecycle> permissionsComponentProvider;
        private Provider<TutorialAnalyticsComponent> tutorialAnalyticsComponentProvider;
        private Provider<LocationSettingsChecker> locationSettingsCheckerProvider;
        private Provider<PermissionFactory> permissionFactoryProvider;

        private TutorialComponentImpl(TutorialComponentBuilderImpl builder) {
            initialize(builder);
        }

        private void initialize(TutorialComponentBuilderImpl builder) {
            this.activityProvider = InstanceFactory.create(builder.activity);
            this.fragmentActivityProvider = typed(activityProvider);
            this.routerProvider = DoubleCheck.provider(ContainerFactory.create(tutorialModule, screenStoreProvider));
            this.errorHandlerSetProvider = DoubleCheck.provider(typed(
                    ProvideErrorSourceFactory.create(errorModule, fragmentActivityProvider)));
            this.exceptionHandlerProvider = DefaultExceptionHandlerFactory.create(errorModule, errorHandlerSetProvider);
            this.errorComponentFactoryProvider = DoubleCheck.provider(typed(ExceptionReporterFactory.create(errorModule,
                    errorHandlerSetProvider, fragmentActivityProvider, routerProvider)));
            this.errorComponentProvider = DoubleCheck.provider(typed(
                    ExceptionHandlerFactory.create(errorModule, errorComponentFactoryProvider)));
            this.navigationPresenterProvider = TutorialNavigationPresenterFactory.create(activityProvider,
                    chromeNavigatorProvider);
            this.routerLifecycleBinderProvider = DoubleCheck.provider(TutorialPresenterFactory.create(tutorialModule,
                    routerProvider, navigationPresenterProvider));
            this.permissionResultRelayProvider = DoubleCheck.provider(TutorialViewFactory.create(tutorialModule));
            this.tutorialFactoryProvider = TutorialFactoryProvider.create(tutorialModule, resourceProvider);
            this.permissionCheckerProvider = typed(RxPermissionCheckerFactory.of(fragmentActivityProvider));
            this.locationPermissionRequesterProvider = belvario.carpool.ride.share.di.BookingUseCaseFactory.create(
                    locationModule, permissionCheckerProvider, locationGateProvider, preferenceStoreProvider);
            this.splashInteractorProvider = SplashInteractorFactory.create(preferenceStoreProvider,
                    configExperimentFlagsProvider, appLaunchInteractorProvider, locationPermissionRequesterProvider);
            this.permissionGatewayProvider = DoubleCheck.provider(typed(LocationPermissionGatewayFactory.create(
                    locationPermissionRequesterProvider, locationMonitorProvider, preferenceStoreProvider,
                    geoPermissionConfigProvider, splashInteractorProvider)));
            this.tutorialPresenterProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.ui.tutorial.TutorialPresenterFactory.create(typed(activityProvider),
                            splashInteractorProvider, routerProvider, exceptionHandlerProvider,
                            permissionResultRelayProvider, analyticsTrackerProvider, tutorialFactoryProvider,
                            userPropertySetterProvider)));
            this.permissionsComponentProvider = PermissionsComponentFactory.create(tutorialModule,
                    tutorialPresenterProvider);
            this.tutorialAnalyticsComponentProvider = AnalyticsComponentFactory.create(tutorialModule,
                    analyticsTrackerProvider, tutorialFactoryProvider);
            this.locationSettingsCheckerProvider = DoubleCheck.provider(new Provider<LocationSettingsChecker>() {
                @Override
                public LocationSettingsChecker get() {
                    return new LocationSettingsChecker(activityProvider.get(), locationGateProvider.get());
                }
            });
            this.permissionFactoryProvider = PermissionsEventFactory.create(permissionsEventModule, resourceProvider);
        }

        @Override
        public LocationSettingsChecker getLocationProvider() {
            return locationSettingsCheckerProvider.get();
        }

        @Override
        public ErrorComponent getErrorHandler() {
            return errorComponentProvider.get();
        }

        @Override
        public TutorialPageInjector.TutorialPageInjectorBuilder getPageBuilder() {
            return new TutorialPageInjector.TutorialPageInjectorBuilder() {
                private TutorialPermissionFragment page;

                @Override
                public TutorialPageInjector.TutorialPageInjectorBuilder setPage(TutorialPermissionFragment page) {
                    this.page = Preconditions.checkNotNull(page);
                    return this;
                }

                @Override
                public TutorialPageInjector build() {
                    Preconditions.checkBuilderRequirement(page, TutorialPermissionFragment.class);
                    final TutorialPermissionFragment fragment = page;
                    return new TutorialPageInjector() {
                        @Override
                        public void inject(TutorialPermissionFragment page) {
                            TutorialPermissionFragmentInjector.injectPresenter(page, ActivityComponent.<TutorialPermissionPresenter>typed(
                                    TutorialPermissionPresenterFactory.create(
                                            InstanceFactory.<TutorialPermissionPresenter.TutorialPermissionView>create(fragment),
                                            locationPermissionRequesterProvider, exceptionHandlerProvider,
                                            analyticsTrackerProvider, tutorialFactoryProvider)).get());
                            TutorialPermissionFragmentInjector.injectPermissionHandler(page, new LocationPresenter(
                                    fragment, permissionGatewayProvider.get(), exceptionHandlerProvider.get(),
                                    permissionResultRelayProvider.get(), analyticsTrackerProvider.get(),
                                    permissionFactoryProvider.get()));
                        }
                    };
                }
            };
        }

        @Override
        public TutorialFragmentInjector.TutorialFragmentInjectorBuilder getFragmentBuilder() {
            return new TutorialFragmentInjector.TutorialFragmentInjectorBuilder() {
                private TutorialMotivationFragment fragment;

                @Override
                public TutorialFragmentInjector.TutorialFragmentInjectorBuilder setFragment(TutorialMotivationFragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public TutorialFragmentInjector build() {
                    Preconditions.checkBuilderRequirement(fragment, TutorialMotivationFragment.class);
                    return new TutorialFragmentInjector() {
                        @Override
                        public void inject(TutorialMotivationFragment tutorial) {
                            TutorialMotivationFragmentInjector.injectPresenter(tutorial, ActivityComponent.<belvario.carpool.ride.share.ui.tutorial.TutorialMotivationListener>typed(
                                    TutorialMotivationPresenterFactory.create(routerProvider, analyticsTrackerProvider,
                                            tutorialFactoryProvider)).get());
                        }
                    };
                }
            };
        }

        @Override
        public TutorialAnalyticsComponent getTutorialAnalyticsComponent() {
            return tutorialAnalyticsComponentProvider.get();
        }

        @Override
        public PresenterLifecycle getPermissionsComponent() {
            return permissionsComponentProvider.get();
        }

        @Override
        public void inject(TutorialActivity activity) {
            TutorialActivityInjector.injectPresenter(activity, tutorialPresenterProvider.get());
        }

        @Override
        public RouterLifecycleBinder getPresenter() {
            return routerLifecycleBinderProvider.get();
        }
    }

}
