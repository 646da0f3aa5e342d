/*
 * Builds a new TutorialPermissionPresenterImpl on each get. It pulls the view, location permission
 * requester, exception handler, analytics tracker and tutorial factory from their providers at
 * that moment. create is a static shorthand for the constructor. Being in the same package lets it
 * call the implementation's package-private constructor.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPermissionPresenterFactory implements Factory<TutorialPermissionPresenterImpl> {
	private final Provider<TutorialPermissionPresenter.TutorialPermissionView> viewProvider;
	private final Provider<LocationPermissionRequester> permissionInteractorProvider;
	private final Provider<ExceptionHandler> errorHandlerProvider;
	private final Provider<AnalyticsTracker> analyticsProvider;
	private final Provider<TutorialFactory> tutorialFactoryProvider;

	public TutorialPermissionPresenterFactory(
			Provider<TutorialPermissionPresenter.TutorialPermissionView> viewProvider,
			Provider<LocationPermissionRequester> permissionInteractorProvider,
			Provider<ExceptionHandler> errorHandlerProvider,
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<TutorialFactory> tutorialFactoryProvider) {
		this.viewProvider = viewProvider;
		this.permissionInteractorProvider = permissionInteractorProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.analyticsProvider = analyticsProvider;
		this.tutorialFactoryProvider = tutorialFactoryProvider;
	}

	public static TutorialPermissionPresenterFactory create(
			Provider<TutorialPermissionPresenter.TutorialPermissionView> viewProvider,
			Provider<LocationPermissionRequester> permissionInteractorProvider,
			Provider<ExceptionHandler> errorHandlerProvider,
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<TutorialFactory> tutorialFactoryProvider) {
		return new TutorialPermissionPresenterFactory(viewProvider, permissionInteractorProvider,
			errorHandlerProvider, analyticsProvider, tutorialFactoryProvider);
	}

	public TutorialPermissionPresenterImpl createPresenter() {
		// The arguments follow the constructor's order; the exception handler is passed on to
		// BasePresenter.
		return new TutorialPermissionPresenterImpl(viewProvider.get(), permissionInteractorProvider.get(),
			errorHandlerProvider.get(), analyticsProvider.get(), tutorialFactoryProvider.get());
	}

	@Override
	public TutorialPermissionPresenterImpl get() {
		return createPresenter();
	}
}
