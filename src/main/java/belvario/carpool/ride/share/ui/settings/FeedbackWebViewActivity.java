/*
 * Feedback variant of WebViewActivity. It builds its DI component from the application-level
 * component and feeds it the activity's URL, exit URL and title extras plus the feedback-sent
 * message.
 */
package belvario.carpool.ride.share.ui.settings;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.settings.SettingsComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

public class FeedbackWebViewActivity extends WebViewActivity {

    @Override
    protected WebViewComponent buildComponent() {
        // The casts require the application context to implement Provider, with get() returning an
        // ApplicationComponent, or a ClassCastException follows. The builder takes the URL through
        // setTitle, the exit URL through setKey, the message through setSource and the title
        // through setTag.
        return ((SettingsComponent.Builder) ((ApplicationComponent) ((Provider) getApplicationContext()).get()).getTripComponentBuilder().setFragment(this)
                .setTitle(getUrlExtra()).setKey(getExitUrlExtra()).setSource(getString(R.string.feedback_sent_message))
                .setTag(getTitleExtra())).build();
    }
}
