/*
 * Wires by hand the object graphs for three trip screens: repeating a trip on other dates, the
 * step wizard that finishes or edits a trip, and the per-step fragments inside that wizard. Each
 * builder collects its inputs and checks the required ones in build(). It then hands them to a
 * component whose constructor links Provider objects in dependency order, wrapping in DoubleCheck
 * every provider that must yield one shared instance per component. The root ActivityComponent
 * supplies app-wide providers and, through an ActivityScope bound to the activity, the router,
 * exception handler and error component. Child components keep a reference to their parent and
 * reuse its providers, so state such as the wizard's trip edit state, trip interactor and stores
 * is shared by every step built from the same wizard component. The memoized CreateTripView given
 * to the wizard activity is the same object injected as navigator or router into each step
 * fragment.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.createtrip.confirm.ConfirmComponent;
import belvario.carpool.ride.share.createtrip.confirm.ConfirmEventProvider;
import belvario.carpool.ride.share.createtrip.confirm.ConfirmModule;
import belvario.carpool.ride.share.createtrip.confirm.ConfirmViewProvider;
import belvario.carpool.ride.share.createtrip.description.DescriptionComponent;
import belvario.carpool.ride.share.createtrip.description.DescriptionEventProvider;
import belvario.carpool.ride.share.createtrip.description.DescriptionModule;
import belvario.carpool.ride.share.createtrip.description.DescriptionViewProvider;
import belvario.carpool.ride.share.createtrip.details.DetailsComponent;
import belvario.carpool.ride.share.createtrip.details.DetailsEventProvider;
import belvario.carpool.ride.share.createtrip.details.DetailsModule;
import belvario.carpool.ride.share.createtrip.details.DetailsViewProvider;
import belvario.carpool.ride.share.createtrip.di.ComponentProvider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.di.CreateTripInteractorProvider;
import belvario.carpool.ride.share.createtrip.di.CreateTripModule;
import belvario.carpool.ride.share.createtrip.di.PostCreateTripModule;
import belvario.carpool.ride.share.createtrip.di.ProvideCreateTripViewFactory;
import belvario.carpool.ride.share.createtrip.di.ProvideDialogFactory;
import belvario.carpool.ride.share.createtrip.di.ProvideEventFactoryFactoryFromModule;
import belvario.carpool.ride.share.createtrip.di.ProvideFragmentManagerFactory;
import belvario.carpool.ride.share.createtrip.di.ProvideTripEditorFactory;
import belvario.carpool.ride.share.createtrip.di.ProvideTripNavigatorFactory;
import belvario.carpool.ride.share.createtrip.di.ProvideTripPresenterFromModuleFactory;
import belvario.carpool.ride.share.createtrip.di.SecondStepModule;
import belvario.carpool.ride.share.createtrip.di.SecondStepPresenterProvider;
import belvario.carpool.ride.share.createtrip.di.SessionProvider;
import belvario.carpool.ride.share.createtrip.di.TripEditActionProvider;
import belvario.carpool.ride.share.createtrip.payment.InfoDialogProvider;
import belvario.carpool.ride.share.createtrip.payment.PaymentCardProvider;
import belvario.carpool.ride.share.createtrip.payment.PaymentComponent;
import belvario.carpool.ride.share.createtrip.payment.PaymentDialogProvider;
import belvario.carpool.ride.share.createtrip.payment.PaymentEventProvider;
import belvario.carpool.ride.share.createtrip.payment.PaymentFromProvider;
import belvario.carpool.ride.share.createtrip.payment.PaymentModule;
import belvario.carpool.ride.share.createtrip.payment.PaymentScreenEventProvider;
import belvario.carpool.ride.share.di.bankcard.BankCardModule;
import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsModule;
import belvario.carpool.ride.share.di.createtrip.points.PointsPresenterFactory;
import belvario.carpool.ride.share.di.createtrip.points.PointsTitleFactory;
import belvario.carpool.ride.share.di.createtrip.points.PointsViewFactory;
import belvario.carpool.ride.share.di.createtrip.price.PriceComponent;
import belvario.carpool.ride.share.di.createtrip.price.PriceModule;
import belvario.carpool.ride.share.di.createtrip.price.PriceTitleFactory;
import belvario.carpool.ride.share.di.createtrip.price.PriceViewFactory;
import belvario.carpool.ride.share.di.provider.createtrip.CreateTripSubcomponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditCarSubcomponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditTripSubcomponent;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractorImpl;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripFlowInteractorProvider;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.interactor.createtrip.EditTripDetailsInteractor;
import belvario.carpool.ride.share.interactor.createtrip.EditTripDetailsInteractorFactory;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;
import belvario.carpool.ride.share.interactor.createtrip.PaymentAndCarStepCheckFactory;
import belvario.carpool.ride.share.interactor.createtrip.StepCheck;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractorFactory;
import belvario.carpool.ride.share.interactor.createtrip.TripEditInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TripMergerFactory;
import belvario.carpool.ride.share.interactor.createtrip.TripStateActions;
import belvario.carpool.ride.share.interactor.createtrip.TripStateInteractorFactory;
import belvario.carpool.ride.share.interactor.createtrip.TripTitleInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TripTitleInteractorFactory;
import belvario.carpool.ride.share.interactor.trip.ActiveTripInteractorFactory;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;
import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import belvario.carpool.ride.share.data.trip.SessionStateStoreProvider;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemViewInjector;
import belvario.carpool.ride.share.ui.bankcard.BankCardPresenterProvider;
import belvario.carpool.ride.share.ui.bankcard.BankCardScreen;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.ApproveTripPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.SecondStepView;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationInjector;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationPresenter;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionFragment;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionInjector;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionPresenter;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragmentInjector;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.details.TripDetailsPresenter;
import belvario.carpool.ride.share.ui.createtrip.mapper.LocationMapperFactory;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapperFactory;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapperFactory;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.BaseTripFragment;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.BaseTripFragmentInjector;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.EditTripPointsView;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragmentInjector;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentPresenter;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragmentInjector;
import belvario.carpool.ride.share.ui.createtrip.price.TripPricePresenter;
import belvario.carpool.ride.share.ui.createtrip.price.TripPricePresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.secondstep.ActivityFlowInjector;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;
import belvario.carpool.ride.share.util.CurrencyFormatterFactory;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.interactor.CopyTripInteractor;
import belvario.carpool.ride.share.interactor.CopyTripInteractorFactory;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.repeattrip.di.ProvideEventFactoryFactory;
import belvario.carpool.ride.share.repeattrip.di.ProvideNavigatorFactory;
import belvario.carpool.ride.share.repeattrip.di.ProvidePresenterFactory;
import belvario.carpool.ride.share.repeattrip.di.ProvideRepeatTripPresenterFactory;
import belvario.carpool.ride.share.repeattrip.di.ProvideRepeatTripViewFactory;
import belvario.carpool.ride.share.repeattrip.di.ProvideRepeatTripViewFactoryFromHolder;
import belvario.carpool.ride.share.repeattrip.di.ProvideTripPresenterFactory;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripActivityModule;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripComponent;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripFragmentComponent;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripModule;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.mapper.RepeatTripMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.RepeatTripMapperFactory;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivityInjector;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripEntryContract;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripEntryPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripFragment;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripPresenter;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripPresenterFactory;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripPresenterInjector;
import belvario.carpool.ride.share.util.ContextDateFormatter;
import belvario.carpool.ride.share.util.DateFormatterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The implementations of the create, edit and repeat trip subcomponents, in the style of the
 * generated ActivityComponent: each takes the root component and its package-private providers.
 */
