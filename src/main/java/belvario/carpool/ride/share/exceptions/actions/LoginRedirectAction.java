/*
 * Logs the user out through AuthRepository and, once the logout completes, sends the attached
 * navigator to the default auth screen.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

import rx.functions.Action0;
import rx.functions.Action1;

public class LoginRedirectAction extends NavigatorAction {
    private final AuthRepository authRepository;

    public LoginRedirectAction(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Navigation happens only after the logout Completable completes. The navigator is read at
     * that moment, so detaching it before completion means no navigation takes place.
     */
    public void handle() {
        authRepository.logout().subscribe(new Action0() {
            @Override
            public void call() {
                Router navigator = getNavigator();
                if (navigator != null) {
                    navigator.navigateTo(Screens.defaultAuthScreen());
                }
            }
        }, new Action1<Throwable>() {
            // Because navigation lives only in the completion callback, a failed logout leaves the
            // user where they are.
            @Override
            public void call(Throwable throwable) {
                // logout errors are ignored
            }
        });
    }
}
