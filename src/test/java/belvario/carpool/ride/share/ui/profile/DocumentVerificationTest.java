/*
 * Drives the passport and licence verification activities, opened through ProfileEditTest.open
 * with their screens: availability dialog, intro needing name and agreement, scan, edit form and
 * sent step. The scan step is passed by reading the router out of the scan fragment's presenter
 * via reflection and navigating to the edit screen with a saved image. Helpers tap texts in
 * dialogs, type into fields, pick dates and upload an avatar over HTTP so the intro has a photo.
 * The last test checks the profile tab then shows both documents as being checked.
 */
package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.profile.verification.licence.LicenceVerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.passport.PassportVerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;
import belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment;
import belvario.carpool.ride.share.ui.widgets.SpinnerDatePickerDialog;

/** Document verification (routes "add_passport", "add_licence"): availability, intro, scan, the typed fields, upload, sent; the profile then shows the status. */
@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationTest {

    /**
     * Assumes the first fragment in the support manager is a DialogFragment whose dialog exists,
     * which holds for the availability dialog right after the activity opens.
     */
    private static View dialogView(FragmentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given one and returns
     * false when none matches; otherwise it returns performClick on that view or on its nearest
     * ancestor with a click listener.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A list row takes the tap on the row, not on its title.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                // If no ancestor has a listener, the walk stops at the root view and that view is
                // clicked.
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void passportIntroShowsOwnProfileAndNeedsItCompleteToContinue() throws Exception {
        SignIn.asNewUser("+79161100401");
        FragmentActivity verify = (FragmentActivity) ProfileEditTest.open(PassportVerifyActivity.class,
                Screens.addPassportScreen());
        assertTrue(clickText(dialogView(verify), "Verify"));
        AppHost.idle();

        List<String> intro = AppHost.visibleTexts(verify);
        assertTrue(intro.toString(), intro.contains("Passport verification"));
        assertTrue(intro.toString(), intro.contains("Test"));
        // Without a photo and the agreement the scan step does not open.
        verify.findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        // The intro fragment still being first shows that the continue tap was refused.
        assertTrue(verify.getSupportFragmentManager().getFragments().get(0) instanceof PassportFragment);
    }

    @Test
    public void licenceAvailabilityCancelLeavesTheFlow() throws Exception {
        SignIn.asNewUser("+79161100402");
        FragmentActivity verify = (FragmentActivity) ProfileEditTest.open(LicenceVerifyActivity.class,
                Screens.addLicenceScreen());
        View dialog = dialogView(verify);
        // Cancel in the availability dialog finishes the whole activity, not only the dialog.
        assertTrue(clickText(dialog, "Cancel"));
        AppHost.idle();
        assertTrue(verify.isFinishing());
    }
    /** The user's photo, which the intro asks for, uploaded through the server's own route. */
    private static void uploadAvatar(String phone, long userId) throws Exception {
        // A 40 by 40 empty bitmap is compressed to PNG in memory and sent as one multipart part
        // named "file". The boundary XX is written by hand: opening marker, part headers, a blank
        // line, the bytes, then the closing marker with two trailing dashes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(AppHost.server().baseUrl()
                + "v1/users/" + userId + "/profile/avatar").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // A fresh server token is taken for the same phone, so the upload does not depend on the
        // app's stored account.
        put.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        put.setRequestProperty("Content-Type", "multipart/form-data; boundary=XX");
        try (OutputStream out = put.getOutputStream()) {
            out.write(("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--XX--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Any status under 300 passes, which covers the 2xx success codes.
        assertTrue(put.getResponseCode() < 300);
    }

    /** Picks the date in the date dialog that the field opens. */
    private static void pickDate(FragmentActivity verify, int field, int year, int month, int day) throws Exception {
        verify.findViewById(field).performClick();
        AppHost.idle();
        // The field's date dialog is read as the latest dialog, so this relies on no other dialog
        // opening in between.
        SpinnerDatePickerDialog picker = (SpinnerDatePickerDialog) ShadowDialog.getLatestDialog();
        // The values are passed unchanged to the picker's own setDate; the positive button then
        // applies them to the field.
        picker.getDatePicker().setDate(year, month, day, null);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private static void type(FragmentActivity verify, int field, String text) throws Exception {
        ((EditText) verify.findViewById(field)).setText(text);
        AppHost.idle();
    }

    /** Availability, intro and scan; then the fields typed in, sent, and the "sent" message closed. */
    private static void verifyDocument(Class<?> type, Screen screen, String series, String number) throws Exception {
        FragmentActivity verify = (FragmentActivity) ProfileEditTest.open(type, screen);
        assertTrue(clickText(dialogView(verify), "Verify"));
        AppHost.idle();
        // The intro takes the name as in the document, in Cyrillic.
        type(verify, R.id.profile_edit_name, "Тест");
        type(verify, R.id.profile_edit_surname, "Пользователь");
        ((CheckBox) verify.findViewById(R.id.agreement_checkbox)).setChecked(true);
        verify.findViewById(R.id.continue_button).performClick();
        AppHost.idle();
        // After continuing, the container fragment must be the scan step, whose presenter holds
        // the router used next.
        Fragment scan = verify.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppHost.visibleTexts(verify).toString(), scan instanceof CameraScanFragment);
        // The stand-in engine recognises nothing and the camera gives no frames here: the scan's
        // own route to the edit screen, with a document image and no recognised field.
        File image = new File(verify.getFilesDir(), "document.png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The presenter and its router are private fields read by reflection; the navigation hands
        // the edit screen a document that carries only the full image URI.
        Router router = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "presenter"), "router");
        router.navigateTo(DocumentScreens.editDocScreen(ProfileDocument.newBuilder()
                .setFullDocumentImageUri(Uri.fromFile(image).toString()).build()));
        AppHost.idle();

        type(verify, R.id.passport_name, "Тест");
        type(verify, R.id.passport_surname, "Пользователь");
        type(verify, R.id.passport_patronymic, "Иванович");
        type(verify, R.id.passport_series, series);
        pickDate(verify, R.id.passport_birthday, 1990, 4, 15);
        pickDate(verify, R.id.passport_issue_date, 2015, 2, 10);
        // The number is required: without it nothing is sent.
        verify.findViewById(R.id.passport_send).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(verify).toString(), AppHost.visibleTexts(verify).contains("Please fill in all fields"));
        // The refused send opens no send_doc_dialog fragment.
        assertTrue(verify.getSupportFragmentManager().findFragmentByTag("send_doc_dialog") == null);

        type(verify, R.id.passport_number, number);
        verify.findViewById(R.id.passport_send).performClick();
        // The host is idled four times before the container is expected to hold the sent fragment.
        for (int i = 0; i < 4; i++) {
            AppHost.idle();
        }
        Fragment sent = verify.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(sent), sent instanceof RemoteConfigFragment);
        // The sent message is a dialog in the sent fragment's child manager under "dialog_tag",
        // and its OK finishes the activity.
        assertTrue(clickText(((DialogFragment) sent.getChildFragmentManager().findFragmentByTag("dialog_tag"))
                .getDialog().getWindow().getDecorView(), "OK"));
        AppHost.idle();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void typedPassportAndLicenceAreUploadedAndShownAsBeingChecked() throws Exception {
        long userId = SignIn.asNewUser("+79996000011");
        // The avatar is uploaded before either flow because the intro asks for the user's photo,
        // and the camera permission is granted before the scan step.
        uploadAvatar("+79996000011", userId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        verifyDocument(PassportVerifyActivity.class, Screens.addPassportScreen(), "4510", "123456");
        // The licence flow runs through the same helper and the same passport field ids as the
        // passport flow.
        verifyDocument(LicenceVerifyActivity.class, Screens.addLicenceScreen(), "77AB", "654321");

        // Both documents as the app's DocumentStatusMapper reads the server's "pending".
        List<String> profile = AppHost.visibleTexts(ProfileTabTest.openTab());
        // Exactly two "Being checked" texts must be visible, one per document.
        assertEquals(profile.toString(), 2, Collections.frequency(profile, "Being checked"));
    }
}
