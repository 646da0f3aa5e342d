/*
 * Signed-out profile screen: a toolbar titled with the profile label and a sign-in button whose
 * clicks go to the injected presenter. Its parent fragment must implement Provider and return a
 * ProfileComponent, as ProfileNavigationFragment does. onCreate builds a contact subcomponent from
 * that component and injects the presenter before the view exists.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.profile.ContactComponent;
import belvario.carpool.ride.share.di.profile.navigation.ProfileComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;

public class ProfileNoAuthFragment extends BaseFragment {

    NoAuthProfileContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Throws ClassCastException if the parent fragment is not a Provider or returns a
        // component of another type.
        ProfileComponent component = (ProfileComponent) ((Provider) getParentFragment()).get();
        ContactComponent contactComponent = component.contactBuilder()
                .setView(this)
                .contactComponent();
        // Injection and addComponent run before super.onCreate, so the presenter field is already
        // set when onCreateView wires the button.
        contactComponent.inject(this);
        addComponent(contactComponent.provideContactView());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_profile_no_auth_fragment, container, false);
        View signInButton = view.findViewById(R.id.auth_btn);
        signInButton.setOnClickListener(new AuthButtonListener());
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.requestApplyInsets(getView());
    }

    /**
     * The toolbar becomes the activity's support action bar; a host that is not an
     * AppCompatActivity makes the cast throw.
     */
    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.nav_profile);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    private class AuthButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            presenter.onAuthButtonClicked();
        }
    }
}
