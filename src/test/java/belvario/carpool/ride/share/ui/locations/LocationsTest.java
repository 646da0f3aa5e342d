/*
 * Checks the location picker opened from the search screen's destination field in a Robolectric
 * run. A query that matches no known city replaces the suggestions with an add-city row, and an
 * empty query brings the city suggestions back. Tapping the add-city row starts an activity whose
 * "extra_url" ends with the typed city.
 */
package belvario.carpool.ride.share.ui.locations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.search.SearchHost;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    @Test
    public void aCityNobodyKnowsOffersToAskForItAndClearingBringsTheSuggestionsBack() throws Exception {
        Activity main = SearchHost.main();
        main.findViewById(R.id.to).performClick();
        // Tapping the destination field only records the picker's intent for a result, so the test
        // starts that intent itself to get the picker activity.
        Activity picker = AppHost.start(shadowOf(main).getNextStartedActivityForResult().intent);
        EditText query = (EditText) picker.findViewById(R.id.locations_search_input);

        query.setText("Qwzx");
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(picker);
        assertTrue(texts.toString(), texts.contains(picker.getString(R.string.locations_add_city)));
        assertFalse(texts.toString(), texts.contains("Moscow"));

        query.setText("");
        AppHost.idle();
        texts = AppHost.visibleTexts(picker);
        assertTrue(texts.toString(), texts.contains("Moscow"));
        assertFalse(texts.toString(), texts.contains(picker.getString(R.string.locations_add_city)));

        // The same query is typed again so that the add-city row is shown before it is tapped.
        query.setText("Qwzx");
        AppHost.idle();
        picker.findViewById(R.id.locations_add_city).performClick();
        AppHost.idle();
        Intent asked = shadowOf(picker).getNextStartedActivity();
        assertTrue(String.valueOf(asked.getExtras()), asked.getStringExtra("extra_url").endsWith("city=Qwzx"));
    }
}
