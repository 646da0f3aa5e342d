/*
 * Builds the object graphs of the trip details screen, the booking screen and the meet point
 * picker. Each of the three top-level builders takes the root ActivityComponent, checks its
 * required arguments and, on build, wraps the activity and a screen-specific Router provider in an
 * ActivityScope. Presenters are then wired from that scope and the root's providers. The
 * passenger, driver, map and dialog components handed out by TripInfoActivityComponentImpl read
 * that one scope, so a screen's presenters get the same router and exception handler providers.
 * Activity-level presenters are cached with DoubleCheck, while interactors built in anonymous
 * providers or inject methods are new on every call. The static helpers are shared between these
 * screens.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.booking.di.BookingComponent;
import belvario.carpool.ride.share.booking.di.BookingModule;
import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.di.dialog.DialogInjector;
import belvario.carpool.ride.share.di.profile.verification.documents.DialogSubcomponent;
import belvario.carpool.ride.share.dialog.component.DialogComponent;
import belvario.carpool.ride.share.dialog.component.DialogPresenterComponent;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.interactor.DelayProviderImpl;
import belvario.carpool.ride.share.interactor.InitialStepInteractor;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractorImpl;
import belvario.carpool.ride.share.interactor.fare.ExpiryCheckerImpl;
import belvario.carpool.ride.share.interactor.sharing2.TripConfigInteractorImpl;
import belvario.carpool.ride.share.interactor.trip.TripBookWarningInteractorImpl;
import belvario.carpool.ride.share.interactor.trip.TripInfoDriverInteractor;
import belvario.carpool.ride.share.interactor.trip.TripInfoDriverInteractorImpl;
import belvario.carpool.ride.share.interactor.trip.TripPointsInteractor;
import belvario.carpool.ride.share.interactor.trip.TripViewersInteractor;
import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractor;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractorImpl;
import belvario.carpool.ride.share.interactor.tripbooking.TripUpdateServiceImpl;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigator.ScreenNavigator;
import belvario.carpool.ride.share.permissions.module.PermissionsComponent;
import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.repository.TripRecordRepositoryImpl;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhoneMaskFactory;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripViewersEvents;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.tripinfo.di.AddTooDialogProvider;
import belvario.carpool.ride.share.tripinfo.di.AnalyticsFactoryProvider;
import belvario.carpool.ride.share.tripinfo.di.EditTripDialogInjector;
import belvario.carpool.ride.share.tripinfo.di.InfoDialogEventFactoryProvider;
import belvario.carpool.ride.share.tripinfo.di.MeetPointMapComponent;
import belvario.carpool.ride.share.tripinfo.di.PlateEventProvider;
import belvario.carpool.ride.share.tripinfo.di.PromoCodeWhereProvider;
import belvario.carpool.ride.share.tripinfo.di.RouteMapComponent;
import belvario.carpool.ride.share.tripinfo.di.TripDetailsComponent;
import belvario.carpool.ride.share.tripinfo.di.TripDetailsEventsProvider;
import belvario.carpool.ride.share.tripinfo.di.TripDetailsModule;
import belvario.carpool.ride.share.tripinfo.di.TripDialogModule;
import belvario.carpool.ride.share.tripinfo.di.TripEventFactoryProvider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoControllerProvider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoModelProvider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoModule;
import belvario.carpool.ride.share.tripinfo.di.TripInfoPresenterProvider;
import belvario.carpool.ride.share.tripinfo.di.TripRepositoryFactory;
import belvario.carpool.ride.share.tripinfo.di.TripRouteInfoComponent;
import belvario.carpool.ride.share.tripinfo.di.TripRouteStoreProvider;
import belvario.carpool.ride.share.tripinfo.di.TripServiceFactory;
import belvario.carpool.ride.share.ui.booking.BookingActivity;
import belvario.carpool.ride.share.ui.booking.BookingInjector;
import belvario.carpool.ride.share.ui.booking.BookingPresenter;
import belvario.carpool.ride.share.ui.booking.BookingPricePresenter;
import belvario.carpool.ride.share.ui.booking.BookingPricePresenterImpl;
import belvario.carpool.ride.share.ui.booking.BookingPresenterImplFactory;
import belvario.carpool.ride.share.ui.image.ImagePickerPresenter;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.mapping.PhoneItemsBuilder;
import belvario.carpool.ride.share.ui.tripinfo.DriverFragmentInjector;
import belvario.carpool.ride.share.ui.tripinfo.DriverTripInfoFragment;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivityInjector;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoInjectors;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoPassengerFragment;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoPresenterFactory;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoViewFactory;
import belvario.carpool.ride.share.ui.tripinfo.TripSummaryPresenter;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDetailsMapper;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDriverMapper;
import belvario.carpool.ride.share.ui.tripinfo.widget.DriverWarningFormatter;
import belvario.carpool.ride.share.ui.tripinfo.widget.PassengerWarningFormatter;
import belvario.carpool.ride.share.ui.viewer.ViewerPresenterFactory;
import belvario.carpool.ride.share.ui.viewer.ViewersFragment;
import belvario.carpool.ride.share.ui.viewer.ViewersInjector;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatterFactory;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The subcomponents of the trip details part (trip details, booking, meet point), written the way
 * the generated ActivityComponent writes its own: each takes the root and reads its providers.
 */
final class TripInfoComponents {

    /**
     * Only static members and nested classes are used; the private constructor keeps the class
     * from being instantiated.
     */
    private TripInfoComponents() {
    }

    // Trip details (TripInfoActivity and its driver, passenger, map and viewers fragments).

    static final class TripInfoActivityComponentBuilderImpl implements TripInfoActivityComponent.Builder {
        private final ActivityComponent root;
        /**
         * Stays null until activity() is called; build() refuses to run while it is null.
         */
        private TripInfoActivity activity;

        TripInfoActivityComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public TripInfoActivityComponent.Builder activity(TripInfoActivity tripInfoActivity) {
            // Dagger's checkNotNull throws NullPointerException at once, so a null activity is
            // rejected here instead of surfacing later inside a presenter.
            this.activity = Preconditions.checkNotNull(tripInfoActivity);
            return this;
        }

        @Override
        public TripInfoActivityComponent build() {
            // Throws IllegalStateException naming TripInfoActivity when activity() was never
            // called, so no component is built without its activity.
            Preconditions.checkBuilderRequirement(activity, TripInfoActivity.class);
            // Each build() makes a fresh component, so two builds from one builder get separate
            // scopes and separate cached presenters.
            return new TripInfoActivityComponentImpl(root, activity);
        }
    }

    /**
     * Activity-level graph of the trip details screen. The constructor builds the scope and the
     * providers; the builders returned below create fragment and dialog components that read those
     * same providers through the enclosing instance.
     */
    static final class TripInfoActivityComponentImpl implements TripInfoActivityComponent {
        private final ActivityComponent root;
        /**
         * The three modules are created in field initializers, which run before the constructor
         * body, so the factory calls in the constructor can already pass them on.
         */
        private final TripInfoModule tripInfoModule = new TripInfoModule();
        private final TripDetailsModule tripDetailsModule = new TripDetailsModule();
        private final TripDialogModule tripDialogModule = new TripDialogModule();
        /**
         * Wraps this activity together with the trip Router; the child components below take their
         * router, exception handler, error component and location helpers from here.
         */
        private final ActivityComponent.ActivityScope scope;
        /**
         * The presenter provider is cached; the other Provider fields are assigned in the
         * constructor and read by the inner components and the builders returned below.
         */
        private final Provider<TripSummaryPresenter> presenterProvider;
        private final Provider<Navigator> navigatorProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<ViewersPlateInteractor> viewersPlateInteractorProvider;
        private final Provider<TripBookingInteractor> tripBookingInteractorProvider;
        private final Provider<BankCardBindInteractor> bankCardBindInteractorProvider;
        private final Provider<RatePassConfig> ratePassConfigProvider;
        private final Provider<ProfileViewMapper> profileViewMapperProvider;

