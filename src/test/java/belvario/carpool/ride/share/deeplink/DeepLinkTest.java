package belvario.carpool.ride.share.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;

/** D1: a link the manifest lets in opens, through the splash, the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** The link is the app's first start: it opens its screen, not the tutorial. */
    @Before
    public void serverUp() throws Exception {
        AppHost.server();
    }

    /** Opens the link as a browser would; returns the activity the splash started. */
    private static Activity open(String url) throws Exception {
        return AppHost.start(route(url));
    }

    /** Opens the link as a browser would; returns the main-screen intent the splash started. */
    private static Intent route(String url) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0) == null
                ? null : view.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        assertNotNull("the manifest takes the link " + url, resolved);
        assertEquals(SplashScreenActivity.class.getName(), resolved.getComponent().getClassName());
        Activity splash = AppHost.start(resolved);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Screen shownScreen(Intent main) {
        main.setExtrasClassLoader(Screen.class.getClassLoader());
        return main.getParcelableExtra("navigation_screen");
    }

    @Test
    public void searchLinkOpensTheSearchResultsInTheMainScreen() throws Exception {
        Screen screen = shownScreen(route("http://127.0.0.1:8089/poputchiki?from=1&to=4&date=2026-12-20"));
        assertEquals(Screens.SEARCH, screen.getName());
        assertEquals(Screens.SEARCH_RESULT, Screens.getTag(screen.getArguments()));
    }

    @Test
    public void linkNoParserKnowsOpensThatPageOnTheServerDomain() throws Exception {
        Activity main = open("http://127.0.0.1:8089/help/faq?topic=fees");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        String shown = page.getData() != null ? page.getData().toString() : page.getStringExtra("extra_url");
        assertEquals("http://127.0.0.1:8089/help/faq?topic=fees", shown);
    }

    @Test
    public void linkWithAnAuthActionOpensSignInBeforeTheUserHasSignedIn() throws Exception {
        Activity main = open("http://127.0.0.1:8089/start?action=auth");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("belvario.carpool.ride.share.ui.auth.AuthenticatorActivity", next.getComponent().getClassName());
    }

    @Test
    public void searchLinkWithoutItsPlacesOpensAsAWebPage() throws Exception {
        assertEquals(Screens.CHROME_CUSTOM_TABS, shownScreen(route("http://127.0.0.1:8089/poputchiki?from=1")).getName());
    }
}
