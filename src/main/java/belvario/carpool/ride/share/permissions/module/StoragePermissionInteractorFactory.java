package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.interactor.permission2.PermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

/**
 * Builds the storage PermissionRequester via PermissionsModule each time get or
 * getPermissionRequester is called.
 */
public final class StoragePermissionInteractorFactory implements a.a.c {
  private final PermissionsModule module;

  private final javax.a.a_2<PermissionChecker> permissionsViewProvider;

  private final javax.a.a_2<PreferenceStore> storeProvider;

  public StoragePermissionInteractorFactory(
      PermissionsModule module,
      javax.a.a_2<PermissionChecker> permissionsViewProvider,
      javax.a.a_2<PreferenceStore> storeProvider) {
    this.module = module;
    this.permissionsViewProvider = permissionsViewProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * The checker and store are re-read from their fields on every call, and a new
   * GenericPermissionRequester is returned each time.
   */
  public PermissionRequester getPermissionRequester() {
    return a.a.f.e(
        module.provideStoragePermissionInteractor(
            permissionsViewProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getPermissionRequester();
  }

  public static StoragePermissionInteractorFactory create(
      PermissionsModule module,
      javax.a.a_2<PermissionChecker> permissionsViewProvider,
      javax.a.a_2<PreferenceStore> storeProvider) {
    return new StoragePermissionInteractorFactory(module, permissionsViewProvider, storeProvider);
  }
}
