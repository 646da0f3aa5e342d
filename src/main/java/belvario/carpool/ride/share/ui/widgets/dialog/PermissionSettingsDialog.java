/*
 * Base for dialogs that send the user to this app's system settings page when their action is
 * tapped. A subclass supplies the texts through getRemoteConfig. createPresenter wraps them for a
 * MessageDialogPresenter that uses this dialog as its view, with an error handler over a new
 * handler set; the same set also feeds an error component registered through addComponent.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.interactor.sharing2.ShareLinkInteractorImpl;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.remoteconfig.ActionDialogTextProvider;
import belvario.carpool.ride.share.util.ServiceLocator;

public abstract class PermissionSettingsDialog extends PresenterDialog<MessageDialogView> {

    @Override
    protected void onActionClicked() {
        openAppSettings();
        dismissAllowingStateLoss();
    }

    @Override
    protected MessageDialogView createPresenter() {
        ShareLinkInteractorImpl remoteTextProvider = new ShareLinkInteractorImpl(getRemoteConfig());
        Router navigator = ServiceLocator.from(getContext()).get(Router.class);
        ErrorHandlerSet errorHandlerSet = ErrorHandlerFactory.builder(getContext())
                .build()
                .createHandlerSet();
        addComponent(
                new ErrorComponentFactory(errorHandlerSet, getActivity(), navigator)
                        .createComponent()
        );
        DefaultErrorHandler errorHandler = new DefaultErrorHandler(errorHandlerSet);
        return new MessageDialogPresenter(this, remoteTextProvider, errorHandler);
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        // Opens the application details screen for this app's own package; FLAG_ACTIVITY_NEW_TASK
        // starts the settings screen in its own task.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called from createPresenter, so subclasses must be able to answer once the fragment has a
     * context.
     */
    protected abstract ActionDialogTextProvider getRemoteConfig();
}
