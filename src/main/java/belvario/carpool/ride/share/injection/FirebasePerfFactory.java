/*
 * Supplies FirebasePerformance from AppModule.provideFirebasePerformance, which takes no inputs,
 * so this factory needs only the module and no providers.
 */
package belvario.carpool.ride.share.injection;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebasePerfFactory implements Factory {
  private final AppModule module;

  public FirebasePerfFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return providePerformance();
  }

  public static FirebasePerfFactory create(AppModule module) {
    return new FirebasePerfFactory(module);
  }

  public FirebasePerformance providePerformance() {
    // Each call goes back to the module, and a null result throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(module.provideFirebasePerformance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
