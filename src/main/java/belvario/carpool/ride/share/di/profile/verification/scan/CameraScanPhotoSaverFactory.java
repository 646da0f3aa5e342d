/*
 * Supplies a PhotoSaver through Dagger's Factory interface: each get() resolves the Context and
 * lets CameraScanModule wrap it in a new AndroidPhotoSaver, throwing a NullPointerException with
 * the given message if the module returns null.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.photo.PhotoSaver;

public final class CameraScanPhotoSaverFactory implements Factory<PhotoSaver> {
  private final CameraScanModule module;

  /**
   * Resolved at call time, so the saver uses whatever Context the provider gives then.
   */
  private final Provider<Context> contextProvider;

  public CameraScanPhotoSaverFactory(
      CameraScanModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoSaver get() {
    return providePhotoSaver();
  }

  public static CameraScanPhotoSaverFactory create(
      CameraScanModule module, Provider<Context> contextProvider) {
    return new CameraScanPhotoSaverFactory(module, contextProvider);
  }

  public PhotoSaver providePhotoSaver() {
    return Preconditions.checkNotNull(
        module.providePhotoSaver(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