final class CreateTripComponents {
    /**
     * Holds only the static cast helper and the nested builder and component classes, so no
     * instance is ever created.
     */
    private CreateTripComponents() {
    }

    /**
     * Casts a raw provider to whatever element type the call site expects, so factories declared
     * with other or raw type parameters can be passed where a specific Provider<T> is needed.
     * Because generics are erased, no check runs here. A wrong type only shows up as a
     * ClassCastException at the point where a value from get() is used as T, for example when a
     * factory passes it to a typed constructor parameter.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Provider<T> typed(Provider provider) {
        return (Provider<T>) provider;
    }

    // ---------------------------------------------------------------------------------------------
    // Repeat a trip on other dates (RepeatTripActivity and its RepeatTripFragment).
    // ---------------------------------------------------------------------------------------------

    static final class RepeatTripComponentBuilderImpl implements RepeatTripComponent.RepeatTripComponentBuilder {
        /**
         * Parent graph whose app-wide providers and ActivityScope constructor the built component
         * reuses.
         */
        private final ActivityComponent root;
        /**
         * Boxed so that an id never set stays null and build() can reject it; setTripId boxes its
         * primitive argument, so once that setter has run the field is never null.
         */
        private Long tripId;
        /**
         * Optional: build() does not check it, and the component wraps it with createNullable, so
         * its provider may return null.
         */
        private RouterProvider destination;
        /**
         * Optional event source; like the destination, it may stay null and is wrapped with
         * createNullable before it reaches the event factory.
         */
        private RepeatTripEventFactory.From from;
        /**
         * Required; build() rejects a builder on which setActivity was never called.
         */
        private RepeatTripActivity activity;

        RepeatTripComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public RepeatTripComponent.RepeatTripComponentBuilder setTripId(long tripId) {
            this.tripId = Preconditions.checkNotNull(tripId);
            return this;
        }

        /**
         * Stores the RouterProvider as the destination that later reaches
         * ProvideRepeatTripPresenterFactory; passing null is accepted here.
         */
        @Override
        public RepeatTripComponent.RepeatTripComponentBuilder setRepository(RouterProvider destination) {
            this.destination = destination;
            return this;
        }

