package belvario.carpool.ride.share;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import belvario.carpool.ride.share.host.AppHost;

/**
 * The start command (README): Robolectric creates the Application from the manifest, the launcher
 * activity runs and the app goes where it goes; prints the screen and saves it as target/screen.png.
 * A first start may show the tutorial (the app puts half of new installs in its tutorial group);
 * then the app is started a second time, as a returning user, which opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        if (!activity.getClass().getSimpleName().equals("NavigationActivity")) {
            show(activity, "target/first-start.png");
            System.out.println("Second start:");
            activity = AppHost.launch();
        }
        show(activity, "target/screen.png");
    }

    private static void show(Activity activity, String file) throws Exception {
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        File png = new File(file).getAbsoluteFile();
        AppHost.saveScreen(activity, png);
        System.out.println("Screen saved: " + png);
    }
}
