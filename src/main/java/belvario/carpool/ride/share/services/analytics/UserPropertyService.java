/*
 * Lifecycle observer that, when its owner is created, loads the user's role and writes it as a
 * user property. Every emitted role goes to the setter, and errors go to ErrorHandler. The
 * subscription is not kept, so this class never cancels it.
 */
package belvario.carpool.ride.share.services.analytics;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.user.RoleLoader;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Action1;

public class UserPropertyService implements LifecycleObserver {

    private final UserPropertySetter userPropertyWriter;
    private final RoleLoader profileInteractor;

    /**
     * Package-private, so instances come from code in this package.
     */
    UserPropertyService(UserPropertySetter userPropertyWriter,
                        RoleLoader profileInteractor) {
        this.userPropertyWriter = userPropertyWriter;
        this.profileInteractor = profileInteractor;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void setRole() {
        profileInteractor.loadRole()
                .subscribe(new Action1<Profile.Role>() {
                    @Override
                    public void call(Profile.Role role) {
                        onRoleLoaded(role);
                    }

                    void onRoleLoaded(Profile.Role role) {
                        userPropertyWriter.setRole(role);
                    }
                }, new ErrorHandler());

    }
}
