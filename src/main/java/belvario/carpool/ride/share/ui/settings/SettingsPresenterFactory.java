/*
 * Dagger factory for SettingsPresenter. It holds one provider per constructor dependency and
 * resolves all nine on each createPresenter or get call, so every call builds a new presenter.
 * Whether the dependencies themselves are new depends on the providers supplied to create.
 */
package belvario.carpool.ride.share.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.TripEditInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEvents;
import belvario.carpool.ride.share.services.auth.GoogleCredentialsProvider;
import belvario.carpool.ride.share.services.logging.Logger;

import ru.pelraro.libverify.controls.VerificationController;

public final class SettingsPresenterFactory implements Factory {
    /**
     * Despite its name, this field supplies the ExceptionHandler handed to BasePresenter.
     */
    private final Provider<ExceptionHandler> context;

    private final Provider<Router> navigator;

    private final Provider<AnalyticsTracker> analytics;

    /**
     * Supplies the screen callbacks that the presenter drives.
     */
    private final Provider<SettingsView.Callbacks> view;

    private final Provider<TripEditInteractor> interactor;

    private final Provider<VerificationController> verificationController;

    private final Provider<SettingsEvents> analyticsEvents;

    private final Provider<GoogleCredentialsProvider> authService;

    private final Provider<Logger> errorReporter;

    /**
     * The constructor takes the view provider first, matching the first parameter of
     * SettingsPresenter, even though the fields are declared in a different order.
     */
    public SettingsPresenterFactory(
            Provider<SettingsView.Callbacks> view,
            Provider<ExceptionHandler> context,
            Provider<Router> navigator,
            Provider<AnalyticsTracker> analytics,
            Provider<VerificationController> verificationController,
            Provider<TripEditInteractor> interactor,
            Provider<SettingsEvents> analyticsEvents,
            Provider<GoogleCredentialsProvider> authService,
            Provider<Logger> errorReporter) {
        this.view = view;
        this.context = context;
        this.navigator = navigator;
        this.analytics = analytics;
        this.verificationController = verificationController;
        this.interactor = interactor;
        this.analyticsEvents = analyticsEvents;
        this.authService = authService;
        this.errorReporter = errorReporter;
    }

    public static SettingsPresenterFactory create(
            Provider<SettingsView.Callbacks> view,
            Provider<ExceptionHandler> context,
            Provider<Router> navigator,
            Provider<AnalyticsTracker> analytics,
            Provider<VerificationController> verificationController,
            Provider<TripEditInteractor> interactor,
            Provider<SettingsEvents> analyticsEvents,
            Provider<GoogleCredentialsProvider> authService,
            Provider<Logger> errorReporter) {
        // The arguments are forwarded in the same order as the constructor's parameters, so every
        // provider lands in its matching field.
        return new SettingsPresenterFactory(
                view, context, navigator, analytics, verificationController, interactor, analyticsEvents, authService, errorReporter);
    }

    public SettingsPresenter createPresenter() {
        // The argument order must match the SettingsPresenter constructor exactly. Several types
        // differ, so a swap of unlike types fails to compile, but the order is still the only link
        // between each provider and its parameter.
        return new SettingsPresenter(
                view.get(),
                context.get(),
                navigator.get(),
                analytics.get(),
                verificationController.get(),
                interactor.get(),
                analyticsEvents.get(),
                authService.get(),
                errorReporter.get());
    }

    /**
     * This is the untyped Factory entry point. It delegates to createPresenter, so each call
     * builds a new presenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
