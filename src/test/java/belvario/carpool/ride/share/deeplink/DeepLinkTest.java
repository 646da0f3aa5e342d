package belvario.carpool.ride.share.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import belvario.carpool.ride.share.R;

import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;

/** A link the manifest lets in opens, through the splash, the screen it names. */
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
        return route(url, null);
    }

    /** Opens the link as the app that hands it over (the referrer, or a browser when null) would. */
    private static Intent route(String url, String referrer) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        if (referrer != null) {
            view.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer));
        }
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

    /** The screen the main screen opens for the link's intent (an activity of its own, or itself). */
    private static List<String> textsOfScreen(Intent main) throws Exception {
        return AppHost.visibleTexts(AppHost.follow(AppHost.start(main)));
    }

    @Test
    public void tripAndProfileLinksOpenTheirScreensWithTheServersData() throws Exception {
        // A web link from the browser, and an app link handed over by the search app.
        for (String referrer : new String[]{null, "android-app://com.google.android.googlequicksearchbox/https/www.google.com"}) {
            List<String> trip = textsOfScreen(route("http://127.0.0.1:8089/poezdka/103", referrer));
            assertTrue(trip.toString(), trip.contains("Leaving from Rechnoy Vokzal."));
            List<String> profile = textsOfScreen(route("https://127.0.0.1:8089/profile/2", referrer));
            assertTrue(profile.toString(), profile.contains("Non-smoker, quiet music."));
        }
    }

    /** App indexing: a searched route is indexed; its indexed link, from the search app, opens that search. */
    @Test
    public void searchedRouteIsIndexedAndItsIndexedLinkOpensThatSearch() throws Exception {
        Activity main = SearchHost.main();
        SearchHost.pick(main, R.id.from, "Yar", "Yaroslavl");
        SearchHost.pick(main, R.id.to, "Kaz", "Kazan");
        main.findViewById(R.id.search_button).performClick();
        AppHost.idle();
        String indexed = "https://127.0.0.1:8089/poputchiki/search?from=7&to=9";
        List<String> actions = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseUserActions")) {
            actions.add(item.msg);
        }
        assertTrue(actions.toString(), actions.contains("end Action{ViewAction, Rides from Yaroslavl to Kazan, " + indexed + "}"));

        Screen search = shownScreen(route(indexed, "android-app://com.google.android.googlequicksearchbox/https/www.google.com"));
        assertEquals(Screens.SEARCH_RESULT, Screens.getTag(search.getArguments()));
        assertEquals(7L, search.getArguments().getLong("from"));
        assertEquals(9L, search.getArguments().getLong("to"));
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
