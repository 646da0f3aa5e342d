/*
 * Opens the bank-card binding page in the shared web-view screen and carries along the entry point
 * that launched it. buildArgs stores the link and a From value in the launch bundle, and getFrom
 * reads that value back from the intent. buildComponent then feeds it, together with string
 * resources and the URL extra, into the bank-card component that the web view is built from.
 */
package belvario.carpool.ride.share.ui.bankcard;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.bankcard.BankCardComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

public class BankCardBindActivity extends WebViewActivity {

    public static Bundle buildArgs(final String link, final BankCardEventFactory.From from) {
        final Bundle args = WebViewActivity.createArguments(link, "", "");
        // The From value is stored under the "extra_title" key, so getFrom must read that same
        // key; the title argument passed above is empty.
        args.putSerializable("extra_title", from);

        return args;
    }

    protected BankCardEventFactory.From getFrom() {
        return (BankCardEventFactory.From) getIntent().getSerializableExtra("extra_title");
    }

    @Override
    protected WebViewComponent buildComponent() {
        // Goes from the application context to the app component and fills the bank-card builder,
        // so getFrom() needs an intent built from buildArgs or the event source is null.
        return ((BankCardComponent.Builder) ((ApplicationComponent) ((Provider) this.getApplicationContext())
                .get()).getMessageComponentBuilder().setEventSource(getFrom())
                .setIdentifier(getString(R.string.bank_card_bind_web_error_graphite_prefix))
                .setFragment(this)
                .setTitle(getUrlExtra())
                .setKey(getString(R.string.bank_card_bounded_exit_url))
                .setSource("")
                .setTag(getString(R.string.bank_card_web_view_title))).build();
    }

}