        TripInfoActivityComponentImpl(final ActivityComponent root, final TripInfoActivity activity) {
            this.root = root;
            // The activity itself as a FragmentActivity provider, for the trip repository factory
            // and the navigator factory that want one.
            final Provider<FragmentActivity> activityProvider = InstanceFactory.<FragmentActivity>create(activity);
            // Must be assigned before the statements below that read scope.routerProvider as an
            // eager argument, such as the router binder's factory call.
            this.scope = root.new ActivityScope(activity, TripRepositoryFactory.create(tripInfoModule, activityProvider));
            // DoubleCheck runs the inner get() once and returns that same TripSummaryPresenter
            // afterwards, so repeated inject calls on the activity share one presenter built with
            // the builder's activity.
            this.presenterProvider = DoubleCheck.provider(new Provider<TripSummaryPresenter>() {
                @Override
                public TripSummaryPresenter get() {
                    return new TripSummaryPresenter(activity, root.tripInteractorProvider.get(),
                            scope.exceptionHandlerProvider.get(), scope.routerProvider.get());
                }
            });
            // Cached like the presenter, so the router binder and any later caller see one
            // navigator instance.
            this.navigatorProvider = DoubleCheck.provider(ActivityComponent.<Navigator>typed(
                    // The navigator hands the search and my_trips tabs to the application Router.
                    TripInfoPresenterProvider.create(tripInfoModule, activityProvider,
                            ActivityComponent.<Router>typed(AppServiceFactory.create(root.appModule, root.applicationProvider)),
                            ActivityComponent.typed(TripInfoModelProvider.create(tripInfoModule)),
                            root.chromeNavigatorProvider)));
            // Receives the navigatorProvider field value as an argument, so that field has to be
            // assigned first. No DoubleCheck wraps this provider, so whether provideTripInfoStore
            // returns one binder or a new one per call rests on TripInfoControllerProvider.
            this.routerLifecycleBinderProvider = ActivityComponent.typed(TripInfoControllerProvider.create(
                    tripInfoModule, scope.routerProvider, navigatorProvider));
            // A plain anonymous provider: each get() builds a new BankCardBindInteractorImpl over
            // the root's bank card repository, so the viewers interactor and the driver interactor
            // each get their own.
            this.bankCardBindInteractorProvider = new Provider<BankCardBindInteractor>() {
                @Override
                public BankCardBindInteractor get() {
                    return new BankCardBindInteractorImpl(root.bankCardRepositoryProvider.get());
                }
            };
            // Asks the remote config module for the rate config on every get() instead of keeping
            // the first result.
            this.ratePassConfigProvider = new Provider<RatePassConfig>() {
                @Override
                public RatePassConfig get() {
                    return root.remoteConfigModule.provideRatePassConfig(root.compositeRemoteConfigProvider.get());
                }
            };
            // Builds a whole TripViewersInteractor on every get(), with a new booking warning
            // interactor, flag source, trip config, expiry checker, delay provider and bank card
            // interactor; the remaining arguments come from the root's providers.
            this.viewersPlateInteractorProvider = new Provider<ViewersPlateInteractor>() {
                @Override
                public ViewersPlateInteractor get() {
                    return new TripViewersInteractor(root.authRepositoryProvider.get(), root.tripInteractorProvider.get(),
                            root.shareLinkInteractorProvider.get(), bookWarning(root),
                            flags(root),
                            new TripConfigInteractorImpl(root.remoteConfigModule.provideBookingTextProvider(
                                    root.compositeRemoteConfigProvider.get())),
                            root.profileCacheLoaderProvider.get(),
                            new ExpiryCheckerImpl(root.tripRepositoryProvider.get(),
                                    root.remoteConfigModule.provideReturnTripConfig(root.compositeRemoteConfigProvider.get())),
                            new DelayProviderImpl(), bankCardBindInteractorProvider.get(),
                            root.plateInteractorProvider.get(), root.supportLinksProvider.get(),
                            root.tripListInteractorProvider.get(), root.resourceProvider.get(),
                            root.tripInfoConfigProvider.get());
                }
            };
            // Delegates to the static tripBooking helper, which the booking screen's presenter
            // provider also calls, so both screens share the wiring but get separate instances.
            this.tripBookingInteractorProvider = new Provider<TripBookingInteractor>() {
                @Override
                public TripBookingInteractor get() {
                    return tripBooking(root);
                }
            };
            // Each get() wraps a new ProfileViewMapper around the formatter from
            // TripLabelFormatterFactory.getInstance(); the passenger's TripDriverMapper and the
            // driver's TripDetailsMapper both start from it.
            this.profileViewMapperProvider = new Provider<ProfileViewMapper>() {
                @Override
                public ProfileViewMapper get() {
                    return new ProfileViewMapper(ActivityComponent.<TripLabelFormatter>typed(
                            TripLabelFormatterFactory.getInstance()).get());
                }
            };
        }

        @Override
        public void inject(TripInfoActivity activity) {
            // Sets the cached presenter on the activity passed in; the presenter was built with
            // the activity given to the builder, not with this argument.
            TripInfoActivityInjector.injectPresenter(activity, presenterProvider.get());
        }

        @Override
        public RouterLifecycleBinder provideTripInfoStore() {
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public ErrorComponent provideErrorHandler() {
            // The error component comes from the activity scope, the same one the child components
            // use.
            return scope.errorComponentProvider.get();
        }

        @Override
        public TripDetailsComponent.TripDetailsComponentBuilder tripDetailsBuilder() {
            // A new builder on each call; it needs the passenger fragment before build() and
            // rejects null the same way the activity builder does.
            return new TripDetailsComponent.TripDetailsComponentBuilder() {
                private TripInfoPassengerFragment fragment;

                @Override
                public TripDetailsComponent.TripDetailsComponentBuilder view(TripInfoPassengerFragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public TripDetailsComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, TripInfoPassengerFragment.class);
                    // PassengerComponentImpl is an inner class, so it reaches this component's
                    // providers, modules and scope through the enclosing instance.
                    return new PassengerComponentImpl(fragment);
                }
            };
        }

        /**
         * The passenger's trip screen (TripInfoPassengerFragment): its trip presenter, the price
         * presenter of the booking part and the plate and promo code views inside it.
         */
        private final class PassengerComponentImpl implements TripDetailsComponent {
            private final TripInfoPassengerFragment fragment;
            /**
             * One Where provider per passenger component, built when the component is constructed
             * and passed to both the promo codes and the plate view group builders, so both get
             * the same Where.
             */
            private final Provider<PromoCodeEventFactory.Where> whereProvider =
                    ActivityComponent.typed(PromoCodeWhereProvider.create(tripDetailsModule));

