/*
 * Decides which profile screen to show. checkAuthorization subscribes to the auth repository's
 * signed-in stream and, for each value, calls showProfile on true or showNoAuth on false.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;

public class ProfileNavigationPresenter extends BasePresenter implements ProfileNavigationContract {

    private final AuthRepository interactor;
    final NavigationListener listener;

    public ProfileNavigationPresenter(ExceptionHandler exceptionHandler, AuthRepository interactor, NavigationListener listener) {
        super(exceptionHandler);
        this.interactor = interactor;
        this.listener = listener;
    }

    @Override
    public void checkAuthorization() {
        // Each call adds another subscription through addSubscription, and each value the stream
        // emits calls the listener again.
        addSubscription(interactor.isSignedIn().subscribe(new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean authorized) {
                // The Boolean is unboxed here, so a null value would throw NullPointerException.
                if (authorized) {
                    listener.showProfile();
                } else {
                    listener.showNoAuth();
                }
            }
        }));
    }
}
