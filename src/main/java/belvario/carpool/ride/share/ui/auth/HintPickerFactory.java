/*
 * Dagger factory that builds a new HintPicker on each get() call from a Google API client, an
 * activity and a request code.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.android.gms.common.api.GoogleApiClient;

public final class HintPickerFactory implements Factory<HintPicker> {
  private final Provider<GoogleApiClient> apiClientProvider;
  private final Provider<android.support.v4.app.FragmentActivity> activityProvider;
  /**
   * Holds a boxed Integer provider; get() unboxes it, so a provider that returns null throws a
   * NullPointerException there.
   */
  private final Provider<Integer> requestCodeProvider;

  public HintPickerFactory(
      Provider<GoogleApiClient> apiClientProvider,
      Provider<android.support.v4.app.FragmentActivity> activityProvider,
      Provider<Integer> requestCodeProvider) {
    this.apiClientProvider = apiClientProvider;
    this.activityProvider = activityProvider;
    this.requestCodeProvider = requestCodeProvider;
  }

  public static HintPickerFactory create(
      Provider<GoogleApiClient> apiClientProvider,
      Provider<android.support.v4.app.FragmentActivity> activityProvider,
      Provider<Integer> requestCodeProvider) {
    return new HintPickerFactory(apiClientProvider, activityProvider, requestCodeProvider);
  }

  @Override
  public HintPicker get() {
    // Each call resolves the providers again, so the HintPicker uses whatever instances those
    // bindings supply at that moment.
    return new HintPicker(apiClientProvider.get(), activityProvider.get(), requestCodeProvider.get());
  }
}
