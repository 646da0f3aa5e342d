/*
 * AutoValue-style value type that holds a Context and three string resource ids and turns them
 * into an ErrorHandlerSet. builder presets all three ids, so callers override only what they need
 * before calling build. ErrorHandlerFactoryImpl supplies the fields, the equality methods and the
 * builder checks. createHandlerSet builds a fresh set of eleven action objects on each call,
 * passing the ids and the auth repository to the actions that take them.
 */
package belvario.carpool.ride.share.exceptions;

import android.content.Context;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.exceptions.actions.BlockedContentAction;
import belvario.carpool.ride.share.exceptions.actions.BlockedUserAction;
import belvario.carpool.ride.share.exceptions.actions.DefaultServerErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ForceLogoutAction;
import belvario.carpool.ride.share.exceptions.actions.IgnoreErrorAction;
import belvario.carpool.ride.share.exceptions.actions.LoginRedirectAction;
import belvario.carpool.ride.share.exceptions.actions.ResourceErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ServerErrorAction;
import belvario.carpool.ride.share.exceptions.actions.ShowErrorAction;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ErrorHandlerFactory {

  protected abstract Context getContext();
  protected abstract int getServerErrorMessage();
  protected abstract int getImportantServerErrorMessage();
  protected abstract int getNetworkErrorMessage();

  /**
   * The only route that sets the context, because the public Builder interface has no setContext.
   * The server and important-server messages share one default resource.
   */
  public static Builder builder(Context context) {
    return new ErrorHandlerFactoryImpl.Builder()
        .setContext(context)
        .setServerErrorMessage(R.string.empty_view_server_error)
        .setImportantServerErrorMessage(R.string.empty_view_server_error)
        .setNetworkErrorMessage(R.string.empty_view_network_error)
        ;
  }

  /**
   * Create instance with presets.
   */
  public ErrorHandlerSet createHandlerSet() {
    // The application context must implement Provider, and its get() must return an
    // ApplicationComponent, or this throws ClassCastException; the interactor component it returns
    // is used as the AuthRepository.
    AuthRepository authInteractor = ((ApplicationComponent) ((Provider) getContext().getApplicationContext()).get())
        .getInteractorComponent();

    // Argument order must match the ErrorHandlerSet constructor; the two ShowErrorAction instances
    // are separate objects.
    return new ErrorHandlerSet(
        new LoginRedirectAction(authInteractor),
        new ResourceErrorAction(getNetworkErrorMessage()),
        new ServerErrorAction(getServerErrorMessage()),
        new ServerErrorAction(getImportantServerErrorMessage()),
        new ForceLogoutAction(),
        new BlockedContentAction(),
        new BlockedUserAction(),
        new DefaultServerErrorAction(),
        new ShowErrorAction(),
        new IgnoreErrorAction(),
        new ShowErrorAction()
    );
  }

  public interface Builder {

    Builder setServerErrorMessage(int description);

    Builder setImportantServerErrorMessage(int description);

    Builder setNetworkErrorMessage(int description);

    ErrorHandlerFactory build();

  }

}
