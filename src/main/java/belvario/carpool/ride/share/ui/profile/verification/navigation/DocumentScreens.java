/*
 * Names each screen of the document verification flow and builds the Screen objects that
 * DocumentNavigator switches on by name. Four factories create screens with null arguments.
 * editDocScreen and sendDocScreen pack the given ProfileDocument into a bundle through the
 * target's own createArguments, so the navigator only has to copy that bundle across.
 */
package belvario.carpool.ride.share.ui.profile.verification.navigation;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.send.SendDocumentDialog;

public class DocumentScreens {
    /**
     * These string values are what DocumentNavigator compares against in its switches, so each
     * must stay distinct.
     */
    public static final String AVAILABLE_DIALOG_SCREEN = "available_dialog";
    public static final String INTRO_DOC_SCREEN = "intro_doc";
    public static final String EDIT_DOC_SCREEN = "edit_doc";
    public static final String WAS_SEND_DOC_SCREEN = "was_send_doc";
    public static final String SEND_DOCUMENT_SCREEN = "send_doc";
    public static final String SCAN_DOC_SCREEN = "scan_doc";

    public static Screen availableDialogScreen(){
        return Screen.create(AVAILABLE_DIALOG_SCREEN, null);
    }

    public static Screen introDocScreen(){
        return Screen.create(INTRO_DOC_SCREEN, null);
    }

    public static Screen scanDocScreen(){
        return Screen.create(SCAN_DOC_SCREEN, null);
    }

    public static Screen wasSentDocScreen(){
        return Screen.create(WAS_SEND_DOC_SCREEN, null);
    }

    public static Screen editDocScreen(ProfileDocument document){
        return Screen.create(EDIT_DOC_SCREEN, PassportFragment.createArguments(document));
    }

    public static Screen sendDocScreen(ProfileDocument document){
        return Screen.create(SEND_DOCUMENT_SCREEN, SendDocumentDialog.createArguments(document));
    }

}
