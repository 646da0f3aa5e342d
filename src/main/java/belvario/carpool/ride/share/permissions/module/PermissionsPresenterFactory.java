/*
 * Dagger factory for the ImagePickerView, which PermissionsModule.providePermissionsPresenter
 * creates as an ImagePickerPresenter. It keeps six providers: the picker callbacks, the camera and
 * storage requesters, the exception handler, the ImagePickerFactory and the tracker. All six are
 * resolved on every get, so each call builds a new presenter from whatever they return at that
 * time.
 */
package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ImagePickerFactory;
import belvario.carpool.ride.share.services.images.ImagePickerView;

public final class PermissionsPresenterFactory implements dagger.internal.Factory {
  private final PermissionsModule module;

  private final javax.inject.Provider<ImagePickerView.PickerCallbacks> permissionsViewProvider;

  /**
   * The camera and storage requester providers share the type Provider<PermissionRequester>, so
   * the constructor and create tell them apart by argument order alone. Passing them the other way
   * round still compiles.
   */
  private final javax.inject.Provider<PermissionRequester> cameraInteractorProvider;

  private final javax.inject.Provider<PermissionRequester> storageInteractorProvider;

  private final javax.inject.Provider<ExceptionHandler> errorHandlerProvider;

  private final javax.inject.Provider<ImagePickerFactory> analyticsFactoryProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  public PermissionsPresenterFactory(
      PermissionsModule module,
      javax.inject.Provider<ImagePickerView.PickerCallbacks> permissionsViewProvider,
      javax.inject.Provider<PermissionRequester> cameraInteractorProvider,
      javax.inject.Provider<PermissionRequester> storageInteractorProvider,
      javax.inject.Provider<ExceptionHandler> errorHandlerProvider,
      javax.inject.Provider<ImagePickerFactory> analyticsFactoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.permissionsViewProvider = permissionsViewProvider;
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Arguments go to the module in constructor order, with camera before storage, matching the
   * parameters of providePermissionsPresenter. A null result throws a NullPointerException with
   * the quoted message.
   */
  public ImagePickerView getImagePickerView() {
    return dagger.internal.Preconditions.checkNotNull(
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

  /**
   * Static entry point that takes the same seven arguments in the same order as the constructor,
   * so the two requester providers must be passed camera first.
   */
  public static PermissionsPresenterFactory create(
      PermissionsModule module,
      javax.inject.Provider<ImagePickerView.PickerCallbacks> permissionsViewProvider,
      javax.inject.Provider<PermissionRequester> cameraInteractorProvider,
      javax.inject.Provider<PermissionRequester> storageInteractorProvider,
      javax.inject.Provider<ExceptionHandler> errorHandlerProvider,
      javax.inject.Provider<ImagePickerFactory> analyticsFactoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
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
