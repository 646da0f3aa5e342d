/*
 * Routes the document verification flow inside one activity container, using the screen names from
 * DocumentScreens. The base router calls createFragment and handleReplace: the intro, scan, edit
 * and was-sent names become fragments placed in the container, while the available and send names
 * are shown as dialogs over it. Each instance comes from the injected VerificationComponent, and
 * screen arguments are copied onto the edit fragment and the send dialog. Going back pops the back
 * stack while more than one entry remains; otherwise the activity itself is finished.
 */
package belvario.carpool.ride.share.ui.profile.verification.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

public class DocumentNavigator extends FragmentRouterBase {
    private final VerificationComponent component;
    private final FragmentActivity activity;

    public DocumentNavigator(FragmentActivity activity, int container, ChromeNavigator chromeNavigator, VerificationComponent component) {
        super(activity, chromeNavigator, activity.getSupportFragmentManager(), container);
        this.activity = activity;
        this.component = component;
    }

    private void showAvailableDocDialog(){
        // Shows the dialog under its own fixed tag through the fragment manager; this screen
        // carries no arguments.
        DialogProvider.showFragment(component.getAvailableDocDialog(), "available_doc_dialog", -1, getFragmentManager());
    }

    private void showSendDocDialog(Screen screen){
        SendDocumentDialog sendDocDialog = component.getSendDocDialog();
        // Hands over the document bundle built by DocumentScreens.sendDocScreen; without it,
        // SendDocumentDialog.getDocument would read from arguments that were never set.
        sendDocDialog.setArguments(screen.getArguments());
        DialogProvider.showFragment(sendDocDialog, "send_doc_dialog", -1, getFragmentManager());
    }

    @Override
    public void navigate(EmptyResult navigate) {
        // Example: with entries for intro and scan the count is 2, so scan is popped and intro
        // shows again. With only one entry the count is 1, so the activity closes instead of
        // leaving the container empty.
        if (getFragmentManager().getBackStackEntryCount() > 1){
            getFragmentManager().popBackStackImmediate();
        } else {
            activity.finish();
        }
    }

    /**
     * Без пункта назначения экран закрывается.
     */
    @Override
    public void navigate(NavigateResult navigate) {
        if (navigate.getDestination() == null) activity.finish();
        else super.navigate(navigate);
    }

    @Override
    protected Fragment createFragment(Screen screen) {
        // Cases match the name constants in DocumentScreens. The available and send names are
        // absent here because handleReplace shows them as dialogs, and any other name returns
        // null.
        switch (screen.getName()){
            case DocumentScreens.INTRO_DOC_SCREEN:
                return component.getIntroDocFragment();
            case DocumentScreens.SCAN_DOC_SCREEN:
                return component.getScanDocFragment();
            case DocumentScreens.EDIT_DOC_SCREEN:
                // Only the edit screen carries arguments among the fragments; they hold the
                // document packed by PassportFragment.createArguments.
                PassportFragment passportFragment = component.getEditDocumentFragment();
                passportFragment.setArguments(screen.getArguments());
                return passportFragment;
            case DocumentScreens.WAS_SEND_DOC_SCREEN:
                return component.getWasSentDocFragment();
            default:
                return null;
        }
    }

    @Override
    protected boolean handleReplace(Screen screen) {
        // Shows a dialog and returns true for the two dialog names; every other name returns false
        // and is left to the caller.
        switch (screen.getName()){
            case DocumentScreens.AVAILABLE_DIALOG_SCREEN:
                showAvailableDocDialog();
                return true;
            case DocumentScreens.SEND_DOCUMENT_SCREEN:
                showSendDocDialog(screen);
                return true;
            default:
                return false;
        }
    }
}
