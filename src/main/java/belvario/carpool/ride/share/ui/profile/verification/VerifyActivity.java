/*
 * Abstract host activity for document verification. A subclass supplies the component, which
 * injects the back handler and registers lifecycle callbacks. Provider.get exposes the component
 * to fragments.
 */
package belvario.carpool.ride.share.ui.profile.verification;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public abstract class VerifyActivity extends BaseActivity implements Provider {
    BackPressHandler backHandler;
    private VerificationComponent presenter;

    protected abstract VerificationComponent createPresenter();

    public VerificationComponent getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        backHandler.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject fills backHandler, so it must run before the PresenterLifecycle below wraps it.
        // All three callbacks are added before super.onCreate.
        presenter = createPresenter();
        presenter.inject(this);
        addCallback(presenter.errorComponent());
        addCallback(presenter.routerLifecycleBinder());
        addCallback(new PresenterLifecycle(backHandler));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_passport_activity);
    }

    /**
     * AvailableDialog casts this result to VerificationComponent in onAttach.
     */
    @Override
    public Object get() {
        return getPresenter();
    }
}
