/*
 * Declares the auth graph's entry points: injecting an AuthSmsFragment, and exposing a
 * ComponentView and a PresenterLifecycle. Its Builder takes the fragment before build().
 */
package belvario.carpool.ride.share.di.auth;

import belvario.carpool.ride.share.ui.auth.AuthSmsFragment;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public interface AuthComponent {

  void inject(AuthSmsFragment rideRequestFragment);

  ComponentView getSummaryView();

  PresenterLifecycle provideComponent();

  interface Builder {

    Builder setActivity(AuthSmsFragment activityModule);

    AuthComponent build();
  }
}
