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

/** The avatar from the profile tab: gallery, crop, face check, upload; then the photo opens full size (route "avatar_viewer"). */
@RunWith(RobolectricTestRunner.class)
public class AvatarViewerTest {

    /** A small PNG in the app's cache, as a gallery would hand back. */
    private static Uri galleryImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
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

    /** Chooses the gallery in the source dialog, answers the gallery with the PNG and crops it. */
    private static void pickFromGalleryAndCrop(FragmentActivity tab) throws Exception {
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), "Gallery"));
        AppHost.idle();
        Intent gallery = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(tab).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryImage()));
        AppHost.idle();
        Intent crop = shadowOf(tab).getNextStartedActivity();
        Activity cropper = AppHost.start(crop);
        cropper.findViewById(R.id.crop_button).performClick();
        AppHost.idle();
        shadowOf(tab).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.idle();
    }

    @Test
    public void galleryPhotoWithoutFaceIsConfirmedUploadedAndOpensFullSize() throws Exception {
        SignIn.asNewUser("+79996000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity tab = (FragmentActivity) ProfileTabTest.openTab();
        drain(tab);
        tab.findViewById(R.id.profile_info_add_photo_button).performClick();
        AppHost.idle();
        pickFromGalleryAndCrop(tab);
        // The face check (the platform detector, as Play Services' is not operational) finds no
        // face in a plain square: "Choose another" reopens the source dialog.
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), "Choose another"));
        AppHost.idle();
        pickFromGalleryAndCrop(tab);
        assertTrue(tapInDialog(tab.getSupportFragmentManager(), "Use it"));
        for (int i = 0; i < 3; i++) {
            AppHost.idle();
        }
        assertTrue(AppHost.visibleTexts(tab).toString(), !AppHost.visibleTexts(tab).contains("Add a photo to your profile"));

        tab.findViewById(R.id.profile_info_image).performClick();
        AppHost.idle();
        Intent viewer = shadowOf(tab).getNextStartedActivity();
        assertEquals(AvatarViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getExtras().toString(), viewer.getExtras().toString().contains("/files/avatar-"));
        Activity full = AppHost.start(viewer);
        assertTrue(((ImageView) full.findViewById(R.id.avatar_image)).getDrawable() instanceof BitmapDrawable);
    }
}
