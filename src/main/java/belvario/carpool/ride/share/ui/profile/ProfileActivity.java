package belvario.carpool.ride.share.ui.profile;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.profile.di.ProfileComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;

/**
 * Hosts ProfileFragment for the "profile" route (Screens.profileScreen, profileWithIdScreen,
 * profileActionScreen). The fragment takes its arguments from this activity's extras and builds
 * its own component from the ProfileComponent this activity provides.
 */
public class ProfileActivity extends BaseActivity implements Provider {

    private ProfileComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = ((ApplicationComponent) ((Provider) getApplication()).get()).getLoginComponentBuilder()
                .bindActivity(this)
                .build();
        addCallback(component.exceptionHandler());
        addCallback(component.router());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.profile_container, ProfileFragment.newInstance(arguments))
                    .commit();
        }
    }

    @Override
    public Object get() {
        return component;
    }
}