            PassengerComponentImpl(TripInfoPassengerFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void inject(TripInfoPassengerFragment fragment) {
                // Builds a new trip presenter on every call: this component's own providers used
                // here are not cached, so a new viewers interactor, booking interactor and mapper
                // chain come with each inject. The analytics factories are created from
                // tripDetailsModule and tripDialogModule over the root's resource provider.
                TripInfoInjectors.setTripInfoPresenter(fragment, TripInfoViewFactory.newInstance(fragment,
                        viewersPlateInteractorProvider.get(), root.tripInfoConfigProvider.get(),
                        ratePassConfigProvider.get(), tripBookingInteractorProvider.get(), scope.routerProvider.get(),
                        scope.exceptionHandlerProvider.get(), root.resourceProvider.get(),
                        new TripDriverMapper(profileViewMapperProvider.get(), new LastActiveMapper(root.resourceProvider.get()),
                                root.tripInfoConfigProvider.get(), new PhoneItemsBuilder()),
                        root.analyticsTrackerProvider.get(),
                        TripDetailsEventsProvider.create(tripDetailsModule, root.resourceProvider).provideTripDetailsEvents(),
                        ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory>typed(
                                AddTooDialogProvider.create(tripDetailsModule, root.resourceProvider)).get(),
                        ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory>typed(
                                InfoDialogEventFactoryProvider.create(tripDetailsModule, root.resourceProvider)).get(),
                        ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory>typed(
                                TripEventFactoryProvider.create(tripDetailsModule, root.resourceProvider)).get(),
                        new PassengerWarningFormatter(root.resourceProvider.get()), root.performanceMonitorProvider.get(),
                        root.loggerProvider.get(),
                        ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents>typed(
                                belvario.carpool.ride.share.tripinfo.di.AddCarEventProvider.create(tripDialogModule,
                                        root.resourceProvider)).get(),
                        new PhoneMaskFactory(root.resourceProvider.get())));
                // The fragment doubles as the BookingPriceListener. The price presenter gets the
                // same scope router and exception handler as the trip presenter set just before
                // it, and its booking events come from AnalyticsFactoryProvider over
                // tripDetailsModule.
                TripInfoInjectors.setBookingPresenter(fragment, pricePresenter(root, fragment, scope.routerProvider.get(),
                        scope.exceptionHandlerProvider.get(), ActivityComponent.<BookingActionFactory>typed(
                                AnalyticsFactoryProvider.create(tripDetailsModule, root.resourceProvider)).get()));
            }

            @Override
            public PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder getPaymentSubcomponent() {
                // Each call makes a new builder in the root, handed the scope's router and
                // exception handler providers plus this component's whereProvider.
                return root.new PromoCodesViewGroupComponentBuilderImpl(scope.routerProvider,
                        scope.exceptionHandlerProvider, whereProvider);
            }

            @Override
            public PlateViewGroupComponent.Builder getRatingSubcomponent() {
                // Gets the same three providers as the promo codes builder, whereProvider
                // included.
                return root.new PlateViewGroupComponentBuilderImpl(scope.routerProvider,
                        scope.exceptionHandlerProvider, whereProvider);
            }

            @Override
            public DialogComponent.Builder dialogComponentBuilder() {
                // Uses the enclosing activity component's contact dialog builder, which the driver
                // component uses too.
                return contactDialogBuilder();
            }

            @Override
            public DialogSubcomponent.DialogSubcomponentBuilder dialogSubcomponentBuilder() {
                // Qualified with TripInfoActivityComponentImpl.this because this class declares a
                // method of the same name; an unqualified call would call itself and recurse until
                // the stack overflows.
                return TripInfoActivityComponentImpl.this.dialogSubcomponentBuilder();
            }

            @Override
            public ScreenNavigator.Builder getBuilder() {
                // Unlike the other builders here, build() checks no requirement; the navigator it
                // returns acts on the dialog passed to navigateTo.
                return new ScreenNavigator.Builder() {
                    private belvario.carpool.ride.share.ui.returntrip.ReturnTripDialog dialog;

                    @Override
                    public ScreenNavigator.Builder withScreen(
                            belvario.carpool.ride.share.ui.returntrip.ReturnTripDialog returnTripDialog) {
                        this.dialog = returnTripDialog;
                        return this;
                    }

                    @Override
                    public ScreenNavigator build() {
                        return new ScreenNavigator() {
                            @Override
                            public void navigateTo(
                                    belvario.carpool.ride.share.ui.returntrip.ReturnTripDialog returnTripDialog) {
                                // Binds a new return trip presenter to the given dialog on every
                                // call, using the scope's location interactor, router and
                                // exception handler, the root analytics tracker and a new
                                // ReturnTripEventFactory.
                                belvario.carpool.ride.share.ui.returntrip.ReturnTripDialogBinder.setPresenter(returnTripDialog,
                                        belvario.carpool.ride.share.ui.returntrip.ReturnTripPresenterFactory.create(returnTripDialog,
                                                scope.locationInteractor().get(), scope.routerProvider.get(),
                                                scope.exceptionHandlerProvider.get(), root.analyticsTrackerProvider.get(),
                                                new belvario.carpool.ride.share.services.analytics.factories.ReturnTripEventFactory(
                                                        root.resourceProvider.get())));
                            }
                        };
                    }
                };
            }
        }

        @Override
        public TripInfoComponent.TripInfoComponentBuilder tripsListBuilder() {
            // A new builder on each call; it requires a DriverTripInfoFragment before build().
            return new TripInfoComponent.TripInfoComponentBuilder() {
                private DriverTripInfoFragment fragment;

                @Override
                public TripInfoComponent.TripInfoComponentBuilder fragment(DriverTripInfoFragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public TripInfoComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, DriverTripInfoFragment.class);
                    // The component takes no arguments; the fragment it works on is the one later
                    // handed to inject.
                    return new DriverComponentImpl();
                }
            };
        }

        /**
         * The driver's trip screen (DriverTripInfoFragment): its presenter and the car photo picker.
         */
        private final class DriverComponentImpl implements TripInfoComponent {
            /**
             * One session state store per driver component: TripInteractorImpl and the
             * ActiveTripInteractor built in meetPointInteractor get this same instance.
             */
            private final belvario.carpool.ride.share.data.trip.SessionStateStore requestStore =
                    new belvario.carpool.ride.share.data.trip.SessionStateStore();

            private belvario.carpool.ride.share.repository.RouteRepository routeRepository;

            /** One route store for the screen: the trip steps and the meet point editing share it. */
            belvario.carpool.ride.share.repository.RouteRepository routeRepository() {
                // The first call builds the repository from TripRouteStoreProvider over the root
                // API service; the null check makes later calls on this component return that
                // instance.
                if (routeRepository == null) {
                    routeRepository = ActivityComponent.<belvario.carpool.ride.share.repository.RouteRepository>typed(
                            TripRouteStoreProvider.create(tripDialogModule, root.apiServiceProvider)).get();
                }
                return routeRepository;
            }

            /**
             * Takes the caller's TripInteractor so the meet point interactor and the driver
             * interactor work on the same trip steps; the ActiveTripInteractor beside it gets the
             * meet point source from its own rideMeetPoints call.
             */
            belvario.carpool.ride.share.interactor.trip.MeetPointInteractor meetPointInteractor(
                    belvario.carpool.ride.share.interactor.trip.TripInteractor tripSteps) {
                return new belvario.carpool.ride.share.interactor.trip.MeetPointInteractorImpl(tripSteps,
                        new belvario.carpool.ride.share.interactor.trip.ActiveTripInteractor(
                                root.locationRepositoryProvider.get(), requestStore, routeRepository(),
                                root.tripRepositoryProvider.get(), root.dateTimeCombinerProvider.get(),
                                scope.locationInteractor().get(), rideMeetPoints(root)));
            }

