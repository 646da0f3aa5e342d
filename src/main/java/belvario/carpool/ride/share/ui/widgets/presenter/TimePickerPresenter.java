/*
 * Drives the time picker from the loaded profile: onStart subscribes to the profile and
 * ProfileSubscriber decides the state on each emission, with errors ignored by a no-op handler.
 */
package belvario.carpool.ride.share.ui.widgets.presenter;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;

public class TimePickerPresenter extends BasePresenter implements TimePickerView {

    @NonNull final TimeCallback callback;
    @NonNull private final ProfileLoader profileInteractor;
    boolean enabled = true;

    public TimePickerPresenter(@NonNull TimeCallback callback, @NonNull ProfileLoader profileInteractor) {
        super(new NoOpErrorHandler());
        this.callback = callback;
        this.profileInteractor = profileInteractor;
    }

    @Override
    public void setEnabledState(boolean state) {
        // Disabling reports at once; re-enabling calls nothing and shows only when the next
        // profile arrives, since the subscriber reads enabled then.
        enabled = state;
        if (!state) {
            callback.onTimeDisabled();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        addSubscription(profileInteractor.getProfile().subscribe(new ProfileSubscriber(this)));
    }
}
