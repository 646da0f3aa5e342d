package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.events.TestData;

/** The avatar from the profile tab: gallery or camera, crop, face check, upload; then the photo opens full size (route "avatar_viewer"). */
@RunWith(RobolectricTestRunner.class)
public class AvatarViewerTest {

    /** Writes a small PNG to the file, as a gallery or a camera app would. */
    private static File writeImage(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before this one
        }
    }

    /** Taps the text in the first shown dialog (of the fragments and their children) that has it. */
    static boolean tapInDialog(FragmentManager manager, String text) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()
                    && DocumentVerificationTest.clickText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text)
                    || tapInDialog(fragment.getChildFragmentManager(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the source in the dialog and answers it with a PNG: the gallery hands back a file
     * URI, the camera app writes to the file behind the app's FileProvider URI. Then crops it.
     */
    private static void pickAndCrop(FragmentActivity tab, String source) throws Exception {
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), source));
        AppHost.idle();
        Intent picker = shadowOf(tab).getNextStartedActivity();
        Intent answer = null;
        if (source.equals("Camera")) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
            Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", output.getScheme());
            writeImage(new File(tab.getFilesDir(), output.getLastPathSegment()));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            answer = new Intent().setData(Uri.fromFile(writeImage(new File(tab.getCacheDir(), "gallery.png"))));
        }
        shadowOf(tab).receiveResult(picker, Activity.RESULT_OK, answer);
        AppHost.idle();
        Intent crop = shadowOf(tab).getNextStartedActivity();
        Activity cropper = AppHost.start(crop);
        cropper.findViewById(R.id.crop_button).performClick();
        AppHost.idle();
        shadowOf(tab).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.idle();
    }

    /** Signs a new user in and opens the profile tab's photo source dialog. */
    private static FragmentActivity openPhotoSources(String phone) throws Exception {
        SignIn.asNewUser(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity tab = (FragmentActivity) ProfileTabTest.openTab();
        drain(tab);
        tab.findViewById(R.id.profile_info_add_photo_button).performClick();
        AppHost.idle();
        return tab;
    }

    /** Confirms the face dialog's "Use it" and checks that the uploaded photo replaced the ask. */
    private static void useItAndCheckUploaded(FragmentActivity tab) throws Exception {
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), "Use it"));
        for (int i = 0; i < 3; i++) {
            AppHost.idle();
        }
        assertTrue(AppHost.visibleTexts(tab).toString(), !AppHost.visibleTexts(tab).contains("Add a photo to your profile"));
    }

    @Test
    public void galleryPhotoWithoutFaceIsConfirmedUploadedAndOpensFullSize() throws Exception {
        FragmentActivity tab = openPhotoSources("+79996000001");
        pickAndCrop(tab, "Gallery");
        // The face check (the platform detector, as Play Services' is not operational) finds no
        // face in a plain square: "Choose another" reopens the source dialog.
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), "Choose another"));
        AppHost.idle();
        pickAndCrop(tab, "Gallery");
        useItAndCheckUploaded(tab);

        tab.findViewById(R.id.profile_info_image).performClick();
        AppHost.idle();
        Intent viewer = shadowOf(tab).getNextStartedActivity();
        assertEquals(AvatarViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getExtras().toString(), viewer.getExtras().toString().contains("/files/avatar-"));
        Activity full = AppHost.start(viewer);
        assertTrue(((ImageView) full.findViewById(R.id.avatar_image)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void cameraPhotoWrittenToTheProvidersFileIsCroppedAndUploaded() throws Exception {
        // A camera app on the device, so the source dialog offers the camera.
        TestData.installHandler(MediaStore.ACTION_IMAGE_CAPTURE, null);
        FragmentActivity tab = openPhotoSources("+79996000002");
        pickAndCrop(tab, "Camera");
        useItAndCheckUploaded(tab);
    }
}
