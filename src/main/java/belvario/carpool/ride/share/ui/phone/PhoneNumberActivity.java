/*
 * Hosts the add-phone flow. It builds the screen's dependency component, registers its callbacks,
 * and shows a PhoneVerificationFragment in ADD mode. The component is handed out through
 * Provider.get.
 */
package belvario.carpool.ride.share.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.auth.AuthComponent;
import belvario.carpool.ride.share.auth.AuthDependencies;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class PhoneNumberActivity extends BaseActivity
        implements Provider {

    private AuthComponent component;

    public AuthDependencies getComponent() {
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so any fragment restored during that call can already reach
        // the component through get. The application context must implement Provider and return an
        // ApplicationComponent, or these casts fail.
        component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getMapSearchComponentBuilder()
                .bindActivity(this)
                .build();

        addCallback(component.exceptionHandler());
        addCallback(component.router());
        addCallback(component.authRouter());

        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.profile_activity);

        Bundle extras = getIntent().getExtras();
        Fragment fragment = PhoneVerificationFragment.newInstance(extras, PhoneNumberPresenter.Type.ADD);
        // The fragment is committed only on first creation; after recreation the fragment manager
        // restores the existing one in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_tag")
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public Object get() {
        return getComponent();
    }
}
