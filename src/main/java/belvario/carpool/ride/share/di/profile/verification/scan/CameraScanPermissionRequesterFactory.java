/*
 * Supplies the camera PermissionRequester through Dagger's Factory interface: each get() resolves
 * the permission checker and preference store and passes them, in that order, to
 * CameraScanModule.providePermissionRequester, which builds a new GenericPermissionRequester for
 * the camera permission. A null result becomes a NullPointerException with the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.interactor.permission.PermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

public final class CameraScanPermissionRequesterFactory
    implements Factory<PermissionRequester> {
  private final CameraScanModule module;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * Backs the remembered flag that the system permission dialog was shown, stored under the
   * module's fixed key.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public CameraScanPermissionRequesterFactory(
      CameraScanModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PermissionRequester get() {
    return providePermissionRequester();
  }

  public static CameraScanPermissionRequesterFactory create(
      CameraScanModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new CameraScanPermissionRequesterFactory(
        module, permissionCheckerProvider, preferenceStoreProvider);
  }

  /**
   * Every call returns a new requester, yet all share that same preference entry, so the flag
   * carries over between them.
   */
  public PermissionRequester providePermissionRequester() {
    return Preconditions.checkNotNull(
        module.providePermissionRequester(permissionCheckerProvider.get(), preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
