/*
 * Container for the profile tab that swaps a single child fragment, tagged "fragment", between the
 * signed-out screen and the user's profile. onCreate builds the profile subcomponent from the
 * host's NavigationComponent and injects the presenter. onResume asks the presenter to check
 * authorization, and the presenter answers through showNoAuth or showProfile. get returns the same
 * component, so a child fragment can build its own component from this parent.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.profile.di.ProfileComponentParent;
import belvario.carpool.ride.share.di.profile.navigation.ProfileComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.profile.ProfileFragment;

public class ProfileNavigationFragment extends BaseFragment implements Provider, ProfileNavigationContract.NavigationListener {

    ProfileNavigationContract presenter;

    private ProfileComponent component;

    public static Fragment newInstance(Bundle bundle) {
        ProfileNavigationFragment fragment = new ProfileNavigationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showNoAuth() {
        // Skips the swap when the signed-out fragment is already shown, so repeated checks on
        // resume do not recreate it.
        final Fragment fragmentToShow = getChildFragmentManager().findFragmentByTag("fragment");
        if (fragmentToShow == null || !(fragmentToShow instanceof ProfileNoAuthFragment))
            showFragment(new ProfileNoAuthFragment());
    }

    @Override
    public void showProfile() {
        Fragment fragmentToShow = getChildFragmentManager().findFragmentByTag("fragment");
        // Only a newly created ProfileFragment gets arguments from createUserArguments(0); a
        // ProfileFragment already shown is kept with the arguments it has.
        if (fragmentToShow == null || !(fragmentToShow instanceof ProfileFragment)) {
            fragmentToShow = new ProfileFragment();
            fragmentToShow.setArguments(ProfileFragment.createUserArguments(0));
            showFragment(fragmentToShow);
        }
    }

    public ProfileComponentParent getProfileComponent() {
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host Context must implement Provider and return a NavigationComponent, or these
        // casts throw ClassCastException; injection and addComponent both run before
        // super.onCreate.
        NavigationComponent parentComponent = (NavigationComponent) ((Provider) getContext()).get();
        component = parentComponent.getSupportSubcomponentBuilder()
                .fragment(this)
                .build();
        component.injectProfile(this);
        addComponent(component.provideView());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the tab re-checks the signed-in state and can
        // switch the child fragment.
        presenter.checkAuthorization();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.requestApplyInsets(getView());
    }

    @Override
    public Object get() {
        return getProfileComponent();
    }

    // Replaces the current child fragment with the given one.
    void showFragment(Fragment fragment) {
        final Fragment previousFragment = getChildFragmentManager().findFragmentByTag("fragment");
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // commitNowAllowingStateLoss runs the transaction at once and does not throw after the
        // state has been saved, so a late callback still swaps the child.
        if (previousFragment != null){
            fragmentTransaction.remove(previousFragment);
        }
        fragmentTransaction.replace(R.id.container, fragment, "fragment").commitNowAllowingStateLoss();
    }
}