        /**
         * Stores the analytics source used to build the shared RepeatTripEventFactory; null is
         * accepted and passed through.
         */
        @Override
        public RepeatTripComponent.RepeatTripComponentBuilder setEventSource(RepeatTripEventFactory.From from) {
            this.from = from;
            return this;
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException at once for a null activity, so
         * the error appears at the call site rather than inside a provider later.
         */
        @Override
        public RepeatTripComponent.RepeatTripComponentBuilder setActivity(RepeatTripActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public RepeatTripComponent build() {
            // Only the trip id and the activity are mandatory; checkBuilderRequirement throws an
            // IllegalStateException naming the missing class, so a half-filled builder fails here
            // instead of at the first injection.
            Preconditions.checkBuilderRequirement(tripId, Long.class);
            Preconditions.checkBuilderRequirement(activity, RepeatTripActivity.class);
            // The component copies what it needs from the builder in its constructor, so setter
            // calls made on this builder after build() do not reach the component already
            // returned.
            return new RepeatTripComponentImpl(this);
        }
    }

    /**
     * Activity-level graph for the repeat screen; it owns the providers that its fragment
     * components read through their parent reference, such as the scope, the trip id and the event
     * factory.
     */
    static final class RepeatTripComponentImpl implements RepeatTripComponent {
        private final ActivityComponent root;
        /**
         * Created per component; the fragment component also reads repeatTripModule through its
         * parent to build presenter views.
         */
        private final RepeatTripActivityModule repeatTripActivityModule = new RepeatTripActivityModule();
        /**
         * Shared with every RepeatTripFragmentComponent built from this component, which passes it
         * to ProvidePresenterFactory and ProvideRepeatTripViewFactory.
         */
        private final RepeatTripModule repeatTripModule = new RepeatTripModule();
        /**
         * Built from the root for this activity and exposes routerProvider,
         * exceptionHandlerProvider and errorComponentProvider, which both this component and its
         * fragment components use.
         */
        private final ActivityComponent.ActivityScope scope;
        private final Provider<RepeatTripActivity> activityProvider;
        /**
         * The single trip id for the whole screen, read by each fragment presenter through the
         * parent reference.
         */
        private final Provider<Long> tripIdProvider;
        private final Provider<RepeatTripEventFactory.From> fromProvider;
        private final Provider<RouterLifecycleBinder> routerLifecycleBinderProvider;
        private final Provider<RepeatTripEntryContract> entryPresenterProvider;
        private final Provider<PresenterLifecycle> entryLifecycleProvider;
        private final Provider<RepeatTripEventFactory> eventFactoryProvider;

        RepeatTripComponentImpl(RepeatTripComponentBuilderImpl builder) {
            this.root = builder.root;
            // Wraps the activity so factories can receive it as a provider; InstanceFactory.create
            // rejects null, which build() has already ruled out.
            this.activityProvider = InstanceFactory.create(builder.activity);
            this.tripIdProvider = InstanceFactory.create(builder.tripId);
            // createNullable is needed here because the event source is optional; create would
            // throw a NullPointerException on a null value.
            this.fromProvider = InstanceFactory.createNullable(builder.from);
            // Local because only the repeat trip presenter factory below needs the optional
            // destination.
            Provider<RouterProvider> destinationProvider = InstanceFactory.createNullable(builder.destination);
            // ActivityScope is an inner class of the root, so root.new ties it to this root graph;
            // it is given this activity and the module's navigator provider as the router source.
            this.scope = root.new ActivityScope(builder.activity,
                    CreateTripComponents.<Router>typed(ProvideNavigatorFactory.create(repeatTripActivityModule)));
            // Not wrapped in DoubleCheck, so each getRepository call runs the factory chain again;
            // the chain combines the scope router with a repeat trip presenter built from the
            // activity, the optional destination and the root chrome navigator.
            this.routerLifecycleBinderProvider = typed(ProvideTripPresenterFactory.create(repeatTripActivityModule,
                    scope.routerProvider, typed(ProvideRepeatTripPresenterFactory.create(repeatTripActivityModule,
                            activityProvider, destinationProvider, root.chromeNavigatorProvider))));
            // Memoized so that the presenter injected into the activity and the one wrapped by
            // entryLifecycleProvider are the same object. The activity is cast to the callbacks
            // type without a check, so if it is not one, the first get() fails with a
            // ClassCastException.
            this.entryPresenterProvider = DoubleCheck.provider(typed(RepeatTripEntryPresenterFactory.create(
                    CreateTripComponents.<RepeatTripEntryContract.RepeatTripCallbacks>typed(activityProvider),
                    scope.routerProvider, scope.exceptionHandlerProvider)));
            // A lifecycle wrapper over the shared entry presenter; the wrapper itself is not
            // memoized, so each getViewComponent call asks the module for it again.
            this.entryLifecycleProvider = typed(ProvideRepeatTripViewFactoryFromHolder.create(repeatTripActivityModule,
                    entryPresenterProvider));
            // Memoized once per activity component, so the fragment presenter and each
            // getPresenterView result use the same event factory, built from resources and the
            // possibly null source.
            this.eventFactoryProvider = DoubleCheck.provider(typed(ProvideEventFactoryFactory.create(repeatTripModule,
                    root.resourceProvider, fromProvider)));
        }

        @Override
        public void inject(RepeatTripActivity repeatTripActivity) {
            // The first call creates the entry presenter; later calls, and getViewComponent,
            // receive that same instance.
            RepeatTripActivityInjector.injectPresenter(repeatTripActivity, entryPresenterProvider.get());
        }

        @Override
        public ErrorComponent getErrorHandler() {
            // Delegates to the scope, so the error component is whatever the ActivityScope
            // provides for this activity.
            return scope.errorComponentProvider.get();
        }

        @Override
        public RouterLifecycleBinder getRepository() {
            // Runs the unmemoized chain from the constructor on every call.
            return routerLifecycleBinderProvider.get();
        }

        @Override
        public RepeatTripFragmentComponent.RepeatTripFragmentComponentBuilder createFragmentComponentBuilder() {
            // A fresh builder on every call, but each one points back at this component, so all
            // fragment components share its scope, trip id and event factory.
            return new RepeatTripFragmentComponentBuilderImpl(this);
        }

        @Override
        public PresenterLifecycle getViewComponent() {
            // Returns the lifecycle wrapper built around the memoized entry presenter.
            return entryLifecycleProvider.get();
        }
    }

    static final class RepeatTripFragmentComponentBuilderImpl
            implements RepeatTripFragmentComponent.RepeatTripFragmentComponentBuilder {
        /**
         * The activity component whose scope, modules and providers the fragment component reuses.
         */
        private final RepeatTripComponentImpl parent;
        /**
         * Required; build() rejects a builder on which setFragment was never called.
         */
        private RepeatTripFragment fragment;

        RepeatTripFragmentComponentBuilderImpl(RepeatTripComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public RepeatTripFragmentComponent.RepeatTripFragmentComponentBuilder setFragment(RepeatTripFragment fragment) {
            // Throws a NullPointerException at once for a null fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public RepeatTripFragmentComponent build() {
            // Fails with an IllegalStateException naming RepeatTripFragment if no fragment was
            // set.
            Preconditions.checkBuilderRequirement(fragment, RepeatTripFragment.class);
            return new RepeatTripFragmentComponentImpl(parent, fragment);
        }
    }

    /**
     * Graph for one RepeatTripFragment, layered on the activity component through its parent
     * reference.
     */
    static final class RepeatTripFragmentComponentImpl implements RepeatTripFragmentComponent {
        private final RepeatTripComponentImpl parent;
        /**
         * Memoized per fragment component, so inject and getViewComponent hand out the same
         * presenter.
         */
        private final Provider<RepeatTripPresenter> presenterProvider;

        RepeatTripFragmentComponentImpl(RepeatTripComponentImpl parent, RepeatTripFragment fragment) {
            this.parent = parent;
            // Local alias only; the root is reached through the parent, not stored again.
            final ActivityComponent root = parent.root;
            // Copy-trip interactor fed the root trip repository, the root trip interactor and a
            // pending-value source from the app module; it is not memoized, but since the
            // presenter is, it is resolved once per fragment component.
            Provider<CopyTripInteractor> interactorProvider = CopyTripInteractorFactory.create(root.tripRepositoryProvider,
                    typed(root.tripInteractorProvider), typed(PendingValueSourceFactory.create(root.appModule)));
            // Date formatter built from the app module, the application and the shared date
            // formatter factory, used only by the mapper below.
            Provider<ContextDateFormatter> formatterProvider = LocationTrackerFactory.create(root.appModule,
                    root.applicationProvider, typed(DateFormatterFactory.getInstance()));
            // Binds the fragment as the presenter's view without a type check. The presenter also
            // gets the parent's scope providers, its trip id and its memoized event factory, so
            // every fragment on the screen reports through the same event factory.
            this.presenterProvider = DoubleCheck.provider(typed(RepeatTripPresenterFactory.create(
                    CreateTripComponents.<RepeatTripPresenter.RepeatTripView>typed(InstanceFactory.create(fragment)),
                    interactorProvider,
                    CreateTripComponents.<RepeatTripMapper>typed(RepeatTripMapperFactory.create(formatterProvider)),
                    parent.scope.exceptionHandlerProvider, parent.scope.routerProvider, parent.tripIdProvider,
                    root.analyticsTrackerProvider, parent.eventFactoryProvider, root.loggerProvider)));
        }

        @Override
        public void inject(RepeatTripFragment repeatTripFragment) {
            // The first call creates the presenter; later calls reuse it.
            RepeatTripPresenterInjector.injectPresenter(repeatTripFragment, presenterProvider.get());
        }

        @Override
        public ComponentView getPresenterView() {
            // Builds a new factory and calls it on every invocation, so the result is not cached;
            // only the parent's event factory inside it is shared.
            return ProvidePresenterFactory.create(parent.repeatTripModule, parent.root.analyticsTrackerProvider,
                    parent.eventFactoryProvider).providePresenter();
        }

        @Override
        public PresenterLifecycle getViewComponent() {
            // Wraps the same memoized presenter that inject gives the fragment, so the lifecycle
            // and the fragment drive one presenter.
            return ProvideRepeatTripViewFactory.create(parent.repeatTripModule, presenterProvider).provideView();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Finish or edit a trip: the step wizard (PostCreateTripActivity, EditTripActivity) and its steps.
    // ---------------------------------------------------------------------------------------------

    static final class WizardComponentBuilderImpl implements CreateTripComponent.CreateTripComponentBuilder {
        /**
         * Parent graph; the wizard component keeps it and hands it to every step component it
         * builds.
         */
        private final ActivityComponent root;
        /**
         * Required; the activity becomes both an injected provider and, after an unchecked cast,
         * the trip date listener.
         */
        private PostCreateTripActivity activity;
        /**
         * Required; supplies the trip edit state that is shared across the steps.
         */
        private CreateTripModule createTripModule;
        /**
         * Required; supplies most wizard bindings, such as router, navigator, presenter and
         * component set.
         */
        private PostCreateTripModule postCreateTripModule;
        /**
         * Optional; build() creates a default SecondStepModule when none was set.
         */
        private SecondStepModule secondStepModule;

        WizardComponentBuilderImpl(ActivityComponent root) {
            this.root = root;
        }

        @Override
        public CreateTripComponent.CreateTripComponentBuilder setActivity(PostCreateTripActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * setModule is overloaded by parameter type; the compiler picks the overload from the
         * static type of the argument, not its runtime class.
         */
        @Override
        public CreateTripComponent.CreateTripComponentBuilder setModule(CreateTripModule module) {
            this.createTripModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CreateTripComponent.CreateTripComponentBuilder setModule(PostCreateTripModule module) {
            this.postCreateTripModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CreateTripComponent.CreateTripComponentBuilder setModule(SecondStepModule module) {
            this.secondStepModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CreateTripComponent build() {
            // Activity, CreateTripModule and PostCreateTripModule are checked in that order, so
            // the first missing one is the one named in the IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, PostCreateTripActivity.class);
            Preconditions.checkBuilderRequirement(createTripModule, CreateTripModule.class);
            Preconditions.checkBuilderRequirement(postCreateTripModule, PostCreateTripModule.class);
            // Filling the default here means the component constructor can pass secondStepModule
            // to its factory without a null check.
            if (secondStepModule == null) {
                secondStepModule = new SecondStepModule();
            }
            return new WizardComponentImpl(this);
        }
    }

    /**
     * Wizard-level graph shared by every step of creating or editing a trip. Its memoized
     * providers give one trip edit state, one trip interactor and one CreateTripView per wizard,
     * and each step builder below reads them directly.
     */
    static final class WizardComponentImpl implements CreateTripComponent {
        /**
         * Gives the step builders access to app-wide providers such as resources, analytics and
         * repositories.
         */
        final ActivityComponent root;
        /**
         * The activity scope, built with the SessionProvider router; its router, exception handler
         * and error components are passed to the steps.
         */
        final ActivityComponent.ActivityScope scope;
        final Provider<PostCreateTripActivity> activityProvider;
        /**
         * Memoized and passed to every step except points (price, payment, description, details,
         * confirm and the car screens), so they all read and change one TripEditState.
         */
        final Provider<TripEditState> tripEditStateProvider;
        /**
         * Memoized step navigator, shared by the action interactor and the payment-and-car step
         * check.
         */
        final Provider<EditTripStepNavigator> stepNavigatorProvider;
        final Provider<RouteRepository> routeRepositoryProvider;
        final Provider<TripRequestRepository> tripRequestRepositoryProvider;
        /**
         * The wizard's own trip interactor, distinct from root.tripInteractorProvider; some steps
         * receive both.
         */
        final Provider<TripInteractor> tripInteractorProvider;
        final Provider<TripActionInteractor> tripActionInteractorProvider;
        final Provider<CreateTripFlow> flowProvider;
        final Provider<Navigator> navigatorProvider;
        /**
         * The central wizard presenter, injected into the activity as its flow and into each step
         * fragment as navigator or router.
         */
        final Provider<CreateTripView> createTripViewProvider;
        /**
         * Not memoized; each get asks the module for the edit action again.
         */
        final Provider<TripEditAction> tripEditActionProvider;
        /**
         * The four stores below are held as Provider<Object> and cast where used, either through
         * typed or, for the counter store, by an explicit cast.
         */
        final Provider<Object> textRepositoryProvider;
        final Provider<Object> flagRepositoryProvider;
        final Provider<Object> vehicleRepositoryProvider;
        final Provider<Object> counterRepositoryProvider;
        final Provider<CreateTripDataInteractor> dataInteractorProvider;
        /**
         * Private; only getComponentSet reads it.
         */
        private final Provider<java.util.Set<ComponentBase>> setOfComponentBaseProvider;

        WizardComponentImpl(WizardComponentBuilderImpl builder) {
            this.root = builder.root;
            // Local alias because most providers below are built from this module.
            final PostCreateTripModule postModule = builder.postCreateTripModule;
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The scope router comes from SessionProvider on the PostCreateTripModule.
            this.scope = root.new ActivityScope(builder.activity,
                    CreateTripComponents.<Router>typed(SessionProvider.create(postModule)));
            // The scope's view of the activity as a FragmentActivity, needed for the fragment
            // manager, flow and navigator below.
            Provider<FragmentActivity> fragmentActivityProvider = scope.activityProvider;
            // One TripEditState per wizard component, from the required CreateTripModule.
            this.tripEditStateProvider = DoubleCheck.provider(typed(ProvideCreateTripViewFactory.create(
                    builder.createTripModule)));
            this.stepNavigatorProvider = DoubleCheck.provider(typed(CreateTripInteractorProvider.create(postModule)));
            // Route repository built from the root API service; memoized so the trip interactor,
            // the data interactor and the price interactor share it.
            this.routeRepositoryProvider = DoubleCheck.provider(typed(ProvideTripNavigatorFactory.create(postModule,
                    root.apiServiceProvider)));
            // Request store from a singleton factory; also used by the edit-car screen's trip
            // state interactor.
            this.tripRequestRepositoryProvider = DoubleCheck.provider(typed(SessionStateStoreProvider.getInstance()));
            // Built after its inputs because each factory receives the provider objects
            // themselves; it merges route and request stores, the root trip repository, the car
            // store and a trip merger.
            this.tripInteractorProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.interactor.trip.TripInteractorFactory.create(routeRepositoryProvider,
                            tripRequestRepositoryProvider, root.tripRepositoryProvider, root.carStoreProvider,
                            typed(TripMergerFactory.getInstance()))));
            // The step check is built from the same memoized trip interactor and navigator, so the
            // check and the action interactor see the same state.
            this.tripActionInteractorProvider = DoubleCheck.provider(typed(TripActionInteractorFactory.create(
                    stepNavigatorProvider, tripInteractorProvider,
                    CreateTripComponents.<StepCheck>typed(PaymentAndCarStepCheckFactory.create(tripInteractorProvider,
                            stepNavigatorProvider)),
                    root.shareLinkInteractorProvider, root.tripInteractorProvider)));
            // The flow hands "create_trip" and "my_trips" on to the app-wide router of the main
            // screen; the wizard's own router would send them back to the flow.
            this.flowProvider = DoubleCheck.provider(typed(SecondStepPresenterProvider.create(builder.secondStepModule,
                    fragmentActivityProvider, typed(AppServiceFactory.create(root.appModule, root.applicationProvider)),
                    root.chromeNavigatorProvider)));
            // Navigator built from the activity's fragment manager, the activity, the memoized
            // flow and the root chrome navigator.
            this.navigatorProvider = DoubleCheck.provider(typed(ProvideTripEditorFactory.create(postModule,
                    CreateTripComponents.<FragmentManager>typed(ProvideFragmentManagerFactory.create(postModule,
                            fragmentActivityProvider)),
                    fragmentActivityProvider, flowProvider, root.chromeNavigatorProvider)));
            // Memoized so that the activity and every step get the same CreateTripView. The
            // activity is cast to TripDateListener without a check, so a mismatch fails with a
            // ClassCastException on the first get().
            this.createTripViewProvider = DoubleCheck.provider(typed(ProvideTripPresenterFromModuleFactory.create(
                    postModule, tripActionInteractorProvider, typed(StepInfoMapperFactory.getInstance()),
                    scope.exceptionHandlerProvider, scope.routerProvider,
                    CreateTripComponents.<CreateTripView.TripDateListener>typed(activityProvider),
                    root.analyticsTrackerProvider,
                    typed(ProvideEventFactoryFactoryFromModule.create(postModule, root.resourceProvider)),
                    root.resourceProvider, root.performanceMonitorProvider)));
            // Deliberately plain: the payment presenter is the only user shown, and it resolves
            // this once because that presenter is memoized.
            this.tripEditActionProvider = typed(TripEditActionProvider.create(postModule));
            // Text store used by the description step's title interactor.
            this.textRepositoryProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.description.DescriptionStoreFactory.getInstance()));
            // Flag store used by the confirm step's trip state actions.
            this.flagRepositoryProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.data.flags.FlagStoreProvider.getInstance()));
            // Passed to the payment step's edit interactor.
            this.vehicleRepositoryProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.state.StateStoreFactory.getInstance()));
            // Counter store used by the car list selector and, cast to CounterRepository, by the
            // add-car trip creator.
            this.counterRepositoryProvider = DoubleCheck.provider(typed(
                    belvario.carpool.ride.share.trip.cache.CurrentIdStoreFactory.getInstance()));
            // Data interactor for the points step. It combines root location, trip and date-time
            // providers with the wizard's route and request stores, the scope's location
            // interactor, and a meet-point source built from the feature module's share-route
            // detail and remote data source.
            this.dataInteractorProvider = DoubleCheck.provider(typed(ActiveTripInteractorFactory.create(
                    root.locationRepositoryProvider, tripRequestRepositoryProvider, routeRepositoryProvider,
                    root.tripRepositoryProvider, root.dateTimeCombinerProvider, scope.locationInteractor(),
                    typed(belvario.carpool.ride.share.interactor.meetpoint.RideMeetPointsImplFactory.create(
                            typed(CombinedFactory.create(root.featureModule,
                                    typed(ProvideShareRouteDetailFactory.create(root.featureModule)),
                                    typed(DataSourceFactory.create(root.featureModule, root.apiServiceProvider)))))))));
            // SetFactory.builder(2, 0) declares two single-element providers and no collection
            // providers; get() builds a new Set from both each time it is called.
            this.setOfComponentBaseProvider = dagger.internal.SetFactory.<ComponentBase>builder(2, 0)
                    .addProvider(typed(ComponentProvider.create(postModule, scope.routerProvider, navigatorProvider)))
                    .addProvider(typed(ProvideDialogFactory.create(postModule, scope.errorComponentProvider)))
                    .build();
        }

        @Override
        public java.util.Set<ComponentBase> getComponentSet() {
            // Each call yields a freshly built set holding the component from the router and
            // navigator and the one from the error component.
            return setOfComponentBaseProvider.get();
        }

        @Override
        public void inject(PostCreateTripActivity postCreateTripActivity) {
            // The first call creates the shared CreateTripView, which every step fragment later
            // receives.
            ActivityFlowInjector.injectFlow(postCreateTripActivity, createTripViewProvider.get());
        }

        /**
         * Each call returns a new builder, and each build() makes a separate points graph over the
         * wizard's shared providers.
         */
        @Override
        public PointsComponent.Builder getPointsComponentBuilder() {
            return new PointsComponent.Builder() {
                // Required; the fragment is both injected and used as the route presenter.
                private BaseTripFragment view;
                // Optional; build() uses a new PointsModule when none was set.
                private PointsModule module;

                @Override
                public PointsComponent.Builder withView(BaseTripFragment view) {
                    this.view = Preconditions.checkNotNull(view);
                    return this;
                }

                @Override
                public PointsComponent.Builder withModule(PointsModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public PointsComponent build() {
                    Preconditions.checkBuilderRequirement(view, BaseTripFragment.class);
                    // Defaulting here keeps one module instance for both the presenter and
                    // getView.
                    final PointsModule pointsModule = module != null ? module : new PointsModule();
                    // Not memoized, but the same provider object feeds both the presenter and
                    // getView.
                    final Provider<RoutePointEvents> titleProvider = typed(PointsTitleFactory.create(pointsModule,
                            root.resourceProvider));
                    // Memoized per points component. The fragment is cast to the route presenter
                    // without a check, and a fresh inner CreateTripModule feeds the meet-point
                    // mapper on each build, while remote config is built twice for the presenter
                    // and the mapper.
                    final Provider<EditTripPointsView> presenterProvider = DoubleCheck.provider(typed(
                            PointsPresenterFactory.create(pointsModule,
                                    CreateTripComponents.<EditTripPointsView.RoutePresenter>typed(InstanceFactory.create(view)),
                                    dataInteractorProvider, scope.locationInteractor(), root.resourceProvider,
                                    root.analyticsTrackerProvider, titleProvider, scope.exceptionHandlerProvider,
                                    typed(RemoteConfigEntryFactory.create(root.remoteConfigModule, root.compositeRemoteConfigProvider)),
                                    typed(DateFormatterFactory.getInstance()),
                                    typed(TripPointsMapperFactory.create(typed(
                                            belvario.carpool.ride.share.createtrip.inject.ProvideMeetPointPresenterFactory.create(
                                                    new belvario.carpool.ride.share.createtrip.inject.CreateTripModule(),
                                                    root.resourceProvider,
                                                    typed(RemoteConfigEntryFactory.create(root.remoteConfigModule,
                                                            root.compositeRemoteConfigProvider)))))),
                                    typed(LocationMapperFactory.getInstance()), root.timeSlotProviderProvider,
                                    typed(CurrencyFormatterFactory.getInstance()), root.performanceMonitorProvider)));
                    return new PointsComponent() {
                        @Override
                        public void inject(BaseTripFragment fragment) {
                            // The date formatter is read from the factory singleton on every
                            // inject rather than memoized here.
                            BaseTripFragmentInjector.injectDateFormatter(fragment,
                                    CreateTripComponents.<belvario.carpool.ride.share.util.DateFormatter>typed(
                                            DateFormatterFactory.getInstance()).get());
                            // The first inject creates the points presenter; later injections
                            // through this component reuse it.
                            BaseTripFragmentInjector.injectEditTripPointsView(fragment, presenterProvider.get());
                            // The same wizard-wide CreateTripView that the activity and the other
                            // steps receive.
                            BaseTripFragmentInjector.injectCreateTripView(fragment, createTripViewProvider.get());
                        }

                        @Override
                        public ComponentView getView() {
                            // A new view is created on each call, reusing the module and the
                            // shared title provider.
                            return PointsViewFactory.create(pointsModule, root.analyticsTrackerProvider, titleProvider)
                                    .provideView();
                        }
                    };
                }
            };
        }

        @Override
        public PriceComponent.Builder getPriceComponentBuilder() {
            return new PriceComponent.Builder() {
                // Required; there is no module setter because build() always creates its own
                // PriceModule.
                private TripPriceFragment view;

                @Override
                public PriceComponent.Builder withView(TripPriceFragment view) {
                    this.view = Preconditions.checkNotNull(view);
                    return this;
                }

                @Override
                public PriceComponent build() {
                    Preconditions.checkBuilderRequirement(view, TripPriceFragment.class);
                    // A new module per build, shared by the title provider and getView.
                    final PriceModule priceModule = new PriceModule();
                    // Wrapped once so the price presenter and the approve presenter are given the
                    // same fragment.
                    final Provider<TripPriceFragment> viewProvider = InstanceFactory.create(view);
                    final Provider<PriceEvents> titleProvider = typed(PriceTitleFactory.create(priceModule,
                            root.resourceProvider));
                    // Memoized per price component; the fragment view is cast without a check, and
                    // the presenter also receives the scope providers, analytics, titles and the
                    // shared edit state.
                    final Provider<TripPricePresenter> presenterProvider = DoubleCheck.provider(typed(
                            TripPricePresenterFactory.create(typed(viewProvider),
                                    new Provider<CreateTripPriceInteractor>() {
                                        // Builds a new price interactor of the createtrip
                                        // TripInteractor type on every call from the memoized
                                        // route repository; since the presenter is memoized, this
                                        // runs once per price component.
                                        @Override
                                        public CreateTripPriceInteractor get() {
                                            return new belvario.carpool.ride.share.interactor.createtrip.TripInteractor(
                                                    routeRepositoryProvider.get());
                                        }
                                    }, scope.routerProvider, scope.exceptionHandlerProvider,
                                    root.analyticsTrackerProvider, titleProvider, tripEditStateProvider)));
                    // A second memoized presenter over the same fragment and title provider, built
                    // with the wizard trip interactor and the root auth and dialog providers.
                    final Provider<SecondStepView> approveProvider = DoubleCheck.provider(typed(
                            new ApproveTripPresenterFactory(root.authRepositoryProvider,
                                    typed(viewProvider), scope.routerProvider, scope.exceptionHandlerProvider,
                                    tripInteractorProvider, root.analyticsTrackerProvider,
                                    root.commonDialogFactoryProvider, titleProvider)));
                    return new PriceComponent() {
                        @Override
                        public void inject(TripPriceFragment fragment) {
                            // Order matters only for when each object is first created; all three
                            // gets run on the first inject, and later calls get the same
                            // instances.
                            TripPriceFragmentInjector.injectNavigator(fragment, createTripViewProvider.get());
                            TripPriceFragmentInjector.injectTripFlow(fragment, approveProvider.get());
                            TripPriceFragmentInjector.injectPresenter(fragment, presenterProvider.get());
                        }

                        @Override
                        public ComponentView getView() {
                            // A new view on every call, sharing the module and the title provider
                            // with the presenter.
                            return PriceViewFactory.create(priceModule, root.analyticsTrackerProvider, titleProvider)
                                    .provideView();
                        }
                    };
                }
            };
        }

        @Override
        public PaymentComponent.Builder getPaymentComponentBuilder() {
            return new PaymentComponent.Builder() {
                // Required; it supplies the screen, card, dialogs and events for payment and bank
                // card binding.
                private PaymentModule module;

                @Override
                public PaymentComponent.Builder setModule(PaymentModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public PaymentComponent build() {
                    // Fails with an IllegalStateException naming PaymentModule if setModule was
                    // never called.
                    Preconditions.checkBuilderRequirement(module, PaymentModule.class);
                    final PaymentModule paymentModule = module;
                    // Not memoized: each get builds a new BankCardBindInteractorImpl on the root
                    // bank card repository, so the edit interactor and each bank card presenter
                    // hold their own instance.
                    final Provider<BankCardBindInteractor> bindInteractorProvider = new Provider<BankCardBindInteractor>() {
                        @Override
                        public BankCardBindInteractor get() {
                            return new BankCardBindInteractorImpl(root.bankCardRepositoryProvider.get());
                        }
                    };
                    // Memoized edit interactor combining ride and trip repositories, card binding,
                    // the wizard trip interactor, the vehicle store and the shared edit state.
                    final Provider<TripEditInteractor> editInteractorProvider = DoubleCheck.provider(typed(
                            CreateTripFlowInteractorProvider.of(root.rideRepositoryProvider, bindInteractorProvider,
                                    root.tripRepositoryProvider, tripInteractorProvider, typed(vehicleRepositoryProvider),
                                    tripEditStateProvider)));
                    // getScreen() is read once here at build time, and InstanceFactory.create
                    // throws a NullPointerException if it returns null. The presenter also
                    // receives dialogs, events and the unmemoized edit action provider.
                    final Provider<CreateTripPaymentPresenter> presenterProvider = DoubleCheck.provider(typed(
                            CreateTripPaymentPresenterFactory.create(
                                    typed(InstanceFactory.create(paymentModule.getScreen())), editInteractorProvider,
                                    scope.routerProvider, scope.exceptionHandlerProvider, root.resourceProvider,
                                    typed(PaymentDialogProvider.create(paymentModule, root.resourceProvider)),
                                    root.analyticsTrackerProvider,
                                    typed(PaymentScreenEventProvider.create(paymentModule, root.resourceProvider)),
                                    tripEditActionProvider)));
                    return new PaymentComponent() {
                        @Override
                        public void inject(CreateTripPaymentFragment payment) {
                            // The first inject creates the payment presenter; later injections
                            // reuse it.
                            CreateTripPaymentFragmentInjector.injectPresenter(payment, presenterProvider.get());
                            // The same CreateTripView the other steps get, passed as the trip
                            // router.
                            CreateTripPaymentFragmentInjector.injectTripRouter(payment, createTripViewProvider.get());
                        }

                        @Override
                        public BankCardViewComponent.Builder getViewBuilder() {
                            // A new builder per call; each build gives a separate bank card graph
                            // that shares this payment component's module and bind interactor
                            // provider.
                            return new BankCardViewComponent.Builder() {
                                private BankCardModule bankCardModule;

                                // Despite the name, this stores the BankCardModule used for the
                                // card presenter's view contract and presenter.
                                @Override
                                public BankCardViewComponent.Builder setWebView(BankCardModule module) {
                                    this.bankCardModule = Preconditions.checkNotNull(module);
                                    return this;
                                }

                                @Override
                                public BankCardViewComponent build() {
                                    // Fails with an IllegalStateException naming BankCardModule if
                                    // setWebView was never called.
                                    Preconditions.checkBuilderRequirement(bankCardModule, BankCardModule.class);
                                    // Memoized per BankCardViewComponent, so every item view
                                    // injected through one component shares a presenter, while
                                    // separate builds give separate presenters. Its inputs include
                                    // the payment module's card, events, info dialog and source,
                                    // with the scope router and exception handler.
                                    final Provider<BankCardScreen> cardPresenterProvider = DoubleCheck.provider(typed(
                                            BankCardPresenterProvider.create(
                                                    typed(belvario.carpool.ride.share.di.bankcard.ViewContractFactory.create(
                                                            bankCardModule)),
                                                    bindInteractorProvider,
                                                    typed(belvario.carpool.ride.share.di.bankcard.PresenterFactory.create(
                                                            bankCardModule)),
                                                    root.resourceProvider, scope.routerProvider,
                                                    scope.exceptionHandlerProvider,
                                                    typed(belvario.carpool.ride.share.ui.bankcard.BankCardItemFactoryProvider
                                                            .create(root.resourceProvider)),
                                                    typed(PaymentCardProvider.create(paymentModule)),
                                                    root.analyticsTrackerProvider,
                                                    typed(PaymentEventProvider.create(paymentModule, root.resourceProvider)),
                                                    typed(InfoDialogProvider.create(paymentModule, root.resourceProvider)),
                                                    typed(PaymentFromProvider.create(paymentModule)))));
                                    return new BankCardViewComponent() {
                                        @Override
                                        public void inject(belvario.carpool.ride.share.ui.bankcard.BankCardItemView view) {
                                            // The first injected item view triggers creation;
                                            // later ones get the same presenter.
                                            BankCardItemViewInjector.injectPresenter(view, cardPresenterProvider.get());
                                        }
                                    };
                                }
                            };
                        }
                    };
                }
            };
        }

        @Override
        public DescriptionComponent.Builder getDescriptionComponentBuilder() {
            return new DescriptionComponent.Builder() {
                // Required; it supplies the description screen and events.
                private DescriptionModule module;

                @Override
                public DescriptionComponent.Builder setModule(DescriptionModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public DescriptionComponent build() {
                    Preconditions.checkBuilderRequirement(module, DescriptionModule.class);
                    final DescriptionModule descriptionModule = module;
                    // Not memoized; the same provider object feeds the presenter and getView.
                    final Provider<CommentFactory> eventProvider = typed(DescriptionEventProvider.create(descriptionModule,
                            root.resourceProvider));
                    // Memoized per description component; the title interactor reads the text
                    // store (cast with typed) through the wizard trip interactor.
                    final Provider<TripDescriptionPresenter> presenterProvider = DoubleCheck.provider(typed(
                            TripDescriptionPresenterFactory.create(
                                    typed(belvario.carpool.ride.share.createtrip.description.DescriptionScreenProvider.create(
                                            descriptionModule)),
                                    CreateTripComponents.<TripTitleInteractor>typed(TripTitleInteractorFactory.create(
                                            typed(textRepositoryProvider), tripInteractorProvider)),
                                    scope.exceptionHandlerProvider, tripEditStateProvider, root.analyticsTrackerProvider,
                                    eventProvider, root.resourceProvider)));
                    return new DescriptionComponent() {
                        @Override
                        public void inject(TripDescriptionFragment description) {
                            // The first call creates the presenter; the router set next is the
                            // wizard-wide CreateTripView.
                            TripDescriptionInjector.setPresenter(description, presenterProvider.get());
                            TripDescriptionInjector.setRouter(description, createTripViewProvider.get());
                        }

                        @Override
                        public ComponentView getView() {
                            // Builds a new view provider and calls it on each invocation, so
                            // nothing is cached.
                            return CreateTripComponents.<ComponentView>typed(DescriptionViewProvider.create(
                                    descriptionModule, root.analyticsTrackerProvider, eventProvider)).get();
                        }
                    };
                }
            };
        }

        @Override
        public DetailsComponent.Builder getDetailsComponentBuilder() {
            return new DetailsComponent.Builder() {
                // Required; it supplies the details screen and events.
                private DetailsModule module;

                @Override
                public DetailsComponent.Builder setModule(DetailsModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public DetailsComponent build() {
                    Preconditions.checkBuilderRequirement(module, DetailsModule.class);
                    final DetailsModule detailsModule = module;
                    // Not memoized; shared by the presenter and getView.
                    final Provider<TripOptionsEvents> eventProvider = typed(DetailsEventProvider.create(detailsModule,
                            root.resourceProvider));
                    // Memoized per details component. Its interactor combines the user store
                    // singleton, the root trip repository, the wizard trip interactor, the trip
                    // create config and the shared edit state, while the presenter also receives
                    // the root trip interactor and auth repository.
                    final Provider<TripDetailsPresenter> presenterProvider = DoubleCheck.provider(typed(
                            EditTripPresenterFactory.create(
                                    typed(belvario.carpool.ride.share.createtrip.details.DetailsScreenProvider.create(
                                            detailsModule)),
                                    CreateTripComponents.<EditTripDetailsInteractor>typed(
                                            EditTripDetailsInteractorFactory.create(
                                                    typed(belvario.carpool.ride.share.user.UserStoreFactory.getInstance()),
                                                    root.tripRepositoryProvider, tripInteractorProvider,
                                                    root.tripCreateConfigProvider, tripEditStateProvider)),
                                    root.tripInteractorProvider, root.authRepositoryProvider, scope.routerProvider,
                                    scope.exceptionHandlerProvider, root.analyticsTrackerProvider, eventProvider)));
                    return new DetailsComponent() {
                        @Override
                        public void inject(EditTripDetailsFragment details) {
                            // Presenter first, then the wizard-wide CreateTripView as navigator.
                            EditTripDetailsFragmentInjector.injectPresenter(details, presenterProvider.get());
                            EditTripDetailsFragmentInjector.injectNavigator(details, createTripViewProvider.get());
                        }

                        @Override
                        public ComponentView getView() {
                            // A new view on each call over the same module and event provider.
                            return CreateTripComponents.<ComponentView>typed(DetailsViewProvider.create(detailsModule,
                                    root.analyticsTrackerProvider, eventProvider)).get();
                        }
                    };
                }
            };
        }

        @Override
        public ConfirmComponent.Builder getConfirmComponentBuilder() {
            return new ConfirmComponent.Builder() {
                // Required; it supplies the confirm screen and events.
                private ConfirmModule module;

                @Override
                public ConfirmComponent.Builder setModule(ConfirmModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public ConfirmComponent build() {
                    Preconditions.checkBuilderRequirement(module, ConfirmModule.class);
                    final ConfirmModule confirmModule = module;
                    // Not memoized; shared by the presenter and getSummaryView.
                    final Provider<NextStepEvents> eventProvider = typed(ConfirmEventProvider.create(confirmModule,
                            root.resourceProvider));
                    // Memoized per confirm component; the trip state actions read the flag store
                    // and the wizard trip interactor through typed casts, and write the shared
                    // edit state.
                    final Provider<TripConfirmationPresenter> presenterProvider = DoubleCheck.provider(typed(
                            TripConfirmationPresenterFactory.create(
                                    typed(belvario.carpool.ride.share.createtrip.confirm.ConfirmScreenProvider.create(
                                            confirmModule)),
                                    CreateTripComponents.<TripStateActions>typed(TripStateInteractorFactory.of(
                                            typed(flagRepositoryProvider), typed(tripInteractorProvider),
                                            tripEditStateProvider)),
                                    scope.exceptionHandlerProvider, root.analyticsTrackerProvider, eventProvider)));
                    return new ConfirmComponent() {
                        @Override
                        public void inject(TripConfirmationFragment confirm) {
                            // The first inject creates the presenter; the router is the
                            // wizard-wide CreateTripView.
                            TripConfirmationInjector.setPresenter(confirm, presenterProvider.get());
                            TripConfirmationInjector.setRouter(confirm, createTripViewProvider.get());
                        }

                        @Override
                        public ComponentView getSummaryView() {
                            // A new summary view on every call.
                            return CreateTripComponents.<ComponentView>typed(ConfirmViewProvider.create(confirmModule,
                                    root.analyticsTrackerProvider, eventProvider)).get();
                        }
                    };
                }
            };
        }

        /**
         * Graph for the car list screen; each build makes its own memoized presenter over the
         * wizard's shared providers.
         */
        @Override
        public EditTripSubcomponent.Builder getEditTripSubcomponentBuilder() {
            return new EditTripSubcomponent.Builder() {
                // Required; the setter is named activity but takes the car list fragment.
                private belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment fragment;

                @Override
                public EditTripSubcomponent.Builder activity(
                        belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment fragment) {
                    // Throws a NullPointerException at once for a null fragment.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public EditTripSubcomponent build() {
                    // Fails with an IllegalStateException naming EditCarsFragment if no fragment
                    // was set.
                    Preconditions.checkBuilderRequirement(fragment,
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment.class);
                    // Memoized presenter with the fragment as its view. A trip selector reads the
                    // counter store, the wizard trip interactor and the edit state, and a widget
                    // factory uses the label formatter; a new TripCreateScreenModule is made per
                    // build for the screen analytics.
                    final Provider<belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsPresenter> presenterProvider =
                            DoubleCheck.provider(typed(
                                    belvario.carpool.ride.share.ui.createtrip.editcar.CarListPresenterImplFactory.create(
                                            typed(InstanceFactory.create(fragment)), root.rideDataSourceProvider,
                                            typed(belvario.carpool.ride.share.interactor.createtrip.TripSelectorFactory.of(
                                                    typed(counterRepositoryProvider), typed(tripInteractorProvider),
                                                    tripEditStateProvider)),
                                            scope.exceptionHandlerProvider,
                                            typed(belvario.carpool.ride.share.interactor.createtrip.TripWidgetFactory.create(
                                                    typed(belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatterFactory
                                                            .getInstance()))),
                                            root.analyticsTrackerProvider,
                                            typed(belvario.carpool.ride.share.di.provider.createtrip.TripCreateScreenAnalyticsProvider
                                                    .create(new belvario.carpool.ride.share.di.provider.createtrip.TripCreateScreenModule(),
                                                            root.resourceProvider)))));
                    return new EditTripSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment fragment) {
                            // The first call creates the car list presenter; the navigator is the
                            // wizard-wide CreateTripView.
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragmentInjector.setPresenter(fragment,
                                    presenterProvider.get());
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragmentInjector.setNavigator(fragment,
                                    createTripViewProvider.get());
                        }
                    };
                }
            };
        }

        /**
         * Graph for editing the trip's car, including a nested car component that shares its draft
         * source.
         */
        @Override
        public EditCarSubcomponent.Builder getEditTripSubcomponent2Builder() {
            return new EditCarSubcomponent.Builder() {
                // Required; the fragment is passed straight to the presenter's constructor.
                private belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment fragment;

                @Override
                public EditCarSubcomponent.Builder activity(
                        belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment instance) {
                    // Throws a NullPointerException at once for a null fragment.
                    this.fragment = Preconditions.checkNotNull(instance);
                    return this;
                }

                @Override
                public EditCarSubcomponent build() {
                    // Fails with an IllegalStateException naming EditCarFragment if no fragment
                    // was set.
                    Preconditions.checkBuilderRequirement(fragment,
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment.class);
                    // A final local copy so the anonymous provider below captures the fragment as
                    // it was at build time rather than reading the builder field later.
                    final belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment bound = fragment;
                    // A new module per build, shared by the car draft and analytics providers.
                    final belvario.carpool.ride.share.di.provider.createtrip.EditTripModule module =
                            new belvario.carpool.ride.share.di.provider.createtrip.EditTripModule();
                    // The trip's car as a draft: id -2 in the shared car store, edited by the
                    // profile's CarFragment inside this screen.
                    final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider = typed(
                            belvario.carpool.ride.share.di.provider.createtrip.EditTripInteractorProvider.create(module,
                                    root.carStoreProvider));
                    // Analytics events built from the module and resources, resolved when the
                    // presenter is first created.
                    final Provider<belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents> eventsProvider =
                            typed(belvario.carpool.ride.share.di.provider.createtrip.EditTripScreenAnalyticsProvider.create(
                                    module, root.resourceProvider));
                    // The presenter is built by hand inside DoubleCheck, so none of its
                    // dependencies is resolved until the first get(), and that single call builds
                    // it once for this component.
                    final Provider<belvario.carpool.ride.share.ui.createtrip.editcar.EditCarPresenter> presenterProvider =
                            DoubleCheck.provider(new Provider<belvario.carpool.ride.share.ui.createtrip.editcar.EditCarPresenter>() {
                                @Override
                                public belvario.carpool.ride.share.ui.createtrip.editcar.EditCarPresenter get() {
                                    // A new TripStateInteractorImpl is made for this presenter
                                    // from the wizard request store, the root profile cache and
                                    // ride source, and the shared edit state.
                                    return new belvario.carpool.ride.share.ui.createtrip.editcar.EditCarPresenterImpl(bound,
                                            root.authRepositoryProvider.get(), carDraftProvider.get(),
                                            root.rideDataSourceProvider.get(),
                                            new belvario.carpool.ride.share.interactor.trip.TripStateInteractorImpl(
                                                    tripRequestRepositoryProvider.get(), root.profileCacheLoaderProvider.get(),
                                                    root.rideDataSourceProvider.get(), tripEditStateProvider.get()),
                                            scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                                            root.analyticsTrackerProvider.get(), eventsProvider.get());
                                }
                            });
                    return new EditCarSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment view) {
                            // The first inject triggers presenter creation; the navigator is the
                            // wizard-wide CreateTripView.
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragmentInjector.setPresenter(view,
                                    presenterProvider.get());
                            belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragmentInjector.setNavigator(view,
                                    createTripViewProvider.get());
                        }

                        @Override
                        public belvario.carpool.ride.share.car.di.CarComponent.CarComponentBuilder carBuilder() {
                            // A new car builder on every call, given this screen's
                            // carDraftProvider and scope providers, so the nested car component
                            // works through the same draft provider as the presenter.
                            return root.new CarComponentBuilderImpl(carDraftProvider, scope.routerProvider,
                                    scope.exceptionHandlerProvider, scope.errorComponentFactoryProvider);
                        }
                    };
                }
            };
        }

        /**
         * Graph for adding a new car; the same shape as the edit-car graph but with a trip
         * creator.
         */
        @Override
        public CreateTripSubcomponent.Builder getTripComponentBuilder() {
            return new CreateTripSubcomponent.Builder() {
                // Required; build() fails if setView was never called.
                private belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment fragment;

                @Override
                public CreateTripSubcomponent.Builder setView(
                        belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment value) {
                    // Throws a NullPointerException at once for a null fragment.
                    this.fragment = Preconditions.checkNotNull(value);
                    return this;
                }

                @Override
                public CreateTripSubcomponent build() {
                    // Fails with an IllegalStateException naming AddCarFragment if no fragment was
                    // set.
                    Preconditions.checkBuilderRequirement(fragment,
                            belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment.class);
                    // A final local copy captured by the presenter provider and by the analytics
                    // provider below.
                    final belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment bound = fragment;
                    // A new module per build, shared by the draft and analytics providers.
                    final belvario.carpool.ride.share.di.provider.createtrip.CreateTripModule module =
                            new belvario.carpool.ride.share.di.provider.createtrip.CreateTripModule();
                    // A new car: draft id -1 in the shared car store, filled in by the profile's
                    // CarFragment inside this screen.
                    final Provider<belvario.carpool.ride.share.interactor.ride.RideRepository> carDraftProvider = typed(
                            belvario.carpool.ride.share.di.provider.createtrip.CreateTripInteractorProvider.create(module,
                                    root.carStoreProvider));
                    // Unlike the edit-car screen, the analytics factory here is given the fragment
                    // itself, wrapped with InstanceFactory.
                    final Provider<belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory> eventsProvider =
                            typed(belvario.carpool.ride.share.di.provider.createtrip.CreateTripAnalyticsProvider.create(
                                    module, InstanceFactory.create(bound)));
                    // Built by hand inside DoubleCheck; every dependency below is resolved on the
                    // first get() and the presenter is then reused.
                    final Provider<belvario.carpool.ride.share.ui.createtrip.editcar.AddCarPresenter> presenterProvider =
                            DoubleCheck.provider(new Provider<belvario.carpool.ride.share.ui.createtrip.editcar.AddCarPresenter>() {
                                @Override
                                public belvario.carpool.ride.share.ui.createtrip.editcar.AddCarPresenter get() {
                                    // The counter store, held as Provider<Object>, is cast
                                    // explicitly to CounterRepository, so a store of another type
                                    // fails with a ClassCastException when the presenter is first
                                    // created. The trip creator also shares the wizard trip
                                    // interactor and edit state.
                                    return new belvario.carpool.ride.share.ui.createtrip.editcar.AddCarPresenterImpl(bound,
                                            root.authRepositoryProvider.get(), carDraftProvider.get(),
                                            root.rideDataSourceProvider.get(),
                                            new belvario.carpool.ride.share.interactor.createtrip.TripCreator(
                                                    (belvario.carpool.ride.share.repository.CounterRepository) counterRepositoryProvider.get(),
                                                    tripInteractorProvider.get(), root.tripRepositoryProvider.get(),
                                                    tripEditStateProvider.get()),
                                            scope.routerProvider.get(), scope.exceptionHandlerProvider.get(),
                                            root.analyticsTrackerProvider.get(), eventsProvider.get());
                                }
                            });
                    return new CreateTripSubcomponent() {
                        @Override
                        public void inject(belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment view) {
                            // The first inject creates the presenter; the navigator is the
                            // wizard-wide CreateTripView.
                            belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragmentInjector.setPresenter(view,
                                    presenterProvider.get());
                            belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragmentInjector.setNavigator(view,
                                    createTripViewProvider.get());
                        }

                        @Override
                        public belvario.carpool.ride.share.car.di.CarComponent.CarComponentBuilder carBuilder() {
                            // A new car builder per call sharing this screen's draft provider and
                            // scope providers, just as on the edit-car screen.
                            return root.new CarComponentBuilderImpl(carDraftProvider, scope.routerProvider,
                                    scope.exceptionHandlerProvider, scope.errorComponentFactoryProvider);
                        }
                    };
                }
            };
        }
    }
}
