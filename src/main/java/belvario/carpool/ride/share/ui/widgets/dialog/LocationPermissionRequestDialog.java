/*
 * Shows a message dialog asking for location permission. Its texts come from a
 * MessageDialogPresenter fed by a share-link interactor built on the remote config's dialog text
 * provider, while permission work goes to a LocationPresenter created in onCreate. Pressing the
 * action asks that presenter to request the permission, and it answers through the PermissionView
 * methods: a route to app settings opens LocationPermissionDialog, while granted or denied simply
 * close this dialog.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.interactor.sharing2.ShareLinkInteractorImpl;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.ui.location.LocationPresenter;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.util.ServiceLocator;

public class LocationPermissionRequestDialog extends PresenterDialog<MessageDialogView> implements LocationView.PermissionView {

    private LocationView locationView;

    public static void show(FragmentManager fm) {
        DialogFragment fragment = new LocationPermissionRequestDialog();

        DialogProvider.showFragment(fragment, "location_permission_dialog", 0, fm);
    }

    @Override
    protected MessageDialogView createPresenter() {

        final RemoteConfig configProvider = ServiceLocator.from(getContext()).get(RemoteConfig.class);
        final ShareLinkInteractorImpl shareLinkInteractor = new ShareLinkInteractorImpl(configProvider.getActionDialogTextProvider());

        Router router = ServiceLocator.from(getContext()).get(Router.class);
        ErrorHandlerSet errorSet = ErrorHandlerFactory.builder(getContext()).build().createHandlerSet();

        // Each of createPresenter and onCreate builds its own error handler set and registers an
        // error component from it.
        addComponent(new ErrorComponentFactory(errorSet, getActivity(), router).createComponent());

        DefaultErrorHandler errorHandler = new DefaultErrorHandler(errorSet);

        return new MessageDialogPresenter(this, shareLinkInteractor, errorHandler);
    }

    @Override
    protected void onActionClicked() {
        locationView.onLocationPermissionRequested();
    }

    @Override
    protected int getTitleResId() {
        return R.string.geo_permission_dlg;
    }

    @Override
    public void showAppSettings() {
        // Opened before dismissing, while this fragment is still attached to its fragment manager.
        LocationPermissionDialog.show(getFragmentManager());

        dismissAllowingStateLoss();
    }

    @Override
    public void showLocationGranted() {
        // Granted and denied both just close the dialog; only the settings route opens another.
        dismiss();
    }

    @Override
    public void showPermissionDenied() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement Provider whose get() returns a NavigationComponent;
        // otherwise these casts throw ClassCastException.
        final PermissionGateway rideEvents = ((NavigationComponent) ((Provider) getActivity()).get())
                .getRideEvents();

        Router router = ServiceLocator.from(getContext()).get(Router.class);
        ErrorHandlerSet errorSet = ErrorHandlerFactory.builder(getContext()).build().createHandlerSet();

        addComponent(new ErrorComponentFactory(errorSet, getActivity(), router).createComponent());

        DefaultErrorHandler errorHandler = new DefaultErrorHandler(errorSet);

        AnalyticsTracker analyticsTracker = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
        // Analytics events are labelled with the system permission dialog's string and the fixed
        // label dialog_on_start.
        PermissionFactory analyticsFactory = new PermissionFactory(getString(R.string.geo_system_permissions_dialog), "dialog_on_start");
        // This dialog is passed in as the PermissionView, and onActionClicked relies on this field
        // being set here.
        locationView = new LocationPresenter(this, rideEvents, errorHandler, analyticsTracker, analyticsFactory);
    }
}
