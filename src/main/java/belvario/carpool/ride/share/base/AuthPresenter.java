/*
 * Base for presenters whose actions need a signed-in user. checkAuth stores the action, asks
 * AuthRepository whether the user is signed in, and then either runs the action or sends the user
 * to the auth screen. The needRepeatAction flag links that navigation to onStart, which repeats
 * the check once on return, so the action runs after a successful sign-in. AuthErrorHandler uses
 * authRequired to forward the first auth error and to exit on the next one. authRequired,
 * needRepeatAction and viewType are written to the Bundle; the pending Runnable is not.
 */
package belvario.carpool.ride.share.base;

import android.os.Bundle;

import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;

public abstract class AuthPresenter extends BasePresenter {

  private final AuthRepository authInteractor;
  private final Router navigator;

  /**
   * Action waiting for sign-in; it is not saved in onSaveInstanceState, unlike the three fields
   * below.
   */
  private Runnable pendingAction;
  /**
   * Set by the first forwarded auth error, so a second auth error exits the screen instead.
   */
  private boolean authRequired;
  /**
   * True after the user was sent to the auth screen and the check should run again in onStart.
   */
  private boolean needRepeatAction;
  private AuthChooserViewType viewType = AuthChooserViewType.DEFAULT;

  protected AuthPresenter(AuthRepository authInteractor,
      Router navigator, ExceptionHandler errorHandler) {
    super(errorHandler);
    this.authInteractor = authInteractor;
    this.navigator = navigator;
  }

  protected AuthRepository getAuthInteractor() {
    return authInteractor;
  }

  protected boolean isAuthRequired() {
    return authRequired;
  }

  protected void checkAuth(Runnable runnable, AuthChooserViewType viewType) {
    pendingAction = runnable;
    this.viewType = viewType;
    // Subscribed through addSubscription rather than the busy-gated helpers, so it runs even while
    // another operation holds the presenter busy, and onStop cancels it.
    addSubscription(authInteractor.isSignedIn().subscribe(new rx.functions.Action1<Boolean>(){
      @Override
      public void call(Boolean t) {
        // Signed in: run the action. Not signed in on a first check: open the auth screen and mark
        // a repeat. Not signed in on the repeated check (the user came back without signing in):
        // clear the flag and drop the action, so the auth screen is not reopened in a loop.
        if (t) {
          pendingAction.run();
          needRepeatAction = false;
        } else if (!needRepeatAction) {
          navigator.navigateTo(Screens.authScreen(AuthPresenter.this.viewType));
          needRepeatAction = true;
        } else {
          needRepeatAction = false;
        }
      }
    },
    new ErrorAction()
    ));
  }

  protected void setAuthRequired(boolean authRequired) {
    this.authRequired = authRequired;
  }

  public class AuthErrorHandler extends ForwardingExceptionHandler {
    public AuthErrorHandler(ExceptionHandler handler) {
      super(handler);
    }

    @Override
    public void onAuthError(AuthException e) {
      if (isAuthRequired()) {
        // A second auth error while already marked as required leaves the screen instead of
        // showing the error again.
        navigator.exit();
      } else {
        // Mark first, then forward to the wrapped handler for its usual auth-error response.
        setAuthRequired(true);
        super.onAuthError(e);
      }
    }
  }

  protected void checkAuthDefault(Runnable runnable) {
    checkAuth(runnable, AuthChooserViewType.DEFAULT);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Overriding
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    if (savedState != null) {
      // Keys match onSaveInstanceState; a missing boolean falls back to false.
      authRequired = savedState.getBoolean("auth_extra", false);
      needRepeatAction = savedState.getBoolean("extra_need_repeat_action", false);
      viewType = (AuthChooserViewType) savedState.getSerializable("extra_auth_chooser_view_type");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("auth_extra", authRequired);
    outState.putBoolean("extra_need_repeat_action", needRepeatAction);
    outState.putSerializable("extra_auth_chooser_view_type", viewType);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Example: the user is not signed in, so checkAuth opens the auth screen and sets the flag;
    // when this screen starts again the check repeats and runs the action if sign-in succeeded.
    // With no pending action, the flag is cleared instead.
    if (needRepeatAction && pendingAction != null) {
      checkAuth(pendingAction, viewType);
    } else if (pendingAction == null) {
      needRepeatAction = false;
    }

  }

}
