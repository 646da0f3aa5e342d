/*
 * Dagger factory for the camera PermissionRequester. On each get it fetches a PermissionChecker
 * and a PreferenceStore from its providers and passes them to
 * PermissionsModule.provideCameraPermissionInteractor. That method wraps them together with the
 * camera permission array and a camera-specific preference key.
 */
package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

public final class CameraPermissionInteractorFactory implements dagger.internal.Factory {
  private final PermissionsModule module;

  /**
   * Supplies the PermissionChecker, which is passed to the module as the first argument.
   */
  private final javax.inject.Provider<PermissionChecker> permissionsViewProvider;

  private final javax.inject.Provider<PreferenceStore> storeProvider;

  public CameraPermissionInteractorFactory(
      PermissionsModule module,
      javax.inject.Provider<PermissionChecker> permissionsViewProvider,
      javax.inject.Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.permissionsViewProvider = permissionsViewProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Builds a new requester on every call, and a null one throws a NullPointerException with the
   * quoted message. StoragePermissionInteractorFactory differs only in which module method it
   * calls.
   */
  public PermissionRequester getPermissionRequester() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCameraPermissionInteractor(
            permissionsViewProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getPermissionRequester();
  }

  public static CameraPermissionInteractorFactory create(
      PermissionsModule module,
      javax.inject.Provider<PermissionChecker> permissionsViewProvider,
      javax.inject.Provider<PreferenceStore> storeProvider) {
    return new CameraPermissionInteractorFactory(module, permissionsViewProvider, storeProvider);
  }
}
