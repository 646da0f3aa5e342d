package belvario.carpool.ride.share.ui.components;

import android.os.Bundle;

import belvario.carpool.ride.share.base.Lifecycle2;

/**
 * Passes only create, finish, save, start and stop on to the Lifecycle2. Pause, resume and the
 * view callbacks are not forwarded.
 */
public class PresenterLifecycle extends ComponentBase {

    private final Lifecycle2 lifecycle;

    public PresenterLifecycle(final Lifecycle2 lifecycle) {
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