            @Override
            public void inject(final DriverTripInfoFragment fragment) {
                // Built once and first because both meetPointInteractor and the driver interactor
                // take it; creating it here is what makes both hold the same instance.
                final belvario.carpool.ride.share.interactor.trip.TripInteractor tripSteps =
                        new belvario.carpool.ride.share.interactor.trip.TripInteractorImpl(routeRepository(),
                                requestStore, root.tripRepositoryProvider.get(), root.carStoreProvider.get(),
                                ActivityComponent.<belvario.carpool.ride.share.interactor.createtrip.TripMerger>typed(
                                        belvario.carpool.ride.share.interactor.createtrip.TripMergerFactory.getInstance()).get());
                // A new driver interactor per inject, with its own booking warning, initial step
                // interactor and bank card interactor; the profile cache loader is passed twice,
                // once inside InitialStepInteractor and once directly.
                TripInfoDriverInteractor interactor = new TripInfoDriverInteractorImpl(root.authRepositoryProvider.get(),
                        root.tripInteractorProvider.get(), root.shareLinkInteractorProvider.get(), bookWarning(root),
                        new InitialStepInteractor(root.profileCacheLoaderProvider.get()), root.rideDataSourceProvider.get(),
                        rideMeetPoints(root), meetPointInteractor(tripSteps), tripSteps, bankCardBindInteractorProvider.get(),
                        root.profileCacheLoaderProvider.get(), root.resourceProvider.get());
                // TripInfoPresenterFactory.create returns the presenter itself here; it gets the
                // driver interactor above, a TripDetailsMapper over a new ProfileViewMapper, the
                // scope router and the RouterProvider from TripServiceFactory.
                DriverFragmentInjector.setPresenter(fragment, TripInfoPresenterFactory.create(fragment, interactor,
                        root.tripInfoConfigProvider.get(), ratePassConfigProvider.get(), scope.routerProvider.get(),
                        scope.exceptionHandlerProvider.get(), root.resourceProvider.get(),
                        new TripDetailsMapper(profileViewMapperProvider.get(), root.tripInfoConfigProvider.get()),
                        new CurrencyFormatter(),
                        TripDetailsEventsProvider.create(tripDetailsModule, root.resourceProvider).provideTripDetailsEvents(),
                        ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.ClickEvents>typed(
                                PlateEventProvider.create(tripDialogModule, root.resourceProvider)).get(),
                        root.analyticsTrackerProvider.get(), new DriverWarningFormatter(root.resourceProvider.get()),
                        ActivityComponent.<belvario.carpool.ride.share.navigation.RouterProvider>typed(
                                TripServiceFactory.create(tripInfoModule)).get(),
                        root.performanceMonitorProvider.get()));
                // The image picker gets the fragment, an image URI helper from the root and the
                // scope's exception handler.
                DriverFragmentInjector.setImagePresenter(fragment, new ImagePickerPresenter(fragment,
                        root.imageUriProvider(new Provider<android.support.v4.app.FragmentManager>() {
                            @Override
                            public android.support.v4.app.FragmentManager get() {
                                // Passed as a provider, so the child fragment manager is read from
                                // the fragment whenever get() is called rather than captured once;
                                // fragment is final so the anonymous class can use it.
                                return fragment.getChildFragmentManager();
                            }
                        }).get(), scope.exceptionHandlerProvider.get()));
            }

            @Override
            public DialogComponent.Builder dialogComponentBuilder() {
                return contactDialogBuilder();
            }

            @Override
            public PermissionsComponent.Builder getBuilder() {
                // A new permissions builder in the root per call, over the scope's exception
                // handler and error component factory providers.
                return root.new PermissionsComponentBuilderImpl(scope.exceptionHandlerProvider,
                        scope.errorComponentFactoryProvider);
            }
        }

        @Override
        public DialogInjector.DialogInjectorBuilder tripInfoBuilder() {
            // Component for the viewers list fragment; build() requires the ViewersFragment, and
            // inject sets a new presenter with a new TripPointsInteractor and TripViewersEvents on
            // each call.
            return new DialogInjector.DialogInjectorBuilder() {
                private ViewersFragment view;

                @Override
                public DialogInjector.DialogInjectorBuilder setView(ViewersFragment view) {
                    this.view = Preconditions.checkNotNull(view);
                    return this;
                }

                @Override
                public DialogInjector build() {
                    Preconditions.checkBuilderRequirement(view, ViewersFragment.class);
                    return new DialogInjector() {
                        @Override
                        public void inject(ViewersFragment view) {
                            ViewersInjector.injectPresenter(view, ViewerPresenterFactory.create(view,
                                    new TripPointsInteractor(root.tripRepositoryProvider.get()),
                                    root.tripInteractorProvider.get(), scope.routerProvider.get(),
                                    scope.exceptionHandlerProvider.get(), new TripViewersEvents(root.resourceProvider.get()),
                                    root.analyticsTrackerProvider.get()));
                        }
                    };
                }
            };
        }

        @Override
        public EditTripDialogInjector.Builder editTripDialogBuilder() {
            return new EditTripDialogInjector.Builder() {
                private belvario.carpool.ride.share.tripinfo.di.EditTripDialogModule module;

                @Override
                public EditTripDialogInjector.Builder editTripDialogModule(
                        belvario.carpool.ride.share.tripinfo.di.EditTripDialogModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public EditTripDialogInjector build() {
                    // The edit dialog's module must be supplied; without it build() throws
                    // IllegalStateException naming EditTripDialogModule.
                    Preconditions.checkBuilderRequirement(module,
                            belvario.carpool.ride.share.tripinfo.di.EditTripDialogModule.class);
                    // Created once per build() from the supplied module, so every inject on that
                    // component hands the presenter factory the same view provider; the view comes
                    // from the module, not from the dialog being injected.
                    final Provider<belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripContract.EditTripView> viewProvider =
                            ActivityComponent.typed(belvario.carpool.ride.share.tripinfo.di.EditTripDialogViewProvider.create(module));
                    return new EditTripDialogInjector() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog editTripDialog) {
                            // Each inject creates a new presenter factory over the view provider
                            // and the scope router, and sets the presenter its get() returns.
                            belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialogMembersInjector.injectPresenter(
                                    editTripDialog, ActivityComponent.<belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripContract>typed(
                                            belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripPresenterFactory.create(
                                                    viewProvider, scope.routerProvider)).get());
                        }
                    };
                }
            };
        }

