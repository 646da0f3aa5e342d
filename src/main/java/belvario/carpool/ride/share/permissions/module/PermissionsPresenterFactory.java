package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission2.PermissionRequester;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ImagePickerFactory;
import belvario.carpool.ride.share.services.images.ImagePickerView;

/**
 * Builds the ImagePickerPresenter via PermissionsModule; every input is read from its field on
 * each call, so each call yields a new presenter.
 */
public final class PermissionsPresenterFactory implements a.a.c {
  private final PermissionsModule module;

  private final javax.a.a_2<ImagePickerView.PickerCallbacks> permissionsViewProvider;

  /**
   * Same type as storageInteractorProvider; only the constructor position marks this one as
   * camera.
   */
  private final javax.a.a_2<PermissionRequester> cameraInteractorProvider;

  /**
   * Must stay after cameraInteractorProvider in the constructor and create, or the two requesters
   * swap silently.
   */
  private final javax.a.a_2<PermissionRequester> storageInteractorProvider;

  private final javax.a.a_2<ExceptionHandler> errorHandlerProvider;

  private final javax.a.a_2<ImagePickerFactory> analyticsFactoryProvider;

  private final javax.a.a_2<AnalyticsTracker> analyticsProvider;

  public PermissionsPresenterFactory(
      PermissionsModule module,
      javax.a.a_2<ImagePickerView.PickerCallbacks> permissionsViewProvider,
      javax.a.a_2<PermissionRequester> cameraInteractorProvider,
      javax.a.a_2<PermissionRequester> storageInteractorProvider,
      javax.a.a_2<ExceptionHandler> errorHandlerProvider,
      javax.a.a_2<ImagePickerFactory> analyticsFactoryProvider,
      javax.a.a_2<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.permissionsViewProvider = permissionsViewProvider;
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public ImagePickerView getImagePickerView() {
    // Argument order follows providePermissionsPresenter: callbacks, camera, storage, error
    // handler, analytics factory, tracker.
    return a.a.f.e(
        module.providePermissionsPresenter(
            permissionsViewProvider.get(),
            cameraInteractorProvider.get(),
            storageInteractorProvider.get(),
            errorHandlerProvider.get(),
            analyticsFactoryProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getImagePickerView();
  }

  public static PermissionsPresenterFactory create(
      PermissionsModule module,
      javax.a.a_2<ImagePickerView.PickerCallbacks> permissionsViewProvider,
      javax.a.a_2<PermissionRequester> cameraInteractorProvider,
      javax.a.a_2<PermissionRequester> storageInteractorProvider,
      javax.a.a_2<ExceptionHandler> errorHandlerProvider,
      javax.a.a_2<ImagePickerFactory> analyticsFactoryProvider,
      javax.a.a_2<AnalyticsTracker> analyticsProvider) {
    return new PermissionsPresenterFactory(
        module,
        permissionsViewProvider,
        cameraInteractorProvider,
        storageInteractorProvider,
        errorHandlerProvider,
        analyticsFactoryProvider,
        analyticsProvider);
  }
}
