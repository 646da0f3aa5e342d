package belvario.carpool.ride.share.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.host.SignIn;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

/** Tapping the own profile's photo opens it full size (route "avatar_viewer"). */
@RunWith(RobolectricTestRunner.class)
public class AvatarViewerTest {

    /** The user's photo, uploaded through the server's API. */
    private static void uploadAvatar(String phone, long userId) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(AppHost.server().baseUrl()
                + "v1/users/" + userId + "/profile/avatar").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Bearer " + AppHost.server().signInAs(phone));
        put.setRequestProperty("Content-Type", "multipart/form-data; boundary=XX");
        try (OutputStream out = put.getOutputStream()) {
            out.write(("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--XX--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(put.getResponseCode() < 300);
    }

    @Test
    public void ownPhotoOpensFullSizeViewer() throws Exception {
        long userId = SignIn.asNewUser("+79161100801");
        uploadAvatar("+79161100801", userId);
        Activity profile = ProfileEditTest.open(ProfileActivity.class, Screens.profileScreen(0));
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // screens started before this one
        }
        profile.findViewById(R.id.profile_info_image).performClick();
        AppHost.idle();
        Intent viewer = shadowOf(profile).getNextStartedActivity();
        assertEquals(AvatarViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getExtras().toString(), viewer.getExtras().toString().contains("/files/avatar-"));
        AppHost.start(viewer);
    }
}