        @Override
        public RouteMapComponent.RouteMapComponentBuilder tripInfoModelBuilder() {
            // A new route map builder per call; mapProvider and the RouteMapFragment are set
            // separately.
            return new RouteMapComponent.RouteMapComponentBuilder() {
                private Location.MapProvider mapProvider;
                private belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment fragment;

                @Override
                public RouteMapComponent.RouteMapComponentBuilder mapProvider(Location.MapProvider mapProvider) {
                    this.mapProvider = Preconditions.checkNotNull(mapProvider);
                    return this;
                }

                @Override
                public RouteMapComponent.RouteMapComponentBuilder view(
                        belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment mapFragment) {
                    this.fragment = Preconditions.checkNotNull(mapFragment);
                    return this;
                }

                @Override
                public RouteMapComponent build() {
                    // Only the fragment is required. If mapProvider was never set it stays null,
                    // and mapEvents then takes its non-GOOGLE branch and names the events with
                    // R.string.yandex_map.
                    Preconditions.checkBuilderRequirement(fragment,
                            belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment.class);
                    // Copied into final locals so the component captures the values set before
                    // build(); later calls on the builder don't change a component already built.
                    final belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment bound = fragment;
                    final Location.MapProvider provider = mapProvider;
                    return new RouteMapComponent() {
                        @Override
                        public belvario.carpool.ride.share.ui.components.NamedComponent getLogger() {
                            // A new NamedComponent tagged "RouteMapFragment" on each call.
                            return new belvario.carpool.ride.share.ui.components.NamedComponent("RouteMapFragment");
                        }

                        @Override
                        public void inject(belvario.carpool.ride.share.ui.tripinfo.RouteMapFragment fragment) {
                            // The presenter's view is the builder's fragment (bound), not the
                            // inject argument. TripRouteBuilder and TripMapModelMapper come from
                            // their factories' getInstance(), and the map events are built here
                            // for the captured provider.
                            belvario.carpool.ride.share.ui.tripinfo.RouteMapFragmentInjector.injectPresenter(fragment,
                                    new belvario.carpool.ride.share.ui.tripinfo.TripInfoPresenterImplFactory(
                                            InstanceFactory.<belvario.carpool.ride.share.ui.tripinfo.RouteMapContract.RouteMapView>create(bound),
                                            root.tripInteractorProvider,
                                            ActivityComponent.<belvario.carpool.ride.share.interactor.trip.TripRouteBuilder>typed(
                                                    belvario.carpool.ride.share.interactor.trip.TripRouteBuilderFactory.getInstance()),
                                            scope.exceptionHandlerProvider,
                                            ActivityComponent.<belvario.carpool.ride.share.ui.tripinfo.mapper.TripMapModelMapper>typed(
                                                    belvario.carpool.ride.share.ui.tripinfo.mapper.TripMapModelMapperProvider.getInstance()),
                                            root.analyticsTrackerProvider,
                                            InstanceFactory.create(mapEvents(root, provider))).get());
                        }
                    };
                }
            };
        }

