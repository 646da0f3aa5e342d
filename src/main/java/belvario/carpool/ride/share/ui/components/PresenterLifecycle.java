package belvario.carpool.ride.share.ui.components;

import android.os.Bundle;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Passes only create, finish, save, start and stop on to the Lifecycle. Pause, resume and the
 * view callbacks are not forwarded.
 */
public class PresenterLifecycle<T extends Lifecycle> extends ComponentBase {

    private final T lifecycle;

    public PresenterLifecycle(final T lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onCreate(savedInstanceState);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        lifecycle.onFinish();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycle.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }
}
