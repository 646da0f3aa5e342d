package belvario.carpool.ride.share.ui.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

/** Steps of the search part's tests, done on the app's own screens as a user does them. */
public final class SearchHost {

    private SearchHost() {
    }

    /** The main screen (its search tab), past the tutorial if a first start shows it. */
    public static Activity main() throws Exception {
        Activity shown = AppHost.launch();
        return shown instanceof TutorialActivity ? AppHost.launch() : shown;
    }

    /** Taps the From or To field, types the query in the city picker it opens and taps the city named. */
    public static void pick(Activity main, int field, String query, String city) throws Exception {
        main.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = AppHost.start(request.intent);
        ((EditText) picker.findViewById(R.id.locations_search_input)).setText(query);
        AppHost.idle();
        tapRow(picker, R.id.locations_list, city);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();
    }

    /** Lays the list out and taps the first row with a text that holds the given one. */
    public static void tapRow(Activity activity, int listId, String text) {
        tapRow(activity.getWindow().getDecorView(), listId, text);
    }

    public static void tapRow(View root, int listId, String text) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view of the tab's child screen of that class (search form or results). */
    public static View screen(Activity main, Class<?> type) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child.getView();
                }
            }
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