        @Override
        public MeetPointMapComponent.MeetPointMapComponentBuilder tripInfoPresenterBuilder() {
            // A new meet point map builder per call; the three setters reject null with
            // NullPointerException.
            return new MeetPointMapComponent.MeetPointMapComponentBuilder() {
                private Location.MapProvider mapProvider;
                private Boolean isOrigin;
                private belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory fragment;

                @Override
                public MeetPointMapComponent.MeetPointMapComponentBuilder mapProvider(Location.MapProvider mapProvider) {
                    this.mapProvider = Preconditions.checkNotNull(mapProvider);
                    return this;
                }

                @Override
                public MeetPointMapComponent.MeetPointMapComponentBuilder isOrigin(Boolean isOrigin) {
                    this.isOrigin = Preconditions.checkNotNull(isOrigin);
                    return this;
                }

                @Override
                public MeetPointMapComponent.MeetPointMapComponentBuilder view(
                        belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public MeetPointMapComponent build() {
                    // All three arguments are required, isOrigin included; a missing one throws
                    // IllegalStateException naming its class.
                    Preconditions.checkBuilderRequirement(mapProvider, Location.MapProvider.class);
                    Preconditions.checkBuilderRequirement(isOrigin, Boolean.class);
                    Preconditions.checkBuilderRequirement(fragment, belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory.class);
                    // One module per built component, shared by the presenter factory in inject
                    // and the logger factory in getLogger.
                    final belvario.carpool.ride.share.tripinfo.di.MeetPointMapModule module =
                            new belvario.carpool.ride.share.tripinfo.di.MeetPointMapModule();
                    // Captured at build time like the route map builder's values, so later setter
                    // calls don't reach this component.
                    final belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory bound = fragment;
                    final Location.MapProvider provider = mapProvider;
                    return new MeetPointMapComponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory fragment) {
                            // meetPointSource is called on each inject, so the meet point source
                            // providers for both map providers are built again before the one for
                            // this screen's provider is picked.
                            belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFragmentInjector.injectPresenter(fragment,
                                    belvario.carpool.ride.share.tripinfo.di.MeetPointPresenterFactory.create(module,
                                            InstanceFactory.<belvario.carpool.ride.share.ui.tripinfo.MeetPointMapPresenter.MeetPointMapView>create(bound),
                                            meetPointSource(root, provider), scope.exceptionHandlerProvider,
                                            InstanceFactory.create(bound), root.analyticsTrackerProvider,
                                            InstanceFactory.create(mapEvents(root, provider))).get());
                        }

                        @Override
                        public belvario.carpool.ride.share.ui.components.NamedComponent getLogger() {
                            // The logger comes from MeetPointLoggerFactory over the shared module,
                            // while the route map builds its own NamedComponent.
                            return belvario.carpool.ride.share.tripinfo.di.MeetPointLoggerFactory.create(module).get();
                        }
                    };
                }
            };
        }

        @Override
        public TripRouteInfoComponent.TripRouteInfoComponentBuilder tripInfoControllerBuilder() {
            // The route fragment builder requires the TripRouteFragment; inject builds a presenter
            // for the fragment it is given.
            return new TripRouteInfoComponent.TripRouteInfoComponentBuilder() {
                private belvario.carpool.ride.share.ui.tripinfo.TripRouteFragment fragment;

                @Override
                public TripRouteInfoComponent.TripRouteInfoComponentBuilder routeView(
                        belvario.carpool.ride.share.ui.tripinfo.TripRouteFragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public TripRouteInfoComponent build() {
                    Preconditions.checkBuilderRequirement(fragment,
                            belvario.carpool.ride.share.ui.tripinfo.TripRouteFragment.class);
                    return new TripRouteInfoComponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.tripinfo.TripRouteFragment fragment) {
                            // A new route presenter on each inject, with the root trip interactor
                            // and resources and the scope router and exception handler.
                            belvario.carpool.ride.share.ui.tripinfo.TripRouteFragmentInjector.injectPresenter(fragment,
                                    belvario.carpool.ride.share.ui.tripinfo.RoutePresenterFactory.create(fragment,
                                            root.tripInteractorProvider.get(), scope.routerProvider.get(),
                                            scope.exceptionHandlerProvider.get(), root.resourceProvider.get()));
                        }
                    };
                }
            };
        }

        /**
         * The contact dialog (ContactDialog) opened from the trip screens.
         */
        DialogComponent.Builder contactDialogBuilder() {
            // setDialog must be called before build(), which otherwise throws
            // IllegalStateException naming ContactDialog.
            return new DialogComponent.Builder() {
                private belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog dialog;

                @Override
                public DialogComponent build() {
                    Preconditions.checkBuilderRequirement(dialog,
                            belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog.class);
                    // The presenter's view is this captured dialog, while bindPresenter targets
                    // the dialog passed to inject; a new ContactDialogPresenterImpl is made on
                    // each inject.
                    final belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog bound = dialog;
                    return new DialogComponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog dialog) {
                            belvario.carpool.ride.share.ui.widgets.dialog.ContactDialogBinder.bindPresenter(dialog,
                                    new belvario.carpool.ride.share.ui.widgets.dialog.ContactDialogPresenterImpl(bound,
                                            scope.routerProvider.get(),
                                            ActivityComponent.<belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory>typed(
                                                    belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactoryProvider.of(root.resourceProvider)).get(),
                                            root.analyticsTrackerProvider.get()));
                        }
                    };
                }

                @Override
                public DialogComponent.Builder setDialog(belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog dialog) {
                    this.dialog = Preconditions.checkNotNull(dialog);
                    return this;
                }
            };
        }

        @Override
        public DialogPresenterComponent.Builder dialogPresenterComponentBuilder() {
            // Hands this activity component itself to the root's builder.
            return root.new DialogPresenterComponentBuilderImpl(this);
        }

        @Override
        public DialogSubcomponent.DialogSubcomponentBuilder dialogSubcomponentBuilder() {
            // The generic dialog subcomponent gets the scope's router and exception handler
            // providers; the passenger component delegates here.
            return root.new DialogSubcomponentBuilderImpl(scope.routerProvider, scope.exceptionHandlerProvider);
        }
    }

    // Booking (BookingActivity): the booking presenter and the price presenter share the Router that
    // the booking router binds.

    static final class BookingComponentBuilderImpl implements BookingComponent.BookingComponentBuilder {
        private final ActivityComponent root;
        /**
         * Null until bookingActivity() is called; build() requires it.
         */
        private BookingActivity activity;

        BookingComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public BookingComponent.BookingComponentBuilder bookingActivity(BookingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BookingComponent build() {
            Preconditions.checkBuilderRequirement(activity, BookingActivity.class);
            // Locals hold the root, activity and module, so the providers and the component built
            // below capture fixed values instead of reading the builder's fields, which a later
            // bookingActivity call could replace.
            final ActivityComponent root = this.root;
            final BookingActivity bound = activity;
            final BookingModule module = new BookingModule();
            // The booking screen's Router comes from BookingStoreFactory over this module; the
            // scope wraps it with the activity, and both presenters and the router binder use
            // scope.routerProvider.
            final ActivityComponent.ActivityScope scope = root.new ActivityScope(bound,
                    ActivityComponent.<Router>typed(belvario.carpool.ride.share.booking.di.BookingStoreFactory.create(module)));
            // One events provider for both presenters; no DoubleCheck wraps it, so each get() goes
            // back to BookingEventFactory.
            final Provider<BookingActionFactory> eventProvider = ActivityComponent.typed(
                    belvario.carpool.ride.share.booking.di.BookingEventFactory.create(module, root.resourceProvider));
            // The presenter factory receives providers rather than instances, and DoubleCheck
            // makes inject hand out the same BookingPresenter each time. The trip booking, bank
            // card and warning formatter providers build new objects on each get().
            final Provider<BookingPresenter> presenterProvider = DoubleCheck.provider(ActivityComponent.<BookingPresenter>typed(
                    BookingPresenterImplFactory.create(InstanceFactory.<BookingPresenter.BookingView>create(bound),
                            new Provider<TripBookingInteractor>() {
                                @Override
                                public TripBookingInteractor get() {
                                    return tripBooking(root);
                                }
                            }, new Provider<BankCardBindInteractor>() {
                                @Override
                                public BankCardBindInteractor get() {
                                    return new BankCardBindInteractorImpl(root.bankCardRepositoryProvider.get());
                                }
                            }, scope.routerProvider, scope.exceptionHandlerProvider, root.resourceProvider,
                            new Provider<PassengerWarningFormatter>() {
                                @Override
                                public PassengerWarningFormatter get() {
                                    return new PassengerWarningFormatter(root.resourceProvider.get());
                                }
                            }, root.analyticsTrackerProvider, eventProvider)));
            // Built through the same pricePresenter helper as the passenger trip screen, with the
            // activity as the price listener; DoubleCheck keeps one per component.
            final Provider<BookingPricePresenter> pricePresenterProvider = DoubleCheck.provider(new Provider<BookingPricePresenter>() {
                @Override
                public BookingPricePresenter get() {
                    return pricePresenter(root, bound, scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                            eventProvider.get());
                }
            });
            // The router binder links the scope router to a navigator from
            // BookingCoordinatorFactory over the activity provider and the root chrome navigator;
            // bookingRouter() asks this provider each time, and no DoubleCheck wraps it.
            final Provider<RouterLifecycleBinder> routerProvider = ActivityComponent.typed(
                    belvario.carpool.ride.share.booking.di.BookingRouterFactory.create(module, scope.routerProvider,
                            ActivityComponent.<Navigator>typed(belvario.carpool.ride.share.booking.di.BookingCoordinatorFactory
                                    .create(module, scope.activityProvider, root.chromeNavigatorProvider))));
            return new BookingComponent() {
                @Override
                public void inject(BookingActivity activity) {
                    // Both presenters come from DoubleCheck providers, so injecting the activity
                    // again sets the same two instances.
                    BookingInjector.injectPresenter(activity, presenterProvider.get());
                    BookingInjector.injectPricePresenter(activity, pricePresenterProvider.get());
                }

                @Override
                public ErrorComponent errorHandler() {
                    return scope.errorComponentProvider.get();
                }

                @Override
                public RouterLifecycleBinder bookingRouter() {
                    return routerProvider.get();
                }

                @Override
                public PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder promoCodesViewGroupBuilder() {
                    // The promo codes builder gets the booking Where from PayRideWhereFactory,
                    // where the passenger trip screen passes PromoCodeWhereProvider's.
                    return root.new PromoCodesViewGroupComponentBuilderImpl(scope.routerProvider,
                            scope.exceptionHandlerProvider, ActivityComponent.<PromoCodeEventFactory.Where>typed(
                                    belvario.carpool.ride.share.booking.di.PayRideWhereFactory.create(module)));
                }
            };
        }
    }

    // Shared bindings.

    static belvario.carpool.ride.share.interactor.trip.TripBookWarningInteractor bookWarning(ActivityComponent root) {
        // A new warning interactor per call, over the request thresholds read from the composite
        // remote config when this runs.
        return new TripBookWarningInteractorImpl(root.remoteConfigModule.provideRequestThresholdsProvider(
                root.compositeRemoteConfigProvider.get()));
    }

    static belvario.carpool.ride.share.interactor.remoteflags.FlagSource flags(ActivityComponent root) {
        // A new SecondaryFlagSource per call, over the ride config that getRideConfig() returns at
        // call time.
        return new belvario.carpool.ride.share.interactor.remoteflags.SecondaryFlagSource(root.compositeRemoteConfigProvider.get().getRideConfig());
    }

    static TripBookingInteractor tripBooking(ActivityComponent root) {
        // Each call builds a new booking interactor with its own flag source and warning
        // interactor; the trip screen's tripBookingInteractorProvider and the booking presenter's
        // provider both come here.
        return new TripBookingInteractorImpl(root.tripInteractorProvider.get(),
                flags(root),
                bookWarning(root), root.tripListInteractorProvider.get(),
                root.remoteConfigModule.provideBookingTextProvider(root.compositeRemoteConfigProvider.get()));
    }

    static BookingPricePresenter pricePresenter(ActivityComponent root, BookingPricePresenter.BookingPriceListener view,
                                            Router router, belvario.carpool.ride.share.exceptions.ExceptionHandler errors,
                                            BookingActionFactory events) {
        // Shared by the passenger trip fragment and the booking activity. The caller supplies the
        // listener view, router, exception handler and booking events, and the helper adds a new
        // TripUpdateServiceImpl over the trip interactor and a TripRecordRepositoryImpl over the
        // trip repository.
        return new BookingPricePresenterImpl(view, root.authRepositoryProvider.get(),
                new TripUpdateServiceImpl(root.tripInteractorProvider.get(),
                        new TripRecordRepositoryImpl(root.tripRepositoryProvider.get())),
                router, errors, root.analyticsTrackerProvider.get(), events, new BookingResultFactory(),
                root.performanceMonitorProvider.get());
    }

    /** The map's analytics events, named after the map provider (MapProviderModule). */
    static belvario.carpool.ride.share.services.analytics.factories.JsFailFactory mapEvents(ActivityComponent root,
                                                                                        Location.MapProvider provider) {
        // Compares with ==, which is exact for enum constants: GOOGLE gives R.string.google_map,
        // while YANDEX, any other value and null give R.string.yandex_map. The string is resolved
        // through the root's resource provider when this is called.
        return new belvario.carpool.ride.share.services.analytics.factories.JsFailFactory(root.resourceProvider.get()
                .getString(provider == Location.MapProvider.GOOGLE ? belvario.carpool.ride.share.R.string.google_map
                        : belvario.carpool.ride.share.R.string.yandex_map));
    }

    // Meet points on a map (SelectMeetPointActivity, the trip screen's meet point map): the
    // MeetPointSource of each map provider, picked by the screen's provider (MapInteractorFactory).
    // Google: the places API at the Google maps URL (nearby search, details, autocomplete) and the
    // device geocoder; Yandex: company search and the geocoder at the map host.

    static Provider<java.util.Map<Location.MapProvider, belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource>>
            meetPointSources(final ActivityComponent root) {
        // The meet points config and the network config are read through remote config factories;
        // both feed the interceptors and clients below.
        final Provider<belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig> configProvider =
                ActivityComponent.typed(RemoteConfigEntryFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider));
        final Provider<belvario.carpool.ride.share.services.remoteconfig.NetworkConfig> networkProvider =
                ActivityComponent.typed(RemoteConfigRecordFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider));
        // Locale info from the app module, shared by the autocomplete and business search
        // repositories.
        final Provider<belvario.carpool.ride.share.services.locale.LocaleInfo> localeProvider =
                StorageFactory.create(root.appModule, root.applicationProvider);
        // The company search client gets its host from ProxyHostFactory and an API key interceptor
        // built from the meet points config.
        final Provider<belvario.carpool.ride.share.network.search.CompanySearchClient> companySearchProvider =
                GeoCodeFactory.create(root.providersModule, root.httpClientProvider,
                        ProxyHostFactory.create(root.providersModule, root.remoteConfigProvider, root.applicationProvider,
                                root.resourceProvider, root.preferencesProvider),
                        networkProvider, belvario.carpool.ride.share.network.search.ApiKeyInterceptorFactory.create(configProvider));
        // The geocoder client is built the same way, but with the host from MapHostFactory and a
        // JSON format interceptor.
        final Provider<belvario.carpool.ride.share.network.search.GeocoderClient> geocoderProvider =
                GeoSearchFactory.create(root.providersModule, root.httpClientProvider,
                        MapHostFactory.create(root.providersModule, root.remoteConfigProvider, root.applicationProvider,
                                root.resourceProvider, root.preferencesProvider),
                        networkProvider, belvario.carpool.ride.share.network.search.JsonFormatInterceptorFactory.create(configProvider));
        // Each get() builds a new ApiServiceFactory, reading the config, the route source and the
        // network config again; both the API meet point source and the autocomplete repository ask
        // it for theirs.
        final Provider<belvario.carpool.ride.share.net.api.ApiServiceFactory> placesProvider =
                new Provider<belvario.carpool.ride.share.net.api.ApiServiceFactory>() {
                    @Override
                    public belvario.carpool.ride.share.net.api.ApiServiceFactory get() {
                        return root.providersModule.provideRouteApiClient(root.httpClientProvider.get(),
                                new belvario.carpool.ride.share.network.route.RouteRequestInterceptor(configProvider.get()),
                                RouteSourceFactory.create(root.providersModule, root.applicationProvider, configProvider).get(),
                                networkProvider.get());
                    }
                };
        // GOOGLE source: a meet point store over a new LocalMeetPointSource per get and an API
        // source over placesProvider, autocomplete over places and locale, and a
        // GeocoderAddressResolver built over the application on each get.
        final Provider<belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource> google =
                ActivityComponent.typed(belvario.carpool.ride.share.interactor.meetpoint.MeetPointInteractorFactory.create(
                        ActivityComponent.<belvario.carpool.ride.share.repository.MeetPointStore>typed(
                                ProvideShareRouteSourceFactory.create(root.featureModule,
                                        new Provider<belvario.carpool.ride.share.data.meetpoint.store.cache.LocalMeetPointSource>() {
                                            @Override
                                            public belvario.carpool.ride.share.data.meetpoint.store.cache.LocalMeetPointSource get() {
                                                return new belvario.carpool.ride.share.data.meetpoint.store.cache.LocalMeetPointSource();
                                            }
                                        },
                                        ActivityComponent.<belvario.carpool.ride.share.pointcache.source.ApiMeetPointSource>typed(
                                                belvario.carpool.ride.share.pointcache.source.ApiMeetPointSourceFactory.create(placesProvider)))),
                        ActivityComponent.<belvario.carpool.ride.share.places.AutocompleteRepository>typed(
                                belvario.carpool.ride.share.places.AutocompleteRepositoryProvider.create(placesProvider, localeProvider)),
                        new Provider<belvario.carpool.ride.share.services.location.GeocoderAddressResolver>() {
                            @Override
                            public belvario.carpool.ride.share.services.location.GeocoderAddressResolver get() {
                                return new belvario.carpool.ride.share.services.location.GeocoderAddressResolver(root.applicationProvider.get());
                            }
                        }));
        // YANDEX source: a session over the root meet point store and a maps source over company
        // search, a business search repository, and a location name loader over the geocoder
        // client.
        final Provider<belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource> yandex =
                ActivityComponent.typed(belvario.carpool.ride.share.interactor.meetpoint.BizMeetPointSourceFactory.create(
                        SessionFactory.create(root.featureModule, root.meetPointStoreProvider,
                                ActivityComponent.<belvario.carpool.ride.share.pointcache.source.MapsMeetPointSource>typed(
                                        belvario.carpool.ride.share.pointcache.source.MapsMeetPointSourceFactory.create(companySearchProvider))),
                        ActivityComponent.<belvario.carpool.ride.share.places.BusinessSearchRepository>typed(
                                belvario.carpool.ride.share.places.BusinessSearchRepositoryProvider.create(companySearchProvider, localeProvider)),
                        ActivityComponent.<belvario.carpool.ride.share.services.location.LocationNameLoader>typed(
                                belvario.carpool.ride.share.services.location.LocationNameLoaderFactory.of(geocoderProvider))));
        return new Provider<java.util.Map<Location.MapProvider, belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource>>() {
            @Override
            public java.util.Map<Location.MapProvider, belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource> get() {
                // EnumMap keyed by the provider enum. A new map is made on every get() and both
                // entries are filled, so both sources are built whichever one the caller then
                // uses.
                java.util.Map<Location.MapProvider, belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource> map =
                        new java.util.EnumMap<>(Location.MapProvider.class);
                map.put(Location.MapProvider.GOOGLE, google.get());
                map.put(Location.MapProvider.YANDEX, yandex.get());
                return map;
            }
        };
    }

    /** The MeetPointSource of the given map provider. */
    static Provider<belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource> meetPointSource(ActivityComponent root,
                                                                                                     Location.MapProvider provider) {
        // Every call builds a fresh graph from meetPointSources and a new MapInteractorModule, so
        // the providers created there are not shared between two calls.
        return belvario.carpool.ride.share.di.core.MapInteractorFactory.create(
                new belvario.carpool.ride.share.di.core.MapInteractorModule(), meetPointSources(root),
                InstanceFactory.create(provider));
    }

    // Choosing a meet point on a map (SelectMeetPointActivity): its own Router, the location
    // permission presenter and the meet point presenter over the provider's MeetPointSource.

    static final class SelectMeetPointComponentBuilderImpl
            implements belvario.carpool.ride.share.di.core.SelectMeetPointComponent.Builder {
        private final ActivityComponent root;
        /**
         * mapProvider and activity both start null, and build() requires both.
         */
        private Location.MapProvider mapProvider;
        private belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity activity;

        SelectMeetPointComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public belvario.carpool.ride.share.di.core.SelectMeetPointComponent.Builder mapProvider(Location.MapProvider provider) {
            this.mapProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.di.core.SelectMeetPointComponent.Builder activity(
                belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public belvario.carpool.ride.share.di.core.SelectMeetPointComponent build() {
            Preconditions.checkBuilderRequirement(mapProvider, Location.MapProvider.class);
            Preconditions.checkBuilderRequirement(activity, belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity.class);
            final ActivityComponent root = this.root;
            final belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity bound = activity;
            final Location.MapProvider provider = mapProvider;
            final belvario.carpool.ride.share.di.core.MeetPointModule module = new belvario.carpool.ride.share.di.core.MeetPointModule();
            // The picker's Router comes from di.core.StorageFactory over a new StorageModule, a
            // different class from the StorageFactory in this package that meetPointSources uses
            // for the locale.
            final ActivityComponent.ActivityScope scope = root.new ActivityScope(bound, ActivityComponent.<Router>typed(
                    belvario.carpool.ride.share.di.core.StorageFactory.create(new belvario.carpool.ride.share.di.core.StorageModule())));
            final Provider<belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactory> eventsProvider =
                    ActivityComponent.typed(belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactoryProvider
                            .of(root.resourceProvider));
            // The ride interactor combines the provider's meet point source, a ride use case over
            // the scope's location permission requester and the root location monitor and source,
            // the scope location interactor and the meet points config. It is not cached itself;
            // the presenter below is.
            final Provider<belvario.carpool.ride.share.interactor.meetpoint.RideInteractor> interactorProvider =
                    ActivityComponent.typed(belvario.carpool.ride.share.interactor.meetpoint.RideInteractorFactory.create(
                            meetPointSource(root, provider),
                            belvario.carpool.ride.share.di.RideUseCaseFactory.create(root.locationModule,
                                    scope.locationPermissionRequester(), root.locationMonitorProvider, root.locationSourceProvider),
                            scope.locationInteractor(),
                            ActivityComponent.<belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig>typed(
                                    RemoteConfigEntryFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider))));
            // This MeetPointPresenterFactory is the one in ui.meetpoint; the permission presenter
            // below comes from a class of the same simple name in di.core. Its MeetPointsConfig
            // provider is a separate RemoteConfigEntryFactory call from the interactor's.
            final Provider<belvario.carpool.ride.share.ui.meetpoint.MeetPointPresenterImpl> presenterProvider = DoubleCheck.provider(
                    ActivityComponent.<belvario.carpool.ride.share.ui.meetpoint.MeetPointPresenterImpl>typed(
                            belvario.carpool.ride.share.ui.meetpoint.MeetPointPresenterFactory.create(
                                    InstanceFactory.<belvario.carpool.ride.share.ui.meetpoint.MeetPointPresenter.MeetPointView>create(bound),
                                    scope.exceptionHandlerProvider, interactorProvider,
                                    ActivityComponent.<belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig>typed(
                                            RemoteConfigEntryFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider)),
                                    root.resourceProvider, scope.routerProvider,
                                    ActivityComponent.<belvario.carpool.ride.share.services.remoteconfig.SuggestionDelayConfig>typed(
                                            RemoteConfigNoticeFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider)),
                                    root.analyticsTrackerProvider, eventsProvider,
                                    InstanceFactory.create(mapEvents(root, provider)))));
            // Permission presenter with the activity as its PermissionView and the scope's
            // permission gateway; DoubleCheck makes inject set one instance per component.
            final Provider<belvario.carpool.ride.share.ui.location.LocationView> permissionPresenterProvider = DoubleCheck.provider(
                    belvario.carpool.ride.share.di.core.MeetPointPresenterFactory.create(module,
                            InstanceFactory.<belvario.carpool.ride.share.ui.location.LocationView.PermissionView>create(bound),
                            scope.permissionGateway(), scope.exceptionHandlerProvider, root.analyticsTrackerProvider,
                            belvario.carpool.ride.share.di.core.MeetPointScreenEventFactory.create(module, root.resourceProvider)));
            return new belvario.carpool.ride.share.di.core.SelectMeetPointComponent() {
                @Override
                public void inject(belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity activity) {
                    // Sets four members in turn: the scope Router as the event bus, the permission
                    // presenter as the navigator, the meet point presenter, and the map fragment
                    // factory from WidgetCacheFactory over the app module.
                    belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointInjector.injectEventBus(activity, scope.routerProvider.get());
                    belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointInjector.injectNavigator(activity,
                            permissionPresenterProvider.get());
                    belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointInjector.injectPresenter(activity, presenterProvider.get());
                    belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointInjector.injectMapFragmentFactory(activity,
                            WidgetCacheFactory.create(root.appModule).get());
                }

                @Override
                public belvario.carpool.ride.share.ui.components.ComponentView view() {
                    // Each call builds a new ComponentView from the module shared with the
                    // permission presenter, the analytics tracker and the select meet point
                    // events.
                    return belvario.carpool.ride.share.di.core.MeetPointViewFactory.create(module, root.analyticsTrackerProvider,
                            eventsProvider).get();
                }
            };
        }
    }

    static belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints rideMeetPoints(ActivityComponent root) {
        // Wraps the feature module's trip detail and data source providers in a combined source
        // and returns the instance from RideMeetPointsImplFactory; each call makes new factories,
        // and the driver screen calls it twice per inject.
        return ActivityComponent.<belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints>typed(
                belvario.carpool.ride.share.interactor.meetpoint.RideMeetPointsImplFactory.create(
                        ActivityComponent.typed(CombinedFactory.create(root.featureModule,
                                ActivityComponent.typed(ProvideShareRouteDetailFactory.create(root.featureModule)),
                                ActivityComponent.typed(DataSourceFactory.create(root.featureModule,
                                        root.apiServiceProvider)))))).get();
    }
}
