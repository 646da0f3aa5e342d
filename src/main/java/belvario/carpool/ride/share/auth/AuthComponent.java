/*
 * Declares the auth graph's entry points: a QueryPresenter, a RouterLifecycleBinder and an
 * ErrorComponent, plus everything inherited from AuthDependencies. Its Builder binds a
 * PhoneNumberActivity before build() returns the component.
 */
package belvario.carpool.ride.share.auth;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.auth.QueryPresenter;
import belvario.carpool.ride.share.ui.phone.PhoneNumberActivity;

public interface AuthComponent extends AuthDependencies {
  QueryPresenter authRouter();

  RouterLifecycleBinder router();

  ErrorComponent exceptionHandler();

  interface Builder {
    Builder bindActivity(PhoneNumberActivity activity);

    AuthComponent build();
  }
}
